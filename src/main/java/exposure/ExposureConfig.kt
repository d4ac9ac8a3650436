package exposure

/** The exposure tracking set on a view, named by the element it reports. */
class ExposureConfig(val name: String?)
