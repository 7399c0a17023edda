/*
 * Holds process-wide SDK settings: the server Mode, whose host HostHolder puts in front of
 * relative actions, and the SSL flag, whose setter rebuilds the shared HTTP client. Changing mode
 * does not rebuild anything; only requests built afterwards pick up the new host.
 */
package ru.landedex.sossdk.server

object SosSdkSettings {
    var mode: Mode = Mode.Dev

    var sslEnabled: Boolean = true
        set(value) {
            val changed = value != field
            field = value
            // The HTTP client is rebuilt only when the flag actually changes
            if (changed) {
                HttpClientInitializer().invoke()
            }
        }

    sealed class Mode(internal val host: String) {
        class Custom(host: String) : Mode(host)

        data object Dev : Mode("https://test.sossdk.example/api/v11/")

        data object Live : Mode("https://live.sossdk.example/api/v11/")
    }
}
