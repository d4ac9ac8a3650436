/*
 * Wraps one audio address string; toString prints it as AudioUrl(default=...).
 */
package app.audio.model

data class AudioUrl(val default: String) {
    override fun toString(): String {
        return "AudioUrl(default=$default)"
    }
}
