package ru.dortavo.smarthome.features.location.data.mapper

import ru.dortavo.smarthome.core.database.location.PartnerLocal
import ru.dortavo.smarthome.features.location.data.remote.PartnerRemote
import ru.dortavo.smarthome.features.location.domain.Partner

/**
 * Маппер хранимой сущности [PartnerLocal] в доменную модель [Partner].
 */
fun PartnerLocal.toDomain(): Partner = Partner(
    id = id,
    connectionId = connectionId
)

/**
 * Маппер ответа API [PartnerRemote] в хранимую сущность [PartnerLocal].
 */
fun PartnerRemote.toLocal(): PartnerLocal = PartnerLocal(
    id = id,
    connectionId = connectionId
)

/**
 * Маппер доменной модели [Partner] в хранимую сущность [PartnerLocal].
 */
fun Partner.toLocal(): PartnerLocal = PartnerLocal(
    id = id,
    connectionId = connectionId
)

/**
 * Маппер ответа API [PartnerRemote] в доменную модель [Partner].
 */
fun PartnerRemote.toDomain(): Partner = Partner(
    id = id,
    connectionId = connectionId
)
