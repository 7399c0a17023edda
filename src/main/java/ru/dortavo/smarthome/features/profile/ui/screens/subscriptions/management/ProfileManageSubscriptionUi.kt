/*
 * Renders one SOS or camera subscription as a row in a Groupie list on the subscription management
 * screen, with a title, a status badge, up to two banners, a price subtitle and an action button.
 * All drawing goes through bindItem. It sets the button's progress state and the title, lets
 * bindStatus pick the first matching status, writes either a "free" or a monthly cost subtitle,
 * and for SOS data shows the callouts counter. Diffing compares data, isLoading and
 * isCalloutsCounterShown, so any change to one of them makes the row rebind. The owner supplies
 * the click listener, which is attached to the button on every bind.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.management

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.views.setInProgress
import ru.dortavo.smarthome.core.utils.lang.toStringOrEmpty
import ru.dortavo.smarthome.databinding.ItemProfileManageSubscriptionBinding
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.SubscriptionUiData
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.isActiveAndNotCanceled
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.isConnecting
import ru.dortavo.smarthome.features.profile.ui.screens.subscriptions.isSosData
import ru.dortavo.smarthome.features.profile.utils.formatDate

/**
 * data must be the Sos or Camera subtype, because the title code casts every non-Sos value to
 * Camera. isLoading only drives the progress state of the renew button.
 */
