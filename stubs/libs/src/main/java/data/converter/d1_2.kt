package data.converter

/**
 * Crashlytics' RolloutAssignment.Builder under its shrunk name: the variant [a], the parameter's
 * key [b] and value [c], the template version [d]; bit 0 of [e] records that [d] was set. [a]
 * builds it, and names every field still missing when one is.
 */
class d1_2 {
    @JvmField
    var a: f1_2? = null

    @JvmField
    var b: String? = null

    @JvmField
    var c: String? = null

    @JvmField
    var d: Long = 0L

    @JvmField
    var e: Byte = 0

    fun a(): RolloutAssignment {
        val variant = a
        val key = b
        val value = c
        if (e.toInt() == 1 && variant != null && key != null && value != null) {
            return RolloutAssignment(variant, key, value, d)
        }
        val missing = StringBuilder()
        if (variant == null) missing.append(" rolloutVariant")
        if (key == null) missing.append(" parameterKey")
        if (value == null) missing.append(" parameterValue")
        if (e.toInt() and 1 == 0) missing.append(" templateVersion")
        throw IllegalStateException("Missing required properties:$missing")
    }
}
