/*
 * Wraps a backend host name in a typed value class and offers a fixed set of named hosts, all
 * gathered in PREDEFINED.
 */
package ru.dortavo.smarthome

@JvmInline
value class BackendHost(val value: String) {
    /**
     * Equality compares the wrapped string, so an equal host built elsewhere also counts as prod.
     */
    fun isProd() = this == prod

    companion object {
        val prod = BackendHost("iot.home-hub.example")
        val stage = BackendHost("stage.home-hub.example")
        val int = BackendHost("int.home-hub.example")
        val test = BackendHost("test.home-hub.example")
        val dev02 = BackendHost("dev02.home-hub.example")

        val PREDEFINED = listOf(
            prod,
            stage,
            int,
            test,
            dev02,
        )
    }
}
