/*
 * Maps properties to and from their JSON form, copying name and value unchanged.
 */
@file:JvmName("PropertyRemoteKt")

package ru.dortavo.smarthome.features.devices.data.remote

import ru.dortavo.smarthome.features.devices.domain.Property

fun Property.toRemote(): PropertyRemote = PropertyRemote(name = name, value = value)

/**
 * Yields the core domain Property type, not the features one.
 */
fun PropertyRemote.toDomain(): ru.dortavo.smarthome.core.domain.Property =
    ru.dortavo.smarthome.core.domain.Property(name, value)
