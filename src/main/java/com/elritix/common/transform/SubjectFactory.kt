package com.elritix.common.transform

import io.reactivex.subjects.f
import kotlin.jvm.internal.Intrinsics

/**
 * Makes the publish subjects of the view models.
 */
object SubjectFactory {
    /**
     * A new publish subject, which passes each value to the observers subscribed at that moment;
     * [message] is the text of the not-null check made on it.
     */
    @JvmStatic
    fun newSubject(message: String?): f<Any> {
        val subject = f<Any>()
        Intrinsics.checkNotNullExpressionValue(subject, message)
        return subject
    }
}
