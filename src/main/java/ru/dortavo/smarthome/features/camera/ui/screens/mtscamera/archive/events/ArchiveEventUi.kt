/*
 * Renders one camera archive event as a Groupie list row: a notification cell built from the
 * event, plus a list of recognized faces shown only while the row is selected. On each bind,
 * bindItem starts a 200 ms delayed transition, rebinds the inner cell binding, builds a
 * NotificationCellUi and then fills the faces adapter. Click and touch listeners are attached once
 * per view holder in createViewHolder and read the currently bound item from the holder. Time,
 * subtitle, faces, selection and chosen state are requested through the supplied lambdas at every
 * bind rather than stored.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.ui.kit.notificationcell.NotificationCellUi
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.getIsTouchStateChanged
import ru.dortavo.smarthome.core.utils.android.isTouchEndEvent
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.databinding.ItemArchiveCameraEventBinding
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemNotificationCellBinding
import ru.dortavo.smarthome.features.camera.domain.ArchiveEvent
import ru.dortavo.smarthome.features.camera.domain.PreviewImage
import ru.dortavo.smarthome.features.camera.domain.image.Image
import ru.dortavo.smarthome.features.camera.utils.formatEventName

/**
 * Data class equality covers every constructor property, including the function values, which
 * compare by identity rather than by behaviour.
 */
