/*
 * Drives the archive events list from a holder's state and selection flows, through a lifecycle
 * that this handler owns and moves by hand. The root view going on and off the window moves that
 * lifecycle between RESUMED and CREATED, and the parent's destruction ends it. setupContent hands
 * `holder.state` to RecyclerListContentHandler for content, empty, error and progress views. It
 * also toggles the bottom shadow, scrolls once to the holder's initial index and rebinds selected
 * rows. The error screen's retry action reloads the timeline and then syncs the holder.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStarted
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.launch
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.selection.ChangesInfo
import ru.dortavo.smarthome.core.ui.selection.handleChanges
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.databinding.FragmentArchivePortraitBinding
import ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.zentarix.timeline.TimelineLoadingError

/**
 * The constructor `holder` is only read by the retry action in createErrorModel; `handle` works on
 * the holder it is given.
 */
class ZentarixArchiveEventsHandler(
    private val binding: FragmentArchivePortraitBinding,
    private val holder: ZentarixArchiveEventsHolder,
    private val reloadTimeline: () -> Unit,
    parentLifecycle: Lifecycle
) : FlowLifecycleBinder, LifecycleOwner {
    /**
     * This registry is changed only by provideLifecycleStates, so flows collected through
     * collectOnStart follow the view's attach state.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val lifecycleOwner: LifecycleOwner get() = this

    private val adapter = GroupieAdapter()

    /**
     * Guards the initial scroll. The init block resets it once, the first time this lifecycle
     * reaches STARTED, because withStarted runs its block a single time.
     */
    private var isInitialItemIndexHandled: Boolean = false

    init {
        // Sets CREATED and registers the attach and destroy listeners before anything is launched
        // on this lifecycle's scope.
        provideLifecycleStates(parentLifecycle)

        lifecycle.coroutineScope.launch {
            withStarted {
                isInitialItemIndexHandled = false
            }
        }
    }


    fun handle(holder: ZentarixArchiveEventsHolder) {
        with(holder) {
            setupContent(this)
        }

    }

    private fun setupContent(holder: ZentarixArchiveEventsHolder) {
        with(binding) {
            eventsArchiveRecyclerView.adapter = adapter

            RecyclerListContentHandler(
                this@ZentarixArchiveEventsHandler,
                adapter,
                eventsArchiveRecyclerView,
                emptyScreenNoEvents,
                pbArchivePortrait,
                { createEmptyModel(binding.context) },
                getErrorModel = { error -> createErrorModel(binding.context, error) },
            ).handle(holder.state)

            // The shadow shows only for a non-empty list with no error; null content or an error
            // hides it.
            collectOnStart(holder.state) { state ->
                 bottomShadowView.isVisible =
                     state.error == null && state.content?.isNotEmpty() == true

                // The flag is set as soon as the lookup is launched, not when it finishes. Later
                // state emissions therefore never ask for the index again, even if the lookup
                // returns null.
                if (isInitialItemIndexHandled.not()) {
                    launchSuspendCatching {
                        val itemIndex = holder.getInitialItemIndex()
                        if (itemIndex != null) {
                            // post runs the scroll later on the UI thread, after the work already
                            // queued for the view.
                            eventsArchiveRecyclerView.post {
                                eventsArchiveRecyclerView.scrollToPosition(itemIndex)
                            }
                        } else {
                            null
                        }
                    }
                    isInitialItemIndexHandled = true
                }
            }

            // Each selected position is passed to the adapter with a null second value. A click on
            // another row ends the earlier highlight early, so that row is rebound too.
            var lastPosition: Int? = null
            collectOnStart(holder.selectedPositionFlow) { position ->
                lastPosition?.takeIf { it != position }?.let { adapter.handleChanges(ChangesInfo(it, null)) }
                lastPosition = position
                adapter.handleChanges(
                    ChangesInfo(position, null)
                )
            }
        }
    }

    private fun createEmptyModel(context: Context): EmptyScreenUi {
        return EmptyScreenUi(
            title = context.getString(R.string.camera_archive_no_records),
            image = R.drawable.img_no_data,
        )
    }

    private fun createErrorModel(context: Context, error: Throwable): EmptyScreenUi {
        return EmptyScreenUi(
            title = context.getString(
                when (error) {
                    // `when` compares with equals against TimelineLoadingError, so only that value
                    // gets the timeline strings. Any other throwable gets the events strings.
                    TimelineLoadingError -> R.string.camera_archive_error
                    else -> R.string.camera_archive_events_error
                }
            ),
            text = context.getString(
                when (error) {
                    TimelineLoadingError -> R.string.camera_archive_error_description
                    else -> R.string.camera_archive_events_error_description
                }
            ),
            primaryAction = ActionUi(
                title = context.getString(R.string.repeat),
                onClick = {
                    reloadTimeline.invoke()
                    holder.sync()
                }
            )
        )
    }

    // Mirrors the root view's attach state and the parent's destruction into this owner's lifecycle
    private fun provideLifecycleStates(parentLifecycle: Lifecycle) {
        // Starts as CREATED, so nothing collected on start runs until the root view is attached.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Going straight to RESUMED makes LifecycleRegistry dispatch ON_START and
                // ON_RESUME in order, so start-bound collectors begin.
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }

            override fun onViewDetachedFromWindow(v: View) {
                // After DESTROYED, isAtLeast(CREATED) is false, so a detach never moves a
                // destroyed owner back to CREATED.
                if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
            }
        })

        parentLifecycle.addObserver(LifecycleEventObserver { _, event: Lifecycle.Event ->
            if (event.targetState == Lifecycle.State.DESTROYED) {
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
        })
    }
}
