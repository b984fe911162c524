/*
 * One condition: a field, an operator string and an integer value.
 */
package app.client

class ConditionsModel(var field: String?, var operator: String?, var value: Int?)
