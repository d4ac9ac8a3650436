/*
 * Gathers the feedback text, the type, the OS version and the chosen images from the fragment. It
 * compresses each image to JPEG bytes and posts everything through the view model's repository.
 * SubmitClickListener runs it as a Completable action on the io scheduler. The post's subscription
 * is held by the view model, and PostFeedSubscriber pushes a successful result into the view
 * model's subject.
 */
package app.ui.setting.feedback.submit

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import app.ui.readlog.ReadLogTaskHandler
import app.ui.readlog.onErrorReturn
import io.reactivex.functions.Action
import java.io.ByteArrayOutputStream

class PostFeedTask(private val fragment: SubmitFeedBackFragment) : Action {
    override fun run() {
        val viewModel = fragment.viewModel
        val payload = fragment.binding.feedBackInput.text.toString().trim()
        val contactWay = if (fragment.hasImage) fragment.imageCount else 0
        val type = fragment.selectedType
        val systemVersion = Build.VERSION.RELEASE
        val images = fragment.imageAdapter().data
        val uploadImageItemList = ArrayList<UploadImageItem>()

        // Only UploadImageItem entries are uploaded; any other adapter data is skipped.
        for (obj in images) {
            if (obj is UploadImageItem) {
                uploadImageItemList.add(obj)
            }
        }

        val imageList = ArrayList<ByteArray>(uploadImageItemList.size)

        for (uploadImageItem in uploadImageItemList) {
            // The bitmap is null if openInputStream returns null or if decodeStream cannot decode
            // the data.
            val bitmap = fragment.requireContext().contentResolver.openInputStream(uploadImageItem.uri)
                ?.use { BitmapFactory.decodeStream(it) }
            val byteArray: ByteArray
            if (bitmap != null) {
                val outputStream = ByteArrayOutputStream()
                var quality = 90
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)

                // Lower the JPEG quality step by step until the image is at most 50 KB
                while (true) {
                    // Sizes use integer division in KB, so 51,199 bytes counts as 50 and ends the
                    // loop.
                    val size = outputStream.toByteArray().size / 1024
                    if (size <= 50) {
                        break
                    }
                    outputStream.reset()
                    quality -= 10
                    // Quality falls 90, 80 and so on down to 20. The step to 10 compresses once
                    // more and then stops, even if the result is still above 50 KB.
                    if (quality <= 10) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                        break
                    }
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
                }

                byteArray = outputStream.toByteArray()
            } else {
                // An unreadable image still adds an empty array, so imageList keeps one entry per
                // UploadImageItem.
                byteArray = ByteArray(0)
            }

            imageList.add(byteArray)
        }

        viewModel.addDisposable(
            viewModel.repository.postFeed(payload, contactWay, type, systemVersion, imageList)
                .onErrorReturn(ReadLogTaskHandler(10))
                .doOnSuccess(CallbackAdapter(5, PostFeedSubscriber(viewModel)))
                .subscribe()
        )
    }
}
