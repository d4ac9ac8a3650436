package app.ui.setting.feedback.submit

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import app.binding.FeedbackBinding
import app.view.LoadingDialog
import com.evbetor.app.injection.RepositoryProvider
import com.evbetor.app.ui.booktopic.booktopiclist.ItemChildClickHandler
import com.evbetor.app.ui.booktopic.booktopiclist.ItemClickRouter
import com.evbetor.app.ui.booktopic.booktopiclist.SpacingItemDecoration
import com.evbetor.app.util.AppUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * 意见反馈：a feedback's type (one of use_feed_items), its text and up to [MAX_IMAGES] images,
 * sent by the submit button (SubmitClickListener kind 1, PostFeedTask). The arguments say
 * whether it replies to the feedback feed_id ("reply") and which type is picked first
 * ("feed_type").
 */
class SubmitFeedBackFragment : Fragment() {

    lateinit var binding: FeedbackBinding

    val viewModel by lazy { SubmitFeedBackViewModel(RepositoryProvider.provideUserRepository()) }

    /** The images and the add slot; the same adapter as [imageAdapter]. */
    val adapter = FeedBackImageAdapter()

    lateinit var mLoadingDialog: LoadingDialog

    val disposables = CompositeDisposable()

    /** The feedback type picked, 1-based in the order of use_feed_items. */
    var selectedType = 1

    /** The permission the image picker needs. */
    val permissions: List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf("android.permission.READ_MEDIA_IMAGES")
        else listOf(Manifest.permission.READ_EXTERNAL_STORAGE)

    /** Asks for [permissions]; the answer goes to PermissionAndItemCallbacks. */
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    private lateinit var imagePicker: ActivityResultLauncher<android.content.Intent>

    /** The number of images picked. */
    val imageCount: Int
        get() = adapter.data.count { it is UploadImageItem }

    /** Whether at least one image is picked. */
    val hasImage: Boolean
        get() = imageCount > 0

    fun imageAdapter(): FeedBackImageAdapter = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { selectedType = it.getInt("feed_type", 1) }
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            PermissionAndItemCallbacks(this).onActivityResult(it)
        }
        imagePicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.getParcelableArrayListExtra<com.bilibili.boxing.model.entity.BaseMedia>(com.bilibili.boxing.AbsBoxingActivity.EXTRA_RESULT)
                ?.forEach { addImage(Uri.fromFile(java.io.File(it.path))) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedbackBinding.bind(inflater.inflate(R.layout.feedback, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoadingDialog = LoadingDialog(requireContext())
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding.toolbar.setNavigationOnClickListener(SubmitClickListener(this, 0))
        binding.feedBackSubmit.setOnClickListener(SubmitClickListener(this, 1))

        // A reply goes to a feedback that already has its type, so no type is offered.
        val isReply = arguments?.getBoolean("reply", false) ?: false
        binding.typeGroup.visibility = if (isReply) View.GONE else View.VISIBLE
        bindTypes()

        binding.feedBackInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.feedBackCount.text = (s?.length ?: 0).toString()
            }
        })

        binding.imgGrid.layoutManager = GridLayoutManager(requireContext(), MAX_IMAGES)
        binding.imgGrid.adapter = adapter
        binding.imgGrid.addItemDecoration(SpacingItemDecoration(12))
        binding.imgGrid.addOnItemTouchListener(ItemClickRouter(this, 16))
        binding.imgGrid.addOnItemTouchListener(ItemChildClickHandler(this, 3))
        if (!adapter.data.contains(adapter.addItem)) adapter.addData(adapter.addItem)
        updateImageCount()

        disposables.add(
            viewModel.subject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mLoadingDialog.dismiss()
                    // The server's answer, or the error, is shown; the text stays for another try.
                    AppUtil.showToast(requireContext(), it.message)
                }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.dispose()
    }

    /** One choice per entry of use_feed_items; the picked one is styled by PermissionAndItemCallbacks. */
    private fun bindTypes() {
        val group = binding.typeGridGroup
        val callbacks = PermissionAndItemCallbacks(this)
        group.removeAllViews()
        resources.getStringArray(R.array.use_feed_items).forEachIndexed { index, name ->
            val item = TextView(requireContext()).apply {
                text = name
                gravity = Gravity.CENTER
                val padding = (8 * resources.displayMetrics.density).toInt()
                setPadding(padding, padding, padding, padding)
            }
            group.addView(item, ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            item.setOnClickListener { callbacks.onItemClick(group, it, index) }
        }
        val picked = (selectedType - 1).coerceIn(0, group.childCount - 1)
        if (group.childCount > 0) callbacks.onItemClick(group, group.getChildAt(picked), picked)
    }

    /** Adds the picked image [uri]; the add slot stays last and goes once the list is full. */
    private fun addImage(uri: Uri) {
        val slot = adapter.data.indexOf(adapter.addItem)
        if (slot >= 0) adapter.remove(slot)
        adapter.addData(UploadImageItem(uri))
        if (imageCount < MAX_IMAGES) adapter.addData(adapter.addItem)
        updateImageCount()
    }

    /** Shows how many images are picked, out of [MAX_IMAGES]. */
    fun updateImageCount() {
        binding.imgGridCount.text = "$imageCount/$MAX_IMAGES"
    }

    /** Whether the image permission is granted. */
    fun hasPermissions(): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
    }

    /** The same as [hasPermissions]. */
    fun hasPermission(): Boolean = hasPermissions()

    /** Goes on towards picking an image: the picker when the permission is granted, else the request. */
    fun requestPermission() {
        if (hasPermissions()) pickImage() else permissionLauncher.launch(permissions[0])
    }

    /** Opens the image picker (SubmitBoxingActivity) for as many images as there is room for. */
    fun pickImage() {
        pickerconfig.BoxingManager.instance.config = com.bilibili.boxing.model.config.BoxingConfig().also { it.m = MAX_IMAGES - imageCount }
        imagePicker.launch(android.content.Intent(requireContext(), SubmitBoxingActivity::class.java))
    }

    companion object {
        /** The most images one feedback takes. */
        const val MAX_IMAGES = 4
    }
}
