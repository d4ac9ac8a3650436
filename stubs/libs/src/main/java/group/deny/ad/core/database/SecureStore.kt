package group.deny.ad.core.database

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the strings a sign-in token cache keeps in shared preferences (the LINE SDK's string
 * cipher): AES/CBC with a key derived from the app's package name and a random salt that is
 * stored in the preferences named [prefName] the first time it is needed.
 */
class SecureStore(private val prefName: String = "group.deny.securestore") {

    @Volatile
    private var key: SecretKeySpec? = null

    /** [value] encrypted, as Base64 text holding the IV followed by the cipher text. */
    fun encrypt(context: Context?, value: String): String {
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(context!!), IvParameterSpec(iv))
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    /** The text [encrypted] was made from, or null when it can't be read back (other key, damaged). */
    fun decrypt(context: Context, encrypted: String): String? = try {
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key(context), IvParameterSpec(bytes, 0, IV_SIZE))
        String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }

    private fun key(context: Context): SecretKeySpec {
        key?.let { return it }
        synchronized(this) {
            key?.let { return it }
            val preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            var salt = preferences.getString(SALT_KEY, null)
            if (salt == null) {
                val bytes = ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) }
                salt = Base64.encodeToString(bytes, Base64.NO_WRAP)
                preferences.edit().putString(SALT_KEY, salt).apply()
            }
            val spec = PBEKeySpec(
                context.packageName.toCharArray(), Base64.decode(salt, Base64.NO_WRAP), ITERATIONS, KEY_BITS
            )
            val encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            return SecretKeySpec(encoded, "AES").also { key = it }
        }
    }

    private companion object {
        const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        const val SALT_KEY = "encryption_salt"
        const val IV_SIZE = 16
        const val SALT_SIZE = 16
        const val ITERATIONS = 1000
        const val KEY_BITS = 256
    }
}
