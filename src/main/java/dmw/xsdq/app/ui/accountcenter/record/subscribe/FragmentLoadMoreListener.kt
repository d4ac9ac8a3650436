/*
 * Requests the next page for one of two record fragments, chosen by type, using the number of
 * items already shown as the offset.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe

import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter

class FragmentLoadMoreListener(val fragment: Fragment, val type: Int) : BaseQuickAdapter.RequestLoadMoreListener {
    override fun onLoadMoreRequested() {
        when(type){
            0->{fragment as BatchSubscribeLogFragment
                fragment.mViewModel.recordSubject.onNext(fragment.mAdapter.data.size)
            }
            else -> {
                fragment as ChapterSubscribeFragment
                // With 20 chapters already listed, the request asks from offset 20.
                fragment.mViewModel.requestChapterSubscribeData(fragment.adapter.items.size, fragment.bookId)
            }
        }
    }
}
