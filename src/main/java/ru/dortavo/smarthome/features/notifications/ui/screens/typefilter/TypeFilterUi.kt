/*
 * Groupie list row for one notification type filter. bind writes the title and checkbox state. A
 * row flagged isSoon shows the badge, hides the checkbox and dims the title, and it gets no click
 * handlers. Any other row reports the type name and the wanted checked state through onCheck. Rows
 * are matched by type name alone when the list is diffed.
 */
package ru.dortavo.smarthome.features.notifications.ui.screens.typefilter

import androidx.core.content.ContextCompat
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemNotificationsFilterTypeBinding

data class TypeFilterUi(
	val typeName: String,
	val isChecked: Boolean,
	val isSoon: Boolean,
	val onCheck: (String, Boolean) -> Unit
) : BindableItem<ItemNotificationsFilterTypeBinding>() {
	override fun bind(viewBinding: ItemNotificationsFilterTypeBinding, position: Int) {
		viewBinding.tvTypeFilterItemTitle.text = typeName
		viewBinding.cbTypeFilter.isChecked = isChecked

		// The soon branch sets no listeners, so those rows cannot be toggled from here.
		if (isSoon) {
			viewBinding.badgeTypeFilter.show()
			viewBinding.cbTypeFilter.hide()
			viewBinding.tvTypeFilterItemTitle.setTextColor(
				ContextCompat.getColor(viewBinding.root.context, ru.dortavo.smarthome.R.color.text_tertiary)
			)
		} else {
			// A background tap has not changed the checkbox, so it asks for the negation of the
			// current state; the checkbox's own click reads its state after toggling.
			viewBinding.background.setOnSingleClickListener { onCheck(typeName, viewBinding.cbTypeFilter.isChecked.not()) }
			viewBinding.cbTypeFilter.setOnSingleClickListener { onCheck(typeName, viewBinding.cbTypeFilter.isChecked) }
			viewBinding.badgeTypeFilter.hide()
			viewBinding.cbTypeFilter.show()
		}
	}

	/**
	 * Only the label counts as identity, so a copy with a new isChecked updates the same row
	 * instead of replacing it.
	 */
	override fun isSameAs(other: Item<*>): Boolean {
		return other is TypeFilterUi && typeName == other.typeName
	}

	override fun initializeViewBinding(view: android.view.View): ItemNotificationsFilterTypeBinding {
		return ItemNotificationsFilterTypeBinding.bind(view)
	}

	override fun getLayout(): Int {
		return ru.dortavo.smarthome.R.layout.item_notifications_filter_type
	}
}
