/*
 * Converts properties to and from their database form by copying the name and value unchanged;
 * converting back always produces this package's data class.
 */
@file:JvmName("PropertyKt")

package ru.dortavo.smarthome.core.domain

import ru.dortavo.smarthome.core.database.device.PropertyLocal
import ru.dortavo.smarthome.features.devices.domain.Property as DomainProperty

/**
 * Accepts any implementation of the contract, not only the data class.
 */
fun DomainProperty.toLocal(): PropertyLocal = PropertyLocal(name = name, value = value)

fun PropertyLocal.toDomain(): Property = Property(name = name, value = value)
