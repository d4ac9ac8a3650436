/*
 * Converts audio network models into domain and FM models, turning chapter content into text by
 * decoding it from Base64 and inflating it when it is gzipped. It also builds Facebook
 * authentication and access tokens from login Bundles, fetches a public key through a background
 * task, parses RSA keys and checks SHA256withRSA signatures. The remaining helpers pick a corner
 * treatment, null out an array range, pass ancestor elevation to a shadow holder, map an index to
 * a version code and open a preferences file. The functions keep no shared state. The chapter
 * mappers recurse through previous and next links, and toAudioChapterDetail is the only caller of
 * the private decodeBase64 and decompress.
 */
package app.audio.auth

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.core.view.ViewCompat
import app.audio.fm.AudioChapterInfoFM
import app.audio.model.AudioChapterUnlock
import com.elritix.domain.audio.model.AudioInfoDetail
import com.elritix.domain.audio.model.ChapterAudioInfo
import com.elritix.domain.audio.model.ChapterInfo
import app.codec.Base64Alphabet
import app.security.JwksFetchTask
import app.shape.ShadowHolder
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.AuthenticationToken
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.elritix.data.audio.network.model.AudioChapterDetailInfoModel
import com.elritix.data.audio.network.model.AudioChapterDetailModel
import com.elritix.data.audio.network.model.ChapterAudioInfoModel
import com.elritix.data.audio.network.model.SimpleChapterModel
import com.elritix.domain.audio.model.AudioBalance
import com.elritix.domain.audio.model.AudioChapterDetail
import com.elritix.domain.audio.model.AudioChapterUnlockHint
import com.elritix.domain.audio.model.fm.AudioChapterDetailFM
import com.elritix.domain.model.Image
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URL
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.GZIPInputStream
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONException
import org.json.JSONObject

/**
 * Wraps a field-by-field copy of the nested detail model in a ChapterAudioInfo. A missing image
 * stays null, and a present one is rebuilt with the same horz and vert values.
 */
fun ChapterAudioInfoModel.toAudioInfoDetail(): ChapterAudioInfo {
    return ChapterAudioInfo(
        AudioInfoDetail(
            appName = audioInfoDetail.appName,
            image = audioInfoDetail.image?.run {
                Image(
                    horz = horz,
                    vert = vert
                )
            },
            reading = audioInfoDetail.reading,
            defaultChapterCode = audioInfoDetail.defaultChapterCode,
            bookId = audioInfoDetail.bookId,
            updateTime = audioInfoDetail.updateTime,
            url = audioInfoDetail.url,
            length = audioInfoDetail.length,
            text = audioInfoDetail.text,
            narrator = audioInfoDetail.narrator,
            format = audioInfoDetail.format,
            rawChapterCode = audioInfoDetail.rawChapterCode
        )
    )
}

/**
 * Maps the numeric flags so that only 1 becomes true; 0, 2 or any other value gives false. The
 * content is converted eagerly, so decoding errors from toAudioChapterDetail propagate out of this
 * call. Missing hint or balance objects stay null.
 */
fun AudioChapterDetailInfoModel.toChapterDetailInfo(): AudioChapterUnlock {
    return AudioChapterUnlock(
        success = success == 1,
        code = code,
        desc = desc,
        content = content.toAudioChapterDetail(),
        hint = hint?.run {
            AudioChapterUnlockHint(
                authorId = authorId,
                unlockType = unlockType,
                unlockParams = unlockParams,
                unlockPromotionFlag = unlockPromotionFlag,
                unlockPromotionPrice = unlockPromotionPrice,
                isInvisible = isInvisible,
                isBeforePromotion = isBeforePromotion,
                unlockProduct = unlockProduct,
                unlockPromotionBeginAt = unlockPromotionBeginAt,
                unlockPromotionEndAt = unlockPromotionEndAt
            )
        },
        actualUnlock = actualUnlock == 1,
        unlockPrice = unlockPrice,
        balance = balance?.run {
            AudioBalance(
                gold = gold,
                coin = coin,
                bonus = bonus,
                totalGold = totalGold,
                totalCoin = totalCoin,
                totalBonus = totalBonus
            )
        }
    )
}

