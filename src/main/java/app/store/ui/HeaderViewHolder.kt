package app.store.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.StoreItemBinding
import app.bookstore.model.RecommendSection

/**
 * The title row of a store section: the section title, an optional subtitle, the countdown of a
 * limited-time section and the "more" entry. Every store adapter builds its header row with this
 * holder and tells it apart from the book rows by type.
 */
class HeaderViewHolder(val headerBinding: StoreItemBinding) : RecyclerView.ViewHolder(headerBinding.root) {

    /** The header's views as the adapters address them. */
    val binding = Binding(headerBinding)

    /**
     * The clickable parts of the header. The adapters name the "more" entry differently
     * ([moreView], [moreButton], [actionView]); all three are the same view.
     */
    class Binding(binding: StoreItemBinding) {
        val titleView = binding.titleNameText
        val moreView: View = binding.titleMoreText
        val moreButton: View get() = moreView
        val actionView: View get() = moreView
    }

    /** Shows [recommend]'s title. */
    fun bind(recommend: RecommendSection) = bind(recommend, recommend.title)

    /**
     * Shows [title]. The "more" entry and its arrow are shown only for a section with a "more"
     * link, so a header without [recommend] has none. A section with an end time ([RecommendSection.ts],
     * epoch seconds) shows the countdown to it; the subtitle shows the section label when set.
     */
    fun bind(recommend: RecommendSection?, title: String) {
        headerBinding.titleNameText.text = title
        val label = recommend?.label.orEmpty()
        headerBinding.subtitleText.text = label
        headerBinding.subtitleText.visibility = if (label.isEmpty()) View.GONE else View.VISIBLE
        val hasMore = !recommend?.moreAction.isNullOrEmpty()
        headerBinding.titleMoreText.visibility = if (hasMore) View.VISIBLE else View.GONE
        headerBinding.moreImage.visibility = if (hasMore) View.VISIBLE else View.GONE
        val endTime = recommend?.ts ?: 0L
        val chronometer = headerBinding.titleChronometer
        chronometer.setElapseTime(endTime)
        if (endTime > 0L) {
            chronometer.visibility = View.VISIBLE
            // Restarts the tick, so a rebound header counts down to its new end time at once.
            chronometer.removeCallbacks(chronometer.tickRunnable)
            chronometer.post(chronometer.tickRunnable)
        } else {
            chronometer.removeCallbacks(chronometer.tickRunnable)
            chronometer.visibility = View.GONE
        }
    }

    companion object {
        /** Inflates the header layout into [parent] without attaching it. */
        fun create(context: Context, parent: ViewGroup): HeaderViewHolder = HeaderViewHolder(
            StoreItemBinding.bind(
                LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_title, parent, false)
            )
        )

        fun bind(holder: HeaderViewHolder, recommend: RecommendSection) = holder.bind(recommend)

        fun bindRecommend(holder: HeaderViewHolder, recommend: RecommendSection) = holder.bind(recommend)
    }
}
