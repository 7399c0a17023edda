/*
 * Shows one instruction step as a Groupie row: the step label goes in as plain text and the
 * description is parsed as compact HTML. Rows are matched by step, and a matched row is rebound
 * only when its step or description changes.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.content

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemAboutPartnerBinding

/**
 * One numbered step of a partner's set-up instruction. The description may hold an HTML link
 * (`<a href=...>`), which stays clickable.
 */
data class AboutPartnerItem(
    private val description: String,
    private val step: String,
) : BindableItem<ItemAboutPartnerBinding>() {

    override fun getLayout(): Int = R.layout.item_about_partner

    override fun initializeViewBinding(view: View): ItemAboutPartnerBinding =
        ItemAboutPartnerBinding.bind(view)

    /**
     * Identity is the step alone, so two items with the same step but different text count as one
     * row being updated; steps must be unique within a list.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is AboutPartnerItem && other.step == step

    /**
     * Data-class equality compares both description and step.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean = other == this

    override fun ItemAboutPartnerBinding.bindItem(position: Int, payloads: List<Any>) {
        tvAboutPartnerId.text = step
        tvAboutPartnerText.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
        // Without this movement method the link spans would still show but would not react to
        // taps.
        tvAboutPartnerText.movementMethod = LinkMovementMethod.getInstance()
    }
}
