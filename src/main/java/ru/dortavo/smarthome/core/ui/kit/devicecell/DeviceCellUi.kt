/*
 * Describes one device tile in a Groupie list and binds it onto the item_device_preview layout.
 * bindItem writes the title, label, icon, background and status views, passes buttonStateUi to the
 * nested PowerButtonView, and fills an inner RecyclerView with PropertyUi rows through a
 * GroupieAdapter that stays attached to that view. Because views are recycled, every bind sets
 * both branches of each visibility and alpha choice, not only the non-default one. A disabled cell
 * gets a dimmed background and dims every direct child of its root.
 */
package ru.dortavo.smarthome.core.ui.kit.devicecell

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.children
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.kit.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemDevicePreviewBinding
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemDevicePreviewPropertyBinding
import ru.dortavo.smarthome.core.utils.android.ColorUtil
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.makeSemiTransparentDrawable
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show

/**
 * Display state fixed at construction; only onClick can change later. The default mainIcon of 0
 * leaves the image empty when passed to setImageResource.
 */
open class DeviceCellUi(
    val title: String? = null,
    val label: String? = null,
    val mainIcon: Int = 0,
    @DrawableRes open val background: Int = R.drawable.background_device_controller,
    @DrawableRes val rightIcon: Int? = null,
    val buttonStateUi: PowerButtonStateUi? = null,
    val buttonClickListener: (() -> Unit)? = null,
    val isDisabled: Boolean = false,
    val isWarningVisible: Boolean = false,
    open val properties: List<PropertyUi> = emptyList()
) : BindableItem<ItemDevicePreviewBinding>() {

    /**
     * The root listener reads this property at click time, so a handler assigned after binding
     * still takes effect.
     */
    open var onClick: () -> Unit = {}

    override fun getLayout() = R.layout.item_device_preview

    override fun initializeViewBinding(view: View) = ItemDevicePreviewBinding.bind(view)

    override fun ItemDevicePreviewBinding.bindItem(position: Int, payloads: List<Any>) {
        root.setOnSingleClickListener { onClick() }

        tvDeviceName.text = title
        ivDeviceImage.setImageResource(mainIcon)
        tvDeviceRoom.text = label
        tvDeviceRoom.isVisible = label != null

        // Disabled cells get a semi-transparent copy of the background from the helper. The else
        // branch restores the plain resource on a recycled view that was disabled before.
        if (isDisabled) {
            root.background = context.makeSemiTransparentDrawable(background)
        } else {
            root.setBackgroundResource(background)
        }

        bindProperties()
        // Runs after bindProperties and covers every direct child, the property list included.
        // Children get 0.5 when the cell is disabled and are reset to 1 otherwise, so a recycled
        // view does not stay dimmed.
        root.children.forEach { it.alpha = if (isDisabled) DISABLED_ALPHA else 1f }

        ivDeviceAction.configurePowerButtonUi(buttonStateUi)
        // The listener is set even when buttonClickListener is null, in which case a tap does
        // nothing.
        ivDeviceAction.setOnSingleClickListener { buttonClickListener?.invoke() }
        ivDeviceUpdating.isVisible = isWarningVisible

        // With no rightIcon the alarm view is only hidden; its previous image stays but is not
        // visible.
        ivDeviceAlarm.isVisible = rightIcon != null
        rightIcon?.let { ivDeviceAlarm.setImageResource(it) }
    }

    /**
     * A null state hides the button; otherwise the button is shown before its state is applied.
     * Subclasses may override this to configure the button differently.
     */
    protected open fun PowerButtonView.configurePowerButtonUi(
        buttonStateUi: PowerButtonStateUi?
    ) {
        if (buttonStateUi != null) {
            show()
            setState(buttonStateUi)
        } else {
            hide()
        }
    }

    /**
     * Always builds a plain DeviceCellUi, even when called on a subclass. It does not carry over
     * onClick, so the copy starts with the empty default handler.
     */
    fun copy(
        title: String? = this.title,
        label: String? = this.label,
        mainIcon: Int = this.mainIcon,
        background: Int = this.background,
        rightIcon: Int? = this.rightIcon,
        buttonStateUi: PowerButtonStateUi? = this.buttonStateUi,
        buttonClickListener: (() -> Unit)? = this.buttonClickListener,
        isDisabled: Boolean = this.isDisabled,
        isWarningVisible: Boolean = this.isWarningVisible,
        properties: List<PropertyUi> = this.properties
    ): DeviceCellUi = DeviceCellUi(
        title,
        label,
        mainIcon,
        background,
        rightIcon,
        buttonStateUi,
        buttonClickListener,
        isDisabled,
        isWarningVisible,
        properties
    )

    private fun ItemDevicePreviewBinding.bindProperties() {
        // Reuses the adapter already attached to a recycled RecyclerView and creates one only when
        // none is set or the attached one is not a GroupieAdapter.
        val adapter = (rvProperties.adapter as? GroupieAdapter) ?: run {
            GroupieAdapter().also {
                rvProperties.adapter = it
            }
        }

        // Groupie diffs the new list against the current rows without detecting moves, and it
        // matches rows through PropertyUi.isSameAs.
        adapter.update(properties, false)
    }

    private companion object {
        private const val DISABLED_ALPHA = 0.5f
        private const val PROPERTY_ALPHA = 0.7f
    }

    /**
     * One text row in the cell, with an optional start icon and text colour.
     */
    data class PropertyUi(
        val text: String?,
        @param:DrawableRes val icon: Int? = null,
        @param:ColorRes val textTint: Int? = null
    ) : BindableItem<ItemDevicePreviewPropertyBinding>() {

        override fun getLayout() = R.layout.item_device_preview_property

        override fun initializeViewBinding(view: View) = ItemDevicePreviewPropertyBinding.bind(view)

        override fun ItemDevicePreviewPropertyBinding.bindItem(
            position: Int,
            payloads: List<Any>
        ) {
            root.text = text
            // A null icon becomes 0, which clears any start drawable left from an earlier bind.
            root.setCompoundDrawablesRelativeWithIntrinsicBounds(icon ?: 0, 0, 0, 0)
            root.setTextColor(
                if (textTint != null) {
                    root.context.getColor(textTint)
                } else {
                    // Without textTint, the headline colour is passed with PROPERTY_ALPHA (0.7) to
                    // ColorUtil.setAlpha.
                    ColorUtil.setAlpha(root.context.getColor(R.color.text_headline), PROPERTY_ALPHA)
                }
            )
        }

        /**
         * Uses data-class equality, so a row counts as the same item only when text, icon and
         * textTint all match. Any change makes Groupie treat it as a new row.
         */
        override fun isSameAs(other: Item<*>): Boolean = other == this
    }
}
