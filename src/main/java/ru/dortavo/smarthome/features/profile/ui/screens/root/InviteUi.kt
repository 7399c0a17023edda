/*
 * A list item for a pending membership invitation with accept and decline buttons. A click reports
 * the membership, the choice (true for accept, false for decline) and the position captured at
 * bind time. getTrigger is asked on every bind which button shows a loader. The same lookup feeds
 * hasSameContentAs, so a change of trigger makes the list rebind the item.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.root

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemLocationInviteBinding
import ru.dortavo.smarthome.features.location.domain.Membership

internal data class InviteUi(
    val membership: Membership,
    val getTrigger: (Membership) -> Trigger,
    val onInvitationClick: (Membership, Boolean, position: Int) -> Unit
) : BindableItem<ItemLocationInviteBinding>() {

    /**
     * Tells which answer is in progress: ACCEPT or DECLINE puts the loader on that button, and
     * NONE clears both.
     */
    enum class Trigger {
        ACCEPT,
        DECLINE,
        NONE
    }

    override fun ItemLocationInviteBinding.bindItem(position: Int, payloads: List<Any>) {
        tvInviteName.text = root.context.getString(R.string.shared_access)
        btnAcceptInvite.setOnSingleClickListener {
            onInvitationClick.invoke(membership, true, position)
        }
        btnDeclineInvite.setOnSingleClickListener {
            onInvitationClick.invoke(membership, false, position)
        }
        when (getTrigger(membership)) {
            Trigger.ACCEPT -> {
                btnAcceptInvite.enableLoader()
                btnDeclineInvite.disableLoader()
            }
            Trigger.DECLINE -> {
                btnAcceptInvite.disableLoader()
                btnDeclineInvite.enableLoader()
            }
            Trigger.NONE -> {
                btnAcceptInvite.disableLoader()
                btnDeclineInvite.disableLoader()
            }
        }
    }

    override fun initializeViewBinding(view: View) = ItemLocationInviteBinding.bind(view)

    override fun isSameAs(other: Item<*>): Boolean = other is InviteUi && other.membership.id == membership.id
    /**
     * Equal memberships can still differ here when their trigger has changed, which forces a
     * rebind that updates the loaders.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is InviteUi && other.membership == membership && other.getTrigger(other.membership) == getTrigger(membership)

    override fun getLayout() = R.layout.item_location_invite
}
