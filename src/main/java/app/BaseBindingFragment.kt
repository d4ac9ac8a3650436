/*
 * Applies the same binding pattern to page fragments built on BasePageFragment. onCreateView
 * stores the binding from createBinding and returns its root. onDestroyView clears disposables
 * before nulling the binding.
 */
package app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.LayoutBinding
import binding.root
import io.reactivex.disposables.CompositeDisposable

/**
 * 基类 Fragment
 */
abstract class BaseBindingFragment<VB : LayoutBinding> : BasePageFragment() {

    val disposables = CompositeDisposable()

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: VB? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createBinding(inflater, container).also { binding = it }.root()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        binding = null
    }

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
}
