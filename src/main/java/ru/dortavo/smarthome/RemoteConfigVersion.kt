package ru.dortavo.smarthome

/**
 * Type representing versions for remote configs.
 */
@JvmInline
value class RemoteConfigVersion(val value: String) {
    fun isDefault() = this == default

    companion object {
        val default = RemoteConfigVersion("0.0.0")
    }
}
