package app.store.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding.XBannerBinding
import app.bookstore.model.BannerItem
import app.banner.BannerItemClickListener
import app.dispatch.BannerClickBinding
import app.store.ui.ContextBindingViewHolder as BannerViewHolder
import group.deny.app.reader.ReaderPagerAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import dmw.xsdq.app.ui.dynamicmodel.Event
import app.R
import app.ui.bookstore.HomeBanner
import java.util.ArrayList

class BannerAdapter(
    private val banners: ArrayList<HomeBanner>,
    /** The store's listener; the banner's click handlers report a tapped banner to it. */
    val itemListener: ItemListener,
) : RecommendBaseAdapter() {
    /** The banners are copied, so later changes to [banners] do not reach the carousel. */
    constructor(banners: List<HomeBanner>, listener: ItemListener) : this(ArrayList(banners), listener)

    override fun getItemCount(): Int {
        // All banners share one carousel row, so the adapter holds one item or none, and an empty
        // list hides the section.
        return if (banners.isNotEmpty()) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Every row uses the same view type; there is only ever one row.
        return 12
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BannerViewHolder -> {
                val binding = holder.binding
                binding.xbanner.setBannerData(banners)
                // Reassigned on each bind, so page changes always reach the holder currently
                // bound.
                binding.xbanner.pageSelectedListener = { bannerPosition ->
                    holder.onPageSelected(bannerPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val binding = XBannerBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.xsdq_book_store_header, parent, false)
        )
        return BannerViewHolder(binding, context).apply {
            // Set once per holder: the banner's item listener holds this adapter and holder, and
            // reports the holder's row in the store list, which the receiver maps back to this
            // adapter, and the carousel's bannerPosition.
            this.binding.xbanner.setOnItemClickListener(BannerClickBinding(this@BannerAdapter, 0, this))
            // Each page's image is the banner's image URL; a tap on the page reaches the store
            // through BannerItemClickListener, once a second at most.
            this.binding.xbanner.loadImage { banner, model, view, bannerPosition ->
                Glide.with(view).load((model as HomeBanner).banner.image).into(view as ImageView)
                view.setOnClickListener(BannerItemClickListener(ReaderPagerAdapter(banner), bannerPosition))
            }
        }
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun getBannerItem(position: Int): BannerItem {
        // Indexes banners directly. A position outside banners throws IndexOutOfBoundsException.
        return banners[position].banner
    }
}
