/*
 * Shows the signed-in user's profile and lets them change it: avatar, nickname, email binding,
 * password reset and linked accounts. A view model is started in onAttach, and its subjects are
 * subscribed to in onViewCreated; each emission is then drawn on the main thread, mostly by
 * setUpUser. Changing the avatar runs as a chain: a permission check, then the gallery picker
 * (request 1), then a square crop (request 2), then handing the cropped file to the view model for
 * upload. All view subscriptions are held in one CompositeDisposable, which is cleared when the
 * view is destroyed.
 */
package dmw.xsdq.app.ui.accountcenter.userinfo

import app.analytics.AppEventHelper
import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.z0_2
import com.bumptech.glide.Glide
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.util.AppUtil
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.yalantis.ucrop.UCrop
import app.binding.UserInfoBinding
import app.R
import app.ui.account.bind.BindActivity
import app.ui.account.email.EmailBindActivity
import app.ui.accountcenter.nickname.NickNameActivity
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.model.UserInfo
import schedulers.AppSchedulers
import views.viewClicks
import java.io.File

class UserInfoFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! here relies on
     * being called inside that window.
     */
    var binding: UserInfoBinding? = null
    /**
     * Assigned only by setUpUser, so it stays uninitialized until the first user info arrives; the
     * mobile-row click handler checks isInitialized before reading it.
     */
    private lateinit var mUser: UserInfo
    /**
     * Assigned only when a cropped avatar comes back in onActivityResult, so reading it earlier
     * throws.
     */
    lateinit var mUploadDialog: ProgressDialog
    /**
     * Indexed directly by the lastLoginType of the first history user, so that value must lie in
     * 0..6. Index 0 maps to a transparent drawable, so type 0 shows no logo.
     */
    private val accountTypeIcons =
        arrayOf(
            android.R.drawable.screen_background_light_transparent,
            R.drawable.ic_logo_twitter,
            R.drawable.ic_logo_line,
            R.drawable.ic_logo_google,
            R.drawable.ic_logo_facebook,
            R.drawable.ic_logo_wechat,
            R.drawable.ic_logo_email,
        )
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions if the view is created again.
     */
    private val disposables = CompositeDisposable()
    private val mViewModel by lazy {
        UserInfoViewModel(RepositoryProvider.provideUserRepository())
    }
    /** The view model, under the name the result handler reads it by. */
    val viewModel: UserInfoViewModel
        get() = mViewModel
    /**
     * Holds the read permissions still needed. API 33 and above (SDK_INT > 32) need
     * READ_MEDIA_IMAGES, and older versions need READ_EXTERNAL_STORAGE, so the list always starts
     * with exactly one entry.
     */
    private val pendingPermissions =
        arrayListOf(
            if (Build.VERSION.SDK_INT > 32) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            },
        )
    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is started. Its result is passed to UserInfoResultHandler with code 2.
     */
    private val imagePickerLauncher =
        registerForActivityResult(z0_2(2), UserInfoResultHandler(this, 2))

    // Runs the action for a signed-in user, otherwise opens the login screen.
    private fun checkLogin(action: () -> Unit) {
        if (mViewModel.isLoggedIn) {
            action()
        } else {
            com.facebook.appevents.g.F(requireContext())
        }
    }

    /**
     * Drops every pending permission that is now granted and returns true when none are left.
     * Example: on API 33, once READ_MEDIA_IMAGES is granted the list becomes empty; since the list
     * is never refilled, later calls return true straight away.
     */
    fun removeGrantedPermissions(): Boolean {
        val grantedPermissions =
            pendingPermissions
                .filter { permission ->
                    ContextCompat.checkSelfPermission(requireContext(), permission) ==
                        PackageManager.PERMISSION_GRANTED
                }
        pendingPermissions.removeAll(grantedPermissions)
        return pendingPermissions.isEmpty()
    }

    /** Opens the gallery picker; called once the read permission is granted. */
    fun openImagePicker() {
        launchImagePicker()
    }

    /**
     * The request code 1 is what onActivityResult matches to route the picked image into
     * cropAvatar.
     */
    private fun launchImagePicker() {
        startActivityForResult(
            Intent(if (Build.VERSION.SDK_INT > 32) MediaStore.ACTION_PICK_IMAGES else Intent.ACTION_PICK).apply {
                setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            },
            1,
        )
    }

    /**
     * Crops the image at file path s to a square and writes the result as a new JPEG under the
     * cache directory's "boxing" folder. The crop result comes back with request code 2.
     */
    private fun cropAvatar(s: String) {
        val cacheDir = requireContext().applicationContext.cacheDir
        var boxingDirectory: String? = null
        // boxingDirectory stays null if there is no cache dir or creating the folder throws, and
        // the storage-error toast below handles both cases.
        if (cacheDir != null) {
            val path = cacheDir.absolutePath + "/boxing"
            try {
                if (!TextUtils.isEmpty(path)) {
                    val file = File(path)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                }
                boxingDirectory = path
            } catch (e: Exception) {
                // Leaves the directory unset, which reports a storage error below.
            }
        }
        if (boxingDirectory.isNullOrEmpty()) {
            AppUtil.showToast(context, getString(R.string.error_reading_storage_device))
            return
        }

        // Names the output after the current time in milliseconds (e.g. <millis>.jpg), so each
        // crop writes a fresh file instead of overwriting an earlier one.
        val uri =
            Uri
                .Builder()
                .scheme("file")
                .appendPath(boxingDirectory)
                .appendPath(String.format("%s.jpg", System.currentTimeMillis()))
                .build()
        val sourceUri = Uri.Builder().scheme("file").appendPath(s).build()
        UCrop
            .of(sourceUri, uri)
            .withOptions(
                UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    setCompressionQuality(100)
                    setFreeStyleCropEnabled(false)
                    withAspectRatio(1f, 1f)
                    withMaxResultSize(200, 200)
                    setToolbarTitle(getString(R.string.crop_avatar_page_title))
                    setHideBottomControls(true)
                },
            ).getIntent(requireContext())
            .apply { setClass(requireContext(), ImageUCopActivity::class.java) }
            .run { startActivityForResult(this, 2) }
    }

    /**
     * Fills the views from p0 and stores it as mUser for the click handlers. An empty nickname is
     * shown as a fixed placeholder text, and vipLevel 0 counts as normal while any other value
     * counts as VIP.
     */
    private fun setUpUser(p0: UserInfo) {
        this.mUser = p0
        Glide
            .with(this)
            .load(p0.avatar)
            .apply(
                com.google.common.base.l_2
                    .g(R.drawable.img_user)
                    .g(R.drawable.img_user)
                    .h()
                    .f(),
            ).into(binding!!.userInfoAvatar)
        binding!!.userInfoNickName.setText(
            if (p0
                    .nick
                    .isEmpty()
            ) {
                "书友"
            } else {
                p0.nick
            },
        )
        binding!!.userId.setText(p0.userId.toString())
        if (p0.vipLevel == 0) {
            binding!!.expireTime.setText(getString(R.string.user_level_normal))
        } else {
            binding!!.expireTime.setText(getString(R.string.user_level_vip))
        }
        // When no mobile number is bound, the row shows "not bound" with an arrow and stays
        // enabled; once a number is bound, the arrow is hidden and the row is disabled.
        if (p0
                .mobile
                .isEmpty()
        ) {
            binding!!.mobile.setText(getString(R.string.user_info_no_bind))
            binding!!.mobileArrow.visibility = View.VISIBLE
        } else {
            // Masks the middle four digits of the first 11-digit run, e.g. 13812345678 becomes
            // 138****5678; a number without 11 consecutive digits is shown unchanged.
            val mobile =
                p0
                    .mobile
                    .replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")
            binding!!.mobile.setText(mobile)
            binding!!.mobileArrow.visibility = View.GONE
        }
        binding!!.mobile.isEnabled =
            p0
                .mobile
                .isEmpty()
        // Uses the same test as the mobile-row click handler, so the reset-password row is visible
        // exactly when that handler opens the change-email flow.
        if (mUser.emailVerify &&
            mUser.email.isNotEmpty()
        ) {
            binding!!.emailState.text = androidx.credentials.v_2.d(mUser.email)
            binding!!.userInfoResetEmailPassGroup.visibility = View.VISIBLE
        } else {
            binding!!.emailState.text = getString(R.string.user_info_to_bind)
            binding!!.userInfoResetEmailPassGroup.visibility = View.GONE
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // UCrop.RESULT_ERROR is checked for any request code, while RESULT_OK is split by request
        // code; any other result code, such as a cancel, does nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // 1: image picked from the gallery, 2: cropped avatar
                when (requestCode) {
                    1 -> {
                        try {
                            // Picked content URIs are turned into a file path first because
                            // cropAvatar builds its source as a file URI; an empty path skips the
                            // crop silently.
                            val picturePath = AppUtil.getPathFromUri(requireContext(), data?.data)
                            if (!TextUtils.isEmpty(picturePath)) {
                                cropAvatar(picturePath!!)
                            }
                        } catch (ex: Exception) {
                            AppUtil.showToast(context, getString(R.string.user_info_page_text_avatar_error))
                        }
                    }

                    2 -> {
                        if (data != null) {
                            val resultUri = UCrop.getOutput(data)
                            if (resultUri != null) {
                                val path = resultUri.path
                                if (path != null) {
                                    // Pushing the cropped file into loadingSubject is what hands
                                    // it to the view model; the cancellable progress dialog is
                                    // shown right after.
                                    mViewModel.loadingSubject.onNext(File(path))
                                    mUploadDialog =
                                        ProgressDialog
                                            .show(
                                                context,
                                                getString(R.string.hint_text),
                                                getString(R.string.user_info_page_uploading),
                                            )
                                            .apply { setCancelable(true) }
                                }
                            }
                        }
                    }
                }
            }

            UCrop.RESULT_ERROR -> {
                AppUtil.showToast(context, getString(R.string.user_info_page_text_avatar_error))
            }
        }
    }

    /**
     * Starts the user-info, avatar and history-user requests as soon as the fragment attaches;
     * their results are only drawn once onViewCreated subscribes to the subjects.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mViewModel.requestUserInfo()
        mViewModel.bindAvatar()
        mViewModel.observerHistoryUser()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = UserInfoBinding.bind(inflater.inflate(R.layout.user_info_frag, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared before binding is set to null, so no click or subject callback can run binding!!
        // on a destroyed view.
        disposables.clear()
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the requests started in onAttach, ending the view model's work for the rest
        // of this fragment's life.
        mViewModel.dispose()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        disposables.add(
            binding!!.userInfoChangeUser.viewClicks().subscribe({
                // Both the signed-in branch and checkLogin's fallback make the same call.
                checkLogin {
                    com.facebook.appevents.g.F(requireContext())
                }
            }),
        )
        disposables.add(
            binding!!
                .userInfoAvatar
                .run { viewClicks().filter { true } }
                .subscribe({
                    // If all permissions are granted, the picker opens at once; otherwise only the
                    // first pending permission is requested, and its result goes to the launcher's
                    // handler.
                    if (removeGrantedPermissions()) {
                        launchImagePicker()
                    } else {
                        imagePickerLauncher.launch(pendingPermissions.toTypedArray()[0])
                    }
                }),
        )
        disposables.add(
            binding!!.userInfoNickName.viewClicks().subscribe({
                checkLogin {
                    val ctx = requireContext()
                    ctx.startActivity(Intent(ctx, NickNameActivity::class.java))
                }
            }),
        )
        disposables.add(
            binding!!
                .userIdGroup
                .run { viewClicks() }
                .subscribe({
                    val clipboardManager =
                        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the displayed ID text rather than mUser, so it works even before user
                    // info has loaded, copying whatever the view holds.
                    val clipData = ClipData.newPlainText("user-id", binding!!.userId.text.toString())
                    clipboardManager.setPrimaryClip(clipData)
                    AppUtil.showToast(requireContext(), getString(R.string.message_text_cliped))
                }),
        )
        disposables.add(
            binding!!
                .userInfoMobileGroup
                .run { viewClicks() }
                .subscribe({
                    // Ignores taps until setUpUser has stored a user, since the branch below reads
                    // mUser.
                    if (!::mUser.isInitialized) return@subscribe
                    AppEventHelper.mFbLogger.logEventByName("click_profile_bind_email")
                    AppEventHelper.mAnalytics.logger.logEvent(null, "click_profile_bind_email")
                    // A verified, non-empty email opens EmailBindActivity in change_email mode,
                    // and anything else opens it in bind_email mode.
                    if (mUser.emailVerify &&
                        mUser.email.isNotEmpty()
                    ) {
                        val ctx = requireContext()
                        val intent = Intent(ctx, EmailBindActivity::class.java)
                        intent.putExtra("TYPE", "change_email")
                        ctx.startActivity(intent)
                    } else {
                        val ctx = requireContext()
                        val intent = Intent(ctx, EmailBindActivity::class.java)
                        intent.putExtra("TYPE", "bind_email")
                        ctx.startActivity(intent)
                    }
                }),
        )
        // This row is only visible when the email is verified (see setUpUser), so change_pass mode
        // is only reached from that state.
        disposables.add(
            binding!!
                .userInfoResetEmailPassGroup
                .run { viewClicks() }
                .subscribe({
                    AppEventHelper.mFbLogger.logEventByName("click_profile_restore_pwd")
                    AppEventHelper.mAnalytics.logger.logEvent(null, "click_profile_restore_pwd")
                    val ctx = requireContext()
                    val intent = Intent(ctx, EmailBindActivity::class.java)
                    intent.putExtra("TYPE", "change_pass")
                    ctx.startActivity(intent)
                }),
        )
        disposables.add(
            binding!!
                .userBindOtherPassGroup
                .run { viewClicks() }
                .subscribe({
                    checkLogin {
                        AppEventHelper.mFbLogger.logEventByName("click_profile_bind_other_sns")
                        AppEventHelper.mAnalytics.logger.logEvent(null, "click_profile_bind_other_sns")
                        val ctx = requireContext()
                        ctx.startActivity(Intent(ctx, BindActivity::class.java))
                    }
                }),
        )
        // Each upload emission is passed to handler 0 in doOnNext and then to handler 1 in
        // subscribe, in that order, on the main thread.
        disposables.add(
            mViewModel.avatarUploadSubject
                .hide()
                .observeOn(AppSchedulers.mainThread())
                .doOnNext(UserInfoResultHandler(this, 0))
                .subscribe(UserInfoResultHandler(this, 1)),
        )
        disposables.add(
            mViewModel.userInfoSubject
                .hide()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(this::setUpUser),
        )
        disposables.add(
            mViewModel.historyUserSubject
                .hide()
                .observeOn(AppSchedulers.mainThread())
                .doOnNext {
                    // Reads element 0, so an empty history list would throw here; the icon is
                    // picked through accountTypeIcons.
                    binding!!.curLoginImage.setImageResource(accountTypeIcons[it[0].lastLoginType])
                }
                .subscribe(),
        )
        disposables.add(mViewModel.errorSubject.hide().observeOn(AppSchedulers.mainThread()).subscribe { msg: String ->
            AppUtil.showToast(context, msg)
        })
        // The track-helper calls in this and the lifecycle overrides below report view creation,
        // visibility, pause and resume to the analytics library, each after the super call.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
