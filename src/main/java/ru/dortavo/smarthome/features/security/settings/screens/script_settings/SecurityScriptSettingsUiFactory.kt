/*
 * Builds the list of groups for the script settings screen. The first section is the device header
 * with its add action, then the given device rows or an empty-state row. The second is the alarms
 * header, then a single push-notification alarm row. Modals are opened through the `Router`, while
 * requests for internal dialogs go to the caller's callback.
 */
package ru.dortavo.smarthome.features.security.settings.screens.script_settings

import com.xwray.groupie.Group
import javax.inject.Inject
import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.models.ActionUi
import ru.dortavo.smarthome.core.ui.navigation.route.Router
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.core.ui.screens.SimpleModalScreen
import ru.dortavo.smarthome.features.security.settings.model.AlarmUi
import ru.dortavo.smarthome.features.security.settings.model.DeviceEmptyState
import ru.dortavo.smarthome.features.security.settings.model.SectionHeaderUi
import ru.dortavo.smarthome.features.security.settings.screens.script_settings.params.SecurityScriptSettingsArgs

class SecurityScriptSettingsUiFactory @Inject constructor(
    private val router: Router,
    private val resources: ResourcesProvider,
) {

    internal fun create(
        settings: SecurityScriptSettingsArgs,
        data: List<Group>,
        hasDevices: Boolean,
        onInternalNavEvent: (InternalScreens) -> Unit,
    ): List<Group> = buildList {
        add(
            SectionHeaderUi(
                title = resources.getString(R.string.security_settings_devices_section_header),
                icon = settings.icon,
                onAddClick = onAddClick(hasDevices, settings.title, onInternalNavEvent)
                    .takeIf { settings.addScreenToggleOn },
            )
        )

        addAll(
            data.ifEmpty {
                listOf(
                    DeviceEmptyState(
                        description = resources.getString(
                            R.string.security_settings_empty_devices_description,
                            resources.getString(settings.title),
                        )
                    )
                )
            }
        )

        add(
            SectionHeaderUi(
                title = resources.getString(R.string.security_settings_alarms_section_header),
                onAddClick = {
                    router.navigateTo(SimpleModalScreen.comingSoon(resources))
                },
            )
        )
        add(
            AlarmUi(
                icon = R.drawable.ic_security_notification,
                name = resources.getString(R.string.security_settings_alarm_push_name),
            )
        )
    }

    /**
     * Without devices, this shows a modal with the category title, an explanation and one button
     * that does nothing beyond closing it. With devices, it asks the caller to open the `Crud`
     * dialog.
     */
    private fun onAddClick(
        hasDevices: Boolean,
        title: Int,
        onInternalNavEvent: (InternalScreens) -> Unit,
    ) = {
        if (hasDevices.not()) {
            router.navigateTo(
                SimpleModalScreen(
                    title = resources.getString(title),
                    message = resources.getString(R.string.security_settings_add_promise_description),
                    primaryAction = ActionUi(title = resources.getString(R.string.understood)) {}
                )
            )
        } else {
            onInternalNavEvent(InternalScreens.Crud)
        }
    }
}
