/*
 * Builds one row of the feature toggle list as a Groupie item. bindItem fills a switch cell with
 * the toggle's title, its constant name and its checked and enabled state, and shows a settings
 * cell only when the toggle has children. User actions go out through the two callbacks. The item
 * keeps no state beyond the info icon it adds, which both unbind and every bind remove again.
 * Groupie diffing matches rows by type and rebinds when the state, the children flag or the check
 * callback differ.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.Tooltip
import ru.telvolin.design.TooltipGravity
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.infra.config.toggle.FeatureToggleType
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.fromDpToPx
import ru.dortavo.smarthome.core.utils.android.toDp
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.impl.databinding.ItemFeatureToggleSwitchBinding
import timber.log.Timber

/**
 * hasChildren drives both the separator and the settings cell, and isEnabled drives both the
 * switch and the tap on the cell.
 */
data class FeatureToggleUi(
    val type: FeatureToggleType,
    private val hasChildren: Boolean,
    private val isChecked: Boolean,
    private val isEnabled: Boolean,
    private val onCheckedChanged: (FeatureToggleUi, Boolean) -> Unit,
    private val onSettingsClick: (FeatureToggleUi) -> Unit,
) : BindableItem<ItemFeatureToggleSwitchBinding>() {
    @StringRes
    val nameRes: Int = type.getUserFriendlyNameRes()

    @StringRes
    val descriptionRes: Int? = type.getUserFriendlyDescriptionRes()

    /**
     * Holds the icon this item last added; resetToolTip removes it from the layout before a new
     * one is made, so rebinding never stacks icons.
     */
    private var tipView: ImageView? = null

    override fun getLayout() = R.layout.item_feature_toggle_switch

    override fun initializeViewBinding(view: View): ItemFeatureToggleSwitchBinding = ItemFeatureToggleSwitchBinding.bind(view)

    override fun ItemFeatureToggleSwitchBinding.bindItem(position: Int, payloads: List<Any>) {
        with(switchCellItemFeatureToggle) {
            // The stored state is applied before the listener created in this call is attached
            // below, so applying it does not go through that listener.
            switchView.isChecked = this@FeatureToggleUi.isChecked
            setTitle(context.getString(nameRes))
            setSubtitle(type.name)
            configureTooltip(rightBlockRoot)
            switchView.setOnCheckedChangeListener { _, newState -> onCheckedChanged(this@FeatureToggleUi, newState) }
            isSwitchEnabled = this@FeatureToggleUi.isEnabled
            shouldToggleOnClick = this@FeatureToggleUi.isEnabled
        }
        switchCellItemFeatureToggle.setShowSeparator(hasChildren)

        cellSettingsItemFeatureToggle.isVisible = hasChildren

        cellSettingsItemFeatureToggle.setOnClickListener { onSettingsClick(this@FeatureToggleUi) }
    }

    /**
     * Rows are matched by type alone, so two items with the same type count as one row when the
     * list is diffed.
     */
    override fun isSameAs(other: Item<*>) = other is FeatureToggleUi && other.type == type

    /**
     * isChecked, isEnabled, hasChildren and the callback count as content. A change to any of them
     * makes the row rebind. The callback is compared with equals, so
     * passing a new lambda instance makes the row rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        (other as? FeatureToggleUi)?.let {
            // nameRes and descriptionRes follow from type, which isSameAs already matched, so they
            // need no check here.
            it.isChecked == isChecked &&
                    it.isEnabled == isEnabled &&
                    it.hasChildren == hasChildren &&
                    it.onCheckedChanged == onCheckedChanged
        } ?: false

    override fun unbind(viewHolder: GroupieViewHolder<ItemFeatureToggleSwitchBinding>) {
        super.unbind(viewHolder)
        // Replacing the listener with a no-op keeps a recycled switch from calling this item's
        // onCheckedChanged when the next bind sets its checked state.
        viewHolder.binding.switchCellItemFeatureToggle.apply {
            resetToolTip(rightBlockRoot)
            switchView.setOnCheckedChangeListener { _, _ -> }
        }
    }

    // Adds an info icon in front of the switch that shows the description as a tooltip.
    private fun configureTooltip(layout: LinearLayout) {
        resetToolTip(layout)
        descriptionRes?.let {
            val imageView = ImageView(layout.context)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.gravity = Gravity.CENTER
            layoutParams.marginEnd = fromDpToPx(12)
            // Index 0 puts the icon first in the row; its 12 dp end margin is converted to pixels
            // with fromDpToPx.
            layout.addView(imageView, 0, layoutParams)

            imageView.setOnSingleClickListener {
                // The text is read on each click rather than at bind time.
                val tooltipText = it.context.getString(descriptionRes)
                showTooltip(it, tooltipText)
            }
            imageView.setImageResource(R.drawable.ic_info_circle_size_24_style_fill)
            imageView.setColorFilter(
                ContextCompat.getColor(
                    layout.context,
                    R.color.icon_secondary
                )
            )
            tipView = imageView
        }
    }

    private fun showTooltip(anchorView: View, tip: String) {
        // Any exception while building or showing the tooltip is logged at debug level and
        // swallowed, so a failed tooltip does not crash the tap.
        try {
            Tooltip.Builder(anchorView).apply {
                setText(tip)
                setGravity(TooltipGravity.TOP)
                setBackgroundColor(context.getColor(R.color.background_inverted))
                setTextColor(context.getColor(R.color.text_inverted))
                setCornerRadius(8.toDp)
            }
                .build()
                .show()
        } catch (ex: Exception) {
            Timber.d(ex)
        }
    }

    private fun resetToolTip(layout: LinearLayout) {
        layout.removeView(tipView)
        tipView = null
    }
}
