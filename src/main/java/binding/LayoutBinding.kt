package binding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The AndroidX view binding contract, under the name the base binding fragments use. */
typealias LayoutBinding = ViewBinding

/** The root view of the bound layout, as [ViewBinding.getRoot] returns it. */
fun LayoutBinding.root(): View = root
