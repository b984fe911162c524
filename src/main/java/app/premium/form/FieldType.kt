/*
 * Form field kinds, each paired with its string code; the list variants use dotted codes.
 */
package app.premium.form

enum class FieldType(val type: String) {
    STRING("STRING"),
    PASSWORD("PASSWORD"),
    LONG("LONG"),
    DOUBLE("DOUBLE"),
    CP("CP"),
    BOOLEAN("BOOLEAN"),
    DATE("DATE"),
    TIME("TIME"),
    LIST("LIST"),
    LIST_BOOLEAN("LIST.BOOLEAN"),
    LIST_RADIO("LIST.RADIO")
}
