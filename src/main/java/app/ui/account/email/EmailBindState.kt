package app.ui.account.email

/**
 * Where the email screen stands in its [flow] ("bind_email", "change_email", "change_pass" or
 * "retrieve_pass"): the step shown ([state]: 1 current password, 2 email input, 3 email code,
 * 4 new password, 11 password code), its 1-based place in the flow ([step]), and what the steps
 * gathered so far ([email], [code], and [extra], the pass code of the current password).
 */
class EmailBindState(@JvmField val flow: String) {

    /** What the back key, the step's next move and its main button do on one step. */
    class Step(
        @JvmField val backAction: Runnable,
        @JvmField val nextAction: Runnable,
        @JvmField val action: Runnable,
    )

    var state: Int = 0
        private set

    var step: Int = 0
        private set

    var email: String = ""

    var code: String = ""

    var extra: Any? = null

    /** The flow, as the success message tells bind from password flows by it. */
    val action: String?
        get() = flow

    /** The code step of the flow: 11 in the password flows, 3 in the email flows. */
    val type: Int
        get() = if (flow == "change_pass" || flow == "retrieve_pass") 11 else 3

    /** The steps of the flow in order. */
    val order: IntArray
        get() = when (flow) {
            "change_email" -> intArrayOf(1, 2, 3)
            "change_pass", "retrieve_pass" -> intArrayOf(11, 4)
            else -> intArrayOf(2, 3, 4)
        }

    private val steps = HashMap<Int, Step>()

    /** Sets what [state] does. */
    fun define(state: Int, step: Step) {
        steps[state] = step
    }

    /** Moves to [newState]; its place in the flow follows. */
    fun moveTo(newState: Int) {
        state = newState
        step = order.indexOf(newState) + 1
    }

    /** The step shown now. */
    fun current(): Step = steps.getValue(state)

    /** Same as [current]. */
    fun currentStep(): Step = current()
}
