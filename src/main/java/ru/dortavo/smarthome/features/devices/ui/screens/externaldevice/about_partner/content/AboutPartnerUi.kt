/*
 * Holds one immutable screen state. The defaults describe an idle, empty screen, and the null
 * fields mean the fragment leaves that part unchanged.
 */
package ru.dortavo.smarthome.features.devices.ui.screens.externaldevice.about_partner.content

import com.xwray.groupie.Group

data class AboutPartnerUi(
    val isLoading: Boolean = false,
    val icon: String? = null,
    val name: String? = null,
    val isLinkedPartner: Boolean? = null,
    val items: List<Group> = emptyList(),
    val supportedDevicesSectionIndex: Int? = null,
    val shouldPerformInitialScroll: Boolean = false,
    val isError: Boolean = false,
)
