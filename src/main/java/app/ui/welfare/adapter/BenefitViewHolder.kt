/*
 * Holds the views of one benefit row, looked up once by id when the holder is built.
 * BenefitsAdapter fills them on each bind and, for each status it knows, shows at most one of the
 * action text and the mission progress group.
 */
package app.ui.welfare.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R

class BenefitViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.item_benefits_title)
    val cover: ImageView = view.findViewById(R.id.item_benefits_cover)
    val coinCount: TextView = view.findViewById(R.id.item_benefits_coin_count)
    val caption: TextView = view.findViewById(R.id.item_benefits_caption)
    val action: TextView = view.findViewById(R.id.item_benefits_action)
    /**
     * Wraps the progress title and bar, so they are shown or hidden as one unit.
     */
    val missionProgressGroup: View = view.findViewById(R.id.item_benefits_mission_progress_group)
    val missionProgressTitle: TextView = view.findViewById(R.id.item_benefits_mission_progress_title)
    val missionProgress: ProgressBar = view.findViewById(R.id.item_benefits_mission_progress)
}