/**
 * Converts the neighbouring chapters recursively, so a chain of prev or next links is mapped to
 * its full depth. Blank content becomes an empty string; any other content is decoded from Base64,
 * gunzipped if needed and read as UTF-8, and malformed Base64 throws IllegalArgumentException or
 * IOException.
 */
fun AudioChapterDetailModel.toAudioChapterDetail(): AudioChapterDetail {
    return AudioChapterDetail(
        id = id,
        name = name,
        vip = vip,
        prevChapter = prevChapter?.toAudioChapterDetail(),
        nextChapter = nextChapter?.toAudioChapterDetail(),
        content = if (content.isBlank()) "" else String(content.decodeBase64().decompress(), Charsets.UTF_8),
        hash = hash,
        chapterCode = chapterCode
    )
}

// Decodes standard Base64 text, skipping whitespace and stopping at the first padding block.
private fun String.decodeBase64(): ByteArray {
    // The catch falls back to the platform default charset.
    val source = try {
        toByteArray(Charsets.US_ASCII)
    } catch (e: UnsupportedEncodingException) {
        toByteArray()
    }
    val length = source.size
    if (length == 0) {
        return ByteArray(0)
    }
    if (length < 4) {
        throw IllegalArgumentException(
            "Base64-encoded string must have at least four characters, but length specified was $length"
        )
    }
    val decodabet = Base64Alphabet.decodeTable
    // This is the upper bound on output size, with three bytes per four input characters. For
    // example, 8 characters allow 6 bytes.
    val maxLength = length * 3 / 4
    val output = ByteArray(maxLength)
    val block = ByteArray(4)
    var blockIndex = 0
    var outputIndex = 0
    for (index in 0 until length) {
        val current = source[index]
        val value = decodabet[current.toInt() and 0xff]
        // Table values below -5 are rejected outright. Values from -5 to -2 are neither rejected
        // nor stored, so those characters are dropped without ending the current block.
        if (value < -5) {
            throw IOException(
                String.format(
                    "Bad Base64 input character decimal %d in array position %d",
                    source[index].toInt() and 0xff, index
                )
            )
        }
        if (value >= -1) {
            block[blockIndex++] = current
            // Once four characters are collected, they are packed as four 6-bit values at shifts
            // 18, 12, 6 and 0 into one 24-bit int, and the bytes are taken from its top down.
            if (blockIndex > 3) {
                if (outputIndex < 0 || outputIndex + 2 >= maxLength) {
                    throw IllegalArgumentException(
                        String.format(
                            "Destination array with length %d cannot have offset of %d and still store three bytes.",
                            maxLength, outputIndex
                        )
                    )
                }
                val third = block[2]
                // Byte 61 is the padding character. Padding in the third slot leaves only 12 data
                // bits, so one byte is written; padding only in the fourth slot gives two bytes;
                // no padding gives three.
                if (third.toInt() == 61) {
                    output[outputIndex] = ((((decodabet[block[0].toInt()].toInt() and 0xff) shl 18) or
                            ((decodabet[block[1].toInt()].toInt() and 0xff) shl 12)) ushr 16).toByte()
                    outputIndex += 1
                } else {
                    val fourth = block[3]
                    if (fourth.toInt() == 61) {
                        val high = ((decodabet[block[0].toInt()].toInt() and 0xff) shl 18) or
                                ((decodabet[block[1].toInt()].toInt() and 0xff) shl 12)
                        val bits = ((decodabet[third.toInt()].toInt() and 0xff) shl 6) or high
                        output[outputIndex] = (bits ushr 16).toByte()
                        output[outputIndex + 1] = (bits ushr 8).toByte()
                        outputIndex += 2
                    } else {
                        val high = ((decodabet[block[0].toInt()].toInt() and 0xff) shl 18) or
                                ((decodabet[block[1].toInt()].toInt() and 0xff) shl 12)
                        val bits = ((decodabet[third.toInt()].toInt() and 0xff) shl 6) or high or
                                (decodabet[fourth.toInt()].toInt() and 0xff)
                        output[outputIndex] = (bits shr 16).toByte()
                        output[outputIndex + 1] = (bits shr 8).toByte()
                        output[outputIndex + 2] = bits.toByte()
                        outputIndex += 3
                    }
                }
                // Decoding stops after the first block that ends in padding, so any characters
                // after it are ignored. For 8 characters ending in two padding bytes, 3 + 1 = 4
                // bytes are produced and copied into a 4-byte result.
                if (source[index].toInt() == 61) {
                    break
                }
                blockIndex = 0
            }
        }
    }
    val decoded = ByteArray(outputIndex)
    System.arraycopy(output, 0, decoded, 0, outputIndex)
    return decoded
}

