package app.decoration

import span.TouchableSpan

/** The touchable span a finger went down on, which the helper clicks when the finger lifts on it. */
typealias MenuAreaClickListener = TouchableSpan
