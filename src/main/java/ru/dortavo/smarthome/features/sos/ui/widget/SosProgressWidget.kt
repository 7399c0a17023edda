/*
 * Shows one SOS progress card in a Groupie list: each bind turns the current status into a title,
 * a subtitle, a progress value and whether the close cross is visible. The item keeps its own
 * observable status, first taken from itemUi, and any later assignment asks the adapter to rebind
 * it. The diff methods decide whether a new instance updates this one in place. Clicks on the card
 * and on the cross go to the callbacks in itemUi.
 */
package ru.dortavo.smarthome.features.sos.ui.widget

import android.view.View

import androidx.core.view.isVisible

import com.xwray.groupie.Item

import kotlin.properties.Delegates.observable

import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ViewSosProgressWidgetBinding
import ru.dortavo.smarthome.features.enablementplatform.domain.UserSubscription

import timber.log.Timber

data class SosProgressWidget(
    private val itemUi: SosItemUi,
) : BindableItem<ViewSosProgressWidgetBinding>() {

    override fun getLayout(): Int = R.layout.view_sos_progress_widget

    /**
     * Any two SosProgressWidget instances match as the same item, so a new instance is diffed as
     * an update of the old one, not as an insertion.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is SosProgressWidget

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Only status is compared, so a change to the click callbacks alone still counts as equal
        // content.
        return other is SosProgressWidget && other.itemUi.status == itemUi.status
    }

    override fun getChangePayload(newItem: Item<*>): Any? {
        // A non-null Unit payload is returned whenever itemUi differs as a whole, and null when it
        // is equal.
        if ((newItem as SosProgressWidget).itemUi != itemUi) return Unit
        return null
    }

    override fun initializeViewBinding(view: View) = ViewSosProgressWidgetBinding.bind(view)

    /**
     * Every assignment, even of an equal value, calls notifyChanged(Unit) and rebinds this item.
     */
    var status by observable(UserSubscription.Sos.Status.NO_SUBSCRIPTION) { _, _, _ ->
        notifyChanged(Unit)
    }

    init {
        // This runs at construction, so status mirrors itemUi.status and the observer fires once
        // here.
        status = itemUi.status
    }

    /**
     * The payloads are not read, so a partial rebind redoes the whole binding from status.
     */
    override fun ViewSosProgressWidgetBinding.bindItem(position: Int, payloads: List<Any>) {
        // Listeners are set before the status switch, so they stay attached even when an
        // unsupported status returns early.
        root.setOnSingleClickListener { itemUi.onClick.invoke() }
        includeSosProgressCross.cvCrossClose.setOnSingleClickListener { itemUi.onCloseClick.invoke() }

        var titleRes: Int
        var subtitleRes: Int
        var progress: Int
        var canCloseWidget = true

        // For example, CHECKING_PHONE maps to the confirmation texts with progress 62, and only
        // VERIFYING_DOCS hides the close cross.
        when (status) {
            UserSubscription.Sos.Status.PROVIDING_PASSPORT -> {
                titleRes = R.string.sos_progress_title_providing_passport
                subtitleRes = R.string.sos_progress_subtitle_providing_passport
                progress = 37
            }

            UserSubscription.Sos.Status.CLARIFYING_ADDRESS -> {
                titleRes = R.string.sos_progress_title_clarifying_address
                subtitleRes = R.string.sos_progress_subtitle_clarifying_address
                progress = 12
            }

            UserSubscription.Sos.Status.CHOOSING_OWNERSHIP_DOCS_KIND,
            UserSubscription.Sos.Status.PROVIDING_OWNERSHIP_DOCS,
            UserSubscription.Sos.Status.PROVIDING_LEGAL_ADDRESS -> {
                titleRes = R.string.sos_progress_title_choosing_ownership
                subtitleRes = R.string.sos_progress_subtitle_choosing_ownership
                progress = 25
            }

            UserSubscription.Sos.Status.REVIEWING_TERMS_OF_SERVICE,
            UserSubscription.Sos.Status.CHECKING_PHONE,
            UserSubscription.Sos.Status.ACQUIRING_CONFIRMATION -> {
                titleRes = R.string.sos_progress_title_acquiring_confirmation
                subtitleRes = R.string.sos_progress_subtitle_acquiring_confirmation
                progress = 62
            }

            UserSubscription.Sos.Status.PROVIDING_CONTACTS -> {
                titleRes = R.string.sos_progress_title_providing_contacts
                subtitleRes = R.string.sos_progress_subtitle_providing_contacts
                progress = 50
            }

            UserSubscription.Sos.Status.VERIFYING_DOCS -> {
                titleRes = R.string.sos_progress_title_verifying_docs
                subtitleRes = R.string.sos_progress_subtitle_verifying_docs
                progress = 75
                canCloseWidget = false
            }

            UserSubscription.Sos.Status.SERVICE_NOT_AVAILABLE -> {
                titleRes = R.string.sos_progress_title_service_not_available
                subtitleRes = R.string.sos_progress_subtitle_service_not_available
                progress = -1
            }

            else -> {
                // The early return leaves the title, subtitle, progress and cross visibility as
                // they were last bound, which on a recycled view may belong to another status.
                Timber.w("bindItem: status $status not supported")
                return
            }
        }
        tvSosProgressTitle.setText(titleRes)
        tvSosProgressSubtitle.setText(subtitleRes)
        viewSosProgress.progress = progress
        includeSosProgressCross.cvCrossClose.isVisible = canCloseWidget
    }
}
