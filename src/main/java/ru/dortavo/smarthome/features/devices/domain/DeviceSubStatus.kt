/*
 * Lists device sub-statuses, each paired with its string value. PENDING_ADDED's value is
 * "pendingAdding", so that name and its value differ.
 */
package ru.dortavo.smarthome.features.devices.domain

enum class DeviceSubStatus(val value: String) {
    UNAVAILABLE("unavailable"),
    UPDATING("updating"),
    ADDED("added"),
    ACTIVE("active"),
    PENDING_ADDED("pendingAdding"),
    INIT("init"),
    PAIRING("pairing"),
    CONNECTING("connecting"),
    PROVISIONING("provisioning"),
    ADDING_ERROR("addingError"),
    FATAL_ERROR("fatalError")
}
