/*
 * Shows one numbered error line in a list, setting its number, its text and, when one is given,
 * its alignment.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.base.content

import android.view.View
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.view.TextAlignment
import ru.dortavo.smarthome.core.ui.view.applyAlignment
import ru.dortavo.smarthome.databinding.ItemDeviceConnectErrorBinding

data class DeviceConnectErrorItemUi(
    val number: Int,
    val content: String,
    val contentAlign: TextAlignment?
) : BindableItem<ItemDeviceConnectErrorBinding>() {

    override fun initializeViewBinding(view: View) = ItemDeviceConnectErrorBinding.bind(view)

    override fun ItemDeviceConnectErrorBinding.bindItem(position: Int, payloads: List<Any>) {
        tvDeviceConnectErrorItemNumber.text = number.toString()
        tvDeviceConnectErrorItemContent.run {
            text = content
            // With a null contentAlign the view keeps whatever alignment it already has.
            contentAlign?.let { applyAlignment(it) }
        }
    }

    /**
     * The id comes from number, so rows in one list are told apart by their numbers.
     */
    override fun getId() = number.toLong()

    override fun getLayout(): Int = R.layout.item_device_connect_error

}
