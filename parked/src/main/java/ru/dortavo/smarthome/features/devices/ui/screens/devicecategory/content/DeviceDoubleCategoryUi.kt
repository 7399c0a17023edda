package ru.dortavo.smarthome.features.devices.ui.screens.devicecategory.content

import android.view.View
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.image.ImageLoader
import ru.dortavo.smarthome.databinding.ItemDeviceCategorySquareBinding

/**
 * UI элемент отображения категории устройств в виде двойной сетки
 *
 * @param deviceType тип устройства
 * @param name название категории устройств
 */
data class DeviceDoubleCategoryUi(
    val deviceType: Int,
    private val name: String,
    private val icon: String,
    private val onClick: (Int) -> Unit,
    private val imageLoader: ImageLoader
) : BindableItem<ItemDeviceCategorySquareBinding>() {
    /**
     * This view type is kept apart from the single-row one so that grid and list holders are not
     * swapped.
     */
    override fun getViewType(): Int = CategoryViewType.DOUBLE.ordinal
    override fun getLayout(): Int = R.layout.item_device_category_square

    override fun initializeViewBinding(view: View): ItemDeviceCategorySquareBinding {
        return ItemDeviceCategorySquareBinding.bind(view)
    }

    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemDeviceCategorySquareBinding> =
        super.createViewHolder(itemView).also { holder ->
            itemView.setOnSingleClickListener {
                // The holder is reused for other categories, so the item bound at click time is
                // read instead of this instance.
                val item = holder.item as DeviceDoubleCategoryUi
                onClick.invoke(item.deviceType)
            }
        }

    /**
     * Identity rests on the device type alone; a changed name or icon counts as a content update.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is DeviceDoubleCategoryUi && deviceType == other.deviceType

    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is DeviceDoubleCategoryUi &&
            other.name == name &&
            other.icon == icon

    override fun ItemDeviceCategorySquareBinding.bindItem(
        position: Int,
        payloads: List<Any>
    ) {
        val binding = this
        // The placeholder shows while the icon URL loads.
        imageLoader.with(binding.ivDevice)
            .load(icon)
            .placeholder(R.drawable.img_placeholder_device).into(binding.ivDevice)

        binding.tvTitle.text = name
    }
}
