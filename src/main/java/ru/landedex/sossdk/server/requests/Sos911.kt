package ru.landedex.sossdk.server.requests

/**
 * Sealed set of resources whose segments are sos911, a group name, then a method; Addresses("x")
 * yields sos911, addresses, x.
 */
sealed class Sos911(pathSegments: List<String>) : Resource(listOf("sos911") + pathSegments) {

    class Addresses(method: String) : Sos911(listOf("addresses") + listOf(method))
    class PassportRecognition(method: String) : Sos911(listOf("passport-recognition") + listOf(method))
    class Service(method: String) : Sos911(listOf("service") + listOf(method))
}
