/*
 * Shows one design-system button as a list item and sets its text, colour, type, click action and
 * loader on every bind. Any two ButtonUI items count as the same row. The click callback is left
 * out of content equality. A non-null change payload is returned when the text is unchanged, but
 * bindItem ignores payloads and rebinds every field either way.
 */
package ru.dortavo.smarthome.core.ui.groupie.model

import android.view.View
import androidx.core.content.ContextCompat
import ru.telvolin.design.ButtonTypeState
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemGhostButtonBinding
import ru.dortavo.smarthome.core.ui.groupie.BindableItem

data class ButtonUI(
    private val text: String,
    private val textColorRes: Int = R.color.accent_negative_inverted,
    private val isLoading: Boolean = false,
    private val buttonType: ButtonTypeState = ButtonTypeState.GHOST,
    val onClick: () -> Unit
) : BindableItem<ItemGhostButtonBinding>() {

    companion object {
        fun layoutId() = R.layout.item_ghost_button

        private const val CALLBACK_CHANGE_PAYLOAD = "CALLBACK_CHANGE_PAYLOAD"
    }

    override fun getLayout(): Int = layoutId()

    override fun initializeViewBinding(view: View): ItemGhostButtonBinding {
        return ItemGhostButtonBinding.bind(view)
    }

    /**
     * Identity is by class alone, so the diff treats any ButtonUI as the same row as any other
     * ButtonUI.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return this::class.java == other::class.java
    }

    /**
     * Compares every field except onClick, so a new callback lambda on its own counts as unchanged
     * content.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        if (this::class.java != other::class.java) {
            return false
        }

        return (other as ButtonUI).let {
            it.text == text && it.textColorRes == textColorRes && it.isLoading == isLoading &&
                it.buttonType == buttonType
        }
    }

    /**
     * If isLoading goes from false to true with the same text, this returns the payload. It
     * returns null when the text differs or newItem is not a ButtonUI.
     */
    override fun getChangePayload(newItem: com.xwray.groupie.Item<*>): Any? {
        return if (
            text == (newItem as? ButtonUI)?.text
        ) CALLBACK_CHANGE_PAYLOAD else null
    }

    override fun ItemGhostButtonBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        btnRemove.apply {
            setText(this@ButtonUI.text)
            setCustomTextColor(ContextCompat.getColor(context, textColorRes))
            setTypeState(buttonType)

            // The listener is set again on each bind, so a reused view calls this item's onClick.
            setOnSingleClickListener {
                onClick.invoke()
            }

            // Both branches are needed because the view may come from an item that was still
            // loading.
            if (isLoading) {
                enableLoader()
            } else {
                disableLoader()
            }
        }
    }
}
