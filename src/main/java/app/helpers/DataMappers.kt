/*
 * Converts network models into local entities, adapts activity-result registration to a per-launch
 * callback, pairs nullable Parcelable writes and reads, escapes byte data as a C-style literal,
 * and builds view holders and placeholder stack frames. The largest function builds a binary
 * parity-check matrix: it evaluates the polynomial at every field element, forms t rows of field
 * elements, and spreads each element over m bit rows packed 32 columns per Int. The last function
 * maps a credential error type string to an exception class.
 */
package app.helpers

import algebra.BitMatrix
import algebra.GaloisField
import algebra.GenericPoly
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialCustomException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.GetCredentialInterruptedException
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import androidx.credentials.exceptions.GetCredentialUnknownException
import androidx.credentials.exceptions.GetCredentialUnsupportedException
import androidx.credentials.exceptions.NoCredentialException
import app.binding.StoreItemBookDetailBinding
import app.bookstore.model.ChapterInfo
import app.store.ui.BookBriefViewHolder
import com.google.android.gms.internal.auth.zzef
import com.evbetor.app.util.permission.PermissionActivity
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.preference.network.model.PreferenceSettingsModel
import comment.model.CommentBook
import comment.model.CommentInfo
import app.R
import image.ImageMapper
import preference.PreferenceSettingsEntity
import ring.PolynomialRing

fun PreferenceSettingsModel.toPreferenceSettingsEntity() = PreferenceSettingsEntity().also {
    it.maleSection = maleSection
    it.systemNotification = systemNotification
    it.followUpdate = followUpdate
    it.alreadySync = alreadySync
}

/**
 * Integer flags become booleans by exact comparison: isVip, isAuthor and discountVip are true only
 * for 1, and isAuthorVote only for 3. Replies are converted recursively, and a null reply list
 * stays null.
 */
fun CommentModel.toCommentEntity(): CommentInfo = CommentInfo(
    commentId,
    type,
    target,
    top,
    good,
    parentId,
    userId,
    commentTitle,
    commentContent,
    commentTimeSeconds,
    commentTime,
    sender,
    voteNum,
    isVote,
    userNick,
    userAvatar,
    isVip == 1,
    isAuthor == 1,
    chapter?.let {
        // Only the id, book id and title are kept; the other fields are filled with 0, 0 and -1L.
        ChapterInfo(
            it.id,
            it.bookId,
            it.title,
            0,
            0,
            -1L
        )
    },
    reply?.map { it.toCommentEntity() },
    discountVip == 1,
    commentBook?.let {
        CommentBook(
            it.bookId,
            it.bookName,
            it.bookStatus,
            it.className,
            it.bookWords,
            it.cover?.let(ImageMapper::toImage)
        )
    },
    userVipLevel,
    userVipType,
    isAuthorVote == 3,
    replyCount,
    replyUserNick,
    replyUserId
)

/**
 * Registers a launcher for [contract]; the returned function starts it with an input
 * and delivers the result to the callback given with that input.
 */
fun <I, O> PermissionActivity.registerPermissionLauncher(
    contract: ActivityResultContract<I, O>
): (I, (O) -> Unit) -> Unit {
    // One callback is shared by all launches and each call replaces it, so after two quick
    // launches only the second callback receives results.
    var callback: ((O) -> Unit)? = null

    // registerForActivityResult must run before the activity reaches STARTED, so this function
    // must be called during setup, not at launch time.
    val launcher =
        registerForActivityResult(contract) { result -> callback?.invoke(result) }

    return { input, onResult ->
        callback = onResult
        launcher.launch(input)
    }
}

fun Parcel.writeNullableParcelable(parcelable: Parcelable?) {
    // A leading int marks presence: 0 for null, or 1 followed by the object's contents written
    // with flags 0.
    if (parcelable == null) writeInt(0) else {
        writeInt(1)
        parcelable.writeToParcel(this, 0)
    }
}

/**
 * This read must happen at the position where writeNullableParcelable wrote; any nonzero marker
 * reads the contents through creator, with an unchecked cast to T.
 */
fun <T : Parcelable> Parcel.readNullableParcelable(creator: Parcelable.Creator<*>): T? =
    @Suppress("UNCHECKED_CAST")
    if (readInt() != 0) creator.createFromParcel(this) as T
    else null

/** Escapes the bytes as the body of a C-style string literal. */
fun zzef.escapeBytes(): String {
    val builder = StringBuilder(zzd())
    for (i in 0 until zzd()) {
        // The int conversion keeps the sign, so values above 127 arrive as negative numbers.
        val b = zza(i).toInt()
        when (b) {
            // Bell and vertical tab have no Kotlin character escape, so they are matched by their
            // codes.
            0x07 -> builder.append("\\a")
            '\b'.code -> builder.append("\\b")
            '\n'.code -> builder.append("\\n")
            0x0b -> builder.append("\\v")
            '\u000c'.code -> builder.append("\\f")
            '\r'.code -> builder.append("\\r")
            '\t'.code -> builder.append("\\t")
            '\\'.code -> builder.append("\\\\")
            '\''.code -> builder.append("\\\'")
            '\"'.code -> builder.append("\\\"")
            else ->
                if (b in 32..126) {
                    builder.append(b.toChar())
                } else {
                    // Other values become a three-digit octal escape, and the masks keep it within
                    // 000 to 377 even for negative input: -1 gives \377 and 1 gives \001.
                    builder.append('\\')
                    builder.append((b.shr(6) and 0x3).plus(48).toChar())
                    builder.append((b.shr(3) and 0x7).plus(48).toChar())
                    builder.append((b and 0x7).plus(48).toChar())
                }
        }
    }
    return builder.toString()
}