// Inflates the bytes when they start with the gzip magic header; otherwise, or on a read error, returns them unchanged.
private fun ByteArray.decompress(): ByteArray {
    // The first two bytes are combined little-endian and compared with the expected header value.
    // Inputs under 4 bytes are returned as they are.
    if (size < 4 || 35615 != ((this[0].toInt() and 0xff) or (this[1].toInt() shl 8 and 0xff00))) {
        return this
    }
    val buffer = ByteArray(2048)
    var output: ByteArrayOutputStream? = null
    var input: ByteArrayInputStream? = null
    var gzip: GZIPInputStream? = null
    // This stays the original array unless the whole stream inflates, so a truncated or corrupt
    // stream returns the compressed bytes unchanged.
    var result = this
    try {
        output = ByteArrayOutputStream()
        input = ByteArrayInputStream(this)
        gzip = GZIPInputStream(input)
        while (true) {
            val read = gzip.read(buffer)
            if (read < 0) {
                break
            }
            output.write(buffer, 0, read)
        }
        result = output.toByteArray()
    } catch (e: IOException) {
        e.printStackTrace()
    } finally {
        // Each stream is closed on its own, and close failures are ignored so that they cannot
        // hide the result.
        try {
            output?.close()
        } catch (e: Exception) {
        }
        try {
            gzip?.close()
        } catch (e: Exception) {
        }
        try {
            input?.close()
        } catch (e: Exception) {
        }
    }
    return result
}

fun SimpleChapterModel.toSimpleChapter(bookId: Int): ChapterInfo {
    // A missing audioInfo gives a length of -1, which marks a chapter without audio.
    return ChapterInfo(id, bookId, name, vip, chapterCode, audioInfo?.length ?: -1L)
}

/**
 * Only the top-level chapter receives audioInfo. The prev and next chapters are converted with the
 * default null, so their audioInfo stays null.
 */
fun AudioChapterDetail.toChapterDetailFM(audioInfo: ChapterAudioInfo? = null): AudioChapterDetailFM {
    val chapterDetailFM = AudioChapterDetailFM(
        id, name, vip,
        prevChapter?.toChapterDetailFM(),
        nextChapter?.toChapterDetailFM(),
        content,
        hash,
        chapterCode
    )
    chapterDetailFM.audioInfo = audioInfo
    return chapterDetailFM
}

fun AudioChapterUnlock.toAudioChapterInfoFM(audioInfo: ChapterAudioInfo? = null): AudioChapterInfoFM {
    // audioInfo is attached only to the content chapter, and the other fields are passed through
    // unchanged.
    return AudioChapterInfoFM(success, code, desc, content.toChapterDetailFM(audioInfo),
        hint, actualUnlock, unlockPrice, balance)
}

fun authenticationTokenFromBundle(bundle: Bundle, expectedNonce: String?): AuthenticationToken? {
    val authenticationTokenString = bundle.getString("id_token")
    // A token is built only when both the id_token string and the expected nonce are non-empty;
    // otherwise the result is null. Any failure while constructing the token is rethrown as
    // FacebookException with the original cause kept.
    if (!authenticationTokenString.isNullOrEmpty() && !expectedNonce.isNullOrEmpty()) {
        try {
            return AuthenticationToken(authenticationTokenString, expectedNonce)
        } catch (ex: Exception) {
            throw FacebookException(ex.message, ex)
        }
    }
    return null
}

