package com.facebook.applinks

/** A callback that receives the result of a task once it has succeeded. */
interface a_2 {
    fun onSuccess(result: Any?)
}
