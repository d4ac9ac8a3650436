package com.qiyukf.nimlib.r.d_2

/** QiYu's (NIM's) record transform under its shrunk name: [transform] maps one record to another. */
interface a_2<A, B> {
    fun transform(p0: A): B
}
