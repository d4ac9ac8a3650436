/*
 * Launches the genre screen by reading an optional `section` query parameter from the launching
 * URI and passing it as an argument to a new `GenreFragment`.
 */
package app.ui.genre

import android.os.Bundle
import androidx.fragment.app.commit
import app.BaseActivity

class GenreActivity : BaseActivity() {
    var section: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.data
        if (data != null) {
            section = data.getQueryParameter("section")
        }
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(android.R.id.content, GenreFragment().apply {
                arguments = Bundle().apply {
                    putString("section", section)
                }
            })
        }
    }
}
