/*
 * Plays an onboarding video in an ExoPlayer hosted by a StyledPlayerView and keeps its controls in
 * step with the view model. Button taps, slider drags and player callbacks become
 * VideoViewModel.Action values passed to viewModel.handleAction. collectState then renders each
 * emitted state: it sets control visibility, pauses or plays the player and rebinds the play
 * toggles. The player is built on the first Loading state, reused by later Loading states, and
 * released and cleared in onDestroyView so the next view builds a new one.
 */
package ru.dortavo.smarthome.features.security.onboarding.addDevice.video

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.slider.Slider
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.databinding.FragmentVideoBinding
import ru.dortavo.smarthome.features.security.SecuritySettingsComponentHolder
import ru.terrakok.cicerone.Screen

/**
 * Only renders and forwards: the fragment keeps no playback state of its own beyond the player
 * instance held by the player view.
 */
class SecurityOnboardingVideoFragment :
    BaseFragment<SecurityOnboardingViewModel>(
        viewModelClass = SecurityOnboardingViewModel::class,
        layoutId = R.layout.fragment_video
    ) {
    @Inject
    lateinit var resourcesProvider: ResourcesProvider

    @Inject
    lateinit var router: Router

    /**
     * Binding for fragment_video; every view reference below, including those in listeners and the
     * state collector, goes through it.
     */
    private val views by viewBinding(FragmentVideoBinding::class.java)

    /**
     * Lazy because requireContext is only valid once the fragment is attached; resolved on the
     * first updateControlVisibility call and reused afterwards.
     */
    private val overlayBackgroundColor by lazy {
        ContextCompat.getColor(
            requireContext(),
            R.color.onboarding_background_color
        )
    }

    /**
     * Cached play icon for the medium toggle in the Paused state.
     */
    private val playDrawable by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_play_size_32_style_fill
        )
    }

    /**
     * Cached pause icon for the medium toggle in the Resumed state.
     */
    private val pauseDrawable by lazy {
        ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_pause_size_32_style_fill
        )
    }

    /**
     * router and resourcesProvider are lateinit, so reading either before this injection has run
     * throws UninitializedPropertyAccessException.
     */
    override fun injectDependencies() {
        SecuritySettingsComponentHolder.screenComponent.inject(this)
    }

    /**
     * Wires every control before collectState starts, so the first rendered state already has
     * working listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackScreenEvent()
        views.run {
            // Close shows the toast and dispatches Close; the navigation itself happens later,
            // when a Closed state arrives.
            btnSecurityOnboardingVideoClose.setOnSingleClickListener {
                viewModel.showAddDeviceToast()
                viewModel.handleAction(VideoViewModel.Action.Close)
                viewModel.trackEventSecurityOnboardingVideoClose()
            }
            btnSecurityOnboardingBackwards.setOnSingleClickListener {
                viewModel.handleAction(VideoViewModel.Action.Rewind.Backwards)
            }
            btnSecurityOnboardingForward.setOnSingleClickListener {
                viewModel.handleAction(VideoViewModel.Action.Rewind.Forward)
                viewModel.trackEventSecurityOnboardingForward()
            }
            // Taps anywhere on the overlay let the view model toggle the controls; in Resumed this
            // drives the overlayVisible flag.
            viewSecurityOnboardingOverlay.setOnSingleClickListener {
                viewModel.handleAction(VideoViewModel.Action.HandleSurfaceClicked)
            }
            // Installs the drag listener that turns slider movement into seek actions.
            srSecurityOnboardingProgress.setup()
            bvVideoPlayer.run {
                setupBlurView(
                    activity = requireActivity()
                )
                setBlurEnabled(true)
            }
        }
        // Started last so the first state renders on fully wired views.
        collectState()
    }

    /**
     * Releases the player before super so the binding is still reachable; nulling it makes the
     * next setup call build a fresh player instead of reusing a released one.
     */
    override fun onDestroyView() {
        views.pvSecurityOnboarding.run {
            player?.release()
            player = null
        }
        super.onDestroyView()
    }

    /**
     * Each emitted state maps to exactly one branch, and each branch sets every control flag, so
     * no visibility carries over from the previous state.
     */
    private fun collectState() {
        viewModel.state.collectOnStart {
            views.run {
                when (it) {
                    is VideoViewModel.State.Loading ->
                        updateControlVisibility(
                            visible = false,
                            loadingVisible = true,
                            largeToggleVisible = false,
                            progressVisible = false,
                            progressLabelVisible = false,
                            overlayVisible = false,
                            closeVisible = true
                        )
                            .run {
                                // updateControlVisibility returns Unit, so inside this run `it` is
                                // still the Loading state and pvSecurityOnboarding comes from the
                                // outer views.run.
                                pvSecurityOnboarding.setup(it)
                            }

                    is VideoViewModel.State.Active.Beginning -> {
                        // Start screen: the player is held paused and only the large toggle,
                        // showing play, and the close button are visible.
                        pvSecurityOnboarding.player?.pause()
                        updateControlVisibility(
                            visible = false,
                            loadingVisible = false,
                            largeToggleVisible = true,
                            progressVisible = false,
                            progressLabelVisible = false,
                            overlayVisible = false,
                            closeVisible = true
                        )
                            .run {
                                btnSecurityOnboardingPlayToggleLarge.setDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_play_size_32_style_fill
                                    )
                                )
                                btnSecurityOnboardingPlayToggleLarge.setOnSingleClickListener {
                                    viewModel.handleAction(VideoViewModel.Action.Play)
                                }
                            }
                    }

                    is VideoViewModel.State.Active.Paused -> {
                        // Medium toggle shows the play icon and dispatches Play; the slider jumps
                        // to the state's progress.
                        pvSecurityOnboarding.player?.pause()
                        updateControlVisibility(
                            visible = true,
                            loadingVisible = false,
                            largeToggleVisible = false,
                            progressVisible = true,
                            progressLabelVisible = false,
                            overlayVisible = true,
                            closeVisible = true
                        )
                            .run {
                                btnSecurityOnboardingPlayToggleMedium.setDrawable(playDrawable)
                                btnSecurityOnboardingPlayToggleMedium.setOnSingleClickListener {
                                    viewModel.handleAction(VideoViewModel.Action.Play)
                                }
                                srSecurityOnboardingProgress.value = it.progress
                            }
                    }

                    is VideoViewModel.State.Active.Resumed -> {
                        // All controls except the loader follow overlayVisible, so when the
                        // overlay is hidden even the close button disappears and only the video
                        // shows.
                        pvSecurityOnboarding.player?.play()
                        updateControlVisibility(
                            visible = it.overlayVisible,
                            loadingVisible = false,
                            largeToggleVisible = false,
                            progressVisible = it.overlayVisible,
                            progressLabelVisible = false,
                            overlayVisible = it.overlayVisible,
                            closeVisible = it.overlayVisible
                        )
                            .run {
                                btnSecurityOnboardingPlayToggleMedium.setDrawable(pauseDrawable)
                                btnSecurityOnboardingPlayToggleMedium.setOnSingleClickListener {
                                    viewModel.handleAction(VideoViewModel.Action.Pause)
                                }
                                srSecurityOnboardingProgress.value = it.progress
                            }
                    }

                    is VideoViewModel.State.Active.Seeking -> {
                        // Playback stops while the user drags; only the slider and its text label
                        // remain, and close is hidden until the drag ends.
                        pvSecurityOnboarding.player?.pause()
                        updateControlVisibility(
                            visible = false,
                            loadingVisible = false,
                            largeToggleVisible = false,
                            progressVisible = true,
                            progressLabelVisible = true,
                            overlayVisible = false,
                            closeVisible = false
                        )
                            .run {
                                tvSecurityOnboardingProgress.text = it.progressLabel
                                srSecurityOnboardingProgress.value = it.progress
                            }
                    }

                    is VideoViewModel.State.Active.Finished -> {
                        // End of video: the large toggle shows a replay icon and dispatches
                        // Restart, with the slider left at the final progress.
                        pvSecurityOnboarding.player?.pause()
                        updateControlVisibility(
                            visible = false,
                            loadingVisible = false,
                            largeToggleVisible = true,
                            progressVisible = true,
                            progressLabelVisible = false,
                            overlayVisible = true,
                            closeVisible = true
                        )
                            .run {
                                btnSecurityOnboardingPlayToggleLarge.setDrawable(
                                    ContextCompat.getDrawable(
                                        requireContext(),
                                        R.drawable.ic_replay_size_32_style_outline
                                    )
                                )
                                btnSecurityOnboardingPlayToggleLarge.setOnSingleClickListener {
                                    viewModel.handleAction(VideoViewModel.Action.Restart)
                                }
                                srSecurityOnboardingProgress.value = it.progress
                            }
                    }

                    is VideoViewModel.State.Error -> {
                        // Restart is the dialog's primary action and Close its cancel action, both
                        // fed back through handleAction.
                        viewModel.showError(
                            resources = resourcesProvider,
                            primaryAction = {
                                viewModel.handleAction(VideoViewModel.Action.Restart)
                            },
                            singleCancelAction = {
                                viewModel.handleAction(VideoViewModel.Action.Close)
                            }
                        )
                    }

                    is VideoViewModel.State.Closed -> {
                        // Leaves the video via the router, using the screen carried by the Closed
                        // state.
                        router.navigateTo(it.onCloseScreen as Screen)
                    }
                }
            }
        }
    }

    /**
     * Builds the player only when none exists, then applies the Loading state's target. Example: a
     * target of Paused at 5000 ms gives seekTo(5000) followed by pause(). Targets other than
     * Beginning, Resumed or Paused leave the player untouched.
     */
    private fun StyledPlayerView.setup(state: VideoViewModel.State.Loading) {
        if (player == null)
            player = ExoPlayer.Builder(requireContext()).build().apply {
                addListener(
                    object : Player.Listener {
                        // The state parameter here is the player's int state and shadows the
                        // Loading state only inside this method.
                        override fun onPlaybackStateChanged(state: Int) {
                            super.onPlaybackStateChanged(state)
                            when (state) {
                                // Reports the current position and total duration each time the
                                // player reaches READY, which can happen again after rebuffering,
                                // for example after a seek.
                                Player.STATE_READY -> {
                                    viewModel.handleAction(
                                        VideoViewModel.Action.HandleLoadComplete(
                                            progressInMillis = currentPosition,
                                            totalMillis = duration
                                        )
                                    )
                                }

                                // Natural end of media; the view model is expected to answer with
                                // Finished.
                                Player.STATE_ENDED -> {
                                    viewModel.handleAction(VideoViewModel.Action.HandleEndReached)
                                }

                                else -> {
                                    // do nothing
                                }
                            }
                        }

                        // Here `state` is the Loading state captured when the player was built, so
                        // the reported uri is that first state's uri even if later Loading states
                        // carry another.
                        override fun onPlayerError(error: PlaybackException) {
                            super.onPlayerError(error)
                            viewModel.handleAction(
                                VideoViewModel.Action.HandlePlayerError(state.uri)
                            )
                        }
                    }
                )
                // The media item is set and prepare is started before the seek and play calls
                // below run on the same player.
                setMediaItem(MediaItem.fromUri(state.uri))
                prepare()
            }
        // Never null at this point, because the branch above just assigned a player if none
        // existed.
        player?.run {
            when (state.targetState) {
                is VideoViewModel.State.Active.Beginning -> {
                    seekTo(state.targetState.progressInMillis)
                    play()
                }

                is VideoViewModel.State.Active.Resumed -> {
                    seekTo(state.targetState.progressInMillis)
                    play()
                }

                is VideoViewModel.State.Active.Paused -> {
                    seekTo(state.targetState.progressInMillis)
                    pause()
                }

                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * While a drag is in progress, the slider value is reported every
     * SEEK_PROGRESS_REPORT_INTERVAL_MILLIS; on release, one final SeekTo is sent. Example: a 350
     * ms drag sends HandleSeekProgress at about 100, 200 and 300 ms, then SeekTo.
     */
    private fun Slider.setup() {
        addOnSliderTouchListener(
            object : Slider.OnSliderTouchListener {
                // Held per listener, so each slider has its own reporting loop.
                private var seekTrackerJob: Job? = null
                override fun onStartTrackingTouch(slider: Slider) {
                    // Cancels any loop left from an earlier drag so that at most one loop reports
                    // at a time.
                    seekTrackerJob?.cancel()
                    // Tied to the fragment's lifecycleScope, so the loop also stops when that
                    // scope is cancelled.
                    seekTrackerJob = lifecycleScope.launch {
                        // delay is cancellable, so cancel() ends the loop at its next suspension
                        // without one more report.
                        while (isActive) {
                            delay(SEEK_PROGRESS_REPORT_INTERVAL_MILLIS)
                            viewModel.handleAction(
                                VideoViewModel.Action.HandleSeekProgress(slider.value)
                            )
                        }
                    }
                }

                // Stops the periodic reports first, so no HandleSeekProgress arrives after SeekTo.
                override fun onStopTrackingTouch(slider: Slider) {
                    seekTrackerJob?.cancel()
                    viewModel.handleAction(VideoViewModel.Action.SeekTo(slider.value))
                }
            }
        )
    }

    /**
     * `visible` drives the medium toggle and both rewind buttons together; the progress slider and
     * the overlay default to the same value, and close defaults to shown.
     */
    private fun updateControlVisibility(
        visible: Boolean,
        loadingVisible: Boolean = false,
        largeToggleVisible: Boolean = false,
        progressVisible: Boolean = visible,
        progressLabelVisible: Boolean = false,
        overlayVisible: Boolean = visible,
        closeVisible: Boolean = true
    ) {
        views.run {
            pbSecurityOnboardingLoading.isVisible = loadingVisible
            btnSecurityOnboardingPlayToggleMedium.isVisible = visible
            btnSecurityOnboardingBackwards.isVisible = visible
            btnSecurityOnboardingForward.isVisible = visible
            btnSecurityOnboardingPlayToggleLarge.isVisible = largeToggleVisible
            srSecurityOnboardingProgress.isVisible = progressVisible
            tvSecurityOnboardingProgress.isVisible = progressLabelVisible
            // The overlay view is never hidden; only its background changes, so it keeps receiving
            // taps for HandleSurfaceClicked even when it is transparent.
            viewSecurityOnboardingOverlay.setBackgroundColor(
                if (overlayVisible)
                    overlayBackgroundColor
                else
                    Color.TRANSPARENT
            )
            btnSecurityOnboardingVideoClose.isVisible = closeVisible
        }
    }

    /**
     * Holds the drag reporting interval used by Slider.setup.
     */
    private companion object {
        /**
         * Milliseconds between seek-progress reports while the slider is being dragged.
         */
        private const val SEEK_PROGRESS_REPORT_INTERVAL_MILLIS = 100L
    }
}
