/*
 * Sealed set of resources whose segments start with sos911-v2, then a group name and usually a
 * method. Callouts, CustomerPhoneChanging and OperativeCard take an optional method, and the other
 * five groups require one.
 */
package ru.landedex.sossdk.server.requests

sealed class Sos911v2(pathSegments: List<String>) : Resource(listOf("sos911-v2") + pathSegments) {

    class Addresses(method: String) : Sos911v2(listOf("addresses") + listOf(method))
    class AuthPersons(method: String) : Sos911v2(listOf("auth-persons") + listOf(method))
    /**
     * A null method adds no segment, so Callouts() gives sos911-v2, callouts, while Callouts("m")
     * gives sos911-v2, callouts, m.
     */
    class Callouts(method: String? = null) : Sos911v2(listOf("callouts") + (method?.let { listOf(it) } ?: listOf()))
    class CustomerPhoneChanging(method: String? = null) : Sos911v2(listOf("customer-phone-changing") + (method?.let { listOf(it) } ?: listOf()))
    class Objects(method: String) : Sos911v2(listOf("objects") + listOf(method))
    class OperativeCard(method: String? = null) : Sos911v2(listOf("operative-card") + (method?.let { listOf(it) } ?: listOf()))
    class PassportRecognition(method: String) : Sos911v2(listOf("passport-recognition") + listOf(method))
    class Service(method: String) : Sos911v2(listOf("service") + listOf(method))
}
