/*
 * Base screen that shows a camera-connection QR code, where subclasses supply the toolbar title
 * and recycler setup. On view creation it raises screen brightness, configures the toolbar and
 * recycler, requests a sync, and renders each emitted qrState through updateView. The view model
 * tracks only between onStart and onStop, and brightness is reset when the view is destroyed.
 * updateView toggles the progress bar, content views and error screen independently, so one state
 * can show several at once.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.qr

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.annotation.StringRes

import kotlin.reflect.KClass

import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.resetBrightness
import ru.dortavo.smarthome.core.ui.base.setBrightness
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentState
import ru.dortavo.smarthome.core.ui.content.mapContent
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentCameraShowQrBinding

abstract class AbstractCameraShowQrFragment<VM : AbstractCameraShowQrViewModel>(
    viewModelClass: KClass<VM>
) : BaseFragment<VM>(viewModelClass, R.layout.fragment_camera_show_qr),
    OnBackPressedHandler {

    protected val binding by viewBinding(FragmentCameraShowQrBinding::class.java)

    private val qrArgs by lazy {
        arguments?.let { args ->
            // The typed getParcelable overload exists only from API 33
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable("data", CameraQrScreenArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<CameraQrScreenArgs>("data")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Brightness is set here and undone in onDestroyView, so the two calls stay paired over
        // the view's lifetime.
        setBrightness(SCREEN_BRIGHTNESS)
        binding.configureToolbar()
        configureRecycler()
        viewModel.sync()
        collectOnStart(viewModel.qrState, action = ::updateView)
    }

    override fun onStart() {
        super.onStart()
        viewModel.startTracking()
    }

    override fun onStop() {
        // stopTracking runs before super.onStop, mirroring onStart, where startTracking runs after
        // super.onStart.
        viewModel.stopTracking()
        super.onStop()
    }

    override fun onDestroyView() {
        resetBrightness()
        super.onDestroyView()
    }

    /**
     * Returning true marks the back press as handled once the router has navigated back; the
     * toolbar back icon takes the same path.
     */
    override fun onBackPressed(): Boolean {
        viewModel.router.back()
        return true
    }

    private fun FragmentCameraShowQrBinding.configureToolbar() {
        tlbShowCameraQr.title = getString(toolbarTitleRes)
        tlbShowCameraQr.setOnBackIconClickListener { onBackPressed() }
    }

    private fun Button.configureGhostButton() {
        this.show()
        this.text = this.context.getString(R.string.camera_connection_qr_show_to_help)
        this.setOnSingleClickListener { viewModel.navigateHelp() }
    }

    private fun updateView(state: ContentState<QrUi>) {
        with(binding) {
            if (state.isInProgress) {
                pbShowCameraQr.show()
            } else {
                pbShowCameraQr.hide()
            }

            // Content views are only ever shown here, never hidden, so after content appears it
            // stays visible through later loading or error states.
            state.mapContent { content ->
                with(ivShowCameraQrImageQr) {
                    setImageBitmap(content.image)
                    show()
                }
                tvShowCameraQrTitle.show()
                with(btnShowCameraQrGhost) {
                    configureGhostButton()
                }
                rvShowCameraQrContent.show()
            }

            if (state.error != null) {
                esShowCameraQr.show()
                // The listener is set again on each error state, and retry reruns sync, the same
                // call made in onViewCreated.
                esShowCameraQr.primaryButton.setOnSingleClickListener { viewModel.sync() }
            } else {
                esShowCameraQr.hide()
            }
        }
    }

    /**
     * Called from onViewCreated after the toolbar is configured and before the first sync is
     * requested.
     */
    abstract fun configureRecycler()

    @get:StringRes
    abstract val toolbarTitleRes: Int
    private companion object {
        const val SCREEN_BRIGHTNESS = 30
    }
}
