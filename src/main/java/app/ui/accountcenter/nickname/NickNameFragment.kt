/*
 * Lets the user change their nickname through a text field and a submit button, backed by a
 * NickViewModel. onCreate builds the view model, and onCreateView starts its user request and its
 * nickname-update pipeline. onViewCreated then wires submit clicks into the view model and
 * subscribes to its user and message streams on the main thread. onDestroyView disposes the view
 * model's work and these subscriptions, then drops the binding; the remaining overrides only
 * report lifecycle events to the Sensors Data tracker.
 */
package app.ui.accountcenter.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding3.view.clicks
import com.evbetor.app.injection.RepositoryProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import databinding.NickNameFragBinding
import app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class NickNameFragment : Fragment(), View.OnClickListener {

    internal lateinit var mViewModel: NickViewModel

    internal var binding: NickNameFragBinding? = null

    private val disposables = CompositeDisposable()

    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because onCreate runs before onCreateView, so the lateinit field is set
        // before onCreateView uses it.
        mViewModel = NickViewModel(RepositoryProvider.provideUserRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Started before the view exists. userSubject is a BehaviorSubject, so the subscription
        // made later in onViewCreated still receives the latest user.
        mViewModel.requestUser()
        mViewModel.observerUpdateNick()
        binding = NickNameFragBinding.bind(layoutInflater.inflate(R.layout.nick_name_frag, container, false))
        return binding!!.root
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClick()
        ensureSubscriber()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    private fun initClick() {
        // Each tap reads the field. Blank text, empty or whitespace such as "  ", shows a toast
        // and is dropped, while text such as "Ann" is pushed into updateNickSubject for the
        // pipeline started in onCreateView.
        binding!!.updateNickSubmit.clicks()
            .map { binding!!.editNick.text.toString() }
            .doOnNext { nick ->
                if (nick.isBlank()) {
                    Toast.makeText(requireContext(), R.string.feedback_hint3, Toast.LENGTH_SHORT).show()
                }
            }
            .filter { nick -> nick.isNotBlank() }
            .doOnNext { nick -> mViewModel.updateNickSubject.onNext(nick) }
            .subscribe()
    }

    private fun ensureSubscriber() {
        // messageSubject does not replay, so a message emitted before this subscription is never
        // shown.
        val msg = mViewModel.messageSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(NickNameMessageObserver(this))
            .subscribe()

        val user = mViewModel.userSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(NickNameUserObserver(this))
            .subscribe()

        disposables.addAll(user, msg)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.dispose()
        disposables.dispose()
        binding = null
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
