/*
 * Binds a primary title row whose right side depends on the optional action: nothing, an icon
 * button or a text label. bindItem picks the case and routes the action's onClick to the matching
 * control. Rows match by title only.
 */
package ru.dortavo.smarthome.core.ui.groupie

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.xwray.groupie.Item
import ru.telvolin.design.ActionType
import ru.telvolin.design.IconButtonType
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemPrimaryTitleBinding
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.utils.android.context

data class PrimaryTitleUi(
    val title: String,
    val action: ActionUi? = null
) : BindableItem<ItemPrimaryTitleBinding>() {

    override fun getLayout() = R.layout.item_primary_title

    override fun initializeViewBinding(view: View): ItemPrimaryTitleBinding = ItemPrimaryTitleBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean = other is PrimaryTitleUi && other.title == title

    override fun ItemPrimaryTitleBinding.bindItem(position: Int, payloads: List<Any>) {
        root.setTitle(title)
        // The icon is read once into a local so the icon branch can use it as non-null; for
        // example, an action whose icon is null falls through to the text label showing
        // action.title.
        val iconId = action?.icon
        if (action == null) {
            root.actionType = ActionType.Empty
        } else if (iconId != null) {
            root.actionType = ActionType.IconAction(
                AppCompatResources.getDrawable(context, iconId),
                IconButtonType.PRIMARY
            )
            root.onButtonClick(action.onClick)
        } else {
            root.actionType = ActionType.TextAction(action.title)
            root.onLabelClick(action.onClick)
        }
    }
}
