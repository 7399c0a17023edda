package ru.telvolin.push.presentation.relay

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import javax.inject.Inject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.sdk.PushSdkClient

/** A tap on a push: its link goes to the app's handlers first, else to any app; without a link the app opens. */
class RelayActivity : Activity() {

    @Inject
    lateinit var pushSdkClient: PushSdkClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkInjector.inject(this)
        val link = intent.getStringExtra(PushSdk.KEY_LINK)
        val handled = link != null && ::pushSdkClient.isInitialized && pushSdkClient.handlers.orEmpty().any { it.handle(link) }
        if (!handled) {
            val open = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) } ?: packageManager.getLaunchIntentForPackage(packageName)
            open?.let { runCatching { startActivity(it) }.onFailure { e -> PushSdk.err("RelayActivity: ${e.message}") } }
        }
        finish()
    }
}
