/*
 * Renders one subscription as a Groupie list row. bindItem wires the click callback, builds the
 * subtitle, then sets the title and left icon depending on whether the data is a camera or an SOS
 * subscription. setSubtitle picks a single status line using the predicates on SubscriptionUiData,
 * and appendDateAndPrice with formatDate builds the next-charge text. Strings and colours come
 * from the injected ResourcesProvider, which the class also implements by delegation so getString
 * and getColor are called directly.
 */
package ru.dortavo.smarthome.features.profile.ui.screens.subscriptions

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.xwray.groupie.Item
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import ru.telvolin.design.cells.MTSCellRightIcon
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemProfileSubscriptionsBinding
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription
import ru.dortavo.smarthome.features.profile.utils.asZonedDate

class ProfileSubscriptionsUi(
    val data: SubscriptionUiData,
    private val resourcesProvider: ResourcesProvider,
    private val clickListener: (View) -> Unit
) : BindableItem<ItemProfileSubscriptionsBinding>(), ResourcesProvider by resourcesProvider {

    override fun getLayout() = R.layout.item_profile_subscriptions

    override fun ItemProfileSubscriptionsBinding.bindItem(position: Int, payloads: List<Any>) = with(this) {
        // The whole row is clickable, and the callback receives the clicked root view rather than
        // the data.
        root.setOnSingleClickListener { clickListener(it) }
        setSubtitle(data, root)

        when (data) {
            is SubscriptionUiData.Camera -> {
                root.setTitle(data.deviceName)
                root.setLeftDrawable((this@ProfileSubscriptionsUi.data as SubscriptionUiData.Camera).iconId)
            }
            is SubscriptionUiData.Sos -> {
                root.setTitle(data.subscription?.name)
                root.setLeftDrawable(R.drawable.ic_item_sos_button)
            }
        }
    }

    private fun setSubtitle(
        uiData: SubscriptionUiData,
        cell: MTSCellRightIcon
    ) {
        val composedText = SpannableStringBuilder().apply {
            // Only camera rows get a first line: the room name, or the no-room string when it is
            // null, ending in a newline so the status sits on a second line.
            val roomName = if (uiData is SubscriptionUiData.Camera) {
                (uiData.roomName ?: getString(R.string.profile_subscriptions_no_room)) + "\n"
            } else ""
            append(roomName)
            if (uiData is SubscriptionUiData.Camera) {
                // The checks run in this order and only the first match is shown. For example,
                // ACTIVE with COMPLETED payment and isCancelled fails isSubscriptionActive and
                // reaches the cancelled branch. If nothing matches, the subtitle holds only the
                // room line.
                if (uiData.isSubscriptionActive()) {
                    appendDateAndPrice(this, uiData)
                } else if (uiData.isSubscriptionNotActive()) {
                    val chargeErrorText = getString(R.string.profile_subscriptions_not_connected)
                    val color = getColor(R.color.accent_negative_inverted)
                    val colorSpan = ForegroundColorSpan(color)
                    // start is captured before appending, so the span runs from start to the new
                    // length and colours only the appended text.
                    val start = length
                    append(chargeErrorText)
                    setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else if (uiData.isSubscriptionNotPaid()) {
                    val chargeErrorText = getString(R.string.profile_subscriptions_error_charge)
                    val color = getColor(R.color.accent_negative_inverted)
                    val colorSpan = ForegroundColorSpan(color)
                    val start = length
                    append(chargeErrorText)
                    setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else if (uiData.isCameraSubscriptionCancelled()) {
                    append(getString(R.string.profile_subscriptions_completed_template, (uiData as SubscriptionUiData.Camera).paidPeriodTo))
                } else if (uiData.isTrialActive()) {
                    append(getString(R.string.profile_subscriptions_trial_template, (uiData as SubscriptionUiData.Camera).paidPeriodTo))
                }
            } else {
                // SOS rows check cancellation first, then only the last charge status; any other
                // status leaves the subtitle text empty.
                if (uiData.isSosSubscriptionCancelled()) {
                    append(getString(R.string.profile_subscriptions_completed_template, uiData.paidPeriodTo))
                } else if (data.lastChargeStatus == UserSubscription.ChargeStatus.SUCCESS) {
                    appendDateAndPrice(this, uiData)
                } else if (data.lastChargeStatus == UserSubscription.ChargeStatus.FAILED) {
                    val chargeErrorText = getString(R.string.profile_subscriptions_error_charge)
                    val color = getColor(R.color.accent_negative_inverted)
                    val colorSpan = ForegroundColorSpan(color)
                    val start = length
                    append(chargeErrorText)
                    setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
        with(cell.binding.subtitleView) {
            text = composedText
            show()
        }
    }

    private fun appendDateAndPrice(
        builder: SpannableStringBuilder,
        uiData: SubscriptionUiData,
    ) = with(builder) {
        // A date that formatDate turns into null drops both the date and the bullet, leaving only
        // the amount text.
        val nextDateFormatted = formatDate(uiData.nextChargeDate)?.let {
            "$it ${getString(R.string.symbol_bullet)} "
        } ?: ""
        // The when has no else branch, so adding a Currency constant stops compilation until it
        // gets a string here.
        val currencyString = getString(when (uiData.currency) {
            UserSubscription.Currency.USD -> R.string.currency_usd
            UserSubscription.Currency.RUB -> R.string.currency_rub
            UserSubscription.Currency.EUR -> R.string.currency_eur
        })
        // toInt truncates the fraction, so 299.9 shows as 299; a null amount becomes an empty
        // string in the template.
        val amount = uiData.nextChargeAmount?.toInt()?.toString().orEmpty()
        val amountText = getString(R.string.profile_subscription_charge_amount, amount, currencyString)
        append(nextDateFormatted + amountText)
    }

    /**
     * Compares instants against the current moment, not calendar days. An event 36 hours ahead is
     * after now plus one day but not plus two, so it reads as the after-tomorrow string. One 20
     * hours ahead reads as tomorrow. Past or unparseable dates give null.
     */
    private fun formatDate(dateText: String): String? {
        val eventDate = dateText.asZonedDate() ?: return null
        val today = ZonedDateTime.now()
        val formatter = DateTimeFormatter.ofPattern("dd MMMM")
        return when {
            eventDate.isAfter(today.plusDays(2)) -> eventDate.format(formatter)
            eventDate.isAfter(today.plusDays(1)) -> getString(R.string.profile_subscriptions_time_after_tomorrow)
            eventDate.isAfter(today) -> getString(R.string.profile_subscriptions_time_tomorrow)
            else -> null
        }
    }

    override fun initializeViewBinding(view: View) = ItemProfileSubscriptionsBinding.bind(view)

    /**
     * The same id means the same row for Groupie, while hasSameContentAs uses data-class equality,
     * so any changed field triggers a rebind.
     */
    override fun isSameAs(other: Item<*>) = other is ProfileSubscriptionsUi && other.data.id == data.id
    override fun hasSameContentAs(other: Item<*>) = other is ProfileSubscriptionsUi && other.data == data
}
