/*
 * Shows one face in a group list as a Groupie item, with a check icon whose state comes from a
 * function supplied by the caller. A full bind also loads the avatar as a circle-cropped image. A
 * rebind with payloads refreshes only the selection and the click handler. Items match by face id,
 * and their content matches when the face and the click callback are equal.
 */
package ru.dortavo.smarthome.features.camera.face.screens.group

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.databinding.ItemFaceInGroupBinding
import ru.dortavo.smarthome.features.camera.face.domain.Face

data class FaceUi(
    val face: Face,
    val getSelectState: (Face) -> SelectState,
    val onClick: ((Face, Int) -> Unit)?,
    private val imageLoader: ImageLoader
) : BindableItem<ItemFaceInGroupBinding>() {

    class SelectState(val isSelected: Boolean, val isSelectable: Boolean)

    override fun ItemFaceInGroupBinding.bindItem(position: Int, payloads: List<Any>) {
        /**
         * Selection is asked for at bind time, not stored, so a change in selection shows only
         * after the item is bound again.
         */
        val selectState = getSelectState(face)
        ivCheck.isSelected = selectState.isSelected
        ivCheck.visibility = if (selectState.isSelectable) View.VISIBLE else View.GONE

        if (onClick != null) {
            root.setOnSingleClickListener { _ -> onClick(face, position) }
        } else {
            // Rows are recycled, so clearing the listener stops a row from keeping the click
            // handler of the item it showed before.
            root.setOnClickListener(null)
        }

        // A partial rebind (with payloads) only refreshes the selection state
        if (payloads.isNotEmpty()) return

        imageLoader.with(ivFace)
            .load(face.avatar)
            .circleCrop()
            .avatarImageError()
            .into(ivFace)
    }

    override fun isSameAs(other: Item<*>): Boolean =
        other is FaceUi && other.face.id == face.id

    /**
     * getSelectState and imageLoader are not compared, and a newly created onClick lambda counts
     * as different content.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is FaceUi &&
            face == other.face &&
            onClick == other.onClick

    override fun initializeViewBinding(view: View): ItemFaceInGroupBinding = ItemFaceInGroupBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_face_in_group
}
