package app.store.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.StoreItemBookTopicBinding
import com.bumptech.glide.Glide
import entity.StoreRecommendBanner
import image.CoverImageOptions

/** A topic tile of a mixed store section: the topic's image with its title under it. */
class TopicGridViewHolder(val binding: StoreItemBookTopicBinding) : RecyclerView.ViewHolder(binding.rootView) {

    /** Shows [topic]'s image and title. */
    fun bind(topic: StoreRecommendBanner) {
        binding.topicName.text = topic.title
        Glide.with(binding.coverImage)
            .load(topic.image)
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(CoverImageOptions.withCrossFade())
            .into(binding.coverImage)
    }

    companion object {
        /** A new topic tile inflated into [parent] without attaching it. */
        fun create(context: Context, parent: ViewGroup): TopicGridViewHolder = TopicGridViewHolder(
            StoreItemBookTopicBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_grid_topic_book, parent, false)
            )
        )
    }
}
