package zb

/**
 * Stand-in for a Facebook SDK step under its shrunk name that the merged consumers run for each
 * value: [p] would hand the SDK's pending app events to Facebook, an outside host; the stand-in
 * has none pending.
 */
object b_2 {

    @JvmStatic
    fun p() {
    }
}
