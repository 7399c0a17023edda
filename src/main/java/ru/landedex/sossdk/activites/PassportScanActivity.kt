/*
 * Runs a camera screen for photographing a passport. It requests the camera permission, binds a
 * back-camera preview and still capture to the activity lifecycle, and passes a captured bitmap or
 * a gallery pick to the presenter. The presenter drives the screen through the view methods init,
 * take, scanFromGallery, exit and exitWithResult. The activity handles the camera, the flash
 * animation and analytics. Whenever the content, title, description or take button changes size,
 * the clip rectangle of the overlay window is recomputed; the resume flag and the picker and
 * presenter state are written to the saved-state bundle.
 */
package ru.landedex.sossdk.activites

import com.briletec.ui.controls.ProgressMode
import android.Manifest
import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.briletec.databinding.observable.setValue
import com.briletec.ui.utils.PermissionState
import com.briletec.ui.utils.SinglePermissionContract
import com.briletec.ui.utils.addOnSizeChangedCallback
import com.briletec.ui.utils.cAttrColor
import com.briletec.ui.utils.cColor
import com.briletec.ui.utils.hasPermission
import com.briletec.ui.utils.launch
import com.briletec.ui.utils.setupEdgeToEdgeAsGeneral
import com.briletec.ui.utils.totalTop
import com.briletec.utils.dp
import com.briletec.utils.launchHere
import com.briletec.utils.launchUI
import moxy.ktx.moxyPresenter
import ru.landedex.sossdk.R
import ru.landedex.sossdk.databinding.SosSdkActivityPassportScanBinding
import ru.landedex.sossdk.events.AnalyticsContext
import ru.landedex.sossdk.events.EventAction
import ru.landedex.sossdk.events.EventCategory
import ru.landedex.sossdk.events.InteractionType
import ru.landedex.sossdk.events.SosSdkAnalytics
import ru.landedex.sossdk.events.SosSdkAnalyticsEvent
import ru.landedex.sossdk.presenters.PassportScanPresenter
import ru.landedex.sossdk.ui.DeniedMessage
import ru.landedex.sossdk.ui.ImagesPicker
import ru.landedex.sossdk.utils.awaitTakePicture
import ru.landedex.sossdk.viewmodels.PassportScanViewModel
import ru.landedex.sossdk.views.PassportScanView
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal class PassportScanActivity : BaseActivity<SosSdkActivityPassportScanBinding>(R.layout.sos_sdk_activity_passport_scan), PassportScanView, AnalyticsContext {

    /**
     * The presenter is built from inState, which pairs with presenter.saveSate in
     * onSaveInstanceState.
     */
    private val presenter by moxyPresenter { PassportScanPresenter(inState) }

    // BaseActivity and PassportScanView both implement these; the activity's own ones apply.
    override fun showProgress(mode: ProgressMode) = super<BaseActivity>.showProgress(mode)
    override fun dismissProgress() = super<BaseActivity>.dismissProgress()

    /**
     * Set when the user opens the settings from the camera-denied message. The next onResume then
     * checks the permission once and either starts the camera or exits.
     */
    private var startCameraOrExitOnResume = false
    private val docPhotoDeniedMsg = DeniedMessage(this, DeniedMessage.Type.CAMERA, DeniedMessage.Target.PASSPORT_PHOTO).apply {
        // Cancelling the dialog leaves the screen, because the screen cannot work without the
        // camera.
        onCanceled = {
            exit()
        }
        onSettingsOpened = {
            startCameraOrExitOnResume = true
        }
    }
    private val storageDeniedMsg = DeniedMessage(this, DeniedMessage.Type.READ_STORAGE)

    /**
     * Handles the permission request made in onCreate: GRANTED binds the camera,
     * SHOW_DENIED_MESSAGE opens the dialog, and every other state exits.
     */
    private val permissionLauncher = registerForActivityResult(SinglePermissionContract(this)) { out ->
        when (out.state) {
            PermissionState.GRANTED -> startCamera()
            PermissionState.SHOW_DENIED_MESSAGE -> docPhotoDeniedMsg.show()
            else -> exit()
        }
    }

    /**
     * Created in onCreate and shut down in onDestroy; each capture in take runs on this single
     * thread.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * When set, it is called with each clip rectangle that differs from the previous one.
     */
    private var updateShaderClipRect: ((RectF) -> Unit)? = null

    /**
     * One capture use case serves every shot; startCamera binds it together with the preview.
     */
    private val imageCapture: ImageCapture = ImageCapture.Builder().build()
    /**
     * Only the first picked Uri is saved and returned; an empty list does nothing, and a storage
     * denial shows its message.
     */
    private val imagePicker = ImagesPicker(this, { storageDeniedMsg.show() }, { uris -> uris.firstOrNull()?.let { presenter.saveTempFileAndExitWithResult(it) } })

    override val screenEvent = SosSdkAnalyticsEvent.Screen("/sos/podkluchenie/skan_pasporta")

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)

        SosSdkAnalytics.callback?.onReceiveScreenEvent(screenEvent)

        window.setupEdgeToEdgeAsGeneral(binding.root, binding.content, binding.content)

        // A saved value overrides the default; on a fresh start the bundle is null and the flag
        // stays false.
        startCameraOrExitOnResume = inState?.getBoolean(KEY_START_CAMERA_OR_EXIT_ON_RESUME) ?: startCameraOrExitOnResume

        docPhotoDeniedMsg.restore()
        storageDeniedMsg.restore()
        imagePicker.restoreFrom(inState)

        // Must exist before take runs and before onDestroy calls shutdown, since the property is
        // lateinit.
        cameraExecutor = Executors.newSingleThreadExecutor()

        presenter.iconPrimaryColor = cAttrColor(R.attr.iconPrimaryColor)
        presenter.backgroundPrimaryColor = cColor(ru.telvolin.design.colors.R.color.background_primary)

        binding.surfaceView.implementationMode = PreviewView.ImplementationMode.PERFORMANCE

        // Runs on every creation, including recreation, so the permission outcome is handled again
        // each time.
        permissionLauncher.launch(Manifest.permission.CAMERA, true)

        binding.windowView.clipRectRoundRadius = 16f.dp
        // Any of these four views can change size and move the frame, so each one triggers a
        // recomputation.
        binding.content.addOnSizeChangedCallback { _, _, _, _ ->
            updateClipRect()
        }
        binding.tvTitle.addOnSizeChangedCallback { _, _, _, _ ->
            updateClipRect()
        }
        binding.tvDescr.addOnSizeChangedCallback { _, _, _, _ ->
            updateClipRect()
        }
        binding.btnTake.addOnSizeChangedCallback { _, _, _, _ ->
            updateClipRect()
        }
    }

    override fun onResume() {
        super.onResume()
        if (startCameraOrExitOnResume) {
            if (hasPermission(this, Manifest.permission.CAMERA)) {
                startCamera()
            } else {
                exit()
            }
            // Cleared after a single check so that later resumes do not start the camera or exit
            // again.
            startCameraOrExitOnResume = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_START_CAMERA_OR_EXIT_ON_RESUME, startCameraOrExitOnResume)
        imagePicker.saveTo(outState)
        presenter.saveSate(outState)
    }

    override fun init(model: PassportScanViewModel) {
        binding.model = model
        binding.executePendingBindings()
    }

    override fun take(withFlash: Boolean) {
        SosSdkAnalytics.callback?.onReceiveEvent(
                screenEvent.asEvent("dobavlenie_sos-tap-sdelat_foto", EventCategory.DobavlenieSos, EventAction.ElementTap, "sdelat_foto", InteractionType.Interactions)
        )

        lifecycleScope.launchHere {
            // White flash over the photo frame fading to transparent
            val startColor = Color.WHITE
            // This is white with zero alpha, so the evaluator fades only the alpha: at fraction
            // 0.5 the foreground is roughly half-transparent white.
            val endColor = 0x00FFFFFF

            val foregroundDrawable = ColorDrawable(startColor)
            binding.photoFrame.foreground = foregroundDrawable
            val argbEvaluator = ArgbEvaluator()
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 500
                addUpdateListener { animator ->
                    val fraction = animator.animatedValue as Float
                    foregroundDrawable.color = argbEvaluator.evaluate(fraction, startColor, endColor) as Int
                }
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    // Removes the overlay once the 500 ms fade ends, so the frame shows no
                    // foreground afterwards.
                    override fun onAnimationEnd(animation: Animator) {
                        binding.photoFrame.foreground = null
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
                start()
            }

            // Set before every shot so that each capture uses the flash choice passed in by the
            // presenter.
            imageCapture.flashMode = if (withFlash) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF

            // Progress is switched off on both paths below, whether the capture fails or succeeds.
            binding.model?.hasProgress?.setValue(true)

            // A null bitmap ends the coroutine without showing a confirmation, and progress is
            // cleared first.
            val bitmap = imageCapture.awaitTakePicture(cameraExecutor) ?: run {
                binding.model?.hasProgress?.setValue(false)
                return@launchHere
            }
            presenter.showConfirmation(bitmap)

            binding.model?.hasProgress?.setValue(false)
        }
    }

    override fun scanFromGallery() {
        imagePicker.start(false)
    }

    override fun sendAnalyticsEventScan() {
        SosSdkAnalytics.callback?.onReceiveEvent(
                screenEvent.asEvent("dobavlenie_sos-tap-skanirovat", EventCategory.DobavlenieSos, EventAction.ButtonTap, "skanirovat", InteractionType.Interactions)
        )
    }

    override fun sendAnalyticsEventRetake() {
        SosSdkAnalytics.callback?.onReceiveEvent(
                screenEvent.asEvent("dobavlenie_sos-tap-peresnyat", EventCategory.DobavlenieSos, EventAction.ElementTap, "peresnyat", InteractionType.Interactions)
        )
    }

    override fun exit() {
        // Leaves through the back dispatcher, so it behaves the same as a back press.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun exitWithResult(scan: Uri) {
        // The result is set before the back press, so the caller receives RESULT_OK with the scan
        // Uri.
        setResult(Activity.RESULT_OK, PassportScanOut(scan).toIntent())
        lifecycleScope.launchUI { onBackPressedDispatcher.onBackPressed() }
    }

    /**
     * Insets the frame 32 dp from each side of the coordinator. Its top sits 40 dp under the
     * description and its bottom 52 dp above the take button. For example, at density 1 with width
     * 360, the description at top 100 with height 50, and the button at top 600, the frame is
     * RectF(32, 190, 328, 548).
     */
    private fun updateClipRect() {
        val left = 32f.dp
        val top = binding.tvDescr.totalTop() + binding.tvDescr.height + 40f.dp
        val right = binding.coordinator.width - 32f.dp
        val bottom = binding.btnTake.totalTop() - 52f.dp
        val clipRect = RectF(left, top, right, bottom)
        // Equal rectangles are skipped, so the frequent size callbacks do not reassign the window
        // or call the hook without a change.
        if (binding.windowView.clipRect != clipRect) {
            binding.windowView.clipRect = clipRect
            updateShaderClipRect?.invoke(clipRect)
        }
    }

    private fun startCamera() = lifecycleScope.launchHere {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this@PassportScanActivity)
        // The provider is resolved asynchronously, and the binding runs on the main executor once
        // it is ready.
        cameraProviderFuture.addListener({
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                    .build()
                    .also {
                        it.setSurfaceProvider(binding.surfaceView.surfaceProvider)
                    }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Clears earlier bindings first, because startCamera can run more than once (from
                // the permission result and from onResume).
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(this@PassportScanActivity, cameraSelector, preview, imageCapture)
            } catch (exc: Exception) {
                exc.printStackTrace()
            }

        }, ContextCompat.getMainExecutor(this@PassportScanActivity))
    }

    companion object {
        /**
         * Bundle key for startCameraOrExitOnResume; it is written in onSaveInstanceState and read
         * in onCreate.
         */
        private const val KEY_START_CAMERA_OR_EXIT_ON_RESUME = "KEY_START_CAMERA_OR_EXIT_ON_RESUME"
    }
}
