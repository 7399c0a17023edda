package ru.dortavo.smarthome.features.security.settings.model

import android.view.View
import com.xwray.groupie.Item
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.utils.android.views.hide
import ru.dortavo.smarthome.core.utils.android.views.show
import ru.dortavo.smarthome.databinding.ItemSecurityDeviceCardCrudBinding
import ru.dortavo.smarthome.features.devices.data.remote.DeviceRemote
import ru.dortavo.smarthome.features.rooms.domain.Room
import ru.dortavo.smarthome.features.scripts.domain.model.Script
import ru.dortavo.smarthome.features.scripts.domain.model.trigger.ScriptTrigger
import ru.dortavo.smarthome.features.security.settings.utils.resolveDeviceDescription
import ru.dortavo.smarthome.features.security.settings.widget.SwipableItemWithOpacityOnOpen

/**
 * UI-модель устройства в карточке
 *
 * @property id идентификатор устройства
 * @property isActive флаг активности устройства как триггера
 * @property type код типа устройства
 * @property icon ID ресурса иконки устройства
 * @property name название устройства
 * @property location местоположение устройства
 * @property isOnline флаг доступности устройства
 * @property toggleCallback колбэк toggle устройства
 */
internal data class DeviceWithSwipeUi(
    override val id: String,
    override val isActive: Boolean,
    override val type: Int,
    override val icon: Int,
    override val name: String,
    override val location: String,
    override val isOnline: Boolean,
    val toggleCallback: (String) -> Unit
) : SwipableItemWithOpacityOnOpen<ItemSecurityDeviceCardCrudBinding>(), DeviceTriggerUi {

    /**
     * Изменить активность триггера
     *
     * @return [DeviceWithSwipeUi] измененная UI-модель
     */
    override fun toggleIsActive(isActive: Boolean): DeviceWithSwipeUi = copy(isActive = isActive)

    override fun bind(viewBinding: ItemSecurityDeviceCardCrudBinding, position: Int) {
        // Positional destructuring follows the constructor order, so title is name and subtitle is
        // location. Reordering the constructor parameters would silently change what is shown.
        val (id, _, _, icon, title, subtitle, isOnline, toggleCallback) = this
        with(viewBinding) {
            delete.setOnSingleClickListener {
                // Delete passes the device id to the same callback used for toggling, then closes
                // the swiped row.
                toggleCallback(id)
                root.close()
            }
            with(deviceCardRoot) {
                placeholder.hide()
                with(deviceContent) {
                    show()
                    setLeftDrawable(icon)
                    setTitle(title)
                    resolveDeviceDescription(isOnline, subtitle)
                }
            }
        }
    }

    override fun initializeViewBinding(view: View): ItemSecurityDeviceCardCrudBinding =
        ItemSecurityDeviceCardCrudBinding.bind(view)

    /**
     * Identity is the id alone, so a changed name or isActive counts as an update, not a new row.
     * Content equality comes from the data class equals, which also compares toggleCallback, so
     * passing a new lambda instance makes otherwise equal items differ.
     */
    override fun isSameAs(other: Item<*>): Boolean = other is DeviceWithSwipeUi && other.id == id

    override fun getItemId(): String = id

    override fun getLayout(): Int = R.layout.item_security_device_card_crud

    companion object {

        /**
         * Создать список UI-моделей устройств
         *
         * @param devices данные об устройствах от БЕ
         * @param script данные о сценарии от БЕ
         * @param rooms данные о комнатах от БЕ
         * @param toggleCallback колбэк для обработки нажатия
         *
         * @return список [DeviceWithSwipeUi]
         */
        fun mapListFrom(
            devices: List<DeviceRemote>,
            script: Script?,
            rooms: List<Room>,
            toggleCallback: (String) -> Unit
        ): List<DeviceWithSwipeUi> {
            val roomsMap = rooms.groupBy { it.id }
            // This is null when there is no script or no triggers, and orEmpty below then marks
            // every device inactive. Only Event triggers contribute device ids.
            val triggeredDevices = script
                ?.triggers
                ?.flatMap { trigger ->
                    (trigger as? ScriptTrigger.Event)?.triggerProperties?.map { it.deviceId }.orEmpty()
                }

            return devices.map { device ->
                DeviceWithSwipeUi(
                    id = device.id,
                    isActive = device.id in triggeredDevices.orEmpty(),
                    type = device.type,
                    icon = if (device.type == 10038) {
                        // Type 10038 gets this icon, and every other type falls back to the
                        // open/close icon.
                        R.drawable.ic_device_move
                    } else {
                        R.drawable.ic_device_open_close
                    },
                    name = device.name.orEmpty(),
                    isOnline = device.isOnline,
                    location = (device.roomName ?: roomsMap[device.roomId]?.firstOrNull()?.name).orEmpty(),
                    toggleCallback = toggleCallback,
                )
            }
        }

        /**
         * Создать список UI-моделей устройств
         *
         * @param devices данные об устройствах от БЕ
         * @param toggleCallback колбэк для обработки нажатия
         *
         * @return список [DeviceWithSwipeUi]
         */
        fun mapListFrom(
            devices: List<DeviceTriggerUi>,
            toggleCallback: (String) -> Unit
        ): List<DeviceWithSwipeUi> {
            // Copies every field unchanged and only replaces the callback.
            return devices.map { device ->
                DeviceWithSwipeUi(
                    id = device.id,
                    isActive = device.isActive,
                    type = device.type,
                    icon = device.icon,
                    name = device.name,
                    isOnline = device.isOnline,
                    location = device.location,
                    toggleCallback = toggleCallback,
                )
            }
        }
    }
}
