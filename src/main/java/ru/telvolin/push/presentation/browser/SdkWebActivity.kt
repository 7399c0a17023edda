/*
 * Displays the intent's URL in a WebView with JavaScript on. A plain WebViewClient keeps clicked
 * links inside the view instead of handing them to another browser, and the back callback walks
 * the page history before closing.
 */
package ru.telvolin.push.presentation.browser

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import javax.inject.Inject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdkClient

/** Shows a push's link (the intent's data) in the SDK's own browser; back steps through its history. */
class SdkWebActivity : ComponentActivity() {

    @Inject
    lateinit var pushSdkClient: PushSdkClient

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkInjector.setupBrowserComponent(this)
        SdkInjector.inject(this)
        if (::pushSdkClient.isInitialized) title = pushSdkClient.appName
        val web = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
        }
        setContentView(web)
        // Registered with this activity as lifecycle owner, the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = if (web.canGoBack()) web.goBack() else finish()
        })
        // The elvis fires only when the data string is null, because loadUrl returns Unit; a
        // missing link closes the screen.
        intent.dataString?.let(web::loadUrl) ?: finish()
    }
}
