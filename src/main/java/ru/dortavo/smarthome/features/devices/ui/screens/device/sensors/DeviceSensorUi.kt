/*
 * Represents one sensor row in a Groupie list. It holds an immutable snapshot of the sensor's
 * connection, battery, expiry and status data and binds that snapshot onto the item_device_sensor
 * layout. The list diffs rows through isSameAs and hasSameContentAs. Each bind resets visibility,
 * texts and click listeners, so a reused view does not keep the previous row's state. Offline or
 * unavailable sensors hide their battery views and send taps on the status views to
 * onOfflineClicked.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.device.sensors

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.ui.widgets.ImageOverlayView
import ru.dortavo.smarthome.core.utils.android.getContext
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemDeviceSensorBinding

data class DeviceSensorUi(
    val isOnline: Boolean,
    val isWired: Boolean,
    val isExpired: Boolean,
    val expiresMonths: Int?,
    val isBatteryLow: Boolean,
    val battery: String?,
    val statusText: String?,
    val isCalmStatus: Boolean?,
    val statusImg: Int?,
    val statusBg: Int?,
    val imageBattery: Int?,
    val optionalProperty: String? = null,
    val optionalImg: Int? = null,
    val onIconIndicator: ImageOverlayView.ImageWithOffset? = null,
    val showDisableButton: Boolean? = null,
    val isUnavailable: Boolean,
    val onOfflineClicked: () -> Unit
) : BindableItem<ItemDeviceSensorBinding>() {

    override fun ItemDeviceSensorBinding.bindItem(position: Int, payloads: List<Any>) {
        // isInvisible keeps the battery views' space in the layout. They are hidden for wired
        // sensors and whenever the sensor is offline or unavailable.
        tvBatteryCharge.isInvisible = isWired || !isOnlineAndAvailable()
        ivBatteryCharge.isInvisible = isWired || !isOnlineAndAvailable()
        ivSensorStateOffline.isVisible = !isOnlineAndAvailable()
        ivSensorStatus.isVisible = !isOnlineAndAvailable()
        // Expiry is shown only for wired sensors that are expired or have a month count. For
        // example, isWired true, isExpired false and expiresMonths 3 shows the plural text built
        // from 3.
        tvSensorExpire.isVisible = isWired && (isExpired || expiresMonths != null)
        ivSensorExpire.isVisible = isWired && (isExpired || expiresMonths != null)
        tvSensorExpire.text = when {
            isExpired -> getContext().getString(R.string.device_need_change)
            // expiresMonths is both the plural quantity and the format argument.
            expiresMonths != null -> getContext().resources.getQuantityString(R.plurals.device_expires_in, expiresMonths, expiresMonths)
            else -> ""
        }
        tvSensorStatus.text = statusText
        tvBatteryCharge.text = battery

        imageBattery?.let { ivBatteryCharge.setImageResource(it) }
        // When an indicator is present, it is drawn as an overlay on the status image. Otherwise
        // the plain image is set. A null statusImg leaves the view's current image unchanged.
        statusImg?.let {
            onIconIndicator?.let { indicator ->
                ivSensor.setImages(it, listOf(indicator))
            } ?: ivSensor.setImageResource(it)
        }
        statusBg?.let { ivSensorBackground.setImageResource(it) }

        tvOptionalProperty.isVisible = optionalProperty != null
        optionalProperty?.let {
            tvOptionalProperty.text = it
            tvOptionalProperty.show()
        }
        ivOptionalProperty.isVisible = optionalImg != null
        optionalImg?.let {
            ivOptionalProperty.setImageResource(it)
            ivOptionalProperty.show()
        }
        // The listener is set or cleared on each bind, so a recycled row does not keep an earlier
        // offline handler.
        listOf(tvSensorStatus, ivSensorStatus).forEach {
            if (!isOnline || isUnavailable) {
                it.setOnClickListener { onOfflineClicked() }
            } else {
                it.setOnClickListener(null)
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemDeviceSensorBinding =
        ItemDeviceSensorBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_device_sensor

    /**
     * Any two DeviceSensorUi instances count as the same item, so field changes are diffed as
     * content updates of one row.
     */
    override fun isSameAs(other: Item<*>): Boolean =
        other is DeviceSensorUi

    /**
     * showDisableButton, isCalmStatus and onOfflineClicked are not compared. A change in only
     * those fields does not trigger a rebind.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is DeviceSensorUi) {
            isOnline == other.isOnline &&
                isUnavailable == other.isUnavailable &&
                isWired == other.isWired &&
                isExpired == other.isExpired &&
                expiresMonths == other.expiresMonths &&
                isBatteryLow == other.isBatteryLow &&
                battery == other.battery &&
                statusText == other.statusText &&
                statusImg == other.statusImg &&
                statusBg == other.statusBg &&
                imageBattery == other.imageBattery &&
                optionalProperty == other.optionalProperty &&
                optionalImg == other.optionalImg &&
                onIconIndicator == other.onIconIndicator
        } else false
    }

    private fun isOnlineAndAvailable() = isOnline && !isUnavailable
}
