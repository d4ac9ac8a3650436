package app.ui.payment

import com.evbetor.app.widget.OnChronometerTickListener

/**
 * The pending-order dialog's timer listener: when the order's time runs out the timer dismisses
 * [fragment], a [PendingOrderFragment].
 */
class PendingOrderTickListener(@JvmField val fragment: Any) : OnChronometerTickListener
