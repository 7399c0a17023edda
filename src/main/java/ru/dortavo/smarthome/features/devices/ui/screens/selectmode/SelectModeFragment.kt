/*
 * Shows a blurred overlay where the user picks a device mode, driven by SelectModeViewModel state.
 * On creation it notifies the view model, starts an entry animation and collects uiState into
 * update, which fills texts and the switcher on the initial state and afterwards only moves the
 * selection. Picking an item forwards to viewModel.changeMode, while the close button or
 * background plays an exit fade whose end calls setCloseResult. The entry AnimatorSet is kept in
 * startAnimationSet so it can be cancelled on stop or before a restart.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.selectmode

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.databinding.FragmentSelectModeBinding
import ru.dortavo.smarthome.features.devices.DevicesComponentHolder
import timber.log.Timber

class SelectModeFragment :
    BaseFragment<SelectModeViewModel>(SelectModeViewModel::class, R.layout.fragment_select_mode),
    OnBackPressedHandler {
    private val binding by viewBinding(FragmentSelectModeBinding::class.java)

    /**
     * Holds the running entry animation; replaced by each startAnimation and cancelled in onStop,
     * while the exit animator is never stored.
     */
    private var startAnimationSet: AnimatorSet? = null

    override fun injectDependencies() {
        DevicesComponentHolder.screenComponent.inject(this)
    }

    /**
     * Keeps the view's left and right padding, forces top padding to 0 and pads the bottom by the
     * given inset type; returning CONSUMED stops these insets from reaching child views.
     */
    override fun offsetViewByInsets(candidate: View, insetsType: Int) {
        ViewCompat.setOnApplyWindowInsetsListener(candidate) { v, insets ->
            val navBarsInsets = insets.getInsets(insetsType)
            val left = v.paddingLeft
            val top = INSET_PARENT_TOP
            val right = v.paddingRight
            val bottom = navBarsInsets.bottom
            v.setPadding(left, top, right, bottom)
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onScreenEvent()
        with(binding) {
            blurSelectModeBackground.setupBlurView(
                requireActivity(),
                BLUR_RATIO
            )
            blurSelectModeBackground.setBlurEnabled(true)

            startAnimation()

            // Each emission goes to update, where isInitial decides between a full rebuild and a
            // selection change.
            collectOnStart(viewModel.uiState) { state -> update(state) }

            btnSelectModeClose.setOnSingleClickListener {
                finishAnimation()
            }

            // Both the close button and the background play the exit fade, which then reports the
            // close result.
            selectModeBackground.setOnSingleClickListener {
                finishAnimation()
            }
        }
    }

    override fun onStop() {
        // Stops the entry animators from writing to views once the fragment stops; the exit
        // animator is not cancelled here.
        startAnimationSet?.cancel()
        super.onStop()
    }

    /**
     * An initial state sets title, subtitle, title line limit and the full item list with its
     * selection callback; any later state only changes which item is selected.
     */
    private fun update(state: SelectModeUi) {
        with(binding) {
            if (state.isInitial) {
                tvSelectModeTitle.setText(state.toolbar.title)
                tvSelectModeSubtitle.setText(state.toolbar.subtitle)
                tvSelectModeTitle.maxLines = state.content.maxLines

                modeSelectorSwitcher.set(
                    state.content.selectedItemId,
                    state.content.items,
                ) {
                    viewModel.changeMode(it)
                }
            } else {
                modeSelectorSwitcher.changeSelectedItem(state.content.selectedItemId)
            }
        }
    }

    private fun startAnimation() {
        val set = AnimatorSet()
        // Cancelling the earlier set first keeps two entry animations from writing the same
        // properties.
        startAnimationSet?.cancel()

        startAnimationSet = set

        // Runs 0 to 1 over 600 ms with no delay, scaling and fading in the switcher and fading in
        // the blur.
        val animDeviceBlur = ValueAnimator.ofFloat(
            MIN_SCALE,
            MAX_SCALE,
        ).apply {
            addUpdateListener { valueAnimator ->
                binding.modeSelectorSwitcher.scaleY = valueAnimator.animatedValue as Float
                binding.modeSelectorSwitcher.scaleX = valueAnimator.animatedValue as Float
                binding.modeSelectorSwitcher.alpha = valueAnimator.animatedValue as Float
                binding.blurSelectModeBackground.alpha = valueAnimator.animatedValue as Float
            }
            duration = DEFAULT_ANIMATION_DURATION
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Toolbar fade from 0 to 1, starting 400 ms after the set starts, so it finishes at 1000
        // ms.
        val animDevice = ValueAnimator.ofFloat(
            MIN_SCALE,
            MAX_SCALE,
        ).apply {
            addUpdateListener { valueAnimator ->
                binding.tvSelectModeTitle.alpha = valueAnimator.animatedValue as Float
                binding.tvSelectModeSubtitle.alpha = valueAnimator.animatedValue as Float
                binding.btnSelectModeClose.alpha = valueAnimator.animatedValue as Float
            }
            duration = DEFAULT_ANIMATION_DURATION
            startDelay = TOOLBAR_DELAY
            interpolator = AccelerateDecelerateInterpolator()
        }

        // Slides the toolbar up from 40 px below to its place, with MIN_SCALE doubling as the zero
        // offset, in step with animDevice.
        val animTitle = ValueAnimator.ofFloat(
            TOOLBAR_TRANSITION_MAX_VALUE,
            MIN_SCALE,
        ).apply {
            addUpdateListener { valueAnimator ->
                binding.tvSelectModeTitle.translationY = valueAnimator.animatedValue as Float
                binding.tvSelectModeSubtitle.translationY = valueAnimator.animatedValue as Float
                binding.btnSelectModeClose.translationY = valueAnimator.animatedValue as Float
            }
            duration = DEFAULT_ANIMATION_DURATION
            startDelay = TOOLBAR_DELAY
            interpolator = AccelerateDecelerateInterpolator()
        }

        // All three start together; their own start delays stagger the toolbar after the switcher.
        set.play(animDeviceBlur).with(animDevice).with(animTitle)
        set.start()
    }

    private fun finishAnimation() {
        val binding = this.binding

        // One animator fades every view from 1 to 0 over 600 ms and shrinks the switcher;
        // exceptions from setting view properties are logged, not thrown.
        val animDevice =
            ValueAnimator.ofFloat(
                MAX_SCALE,
                MIN_SCALE,
            ).apply {
                addUpdateListener {
                    try {
                        with(binding.modeSelectorSwitcher) {
                            scaleY = it.animatedValue as Float
                            scaleX = it.animatedValue as Float
                            alpha = it.animatedValue as Float
                        }
                        binding.tvSelectModeTitle.alpha = it.animatedValue as Float
                        binding.tvSelectModeSubtitle.alpha = it.animatedValue as Float
                        binding.btnSelectModeClose.alpha = it.animatedValue as Float

                        binding.blurSelectModeBackground.alpha = it.animatedValue as Float
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
                duration = DEFAULT_ANIMATION_DURATION
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {
                        }

                        // Android also calls onAnimationEnd after a cancel, so the close result is
                        // set whether the fade completes or is cancelled.
                        override fun onAnimationEnd(animation: Animator) {
                            viewModel.setCloseResult()
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationRepeat(animation: Animator) {
                        }
                    },
                )
            }

        animDevice.start()
    }

    /**
     * Returns true for every back press without running the exit fade or setting a close result.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    private companion object Companion {
        const val TOOLBAR_DELAY = 400L

        const val TOOLBAR_TRANSITION_MAX_VALUE = 40f

        /**
         * Used as start and end values for scale, alpha and the final translation.
         */
        const val MIN_SCALE = 0f
        const val MAX_SCALE = 1f

        const val DEFAULT_ANIMATION_DURATION = 600L

        const val BLUR_RATIO = 25f
        const val INSET_PARENT_TOP = 0
    }
}
