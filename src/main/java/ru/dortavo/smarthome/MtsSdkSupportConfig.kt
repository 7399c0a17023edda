/*
 * Wraps one of five named settings as a string, with PREDEFINED listing all five; isProd is true
 * only when the wrapped text equals prod's.
 */
package ru.dortavo.smarthome

@JvmInline
value class MtsSdkSupportConfig(val value: String) {
    fun isProd() = this == prod

    companion object {
        val prod = MtsSdkSupportConfig("prod")
        val stage = MtsSdkSupportConfig("stage")
        val mock = MtsSdkSupportConfig("mock")
        val demo = MtsSdkSupportConfig("demo")
        val dev = MtsSdkSupportConfig("dev")

        val PREDEFINED = listOf(
            prod,
            stage,
            mock,
            demo,
            dev,
        )
    }
}
