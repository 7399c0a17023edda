/*
 * Pairs an optional service type with an optional group; equality uses both fields.
 */
package ru.telvolin.support_chat

data class ServiceGroupKey(
    val serviceName: ServiceType?,
    val groupWithFeatures: GroupWithFeatures?,
) {
    override fun toString(): String =
        "Service(serviceName=$serviceName, groupWithFeatures=$groupWithFeatures)"
}
