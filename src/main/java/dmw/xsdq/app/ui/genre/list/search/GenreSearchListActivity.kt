/*
 * Reads the list type from the launching URI's last path segment (empty when there is no URI) and
 * its optional section query parameter, hands both to a GenreSearchListFragment as arguments, and
 * adds it only on first creation.
 */
package dmw.xsdq.app.ui.genre.list.search

import android.os.Bundle

import app.BaseActivity
import app.R

class GenreSearchListActivity : BaseActivity() {
    private var type = ""
    private var section: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.genre_list_act)

        intent.data?.let {
            type = it.lastPathSegment ?: ""
            section = it.getQueryParameter("section")
        }

        val fragment = GenreSearchListFragment()
        fragment.arguments = Bundle().apply {
            putString("type", type)
            putString("section", section)
        }
        // After recreation the fragment manager restores the earlier fragment itself, so adding
        // this one again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
                .commit()
        }
    }
}
