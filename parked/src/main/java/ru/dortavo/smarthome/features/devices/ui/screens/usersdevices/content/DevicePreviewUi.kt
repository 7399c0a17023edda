package ru.dortavo.smarthome.features.devices.ui.screens.usersdevices.content

import android.view.View
import androidx.core.view.children
import androidx.core.view.isVisible
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.kit.databinding.ItemDevicePreviewBinding
import ru.dortavo.smarthome.core.ui.kit.devicecell.DeviceCellUi
import ru.dortavo.smarthome.core.ui.kit.devicecell.PowerButtonStateUi
import ru.dortavo.smarthome.core.utils.android.context
import ru.dortavo.smarthome.core.utils.android.makeSemiTransparentDrawable
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show

/**
 * Private to this file, so no other file can refer to this value.
 */
private const val STATUS_MARKER = 1

@Suppress("LongParameterList")
data class DevicePreviewUi(
    val id: String,
    val deviceType: Int,
    val name: String?,
    val roomName: String?,
    val isRoomShown: Boolean,
    val isClimate: Boolean = false,
    val icon: Int,
    override val background: Int = R.drawable.background_device_controller,
    val status: Status,
    override val properties: List<DeviceCellUi.PropertyUi>,
) : DeviceCellUi(title = name, label = roomName, mainIcon = icon) {

    /**
     * Declared outside the primary constructor, so it takes no part in equals, hashCode or copy;
     * items differing only in onClick compare equal.
     */
    override var onClick: () -> Unit = {}

    constructor(
        id: String,
        deviceType: Int,
        name: String?,
        roomName: String?,
        isRoomShown: Boolean,
        isClimate: Boolean,
        icon: Int,
        background: Int = R.drawable.background_device_controller,
        status: Status,
        properties: List<DeviceCellUi.PropertyUi>,
        onClick: () -> Unit,
    ) : this(id, deviceType, name, roomName, isRoomShown, isClimate, icon, background, status, properties) {
        this.onClick = onClick
    }

    sealed interface Status

    data class Idle(
        val showAlert: Boolean = false,
        val powerButtonStateUi: PowerButtonStateUi? = null,
    ) : Status

    data class Progress(
        val powerButtonStateUi: PowerButtonStateUi?,
    ) : Status

    data class Action(
        val powerButtonStateUi: PowerButtonStateUi?,
    ) : Status {
        /**
         * Outside the primary constructor, so two Action values with different handlers are equal.
         */
        var onClick: (() -> Unit)? = null

        constructor(powerButtonStateUi: PowerButtonStateUi?, onClick: () -> Unit) : this(powerButtonStateUi) {
            this.onClick = onClick
        }
    }

    data class Unavailable(
        val powerButtonStateUi: PowerButtonStateUi?,
        val onClick: (() -> Unit)? = null,
    ) : Status

    data class Alarm(
        val icon: Int,
        val powerButtonStateUi: PowerButtonStateUi?,
    ) : Status

    data class Updating(
        val powerButtonStateUi: PowerButtonStateUi? = null,
        val showAlert: Boolean = true,
    ) : Status

    private companion object {
        const val UNAVAILABLE_ALPHA = 0.5f
    }

    override fun getLayout(): Int {
        return R.layout.item_device_preview
    }

    override fun initializeViewBinding(view: View): ItemDevicePreviewBinding {
        return ItemDevicePreviewBinding.bind(view)
    }

    /**
     * Identity is the id alone; every other field counts as content.
     */
    override fun isSameAs(other: Item<*>): Boolean {
        return other is DevicePreviewUi && other.id == this.id
    }

    /**
     * Returning null makes Groupie rebind everything; payload 1 tells bindItem that only status or
     * properties changed. Returns null too when nothing differs at all.
     */
    override fun getChangePayload(newItem: Item<*>): Any? {
        newItem as DevicePreviewUi

        val mainInfoEquals = newItem.name == name
            && newItem.roomName == roomName
            && newItem.isRoomShown == isRoomShown
            && newItem.icon == icon
            && newItem.background == background

        if (!mainInfoEquals) return null

        // Lambdas compare by identity, so an Unavailable status carrying a fresh onClick counts as
        // changed.
        return if (newItem.status == status && newItem.properties == properties) null else 1
    }

    override fun ItemDevicePreviewBinding.bindItem(position: Int, payloads: List<Any>) {
        // Set on every bind, payload binds included, so clicks always reach the newest item's
        // onClick.
        root.setOnSingleClickListener { onClick() }
        bindStatus(this)
        bindProperties(this)
        // Payload 1 is produced only when name, room, icon and background are equal, so
        // bindMainInfo can be skipped.
        if (payloads.contains(1)) {
            // Ignore main info update.
            return
        }
        bindMainInfo(this)
    }

    private fun bindMainInfo(viewBinding: ItemDevicePreviewBinding) = with(viewBinding) {
        tvDeviceName.text = name
        ivDeviceImage.setImageResource(icon)
        tvDeviceRoom.text = roomName
        tvDeviceRoom.isVisible = isRoomShown
        when (status) {
            is Unavailable -> {
                root.background = context.makeSemiTransparentDrawable(background)
            }

            else -> {
                root.setBackgroundResource(background)
            }
        }
    }

    private fun bindProperties(viewBinding: ItemDevicePreviewBinding) = with(viewBinding) {
        // Reuses the nested adapter across rebinds so property rows are diffed rather than
        // recreated.
        val adapter = rvProperties.adapter as? GroupieAdapter ?: GroupieAdapter().also { rvProperties.adapter = it }
        adapter.update(properties, false)
    }

    private fun bindStatus(viewBinding: ItemDevicePreviewBinding) = with(viewBinding) {
        val tagWithAlpha = context.getString(R.string.view_with_alpha)
        // Views tagged with the view_with_alpha string keep their own alpha. All others must be
        // reset to 1 when not Unavailable, because recycled views keep the previous item's value.
        root.children.filterNot { it.tag == tagWithAlpha }.forEach {
            it.alpha = if (status is Unavailable) UNAVAILABLE_ALPHA else 1F
        }
        when (status) {
            is Action -> {
                progressBar.hide()
                ivDeviceAlarm.hide()
                // Action listens on the inner power button, while Unavailable listens on the whole
                // action view.
                ivDeviceAction.binding.btnWidgetPowerButton.setOnSingleClickListener { status.onClick?.invoke() }
                ivDeviceAction.configurePowerButtonUi(status.powerButtonStateUi)
                ivDeviceUpdating.hide()
            }

            is Unavailable -> {
                progressBar.hide()
                ivDeviceAlarm.hide()
                ivDeviceAction.setOnSingleClickListener { status.onClick?.invoke() }
                ivDeviceAction.configurePowerButtonUi(status.powerButtonStateUi)
                ivDeviceAction.show()
                ivDeviceUpdating.hide()
            }

            is Alarm -> {
                progressBar.hide()
                ivDeviceAction.configurePowerButtonUi(status.powerButtonStateUi)
                ivDeviceAction.setOnSingleClickListener(null)
                ivDeviceAlarm.setImageResource(status.icon)
                ivDeviceAlarm.show()
                ivDeviceUpdating.hide()
            }

            is Progress -> {
                ivDeviceAction.configurePowerButtonUi(status.powerButtonStateUi)
                ivDeviceAction.setOnSingleClickListener(null)
                ivDeviceAlarm.hide()
                progressBar.hide()
                ivDeviceUpdating.hide()
            }

            is Updating -> {
                progressBar.hide()
                ivDeviceAction.configurePowerButtonUi(status.powerButtonStateUi)
                ivDeviceAction.setOnSingleClickListener(null)
                // Updating shows the alert by default, unlike Idle.
                ivDeviceUpdating.isVisible = status.showAlert
                ivDeviceAlarm.hide()
            }

            is Idle -> {
                ivDeviceAction.configurePowerButtonUi(status.powerButtonStateUi)
                ivDeviceAction.setOnSingleClickListener(null)
                ivDeviceAlarm.hide()
                progressBar.hide()
                ivDeviceUpdating.isVisible = status.showAlert
            }
        }
    }
}
