/*
 * Shows one recognized face from an archive record as a list item, with the face's avatar cropped
 * to a circle and either the group name or an unknown-group icon. Touch state changes and taps on
 * the avatar go to the callbacks passed in. The id, avatar, isUnknown and memberOf values come
 * from the wrapped face through delegation.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive.events

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.getIsTouchStateChanged
import ru.dortavo.smarthome.core.utils.android.isTouchEndEvent
import ru.dortavo.smarthome.databinding.ItemFaceInCameraArchiveRecordBinding
import ru.dortavo.smarthome.features.camera.domain.image.Image
import ru.dortavo.smarthome.features.camera.face.domain.FaceGroup
import ru.dortavo.smarthome.features.camera.face.domain.FaceWithGroup

data class FaceInRecordUi(
    private val face: FaceWithGroup,
    private val cameraPublicId: String,
    private val onClick: (String, FaceWithGroup) -> Unit,
    private val onTouch: (Boolean) -> Unit,
    private val imageLoader: ImageLoader
) :
    FaceWithGroup by face, BindableItem<ItemFaceInCameraArchiveRecordBinding>() {
    /**
     * The last touch action seen, compared with the next one to detect a change. It is null until
     * the first event and kept per item, not per view.
     */
    private var previousMotionEventAction: Int? = null

    /**
     * Items with the same face id count as one entry, even if the group changed.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is FaceInRecordUi && other.id == id

    /**
     * Only the wrapped face is compared, so a new camera id or new callbacks alone do not cause a
     * rebind.
     */
    override fun hasSameContentAs(other: Item<*>) = other is FaceInRecordUi && other.face == face

    override fun initializeViewBinding(view: View): ItemFaceInCameraArchiveRecordBinding =
        ItemFaceInCameraArchiveRecordBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_face_in_camera_archive_record

    override fun ItemFaceInCameraArchiveRecordBinding.bindItem(position: Int, payloads: List<Any>) {
        imageLoader.with(ivArchiveFace)
            .load(avatar)
            .circleCrop()
            .avatarImageError()
            .into(ivArchiveFace)

        // Returning true consumes every event, so ACTION_UP is the only thing that triggers
        // onClick.
        ivArchiveFace.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_CANCEL || getIsTouchStateChanged(previousMotionEventAction, event.action)) {
                // Sends true while the finger is down and false once the gesture ends. A cancel is
                // always reported, even when no state change is detected.
                onTouch(event.action != MotionEvent.ACTION_CANCEL && !event.action.isTouchEndEvent)
            }
            previousMotionEventAction = event.action
            if (event.action == MotionEvent.ACTION_UP) {
                onClick(cameraPublicId, face)
            }
            true
        }

        ivArchiveUnknownGroup.isVisible = isUnknown

        with(tvArchiveGroup) {
            text = memberOf.name
            isVisible = !isUnknown
        }
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemFaceInCameraArchiveRecordBinding> {
        // Clipping the root view to its outline is set once for each view holder.
        return super.createViewHolder(itemView).also {
            itemView.apply {
                clipToOutline = true
            }
        }
    }
}
