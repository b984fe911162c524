/*
 * Holds a logic string together with a list of condition groups.
 */
package app.client

class GroupLogicModel(var logic: String?, var groups: ArrayList<ConditionGroups>?)
