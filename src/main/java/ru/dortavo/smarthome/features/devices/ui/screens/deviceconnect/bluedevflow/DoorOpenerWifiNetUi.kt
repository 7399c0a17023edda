/*
 * One row in a Wi-Fi network list, bound through view binding, that shows a lock icon for secure
 * networks. A click passes the name, the security flag and false to onClick; for open networks the
 * row then swaps its chevron for a loader.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.bluedevflow

import android.view.View
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.databinding.ItemWifiNetBinding

data class DoorOpenerWifiNetUi(
    private val name: String,
    private val rssi: Int = 0,
    private val isSecure: Boolean = false,
    val onClick: ((String, Boolean, Boolean) -> Unit)?,
    private val lastPublicWiFiName: String = "",
) : BindableItem<ItemWifiNetBinding>() {

    override fun getLayout() = R.layout.item_wifi_net

    override fun initializeViewBinding(view: View) = ItemWifiNetBinding.bind(view)

    override fun ItemWifiNetBinding.bindItem(position: Int, payloads: List<Any>) {
        ivItemWifiPointLock.visibility = if (isSecure) View.VISIBLE else View.GONE
        tvItemWifiPointTitle.text = name
        root.setOnSingleClickListener {
            // When onClick is null, a click does nothing.
            onClick?.let {
                it.invoke(name, isSecure, false)
                // Secure networks keep the chevron after a click.
                if (!isSecure) {
                    pbItemWifiPointLoader.visibility = View.VISIBLE
                    ivItemWifiPointChevron.visibility = View.GONE
                }
            }
        }
        // For example, with lastPublicWiFiName "Home", a row named "Home" and a null onClick shows
        // the loader and hides the chevron; any other name, or a non-null onClick, shows the
        // chevron.
        pbItemWifiPointLoader.visibility = if (lastPublicWiFiName == name && onClick == null) View.VISIBLE else View.GONE
        ivItemWifiPointChevron.visibility = if (lastPublicWiFiName == name && onClick == null) View.GONE else View.VISIBLE
    }
}
