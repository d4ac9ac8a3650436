/*
 * Shows a swipeable preview of the images whose URLs come in the "thumb" extra, opening at the
 * "position" extra. A MediaPagerAdapter feeds the pager, and a row of dot ImageViews, one per URL,
 * marks the current page. The page-change listener repaints every dot from two shared drawables.
 * The dot container and drawables are set only for a non-empty list, so each use of them sits
 * behind the same size check.
 */
package dmw.xsdq.app.ui.setting.feedback.preview

import app.ui.misc.MediaPagerAdapter
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.viewpager.widget.ViewPager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.R
import app.dispatch.DensityUtil

/**
 * 功能：显示图片查看界面
 *
 */
class PreviewActivity : AppCompatActivity() {

    lateinit var mViewPreview: PhotoViewPager

    lateinit var mIndicatorContainer: LinearLayoutCompat
    lateinit var mDefault: GradientDrawable
    lateinit var mSelected: GradientDrawable

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_preview)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }

        // A missing extra becomes an empty list, which leaves the pager empty and skips building
        // the dots.
        val thumbUrlList = intent.getStringArrayListExtra("thumb") ?: arrayListOf()
        val showIndex = intent.getIntExtra("position", DEFAULT_INDEX)

        mViewPreview = findViewById<PhotoViewPager>(R.id.preview_page)
        val adapter = MediaPagerAdapter(supportFragmentManager, ArrayList<Any>(thumbUrlList))
        mViewPreview.adapter = adapter
        mViewPreview.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Required because the container and drawables are lateinit and assigned only for
                // a non-empty list; reading them otherwise throws.
                if (thumbUrlList.size > 0) {
                    for (i in 0 until mIndicatorContainer.childCount) {
                        var img = mIndicatorContainer[i] as ImageView
                        // With four dots and position 2, the third dot gets the accent drawable
                        // and the other three get the white one.
                        img.setImageDrawable(if (i == position) mSelected else mDefault)
                    }
                }
            }

        })

        if (thumbUrlList.size > 0) {
            mIndicatorContainer = findViewById(R.id.preview_indicator)
            // The corner radius equals the full 10dp size, which is more than half of it, so each
            // dot draws as a circle.
            var dotSize = DensityUtil.dpToPx(10)

            mDefault = GradientDrawable()
            mDefault.setSize(dotSize, dotSize)
            mDefault.setColor(Color.WHITE)
            mDefault.cornerRadius = dotSize.toFloat()

            mSelected = GradientDrawable()
            mSelected.setSize(dotSize, dotSize)
            mSelected.setColor(ContextCompat.getColor(this,R.color.colorAccent))
            mSelected.cornerRadius = dotSize.toFloat()

            for (i in 0 until thumbUrlList.size) {
                var drawable: Drawable = mDefault
                val img = ImageView(this)
                // Dot 0 starts highlighted; if the start index differs, setCurrentItem below moves
                // the highlight through onPageSelected.
                if (i == 0) drawable = mSelected
                img.setImageDrawable(drawable)
                // 使用布局参数 params,params 可以设置宽高，边距
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // 2dp on each side leaves 4dp between neighbouring dots.
                img.setPadding(DensityUtil.dpToPx(2), 0, DensityUtil.dpToPx(2), 0)

                // 将布局参数设置给 ImageView
                // 第一个参数：view对象，第二个参数：布局参数
                mIndicatorContainer.addView(img, params)
            }
        }
        // Runs after the listener and dots exist, so a non-zero start index updates the highlight.
        mViewPreview.setCurrentItem(showIndex)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // The home case still falls through to the superclass, whose result is returned after the
        // menu tap is recorded for analytics.
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }


}
