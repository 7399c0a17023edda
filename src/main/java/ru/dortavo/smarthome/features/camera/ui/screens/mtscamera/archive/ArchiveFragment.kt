/*
 * Runs the camera archive screen: a root layout holds the player, toolbar, calendar strip and
 * timeline, and contentLayout holds either a portrait or a landscape child layout, swapped on each
 * configuration change. onViewCreated inflates both child layouts, wires the event list, attaches
 * the current child, and then sets up the toolbar, player, calendar and timeline from view-model
 * flows, while the cloud-mode flow toggles the not-available overlay and autorotation. Orientation
 * changes come from an OrientationEventListener, the player's rotate button and back presses;
 * portrait constraints are saved before the first switch to landscape and restored on return. With
 * the save-video toggle on, the fragment binds CreateClipService, listens for download-complete
 * broadcasts and shows a cancellable snackbar while a clip is created or downloaded. Almost every
 * setup step branches on viewModel.isZentarix(): the timeline and record path versus the weekly
 * calendar and event-list path.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.provider.Settings
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope

import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.material.snackbar.Snackbar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggle
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.preferences.features.FeaturesPreferencesStore
import ru.dortavo.smarthome.core.ui.base.BaseFragment
import ru.dortavo.smarthome.core.ui.base.openAppSettings
import ru.dortavo.smarthome.core.ui.binding.viewBinding
import ru.dortavo.smarthome.core.ui.kit.weeklycalendar.WeeklyCalendarWithEvents
import ru.dortavo.smarthome.core.ui.navigation.OnBackPressedHandler
import ru.dortavo.smarthome.core.utils.android.DateUtils
import ru.dortavo.smarthome.core.utils.android.fadeShow
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.matchParent
import ru.dortavo.smarthome.core.utils.android.views.matchWidthAlignBottom
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.FragmentArchiveBinding
import ru.dortavo.smarthome.databinding.FragmentArchiveLandscapeBinding
import ru.dortavo.smarthome.databinding.FragmentArchivePortraitBinding
import ru.dortavo.smarthome.features.camera.CameraComponentHolder
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService.LocalBinder
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService.SaveClipResult
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService.SaveClipResult.CreateClipError.Error.CREATE_ERROR
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.CreateClipService.SaveClipResult.CreateClipError.Error.NO_SPACE
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.clipdownload.SaveVideoStatus
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events.ArchiveEventsHandler
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.ZentarixArchiveEventsHandler
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline.TimelineComponent
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline.TimelineDayState

/**
 * Archive screen. One root layout hosts either the portrait or the landscape child layout inside
 * contentLayout. Behaviour splits between the Zentarix path and the event-list path throughout.
 */
