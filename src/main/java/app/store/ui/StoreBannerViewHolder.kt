package app.store.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.ScaleImageBinding
import com.bumptech.glide.Glide
import entity.StoreRecommendBanner
import image.CoverImageOptions

/** A banner cell of a store banner grid: the banner's image at the cell's width. */
class StoreBannerViewHolder(val binding: ScaleImageBinding) : RecyclerView.ViewHolder(binding.rootView) {

    /** Shows [banner]'s image. */
    fun bind(banner: StoreRecommendBanner) {
        Glide.with(binding.imageView)
            .load(banner.image)
            .placeholder(R.color.placeholder_color)
            .error(R.drawable.default_cover)
            .transition(CoverImageOptions.withCrossFade())
            .into(binding.imageView)
    }

    companion object {
        /** A new banner cell inflated into [parent] without attaching it. */
        fun create(context: Context, parent: ViewGroup): StoreBannerViewHolder = StoreBannerViewHolder(
            ScaleImageBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_streamer, parent, false)
            )
        )
    }
}
