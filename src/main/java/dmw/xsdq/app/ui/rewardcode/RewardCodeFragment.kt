/*
 * Shows the reward code form and reflects the request state from RewardCodeViewModel. The view
 * model is attached in onAttach and disposed in onDetach. The view's subscription to resultSubject
 * lives from onViewCreated to onDestroyView. The submit click is handed to RewardCodeClickListener
 * together with this fragment, whose edit text, loading dialog and viewModel are public.
 */
package dmw.xsdq.app.ui.rewardcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import util.ErrorMessageHelper.getErrorMessage
import app.R
import app.view.LoadingDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import state.EmptyState
import state.ErrorState

class RewardCodeFragment : Fragment() {

    private val mViewModel by lazy {
        RewardCodeViewModel(RepositoryProvider.provideHomeRepository())
    }

    /** The view model as the click listener reaches it. */
    val viewModel: Lazy<RewardCodeViewModel>
        get() = lazyOf(mViewModel)

    private lateinit var mToolbar: Toolbar
    lateinit var mEditText: EditText
    private lateinit var mButton: Button
    lateinit var mLoadingDialog: LoadingDialog

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel.attach()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.reward_code_frag, container, false)
    }


    override fun onDestroyView() {
        disposables.clear()
        // mLoadingDialog is set in onViewCreated, so this relies on that having run.
        mLoadingDialog.dismiss()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        mViewModel.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mToolbar = view.findViewById(R.id.toolbar)
        mEditText = view.findViewById(R.id.reward_code_edit)
        mButton = view.findViewById(R.id.reward_code_submit)
        mLoadingDialog = LoadingDialog(requireContext()).apply {
            // Outside touches cannot close the dialog, so it stays until an ErrorState arrives.
            setCanceledOnTouchOutside(false)
        }
        mToolbar.setNavigationOnClickListener { activity?.finish() }
        // Only a code of 6 to 64 characters is sent (RewardCodeClickListener).
        mButton.setOnClickListener(RewardCodeClickListener(this, 1))
        // Cleared in onDestroyView, so each new view subscribes afresh.
        disposables.add(
            mViewModel.resultSubject.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext { resource ->
                when (val state = resource.state) {
                    is EmptyState -> mLoadingDialog.show()
                    is ErrorState -> {
                        mLoadingDialog.dismiss()
                        // ErrorState also covers success: code 200 clears the field and shows the
                        // success toast, and any other code shows the message built from the
                        // state's message and code.
                        if (state.code == 200) {
                            mEditText.text.clear()
                            AppUtil.showToast(requireContext(), "兑换成功")
                        } else AppUtil.showToast(requireContext(), getErrorMessage(requireContext(), state.message, state.code))
                    }
                }
            }.subscribe())
    }
}
