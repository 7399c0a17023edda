/*
 * Plays a camera video inside a ConstraintLayout through one of three backends: ExoPlayer for a
 * clip URI, the cloud player SDK for a camera token with a start/end range, or the Zentarix
 * archive player. Above the video it draws an overlay of status messages and controls that depends
 * on orientation. Callers call configure, then setVideoData or the show* methods. Each of these
 * writes a VideoPlayerState into a StateFlow, and a collector started by setUi redraws the overlay
 * through handlePlayerState. Player callbacks also push states, and a polling job turns the
 * playback position into a 0..100 slider value. The portrait and landscape overlay bindings exist
 * only while the view is attached, and helpers that go through withOrientation do nothing while
 * the binding for the current orientation is null.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.video_player

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.zentarix.sdk.player.IVideoPlayer
import com.zentarix.sdk.player.PlayedTimeCalculator
import com.zentarix.sdk.player.iv.IvVideoPlayerFactory
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.calvinex.cloudsdk.Enums.CloudPlayerEvent
import com.calvinex.cloudsdk.Interfaces.ICloudPlayerCallback
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.kit.horizontalseekbar.HorizontalSeekbar
import ru.dortavo.smarthome.core.utils.android.millisToReadableDuration
import ru.dortavo.smarthome.core.utils.android.player.configureVideoPlayerSDK
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.matchParent
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.core.utils.lang.launchSuspendCatching
import ru.dortavo.smarthome.databinding.ViewVideoPlayerBinding
import ru.dortavo.smarthome.databinding.ViewVideoPlayerLandscapeBinding
import ru.dortavo.smarthome.databinding.ViewVideoPlayerPortraitBinding
import ru.dortavo.smarthome.features.camera.domain.image.Image
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.common.ZentarixPanAndZoomController

/**
 * The overlay bindings are built on attach and the Zentarix player in setUi. ExoPlayer and the
 * cloud player are built in loadData, so most work depends on attach having happened first.
 */
class VideoPlayerView : ConstraintLayout {

    /**
     * Holds the one state the overlay is drawn from. It starts as None, which handlePlayerState
     * treats through its else branch, hiding the status and progress overlays.
     */
    private val _videoPlayerState: MutableStateFlow<VideoPlayerState> =
        MutableStateFlow(VideoPlayerState.None)
    /**
     * setVideoData and the collector read this view of the state. All writes go through setState.
     */
    private val videoPlayerState: StateFlow<VideoPlayerState> = _videoPlayerState
    /**
     * Inflated at construction with this view as parent, so the player views exist before attach.
     * The orientation overlays are inflated later, in onAttachedToWindow.
     */
    private val binding = ViewVideoPlayerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Tracks whether the controls are shown, as set by taps, timers and rotation.
     * handlePlayerState combines it with the state's own isControlsVisible. It is written only by
     * markControlsActive.
     */
    private var areControlsShown: Boolean = true
    /**
     * Chooses the overlay binding in withOrientation and the layout branches in setUi. In this
     * class it changes only in onConfigurationChanged.
     */
    internal var orientation = Configuration.ORIENTATION_PORTRAIT
    /**
     * Switches setUi, loadData, togglePlay and turnZentarixSound between the Zentarix branch and
     * the ExoPlayer/cloud branch. configure sets it.
     */
    internal var isZentarixPlayer = false
    /**
     * Set by the fullscreen button before the host rotates the screen. setUi reads it to choose
     * between showing the controls with an auto-hide timer and hiding them after rotation.
     */
    private var isOrientationChangedManually: Boolean = false
    private var portraitBinding: ViewVideoPlayerPortraitBinding? = null
    private var landscapeBinding: ViewVideoPlayerLandscapeBinding? = null
    private var orientationLayout: ConstraintLayout? = null
    /**
     * Acts as the fallback play flag whenever the state carries none. It also sets ExoPlayer's
     * playWhenReady and decides whether the cloud player pauses after CONNECTED.
     */
    private var playOnInit: Boolean = false
    /**
     * Cleared when onIsPlayingChanged fires while ExoPlayer is still loading. The next
     * onIsLoadingChanged then replays handlePlayingChanged, so that play change is not lost.
     */
    private var isPlayingChangesHandled: Boolean = false
    private var loadVideoJob: Job? = null
    /**
     * Guards bindPlayerView and clearPlayerView. The player view gets a player once, and a player
     * is released only if it was bound.
     */
    private var wasBind: Boolean = false
    private var timeJob: Job? = null
    private var stateCollectJob: Job? = null
    private var hideControlsJob: Job? = null
    /**
     * A lambda instead of a flag, so every state change, player build and toggle reads the host's
     * current sound setting.
     */
    private var isSoundOn: () -> Boolean = { false }
    private var cameraMuteListener: (Boolean) -> Unit = {}
    private var lifecycleScope: LifecycleCoroutineScope? = null
    private var portraitConstraintSet: ConstraintSet? = null
    private var onRetryClick: (() -> Unit)? = null
    private var timeListener: ((Long) -> Unit)? = null
    private var loadNextRecordListener: ((Long) -> Unit)? = null
    private var onLiveViewClick: () -> Unit = {}
    private var onOrientationChangeClick: (() -> Unit)? = null
    internal var controlsVisibilityListener: ((ControlsVisibility) -> Unit)? = null
    private var zentarixPlayer: IVideoPlayer? = null
    private var zentarixClockJob: Job? = null
    /**
     * The cloud range start waiting to be applied. The CONNECTED handler seeks the cloud player to
     * it, and startPlayingExoPlayer seeks ExoPlayer to it. Both set it back to null after use.
     */
    private var playSince: Long? = null

    /**
     * Read only when buildExoPlayer runs, so a new factory takes effect on the next clip load.
     */
    var dataSourceFactory: DataSource.Factory = DefaultHttpDataSource.Factory()

    private var exoPlayer: ExoPlayer? = null
    private var cloudPlayerSdk: CloudPlayerSDK? = null
    private var cloudPlayerCallback: ICloudPlayerCallback? = null

    /**
     * When no ExoPlayer exists, reads fall back to playOnInit and writes are dropped.
     */
    private var playIfReady: Boolean
        get() = exoPlayer?.smartPlay ?: playOnInit
        set(value) {
            exoPlayer?.smartPlay = value
        }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Every state write passes through here, so the collector redraws the overlay. A StateFlow
     * emits nothing when the new value equals the current one, so setting an equal state causes no
     * redraw.
     */
    private fun setState(targetState: VideoPlayerState) {
        _videoPlayerState.value = targetState
        // Every state change reapplies the Zentarix volume, so it follows isSoundOn() without a
        // separate hook.
        turnZentarixSound(isSoundOn())
    }

