package exposure

/**
 * The exposures already reported for one list: [exposedIds] holds the identifiers reported, so
 * each is reported once; [label] names the list in the log.
 */
class ExposureTracker(val label: String) {
    val exposedIds: MutableSet<String> = HashSet()
}
