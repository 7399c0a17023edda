/*
 * Builds the modal card that confirms cancelling a subscription and serves it as a navigation
 * screen. The message depends on the subscription type and the paid period. The keep button calls
 * onDismissClick and closes the card. The cancel button puts the card into a loading state and
 * then calls onCancelClick. On start, the card restyles the cancel button and applies the loader
 * when needShowLoader is true, so a card shown with that flag opens already loading.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.navigation.route.AppScreen
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.util.onStart
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription

class ProfileSubscriptionManageCancelDialog(
    resources: ResourcesProvider,
    private val subscriptionType: UserSubscription.Type,
    private val paidPeriodTo: String,
    private val needShowLoader: Boolean,
    private val onDismissClick: () -> Unit,
    private val onCancelClick: () -> Unit
) : AppScreen(), ResourcesProvider by resources {

    /**
     * Falls back to the screen's own key when the card's tag is null.
     */
    override fun getScreenKey(): String = MTSModalCard.TAG ?: screenKey

    override fun getFragment(): Fragment {
        // Holds the dismiss action, which is assigned only after the card is built, because the
        // action needs the card itself.
        var dialog: (() -> Unit)? = null
        val cancelModalCard = MTSModalCard.Builder().apply {
            title(getString(R.string.profile_manage_subscription_will_cancelled))
            message(
                getString(
                    if (subscriptionType == UserSubscription.Type.SOS_BUTTON) {
                        R.string.profile_manage_subscription_cancel_sos_description
                    } else {
                        R.string.profile_manage_subscription_cancel_camera_description
                    },
                    paidPeriodTo
                )
            )
            primaryButtonText(getString(R.string.profile_manage_subscription_keep))
            primaryButtonClickListener {
                onDismissClick()
                dialog?.invoke()
            }
            secondaryButtonText(getString(R.string.profile_manage_subscription_cancel))
            secondaryButtonClickListener { view ->
                val dialogFragment = view!!.findFragment<SimpleMTSModalCard>()
                showLoader(dialogFragment, isNeedShow = true)
                onCancelClick()
            }
        }.build()

        cancelModalCard.onStart { card ->
            card.secondaryButton?.apply {
                typeState = ButtonTypeState.SECONDARY_NEGATIVE
                setBackgroundColor(ContextCompat.getColor(card.requireContext(), R.color.transparent))
            }
            showLoader(card, needShowLoader)
        }

        dialog = { dismissMTSModalCard(cancelModalCard) }

        return cancelModalCard
    }

    private fun showLoader(modal: SimpleMTSModalCard, isNeedShow: Boolean) {
        if (isNeedShow) {
            // The card is made non-cancelable and the keep button is disabled, which blocks a
            // second choice while cancellation runs; false does nothing, so the loader is never
            // cleared here.
            modal.isCancelable = false
            modal.primaryButton?.isEnabled = false
            modal.secondaryButton?.apply {
                typeState = ButtonTypeState.GHOST
                enableLoader()
            }
        }
    }
}