class ArchiveFragment : BaseFragment<ArchiveViewModel>(ArchiveViewModel::class, R.layout.fragment_archive),
    OnBackPressedHandler {

    internal companion object {
        /**
         * Pattern used by timeFormatter for the playhead label; for example 1:05:09 in the
         * afternoon renders as 13:05:09.
         */
        const val ZENTARIX_TIME_FORMAT = "HH:mm:ss"
        /**
         * Unpadded day number followed by the full month name in DateUtils.defaultLocale.
         */
        val CALENDAR_FORMATTER = SimpleDateFormat("d MMMM", DateUtils.defaultLocale)
    }

    internal val binding: FragmentArchiveBinding by viewBinding(FragmentArchiveBinding::class.java)
    /**
     * Created on first use, so the activity window and contentLayout must exist by then; only
     * showBars and hideBarsBySwipe touch it, after the view is built.
     */
    private val insetsController: WindowInsetsControllerCompat by lazy {
        WindowInsetsControllerCompat(requireActivity().window, binding.contentLayout)
    }

    /**
     * Both child bindings are inflated in onViewCreated and set to null in onDestroyView, so every
     * access goes through a null check.
     */
    private var portraitBinding: FragmentArchivePortraitBinding? = null
    private var landscapeBinding: FragmentArchiveLandscapeBinding? = null
    /**
     * Snapshot of the root constraints, taken once before the first switch to landscape and
     * reapplied on every return to portrait.
     */
    private var portraitConstraintSet: ConstraintSet? = null

    private var orientationEventListener: OrientationEventListener? = null
    /**
     * Root of the child layout now attached to contentLayout, kept so it can be removed before the
     * other child is added.
     */
    private var orientationLayout: ConstraintLayout? = null

    /**
     * Set once the device has been held near the current screen orientation; autorotation is
     * requested only after that.
     */
    private var screenAutorotationEnabled = false
    /**
     * Blocks repeated rotation requests until onConfigurationChanged resets it.
     */
    private var orientationRequested = false
    internal var timelineComponent: TimelineComponent? = null
    private var downloadVideoSnackbar: Snackbar? = null
    internal var serviceBinder: LocalBinder? = null
    /**
     * Last applied orientation. It chooses which child binding withOrientation passes on, and it
     * gates the calendar click and the timeline visibility.
     */
    internal var orientation = Configuration.ORIENTATION_PORTRAIT

    @Inject lateinit var featuresPreferencesStore: FeaturesPreferencesStore
    @Inject lateinit var dataSourceFactory: DataSource.Factory
    @Inject lateinit var featureToggle: FeatureToggle
    @Inject lateinit var dataScope: CoroutineScope

    override fun injectDependencies() = CameraComponentHolder.screenComponent.inject(this)

    /**
     * Order matters here: orientation is forced to portrait before setOrientationBinding and setUi
     * run, so both work on the portrait child even if the device is held sideways.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Inflated without attaching (attachToParent false); setOrientationBinding decides which
        // child is actually in the view tree.
        landscapeBinding = FragmentArchiveLandscapeBinding.inflate(
            layoutInflater,
            binding.contentLayout,
            false,
        )

        val portraitBinding = FragmentArchivePortraitBinding.inflate(
            layoutInflater,
            binding.contentLayout,
            false,
        )
        // The handler gets the local binding because the field is set only on the next line.
        setupArchiveEvents(portraitBinding)
        this.portraitBinding = portraitBinding

        setupPortraitOrientation()
        setOrientationBinding()
        // setupCalendar inside setUi uses withOrientation, so it depends on the portrait child
        // already being in place.
        setUi()

        // The rotation listener is started only when a selected event exists or the camera is
        // Zentarix.
        if (isScreenRotationAvailable()) {
            enableScreenAutorotation()
        }

        // A later OFF value from the cloud-mode flow disables the autorotation that may have just
        // been enabled.
        checkSubscription()

        // The same toggle check is repeated in onDestroyView, so the receiver and the service
        // binding are released only when they were created.
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_SAVE_VIDEO)) {
            setupDownloadVideoLogic()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both flags reset, so the listener must see the device settle in the new orientation
        // before it can request rotation again.
        screenAutorotationEnabled = false
        orientationRequested = false
        orientation = newConfig.orientation
        // The orientation field is updated first so that withOrientation hands out the child that
        // matches the new configuration.
        setOrientationBinding()

        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                // Runs before the landscape constraints are applied, so a snapshot still missing
                // at this point captures the portrait layout; changeOrientation may have taken it
                // earlier.
                rememberPortraitSets()
                applyLandscapeViewParams()
            }
            Configuration.ORIENTATION_PORTRAIT -> applyPortraitViewParams()
        }
    }

    override fun onDestroyView() {
        downloadVideoSnackbar?.dismiss()
        downloadVideoSnackbar = null

        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_SAVE_VIDEO)) context?.unregisterReceiver(dismissSnackbarReceiver)
        if (featureToggle.isEnabled(FeatureToggleType.CAMERA_SAVE_VIDEO)) context?.unbindService(connection)

        // Player, listener and bindings are released before the view goes away; the portrait
        // request leaves the activity upright for whatever is shown next.
        binding.playerView.releaseZentarixPlayer()
        disableScreenAutorotation()
        super.onDestroyView()
        portraitBinding = null
        landscapeBinding = null
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    // In landscape, back returns to portrait instead of leaving the screen
    override fun onBackPressed(): Boolean {
        // Reads the live configuration rather than the orientation field.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // changeOrientation requests portrait from landscape; returning true tells the caller
            // the back press was consumed.
            changeOrientation()
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        // Playback is stopped on pause; nothing in this fragment restarts it in onResume.
        binding.playerView.stopPlaying()
    }

    override fun onStart() {
        super.onStart()
        if (viewModel.isZentarix()) {
            // startZentarixPlayback may return a position. When it does, that record becomes the
            // selected one; when it returns null, nothing is selected.
            binding.playerView.startZentarixPlayback()?.let { viewModel.onTimelineRecordSelected(it) }
        }
    }

    override fun onStop() {
        super.onStop()
        if (viewModel.isZentarix()) {
            // fromOnStop true marks a lifecycle stop, as opposed to the end-of-archive stop in
            // setupPlayer, which passes false.
            binding.playerView.stopZentarixPlayback(fromOnStop = true)
        }
    }

    /**
     * The Zentarix handler gets reloadTimeline as a lambda because timelineComponent is still null
     * here; setupTimeline creates it later, and the lambda reads the field only when it is called.
     */
    private fun setupArchiveEvents(portraitBinding: FragmentArchivePortraitBinding) {
        if (viewModel.isZentarix()) {
            ZentarixArchiveEventsHandler(
                binding = portraitBinding,
                holder = viewModel.zentarixEventsHolder,
                reloadTimeline = { timelineComponent?.retry() },
                parentLifecycle = viewLifecycleOwner.lifecycle,
            ).handle(viewModel.zentarixEventsHolder)
            return
        }
        ArchiveEventsHandler(
            rootBinding = binding,
            binding = portraitBinding,
            parentLifecycle = viewLifecycleOwner.lifecycle,
        ).handle(viewModel)
    }

    private fun setupPortraitOrientation() {
        // Sets both the field and the activity's requested orientation, so the two agree before
        // any layout work.
        orientation = Configuration.ORIENTATION_PORTRAIT
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (!viewModel.isZentarix()) {
            return
        }

        // On the Zentarix path the portrait event list has its top margin removed. Layouts whose
        // params are not margin params are left unchanged.
        portraitBinding?.eventsArchiveRecyclerView?.updateLayoutParams {
            (this as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        }
    }

    private fun setUi() {
        setupToolbar()
        setupPlayer()
        setupCalendar()
        setupTimeline()
    }

    /**
     * The right toolbar label toggles multiselect mode, and the toolbar state is redrawn from the
     * view model while the fragment is started.
     */
    private fun setupToolbar() = withRootBinding { rootBinding ->
        rootBinding.toolbar.setOnRightLabelClickListener { viewModel.toggleMultiselectMode() }
        viewModel.toolbar.collectOnStart(rootBinding.toolbar::handle)
    }

    /**
     * OFF shows the subscribe overlay, puts the player in the none state and stops the rotation
     * listener; ON restarts rotation and Zentarix playback and hides the overlay; any other mode
     * leaves the UI as it is.
     */
    private fun checkSubscription() = viewModel.getCloudMode().collectOnStart {
        when (it) {
            Camera.Mode.OFF -> {
                disableScreenAutorotation()
                binding.playerView.setNoneState()
                binding.groupArchiveNotAvailable.show()
                binding.btnArchiveSubscribe.setOnSingleClickListener {
                    viewModel.goToSubscription()
                }
            }
            Camera.Mode.ON -> {
                enableScreenAutorotation()
                binding.playerView.startZentarixPlayback()
                binding.groupArchiveNotAvailable.hide()
            }
            else -> Unit
        }
    }

    /**
     * Runs on the child chosen by orientation, which is portrait at setup time. On the Zentarix
     * path the weekly calendar is hidden and the root's calendarTimeline and timeline container
     * are used instead; otherwise the weekly calendar is driven by timelineHolder.
     */
    private fun setupCalendar() = withOrientation { orientationBinding ->
        if (viewModel.isZentarix()) {
            orientationBinding.calendarArchive?.hide()
            binding.clTimelineArchive.show()

            // Each newly selected date is handed to CalendarDatePickedAction, which gets the
            // fragment.
            viewModel.selectedDateHolder.selectedDate.collectOnStart(CalendarDatePickedAction(this@ArchiveFragment)::invoke)

            binding.calendarTimeline.apply {
                getDayInfo = DayInfoReference(viewModel)
                onDayClick = PickDayReference(viewModel)
                setBackgroundColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.background_primary,
                        activity?.theme
                    )
                )
            }

            // The calendar label reacts only in portrait; in landscape applyLandscapeViewParams
            // hides the calendar.
            binding.tvCalendarArchive.setOnSingleClickListener {
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    viewModel.onCalendarClicked()
                }
            }

            viewModel.isZentarixCalendarVisible.collectOnStart(CalendarVisibilityAction(this@ArchiveFragment)::invoke)

            viewModel.getCalendarSyncFlow().collectOnStart(CalendarTimelineRefreshAction(this@ArchiveFragment)::invoke)

            // Returns so that the event-list calendar setup below never runs for Zentarix cameras.
            return@withOrientation
        }

        // calendarArchive exists only in the portrait child and is null in the landscape
        // OrientationBinding, hence the safe calls.
        orientationBinding.calendarArchive?.show()
        binding.calendarTimeline.hide()
        binding.clTimelineArchive.hide()

        val timelineHolder = viewModel.timelineHolder
        orientationBinding.calendarArchive?.apply {
            getDayInfo = TimelineDayInfoReference(timelineHolder)

            // Each week the user scrolls to is stored as the picked week in timelineHolder.
            onWeekChanged = { timelineHolder.pickedWeek = it }

            onDayClick = TimelinePickDayReference(viewModel)

            // The last week and the initial day are set before the calendar is first drawn.
            val calendar = this
            launchSuspendCatching { InitialDayScroller(timelineHolder, calendar)() }

            // Calendar redraws follow timelineHolder.changes, and the selected-day visibility
            // follows the timeline flow, both while the fragment is started.
            timelineHolder.changes.collectOnStart(WeekCalendarNotifier(this)::invoke)
            timelineHolder.timeline.collectOnStart(SelectedDaysVisibilityAction(this, this@ArchiveFragment)::invoke)
            // Launched in the fragment's lifecycleScope rather than the view's, with the new
            // coroutine passed as the action's scope.
            lifecycleScope.launch { TimelineFetchAction(timelineHolder)(this) }
        }
    }

    /**
     * Zentarix playback is not started at init; onStart and the ON cloud mode call
     * startZentarixPlayback. isSoundOn is a lambda, so the player reads the saved mute state each
     * time it asks.
     */
    private fun setupPlayer() = withRootBinding { rootBinding ->
        rootBinding.playerView.configure(
            playOnInit = viewModel.isZentarix().not(),
            isSoundOn = { viewModel.getSavedMuteState().not() },
            isZentarix = viewModel.isZentarix(),
            onTimeChanged = ::changeArchiveTime,
            muteListener = ::saveCameraMuteState,
        )
        // The rotate button toggles between portrait and landscape with fixed requests, the same
        // path back presses use.
        rootBinding.playerView.setOrientationChangeClickListener { changeOrientation() }
        if (viewModel.isZentarix()) {
            viewModel.selectedRecord.collectOnStart(RecordSelectedStateHandler(rootBinding)::invoke)
            // Picks the record after currentTime; when none is left it wraps to the first record
            // and stops playback. Example: records at 10:00 and 11:00 with currentTime inside the
            // 11:00 record selects 10:00 and stops.
            rootBinding.playerView.setLoadNextRecordListener { currentTime ->
                val nextRecord = timelineComponent?.findNextRecord(currentTime)
                if (nextRecord != null) {
                    viewModel.onTimelineRecordSelected(nextRecord.startInstant.toEpochMilli())
                } else {
                    timelineComponent?.getFirstRecord()?.let { record ->
                        viewModel.onTimelineRecordSelected(record.startInstant.toEpochMilli())
                        // The fragment view may already be gone when the player reaches the end
                        if (view != null) {
                            binding.playerView.stopZentarixPlayback(fromOnStop = false)
                        }
                    }
                }
            }
        } else {
            // Only the event-list path uses the injected data source factory; selected events then
            // drive the player.
            rootBinding.playerView.dataSourceFactory = dataSourceFactory
            viewModel.selectedEvent.collectOnStart(EventSelectedStateHandler(this, rootBinding)::invoke)
        }
    }

    private fun setupTimeline() {
        if (!viewModel.isZentarix()) {
            return
        }

        // Holding a finger on the screen cancels the delayed hiding of the player controls, and
        // lifting it or a cancelled gesture starts the delay again.
        binding.root.touchListener = {
            when(it.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    binding.playerView.cancelHideControlsDelayed()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.playerView.startHideControlsDelayed()
                }
            }
        }

        val cameraId = viewModel.getExternalId()
        // Without an external id the timeline is never created, so timelineComponent stays null
        // and every safe call on it does nothing.
        if (cameraId == null) {
            viewModel.showError()
            return
        }

        timelineComponent = TimelineComponent(
            cameraId = cameraId,
            timeline = binding.timelineArchive,
            serviceProvider = { viewModel.getZentarixApi5Service() },
            dataScope = dataScope,
            onArchiveRecordSelected = {
                if (!viewModel.isCloudModeOff()) {
                    viewModel.onTimelineRecordSelected(it.time)
                }
            },
        ).also {
            // currentDayState may be null, in which case no day state is collected.
            it.currentDayState?.collectOnStart { state ->
                when (state) {
                    TimelineDayState.Error -> {
                        viewModel.zentarixEventsHolder.notifyTimelineError()
                        binding.tvArchiveNoTimelineRecords.hide()
                    }
                    TimelineDayState.Loading -> {
                        binding.tvArchiveNoTimelineRecords.hide()
                    }
                    is TimelineDayState.Ready -> {
                        val firstRecord = state.firstRecord
                        binding.tvArchiveNoTimelineRecords.visibility = if (firstRecord != null) View.GONE else View.VISIBLE
                        // onRecordsLoaded gets the Ready state only if the day has a first record
                        // and cloud mode is not OFF, and null otherwise; an empty day shows the
                        // no-records label and puts the player in the none state.
                        viewModel.onRecordsLoaded(day = state.takeIf { firstRecord != null && !viewModel.isCloudModeOff() })
                        if (firstRecord == null) {
                            binding.playerView.setNoneState()
                        }
                    }
                }
            }
        }

        // In landscape the timeline overlay follows the player controls, fading when animated and
        // switching instantly otherwise; in portrait it stays visible.
        binding.playerView.setControlsVisibilityListener { info ->
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                with (binding.clTimelineArchive) {
                    if (info.withAnimation) {
                        fadeShow(info.isShown)
                    } else {
                        visibility = if (info.isShown) View.VISIBLE else View.GONE
                    }
                }
            } else {
                binding.clTimelineArchive.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Player time callback: the label shows the time formatted as HH:mm:ss in the default time
     * zone, and the timeline playhead moves to the same instant.
     */
    internal fun changeArchiveTime(timeInMillis: Long) {
        binding.tvTimeArchive.text = timeFormatter.format(Date(timeInMillis))
        timelineComponent?.setPlayheadPosition(timeInMillis)
    }

    internal fun saveCameraMuteState(isMuted: Boolean) = viewModel.saveCameraMuteState(isMuted)

    /**
     * Built on the first time update, using the device's default locale.
     */
    private val timeFormatter by lazy { SimpleDateFormat(ZENTARIX_TIME_FORMAT, Locale.getDefault()) }

    /**
     * The bind is asynchronous, so serviceBinder stays null until onServiceConnected and cancel
     * calls made before that do nothing. collectLatest drops the handling of an earlier clip event
     * when a newer one arrives.
     */
    private fun setupDownloadVideoLogic() {
        val intentService = Intent(context, CreateClipService::class.java)
        context?.bindService(
            Intent(context, CreateClipService::class.java),
            connection,
            Context.BIND_AUTO_CREATE,
        )

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getCreateVideoClip().collectLatest(DownloadVideoEventHandler(intentService, this@ArchiveFragment)::invoke)
        }
        // Open-settings events are collected only while the fragment is resumed.
        viewModel.getOpenAppSettings().collectOnResume {
            if (it) openAppSettings()
        }
        ContextCompat.registerReceiver(
            requireContext(),
            dismissSnackbarReceiver,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED,
        )

        // The stored status string is parsed; NONE or CANCELLED leaves no snackbar, and any other
        // status shows the download snackbar when the screen opens.
        val statusList = arrayOf(SaveVideoStatus.NONE, SaveVideoStatus.CANCELLED)
        if (statusList.contains(SaveVideoStatus.fromString(featuresPreferencesStore.getSaveVideoStatus()))) {
            downloadVideoSnackbar?.dismiss()
        } else {
            showDownloadVideoSnackbar()
        }
    }

    /**
     * serviceBinder is set while the service is connected and cleared on disconnect, so every use
     * goes through a safe call.
     */
    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            serviceBinder = service as LocalBinder
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            serviceBinder = null
        }
    }

    /**
     * Each result has its own UI response: the two error kinds map to their own string resources
     * shown through the view model, and the start events show the create or download snackbar.
     */
    internal fun handleSaveClipResult(saveClipResult: SaveClipResult) {
        when (saveClipResult) {
            is SaveClipResult.CreateClipError -> {
                viewModel.showError(
                    getString(
                        when (saveClipResult.error) {
                            CREATE_ERROR -> R.string.camera_archive_creating_clip_failed
                            NO_SPACE -> R.string.camera_archive_saving_clip_no_space
                        },
                    ),
                )
            }
            is SaveClipResult.StartCreatingClip -> showCreateVideoSnackbar()
            is SaveClipResult.StartDownloadingClip -> showDownloadVideoSnackbar()
        }
    }

    /**
     * Rebinds only the row at downloadingItemPosition in the portrait list; a null position
     * changes nothing, and the null payload requests a full rebind of that row.
     */
    internal fun updateSelectedItem() {
        viewModel.downloadingItemPosition?.let {
            portraitBinding?.eventsArchiveRecyclerView?.adapter?.notifyItemChanged(it, null)
        }
    }

    /**
     * The snackbar's cancel button opens a confirmation card, and confirming it cancels clip
     * creation.
     */
    private fun showCreateVideoSnackbar() {
        downloadVideoSnackbar = createSnackbar(
            textMessage = R.string.camera_archive_creating_clip,
            onCancelClick = {
                showCancelModal(R.string.camera_archive_create_video_cancel_title, R.string.camera_archive_create_video_cancel_dialog_continue) {
                    onCancelVideoCreateClick()
                }
            },
        )
        downloadVideoSnackbar?.show()
    }

    /**
     * The primary button runs the given cancel action; the secondary button, labelled with
     * textContinue, only closes the card.
     */
    private fun showCancelModal(title: Int, textContinue: Int, onClickCancelVideo: () -> Unit) {
        MTSModalCard.Builder().run {
            title(requireContext().getString(title))
            primaryButtonText(requireContext().getString(R.string.to_cancel))
            secondaryButtonText(requireContext().getString(textContinue))
            primaryButtonClickListener {
                onClickCancelVideo()
            }
            secondaryButtonClickListener { dismissMTSModalCard() }
            build()
        }.show(requireActivity().supportFragmentManager, MTSModalCard.TAG)
    }

    /**
     * CANCELLED is stored first, so setupDownloadVideoLogic will not show the snackbar the next
     * time the screen opens; then the service is told to cancel and the row is refreshed.
     */
    private fun onCancelVideoCreateClick() {
        dismissMTSModalCard()
        featuresPreferencesStore.setSaveVideoStatus(SaveVideoStatus.CANCELLED.status)
        serviceBinder?.getService()?.cancelVideoCreation()
        downloadVideoSnackbar?.dismiss()
        updateSelectedItem()
    }

    private fun showDownloadVideoSnackbar() {
        // Any snackbar already shown is dismissed first, so only one download snackbar is on
        // screen.
        downloadVideoSnackbar?.dismiss()
        downloadVideoSnackbar = createSnackbar(
            textMessage = R.string.camera_archive_saving_clip,
            onCancelClick = {
                showCancelModal(R.string.camera_archive_save_video_cancel_title, R.string.camera_archive_save_video_cancel_dialog_continue) {
                    // Cancels the download through the bound service, if it is connected, then
                    // hides the snackbar and refreshes the affected row.
                    serviceBinder?.getService()?.cancelVideoDownload()
                    downloadVideoSnackbar?.dismiss()
                    updateSelectedItem()
                }
            },
        )
        downloadVideoSnackbar?.show()
    }

    /**
     * On a download-complete broadcast the downloading row is refreshed and the snackbar is
     * hidden; the action check repeats the filter registered in setupDownloadVideoLogic.
     */
    private val dismissSnackbarReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                updateSelectedItem()
                downloadVideoSnackbar?.dismiss()
            }
        }
    }

    private fun createSnackbar(
        @StringRes textMessage: Int,
        onCancelClick: () -> Unit,
    ): Snackbar {
        // Indefinite, so it stays until dismissed in code; the empty text is never shown because
        // the default content is removed below.
        val snack = Snackbar.make(requireView().rootView, "", Snackbar.LENGTH_INDEFINITE)
        val snackView = layoutInflater.inflate(R.layout.widget_create_video_snackbar, null)
        snackView.findViewById<TextView>(R.id.tv_archive_message).setText(textMessage)
        snackView.findViewById<View>(R.id.btn_archive_cancel).setOnSingleClickListener { onCancelClick() }

        // The default background and children are replaced by the inflated layout, so only the
        // custom message and cancel button are visible.
        snack.view.setBackgroundColor(Color.TRANSPARENT)
        (snack.view as ViewGroup).apply {
            removeAllViews()
            addView(snackView)
        }

        return snack
    }

    /**
     * The listener is created once and reused; each call only re-enables it. Rotation happens in
     * two steps: first the device must sit near the current screen orientation, then tilting
     * toward the other one requests SCREEN_ORIENTATION_USER once, and only if the system
     * auto-rotate setting is on.
     */
    internal fun enableScreenAutorotation() {
        if (orientationEventListener == null) {
            orientationEventListener = object : OrientationEventListener(requireContext()) {
                override fun onOrientationChanged(orientation: Int) {
                    if (screenAutorotationEnabled.not()) {
                        checkIsNeedToEnableScreenAutorotation(orientation)
                    }
                    val isOrientationCloseToEdge = isOrientationCloseToEdge(orientation)
                    // Example: on a portrait screen the device reaches 10 degrees and autorotation
                    // is armed; tilting to 90 falls in 80..100, so user rotation is requested; the
                    // configuration change then resets both flags.
                    if (isOrientationCloseToEdge && screenAutorotationEnabled && isAutoRotateEnabled() && orientationRequested.not()) {
                        orientationRequested = true
                        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
                    }
                }

                // Device angle (degrees) is near the position of the opposite screen orientation
                private fun isOrientationCloseToEdge(orientation: Int): Boolean {
                    return when (context?.resources?.configuration?.orientation) {
                        // Portrait screen: true for 80..100 or 260..290 degrees, the device held
                        // sideways; landscape screen: true for 0..10 or 350..360, the device held
                        // upright. ORIENTATION_UNKNOWN (-1) matches no range.
                        Configuration.ORIENTATION_PORTRAIT -> orientation >= 80 && orientation < 101 || orientation >= 260 && orientation < 291
                        Configuration.ORIENTATION_LANDSCAPE -> orientation >= 0 && orientation < 11 || orientation >= 350 && orientation < 361
                        else -> false
                    }
                }

                // Autorotation is armed only after the device has been held in the current screen orientation
                private fun checkIsNeedToEnableScreenAutorotation(orientation: Int) {
                    when (context?.resources?.configuration?.orientation) {
                        // Portrait arms within 0..45 or 315..360 degrees, landscape within 45..135
                        // or 235..315, so the device must first match the screen before any
                        // rotation request.
                        Configuration.ORIENTATION_PORTRAIT -> if (orientation >= 0 && orientation < 46 || orientation >= 315 && orientation < 361) {
                            screenAutorotationEnabled = true
                        }
                        Configuration.ORIENTATION_LANDSCAPE -> if (orientation >= 45 && orientation < 136 || orientation >= 235 && orientation < 316) {
                            screenAutorotationEnabled = true
                        }
                        else -> Unit
                    }
                }
            }
        }

        orientationEventListener?.enable()
    }

    internal fun disableScreenAutorotation() {
        // Disables without dropping the listener, so enableScreenAutorotation can switch it back
        // on.
        orientationEventListener?.disable()
    }

    /**
     * Hides the system bars (a swipe shows them briefly), the toolbar and the separator; on the
     * Zentarix path it also hides the calendar, gives the timeline an overlay background and
     * removes the calendar icon.
     */
    private fun applyLandscapeViewParams() {
        withRootBinding { rootBinding ->
            hideBarsBySwipe()
            rootBinding.toolbar.hide()
            rootBinding.viewTimelineBottomSeparator.hide()
            val constraintSet = ConstraintSet()
            // Start from the live root constraints and make the player fill the screen. On the
            // Zentarix path the timeline is pinned full-width at the bottom, with margins of 12dp
            // and 20dp.
            constraintSet.clone(binding.root as ConstraintLayout?)
            rootBinding.playerView.matchParent(constraintSet)
            if (viewModel.isZentarix()) {
                rootBinding.clTimelineArchive.matchWidthAlignBottom(
                    constraintSet,
                    fromDpToPx(12),
                    fromDpToPx(20),
                )
            }
            constraintSet.applyTo(binding.root as ConstraintLayout)
            if (viewModel.isZentarix()) {
                viewModel.hideCalendar()
                rootBinding.clTimelineArchive.setBackgroundResource(R.drawable.background_all_rounded_12_overlay)
                rootBinding.tvCalendarArchive.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * Keeps only the first snapshot, so a later call in landscape cannot overwrite the portrait
     * constraints.
     */
    private fun rememberPortraitSets() {
        withRootBinding {
            if (portraitConstraintSet == null) {
                portraitConstraintSet = ConstraintSet()
                .apply { clone(binding.root as ConstraintLayout) }
            }
        }
    }

    /**
     * Shows the bars and toolbar again and restores the saved constraints; with no snapshot the
     * constraints stay as they are. Zentarix styling reverts to the portrait look.
     */
    private fun applyPortraitViewParams() {
        withRootBinding { rootBinding ->
            showBars()
            rootBinding.toolbar.show()
            portraitConstraintSet?.applyTo(binding.root as ConstraintLayout)
            if (viewModel.isZentarix()) {
                rootBinding.clTimelineArchive.background = null
                rootBinding.viewTimelineBottomSeparator.show()
                rootBinding.tvCalendarArchive.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_calendar_size_24_style_outline,
                    0,
                    0,
                    0
                )
            }
        }
    }

    /**
     * Replaces the attached child with the one matching the orientation field; on the first call
     * there is nothing to remove.
     */
    private fun setOrientationBinding() = withOrientation { orientationBinding ->
        orientationLayout?.let(binding.contentLayout::removeView)
        orientationLayout = orientationBinding.root
        binding.contentLayout.addView(orientationLayout)
    }

    /**
     * The portrait constraints are saved before leaving portrait; the fixed request then leads to
     * onConfigurationChanged, which applies the layout.
     */
    internal fun changeOrientation() {
        val newOrientation =
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                rememberPortraitSets()
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        requireActivity().requestedOrientation = newOrientation
    }

    /**
     * True when the system auto-rotate setting is 1.
     */
    private fun isAutoRotateEnabled() = Settings.System.getInt(
        requireActivity().contentResolver,
        Settings.System.ACCELEROMETER_ROTATION,
    ) == 1

    /**
     * Rotation is offered only when an event is selected or the camera is Zentarix.
     */
    private fun isScreenRotationAvailable() = viewModel.hasSelected || viewModel.isZentarix()

    private fun showBars() {
        // Bars come back with default behaviour, undoing the swipe-to-reveal mode set for
        // landscape.
        insetsController.show(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
    }

    private fun hideBarsBySwipe() {
        insetsController.hide(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.navigationBars())
        insetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }

    /**
     * Passes the root binding straight to the block.
     */
    private fun withRootBinding(block: (FragmentArchiveBinding) -> Unit) {
        block(binding)
    }

    /**
     * Chooses the child binding from the orientation field; the block is skipped when that binding
     * is null, for example after onDestroyView.
     */
    internal fun withOrientation(block: (OrientationBinding) -> Unit) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitBinding?.let {
                block(
                    OrientationBinding(
                        root = it.root,
                        calendarArchive = it.calendarArchive,
                        tvEventTime = it.tvArchiveEventTime,
                        tvEventTimezone = it.tvArchiveEventTimezone,
                    )
                )
            }
        } else {
            landscapeBinding?.let {
                block(
                    OrientationBinding(
                    root = it.root,
                    calendarArchive = null,
                    tvEventTime = null,
                    tvEventTimezone = null,
                )
                )
            }
        }
    }

    /**
     * Common view shape for both children; the landscape child supplies only root, and the other
     * fields are null there.
     */
    internal class OrientationBinding(
        val root: ConstraintLayout,
        val calendarArchive: WeeklyCalendarWithEvents?,
        val tvEventTime: TextView?,
        val tvEventTimezone: TextView?,
    )
}
