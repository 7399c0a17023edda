/*
 * Each subclass is one screen state of the hub access-point connection flow. A state bundles a
 * title, body text, a primary button label, and flags for a progress indicator and a back icon.
 * Every subclass reads its strings from ResourcesProvider when it is constructed, so the texts are
 * fixed for the life of the object. An absent element is passed as null.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.deviceconnect.dsrhub.dsraccesspointconnection

import ru.dortavo.smarthome.R
import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider

sealed class State(
    open val title: String?,
    open val text: String?,
    open val primaryButtonText: String?,
    open val showProgress: Boolean,
    open val showBackIcon: Boolean
) {

    /**
     * This is the only state that shows both a primary button and the back icon. It shares its
     * title and text with WaitingForDsrConnection and differs only in the button and flags.
     */
    class PrepareToDsrConnection(
        resourcesProvider: ResourcesProvider,
    ) : State(
        resourcesProvider.getString(R.string.dsr_hub_waiting_dsr_network_title),
        resourcesProvider.getString(R.string.dsr_hub_waiting_dsr_network_text),
        resourcesProvider.getString(R.string.dsr_hub_waiting_dsr_network_primary_text),
        false,
        true
    )

    class WaitingForDsrConnection(
        resourcesProvider: ResourcesProvider,
    ) : State(
        resourcesProvider.getString(R.string.dsr_hub_waiting_dsr_network_title),
        resourcesProvider.getString(R.string.dsr_hub_waiting_dsr_network_text),
        null,
        true,
        false
    )

    class WaitingForInternetConnection(
        resourcesProvider: ResourcesProvider,
    ) : State(
        resourcesProvider.getString(R.string.dsr_hub_configure_network_succeed_title),
        resourcesProvider.getString(R.string.dsr_hub_configure_network_succeed_text),
        null,
        true,
        false
    )

    /**
     * This is the only state that carries data beyond its display fields: host, stored exactly as
     * given. It shows only a title with progress.
     */
    class ConfigureDsrInternet(
        resourcesProvider: ResourcesProvider,
        val host: String,
    ) : State(
        resourcesProvider.getString(R.string.dsr_hub_configure_dsr_internet_title),
        null,
        null,
        true,
        false
    )

    /**
     * Reuses the title and text of WaitingForInternetConnection but adds the go_next button and
     * turns progress off.
     */
    class DsrConfigurationSucceed(
        resourcesProvider: ResourcesProvider,
    ) : State(
        resourcesProvider.getString(R.string.dsr_hub_configure_network_succeed_title),
        resourcesProvider.getString(R.string.dsr_hub_configure_network_succeed_text),
        resourcesProvider.getString(R.string.go_next),
        false,
        false
    )
}
