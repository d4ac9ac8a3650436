/*
 * Keeps a screen in step with the page a ViewPager shows, for one of three activity types chosen
 * by type. Type 0 and the fallback branch write a "current of total" title to the toolbar, record
 * the selected ImageMedia, and then rebuild the options menu. Type 1 turns interception on the
 * ReaderActivity's view on or off. Only onPageSelected does any work.
 */
package app.ui.misc

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.ui.BoxingViewActivity
import app.R
import dmw.xsdq.app.ui.setting.feedback.submit.boxing.BoxingPreViewActivity
import group.deny.app.reader.ReaderActivity
import group.deny.app.reader.mReaderView
import group.deny.app.reader.pages
import app.view.setIntercept
import res.BoxingString

class PreviewPageChangeListener(
    val activity: AppCompatActivity,
    val type: Int,
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        when (type) {
            0 -> {
                val preview = activity as BoxingPreViewActivity
                // The toolbar check and the bound on position keep the list index valid; when
                // either fails, nothing is updated. Example: position 2 with 10 images gives the
                // title arguments 3 and 10, or 3 and totalCount when showTotalCount is set.
                if (preview.toolbar != null && position < preview.images.size) {
                    val total = if (preview.showTotalCount) preview.totalCount else preview.images.size
                    preview.toolbar!!.setTitle(
                        preview.getString(
                            R.string.boxing_image_preview_title_fmt, "${position + 1}", "$total"
                        )
                    )

                    preview.currentImage = preview.images[position] as ImageMedia
                    // invalidateOptionsMenu comes after currentImage is set, so the rebuilt menu
                    // sees the new selection.
                    activity.invalidateOptionsMenu()
                }
            }
            1 -> {
                val preview = activity as ReaderActivity
                // On the last page, interception is turned off. On other pages it is turned on
                // only while the start drawer is unlocked, and left as it is when the drawer is
                // locked.
                if (position == preview.pages.size - 1) {
                    preview.mReaderView.setIntercept(false)
                } else if (preview.mReaderView.getDrawerLockMode(GravityCompat.START) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    preview.mReaderView.setIntercept(true)
                }
            }

            else -> {
                val preview = activity as BoxingViewActivity
                // Same steps as type 0, using BoxingViewActivity's q, u, h, l and s in place of
                // toolbar, images, showTotalCount, totalCount and currentImage.
                if (preview.q != null && position < preview.u.size) {
                    val total = if (preview.h) preview.l else preview.u.size
                    preview.q!!.setTitle(
                        preview.getString(
                            BoxingString.boxing_image_preview_title_fmt, "${position + 1}", "$total"
                        )
                    )

                    preview.s = preview.u[position] as ImageMedia
                    activity.invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
