package com.bumptech.glide

/** Glide's GlideExperiments.Builder under its shrunk name: [a] the experiments set on it. */
class f {
    @JvmField
    val a: MutableMap<Class<*>, Any?> = HashMap()
}
