/*
 * Provides static factories, callable from Java, for two builders added in Android API 29: audio
 * playback capture configuration and Wi-Fi network specifiers.
 */
package ru.dortavo.smarthome.app

import android.media.AudioPlaybackCaptureConfiguration
import android.media.projection.MediaProjection
import android.net.wifi.WifiNetworkSpecifier

object Api29Builders {
    @JvmStatic
    fun audioPlaybackCaptureConfigBuilder(mediaProjection: MediaProjection): AudioPlaybackCaptureConfiguration.Builder {
        // The capture configuration is bound to the given media projection.
        return AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
    }

    @JvmStatic
    fun wifiNetworkSpecifierBuilder(): WifiNetworkSpecifier.Builder {
        return WifiNetworkSpecifier.Builder()
    }
}