fun accessTokenFromBundle(bundle: Bundle, source: AccessTokenSource?, applicationId: String): AccessToken? {
    // Missing expiry entries default to Date(0).
    val expires = Utility.getBundleLongAsDate(bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0))
    val permissions = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
    val token = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
    val dataExpires = Utility.getBundleLongAsDate(
        bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0))
    // Both the token and the user id are required, and a missing one gives null rather than an
    // exception. The declined and expired permissions are left null, and the refresh time is set
    // to now.
    if (token.isNullOrEmpty()) {
        return null
    }
    val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
    if (userId.isNullOrEmpty()) {
        return null
    }
    val graphDomain = bundle.getString("graph_domain")
    return AccessToken(
        token,
        applicationId,
        userId,
        permissions,
        null,
        null,
        source,
        expires,
        Date(),
        dataExpires,
        graphDomain
    )
}

fun accessTokenFromLoginResult(originalPermissions: Collection<String>?, result: Bundle, source: AccessTokenSource?, applicationId: String): AccessToken? {
    // If expires_in is absent, expiry defaults to the current time.
    val access = Utility.getBundleLongAsDate(result, "expires_in", Date())
    val token = result.getString("access_token") ?: return null
    val dataAccess = Utility.getBundleLongAsDate(result, "data_access_expiration_time", Date(0))
    val granted: Collection<String>? = run {
        val grantedPermissions = result.getString("granted_scopes")
        // Scope strings are split on commas without trimming, so "a, b" yields "a" and " b". When
        // granted_scopes is missing, the permissions originally requested are used instead.
        if (!grantedPermissions.isNullOrEmpty()) arrayListOf(*grantedPermissions.split(",").toTypedArray()) else originalPermissions
    }
    val declined: Collection<String>? = run {
        val declinedPermissions = result.getString("denied_scopes")
        if (!declinedPermissions.isNullOrEmpty()) arrayListOf(*declinedPermissions.split(",").toTypedArray()) else null
    }
    val expired: Collection<String>? = run {
        val expiredPermissions = result.getString("expired_scopes")
        if (!expiredPermissions.isNullOrEmpty()) arrayListOf(*expiredPermissions.split(",").toTypedArray()) else null
    }
    if (Utility.isNullOrEmpty(token)) {
        return null
    }
    val graphDomain = result.getString("graph_domain")
    val signedRequest = result.getString("signed_request")
    // The signed_request is required. The user id is read from it, and a missing or unusable id
    // makes the call throw instead of returning null.
    if (signedRequest.isNullOrEmpty()) {
        throw FacebookException("Authorization response does not contain the signed_request")
    }
    val userId = try {
        val signedRequestFields = signedRequest.split(".").toTypedArray()
        // Only a request with exactly two dot-separated parts is read; "x.y.z" gives null and so
        // the later exception. The second part is decoded with default Base64 flags, and a missing
        // user_id key raises JSONException, which also leads to null.
        if (signedRequestFields.size == 2) {
            val decodedBytes = Base64.decode(signedRequestFields[1], 0)
            val decodedString = String(decodedBytes, Charsets.UTF_8)
            val payload = JSONObject(decodedString)
            payload.getString("user_id")
        } else {
            null
        }
    } catch (ex: UnsupportedEncodingException) {
        null
    } catch (ex: JSONException) {
        null
    }
    return if (userId != null) {
        AccessToken(
            token,
            applicationId,
            userId,
            granted,
            declined,
            expired,
            source,
            access,
            Date(),
            dataAccess,
            graphDomain
        )
    } else throw FacebookException("Failed to retrieve user_id from signed_request")
}

/**
 * Blocks the calling thread while a JwksFetchTask runs on the SDK executor with the URL, kid,
 * result holder, lock and condition. After the await returns, whether it was signalled or timed
 * out after 5000 ms, whatever the holder contains is returned, and null if nothing was stored.
 */
