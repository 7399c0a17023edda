/*
 * Binds a Groupie list item to the cell view from item_cell_counter_with_data, showing a label and
 * an optional caption, data value, counter and arrow. The primary constructor holds those five
 * display values. The two secondary constructors call it and then set the mutable click, type and
 * left-icon properties. bindItem reads all of them each time the row is bound. Because only
 * primary-constructor values take part in the generated data-class equality, changing a body
 * property does not change whether two cells compare equal.
 */
package ru.dortavo.smarthome.core.ui.groupie

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.xwray.groupie.Item
import ru.telvolin.design.enum_.CellLeftContentType
import ru.dortavo.smarthome.core.ui.R
import ru.dortavo.smarthome.core.ui.databinding.ItemCellCounterWithDataBinding

data class SimpleCellUi(
    private val label: String,
    private val caption: String? = null,
    private val data: String? = null,
    private val counter: String? = null,
    private val isArrowVisible: Boolean = false,
) : BindableItem<ItemCellCounterWithDataBinding>() {

    var onClick: (() -> Unit)? = null
    var type: Type = Type.DEFAULT
    /**
     * A color resource id, not a color int, because bindItem resolves it through context.getColor.
     */
    var iconColor: Int = R.color.icon_secondary
    var leftContentType: CellLeftContentType = CellLeftContentType.ICON_WITH_BG
    var leftIconCustomBackground: Int = R.color.background_secondary
    var leftIcon: Int? = null

    constructor(
        label: String,
        caption: String? = null,
        isArrowVisible: Boolean = false,
        counter: String? = null,
        data: String? = null,
        type: Type = Type.DEFAULT,
        onClick: (() -> Unit)? = null
    ) : this(label, caption, data, counter, isArrowVisible) {
        this.onClick = onClick
        this.type = type
    }

    constructor(
        label: String,
        caption: String? = null,
        isArrowVisible: Boolean = false,
        counter: String? = null,
        data: String? = null,
        @DrawableRes leftIcon: Int? = null,
        @ColorRes iconColor: Int = R.color.icon_secondary,
        leftContentType: CellLeftContentType = CellLeftContentType.ICON_WITH_BG,
        @ColorRes leftIconCustomBackgroud: Int = R.color.background_secondary,
    ) : this(label, caption, data, counter, isArrowVisible) {
        this.leftIcon = leftIcon
        this.iconColor = iconColor
        this.leftContentType = leftContentType
        this.leftIconCustomBackground = leftIconCustomBackgroud
    }

    override fun ItemCellCounterWithDataBinding.bindItem(position: Int, payloads: List<Any>) {
        root.apply {
            setTitle(label)
            setSubtitle(caption)
            setArrowVisible(isArrowVisible)
            setCounterShortDescription(true)
            setData(this@SimpleCellUi.data)
            setCounter(this@SimpleCellUi.counter)
            // The icon tint, content type and custom background are applied only together with a
            // drawable; when leftIcon is null, none of these four setters run.
            leftIcon?.let {
                setLeftDrawable(it)
                leftImage.imageTintList = ColorStateList.valueOf(context.getColor(iconColor))
                setLeftContentType(leftContentType)
                setLeftIconCustomBackground(context.getColor(leftIconCustomBackground))
            }

            // A null onClick passes a null listener, which removes any listener left on a reused
            // view.
            setOnClickListener(onClick?.let { click -> View.OnClickListener { click() } })
        }
    }

    override fun getLayout() = R.layout.item_cell_counter_with_data

    override fun initializeViewBinding(view: View) = ItemCellCounterWithDataBinding.bind(view)

    /**
     * Row identity depends only on the label, so two cells with the same label count as the same
     * item even if their other values differ.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is SimpleCellUi && other.label == label

    enum class Type {
        ROOM, VOLUME, DEVICE_NAME, DEFAULT,
    }
}
