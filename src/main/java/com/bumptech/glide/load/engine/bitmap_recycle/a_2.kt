package com.bumptech.glide.load.engine.bitmap_recycle

/**
 * A shrunk-name job that [app.task.DispatchRunnable] (kind 5) runs on its own thread by calling
 * [o].
 */
fun interface a_2 {
    fun o()
}
