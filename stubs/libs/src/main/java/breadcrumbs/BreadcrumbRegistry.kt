package breadcrumbs

import com.google.firebase.crashlytics.internal.common.o_2

/** Crashlytics' breadcrumb source: keeps the handler that analytics events are passed to. */
interface BreadcrumbRegistry {
    fun registerBreadcrumbHandler(p: o_2?)
}
