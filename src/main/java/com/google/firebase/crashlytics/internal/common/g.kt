package com.google.firebase.crashlytics.internal.common

import com.qiyukf.nimlib.push.packet.model.Property

/**
 * The comparators the shrinker merged under this name, told apart by [tag]. 4 orders QiYu packet
 * properties by the long in tag 0 (their time) and 5 by the long in tag 7 (their type), both
 * ascending. 10 orders the Facebook SDK's error reports ([r4.a_2]) newest first; a report without
 * a time comes last.
 */
class g(@JvmField val tag: Int) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        when (tag) {
            4 -> return (o1 as Property).getLong(0).compareTo((o2 as Property).getLong(0))
            5 -> return (o1 as Property).getLong(7).compareTo((o2 as Property).getLong(7))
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
