/*
 * Names four actions: refresh, back, forward and report.
 */
package app.ui.common

enum class Action {
    REFRESH,
    BACK,
    FORWARD,
    REPORT
}
