/*
 * Shows one device category as a list row. The icon and the title each come from a string if one
 * is set, otherwise from a resource id. Groupie matches items by deviceType and compares their
 * name and icon fields to decide on a rebind. One click listener, set when the view holder is
 * created, passes the bound item's deviceType to onClick.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.databinding.ItemDeviceCategoryBinding
import ru.dortavo.smarthome.features.devices.utils.deviceImageError

/**
 * UI элемент отображения категории устройств в виде линейного списка
 *
 * @param deviceType тип устройства
 * @param name название категории устройств
 */
data class DeviceCategoryUi(
    val deviceType: Int,
    @StringRes private val nameResId: Int? = null,
    @DrawableRes private val iconResId: Int? = null,
    private val name: String? = null,
    private val icon: String? = null,
    private val onClick: (Int) -> Unit,
    private val imageLoader: ImageLoader,
    private val isNeedShowArrow: Boolean = true
) : BindableItem<ItemDeviceCategoryBinding>() {
    /**
     * The SINGLE ordinal keeps row holders apart from the DOUBLE grid cells, so a holder is never
     * rebound with the other layout.
     */
    override fun getViewType(): Int = CategoryViewType.SINGLE.ordinal
    override fun getLayout(): Int = R.layout.item_device_category

    override fun initializeViewBinding(view: View): ItemDeviceCategoryBinding {
        return ItemDeviceCategoryBinding.bind(view)
    }

    /**
     * The listener is attached once per holder, not on every bind, so it has to read the item from
     * the holder at click time.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemDeviceCategoryBinding> =
        super.createViewHolder(itemView).also { holder ->
            itemView.setOnSingleClickListener {
                // After recycling, holder.item is whichever row is bound now, so the reported
                // deviceType matches the visible row.
                val item = holder.item as DeviceCategoryUi
                onClick.invoke(item.deviceType)
            }
        }

    override fun isSameAs(other: Item<*>): Boolean =
        other is DeviceCategoryUi && other.deviceType == deviceType

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is DeviceCategoryUi &&
            name == other.name && nameResId == other.nameResId &&
            other.icon == icon && other.iconResId == iconResId

    override fun ItemDeviceCategoryBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        val binding = this
        // A non-null icon string is loaded through imageLoader with the device error image, and
        // iconResId is used only when icon is null.
        if (icon != null) {
            imageLoader.with(binding.ivDevice).load(icon)
                .deviceImageError()
                .into(binding.ivDevice)
        } else if (iconResId != null) {
            binding.ivDevice.setImageResource(iconResId)
        }

        // The title follows the same order: name = "Lamps" together with any nameResId shows
        // "Lamps".
        if (name != null) {
            binding.tvDevice.text = name
        } else if (nameResId != null) {
            binding.tvDevice.text = binding.getContext().getString(nameResId)
        }

        // GONE rather than INVISIBLE, so a hidden chevron also frees its space in the row.
        binding.ivChevron.visibility = if (isNeedShowArrow) View.VISIBLE else View.GONE
    }
}
