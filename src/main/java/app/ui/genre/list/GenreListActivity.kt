/*
 * Collects a genre's type, name and id and hosts a GenreListFragment that receives them as
 * arguments. Intent extras supply the values first, and query parameters of a link URI then
 * override them. Any missing value becomes an empty string, so the fragment always gets all three
 * keys.
 */
package app.ui.genre.list

import android.os.Bundle
import androidx.fragment.app.commit
import app.BaseActivity
import java.util.regex.Pattern

class GenreListActivity : BaseActivity() {
    private var classType = ""
    private var name = ""
    private var classId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            classType = it.getStringExtra(EXTRA_CLASS_TYPE) ?: ""
            name = it.getStringExtra(EXTRA_CLASS_NAME) ?: ""
            classId = it.getStringExtra(EXTRA_CLASS_ID) ?: ""
        }
        // Each query parameter replaces only its own value. For example, a URI with only
        // class_id=7 changes classId and keeps the type and name taken from the extras.
        intent.data?.let { uri ->
            val path = uri.path ?: ""
            val matcher = Pattern.compile("/genre/detail/(\\d+)").matcher(path)

            uri.getQueryParameter("class_id")?.let {
                classId = it
            }

            uri.getQueryParameter("class_type")?.let {
                classType = it
            }

            uri.getQueryParameter("class_name")?.let {
                name = it
            }
        }
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing fragment, and adding another would stack a second copy over it.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content, GenreListFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_CLASS_TYPE, classType)
                    putString(EXTRA_CLASS_NAME, name)
                    putString(EXTRA_CLASS_ID, classId)
                }
            })
        }
    }

    companion object {
        /**
         * These keys are the ones GenreListFragment reads in onAttach, so changing one here means
         * changing it there too.
         */
        private const val EXTRA_CLASS_TYPE = "class_type"
        private const val EXTRA_CLASS_NAME = "class_name"
        private const val EXTRA_CLASS_ID = "class_id"

        const val INITIAL_VALUE = 0
    }
}
