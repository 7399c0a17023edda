/*
 * A Groupie list item that shows a section title by passing title to the root view's setTitle.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions

import android.view.View
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemProfileSubscriptionsTitleBinding

class ProfileSubscriptionsTitleUi(
    val title: String
) : BindableItem<ItemProfileSubscriptionsTitleBinding>() {

    override fun ItemProfileSubscriptionsTitleBinding.bindItem(position: Int, payloads: List<Any>) {
        root.setTitle(title)
    }

    override fun initializeViewBinding(view: View): ItemProfileSubscriptionsTitleBinding {
        return ItemProfileSubscriptionsTitleBinding.bind(view)
    }

    /**
     * Diffing treats two title items as the same entry only when their text matches, so a changed
     * title counts as a new item.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is ProfileSubscriptionsTitleUi
                && other.title == title
    }

    override fun getLayout(): Int {
        return R.layout.item_profile_subscriptions_title
    }
}
