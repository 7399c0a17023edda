/*
 * Holds a named value of any type, and implements the devices domain property contract so it can
 * be used wherever a domain property is expected.
 */
package ru.dortavo.smarthome.core.domain

import java.io.Serializable

import ru.dortavo.smarthome.features.devices.domain.Property as DomainProperty

data class Property(
    override val name: String,
    override val value: Any?
) : Serializable, DomainProperty
