/*
 * Forwards a video link to a player and closes at once. It uses the client's player intent, given
 * the link as data, when the client is set and supplies one; otherwise it uses a generic view
 * intent for any video type.
 */
package ru.telvolin.push.player

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient

/** Plays a video push's video (the intent's data) in the app's player, else in any video app. */
class SdkPlayerActivity : Activity() {

    @Inject
    lateinit var pushSdkClient: PushSdkClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkInjector.inject(this)
        intent.data?.let { video ->
            val player = (if (::pushSdkClient.isInitialized) pushSdkClient.provideVideoPlayerIntent() else null)
                ?.setData(video) ?: Intent(Intent.ACTION_VIEW).setDataAndType(video, "video/*")
            // When no activity takes the intent, the error is logged instead of crashing, and the
            // screen still closes.
            try {
                startActivity(player)
            } catch (e: ActivityNotFoundException) {
                PushSdk.err("SdkPlayerActivity: ${e.message}")
            }
        }
        // Runs in every case, also when there is no data, so this activity never stays on screen.
        finish()
    }
}
