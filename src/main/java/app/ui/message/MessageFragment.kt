/*
 * Hosts the two-tab message screen, system and activity messages, with an edit mode for selecting
 * and deleting them. onViewCreated builds the titles, the pager adapter, the tab indicator and
 * five MessageClickListener instances whose action codes 0 to 4 map to back, leave edit, enter
 * edit, select all and delete. Those listeners read and write isEditMode, isAllSelected and
 * binding here and reach the visible list through getCurrentPage. mAdapter exists only after
 * onViewCreated, and binding is non-null from onCreateView until onDestroy, so both must be in
 * place before any click or getCurrentPage call.
 */
package app.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.common.base.l_2
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.R
import app.ui.bookdetail.TabNavigatorAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.b_2
import io.reactivex.subjects.c_2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import app.binding.MessageSelectBinding
import qg.PreviewPageChangeListener
import vf.AppSchedulers

/**
 *   消息主页面
 **/
class MessageFragment : Fragment() {
    /**
     * Assigned in onViewCreated; reading it earlier, for example through getCurrentPage, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: MessagePagerAdapter
    var binding: MessageSelectBinding? = null
    /**
     * Shared with MessageClickListener, which flips it on entering or leaving edit mode and passes
     * it to the current page.
     */
    var isEditMode = false
    var isAllSelected = false

    var badgeTitleView: BadgePagerTitleView? = null

    /** The badge tab title last built by the tab adapter (the activity tab's red dot). */
    var badge: BadgePagerTitleView
        get() = badgeTitleView!!
        set(value) {
            badgeTitleView = value
        }

    val disposables = CompositeDisposable()
    val titles = ArrayList<String>()

    /**
     * MessageClickListener pushes isAllSelected here when edit mode is entered; onViewCreated
     * subscribes to it.
     */
    val selectionSubject: c_2<Boolean> = c_2()

    /**
     * Maps pager index 0 to adapter item 0 and every other index to item 1; the adapter returns
     * the same fragment instance on each call, so state set on it persists.
     */
    fun getCurrentPage(): AbstractListFragment {
        binding!!.run {
            return if (messagePager.currentItem == 0) {
                mAdapter.getItem(0) as AbstractListFragment
            } else {
                mAdapter.getItem(1) as AbstractListFragment
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MessageSelectBinding.bind(
            inflater.inflate(R.layout.message_frag, container, false)
        )
        return binding!!.rootLayout
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subscription goes into disposables, which onDestroyView clears, so it lasts only as
        // long as the view.
        disposables.add(
            l_2.i(selectionSubject, selectionSubject).d(AppSchedulers.mainThread())
                .g(MessageConsumer(0, EnsureSubscribeEditor(this)), b_2.e, b_2.d)
        )

        titles.add(getString(R.string.mes_page_system_title))
        titles.add(getString(R.string.mes_page_activity_title))

        mAdapter = MessagePagerAdapter(childFragmentManager, titles)
        // The listener is set before the adapter is attached, so getItem hands this fragment to
        // each page as editBar from the first call.
        mAdapter.listener = this
        binding!!.run {
            messagePager.adapter = mAdapter
            // With two pages, a limit of 2 keeps both pages' views attached when switching tabs.
            messagePager.offscreenPageLimit = 2
            messagePager.setScroll(true)
            val commonNavigator = CommonNavigator(requireContext())
            commonNavigator.adapter = TabNavigatorAdapter(this@MessageFragment, 2)
            magicIndicator.navigator = commonNavigator
            messagePager.addOnPageChangeListener(
                PreviewPageChangeListener(
                    magicIndicator,
                    0
                )
            )
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener(MessageClickListener(this@MessageFragment, 0))
            outEditor.setOnClickListener(MessageClickListener(this@MessageFragment, 1))
            enterEditor.setOnClickListener(MessageClickListener(this@MessageFragment, 2))
            selectAllGroup.setOnClickListener(MessageClickListener(this@MessageFragment, 3))
            selectAllDelGroup.setOnClickListener(MessageClickListener(this@MessageFragment, 4))
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
