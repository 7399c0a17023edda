/*
 * A sticky list row that shows one date string as a section header in the notifications list.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.root.content

import android.view.View
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.widgets.stickyheaders.StickyItem
import ru.dortavo.smarthome.databinding.ItemNotificationsTitleBinding

internal data class NotificationsHeaderUi(
    val date: String
) : BindableItem<ItemNotificationsTitleBinding>(), StickyItem {

    override fun ItemNotificationsTitleBinding.bindItem(
        position: Int,
        payloads: List<Any>,
    ) {
        tvNotificationsHeaderTitle.text = date
    }

    override fun initializeViewBinding(view: View): ItemNotificationsTitleBinding =
        ItemNotificationsTitleBinding.bind(view)

    /**
     * The id is the hash of the date text, so headers with equal dates share an id. Two different
     * dates can still collide.
     */
    override fun getId(): Long = date.hashCode().toLong()

    /**
     * Content equality is judged by id alone, which means by the date hash. Any item that is not a
     * header gives false.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return (other as? NotificationsHeaderUi)?.let {
            other.id == id
        } ?: false
    }

    override fun getLayout(): Int = R.layout.item_notifications_title

    fun isSticky(): Boolean = true
}
