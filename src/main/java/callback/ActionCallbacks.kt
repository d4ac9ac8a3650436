package callback

/**
 * The two actions of one step of a multi-step screen: [dismiss] moves the flow on once the step's
 * work is done, [negative] is what back does on that step.
 */
class ActionCallbacks(val dismiss: Runnable, val negative: Runnable)
