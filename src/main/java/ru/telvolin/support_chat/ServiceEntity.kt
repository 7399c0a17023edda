/*
 * Pairs a service's numeric id and type with an optional feature group.
 */
package ru.telvolin.support_chat

data class ServiceEntity(
    val id: Int,
    val serviceName: ServiceType,
    val groupWithFeatures: GroupWithFeatures?
)
