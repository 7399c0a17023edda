/*
 * Drives the portrait archive events list: it binds a Groupie adapter to the recycler, shows
 * loading, empty and error states, and wires swipe-to-delete and the multiselect bar, all fed by
 * flows from ArchiveEventsHolder. The class is its own LifecycleOwner, whose state follows the
 * portrait root view's window attachment and the parent lifecycle's destruction, so collectors
 * bound to it run against the attached view. Call handle once after construction. Swipe state
 * lives in holder.swipedItemsIndexes: onSwiped fills it, cancelSwipeForItems and onDelete empty
 * it, and a root click interceptor is set while a swipe is open.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.withStarted
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.xwray.groupie.GroupieAdapter
import kotlinx.coroutines.launch
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.base.FlowLifecycleBinder
import ru.dortavo.smarthome.core.ui.content.RecyclerListContentHandler
import ru.dortavo.smarthome.core.ui.groupie.SwipeToDeleteCallback
import ru.dortavo.smarthome.core.ui.groupie.setOnScrollEndListener
import ru.dortavo.smarthome.core.ui.models.EmptyScreenUi
import ru.dortavo.smarthome.core.ui.selection.handleChanges
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.databinding.FragmentArchiveBinding
import ru.dortavo.smarthome.databinding.FragmentArchivePortraitBinding

internal class ArchiveEventsHandler(
    private val rootBinding: FragmentArchiveBinding,
    private val binding: FragmentArchivePortraitBinding,
    parentLifecycle: Lifecycle,
) : FlowLifecycleBinder, LifecycleOwner {

    /**
     * Own registry rather than the parent's, so collection can stop when the view detaches even
     * while the parent lifecycle stays active.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val lifecycleOwner: LifecycleOwner get() = this

    internal val adapter = GroupieAdapter()

    /**
     * Guards the one-time scroll to the holder's initial index; the collector in setupContent sets
     * it, and init clears it.
     */
    internal var isInitialItemIndexHandled = false

    init {
        provideLifecycleStates(parentLifecycle)
        // Runs once, the first time this lifecycle reaches STARTED, and is cancelled if the
        // registry reaches DESTROYED first.
        lifecycle.coroutineScope.launch {
            lifecycle.withStarted {
                isInitialItemIndexHandled = false
            }
        }
    }

    fun handle(holder: ArchiveEventsHolder) {
        setupMultiselect(binding, holder)
        setupSwipe(holder)
        setupContent(holder)
    }

    private fun setupContent(holder: ArchiveEventsHolder) = with(binding) {
        eventsArchiveRecyclerView.adapter = adapter
        // Reaching the end of the list calls sync(false), while the error action calls sync() with
        // its default argument.
        eventsArchiveRecyclerView.setOnScrollEndListener { holder.sync(false) }

        // An empty-screen model is supplied only when a day is picked; otherwise null is passed.
        RecyclerListContentHandler(
            this@ArchiveEventsHandler,
            adapter,
            eventsArchiveRecyclerView,
            emptyScreenNoEvents,
            pbArchivePortrait,
            { if (holder.pickedDay != null) createEmptyModel(context) else null },
            errorAction = { holder.sync() },
        ).handle(holder.state)

        collectOnStart(holder.state) { state ->
            if (state.content == null) pbArchivePortrait.isVisible = true
            // The shadow is hidden on error, or when content is null or an empty list.
            bottomShadowView.isGone = state.error != null || state.content.isNullOrEmpty()
            // The flag is set right after launching, not after the index arrives. Later emissions
            // therefore skip this block even if getInitialItemIndex is still suspended or returns
            // null.
            if (!isInitialItemIndexHandled) {
                launchSuspendCatching {
                    holder.getInitialItemIndex()?.let { initialIndex ->
                        eventsArchiveRecyclerView.post { eventsArchiveRecyclerView.scrollToPosition(initialIndex) }
                    }
                }
                isInitialItemIndexHandled = true
            }
        }
        // Posting defers applying changes to the view's message queue, after the current pass.
        collectOnStart(holder.changes) { info ->
            eventsArchiveRecyclerView.post { adapter.handleChanges(info) }
        }
    }

    private fun createEmptyModel(context: Context) = EmptyScreenUi(
        title = context.getString(R.string.camera_archive_no_records),
        image = R.drawable.img_no_data
    )

    //<editor-fold desc="Swipe">

    private fun setupSwipe(holder: ArchiveEventsHolder) = with(binding) {
        val swipeToDeleteCallback = SwipeToDeleteCallback(
            context,
            R.drawable.ic_delete_archive,
            onSwiped = { position -> onSwiped(holder, position) },
            onDelete = { position -> onDelete(holder, position) }
        )
        ItemTouchHelper(swipeToDeleteCallback).attachToRecyclerView(eventsArchiveRecyclerView)
        // Swiping is off during multiselect and while the faces list is touched; both collectors
        // below update their own state and share one flag.
        var isMultiselectEnabled = false
        var isFaceSlotTouched = false
        // Both collectors recompute the same expression, so whichever emits last sees the other's
        // latest value. They also close any open swipe.
        collectOnStart(holder.multiselectState) { state ->
            isMultiselectEnabled = state.isEnabled
            swipeToDeleteCallback.isSwipeEnabled = !isMultiselectEnabled && !isFaceSlotTouched
            cancelSwipeForItems(holder)
        }
        collectOnStart(holder.facesContainerStateHolder.isTouched) { isFaceSlotSwiped ->
            isFaceSlotTouched = isFaceSlotSwiped
            swipeToDeleteCallback.isSwipeEnabled = !isMultiselectEnabled && !isFaceSlotTouched
            cancelSwipeForItems(holder)
        }
    }

    /**
     * The event is deleted only when the row is an ArchiveEventUi. The interceptor and indexes are
     * cleared either way, without rebinding rows.
     */
    private fun onDelete(holder: ArchiveEventsHolder, position: Int) {
        (adapter.getItem(position) as? ArchiveEventUi)?.let(holder::deleteEvent)
        disableClickEventsInterceptor()
        holder.swipedItemsIndexes.clear()
    }

    private fun onSwiped(holder: ArchiveEventsHolder, position: Int) {
        // A second swipe on an already-swiped row closes it. With indexes [3], swiping 3 gives
        // isNewSwipe false, so row 3 is reset and nothing is added. Swiping 5 instead resets row
        // 3, stores 5 and sets the interceptor.
        val isNewSwipe = holder.swipedItemsIndexes.find { it == position } == null
        cancelSwipeForItems(holder)
        if (isNewSwipe) {
            holder.swipedItemsIndexes.add(position)
            enableClickEventsInterceptor(holder)
        }
    }

    // Перехватывает все клики, которые приходят на рут, не доходя до дочерних вью.
    // Это нужно чтобы убрать анимацию свайпа,
    // если пользователь не продолжил свайп
    private fun enableClickEventsInterceptor(holder: ArchiveEventsHolder) {
        rootBinding.root.clickListener = {
            cancelSwipeForItems(holder)
        }
    }

    private fun disableClickEventsInterceptor() {
        rootBinding.root.clickListener = null
    }

    internal fun cancelSwipeForItems(holder: ArchiveEventsHolder) {
        disableClickEventsInterceptor()
        // Notifying each stored index rebinds that row so it is redrawn.
        holder.swipedItemsIndexes.forEach { index -> adapter.notifyItemChanged(index) }
        holder.swipedItemsIndexes.clear()
    }

    //</editor-fold>


    //<editor-fold desc="Multiselect">

    private fun setupMultiselect(binding: FragmentArchivePortraitBinding, holder: ArchiveEventsHolder) = with(binding) {
        buttonSelection.setOnSingleClickListener { holder.toggleMultiselect() }
        buttonMarkAsViewed.setOnSingleClickListener { holder.markChosenAsViewed() }
        buttonDelete.setOnSingleClickListener { holder.deleteChosen() }
        // The slide animates only the views referenced by groupMultiselect.
        collectOnStart(holder.multiselectState) { state ->
            TransitionManager.beginDelayedTransition(root, Slide(Gravity.BOTTOM).apply {
                groupMultiselect.referencedIds.forEach { addTarget(it) }
            })
            groupMultiselect.isVisible = state.isEnabled
            // Mark-as-viewed needs both multiselect on and the holder's markAsViewedEnabled flag.
            buttonMarkAsViewed.isVisible = state.markAsViewedEnabled && state.isEnabled
            // When selectButtonCheckAllState is true the button offers deselect all, otherwise
            // select all.
            buttonSelection.text = context.getString(
                if (state.selectButtonCheckAllState) {
                    R.string.camera_archive_deselect_all
                } else {
                    R.string.camera_archive_select_all
                }
            )
        }
    }

    //</editor-fold>


    private fun provideLifecycleStates(parentLifecycle: Lifecycle) {
        // Starts at CREATED, so collectors wait until the view is attached.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Attachment jumps straight to RESUMED, passing through STARTED.
                lifecycleRegistry.currentState = Lifecycle.State.RESUMED
            }

            override fun onViewDetachedFromWindow(v: View) {
                // The check is false only for DESTROYED or INITIALIZED, so a detach after
                // destruction does not move the state back to CREATED.
                if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    lifecycleRegistry.currentState = Lifecycle.State.CREATED
                }
            }
        })
        // Only the parent's destruction is mirrored; its other events are ignored. Reaching
        // DESTROYED cancels lifecycle.coroutineScope and the collectors bound to it.
        parentLifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event.targetState == Lifecycle.State.DESTROYED) {
                lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
            }
        })
    }
}
