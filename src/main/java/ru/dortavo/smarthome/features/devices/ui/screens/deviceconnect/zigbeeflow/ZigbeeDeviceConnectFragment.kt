/*
 * Renders the Zigbee device connect flow from the view model's state, switching between a progress
 * indicator, an error screen and the step content. Each state change first cancels the animation
 * held in currentAnimator and then may start a new one, so an older transition stops before a
 * newer one writes the same views. A content transition is a single AnimatorSet that fades every
 * view toward what the UI state asks for. Changed text fades out, is swapped and fades back in.
 * The checkmark's two blurred halos grow past their final size and then settle. hideAllViews
 * resets the views to gone and transparent before the first state, before progress and before an
 * error.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.zigbeeflow

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.animator.animator
import ru.dortavo.smarthome.core.ui.animator.defaultInterpolator
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.content.ContentHandler
import ru.dortavo.smarthome.core.ui.databinding.LayoutBlurredRoundedCheckmarkBinding
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.models.handle
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.databinding.FragmentZigbeeDeviceConnectFlowBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder

/**
 * Distance a text view slides down while fading out when its text changes, and the distance it
 * rises back from.
 */
private const val TEXT_CHANGE_ANIMATION_TRANSLATION_Y_DP = 16f

private const val TEXT_CHANGE_ANIMATION_DURATION = 600L
/**
 * Passed to the icon view's drag call when the icon moves to a new image index.
 */
private const val DEVICE_ICON_ANIMATION_DURATION = 600L
/**
 * Vertical offset of the device icon while the checkmark shows. It is negative, so the icon moves
 * up.
 */
private const val DEVICE_ICON_WITH_CHECKMARK_MARGIN_DP = -8f

/**
 * Final sizes of the two blurred halos behind the checkmark. The show animation scales each halo
 * around these values.
 */
private const val CHECKMARK_UPPER_BLUR_SIZE_DP = 80f
private const val CHECKMARK_LOWER_BLUR_SIZE_DP = 120f

/**
 * The lower halo starts this long after the root fade, the upper halo and the check image.
 */
private const val CHECKMARK_LOWER_BLUR_SHOW_DELAY = 100L

/**
 * Step 1 grows a halo to 107% of its final size and step 2 settles it back to 100%. Both halos use
 * these two durations.
 */
private const val CHECKMARK_BLUR_SHOW_STEP_1_DURATION = 356L
private const val CHECKMARK_BLUR_SHOW_STEP_2_DURATION = 237L

