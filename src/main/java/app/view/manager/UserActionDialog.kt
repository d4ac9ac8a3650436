/*
 * Builds a dialog whose layout, content and click wiring are chosen by type: 0, 1, or any other
 * value. c() inflates the layout for the type into mBinding and passes its root to b.
 * setActionDetail fills that binding from a PageDetail, and a() attaches click listeners. Because
 * mBinding is lateinit and cast to the type's binding class, c() must run before setActionDetail
 * and a(). setListener stores into d and setCallback into c for every type, and the click paths
 * later read those fields.
 */
package app.view.manager

import android.graphics.RectF
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.measurement.internal.c_2
import com.qiyukf.unicorn.ui.viewholder.w_2
import app.binding.DialogActionBinding
import app.binding.DialogActionIconBinding
import app.binding.UserActionCoverBinding
import app.BaseActivity
import app.R
import app.ui.actcenter.GrayRoundedBitmapTransform
import image.CoverImageOptions
import me.PageDetail
import viewbinding.ViewBinding

class UserActionDialog(activity: BaseActivity, val type: Int) : c_2(activity) {
    /**
     * Holds DialogActionBinding for type 0, DialogActionIconBinding for type 1, or
     * UserActionCoverBinding otherwise. Every later cast relies on this match, which holds because
     * type is a val.
     */
    lateinit var mBinding: ViewBinding
    /**
     * All three branches assign d the same way, so type has no effect here.
     */
    override fun setListener(listener: w_2?) {
        when (type) {
            0 -> {
                d = listener
            }
            1 -> {
                d = listener
            }
            else -> {
                d = listener
            }
        }
    }

    /**
     * As with setListener, every branch stores the callback in c unchanged.
     */
    override fun setCallback(callback: w_2?) {
        when (type) {
            0 -> {
                c = callback
            }
            1 -> {
                c = callback
            }
            else -> {
                c = callback
            }
        }
    }

    private fun clearState() {

    }

    override fun c() {
        when (type) {
            0 -> {
                // Inflated with a null parent, so the XML root's layout params are not applied. b
                // is cast to BaseActivity to get the inflater.
                mBinding = DialogActionBinding.bind(
                    LayoutInflater.from(b as BaseActivity)
                        .inflate(R.layout.dialog_user_action_type1, null, false)
                )
                b((mBinding as DialogActionBinding).rootLayout)
            }
            1 -> {
                mBinding = DialogActionIconBinding.bind(
                    LayoutInflater.from(b as BaseActivity)
                        .inflate(R.layout.dialog_user_action_type2, null, false)
                )
                b((mBinding as DialogActionIconBinding).rootLayout)
            }
            else -> {
                mBinding = UserActionCoverBinding.bind(
                    LayoutInflater.from(b as BaseActivity)
                        .inflate(R.layout.dialog_user_action_type3, null, false)
                )
                b((mBinding as UserActionCoverBinding).rootLayout)
            }
        }
    }

    /**
     * Requires c() to have run for this type, or the lateinit mBinding read or its cast fails.
     */
    override fun setActionDetail(detail: PageDetail) {
        when (type) {
            0 -> {
                with(mBinding as DialogActionBinding) {
                    titleText.text =detail.title
                    descText.text =detail.description
                    checkAction.text =detail.actionText
                    // Type 0 shows a grey circle placeholder while loading and on error, and
                    // applies GrayRoundedBitmapTransform to the image.
                    Glide.with(rootLayout.context)
                        .load(detail.imageUrl)
                        .apply(
                            RequestOptions().error(R.drawable.place_holder_grey_circle).placeholder(R.drawable.place_holder_grey_circle)
                                .transform(
                                    GrayRoundedBitmapTransform(
                                        14
                                    ))
                        )
                        .transition(CoverImageOptions.create())
                        .into(coverImage)
                }
            }
            1 -> {
                with(mBinding as DialogActionIconBinding) {
                    checkAction.text=detail.actionText
                    titleText.text =detail.title
                    descText.text =(detail.description)
                    // Type 1 uses the banner placeholder for loading and error, with no transform.
                    Glide.with(rootLayout.context)
                        .load(detail.imageUrl)
                        .placeholder(R.drawable.banner_place_holder_cover)
                        .error(R.drawable.banner_place_holder_cover)
                        .transition(CoverImageOptions.create())
                        .into(coverImage)
                }
            }
            else -> {
                with(mBinding as UserActionCoverBinding) {
                    // Action 0 dismisses the dialog. Actions 1 and 2 both forward a click on
                    // userActionCover to d, skipped when d is null. Any other action value is
                    // ignored.
                    userActionCover.setStrategy { action ->
                        when (action) {
                            0 -> {
                                this@UserActionDialog.dismiss()
                            }
                            1 -> {
                                (this@UserActionDialog.d as w_2?)?.onClick(userActionCover)
                            }
                            2 -> {
                                (this@UserActionDialog.d as w_2?)?.onClick(userActionCover)
                            }
                        }
                    }
                    // Both arrays need at least four entries, read as left, top, right, bottom.
                    // For example, actionArea [0.1, 0.7, 0.9, 0.9] gives RectF(0.1, 0.7, 0.9,
                    // 0.9). Fewer than four entries throws IndexOutOfBoundsException.
                    userActionCover.setActionLayoutPercent(RectF(detail.actionArea[0], detail.actionArea[1], detail.actionArea[2],
                        detail.actionArea[3]))
                    userActionCover.setCoverLayoutPercent(RectF(detail.coverArea[0], detail.coverArea[1], detail.coverArea[2],
                        detail.coverArea[3]))
                    val request = Glide.with(rootLayout.context)
                        .load(detail.imageUrl)
                        .error(R.drawable.place_holder_cover)
                        .transition(CoverImageOptions.create())
                    request.F(CoverImageTarget(this@UserActionDialog), request)
                }
            }
        }
    }

    /**
     * For type 0, cancel goes through DialogClickListener type 0 (dismiss, then c). Check and
     * cover use types 1 and 2 (d only). Other types set no listeners here; their clicks go through
     * the strategy set in setActionDetail.
     */
    override fun a() {
        when (type) {
            0 -> {
                with(mBinding as DialogActionBinding) {
                    cancelAction.setOnClickListener(DialogClickListener(this@UserActionDialog, 0))
                    checkAction.setOnClickListener(DialogClickListener(this@UserActionDialog, 1))
                    coverImage.setOnClickListener(DialogClickListener(this@UserActionDialog, 2))
                }
            }
            1 -> {
                with(mBinding as DialogActionIconBinding) {
                    cancelIcon.setOnClickListener(DialogClickListener2(this@UserActionDialog, 0))
                    checkAction.setOnClickListener(DialogClickListener2(this@UserActionDialog, 1))
                    coverImage.setOnClickListener(DialogClickListener2(this@UserActionDialog, 2))
                }
            }
            else -> {
            }
        }

    }

}
