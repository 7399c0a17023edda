/*
 * A full-screen landscape editor where the user paints a detection-area grid over a live camera
 * stream and saves it through the view model. Everything is driven by view model flows collected
 * on start: the camera token starts the player, and the state flow switches between loading,
 * online and offline rendering, pushes new grid data into the paint view and applies the eraser
 * and help modes. All three dialogs report through one child-fragment result key, so each
 * re-registers its own listener and onDismissDialog removes it. Leaving the screen runs goBack,
 * which restores portrait orientation and system bars before navigating.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.CloudSDK
import java.util.ArrayList
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.IconButtonType
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.player.configureVideoPlayerSDK
import ru.dortavo.smarthome.core.utils.android.player.getCloudPlayerConfigs
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraSettingsAreaDetectionBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.ui.screens.camerasettings.areadetection.dialog.DetectionAreaDialog

class CameraSettingsAreaDetectionFragment :
    BaseFragment<CameraSettingsAreaDetectionViewModel>(
        CameraSettingsAreaDetectionViewModel::class,
        R.layout.fragment_camera_settings_area_detection,
    ),
    OnBackPressedHandler {

    private val binding by viewBinding(FragmentCameraSettingsAreaDetectionBinding::class.java)

    /**
     * Lazy, so it is built on first use after the view exists; it binds the activity window to
     * this fragment's root view.
     */
    private val insetsController by lazy {
        WindowInsetsControllerCompat(requireActivity().window, binding.root)
    }

    /**
     * Built lazily on the first camera token, after binding.playerView exists; every player event
     * is handed straight to the view model.
     */
    private val cloudPlayerSdk by lazy {
        CloudPlayerSDK(binding.playerView, getCloudPlayerConfigs()) { event, _ ->
            viewModel.handlePlayerEvent(event!!)
        }
    }

    /**
     * The grid last pushed into the paint view, kept so that state emissions which only change
     * eraser or help mode do not overwrite strokes the user has not saved.
     */
    private var renderedData: ArrayList<ArrayList<Int>>? = null

    /**
     * Remembers the previous player state so a run of OFFLINE emissions opens the error dialog
     * once instead of once per emission.
     */
    private var lastPlayerState: PlayerState? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set here, before the lazy player is ever created in onViewCreated's token collection.
        CloudSDK.setContext(context)
    }

    override fun injectDependencies() {
        CameraComponentHolder.screenComponent.inject(this)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyLandscapeOrientation()
        hideBarsBySwipe()

        binding.btnInfo.setOnSingleClickListener { viewModel.showHelp() }

        binding.btnHelpClose.setOnSingleClickListener { viewModel.hideHelp() }

        binding.btnInvert.setOnSingleClickListener { binding.blockPaint.invertAll() }

        binding.btnBack.setOnSingleClickListener { onBackPressed() }

        binding.btnClear.setOnSingleClickListener { clearAll() }

        binding.btnEraser.setOnSingleClickListener { viewModel.toggleEraser() }

        binding.btnSave.setOnSingleClickListener {
            viewModel.save(binding.blockPaint.getData())
        }

        binding.btnHelpClose.type = IconButtonType.BLUR
        binding.btnBack.type = IconButtonType.BLUR
        binding.btnInfo.type = IconButtonType.BLUR
        binding.btnInvert.type = IconButtonType.BLUR
        binding.btnEraser.type = IconButtonType.BLUR
        binding.btnClear.type = IconButtonType.BLUR
        binding.btnSave.typeState = ButtonTypeState.BLUR

        collectOnStart(viewModel.goBackEvent) { goBack() }

        collectOnStart(viewModel.cameraToken, action = ::preparePlayer)

        // Reset for each new view, so the first state emission always fills the fresh paint view
        // even if its data equals what an earlier view showed.
        renderedData = null

        collectOnStart(viewModel.state) {
            when (it.playerState) {
                PlayerState.LOADING -> renderLoading()
                PlayerState.ONLINE -> renderOnline()
                // For example LOADING then OFFLINE shows the dialog, a second OFFLINE does not,
                // and OFFLINE, ONLINE, OFFLINE shows it again.
                PlayerState.OFFLINE -> if (lastPlayerState != PlayerState.OFFLINE) showError()
            }
            lastPlayerState = it.playerState
            // ArrayList equality compares contents, so an equal but new list does not reset the
            // canvas.
            if (it.data != renderedData) {
                renderedData = it.data
                renderEditMode(it.data)
            }
            // Runs after renderEditMode, which forces eraser off, so the state's eraser flag is
            // reapplied on the same emission.
            renderEraserMode(it.eraserMode)
            renderHelpMode(it.helpMode)
        }

        collectOnStart(viewModel.errors) { showError() }

        collectOnStart(viewModel.isNeedShowHelp) { needShowHelp ->
            if (needShowHelp) {
                // The help overlay opens by itself, and the view model is then told to disable
                // this automatic showing.
                viewModel.showHelp()
                viewModel.disableShowAreaDetectionHelp()
            }
        }
    }

    /**
     * Always consumes the back press; with unsaved strokes the user must confirm in the exit
     * dialog before goBack runs.
     */
    override fun onBackPressed(): Boolean {
        if (binding.blockPaint.hasChanged) {
            showExitDialog()
        } else {
            goBack()
        }
        return true
    }

    /**
     * FLAG_LAYOUT_NO_LIMITS lets the layout extend under the bars, and with transient behaviour a
     * swipe shows them only briefly over the content.
     */
    private fun hideBarsBySwipe() {
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        )
        insetsController.hide(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars(),
        )
        insetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Reverses hideBarsBySwipe so bars stay visible after a swipe.
     */
    private fun showBars() {
        insetsController.show(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars(),
        )
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE
    }

    private fun applyLandscapeOrientation() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Also clears the no-limits flag set by hideBarsBySwipe, because the window is shared with the
     * screens shown after this one.
     */
    private fun applyPortraitOrientation() {
        showBars()
        requireActivity().apply {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun goBack() {
        applyPortraitOrientation()
        // Hides the editor before navigating so it is not drawn while the orientation changes
        // back.
        binding.root.hide()
        viewModel.goBack()
    }

    /**
     * Eraser is switched off whenever new data arrives, so a loaded grid never starts in erase
     * mode.
     */
    private fun renderEditMode(data: ArrayList<ArrayList<Int>>) {
        binding.blockPaint.eraserMode = false
        binding.blockPaint.setData(data)
    }

    private fun renderEraserMode(eraserMode: Boolean) {
        if (eraserMode) {
            binding.btnEraser.type = IconButtonType.PRIMARY_ALTERNATIVE
            // The active colour is only set here; switching back to BLUR relies on the type to
            // change the look.
            binding.btnEraser.iconButtonColor = binding.context.getColor(R.color.active_button_color)
        } else {
            binding.btnEraser.type = IconButtonType.BLUR
        }
        binding.blockPaint.eraserMode = eraserMode
    }

    private fun renderHelpMode(helpMode: Boolean) {
        if (helpMode) {
            binding.groupHelpMode.show()
            binding.groupEditMode.hide()
            binding.blockPaint.hide()
            // Help covers the editor, so the loading indicator is hidden too; it stays hidden
            // until a later LOADING state shows it again.
            hideLoading()
        } else {
            binding.groupHelpMode.hide()
            binding.groupEditMode.show()
            binding.blockPaint.show()
        }
    }

    private fun renderOnline() {
        binding.ivPreview.hide()
        hideLoading()
    }

    private fun renderLoading() {
        binding.tvProgress.show()
        binding.progress.show()
    }

    private fun hideLoading() {
        binding.tvProgress.hide()
        binding.progress.hide()
    }

    private fun preparePlayer(cameraToken: String) {
        // Each token emission reconfigures and plays the same lazily created player rather than
        // making a new one.
        cloudPlayerSdk.configureVideoPlayerSDK(cameraToken).play()
    }

    private fun clearAll() {
        val title = getString(R.string.camera_settings_clear_all)
        val message = getString(R.string.camera_settings_dialog_clear_all_message)
        val primaryButtonTextMessage = getString(R.string.camera_settings_clear_action)
        val secondaryButtonTextMessage = getString(R.string.camera_settings_cancel_action)

        val args = DetectionAreaDialog.Args(
            title,
            message,
            null,
            primaryButtonTextMessage,
            secondaryButtonTextMessage,
        )
        // Primary clears the grid, secondary cancels; the listener below is registered after show
        // and replaces any earlier one under the same key.
        DetectionAreaDialog.create(args)
            .show(childFragmentManager, "DetectionAreaDialog")

        childFragmentManager.setFragmentResultListener("DETECTION_AREA_DIALOG_KEY", viewLifecycleOwner) { _, result ->
            when (result.getString("data")) {
                "PRIMARY_BUTTON_KEY" -> binding.blockPaint.clearAll()
                "DISMISS_KEY" -> onDismissDialog()
            }
        }
    }

    private fun showError() {
        val title = getString(R.string.something_went_wrong_title)
        val message = getString(R.string.something_went_wrong_description)
        val imageRes = R.drawable.ic_default_error
        val secondaryButtonTextMessage = getString(R.string.close)

        // No primary button, so its only action, close, leaves the screen through the secondary
        // key.
        val args = DetectionAreaDialog.Args(
            title,
            message,
            imageRes,
            null,
            secondaryButtonTextMessage,
        )
        DetectionAreaDialog.create(args)
            .show(childFragmentManager, "DetectionAreaDialog")

        childFragmentManager.setFragmentResultListener("DETECTION_AREA_DIALOG_KEY", viewLifecycleOwner) { _, result ->
            when (result.getString("data")) {
                "SECONDARY_BUTTON_KEY" -> {
                    onDismissDialog()
                    goBack()
                }
                "DISMISS_KEY" -> onDismissDialog()
            }
        }
    }

    private fun showExitDialog() {
        val title = getString(R.string.camera_settings_exit_action)
        val message = getString(R.string.camera_settings_dialog_exit_without_save)
        // Here the roles are swapped compared with the clear dialog: primary cancels and secondary
        // exits, discarding the unsaved strokes.
        val primaryButtonTextMessage = getString(R.string.camera_settings_cancel_action)
        val secondaryButtonTextMessage = getString(R.string.camera_settings_exit_action)

        val args = DetectionAreaDialog.Args(
            title,
            message,
            null,
            primaryButtonTextMessage,
            secondaryButtonTextMessage,
        )

        DetectionAreaDialog.create(args)
            .show(childFragmentManager, "DetectionAreaDialog")

        childFragmentManager.setFragmentResultListener("DETECTION_AREA_DIALOG_KEY", viewLifecycleOwner) { _, result ->
            when (result.getString("data")) {
                "SECONDARY_BUTTON_KEY" -> {
                    onDismissDialog()
                    goBack()
                }
                "DISMISS_KEY" -> onDismissDialog()
            }
        }
    }

    /**
     * Hides the bars again after the dialog and removes the shared listener so a stale handler
     * cannot act on the next dialog's result.
     */
    private fun onDismissDialog() {
        hideBarsBySwipe()
        childFragmentManager.clearFragmentResultListener("DETECTION_AREA_DIALOG_KEY")
    }
}
