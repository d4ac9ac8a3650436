/*
 * Dialog listing previously signed-in accounts. onCreateView starts the repository's history load,
 * and HistoryUserConsumer pushes each list into historySubject. onViewCreated subscribes to that
 * subject on the main thread and hands the lists to the adapter. Because the subject replays its
 * latest value, a list loaded before the subscription is not lost. Tapping a row dismisses the
 * dialog and asks a parent SocialSignInFragment to sign in again with that account. The remaining
 * lifecycle overrides only forward events to SensorsData fragment tracking.
 */
package app.ui.authorization

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbetor.app.injection.RepositoryProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.R
import io.reactivex.disposables.CompositeDisposable
import schedulers.AppSchedulers

class LoginHistoryDialog : DialogFragment() {

    /**
     * The view model is created on first access, which is the history load in onCreateView.
     */
    val mViewModel: LoginHistoryViewModel by lazy {
        LoginHistoryViewModel(RepositoryProvider.provideUserRepository())
    }

    val disposables = CompositeDisposable()

    /**
     * Set in onCreateView; it stays null until then.
     */
    var historyList: RecyclerView? = null

    lateinit var mAdapter: LoginHistoryAdapter


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_login_history, container, false)

        mViewModel.addDisposable(mViewModel.repo.listUserHistory()
                .doOnNext(HistoryUserConsumer(mViewModel)).subscribe())

        historyList = view.findViewById(R.id.login_history_list)
        historyList?.layoutManager = LinearLayoutManager(requireContext())
        historyList?.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // The parent is cast with as?, so when the dialog is not hosted by a SocialSignInFragment
        // a tap only dismisses it.
        mAdapter = LoginHistoryAdapter(requireContext())
        historyList?.adapter = mAdapter
        // A tap signs in again as that account, the way it signed in last.
        mAdapter.setOnItemClickListener { _, _, position ->
            dismiss()
            (parentFragment as? SocialSignInFragment)?.signInAgain(mAdapter.data[position])
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the view model stops the history load. Clearing the disposables stops the list
        // subscription made in onViewCreated.
        mViewModel.dispose()
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val dm = resources.displayMetrics
            val x = dm.widthPixels
            // Sizes the window to 80% of the screen width, centered; for example, 1080 px becomes
            // 864 px, with the height wrapping the content.
            dialog.window?.setLayout((x * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.CENTER)
        }
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setNewData replaces the rows with each emitted list.
        val disposable = mViewModel.historySubject.hide().observeOn(AppSchedulers.mainThread())
                .subscribe {
                    mAdapter.setNewData(it)
                }
        disposables.add(disposable)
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
