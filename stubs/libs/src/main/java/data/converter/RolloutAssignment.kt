package data.converter

/**
 * Crashlytics' report model RolloutAssignment: the rollout variant a parameter of the remote
 * config has, with the parameter's value and the config template version.
 */
data class RolloutAssignment(
    val rolloutVariant: f1_2,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long
)
