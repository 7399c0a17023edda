/*
 * Types a second service's host string with prod and test entries; isProd matches by
 * wrapped-string equality.
 */
package ru.dortavo.smarthome

@JvmInline
value class BackendLandedexHost(val value: String) {
    fun isProd() = this == prod

    companion object {
        val prod = BackendLandedexHost("guard-service.example")
        val test = BackendLandedexHost("test.guard-service.example")

        val PREDEFINED = listOf(
            prod,
            test,
        )
    }
}
