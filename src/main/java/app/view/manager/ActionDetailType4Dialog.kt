/*
 * Builds the type-4 action dialog on top of c_2. c() inflates dialog_user_action_type4 into
 * mBinding and passes its root to b(). c() must therefore run before setActionDetail or a(), or
 * the lateinit access throws. setActionDetail shows the detail's items in a vertical list, and a()
 * wires the cancel button. The two listener setters store into the inherited fields c and d.
 */
package app.view.manager

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.UserActionDialogBinding
import com.facebook.internal.o0_2
import com.google.android.gms.measurement.internal.c_2
import com.qiyukf.unicorn.ui.viewholder.w_2
import app.BaseActivity
import app.R
import app.view.RecommendItemClickListener
import me.PageDetail

class ActionDetailType4Dialog(activity: BaseActivity) : c_2(activity) {
    lateinit var mBinding: UserActionDialogBinding

    override fun setCallback(listener: w_2) {
        c = listener
    }

    override fun setListener(listener: w_2) {
        d = listener
    }

    override fun setActionDetail(actionDetail: PageDetail) {
        val binding = mBinding
        binding.userActionTitle.text = actionDetail.title
        val manager = LinearLayoutManager(context)
        binding.dialogType4List.layoutManager = manager
        val adapter = DialogType4.ExitDialogUserActionPopActionDetailAdapter()
        // Item clicks are handled by RecommendItemClickListener with index 2, which gets both the
        // adapter and this dialog.
        val listener = RecommendItemClickListener(adapter, this, 2)
        binding.dialogType4List.j(listener)
        // The items are loaded before the adapter is attached, so the first layout already sees
        // them.
        adapter.setNewData(actionDetail.items)
        binding.dialogType4List.adapter = adapter
    }

    override fun a() {
        val dialogActionCancel = mBinding.dialogActionCancel
        val listener = o0_2(this, 29)
        dialogActionCancel.setOnClickListener(listener)
    }

    override fun c() {
        // The inherited b is cast to BaseActivity so its inflater is used.
        val inflater = LayoutInflater.from(b as BaseActivity)
        // The layout is inflated with no parent and without attaching. The root is then handed to
        // b().
        val inflated = UserActionDialogBinding.bind(inflater.inflate(R.layout.dialog_user_action_type4, null, false))
        mBinding = inflated
        b(mBinding.rootView)
    }
}