internal class ProfileManageSubscriptionUi(
    val data: SubscriptionUiData,
    val isLoading: Boolean,
    private val isCalloutsCounterShown: Boolean,
    private val clickListener: (View) -> Unit
) : BindableItem<ItemProfileManageSubscriptionBinding>() {

    override fun getLayout() = R.layout.item_profile_manage_subscription

    override fun initializeViewBinding(view: View): ItemProfileManageSubscriptionBinding {
        return ItemProfileManageSubscriptionBinding.bind(view)
    }

    /**
     * The order matters here: the status branch decides which banner, badge and button are
     * visible, and the cost or free subtitle and the SOS counter are written after it.
     */
    override fun ItemProfileManageSubscriptionBinding.bindItem(position: Int, payloads: List<Any>) {
        btnItemProfileManageRenew.setInProgress(this@ProfileManageSubscriptionUi.isLoading)

        // A null subscription name, or a Camera with no paidCatalogSubscription, gives a null
        // title.
        tvItemProfileManageSubscriptionTitle.text = if (data is SubscriptionUiData.Sos) {
            data.subscription?.name
        } else {
            (data as SubscriptionUiData.Camera).paidCatalogSubscription?.name
        }

        bindStatus(this)

        // The trial check comes before any price, so an active trial always shows the free text,
        // even when a charge amount is known.
        val isKnownPaidSubscription = isKnownPaidSubscription()
        when {
            data.isTrialActive() -> {
                bindFree(this)
            }
            else -> {
                // The catalog price is used only for camera data that is inactive or has no next
                // charge amount. Every other case, including all SOS data, uses nextChargeAmount,
                // and a null amount becomes an empty string through toStringOrEmpty.
                val amount = when {
                    isKnownPaidSubscription && data is SubscriptionUiData.Camera -> {
                        data.paidCatalogSubscription?.amount.toStringOrEmpty()
                    }
                    else -> {
                        data.nextChargeAmount.toStringOrEmpty()
                    }
                }
                bindCost(
                    viewBinding = this,
                    amount = amount,
                    currency = when {
                        // The currency follows the same rule as the amount, so a catalog price is
                        // always paired with RUB and the subscription's own currency is ignored.
                        isKnownPaidSubscription && data is SubscriptionUiData.Camera -> {
                            UserSubscription.Currency.RUB
                        }
                        else -> {
                            data.currency
                        }
                    }
                )
            }
        }

        bindCalloutsCounter(this)

        // The listener is set again on every bind, so a recycled view calls the listener of the
        // item it currently shows.
        btnItemProfileManageRenew.setOnSingleClickListener { clickListener(it) }
    }

    /**
     * Identity ignores data, so any two items of this class count as the same row. A new
     * subscription then shows up as a content change and rebind, not as a removal and an
     * insertion.
     */
    override fun isSameAs(other: Item<*>) = other is ProfileManageSubscriptionUi

    override fun hasSameContentAs(other: Item<*>): Boolean {
        if (other !is ProfileManageSubscriptionUi) return false
        return other.data == data &&
                other.isLoading == isLoading &&
                other.isCalloutsCounterShown == isCalloutsCounterShown
    }

    /**
     * The cast is safe because the diff only asks for a payload after isSameAs has returned true,
     * which means the other item is of this class. The non-null Unit payload marks a changed row;
     * null is returned when nothing compared has changed.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        newItem as ProfileManageSubscriptionUi
        return if (
            newItem.data == data &&
            newItem.isLoading == isLoading &&
            newItem.isCalloutsCounterShown == isCalloutsCounterShown
        ) {
            null
        } else {
            Unit
        }
    }

    // Catalog price is shown when the subscription is not active or the next charge amount is unknown
    private fun isKnownPaidSubscription(): Boolean =
        data.isSubscriptionNotActive() ||
                (data.isSubscriptionActive() && data?.nextChargeAmount == null)

    /**
     * The first matching condition wins. An item that is both cancelled and in trial gets the
     * cancelled status, and one that is in trial and also active-and-not-canceled gets the trial
     * status. When nothing matches, the badge, banner and button keep whatever state the view
     * already had.
     */
    private fun bindStatus(
        viewBinding: ItemProfileManageSubscriptionBinding,
    ) {
        when {
            data.isSubscriptionNotActive() -> bindNotConnectedStatus(viewBinding)
            data.isConnecting() -> bindConnectingStatus(viewBinding)
            data.isCameraSubscriptionCancelled() -> bindCancelledStatus(viewBinding)
            data.isTrialActive() -> bindTrialStatus(viewBinding)
            data.isActiveAndNotCanceled() -> bindActiveStatus(viewBinding)
            data.isSubscriptionNotPaid() -> bindPaymentProblemStatus(viewBinding)
            else -> { /*no-op*/ }
        }
    }

    /**
     * This branch leaves the main banner untouched and only sets the badge and a visible subscribe
     * button.
     */
    private fun bindNotConnectedStatus(viewBinding: ItemProfileManageSubscriptionBinding) {
        with(viewBinding.itemProfileManageSubscriptionBadge) {
            setBadgeColor(ContextCompat.getColor(context, R.color.accent_negative_inverted))
            text = ContextCompat.getString(context, R.string.profile_manage_subscription_not_connected)
        }
        with(viewBinding.btnItemProfileManageRenew) {
            visibility = View.VISIBLE
            text = ContextCompat.getString(context, R.string.camera_subscription_subscribe)
        }
    }

    private fun bindActiveStatus(viewBinding: ItemProfileManageSubscriptionBinding) {
        with(viewBinding.itemProfileManageSubscriptionBanner) {
            // The banner is hidden when there is no next charge date, but its text is still set.
            visibility = if (data.nextChargeDate.isNullOrBlank()) View.GONE else View.VISIBLE
            setText(this.context.getString(
                R.string.profile_manage_subscription_banner_text_next_date,
                data.nextChargeDate.formatDate()
            ))
        }
        with(viewBinding.itemProfileManageSubscriptionBadge) {
            setBadgeColor(ContextCompat.getColor(context, R.color.accent_positive_inverted))
            text = ContextCompat.getString(context, R.string.profile_manage_subscription_active)
        }
        viewBinding.btnItemProfileManageRenew.visibility = View.GONE
    }

    private fun bindCalloutsCounter(
        viewBinding: ItemProfileManageSubscriptionBinding
    ) {
        // Only SOS data has a callouts counter. Camera items return here and leave the second
        // banner as it was.
        val data = this.data as? SubscriptionUiData.Sos ?: return

        viewBinding.itemProfileManageSubscriptionBanner2.apply {
            // The counter appears only when the SOS data has an available callouts value and the
            // owner asked to show it. The text below is set whether or not the banner is visible.
            visibility = if (data.availableCallouts != null && isCalloutsCounterShown) View.VISIBLE else View.GONE
        }

        viewBinding.itemProfileManageSubscriptionBanner2.setText(data.getAvailableCalloutsText(viewBinding.context))
    }

    /**
     * The string format depends on whether a limit exists. For example, 3 available callouts with
     * a limit of 5 use the with-limit string with both values, while a null limit uses the
     * one-argument string with 3.
     */
    private fun SubscriptionUiData.Sos.getAvailableCalloutsText(
        context: Context
    ): String =
        if (calloutsLimit != null) {
            context.getString(
                R.string.sos_available_callouts_with_limit,
                availableCallouts,
                calloutsLimit
            )
        } else {
            context.getString(
                R.string.sos_available_callouts_without_limit,
                availableCallouts
            )
        }

    /**
     * Unlike the active and connecting banners, the cancelled banner inserts paidPeriodTo exactly
     * as received, without formatDate, and the SOS or camera wording is chosen by isSosData.
     */
    private fun bindCancelledStatus(
        viewBinding: ItemProfileManageSubscriptionBinding
    ) {
        with(viewBinding.itemProfileManageSubscriptionBanner) {
            visibility = View.VISIBLE
            setText(context.getString(
                if (data.isSosData()) {
                    R.string.profile_manage_subscription_banner_sos_text
                } else {
                    R.string.profile_manage_subscription_banner_camera_text
                },
                data.paidPeriodTo
            ))
        }
        with(viewBinding.itemProfileManageSubscriptionBadge) {
            setBadgeColor(ContextCompat.getColor(context, R.color.accent_negative_inverted))
            text = ContextCompat.getString(context, R.string.profile_manage_subscription_cancelled)
        }
        with(viewBinding.btnItemProfileManageRenew) {
            visibility = View.VISIBLE
            text = ContextCompat.getString(context, R.string.profile_manage_subscription_renew)
        }
    }

    /**
     * The payment-problem banner has no date argument, and the button offers a retry.
     */
    private fun bindPaymentProblemStatus(viewBinding: ItemProfileManageSubscriptionBinding) {
        with(viewBinding.itemProfileManageSubscriptionBanner) {
            visibility = View.VISIBLE
            setText(context.getString(
                if (data.isSosData()) {
                    R.string.profile_manage_subscription_banner_text_sos_payment_problem
                } else {
                    R.string.profile_manage_subscription_banner_text_camera_payment_problem
                }
            ))
        }
        with(viewBinding.itemProfileManageSubscriptionBadge) {
            setBadgeColor(ContextCompat.getColor(context, R.color.accent_negative_inverted))
            text = ContextCompat.getString(context, R.string.profile_subscriptions_error_charge)
        }
        with(viewBinding.btnItemProfileManageRenew) {
            visibility = View.VISIBLE
            text = ContextCompat.getString(context, R.string.profile_manage_subscription_to_retry)
        }
    }

    /**
     * This matches the active status except for the warning badge color and the connecting text.
     * The button stays hidden here as well.
     */
    private fun bindConnectingStatus(
        viewBinding: ItemProfileManageSubscriptionBinding
    ) {
        with(viewBinding.itemProfileManageSubscriptionBanner) {
            visibility = if (data.nextChargeDate.isNullOrBlank()) View.GONE else View.VISIBLE
            setText(this.context.getString(
                R.string.profile_manage_subscription_banner_text_next_date,
                data.nextChargeDate.formatDate()
            ))
        }
        with(viewBinding.itemProfileManageSubscriptionBadge) {
            setBadgeColor(ContextCompat.getColor(context, R.color.accent_warning_inverted))
            text = ContextCompat.getString(context, R.string.profile_manage_subscription_connecting)
        }
        viewBinding.btnItemProfileManageRenew.visibility = View.GONE
    }

    /**
     * The trial banner shows paidPeriodTo unformatted, and the badge uses the same positive color
     * and text as an active subscription.
     */
    private fun bindTrialStatus(viewBinding: ItemProfileManageSubscriptionBinding) {
        with(viewBinding.itemProfileManageSubscriptionBanner) {
            visibility = View.VISIBLE
            setText(context.getString(
                R.string.profile_manage_subscription_banner_trial,
                data.paidPeriodTo
            ))
        }
        with(viewBinding.itemProfileManageSubscriptionBadge) {
            setBadgeColor(ContextCompat.getColor(context, R.color.accent_positive_inverted))
            text = ContextCompat.getString(context, R.string.profile_manage_subscription_active)
        }
        viewBinding.btnItemProfileManageRenew.visibility = View.GONE
    }

    private fun bindCost(
        viewBinding: ItemProfileManageSubscriptionBinding,
        amount: String,
        currency: UserSubscription.Currency,
    ) {
        // The when covers each of the three Currency values, so adding a new value to that enum
        // makes this expression fail to compile.
        val mark = when (currency) {
            UserSubscription.Currency.EUR -> viewBinding.context.getString(R.string.currency_eur)
            UserSubscription.Currency.USD -> viewBinding.context.getString(R.string.currency_usd)
            UserSubscription.Currency.RUB -> viewBinding.context.getString(R.string.currency_rub)
        }
        // Only the part before the first dot is kept, and the per-month string is appended with no
        // separator. For example, "1490.00" in RUB gives "1490 ", then the currency_rub text, then
        // the per_month text. An empty amount makes the subtitle start with a space.
        val subtitle = "${amount.split(".").first()} $mark" +
                viewBinding.context.getString(R.string.per_month)
        viewBinding.tvItemProfileManageSubscriptionSubtitle.text = subtitle
    }

    /**
     * Used only for an active trial, and it replaces any cost text a recycled view may still hold.
     */
    private fun bindFree(viewBinding: ItemProfileManageSubscriptionBinding) {
        val free = viewBinding.context.getString(R.string.profile_manage_subscription_free)
        viewBinding.tvItemProfileManageSubscriptionSubtitle.text = free
    }
}
