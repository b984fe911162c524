/*
 * Groups conditions under one logic string; either may be null.
 */
package app.client

class ConditionGroups(var logic: String?, var conditions: ArrayList<ConditionsModel>?)