/** Builds a placeholder stack frame named after [name] at the first frame of [exception]. */
fun artificialFrame(name: String, exception: Exception): StackTraceElement {
    val element = exception.stackTrace[0]
    // The frame keeps the file name and line of the exception's first frame but uses the class
    // _COROUTINE.name and the method _.
    return StackTraceElement("_COROUTINE.$name", "_", element.fileName, element.lineNumber)
}

fun createBookBriefViewHolder(context: Context, parent: ViewGroup): BookBriefViewHolder {
    val binding = StoreItemBookDetailBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_grid_lite, parent, false)
    )
    val holder = BookBriefViewHolder(binding.root)
    holder.binding = binding
    return holder
}

/** Builds the binary parity-check matrix for the given field and polynomial. */
fun createCheckMatrix(field: GaloisField, goppaPoly: GenericPoly): BitMatrix {
    // Each of the n = 2^m columns stands for one field element, and the index j is used as the
    // element itself; m = 4 gives 16 columns.
    val m = field.degree
    val n = 1 shl m
    val t = goppaPoly.computeDegree()
    val hArray = Array(t) { IntArray(n) }
    val yz = Array(t) { IntArray(n) }

    // First row: inverse of the polynomial evaluated at every field element (Horner's scheme)
    for (j in 0 until n) {
        val coefficients = goppaPoly.coefficients
        val degree = goppaPoly.degree
        var value = coefficients[degree]
        for (k in degree - 1 downTo 0) {
            value = PolynomialRing.modMultiply(value, j, goppaPoly.baseField.fieldPolynomial) xor
                goppaPoly.coefficients[k]
        }
        yz[0][j] = field.inverse(value)
    }

    val fieldPolynomial = field.fieldPolynomial
    // Row 0 holds 1/g(j), and each later row multiplies the previous one by j, so yz[i][j] = j^i /
    // g(j).
    for (i in 1 until t) {
        for (j in 0 until n) {
            yz[i][j] = PolynomialRing.modMultiply(yz[i - 1][j], j, fieldPolynomial)
        }
    }

    for (i in 0 until t) {
        for (j in 0 until n) {
            // Row i sums yz[k][j] times coefficient t + k − i for k up to i, so row 0 uses only
            // the leading coefficient.
            for (k in 0..i) {
                hArray[i][j] = hArray[i][j] xor
                    PolynomialRing.modMultiply(yz[k][j], goppaPoly.coefficient(t + k - i), fieldPolynomial)
            }
        }
    }

    // Expand every field element into m bits, one row per bit
    val result = Array(t * m) { IntArray((n + 31) ushr 5) }
    for (j in 0 until n) {
        // Column j lives in word j >>> 5 at bit j & 31; for example, j = 37 goes to word 1, bit 5.
        val q = j ushr 5
        val r = 1 shl (j and 0x1f)
        for (i in 0 until t) {
            val e = hArray[i][j]
            for (u in 0 until m) {
                if (((e ushr u) and 1) != 0) {
                    // Bits within each block of m rows run from most to least significant: with m
                    // = 4 and i = 0, bit 0 goes to row 3.
                    val row = (i + 1) * m - u - 1
                    result[row][q] = result[row][q] xor r
                }
            }
        }
    }

    val checkMatrix = BitMatrix()
    val firstRow = result[0]
    if (firstRow.size != ((n + 31) shr 5)) {
        throw ArithmeticException("Int array does not match given number of columns.")
    }
    checkMatrix.numColumns = n
    checkMatrix.numRows = result.size
    checkMatrix.length = firstRow.size
    // Clear the unused bits of the last word in every row
    val rest = n and 0x1f
    // Every m of 5 or more makes n a multiple of 32, so the mask keeps all bits; m = 4 gives the
    // mask 0xFFFF.
    val mask = if (rest == 0) -1 else (1 shl rest) - 1
    for (i in 0 until checkMatrix.numRows) {
        result[i][checkMatrix.length - 1] = result[i][checkMatrix.length - 1] and mask
    }
    checkMatrix.matrix = result
    return checkMatrix
}

/**
 * A type starting with the public-key DOM prefix goes to CredentialExceptions.publicKeyException,
 * and any other unlisted type becomes a custom exception that keeps the type string.
 */
fun createGetCredentialException(message: CharSequence?, errorType: String): GetCredentialException =
    when (errorType) {
        "android.credentials.GetCredentialException.TYPE_UNKNOWN" ->
            GetCredentialUnknownException(message)
        "androidx.credentials.TYPE_GET_CREDENTIAL_UNSUPPORTED_EXCEPTION" ->
            GetCredentialUnsupportedException(message)
        "android.credentials.GetCredentialException.TYPE_INTERRUPTED" ->
            GetCredentialInterruptedException(message)
        "android.credentials.GetCredentialException.TYPE_USER_CANCELED" ->
            GetCredentialCancellationException(message)
        "android.credentials.GetCredentialException.TYPE_NO_CREDENTIAL" ->
            NoCredentialException(message)
        "androidx.credentials.TYPE_GET_CREDENTIAL_PROVIDER_CONFIGURATION_EXCEPTION" ->
            GetCredentialProviderConfigurationException(message)
        else ->
            if (errorType.startsWith("androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION")) {
                CredentialExceptions.publicKeyException(errorType, message?.toString())
            } else {
                GetCredentialCustomException(errorType, message)
            }
    }
