package ru.dortavo.smarthome.features.devices.data.mapper

import ru.dortavo.smarthome.core.database.partner.EnabledPartnerLocal
import ru.dortavo.smarthome.features.devices.data.remote.model.EnabledPartnerInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.LinkedPartnerInfoRemote
import ru.dortavo.smarthome.features.devices.data.remote.model.PartnerDevicesSync
import ru.dortavo.smarthome.features.devices.domain.model.EnabledPartnerInfo
import ru.dortavo.smarthome.features.devices.domain.model.LinkedPartnerInfo
import ru.dortavo.smarthome.features.devices.domain.model.PartnerDevicesSyncInfo

/**
 * Unwraps the id and name wrappers, so only bare ids and names reach the domain model.
 */
fun PartnerDevicesSync.Response.toDomain(): PartnerDevicesSyncInfo = PartnerDevicesSyncInfo(
    connectedDeviceId = added.idList.map { it.id },
    unsupportedModels = unsupported.nameList.map { it.name }
)

fun LinkedPartnerInfoRemote.toDomain(): LinkedPartnerInfo = LinkedPartnerInfo(
    id = id,
    name = name,
    locationId = locationId
)

/**
 * Only the Android entry of link is stored; other platform links are dropped when cached.
 */
fun EnabledPartnerInfoRemote.toLocal(): EnabledPartnerLocal = EnabledPartnerLocal(
    partnerName = partnerName,
    order = order,
    appName = appName,
    icon = icon,
    searchSynonyms = searchSynonyms,
    instruction = instruction,
    appDeepLink = appDeepLink,
    eshopLink = eshopLink,
    link = link.android,
    supportedDeviceType = supportedDeviceType.map {
        // Arguments are positional, so their order must match the SupportedDeviceType constructor:
        // deviceTypeId, title, icon.
        EnabledPartnerLocal.SupportedDeviceType(it.deviceTypeId, it.title, it.icon)
    }
)

fun EnabledPartnerInfoRemote.SupportedDeviceTypeRemote.toDomain() =
    EnabledPartnerInfo.SupportedDeviceType(deviceTypeId = deviceTypeId, title = title, icon = icon)

/**
 * link here already holds the Android-only value saved by toLocal.
 */
fun EnabledPartnerLocal.toDomain() = EnabledPartnerInfo(
    partnerName = partnerName,
    order = order,
    appName = appName,
    icon = icon,
    searchSynonyms = searchSynonyms,
    instruction = instruction,
    appDeepLink = appDeepLink,
    eshopLink = eshopLink,
    link = link,
    supportedDeviceType = supportedDeviceType.map {
        EnabledPartnerInfo.SupportedDeviceType(it.deviceTypeId, it.title, it.icon)
    }
)