class ZigbeeDeviceConnectFragment :
    BaseFragment<ZigbeeDeviceConnectViewModel>(
        viewModelClass = ZigbeeDeviceConnectViewModel::class,
        layoutId = R.layout.fragment_zigbee_device_connect_flow,
    ),
    OnBackPressedHandler,
    ContentHandler<ZigbeeDeviceConnectUi> {
    /**
     * Set by injectDependencies from the devices screen component, and used when showContent sets
     * the icon image.
     */
    @Inject
    lateinit var imageLoader: ImageLoader

    private val binding: FragmentZigbeeDeviceConnectFlowBinding by viewBinding(FragmentZigbeeDeviceConnectFlowBinding::class.java)
    /**
     * The transition now running. showProgress and showError cancel and replace it. showContent
     * cancels it and replaces it only when the state is not in progress, so a cancelled animator
     * can remain here.
     */
    private var currentAnimator: Animator? = null

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Hiding everything before rendering the state means the first state fades its views in
        // from zero alpha instead of showing them at once.
        hideAllViews()
        // Passes the view model state to handle, which renders it through this fragment.
        handle(viewModel.state)
    }

    override fun showContent(
        isInProgress: Boolean,
        content: ZigbeeDeviceConnectUi,
    ) {
        // Reads the delegated binding once into a local for the rest of the method.
        val binding = binding
        // Cancelling stops the previous transition wherever it is. While isInProgress is true no
        // new transition starts, so views keep their current alpha. The toolbar, icon image and
        // timer below are still updated from the new content.
        currentAnimator?.cancel()
        if (!isInProgress) {
            currentAnimator =
                animator(binding, content).also {
                    it.start()
                }
        }
        binding.tlbDeviceConnect.title = content.toolbarTitle.orEmpty()
        // The icon view gets both the index and the image. drag is then called with the same
        // index, DEVICE_ICON_ANIMATION_DURATION and the default interpolator.
        binding.viewDeviceConnectIcon.setImage(
            content.imageIndex,
            content.image,
            imageLoader,
        )
        binding.viewDeviceConnectIcon.drag(content.imageIndex, DEVICE_ICON_ANIMATION_DURATION, defaultInterpolator)
        // The back icon is enabled only when the state has a backAction. The listener is replaced
        // on every render, so it invokes the action of the latest rendered state.
        binding.tlbDeviceConnect.backIconEnabled = content.backAction != null
        binding.tlbDeviceConnect.setOnBackIconClickListener {
            content.backAction?.invoke()
        }
        // A null countdown clears the timer text. Otherwise only whole seconds are formatted, so
        // 45.9 s shows as 45.
        binding.tvDeviceConnectTimer.text =
            content.countdown?.inWholeSeconds?.let {
                getString(R.string.tuya_connect_search_countdown, it)
            }
    }

    override fun showProgress() {
        val binding = binding
        // Every view is reset to gone and transparent, then only the progress bar is animated in.
        hideAllViews()
        currentAnimator?.cancel()
        currentAnimator =
            binding.pbDeviceConnect.animator(true).also {
                it.start()
            }
    }

    override fun showError(error: Throwable) {
        val binding = binding
        hideAllViews()
        // The error screen offers a single action, and its click calls viewModel.sync to load
        // again.
        binding.errorDeviceConnect.handle(
            EmptyScreenUi(
                title = getString(R.string.something_went_wrong_title),
                text = getString(R.string.something_went_wrong_description),
                image = R.drawable.ic_default_error,
                primaryAction =
                    ActionUi(
                        title = getString(R.string.something_went_wrong_reload),
                        onClick = viewModel::sync,
                    ),
            ),
        )
        // Cancelled only after the error view is filled. The error view alone is then animated in.
        currentAnimator?.cancel()
        currentAnimator =
            binding.errorDeviceConnect.animator(true).also {
                it.start()
            }
    }

    /**
     * Errors reported through onError get the same full-screen error as an error state.
     */
    override fun onError(throwable: Throwable) {
        showError(throwable)
    }

    override fun onBackPressed(): Boolean {
        // With no content yet, false is returned and the press is left unhandled. With content it
        // returns true even when backAction is null, so the press is then consumed and does
        // nothing.
        val content = viewModel.state.value.content ?: return false
        content.backAction?.invoke()
        return true
    }

    /**
     * Every child animator is joined with play().with(), so all of them start together. Each
     * view's target comes from the UI state: parts the state turns off fade out and parts it turns
     * on fade in. The error view always fades out. The toolbar, icon area and light background
     * always fade in.
     */
    private fun animator(
        binding: FragmentZigbeeDeviceConnectFlowBinding,
        content: ZigbeeDeviceConnectUi,
    ): Animator =
        AnimatorSet().apply {
            with(binding) {
                // The device icon rises by DEVICE_ICON_WITH_CHECKMARK_MARGIN_DP when the checkmark
                // shows and otherwise returns to 0. The timer shows only while countdown is
                // non-null. The checkmark layout uses its own animator below.
                play(
                    pbDeviceConnect.animator(
                        visible = false,
                    ),
                ).with(
                    ivDeviceConnectBackgroundLight.animator(
                        visible = true,
                    ),
                ).with(
                    viewZigbeeDeviceConnectIconArea.animator(
                        visible = true,
                    ),
                ).with(
                    ivDeviceConnectBackground.animator(
                        visible = content.showBackgroundWaves,
                    ),
                ).with(
                    pbDeviceConnect.animator(
                        visible = false,
                    ),
                ).with(
                    errorDeviceConnect.animator(
                        visible = false,
                    ),
                ).with(
                    tlbDeviceConnect.animator(
                        visible = true,
                    ),
                ).with(
                    viewDeviceConnectIcon.animator(
                        toAlpha = 1f,
                        toTranslationY = if (content.showCheckmark) DEVICE_ICON_WITH_CHECKMARK_MARGIN_DP.fromDpToPx() else 0f,
                    ),
                ).with(
                    animator(
                        tvDeviceConnectTitle,
                        text = content.title,
                    ),
                ).with(
                    animator(
                        tvDeviceConnectText,
                        text = content.text,
                        textAlign = content.textAlign,
                    ),
                ).with(
                    btnDeviceConnectMain.animator(
                        action = content.mainAction,
                    ),
                ).with(
                    ivDeviceConnectConfetti.animator(
                        visible = content.showConfetti,
                    ),
                ).with(
                    animator(
                        layoutDeviceConnectCheckmark,
                        isVisible = content.showCheckmark,
                    ),
                ).with(
                    ivDeviceConnectCheckmarkGradient.animator(
                        visible = content.showCheckmark,
                    ),
                ).with(
                    tvDeviceConnectTimer.animator(
                        visible = content.countdown != null,
                    ),
                )
            }
        }

    // region animation utils

    private fun animator(
        checkmarkBinding: LayoutBlurredRoundedCheckmarkBinding,
        isVisible: Boolean,
    ): Animator =
        with(checkmarkBinding.root) {
            // Fades the checkmark root toward isVisible and invalidates it on every frame so it
            // redraws as its alpha changes.
            val rootAnimator =
                animator(
                    visible = isVisible,
                    onEachUpdate = {
                        invalidate()
                    },
                )

            // Hiding only fades the root. The halos and the check keep the size and scale they
            // reached on their last show.
            if (!isVisible) {
                rootAnimator
            } else {
                // Showing plays the root fade, both halo sets and the check scale-up together.
                // Only the lower halo has a start delay.
                AnimatorSet().apply {
                    val lowerBlurSet =
                        AnimatorSet().apply {
                            // Worked example: the lower halo starts at 0.6 × 120 dp = 72 dp. It
                            // overshoots to 128.4 dp at 100 + 356 = 456 ms and settles at 120 dp
                            // at 693 ms. toInt truncates each size to whole pixels.
                            val lowerFinalSize = CHECKMARK_LOWER_BLUR_SIZE_DP.fromDpToPx()
                            play(
                                ValueAnimator.ofFloat(0.6f, 1.07f).apply {
                                    addUpdateListener {
                                        // Width and height take the same value, so the halo stays
                                        // square while it scales.
                                        val value = it.animatedValue as Float
                                        checkmarkBinding.lowerBlur.updateLayoutParams {
                                            this.width = (lowerFinalSize * value).toInt()
                                            this.height = (lowerFinalSize * value).toInt()
                                        }
                                        checkmarkBinding.lowerBlur.invalidate()
                                    }
                                    duration = CHECKMARK_BLUR_SHOW_STEP_1_DURATION
                                },
                            ).before(
                                ValueAnimator.ofFloat(1.07f, 1f).apply {
                                    addUpdateListener {
                                        val value = it.animatedValue as Float
                                        checkmarkBinding.lowerBlur.updateLayoutParams {
                                            this.width = (lowerFinalSize * value).toInt()
                                            this.height = (lowerFinalSize * value).toInt()
                                        }
                                        checkmarkBinding.lowerBlur.invalidate()
                                    }
                                    duration = CHECKMARK_BLUR_SHOW_STEP_2_DURATION
                                },
                            )
                            startDelay = CHECKMARK_LOWER_BLUR_SHOW_DELAY
                            // Set on the AnimatorSet, the interpolator applies to both steps.
                            interpolator = defaultInterpolator
                        }

                    val upperBlurSet =
                        AnimatorSet().apply {
                            // The upper halo goes from 64 dp to 85.6 dp over 356 ms and back to 80
                            // dp at 593 ms, with no delay.
                            val upperFinalSize = CHECKMARK_UPPER_BLUR_SIZE_DP.fromDpToPx()
                            play(
                                ValueAnimator.ofFloat(0.8f, 1.07f).apply {
                                    addUpdateListener {
                                        val value = it.animatedValue as Float
                                        checkmarkBinding.upperBlur.updateLayoutParams {
                                            this.width = (upperFinalSize * value).toInt()
                                            this.height = (upperFinalSize * value).toInt()
                                        }
                                        checkmarkBinding.upperBlur.invalidate()
                                    }
                                    duration = CHECKMARK_BLUR_SHOW_STEP_1_DURATION
                                },
                            ).before(
                                ValueAnimator.ofFloat(1.07f, 1f).apply {
                                    addUpdateListener {
                                        val value = it.animatedValue as Float
                                        checkmarkBinding.upperBlur.updateLayoutParams {
                                            this.width = (upperFinalSize * value).toInt()
                                            this.height = (upperFinalSize * value).toInt()
                                        }
                                        checkmarkBinding.upperBlur.invalidate()
                                    }
                                    duration = CHECKMARK_BLUR_SHOW_STEP_2_DURATION
                                },
                            )
                            interpolator = defaultInterpolator
                        }

                    // The check image scales from nothing to full size over 356 ms, the same
                    // length as the halos' first step. No interpolator is set on it.
                    val imageAnimator =
                        ValueAnimator.ofFloat(0f, 1f).apply {
                            addUpdateListener {
                                val value = it.animatedValue as Float
                                checkmarkBinding.ivCheck.scaleX = value
                                checkmarkBinding.ivCheck.scaleY = value
                            }
                            duration = 356
                        }

                    play(rootAnimator)
                        .with(lowerBlurSet)
                        .with(upperBlurSet)
                        .with(imageAnimator)
                }
            }
        }

    /**
     * Animates a text change. When the text differs, the view fades out and slides down over 300
     * ms; the second animator then sets the new text and alignment as it starts and brings the
     * view back. Equal text on a view that is still faded or offset, as after hideAllViews, only
     * animates back to full alpha and zero offset. Otherwise the returned set is empty.
     */
    private fun animator(
        textView: TextView,
        text: String?,
        textAlign: TextAlignment? = null,
    ): AnimatorSet {
        val animator =
            AnimatorSet().apply {
                if (textView.text != text) {
                    play(
                        textView.animator(
                            toAlpha = 0f,
                            toTranslationY = TEXT_CHANGE_ANIMATION_TRANSLATION_Y_DP.fromDpToPx(),
                            duration = 300,
                        ),
                    ).before(
                        // fades the new text in while sliding it from 16dp below back into place
                        textView
                            .animator(
                                1f,
                                0f,
                                0f,
                                TEXT_CHANGE_ANIMATION_TRANSLATION_Y_DP.fromDpToPx(),
                                300,
                                onStartAction = {
                                    textView.text = text
                                    textAlign?.let {
                                        // Alignment is applied only together with new text. A null
                                        // textAlign keeps the current alignment, and an alignment
                                        // change with equal text is not applied.
                                        textView.applyAlignment(textAlign)
                                    }
                                },
                            ),
                    )
                } else if (textView.alpha != 1f || textView.translationY != 0f) {
                    play(
                        textView.animator(
                            toAlpha = 1f,
                            toTranslationY = 0f,
                            duration = 300,
                        ),
                    )
                }
            }
        return animator
    }
    // endregion

    private fun hideAllViews() {
        // Sets every child of the content container, plus three views handled separately, to gone
        // with zero alpha. The fade-in animators start from this state.
        binding.deviceConnectContent.children.forEach {
            it.visibility = View.GONE
            it.alpha = 0f
        }
        listOf(
            binding.ivDeviceConnectConfetti,
            binding.pbDeviceConnect,
            binding.errorDeviceConnect,
        ).forEach {
            it.visibility = View.GONE
            it.alpha = 0f
        }
    }
}
