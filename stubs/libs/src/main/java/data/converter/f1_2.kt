package data.converter

/** Crashlytics' report model RolloutVariant under its shrunk name: a rollout and its variant. */
data class f1_2(val rolloutId: String, val variantId: String)
