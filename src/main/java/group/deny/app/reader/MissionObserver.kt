/*
 * Reacts to mission results for the reader screen. Only a successful result with data resets the
 * mission state and may start a countdown. An enabled mission with chapters also refills the
 * pending chapters and shows and animates the mission toast.
 */
package group.deny.app.reader

import android.view.View
import androidx.lifecycle.Observer
import app.bookstore.model.MissionInfo
import resource.ComponentResource
import resource.SuccessState

/**
 * 任务提示Observer
 *
 */
class MissionObserver(private val activity: ReaderActivity) : Observer<ComponentResource<MissionInfo>> {
    override fun onChanged(it: ComponentResource<MissionInfo>) {
        val missionInfo = if (it.state is SuccessState) it.data else null

        if (missionInfo != null) {
            with(activity) {
                clearMissionState()

                if (missionInfo.countdown > 0) {
                    // Scaled by 1000 as a Long, so a countdown of 30 is passed as 30000, and large
                    // counts cannot overflow an Int.
                    startCountdown(missionInfo.countdown * 1000L)
                }
                if (missionInfo.chapterIds.isNotEmpty() && missionInfo.enabled) {
                    mViewModel.pendingChapters.run {
                        // Clearing first replaces any chapters left from an earlier mission rather
                        // than adding to them.
                        clear()
                        addAll(missionInfo.chapterIds)
                    }
                    mMissionToastView.visibility = View.VISIBLE
                    mMissionText.text = missionInfo.text
                    mMissionImageReceive.visibility = View.VISIBLE
                    mAnimatorStart.addListener(ReaderAnimatorListener(activity, 4))
                    mAnimatorStart.start()
                }
            }
        }
    }
}
