/*
 * Starts the Google Mobile Ads SDK as a side effect of the system creating this content provider.
 * It serves no data: every query, insert, update, delete and type lookup returns null or zero.
 */
package dmw.xsdq.app.ads

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

import com.google.android.gms.ads.MobileAds

class AdProvider() : ContentProvider() {

    override fun onCreate(): Boolean {
        // Uses the provider's context, since the system calls onCreate before any of the other
        // methods here; returning true reports successful creation.
        MobileAds.initialize(context)
        return true
    }

    /**
     * Nothing is served, so callers that resolve this provider get a null cursor.
     */
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ) = 0

}
