package com.google.firebase.crashlytics.internal.common

/**
 * The comparators the shrinker merged under this name, told apart by [tag]. 10 orders the
 * Facebook SDK's error reports ([r4.a_2]) newest first; a report without a time comes last.
 */
class g(@JvmField val tag: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (tag) {
            else -> {
                val first = (o1 as r4.a_2).c
                val second = (o2 as r4.a_2).c
                if (first == null) return if (second == null) 0 else 1
                if (second == null) return -1
                return second.compareTo(first)
            }
        }
    }
}