fun fetchPublicKey(kid: String): String? {
    val jwks_uri = "https://www." + FacebookSdk.getFacebookDomain() + "/.well-known/oauth/openid/keys/"
    val jwksURL = URL(jwks_uri)
    val lock = ReentrantLock()
    val condition = lock.newCondition()
    val jwksResult = Ref.ObjectRef<String?>()
    FacebookSdk
        .getExecutor()
        .execute(JwksFetchTask(jwksURL, jwksResult, kid, lock, condition))
    lock.withLock {
        condition.await(5000, TimeUnit.MILLISECONDS)
    }
    return jwksResult.element
}

/**
 * Removes newlines and the PEM header and footer, then decodes the rest as an X.509 RSA public
 * key. Malformed input throws from the Base64 decode or from generatePublic.
 */
fun parsePublicKey(key: String): PublicKey {
    val replacedKey = key
        .replace("\n", "")
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
    val publicKeyData = Base64.decode(replacedKey, Base64.DEFAULT)
    val spec = X509EncodedKeySpec(publicKeyData)
    val kf = KeyFactory.getInstance("RSA")
    return kf.generatePublic(spec)
}

/**
 * Hashes the UTF-8 bytes of data with SHA-256 and checks them against a URL-safe Base64 signature.
 * Any exception, such as a bad key or a signature that cannot be decoded, gives false instead of
 * propagating.
 */
fun verifySignature(publicKey: PublicKey, data: String, signature: String): Boolean {
    try {
        val sig = Signature.getInstance("SHA256withRSA")
        sig.initVerify(publicKey)
        sig.update(data.toByteArray(Charsets.UTF_8))
        return sig.verify(Base64.decode(signature, Base64.URL_SAFE))
    } catch (e: Exception) {
        return false
    }

}

/**
 * Each call returns a new treatment instance, and 0 and unknown policies give the same rounded
 * type.
 */
fun createStrategy(policy: Int): CornerTreatment {
    // Any policy other than 1 falls back to RoundedCornerTreatment.
    return when (policy) {
        0 -> RoundedCornerTreatment()
        1 -> CutCornerTreatment()
        else -> RoundedCornerTreatment()
    }
}

/**
 * Nulls the elements from fromIndex inclusive to toIndex exclusive. When fromIndex is at least
 * toIndex nothing changes, and indexes outside the array throw ArrayIndexOutOfBoundsException.
 */
fun <E> Array<E?>.clearRange(fromIndex: Int, toIndex: Int) {
    for (index in fromIndex until toIndex) {
        this[index] = null
    }
}

// Sums the elevation of all ancestor views and pushes it to the holder when it changed.
fun updateElevationOffset_(view: View, shadowHolder: ShadowHolder) {
    val materialShape = shadowHolder.state.overlay
    if (materialShape != null && materialShape.enabled) {
        var elevation = 0f
        var ancestor = view.parent
        // The walk stops at the first parent that is not a View. For example, ancestors with
        // elevations 2 and 4 give 6.
        while (ancestor is View) {
            elevation += ViewCompat.getElevation(ancestor)
            ancestor = ancestor.parent
        }
        val state = shadowHolder.state
        // updateElevation is called only when the summed value differs, so repeated calls with an
        // unchanged hierarchy do nothing.
        if (state.parentElevation != elevation) {
            state.parentElevation = elevation
            shadowHolder.updateElevation()
        }
    }
}

/**
 * Returns i + 1 for i from 0 to 5. Any other i, such as 7 or -1, falls back to 1.
 */
fun toVersionCode(i: Int): Int {
    val versions = intArrayOf(1, 2, 3, 4, 5, 6)
    for (j in versions)
        if ((j - 1) == i) return j
    return 1
}

fun getFirebaseMessagingPrefs(context: Context): SharedPreferences {
    // Falls back to the given context when it has no application context. The named preferences
    // file is opened in private mode.
    val appContext = context.applicationContext ?: context
    return appContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
}
