/*
 * Binds one camera into a single widget tile. It also forwards every Camera property to the
 * wrapped CameraWithSettings. bindItem sets the name, arming group, update overlay, spinner and
 * battery badge, then hands the preview to CameraPreviewLoader. The loader's finish callback,
 * onLoadFinished, hides the spinner and shows the offline markers. hasSameContentAs decides
 * whether the list rebinds the tile, and getChangePayload decides whether that rebind is partial.
 */
package ru.dortavo.smarthome.features.camera.ui.widgets.camera

import android.view.View
import androidx.core.view.isVisible
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.GroupieViewHolder
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.groupie.BindableItem
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.databinding.ItemCameraBinding
import ru.dortavo.smarthome.features.camera.domain.Camera
import ru.dortavo.smarthome.features.camera.domain.CameraType
import ru.dortavo.smarthome.features.camera.domain.CameraWithSettings
import ru.dortavo.smarthome.features.camera.domain.image.Image
import ru.dortavo.smarthome.features.camera.ui.screens.toggles.CameraTogglesPopupHandler

/**
 * The Camera overrides at the end read through to item on every access, so the equality checks
 * below can compare name, preview and the other fields directly.
 */
class CameraUi(
    private val item: CameraWithSettings,
    private val onClick: (CameraWithSettings) -> Unit,
    private val cameraPreviewLoader: CameraPreviewLoader,
) : BindableItem<ItemCameraBinding>(), Camera {

    override fun getLayout(): Int = R.layout.item_camera

    override fun ItemCameraBinding.bindItem(position: Int, payloads: List<Any>) {
        val anyDetectionEnabled = item.isAnyDetectionEnabled()

        // Both a full bind and a partial rebind from getChangePayload show the name.
        tvName.text = item.name

        if (CameraType.isZentarixCamera(item.type)) {
            tvArming.text = root.context.getString(R.string.camera_settings_events_detection)
        }

        // Zentarix cameras use the detection state, the others the arm state. In both cases the
        // arming group shows only when online, some detection is enabled and no firmware update is
        // running.
        gArming.isVisible = when(CameraType.isZentarixCamera(item.type)) {
            // For example, an armed, online non-Zentarix camera with detection enabled and no
            // update shows the group; the same camera offline hides it.
            true -> item.isAnyDetectionOn()
            false -> item.isArmed
        } && item.isOnline && anyDetectionEnabled && !item.isFirmwareUpdating

        layoutCameraUpdating.root.isVisible = item.isFirmwareUpdating

        // The spinner and hint show only on a full bind (no payloads) of a non-Zentarix camera
        // that is not updating; onLoadFinished hides them when the loader reports back.
        progress.isVisible = payloads.isEmpty() && !item.isFirmwareUpdating && !CameraType.isZentarixCamera(item.type)
        tvProgressHint.isVisible = payloads.isEmpty() && !item.isFirmwareUpdating && !CameraType.isZentarixCamera(item.type)
        rbvSettings.isVisible = !item.isFirmwareUpdating
        ivSettings.isVisible = !item.isFirmwareUpdating

        // A new popup handler is created per tap and given the item captured at this bind.
        ivSettings.setOnSingleClickListener {
            CameraTogglesPopupHandler().handle(ivSettings, item)
        }

        ivCameraBattery.setBatteryView(item)

        // An offline Zentarix camera never reaches the loader. onLoadFinished is called directly so
        // the spinner still hides and the offline hint appears.
        if (!item.isOnline && CameraType.isZentarixCamera(item.type)) {
            ivPreview.setImageResource(R.drawable.pic_placeholder_blurred)
            onLoadFinished()
            return
        }

        // Runs on full and partial binds alike, with a placeholder, and the finish callback reruns
        // onLoadFinished on this binding.
        cameraPreviewLoader.load(
            camera = item,
            target = ivPreview,
            needPlaceholder = true,
            needCrossFade = false,
            onLoadFinished = { onLoadFinished() }
        )
    }

    /**
     * The click listener is set once per view holder and reads viewHolder.item at tap time, so a
     * recycled holder reports the camera it currently shows.
     */
    override fun createViewHolder(itemView: View): GroupieViewHolder<ItemCameraBinding> {
        val viewHolder = super.createViewHolder(itemView)
        val binding = viewHolder.binding
        binding.ivPreview.clipToOutline = true
        binding.rbvArmingBlur.clipToOutline = true
        binding.rbvSettings.clipToOutline = true
        itemView.setOnSingleClickListener {
            val ui = viewHolder.item as CameraUi
            ui.onClick(ui.item)
        }
        return viewHolder
    }

    /**
     * The offline icon shows for any offline camera that is not updating, and the hint text only
     * for Zentarix ones; an offline camera mid-update shows neither.
     */
    private fun ItemCameraBinding.onLoadFinished() {
        progress.hide()
        tvProgressHint.hide()
        ivCameraOffline.isVisible = !item.isOnline && !item.isFirmwareUpdating
        tvCameraWidgetOfflineHint.isVisible = CameraType.isZentarixCamera(item.type) && !item.isOnline && !item.isFirmwareUpdating
    }

    /**
     * Identity is the camera id, so two items whose ids are both null count as the same.
     */
    override fun isSameAs(other: Item<*>) = other is CameraUi && id == other.id

    /**
     * Only these fields decide whether a tile is rebound; a battery change alone, for example,
     * does not trigger a rebind.
     */
    override fun hasSameContentAs(other: Item<*>) = other is CameraUi
            && preview == other.preview
            && name == other.name
            && isOnline == other.isOnline
            && isArmed == other.isArmed
            && isFirmwareUpdating == other.isFirmwareUpdating
            && item.isAnyDetectionEnabled() == other.item.isAnyDetectionEnabled()
            && item.isAnyDetectionOn() == other.item.isAnyDetectionOn()

    /**
     * Returns Unit, meaning a partial bind, when preview, online state and update state all match,
     * and null, meaning a full bind, otherwise. A camera that only changed its armed state gets
     * Unit, so bindItem runs with payloads and keeps the spinner hidden.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        return newItem.takeIf {
            preview == (it as CameraUi).preview &&
                    isOnline == it.isOnline &&
                    isFirmwareUpdating == it.isFirmwareUpdating
        }?.let { Unit }
    }

    override fun initializeViewBinding(view: View) = ItemCameraBinding.bind(view)

    override val agreementId: Int
        get() = item.agreementId
    override val armState: String
        get() = item.armState
    override val battery: Int?
        get() = item.battery
    override val batteryPercentage: Int?
        get() = item.batteryPercentage
    override val batteryState: Camera.BatteryState?
        get() = item.batteryState
    override val cameraWidgetText: String
        get() = item.cameraWidgetText
    override val cloudMode: Camera.Mode
        get() = item.cloudMode
    override val id: Int?
        get() = item.id
    override val isArmed: Boolean
        get() = item.isArmed
    override val isBatteryLow: Boolean?
        get() = item.isBatteryLow
    override val isCharging: Boolean?
        get() = item.isCharging
    override val isFirmwareUpdating: Boolean
        get() = item.isFirmwareUpdating
    override val isHumanDetectionOn: Boolean
        get() = item.isHumanDetectionOn
    override val isMotionDetectionOn: Boolean
        get() = item.isMotionDetectionOn
    override val isOnline: Boolean
        get() = item.isOnline
    override val isSoundDetectionOn: Boolean
        get() = item.isSoundDetectionOn
    override val liveVideoMode: Camera.Mode
        get() = item.liveVideoMode
    override val model: String?
        get() = item.model
    override val name: String?
        get() = item.name
    override val notifyOnEventDetected: Boolean
        get() = item.notifyOnEventDetected
    override val preview: Image?
        get() = item.preview
    override val publicId: String
        get() = item.publicId
    override val serialNumber: String?
        get() = item.serialNumber
    override val type: CameraType
        get() = item.type
}