    @Suppress("NestedBlockDepth", "NestedCallsTooDeep")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleScope = findViewTreeLifecycleOwner()?.lifecycleScope
        portraitBinding =
            ViewVideoPlayerPortraitBinding.inflate(LayoutInflater.from(context), binding.playerOverlayLayout, false)
        landscapeBinding =
            ViewVideoPlayerLandscapeBinding.inflate(LayoutInflater.from(context), binding.playerOverlayLayout, false)
        setOrientationBinding()
    }

    /**
     * Dropping the bindings makes later overlay updates no-ops. resetPlayer then releases every
     * backend and returns the state to None.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        portraitBinding = null
        landscapeBinding = null
        resetPlayer()
    }

    /**
     * The orientation field is written before the when. For an orientation that is neither
     * portrait nor landscape, the method returns without rebinding, yet later withOrientation
     * calls already pick the landscape binding through its else branch.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        orientation = newConfig?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        when (newConfig?.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // The portrait constraints must be captured before applyLandscapeViewParams
                // rewrites them, or a later switch back to portrait would have nothing to restore.
                rememberPortraitSets()
                applyLandscapeViewParams()
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                applyPortraitViewParams()
            }
            else -> {
                return
            }
        }
        // Swaps in the overlay for the new orientation before setUi wires its listeners and
        // restarts state collection on it.
        setOrientationBinding()
        setUi()
        // Cleared only after setUi has read it. A rotation started by the fullscreen button shows
        // the controls once, and later rotations hide them.
        isOrientationChangedManually = false
    }

    /**
     * Stores the host callbacks, then builds the UI through setUi: click listeners, the Zentarix
     * player when needed, and the state collector. setUi does nothing until an overlay binding
     * exists, which is from the first attach on.
     */
    fun configure(
        playOnInit: Boolean,
        isSoundOn: () -> Boolean,
        isZentarix: Boolean,
        onTimeChanged: (Long) -> Unit,
        muteListener: (Boolean) -> Unit
    ) {
        this.playOnInit = playOnInit
        this.isSoundOn = isSoundOn
        this.isZentarixPlayer = isZentarix
        this.timeListener = onTimeChanged
        this.cameraMuteListener = muteListener
        setUi()
        turnZentarixSound(isSoundOn.invoke())
    }

    /**
     * Enters VideoBodyLoading with only a URI and name, carrying the play flag, sound and video
     * time over from the current state. It loads the URL into the Zentarix player only if one
     * exists and leaves ExoPlayer and the cloud player untouched.
     */
    fun startArchivePreview(url: String, name: String?) {
        setState(
            VideoPlayerState.VideoBodyLoading(
                videoData = VideoData(
                    clipUri = url,
                    name = name,
                    preview = null,
                    durationInMillis = null,
                    shotAtDate = null,
                    cameraToken = null,
                    start = null,
                    end = null
                ),
                isPlaying = isPlaying(),
                isSoundOn = isSoundOn(),
                videoTime = getVideoTime()
            )
        )
        // Because no load job is running after this, a later setVideoData takes the first branch
        // there and does a full loadData, even with the same URI.
        zentarixPlayer?.load(url)
    }

    fun showLoading() {
        setState(VideoPlayerState.VideoInfoLoading)
    }

    /**
     * The retry callback is stored for the Failure button. Passing null makes isRetryAvailable
     * false, so the button is hidden.
     */
    fun showError(onRetryClick: (() -> Unit)?) {
        this.onRetryClick = onRetryClick
        setState(VideoPlayerState.Failure(onRetryClick != null))
    }

    /**
     * The button listener reads onLiveViewClick at click time, so setting the field after setState
     * still takes effect.
     */
    fun showVideoIsForming(onLiveViewClick: () -> Unit) {
        setState(VideoPlayerState.VideoIsForming())
        this.onLiveViewClick = onLiveViewClick
    }

    fun showVideoUnavailable() {
        setState(VideoPlayerState.VideoUnavailable)
    }

    /**
     * Pauses only ExoPlayer and the cloud player and leaves the state unchanged. Zentarix has its
     * own stopZentarixPlayback.
     */
    fun stopPlaying() {
        stopPlayingExoPlayer()
        stopPlayingCloudPlayer()
    }

    /**
     * VideoData is a data class, so the early return needs all eight fields to match. A change to
     * just the name still goes on to the checks below.
     */
    fun setVideoData(videoData: VideoData) {
        if (videoPlayerState.value.videoData == videoData) return
        when {
            // While in VideoBodyLoading, only an ExoPlayer build that is still running lets the
            // update check below be reached. Otherwise any new data reloads from scratch.
            videoPlayerState.value is VideoPlayerState.VideoBodyLoading && (loadVideoJob == null || loadVideoJob?.isActive == false) ->
                loadData(videoData)
            // Same clip URI, or the same cloud camera token and start/end range, means the same
            // video. Only the state data is refreshed, and the running player is not torn down and
            // rebuilt.
            isUpdateDataState(videoPlayerState.value.videoData, videoData) -> {
                setState(videoPlayerState.value.updateData(videoData))
            }
            else -> loadData(videoData)
        }
    }

    fun setOrientationChangeClickListener(onOrientationChangeClick: () -> Unit) {
        this.onOrientationChangeClick = onOrientationChangeClick
    }

    /**
     * With needCheckState true it acts only when the state counts as playing, which falls back to
     * playOnInit. Cancelling first keeps a single clock loop. It returns the state's video time
     * whether or not playback started, and that value may be null.
     */
    fun startZentarixPlayback(needCheckState: Boolean = true): Long? {
        if (!needCheckState || isPlaying()) {
            zentarixClockJob?.cancel()
            startZentarixClockUpdating()
            binding.zentarixArchivePlayerLayout.startPlayback()
            if (zentarixPlayer?.hasMedia() == true) {
                zentarixPlayer?.play()
            }
        }
        return getVideoTime()
    }

    /**
     * From onStop, only the archive time is saved and isPlaying is kept. A later
     * startZentarixPlayback with its default check then resumes. Otherwise the state is marked
     * paused. Non-Playback states are left alone, but the clock, layout and player are stopped in
     * every case.
     */
    fun stopZentarixPlayback(fromOnStop: Boolean = false) {
        val playerState = _videoPlayerState.value
        if (playerState is VideoPlayerState.Playback) {
            if (fromOnStop) {
                // With no player, or no computable archive time, no position is saved, but the
                // clock and playback are still stopped.
                val time = zentarixPlayer?.let { playedTimeCalculator.calculate(it.position) }
                if (time != null) {
                    setState(playerState.copy(videoTime = time))
                }
            } else {
                setState(playerState.copy(isPlaying = false))
            }
        }
        zentarixClockJob?.cancel()
        binding.zentarixArchivePlayerLayout.stopPlayback()
        zentarixPlayer?.stop()
    }

    fun setControlsVisibilityListener(listener: ((ControlsVisibility) -> Unit)) {
        this.controlsVisibilityListener = listener
    }

    fun setLoadNextRecordListener(listener: ((Long) -> Unit)) {
        this.loadNextRecordListener = listener
    }

    fun setNoneState() {
        setState(VideoPlayerState.NoRecords)
    }

    /**
     * Each call cancels the pending timer, so only the latest call's 3000 ms count. When the timer
     * ends, the controls are hidden with animation only if the state still counts as playing.
     */
    fun startHideControlsDelayed() {
        hideControlsJob?.cancel()
        hideControlsJob = lifecycleScope?.launch {
            delay(HIDE_PLAYER_CONTROLS_DELAY)
            if (isPlaying()) {
                hideControls(true)
            }
        }
    }

    /**
     * Used when the controls must stay visible: while sliding, when paused, at the end of the
     * video, and on rotation.
     */
    fun cancelHideControlsDelayed() {
        if (hideControlsJob != null) {
            hideControlsJob?.cancel()
            hideControlsJob = null
        }
    }

    /**
     * The controller is cleared before the player is disposed. Nulling the field makes the next
     * setUi in Zentarix mode create a fresh player.
     */
    fun releaseZentarixPlayer() {
        panAndZoomController.clear()
        zentarixPlayer?.dispose()
        zentarixPlayer = null
    }

    private fun startZentarixClockUpdating() {
        // Each pass relaunches itself every 500 ms and overwrites zentarixClockJob, so a cancel
        // always hits the latest pass.
        zentarixClockJob = lifecycleScope?.launchSuspendCatching {
            updateZentarixClock()
            delay(TIMER_UPDATE_INTERVAL)
            startZentarixClockUpdating()
        }
    }

    /**
     * Maps the player position to an archive time through playedTimeCalculator. When no time can
     * be computed, the listener is not called for that pass.
     */
    private fun updateZentarixClock() {
        zentarixPlayer?.let {
            playedTimeCalculator.calculate(it.position)?.let { time ->
                timeListener?.invoke(time)
            }
        }
    }

    /**
     * Does nothing outside Zentarix mode or without a player. Otherwise the volume is 100 or 0.
     */
    private fun turnZentarixSound(isOn: Boolean) {
        if (isZentarixPlayer) {
            zentarixPlayer?.setVolume(if (isOn) ZENTARIX_PLAYER_VOLUME_ON else ZENTARIX_PLAYER_VOLUME_OFF)
        }
    }

    /**
     * The snapshot is taken only on the first switch to landscape. Later portrait constraint
     * changes are not recorded, and every return to portrait restores this first snapshot.
     */
    private fun rememberPortraitSets() {
        if (portraitConstraintSet == null) {
            portraitConstraintSet = ConstraintSet().apply {
                clone(binding.root as ConstraintLayout)
            }
        }
    }

    /**
     * Does nothing if the view has never been in landscape, since no snapshot exists yet.
     */
    private fun applyPortraitViewParams() {
        portraitConstraintSet?.applyTo(binding.root as ConstraintLayout)
    }

    /**
     * Built from the current constraints on every landscape switch. The four player and overlay
     * views are passed to matchParent, and the Zentarix layout loses its ratio.
     */
    private fun applyLandscapeViewParams() {
        val constraints = ConstraintSet()
        val root = binding.root as ConstraintLayout
        constraints.clone(root)

        with(binding) {
            exoPlayerView.matchParent(constraints)
            cloudPlayerView.matchParent(constraints)
            playerOverlayLayout.matchParent(constraints)
            playerTouchOverlay.matchParent(constraints)
            // Clearing the dimension ratio lets the Zentarix layout take the full landscape size.
            constraints.setDimensionRatio(zentarixArchivePlayerLayout.id, null)
            constraints.applyTo(root)
        }
    }

    /**
     * The previous collector is cancelled so that only one redraws the overlay. A StateFlow
     * delivers its current value to a new collector at once, so the current overlay is redrawn
     * right away.
     */
    private fun collectStateChanges() {
        stateCollectJob?.cancel()
        stateCollectJob = lifecycleScope?.launch {
            videoPlayerState.collect { handlePlayerState(it) }
        }
    }

    /**
     * Sent to controlsVisibilityListener. Shows always ask for animation, timer and tap hides ask
     * for it, and hides from setUi or reset do not.
     */
    data class ControlsVisibility(val isShown: Boolean, val withAnimation: Boolean)

    /**
     * Sets the parts shared by all states first, then the views for each state. The status views
     * are fields only the portrait binding has, so in landscape the status branches change nothing
     * through their nullable calls.
     */
    internal fun handlePlayerState(state: VideoPlayerState) {
        withOrientation { orientationBinding ->
            orientationBinding.groupProgress?.isVisible = state.isProgressVisible
            // The controls show only when the state allows them and the user has not hidden them.
            // The time slider never shows for Zentarix.
            orientationBinding.groupVideoPlayerControl.isVisible = state.isControlsVisible && areControlsShown
            orientationBinding.timeSlider.isVisible = !isZentarixPlayer && orientationBinding.groupVideoPlayerControl.isVisible
            // Uses the same condition as the control group, so a slider hidden by the user cannot
            // be dragged.
            orientationBinding.timeSlider.isEnabled = state.isControlsVisible && areControlsShown
            when (state) {
                is VideoPlayerState.VideoInfoLoading -> {
                    orientationBinding.vgClipStatuses?.isVisible = true
                    orientationBinding.vgConnectionStatus?.isVisible = true
                    orientationBinding.progress?.isVisible = true
                    orientationBinding.ivNoConnection?.isVisible = false
                    orientationBinding.tvStatus?.isVisible = true
                    orientationBinding.tvStatus?.text = context.getString(
                        R.string.mts_camera_connect
                    )
                    orientationBinding.vgButtonOrDescription?.isVisible = false
                }
                is VideoPlayerState.VideoBodyLoading -> {
                    orientationBinding.vgClipStatuses?.isVisible = true
                    orientationBinding.vgConnectionStatus?.isVisible = true
                    orientationBinding.progress?.isVisible = true
                    orientationBinding.ivNoConnection?.isVisible = false
                    orientationBinding.tvStatus?.isVisible = true
                    orientationBinding.tvStatus?.text = context.getString(
                        R.string.mts_camera_connect
                    )
                    orientationBinding.vgButtonOrDescription?.isVisible = false
                }
                is VideoPlayerState.Failure -> {
                    orientationBinding.vgClipStatuses?.isVisible = true
                    orientationBinding.vgConnectionStatus?.isVisible = true
                    orientationBinding.progress?.isVisible = false
                    orientationBinding.ivNoConnection?.isVisible = true
                    orientationBinding.tvStatus?.isVisible = true
                    orientationBinding.tvStatus?.text = context.getString(R.string.failed_to_connect)
                    orientationBinding.vgButtonOrDescription?.isVisible = true
                    orientationBinding.btnStatus?.isVisible = state.isRetryAvailable
                    // Clears the play icon that the VideoIsForming branch puts on the same shared
                    // button.
                    orientationBinding.btnStatus?.setLeftDrawable(null)
                    orientationBinding.btnStatus?.text =
                        context.getString(R.string.camera_connection_help_retry_label)
                    orientationBinding.btnStatus?.setOnSingleClickListener {
                        onRetryClick?.invoke()
                    }
                    orientationBinding.tvTermIsOver?.isVisible = false
                }
                is VideoPlayerState.VideoIsForming -> {
                    orientationBinding.vgClipStatuses?.isVisible = true
                    orientationBinding.vgConnectionStatus?.isVisible = false
                    orientationBinding.tvStatus?.isVisible = true
                    orientationBinding.tvStatus?.text = context.getString(R.string.event_video_is_forming)
                    orientationBinding.vgButtonOrDescription?.isVisible = true
                    orientationBinding.btnStatus?.isVisible = true
                    orientationBinding.btnStatus?.text = context.getString(R.string.live_video)
                    orientationBinding.btnStatus?.setLeftDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_play_size_16_style_fill
                        )
                    )
                    orientationBinding.btnStatus?.setOnSingleClickListener {
                        onLiveViewClick()
                    }
                    orientationBinding.tvTermIsOver?.isVisible = false
                }
                is VideoPlayerState.VideoUnavailable -> {
                    orientationBinding.vgClipStatuses?.isVisible = true
                    orientationBinding.vgConnectionStatus?.isVisible = true
                    orientationBinding.progress?.isVisible = false
                    orientationBinding.ivNoConnection?.isVisible = true
                    orientationBinding.tvStatus?.isVisible = true
                    orientationBinding.tvStatus?.text = context.getString(R.string.video_unavailable)
                    orientationBinding.vgButtonOrDescription?.isVisible = true
                    orientationBinding.btnStatus?.isVisible = false
                    orientationBinding.tvTermIsOver?.isVisible = true
                }
                is VideoPlayerState.Playback -> {
                    orientationBinding.vgClipStatuses?.isVisible = false
                    orientationBinding.progressOverlay?.isVisible = false
                    setTimePlayed(
                        videoDuration = state.videoData.durationInMillis,
                        dateRecorded = state.videoData.dateRecorded,
                        timePlayed = getTimePlayed(
                            videoDuration = state.videoData.durationInMillis,
                            sliderValue = state.videoProgress
                        )
                    )
                    orientationBinding.timeSlider.setValue(state.videoProgress)
                    orientationBinding.btnPlay.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (state.isPlaying) {
                                R.drawable.ic_mts_player_pause_light
                            } else {
                                R.drawable.ic_mts_player_play_light
                            }
                        )
                    )
                    orientationBinding.btnSound.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (state.isSoundOn) {
                                R.drawable.ic_mts_player_sound_on
                            } else {
                                R.drawable.ic_mts_player_sound_off
                            }
                        )
                    )
                }
                is VideoPlayerState.NoRecords -> {
                    orientationBinding.progressOverlay?.hide()
                    orientationBinding.vgClipStatuses?.show()
                    orientationBinding.vgConnectionStatus?.hide()
                    orientationBinding.tvStatus?.hide()
                    orientationBinding.vgButtonOrDescription?.hide()
                    orientationBinding.progress?.hide()
                    orientationBinding.ivNoConnection?.hide()
                }
                else -> {
                    orientationBinding.progressOverlay?.isVisible = false
                    orientationBinding.vgClipStatuses?.isVisible = false
                }
            }
        }
    }

    /**
     * If either the time or the duration is null, the time part is empty. Portrait fills only
     * tvTimeShort, and landscape fills only tvTime, which is the time followed by a space and
     * dateRecorded.
     */
    private fun setTimePlayed(
        videoDuration: Long?,
        dateRecorded: String?,
        timePlayed: Long?
    ) {
        withOrientation {
            val time = if (timePlayed != null && videoDuration != null) {
                "${timePlayed.millisToReadableDuration()}/${videoDuration.millisToReadableDuration()}"
            } else {
                ""
            }
            val timeWithDate = "$time $dateRecorded"

            it.tvTimeShort?.text = time
            it.tvTime?.text = timeWithDate
        }
    }

    /**
     * Removes the overlay added before, so only one orientation overlay sits in
     * playerOverlayLayout at a time.
     */
    private fun setOrientationBinding() {
        withOrientation { orientationBinding ->
            orientationLayout?.let {
                binding.playerOverlayLayout.removeView(orientationLayout)
            }
            orientationLayout = orientationBinding.root
            binding.playerOverlayLayout.addView(orientationLayout)
        }
    }

    /**
     * Rewires everything that depends on the binding or the mode: click listeners, the name card,
     * the backend views, the Zentarix player, the state collector and the initial control
     * visibility.
     */
    private fun setUi() {
        withOrientation { orientationBinding ->
            setClickListeners(
                buildList {
                    add(orientationBinding.btnPlay to togglePlay)
                    add(orientationBinding.btnSound to toggleSound)
                    add(orientationBinding.btnFullscreen to toggleOrientation)
                    // For Zentarix, overlay taps are not wired here. panAndZoomController forwards
                    // taps to onOverlayClick instead.
                    if (!isZentarixPlayer) {
                        add(orientationBinding.playerOverlay to onOverlayClick)
                        add(binding.playerTouchOverlay to onOverlayClick)
                    }
                }
            )
            // Only the landscape binding has the name views. In portrait these nullable calls do
            // nothing.
            val name = _videoPlayerState.value.videoData?.name

            orientationBinding.cvTvName?.isVisible = !name.isNullOrEmpty()
            orientationBinding.tvName?.text = if (name.isNullOrEmpty()) "" else name

            if (isZentarixPlayer) {
                binding.exoPlayerView.hide()
                binding.cloudPlayerView.hide()
                orientationBinding.timeSlider.hide()
                // A new Zentarix player is created only when the current one is missing or has no
                // media, so a rebuild of the UI keeps a loaded player.
                if (zentarixPlayer?.hasMedia() != true) {
                    zentarixPlayer?.dispose()
                    zentarixPlayer = IvVideoPlayerFactory()
                        .create(context, binding.zentarixArchivePlayerLayout)
                        .apply {
                            // This same calculator later maps player positions to archive times in
                            // updateZentarixClock, stopZentarixPlayback and the complete listener.
                            setArchivePositionListener(playedTimeCalculator)
                            // When a record completes, the next one is asked for at the archive
                            // time 3000 ms after the current position. If that time cannot be
                            // computed, nothing is requested.
                            setCompleteListener {
                                zentarixPlayer?.let {
                                    val position = it.position + NEXT_RECORD_INTERVAL
                                    playedTimeCalculator.calculate(position)?.let { time ->
                                        loadNextRecordListener?.invoke(time)
                                    }
                                }
                            }
                            // Runs only once video data exists. Below 100 percent the state is
                            // VideoBodyLoading. At 100 it becomes Playback at progress 0, and if
                            // the state was paused, the controls are shown and the player is
                            // paused, so finished buffering does not start playback.
                            setBufferingListener { _, percent ->
                                _videoPlayerState.value.videoData?.let {
                                    val isPlaying = this@VideoPlayerView.isPlaying()
                                    val isLoading = percent < BUFFERING_MAX
                                    panAndZoomController.setIsBuffering(isLoading)
                                    val state = if (isLoading) {
                                        VideoPlayerState.VideoBodyLoading(
                                            videoData = it,
                                            isPlaying = isPlaying,
                                            isSoundOn = isSoundOn(),
                                            videoTime = getVideoTime()
                                        )
                                    } else {
                                        VideoPlayerState.Playback(
                                            videoData = it,
                                            isPlaying = isPlaying,
                                            isSoundOn = isSoundOn(),
                                            videoProgress = 0f,
                                            videoTime = getVideoTime()
                                        ).also {
                                            updateZentarixClock()
                                            if (!isPlaying) {
                                                showControls()
                                                zentarixPlayer?.pause()
                                            }
                                        }
                                    }
                                    setState(state)
                                }
                            }
                        }
                }
                binding.zentarixArchivePlayerLayout.show()
                // Overlay taps are routed through the controller into onOverlayClick, in place of
                // the click listeners skipped above.
                panAndZoomController.init(binding.zentarixArchivePlayerLayout, zentarixPlayer) {
                    onOverlayClick(binding.playerTouchOverlay)
                }
            } else {
                orientationBinding.timeSlider.show()
                binding.zentarixArchivePlayerLayout.hide()
                // In portrait the bottom margin equals the slider thumb radius, truncated to an
                // Int (a radius of 8.6 gives 8). In landscape it is 0.
                val bottomMargin =
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) orientationBinding.timeSlider.thumbRadius
                        .toInt() else 0
                binding.exoPlayerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.bottomMargin = bottomMargin
                }
                binding.cloudPlayerView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    this.bottomMargin = bottomMargin
                }
                // Portrait fills the frame and crops. Landscape fits the whole video inside the
                // frame.
                binding.exoPlayerView.resizeMode = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                } else {
                    AspectRatioFrameLayout.RESIZE_MODE_FIT
                }
                orientationBinding.timeSlider.setOnSeekBarChangeListener(SeekBarChangeHandler(this@VideoPlayerView))
            }

            // Restarted after the listeners are wired, so the redraw targets the overlay that is
            // attached now.
            collectStateChanges()
            // Portrait always hides the controls without animation. Landscape hides them unless
            // the rotation came from the fullscreen button; then it shows them and starts the 3000
            // ms auto-hide. Other orientation values change nothing here.
            when {
                orientation == Configuration.ORIENTATION_PORTRAIT -> hideControls(false)
                orientation == Configuration.ORIENTATION_LANDSCAPE && !isOrientationChangedManually ->
                    hideControls(false)
                orientation == Configuration.ORIENTATION_LANDSCAPE && isOrientationChangedManually -> {
                    showControls()
                    startHideControlsDelayed()
                }
            }
        }
    }

    /**
     * Each listener gets the view it was attached to. The single-click extension is used for every
     * one.
     */
    private fun setClickListeners(listeners: List<Pair<View, (View) -> Unit>>) {
        listeners.forEach { (view, listener) -> view.setOnSingleClickListener { listener.invoke(view) } }
    }

    /**
     * Acts only in Playback. ExoPlayer and the cloud player are set directly. Zentarix volume is
     * reapplied by setState from the isSoundOn lambda, so it changes only if the mute listener
     * called first updates what that lambda returns.
     */
    private val toggleSound: (View) -> Unit = {
        val state = _videoPlayerState.value
        if (state is VideoPlayerState.Playback) {
            val isSoundOn = !state.isSoundOn
            // The listener gets the flag from before the toggle, so true means the sound is being
            // turned off.
            cameraMuteListener.invoke(state.isSoundOn)
            setSoundOnExoPlayer(isSoundOn)
            setSoundOnCloudPlayer(isSoundOn)
            setState(state.copy(isSoundOn = isSoundOn))
        }
    }

    /**
     * The flag is set before the host callback so the resulting configuration change sees it in
     * setUi. The pending hide is cancelled so it cannot fire during rotation.
     */
    private val toggleOrientation: (View) -> Unit = {
        isOrientationChangedManually = true
        cancelHideControlsDelayed()
        onOrientationChangeClick?.invoke()
    }

    /**
     * Acts as a toggle: hidden controls are shown with a 3000 ms auto-hide, and shown controls are
     * hidden at once with animation.
     */
    private val onOverlayClick: (View) -> Unit = {
        if (!areControlsShown) {
            showControls()
            startHideControlsDelayed()
        } else {
            cancelHideControlsDelayed()
            hideControls(true)
        }
    }

    /**
     * Acts only in Playback. Pausing cancels the auto-hide so the controls stay visible while
     * paused.
     */
    private val togglePlay: (View) -> Unit = {
        val state = _videoPlayerState.value
        if (state is VideoPlayerState.Playback) {
            val isPlaying = !state.isPlaying
            if (!isPlaying) {
                stopPlayingExoPlayer()
                stopPlayingCloudPlayer()
                cancelHideControlsDelayed()
                if (isZentarixPlayer) {
                    zentarixPlayer?.pause()
                }
            } else {
                startPlayingExoPlayer()
                startPlayingCloudPlayer()
                startHideControlsDelayed()
                if (isZentarixPlayer) {
                    // Called with no state check because the state still says paused until
                    // setState below runs.
                    startZentarixPlayback(false)
                }
            }
            setState(state.copy(isPlaying = isPlaying))
        }
    }

    /**
     * For example, an old and a new clip URI that are both "a.mp4", with a different duration,
     * counts as the same video. The same holds for a matching camera token with the same start and
     * end. A null URI or token never matches.
     */
    private fun isUpdateDataState(
        oldVideoData: VideoData?,
        newVideoData: VideoData
    ): Boolean =
        (newVideoData.clipUri != null && oldVideoData?.clipUri == newVideoData.clipUri) ||
                (newVideoData.cameraToken != null
                        && oldVideoData?.cameraToken == newVideoData.cameraToken
                        && oldVideoData?.start == newVideoData.start
                        && oldVideoData?.end == newVideoData.end
                        )

    /**
     * resetPlayer first sets the state to None, so the loading state below gets isPlaying from
     * playOnInit and a null video time. A token with both start and end takes the cloud path, even
     * when a clip URI is also present.
     */
    private fun loadData(videoData: VideoData) {
        resetPlayer()
        setState(
            VideoPlayerState.VideoBodyLoading(
                videoData = videoData,
                isPlaying = isPlaying(),
                isSoundOn = isSoundOn(),
                videoTime = getVideoTime()
            )
        )
        if (isZentarixPlayer) {
            // setUi recreates the Zentarix player that resetPlayer released, before the URI is
            // loaded into it.
            setUi()
            videoData.clipUri?.let { zentarixPlayer?.load(it) }
        } else {
            when {
                videoData.cameraToken != null && videoData.start != null && videoData.end != null -> {
                    if (cloudPlayerSdk == null) {
                        cloudPlayerSdk = buildCloudPlayer(videoData.cameraToken)
                    }

                    cloudPlayerSdk?.let {
                        setVideo(
                            cloudPlayerSdk = it,
                            cameraToken = videoData.cameraToken,
                            start = videoData.start,
                            end = videoData.end
                        )
                    }
                }
                videoData.clipUri != null -> {
                    // Without a lifecycle scope no ExoPlayer is built. The job is kept so
                    // resetExoPlayer can cancel it and setVideoData can tell whether a build is
                    // still running.
                    loadVideoJob = lifecycleScope?.launch {
                        exoPlayer = buildExoPlayer(videoData.clipUri)
                        exoPlayer?.let { bindPlayerView(it) }
                    }
                }
                else -> Unit
            }
        }
    }

    @Suppress("NestedBlockDepth", "NestedCallsTooDeep")
    private fun buildExoPlayer(clipUri: String): ExoPlayer {
        binding.exoPlayerView.isVisible = true
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(clipUri))
        val rendersFactory = DefaultRenderersFactory(context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        return ExoPlayer.Builder(context, rendersFactory).build().apply {
            playWhenReady = playOnInit
            setMediaSource(mediaSource, /* resetPosition */ true)
            prepare()
            volume = if (isSoundOn()) EXO_PLAYER_VOLUME_ON else EXO_PLAYER_VOLUME_OFF
            addListener(object : Player.Listener {
                // Turns loading changes into states, and only when video data exists.
                override fun onIsLoadingChanged(isLoading: Boolean) {
                    super.onIsLoadingChanged(isLoading)
                    val state = _videoPlayerState.value
                    state.videoData?.let {
                        val playerState: VideoPlayerState = when {
                            // Loading while in Playback keeps the slider value in sliderValue, so
                            // the Playback that follows restores the same progress.
                            isLoading && state is VideoPlayerState.Playback -> {
                                VideoPlayerState.VideoBodyLoading(
                                    videoData = it,
                                    isPlaying = state.isPlaying,
                                    isSoundOn = state.isSoundOn,
                                    sliderValue = state.videoProgress
                                )
                            }
                            isLoading -> VideoPlayerState.VideoBodyLoading(
                                videoData = it,
                                isPlaying = this@VideoPlayerView.isPlaying(),
                                isSoundOn = isSoundOn()
                            )
                            // When loading ends, the state counts as playing if the player is
                            // playing, otherwise it keeps the earlier flag, or playOnInit when
                            // that flag is null.
                            state is VideoPlayerState.VideoBodyLoading -> VideoPlayerState.Playback(
                                videoData = it,
                                isPlaying = if (this@apply.isPlaying) {
                                    true
                                } else {
                                    state.isPlaying ?: playOnInit
                                },
                                isSoundOn = isSoundOn(),
                                videoProgress = state.sliderValue ?: 0f
                            )
                            else -> {
                                VideoPlayerState.Playback(
                                    videoData = it,
                                    isPlaying = if (this@apply.isPlaying) {
                                        true
                                    } else {
                                        playOnInit
                                    },
                                    isSoundOn = isSoundOn(),
                                    videoProgress = 0f
                                )
                            }
                        }
                        setState(playerState)
                        // Replays a play change that onIsPlayingChanged skipped while the player
                        // was loading.
                        if (!isPlayingChangesHandled) {
                            handlePlayingChanged(this@apply.isPlaying)
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    // While loading, the change is deferred and the flag is cleared, so the next
                    // onIsLoadingChanged handles it.
                    if (this@apply.isLoading) {
                        isPlayingChangesHandled = false
                        return
                    }
                    handlePlayingChanged(isPlaying)
                }

                override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
                    when (playbackState) {
                        // Once the player is ready, its reported duration is stored in the state.
                        Player.STATE_READY -> updateVideoDurationData(duration)
                        Player.STATE_ENDED -> onVideoEnded()
                    }
                }
            })
        }
    }

    @Suppress("MagicNumber")
    private fun buildCloudPlayer(cameraToken: String): CloudPlayerSDK {
        binding.cloudPlayerView.config.run {
            visibleControls = false
            binding.cloudPlayerView.config = this
        }
        return binding.cloudPlayerView.cloudPlayerSDK!!.also {
            cloudPlayerCallback = getCloudPlayerCallback(cloudPlayerSdk = it)
            it.addCallback(cloudPlayerCallback!!)
            it.configureVideoPlayerSDK(cameraToken, isSoundOn(), 0, 0, 0, 2, false)
        }
    }

    /**
     * The state's own flag wins. A loading state with a null flag, and every other state, falls
     * back to playOnInit.
     */
    private fun isPlaying(): Boolean = when (val playerState = _videoPlayerState.value) {
        is VideoPlayerState.Playback -> playerState.isPlaying
        is VideoPlayerState.VideoBodyLoading -> playerState.isPlaying ?: playOnInit
        else -> playOnInit
    }

    /**
     * Only Playback and VideoBodyLoading carry a video time. All other states give null.
     */
    private fun getVideoTime(): Long? = when (val playerState = _videoPlayerState.value) {
        is VideoPlayerState.Playback -> playerState.videoTime
        is VideoPlayerState.VideoBodyLoading -> playerState.videoTime
        else -> null
    }

    @Suppress("NestedBlockDepth", "NestedCallsTooDeep", "MagicNumber")
    private fun getCloudPlayerCallback(cloudPlayerSdk: CloudPlayerSDK) =
        ICloudPlayerCallback { event, _ ->
            when (event) {
                CloudPlayerEvent.STARTED -> {
                    _videoPlayerState.value.videoData?.let {
                        setState(
                            VideoPlayerState.Playback(
                                videoData = it,
                                isPlaying = true,
                                isSoundOn = isSoundOn(),
                                videoProgress = 0f
                            )
                        )
                        handlePlayingChanged(true)
                    }
                }
                CloudPlayerEvent.OUT_OF_RANGE -> {
                    onVideoEnded()
                    handlePlayingChanged(false)
                }
                CloudPlayerEvent.PAUSED -> {
                    handlePlayingChanged(false)
                }
                CloudPlayerEvent.CONNECTED -> {
                    // The duration is the range length. A range of 1000000 to 1060000 gives 60000.
                    val duration = cloudPlayerSdk.rangeStop - cloudPlayerSdk.rangeStart
                    updateVideoDurationData(duration)
                    playSince?.let { playSince ->
                        cloudPlayerSdk.position = playSince
                        if (!playOnInit) {
                            cloudPlayerSdk.pause()
                        }
                    }
                    // Cleared after the first CONNECTED event, so later connections do not seek
                    // back to the range start.
                    playSince = null
                }
                CloudPlayerEvent.SEEK_COMPLETED -> {
                    val videoData = _videoPlayerState.value as? VideoPlayerState.Playback
                    // After a seek, the mute setting from the state is applied again.
                    if (videoData != null) {
                        cloudPlayerSdk.mute(!videoData.isSoundOn)
                    }
                }
                else -> Unit
            }
        }

    /**
     * The source is set only when the token differs. playSince records the range start so the
     * CONNECTED handler can seek there.
     */
    private fun setVideo(
        cloudPlayerSdk: CloudPlayerSDK,
        cameraToken: String,
        start: Long,
        end: Long
    ) {
        binding.cloudPlayerView.isVisible = true
        if (cloudPlayerSdk.source != cameraToken) {
            cloudPlayerSdk.source = cameraToken
        }
        cloudPlayerSdk.setRange(start, end)
        cloudPlayerSdk.play()
        playSince = start
    }

    /**
     * The flag is written only in Playback, but polling starts or stops in every state. The call
     * always counts as handled for the ExoPlayer loading logic.
     */
    private fun handlePlayingChanged(isPlaying: Boolean) {
        val state = _videoPlayerState.value
        if (state is VideoPlayerState.Playback) {
            setState(state.copy(isPlaying = isPlaying))
        }
        if (isPlaying) {
            startTimeMonitoring()
        } else {
            stopTimeMonitoring()
        }
        isPlayingChangesHandled = true
    }

    /**
     * Stops and releases each backend and hides the controls. The state then becomes None. The
     * volume step inside setState does nothing by then, because the Zentarix player is already
     * null.
     */
    private fun resetPlayer() {
        resetExoPlayer()
        resetCloudPlayer()
        reset()
        releaseZentarixPlayer()
        setState(VideoPlayerState.None)
    }

    /**
     * The build job is cancelled only while it is still active. The player is released through
     * clearPlayerView, which acts only if the player was bound.
     */
    private fun resetExoPlayer() {
        if (loadVideoJob?.isActive == true) {
            loadVideoJob?.cancel()
            loadVideoJob = null
        }
        stopPlayingExoPlayer()
        exoPlayer?.let { clearPlayerView(it) }
        binding.exoPlayerView.isVisible = false
    }

    /**
     * The callback is removed before the view closes. Nulling the field makes loadData build a new
     * cloud player next time.
     */
    private fun resetCloudPlayer() {
        binding.cloudPlayerView.cloudPlayerSDK.removeCallback(cloudPlayerCallback)
        binding.cloudPlayerView.close()
        cloudPlayerSdk = null
        binding.cloudPlayerView.isVisible = false
    }

    private fun bindPlayerView(player: ExoPlayer) {
        if (!wasBind) {
            wasBind = true
            binding.exoPlayerView.player = player
        }
    }

    private fun clearPlayerView(player: ExoPlayer) {
        if (wasBind) {
            wasBind = false
            binding.exoPlayerView.player = null
            player.release()
        }
    }

    /**
     * A pending playSince is used first as a seek target, without setting playIfReady. Otherwise a
     * finished clip is rewound: a position of 60000 with a duration of 60000 seeks to 0 before
     * playIfReady is set. playSince is always cleared at the end.
     */
    private fun startPlayingExoPlayer() {
        playSince?.let {
            exoPlayer?.seekTo(it)
        } ?: exoPlayer?.let {
            // Если видео досмотрено до конца, перематываем его в начало
            val currentPosition = it.contentPosition
            val duration = it.duration
            if (currentPosition >= duration) {
                it.seekTo(0)
                playIfReady = true
            } else {
                playIfReady = true
            }
        }
        playSince = null
    }

    private fun startPlayingCloudPlayer() {
        cloudPlayerSdk?.play()
    }

    /**
     * Only clears playIfReady. The player stays prepared at its position.
     */
    private fun stopPlayingExoPlayer() {
        playIfReady = false
    }

    private fun stopPlayingCloudPlayer() {
        cloudPlayerSdk?.pause()
    }

    /**
     * Runs as a coroutine on Main, so it takes effect after the current call returns, and not at
     * all without a lifecycle scope. The control group follows the state's isControlsVisible and
     * is not forced on.
     */
    private fun showControls() {
        withOrientation { orientationBinding ->
            lifecycleScope?.launch(Dispatchers.Main) {
                markControlsActive(true)
                orientationBinding.groupVideoPlayerControl.isVisible = _videoPlayerState.value.isControlsVisible
                orientationBinding.timeSlider.isVisible =
                    !isZentarixPlayer && orientationBinding.groupVideoPlayerControl.isVisible
                controlsVisibilityListener?.invoke(ControlsVisibility(isShown = true, withAnimation = true))
            }
        }
    }

    /**
     * Dispatched the same way as showControls. The group and slider are always hidden, and the
     * listener is told whether to animate.
     */
    private fun hideControls(withAnimation: Boolean) {
        withOrientation { orientationBinding ->
            lifecycleScope?.launch(Dispatchers.Main) {
                markControlsActive(false)
                orientationBinding.groupVideoPlayerControl.isVisible = false
                orientationBinding.timeSlider.isVisible = false
                controlsVisibilityListener?.invoke(ControlsVisibility(isShown = false, withAnimation = withAnimation))
            }
        }
    }

    /**
     * Also sets the slider's isActive. This happens only while a binding exists, so without one
     * areControlsShown keeps its old value.
     */
    internal fun markControlsActive(isActive: Boolean) {
        withOrientation {
            areControlsShown = isActive
            it.timeSlider.isActive = isActive
        }
    }

    private fun setSoundOnExoPlayer(isSoundOn: Boolean) {
        exoPlayer?.volume = if (isSoundOn) EXO_PLAYER_VOLUME_ON else EXO_PLAYER_VOLUME_OFF
    }

    private fun setSoundOnCloudPlayer(isSoundOn: Boolean) {
        cloudPlayerSdk?.mute(!isSoundOn)
    }

    internal fun handleStartSlide() {
        cancelHideControlsDelayed()
    }

    /**
     * Only moves the progress while the user drags. No seek happens until the drag ends.
     */
    internal fun handleSlide(value: Float) {
        val state = _videoPlayerState.value
        if (state is VideoPlayerState.Playback) {
            setState(state.copy(videoProgress = value))
        }
    }

    @Suppress("MagicNumber")
    internal fun handleEndSlide(value: Float) {
        val state = _videoPlayerState.value
        if (state is VideoPlayerState.Playback) {
            setState(state.copy(videoProgress = value))
        }

        val timePlayed = getTimePlayed(videoDuration = state.videoData?.durationInMillis, sliderValue = value)
        exoPlayer?.seekTo(timePlayed)
        state.videoData?.start?.let { start ->
            cloudPlayerSdk?.setPosition(start + timePlayed)
        }
        startHideControlsDelayed()
    }

    @Suppress("MagicNumber")
    private fun startTimeMonitoring() {
        timeJob?.cancel()
        timeJob = lifecycleScope?.launch {
            while (isActive) {
                val state = _videoPlayerState.value
                if (state !is VideoPlayerState.Playback) {
                    break
                }

                val currentPosition = cloudPlayerSdk?.position?.minus(state.videoData.start ?: 0)
                    ?: exoPlayer?.currentPosition
                currentPosition?.let {
                    val duration = state.videoData.durationInMillis ?: 0
                    setState(state.copy(videoProgress = getSliderValue(duration, currentPosition)))
                }
                delay(SLIDER_UPDATE_DELAY)
            }
        }
    }

    /**
     * Cancels only a running job.
     */
    private fun stopTimeMonitoring() {
        if (timeJob?.isActive == true) {
            timeJob?.cancel()
            timeJob = null
        }
    }

    /**
     * Shows the video as finished at 100 percent progress and paused. The controls are shown with
     * the auto-hide cancelled, so they stay on screen.
     */
    private fun onVideoEnded() {
        val state = _videoPlayerState.value
        if (state is VideoPlayerState.Playback) {
            setState(state.copy(isPlaying = false, videoProgress = 100f))
        }
        stopPlayingExoPlayer()
        showControls()
        cancelHideControlsDelayed()
    }

    /**
     * Writes only when the stored duration is missing or different, so repeated ready events do
     * not add states.
     */
    private fun updateVideoDurationData(duration: Long) {
        val state = _videoPlayerState.value
        val durationInMillis = state.videoData?.durationInMillis
        if (durationInMillis == null || durationInMillis != duration) {
            setState(state.updateVideoDuration(duration))
        }
    }

    /**
     * Hides the controls without animation and drops any pending auto-hide.
     */
    private fun reset() {
        hideControls(false)
        cancelHideControlsDelayed()
    }

    /**
     * Portrait uses the portrait binding, and any other value uses the landscape binding. A new
     * OrientationBinding is built on every call, and the action is skipped when that binding is
     * null.
     */
    private fun withOrientation(action: (orientationBinding: OrientationBinding) -> Unit) {
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                portraitBinding?.let {
                    action(
                        OrientationBinding(
                            root = it.root,
                            playerOverlay = it.videoPlayerPortraitPlayerOverlay,
                            groupVideoPlayerControl = it.groupVideoPlayerPortraitControl,
                            btnPlay = it.videoPlayerPortraitBtnPlay,
                            btnSound = it.videoPlayerPortraitBtnSound,
                            btnFullscreen = it.videoPlayerPortraitBtnFullscreen,
                            timeSlider = it.videoPlayerPortraitTimeSlider,
                            tvTimeShort = it.videoPlayerPortraitTvTimeShort,
                            vgConnectionStatus = it.viewGroupVideoPlayerConnectionStatus,
                            progress = it.progressVideoPlayer,
                            ivNoConnection = it.imageViewVideoPlayerNoConnection,
                            tvStatus = it.textViewVideoPlayerStatus,
                            vgButtonOrDescription = it.viewGroupVideoPlayerButtonOrDescription,
                            btnStatus = it.buttonVideoPlayerStatus,
                            tvTermIsOver = it.textViewVideoPlayerTermIsOver,
                            vgClipStatuses = it.viewGroupVideoPlayerClipStatus
                        )
                    )
                }
            }
            else -> {
                landscapeBinding?.let {
                    action(
                        OrientationBinding(
                            root = it.root,
                            progressOverlay = it.videoPlayerLandscapeProgressOverlay,
                            groupProgress = it.groupVideoPlayerLandscapeProgress,
                            playerOverlay = it.videoPlayerLandscapePlayerOverlay,
                            groupVideoPlayerControl = it.groupVideoPlayerLandscapeControl,
                            btnPlay = it.videoPlayerLandscapeBtnPlay,
                            btnSound = it.videoPlayerLandscapeBtnSound,
                            btnFullscreen = it.videoPlayerLandscapeBtnFullscreen,
                            timeSlider = it.videoPlayerLandscapeTimeSlider,
                            cvTvName = it.videoPlayerLandscapeCvTvName,
                            tvName = it.videoPlayerLandscapeTvName,
                            tvTime = it.videoPlayerLandscapeTvTime
                        )
                    )
                }
            }
        }
    }

    /**
     * The fields without defaults exist in both layouts. Portrait leaves progressOverlay,
     * groupProgress, name and tvTime null, and landscape leaves the status views and tvTimeShort
     * null.
     */
    internal class OrientationBinding(
        val root: ConstraintLayout,
        val progressOverlay: View? = null,
        val groupProgress: Group? = null,
        val playerOverlay: View,
        val groupVideoPlayerControl: Group,
        val btnPlay: AppCompatImageView,
        val btnSound: AppCompatImageView,
        val btnFullscreen: AppCompatImageView,
        val timeSlider: HorizontalSeekbar,
        val tvTimeShort: AppCompatTextView? = null,
        val vgConnectionStatus: ViewGroup? = null,
        val progress: View? = null,
        val ivNoConnection: View? = null,
        val tvStatus: TextView? = null,
        val vgButtonOrDescription: ViewGroup? = null,
        val btnStatus: Button? = null,
        val tvTermIsOver: TextView? = null,
        val vgClipStatuses: ViewGroup? = null,
        val cvTvName: CardView? = null,
        val tvName: AppCompatTextView? = null,
        val tvTime: AppCompatTextView? = null
    )

    /**
     * Turns a 0..100 slider value into milliseconds, for example 60000 at 25 gives 15000. A null
     * duration gives 0.
     */
    private fun getTimePlayed(videoDuration: Long?, sliderValue: Float): Long = videoDuration?.let {
        val tmpTime = it * sliderValue / 100f
        tmpTime.toLong()
    } ?: 0L

    @Suppress("MagicNumber")
    private fun getSliderValue(videoDuration: Long, timePlayed: Long): Float =
        (timePlayed * 100f / videoDuration).coerceIn(0f, 100f)

    /**
     * setVideoData's equality check uses all eight constructor fields. dateFormatter and
     * dateRecorded are body properties and take no part in it.
     */
    data class VideoData(
        val clipUri: String?,
        val name: String?,
        val preview: Image?,
        val durationInMillis: Long?,
        val shotAtDate: ZonedDateTime?,
        val cameraToken: String?,
        val start: Long?,
        val end: Long?
    ) {
        private val dateFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")
        // Never null: a date gives a bullet followed by the date in dd/MM/yyyy form, and no date
        // gives an empty string.
        val dateRecorded: String = shotAtDate?.let { " • ${dateFormatter.format(it)}" } ?: ""
    }

    /**
     * The single calculator shared by the Zentarix clock, stopZentarixPlayback and the complete
     * listener. Its record info callback is a no-op.
     */
    private val playedTimeCalculator = PlayedTimeCalculator(
        1,
        object : PlayedTimeCalculator.ArchiveRecordInfoListener {
            override fun onArchiveRecordInfo(record: PlayedTimeCalculator.ArchiveRecordInfo) = Unit
        }
    )

    /**
     * Delays and intervals are in milliseconds. ExoPlayer volume is on a 0..1 scale and Zentarix
     * volume on 0..100.
     */
    private companion object {
        private const val HIDE_PLAYER_CONTROLS_DELAY = 3000L
        // Sets the slider polling rate, about 20 updates a second.
        private const val SLIDER_UPDATE_DELAY = 50L
        // Sets how often the Zentarix clock is reported to timeListener.
        private const val TIMER_UPDATE_INTERVAL = 500L
        // Added to the player position when a Zentarix record completes.
        private const val NEXT_RECORD_INTERVAL = 3000L
        private const val EXO_PLAYER_VOLUME_ON = 1f
        private const val EXO_PLAYER_VOLUME_OFF = 0f
        private const val ZENTARIX_PLAYER_VOLUME_ON = 100
        private const val ZENTARIX_PLAYER_VOLUME_OFF = 0
        // The buffering percent at which a Zentarix load counts as done and Playback begins.
        private const val BUFFERING_MAX = 100f
    }

    /**
     * Created on first use. releaseZentarixPlayer uses it even outside Zentarix mode, which also
     * creates it.
     */
    private val panAndZoomController: ZentarixPanAndZoomController by lazy { ZentarixPanAndZoomController() }
}
