/*
 * Base fragment for the steps of the device-connect flow, using a fixed layout, with subclasses
 * choosing only the view model type. On view creation it hides every view, and subclasses then
 * describe each step as a DeviceConnectUi. The binding extensions turn that state into toolbar
 * settings, an icon image, and one AnimatorSet that moves each view toward the visibility, text
 * and offset the state asks for. It also implements OnBackPressedHandler.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import android.view.View

import androidx.core.view.children

import kotlin.reflect.KClass

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.core.ui.animator.defaultInterpolator
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.FragmentBaseDeviceConnectBinding
import ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content.DeviceConnectUi

abstract class BaseDeviceConnectFragment<VM : BaseDeviceConnectViewModel>(
    viewModelClass: KClass<VM>
) : BaseFragment<VM>(viewModelClass, R.layout.fragment_base_device_connect), OnBackPressedHandler {

    private companion object {
        /**
         * Downward shift of the title, body text and error title while the checkmark is shown. It
         * is converted from dp to px each time an animator is built.
         */
        private const val DEVICE_TITLE_WITH_CHECKMARK_MARGIN_DP = 48f
        /**
         * Negative value, so the icon moves up by 8 dp while the checkmark is shown and returns to
         * 0 otherwise.
         */
        private const val DEVICE_ICON_WITH_CHECKMARK_MARGIN_DP = -8f
        /**
         * Duration in milliseconds passed to the icon's drag call in setImage.
         */
        private const val DEVICE_ICON_ANIMATION_DURATION = 600L
    }

    protected val binding: FragmentBaseDeviceConnectBinding by viewBinding(FragmentBaseDeviceConnectBinding::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets every view to gone and fully transparent, so nothing from the layout's default
        // state is visible before a step's state is applied.
        hideAllViews()
    }

    // All view animators start together
    fun FragmentBaseDeviceConnectBinding.animator(ui: DeviceConnectUi): Animator = AnimatorSet().apply {
        // Computed once and shared by the title and body text so both move by the same amount. For
        // example, with the checkmark shown both target 48 dp in pixels; without it, both target
        // 0.
        val titleOffsetPx = if (ui.showCheckmark) DEVICE_TITLE_WITH_CHECKMARK_MARGIN_DP.fromDpToPx() else 0f
        val viewListAnimators = mutableListOf<Animator>().apply {
            add(pbDeviceConnect.animator(false))
            add(ivDeviceConnectBackgroundLight.animator(!ui.showErrorStep))
            add(nsvDeviceConnectContent.animator(true))
            add(deviceConnectSwipe.animator(true))
            add(ivDeviceConnectBackgroundAnimation.animator(ui.showBackgroundWaves))
            add(errorDeviceConnect.animator(false))
            add(tlbDeviceConnect.animator(!ui.showErrorStep))
            add(
                viewDeviceConnectIcon.animator(
                    toAlpha = 1f,
                    toTranslationY = if (ui.showCheckmark) {
                        DEVICE_ICON_WITH_CHECKMARK_MARGIN_DP.fromDpToPx()
                    } else {
                        0f
                    }
                )
            )
            add(
                tvDeviceConnectTitle.animator(
                    !ui.showErrorStep,
                    ui.title,
                    textAlign = null,
                    toTranslationY = titleOffsetPx
                )
            )
            add(
                tvDeviceConnectText.animator(
                    !ui.showErrorStep,
                    text = ui.text,
                    textAlign = ui.textAlign,
                    toTranslationY = titleOffsetPx
                )
            )
            add(rvDeviceConnectHomeWifi.animator(ui.wifiNets != null))
            add(cbDeviceConnect.animator(ui.checkBoxText != null))
            add(btnDeviceConnectMain.animator(ui.mainAction))
            add(btnDeviceConnectAdditional.animator(ui.additionalAction))
            add(ivDeviceConnectConfetti.animator(ui.showConfetti))
            add(layoutDeviceConnectCheckmark.animator(ui.showCheckmark))
            add(ivDeviceConnectCheckmarkGradient.animator(ui.showCheckmark))
            add(tvDeviceConnectTimer.animator(ui.countdown != null))
            add(ivDeviceConnectCloseError.animator(ui.showErrorStep))
            add(
                tvDeviceConnectErrorTitle.animator(
                    ui.showErrorStep,
                    text = ui.title,
                    textAlign = null,
                    toTranslationY = if (ui.showCheckmark) DEVICE_TITLE_WITH_CHECKMARK_MARGIN_DP.fromDpToPx() else 0f
                )
            )
            add(rvDeviceConnectErrors.animator(ui.showErrorStep))
            add(pbDeviceLoader.animator(ui.showLoader))
        }
        // Index 1 is the anchor of the set. Index 0 is tied to it first, and each later animator
        // is then linked with play(anchor).with(it), so every animator shares the anchor's start
        // time.
        play(viewListAnimators[0]).with(viewListAnimators[1])
        viewListAnimators.forEachIndexed { index, animator ->
            if (index >= 2) {
                play(viewListAnimators[1]).with(animator)
            }
        }
    }

    fun hideAllViews() {
        // children yields only direct children, so the nested deviceConnectContent container is
        // reset separately below.
        binding.root.children.forEach { view ->
            view.visibility = View.GONE
            view.alpha = 0f
        }
        binding.deviceConnectContent.children.forEach { view ->
            view.visibility = View.GONE
            view.alpha = 0f
        }
    }

    fun FragmentBaseDeviceConnectBinding.initToolbar(content: DeviceConnectUi) {
        tlbDeviceConnect.apply {
            // A null toolbar title becomes an empty string, clearing any title left over from a
            // previous step.
            title = content.toolbarTitle.orEmpty()
            // The back icon is enabled only when the state carries a back action. The listener
            // still uses a safe call, so a null action makes a click do nothing.
            backIconEnabled = content.backAction != null
            setOnBackIconClickListener {
                content.backAction?.invoke()
            }
        }
    }

    fun FragmentBaseDeviceConnectBinding.setImage(
        content: DeviceConnectUi,
        imageLoader: ImageLoader
    ) {
        viewDeviceConnectIcon.apply {
            // The image and the drag are both keyed by imageIndex. The drag also receives the 600
            // ms duration and the shared default interpolator.
            setImage(content.imageIndex, content.image, imageLoader)
            drag(content.imageIndex, DEVICE_ICON_ANIMATION_DURATION, defaultInterpolator)
        }
    }
}
