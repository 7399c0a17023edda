/*
 * Types a short name string with prod and test values; isProd checks string equality.
 */
package ru.dortavo.smarthome

@JvmInline
value class MtsSdkConfig(val value: String) {
    fun isProd() = this == prod

    companion object {
        val prod = MtsSdkConfig("prod")
        val test = MtsSdkConfig("test")

        val PREDEFINED = listOf(
            prod,
            test,
        )
    }
}
