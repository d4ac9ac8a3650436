package androidx.appcompat.app

/**
 * AppCompat's TwilightManager.TwilightState under its shrunk name: whether it is night, the
 * sunrise and sunset times around now, and when they must be worked out again ([tag] unused).
 */
class v0_2(val tag: Int) {
    var isNight = false
    var yesterdaySunset = 0L
    var todaySunrise = 0L
    var todaySunset = 0L
    var tomorrowSunrise = 0L
    var nextUpdate = 0L
}