data class ArchiveEventUi(
    val event: ArchiveEvent,
    val getEventTime: (event: ArchiveEvent) -> String,
    val getSubtitle: (event: ArchiveEvent) -> List<String>,
    val getFaces: (event: ArchiveEvent) -> List<FaceInRecordUi>,
    val isSelected: (event: ArchiveEvent) -> Boolean,
    val isChosen: (id: Long) -> Boolean?,
    val onClick: (event: ArchiveEvent, position: Int) -> Unit,
    val isRightIconVisible: Boolean,
    val onRightIconClick: (event: ArchiveEvent, isItemDownloaded: Boolean, position: Int) -> Unit,
    val isRightIconEnabled: Boolean,
    val onFacesContainerTouched: (isUntouched: Boolean) -> Unit,
    private val imageLoader: ImageLoader,
    val isZentarix: Boolean = false
) : BindableItem<ItemArchiveCameraEventBinding>() {
    /**
     * Row identity used by isSameAs; two items with the same clipId are treated as the same row.
     */
    val clipId: Long
        get() = event.clipId

    /**
     * These getters read through to event on every access, so they always reflect the wrapped
     * event.
     */
    private val isViewed: Boolean
        get() = event.isWatched
    private val type: ArchiveEvent.Type
        get() = event.type
    private val thumbnail: Image?
        get() = event.thumbnail
    private val previewUrl
        get() = event.previewUrl
    private val isExpired: Boolean
        get() = event.isExpired
    /**
     * Reassigned on every bind, so it always points at the view currently being bound; the
     * non-null assertion in bindItem depends on that assignment happening first.
     */
    private var notificationCellUiBinding: ItemNotificationCellBinding? = null

    override fun initializeViewBinding(view: View): ItemArchiveCameraEventBinding {
        return ItemArchiveCameraEventBinding.bind(view).also {
            notificationCellUiBinding = ItemNotificationCellBinding.bind(it.layoutNotificationCell.root)
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return other is ArchiveEventUi && other.clipId == clipId
    }

    override fun ItemArchiveCameraEventBinding.bindItem(position: Int, payloads: List<Any>) {
        // Must run before any visibility or content change below, so the delayed transition
        // captures the old layout and animates to the new one.
        prepareTransition()

        val isSelected = isSelected(event)
        notificationCellUiBinding = ItemNotificationCellBinding.bind(layoutNotificationCell.root)
        // bind notificationCellUi
        generateNotificationCell(context, isSelected, position)
            .bind(notificationCellUiBinding!!, position)
        // bind faces
        updateFaces(isSelected, getFaces(event))
    }

    /**
     * Animates only the notification cell and the faces list, both together, over 200 ms; other
     * children of the root change without animation.
     */
    private fun ItemArchiveCameraEventBinding.prepareTransition() {
        TransitionManager.beginDelayedTransition(
            root as ViewGroup,
            AutoTransition()
                .addTarget(layoutNotificationCell.root)
                .addTarget(rvArchiveFacesContainer)
                .setDuration(200)
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
        )
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemArchiveCameraEventBinding> {
        val viewHolder = super.createViewHolder(itemView)
        viewHolder.binding.apply {
            root.setOnClickListener {
                // The holder may have been rebound to another item since the listener was
                // attached, so the item is read at click time.
                val item = viewHolder.item as? ArchiveEventUi
                if (item != null) {
                    // positions below zero mean the holder is not bound to the adapter
                    val position = viewHolder.bindingAdapterPosition.takeIf { it >= 0 }
                    if (position != null) item.onClick(item.event, position)
                }
            }
            // isItemDownloaded is always false from this listener.
            layoutNotificationCell.ivNotificationRightIcon.setOnSingleClickListener {
                val item = viewHolder.item as? ArchiveEventUi ?: return@setOnSingleClickListener
                item.onRightIconClick(
                    item.event,
                    false,
                    viewHolder.bindingAdapterPosition
                )
            }
            // The previous action is stored on the item instance that created this holder, not on
            // viewHolder.item. The callback receives true while a touch continues and false when
            // it ends. Returning false leaves the event unconsumed so the list can still handle
            // it.
            rvArchiveFacesContainer.setOnTouchListener { _, event ->
                if (getIsTouchStateChanged(previousMotionEventAction, event.action)) {
                    val item = viewHolder.item as? ArchiveEventUi ?: return@setOnTouchListener false
                    item.onFacesContainerTouched(!event.action.isTouchEndEvent)
                }

                previousMotionEventAction = event.action
                false
            }
        }
        return viewHolder
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemArchiveCameraEventBinding>) {
        super.unbind(viewHolder)
        // Releases the multi-image preview after the base unbind, so a recycled row does not keep
        // the previous event's images.
        viewHolder.binding.layoutNotificationCell.ivNotificationPreviewMultiple.unbind()
    }

    private fun ItemArchiveCameraEventBinding.updateFaces(isSelected: Boolean, faces: List<FaceInRecordUi>) {
        // Expired events return before the adapter is updated, so the list is hidden but keeps
        // whatever faces it last held.
        if (isExpired) {
            rvArchiveFacesContainer.hide()
            return
        }

        // One adapter is created per faces RecyclerView and reused across binds; updateAsync diffs
        // the new faces against the old ones.
        val adapter = (rvArchiveFacesContainer.adapter as? GroupieAdapter) ?: GroupieAdapter().also {
            rvArchiveFacesContainer.adapter = it
        }
        adapter.updateAsync(faces)
        // Shown only when both conditions hold, e.g. a selected row with zero faces stays GONE.
        rvArchiveFacesContainer.visibility = if (isSelected && faces.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun generateNotificationCell(
        context: Context,
        isSelected: Boolean,
        position: Int
    ): NotificationCellUi {
        // getFaces is invoked here and again in bindItem, so it runs twice per bind.
        val faces = getFaces(event)
        return NotificationCellUi(
            itemId = event.clipPublicId,
            eventTime = getEventTime(event),
            titleInfo = getType(context, faces),
            descriptionLines = getSubtitle(event),
            isSelected = {
                this.isSelected(event)
            },
            isChosen = if (isChosen(event.clipId) != null) { { isChosen(event.clipId) == true } } else null,
            onItemClick = { onClick(event, position) },
            onRightIconClick = { onRightIconClick(event, false, position) },
            previewUrl = previewUrl,
            previewIcons = when {
                // Precedence: expired events show no icons, events with faces show avatars, and
                // any other event shows its thumbnail, or nothing when there is none.
                isExpired -> null
                // sortedBy puts false before true, so known faces come before unknown ones; the
                // stable sort keeps the original order within each group.
                faces.isNotEmpty() -> faces.sortedBy { it.isUnknown }.map { it.avatar }.map { PreviewImage.IconData(it) }
                else -> thumbnail?.let { listOf(PreviewImage.IconData(it)) }
            },
            previewPlaceholderResId = if (isExpired) R.drawable.img_no_preview_placeholder_with_cross else null,
            rightIcon = if (isSelected && isRightIconVisible) getRightIcon() else null,
            isRightIconEnabled = isRightIconEnabled,
            isUnviewed = !isViewed,
            imageLoader = imageLoader
        )
    }

    /**
     * Faces take priority over the event type: an event with faces always gets the faces title and
     * icon, whatever its type.
     */
    private fun getType(context: Context, faces: List<FaceInRecordUi>): NotificationCellUi.TitleInfo = when {
        faces.isNotEmpty() -> {
            val types = formatEventName(context, faces)
            NotificationCellUi.TitleInfo(
                title = types,
                icon = R.drawable.ic_faces_record,
                iconColor = R.color.text_negative
            )
        }

        type == ArchiveEvent.Type.HumanDetection -> NotificationCellUi.TitleInfo(
            title = context.getString(R.string.camera_archive_event_type_human_record),
            icon = R.drawable.ic_human_record
        )

        // With isZentarix set, motion uses a different string and a 16 dp move icon; sound below
        // keeps the same icon and changes only the string.
        type == ArchiveEvent.Type.Motion -> if (isZentarix) {
            NotificationCellUi.TitleInfo(
                context.getString(R.string.camera_archive_event_type_motion),
                icon = R.drawable.ic_move_16
            )
        } else {
            NotificationCellUi.TitleInfo(
                context.getString(R.string.camera_archive_event_type_motion_record),
                icon = R.drawable.ic_motion_record
            )
        }

        type == ArchiveEvent.Type.AbnormalSound -> if (isZentarix) {
            NotificationCellUi.TitleInfo(
                context.getString(R.string.camera_archive_event_type_sound),
                icon = R.drawable.ic_sound_record
            )
        } else {
            NotificationCellUi.TitleInfo(
                context.getString(R.string.camera_archive_event_type_sound_record),
                icon = R.drawable.ic_sound_record
            )
        }

        else -> NotificationCellUi.TitleInfo(context.getString(R.string.camera_archive_event_type_unknown))
    }

    /**
     * Every call in this class uses the default argument, so the download icon is always the one
     * returned here.
     */
    @DrawableRes
    private fun getRightIcon(isItemDownloaded: Boolean = false): Int = if (isItemDownloaded) {
        R.drawable.ic_share
    } else {
        R.drawable.ic_download_size_16_style_outline
    }

    override fun getLayout() = R.layout.item_archive_camera_event

    /**
     * Null until the first touch on the faces list, so the first event is compared against null.
     */
    private var previousMotionEventAction: Int? = null
}

/**
 * Wraps this event as the entity of an ArchiveEventUi. Time, subtitle, faces, selection and chosen
 * state are passed as functions rather than precomputed values, and isZentarix is false unless
 * given.
 */
fun ArchiveEvent.toUi(
    getEventTime: (ArchiveEvent) -> String,
    getSubtitle: (ArchiveEvent) -> List<String>,
    getFaces: (ArchiveEvent) -> List<FaceInRecordUi>,
    isChosen: (Long) -> Boolean?,
    isSelected: (ArchiveEvent) -> Boolean,
    onClick: (ArchiveEvent, Int) -> Unit,
    isRightIconVisible: Boolean,
    onRightIconClick: (ArchiveEvent, Boolean, Int) -> Unit,
    isRightIconEnabled: Boolean,
    onFacesContainerTouched: (Boolean) -> Unit,
    imageLoader: ImageLoader,
    isZentarix: Boolean = false,
) = ArchiveEventUi(
    event = this,
    getEventTime = getEventTime,
    getSubtitle = getSubtitle,
    getFaces = getFaces,
    isSelected = isSelected,
    isChosen = isChosen,
    onClick = onClick,
    isRightIconVisible = isRightIconVisible,
    onRightIconClick = onRightIconClick,
    isRightIconEnabled = isRightIconEnabled,
    onFacesContainerTouched = onFacesContainerTouched,
    imageLoader = imageLoader,
    isZentarix = isZentarix,
)
