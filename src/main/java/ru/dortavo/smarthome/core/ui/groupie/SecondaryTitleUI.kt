/*
 * Binds a secondary title row with optional action text, counter, right icon and click handlers.
 * The primary constructor sets the icon and its click and leaves the row click unset, while the
 * secondary constructor sets the row click and no icon. Content comparison covers the texts and
 * the icon but not the callbacks.
 */
package ru.dortavo.smarthome.core.ui.groupie

import android.annotation.SuppressLint
import android.view.View
import androidx.annotation.DrawableRes
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemSecondaryTitleBinding

class SecondaryTitleUI(
    val title: String,
    val actionText: String? = null,
    val counterText: String? = null,
    @DrawableRes val rightIcon: Int? = null,
    private val onIconClick: () -> Unit = {},
) : BindableItem<ItemSecondaryTitleBinding>() {

    // Row click handler, assigned only by the secondary constructor.
    private var onCLick: (() -> Unit)? = null

    constructor(
        title: String,
        actionText: String? = null,
        counterText: String? = null,
        onClick: (() -> Unit)? = null
    ) : this(
        title = title,
        actionText = actionText,
        counterText = counterText,
        rightIcon = null,
    ) {
        onCLick = onClick
    }

    override fun getLayout() = R.layout.item_secondary_title

    override fun initializeViewBinding(view: View): ItemSecondaryTitleBinding =
        ItemSecondaryTitleBinding.bind(view)

    override fun isSameAs(other: Item<*>) = other is SecondaryTitleUI && other.title == title

    // Callbacks are left out, so items that differ only in their handlers count as having the same
    // content.
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is SecondaryTitleUI
                && other.title == title
                && other.actionText == actionText
                && other.counterText == counterText
                && other.rightIcon == rightIcon

    @SuppressLint("ClickableViewAccessibility")
    override fun ItemSecondaryTitleBinding.bindItem(position: Int, payloads: List<Any>) {
        with(secondaryTitleCell) {
            setTitle(title)
            setActionText(actionText)
            setCounterText(counterText)
            // Passing null when there is no handler clears any listener left on a reused cell.
            setOnClickListener(onCLick?.let { View.OnClickListener { onCLick?.invoke() } })
        }
        // A null icon hides the image view with GONE, and no icon listener is set in that case.
        ivSecondaryTitleAction.visibility = if (rightIcon != null) View.VISIBLE else View.GONE
        rightIcon?.let {
            ivSecondaryTitleAction.setImageResource(it)
            ivSecondaryTitleAction.setOnSingleClickListener { onIconClick.invoke() }
        }
    }

}
