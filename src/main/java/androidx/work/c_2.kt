package androidx.work

/** WorkManager's Constraints.ContentUriTrigger under its shrunk name: a content URI and whether descendants trigger too. */
typealias c_2 = Constraints.ContentUriTrigger
