/*
 * Starts the store "more" screen. It takes an id from a deep-link path or from the "TJ_ID" extra,
 * and hands it to a StoreMoreFragment that fills the window content.
 */
package app.ui.bookstore.storemore

import android.os.Bundle
import app.BaseActivity
import java.util.regex.Pattern

class StoreMoreActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField
    var moreId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        // Deep links carry the id in the path, e.g. /more/123
        data?.let { it ->
            val path = it.path ?: ""
            // find() scans anywhere in the path, so "/x/more/123/y" yields "123". With no match,
            // moreId keeps its empty default.
            val pattern = Pattern.compile("/more/(\\d+)")
            val matcher = pattern.matcher(path)
            if (matcher.find()) {
                moreId = matcher.group(1) ?: ""
            }
        }

        supportFragmentManager.beginTransaction().apply {
            // The extra, when present, wins over the path id. This local shadows the field.
            val moreId =
                intent.getStringExtra("TJ_ID") ?: moreId
            val fragment = StoreMoreFragment().apply {
                arguments = Bundle().apply {
                    putString("TJ_ID", moreId)
                }
            }
            replace(android.R.id.content, fragment)
        }.commit()
    }
}
