/*
 * Lists three stability states: one stable and two unstable ones.
 */
package app.reflect.annotations

 enum class Stability {
    STABLE,
    FIR_UNSTABLE,
    IR_UNSTABLE
}
