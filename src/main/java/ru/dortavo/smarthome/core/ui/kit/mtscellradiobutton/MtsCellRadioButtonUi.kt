/*
 * Describes one radio-button row in a Groupie list. bindItem pushes the item's fields onto the row
 * view, and Groupie's diff hooks decide whether the row is the same, whether its content changed,
 * and whether only the checked state changed.
 */
package ru.dortavo.smarthome.core.ui.kit.mtscellradiobutton

import android.view.View
import android.view.ViewGroup
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemMtsCellRadioButtonBinding
import ru.dortavo.smarthome.core.utils.android.toDp

data class MtsCellRadioButtonUi(
    val title: String? = null,
    private val subtitle: String? = null,
    val isChecked: Boolean = false,
    private val marginHorizontalInDp: Int? = null,
    private val onClick: (() -> Unit)? = null,
) : BindableItem<ItemMtsCellRadioButtonBinding>() {

    override fun getLayout(): Int =
        R.layout.item_mts_cell_radio_button

    override fun initializeViewBinding(view: View): ItemMtsCellRadioButtonBinding {
        return ItemMtsCellRadioButtonBinding.bind(view)
    }

    /**
     * Any two items of this class count as the same row, so diffing matches them by type alone and
     * then compares content.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is MtsCellRadioButtonUi
    }

    /**
     * onClick is not compared, so a new lambda with equal fields is not a content change.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is MtsCellRadioButtonUi &&
            title == other.title &&
            subtitle == other.subtitle &&
            marginHorizontalInDp == other.marginHorizontalInDp &&
            isChecked == other.isChecked
    }

    /**
     * A payload is returned only when the checked state flips. bindItem never reads payloads, so
     * it binds every field either way.
     */
    override fun getChangePayload(newItem: Item<*>): Unit? {
        if (newItem is MtsCellRadioButtonUi && newItem.isChecked != isChecked) {
            return Unit
        }
        return null
    }

    override fun ItemMtsCellRadioButtonBinding.bindItem(position: Int, payloads: List<Any>) {
        with(root) {
            setTitle(this@MtsCellRadioButtonUi.title)
            setSubtitle(this@MtsCellRadioButtonUi.subtitle)
            isChecked = this@MtsCellRadioButtonUi.isChecked
            setOnSingleClickListener {
                // checks the view's current state, not the item's
                if (!isChecked) {
                    onClick?.invoke()
                }
            }
            // The radio button calls onClick whatever its state, unlike the row click above.
            radioButton.setOnClickListener { onClick?.invoke() }
        }
        updateMarginHorizontal()
    }

    private fun ItemMtsCellRadioButtonBinding.updateMarginHorizontal() {
        // A null margin leaves the layout params untouched. Otherwise the cast requires
        // MarginLayoutParams, and reassigning them applies the new start and end margins.
        marginHorizontalInDp?.let {
            with(root) {
                val lp = layoutParams as ViewGroup.MarginLayoutParams
                lp.marginStart = it.toDp
                lp.marginEnd = it.toDp
                layoutParams = lp
            }
        }
    }

    companion object {
        val layoutId: Int
            get() = R.layout.item_mts_cell_radio_button
    }
}
