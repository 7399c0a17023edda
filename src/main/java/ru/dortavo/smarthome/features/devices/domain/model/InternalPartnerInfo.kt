package ru.dortavo.smarthome.features.devices.domain.model

/** A partner served inside the app (not linked through an external account): its id and name. */
data class InternalPartnerInfo(
    val id: String,
    val name: String,
)
