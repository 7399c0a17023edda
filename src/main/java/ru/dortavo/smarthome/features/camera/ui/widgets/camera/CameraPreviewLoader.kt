/*
 * Loads camera preview images into ImageViews. For cameras that CameraType.isZentarixCamera
 * accepts, a live preview body is fetched on dataScope and then handed to the image loader on the
 * main thread. Other cameras use their stored preview directly. A fetch is tracked per target
 * view, so a new request for the same view cancels the older one. The private loader drops that
 * entry once the image loader reports success or failure.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.core.utils.lang.onMain
import ru.dortavo.smarthome.features.camera.data.remote.zentarix.ZentarixDataSource
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.image.Image
import ru.dortavo.smarthome.features.camera.domain.image.ResponseBodyImage
import timber.log.Timber

class CameraPreviewLoader @Inject constructor(
    private val imageLoader: ImageLoader,
    private val zentarixDataSource: ZentarixDataSource,
    private val dataScope: CoroutineScope,
) {

    // Running preview jobs keyed by the target view's hash code
    private val jobMap by lazy {
        HashMap<Int, Job>()
    }

    fun load(
        camera: CameraWithSettings,
        target: ImageView,
        needPlaceholder: Boolean,
        needCrossFade: Boolean = true,
        onLoadFinished: () -> Unit,
    ) {
        // For example, an online camera that is updating firmware is still shown blurred.
        val needBlur = camera.isOnline.not() || camera.isFirmwareUpdating
        // Cancel first so a slower, older fetch for a reused view cannot overwrite the newer
        // preview.
        jobMap[target.hashCode()]?.cancel()
        if (CameraType.isZentarixCamera(camera.type)) {
            // On failure the view is still loaded with a null preview, so it goes through the
            // image loader and its callbacks, and onLoadFinished can run.
            jobMap[target.hashCode()] = dataScope.launchSuspendCatching(
                onFailure = {
                    Timber.e(it)
                    onMain { load(null, needBlur, target, needPlaceholder, onLoadFinished, needCrossFade) }
                }
            ) {
                val bodyImage =
                    ResponseBodyImage(
                        zentarixDataSource.getLivePreview(camera.externalCameraId.orEmpty())
                    )
                // The result is applied on the main thread because the ImageView and image loader
                // target are UI objects.
                onMain { load(bodyImage, needBlur, target, needPlaceholder, onLoadFinished, needCrossFade) }
            }
        } else {
            // No job is stored here; any earlier fetch for this view was cancelled above, and its
            // map entry is cleared by the callbacks below.
            load(
                preview = camera.preview,
                needBlur = needBlur,
                target = target,
                needPlaceholder = needPlaceholder,
                onLoadFinished = onLoadFinished,
                needCrossFade = needCrossFade
            )
        }
    }

    /**
     * Cancelling and removing the entry keeps a pending live fetch from later replacing this
     * static resource.
     */
    fun load(target: ImageView, @DrawableRes imageRes: Int) {
        jobMap[target.hashCode()]?.cancel()
        jobMap.remove(target.hashCode())
        target.setImageResource(imageRes)
    }

    /**
     * The same round drawable serves as placeholder and error image; this path never touches
     * jobMap.
     */
    fun loadCircle(image: Image, target: ImageView) {
        imageLoader.with(target)
            .load(image)
            .placeholder(
                ContextCompat.getDrawable(
                    target.context,
                    R.drawable.ic_notifications_no_preview_round
                )
            )
            .error(R.drawable.ic_notifications_no_preview_round)
            .circleCrop()
            .into(target)
    }

    /**
     * placeholder and withCrossFade results are discarded inside apply, which relies on the
     * builder mutating itself; blur goes through let so its returned builder is kept.
     */
    @SuppressLint("CheckResult")
    private fun load(
        preview: Image?,
        needBlur: Boolean,
        target: ImageView,
        needPlaceholder: Boolean,
        onLoadFinished: () -> Unit,
        needCrossFade: Boolean,
    ) {
        imageLoader.with(target)
            .load(preview)
            .let { if (needBlur) it.blur() else it }
            .apply { if (needPlaceholder) placeholder(R.color.background_primary) }
            .apply { if (needCrossFade) withCrossFade() }
            .setCallbacks(
                onResourceReady = {
                    jobMap.remove(target.hashCode())
                    onLoadFinished()
                },
                onLoadFailed = {
                    jobMap.remove(target.hashCode())
                    onLoadFinished()
                },
            )
            .into(target)
    }
}
