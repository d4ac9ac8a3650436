package picker

import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bilibili.boxing.model.entity.AlbumEntity

/** Loads the media of an album, a page at a time. */
interface MediaPresenter {
    fun loadMedias(page: Int, albumId: String?)
}

/** The album list of the picker's popup: the albums and the one now chosen. */
abstract class AlbumListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedIndex = 0
    val albums: MutableList<AlbumEntity> = ArrayList()
}

/**
 * The image picker screen: a title showing the current album, which opens [albumPopup] with
 * the album list; [presenter] loads the chosen album's media.
 */
abstract class AlbumPickerFragment : Fragment() {
    var albumAdapter: AlbumListAdapter? = null
    lateinit var presenter: MediaPresenter
    lateinit var titleText: TextView
    var albumPopup: PopupWindow? = null
}
