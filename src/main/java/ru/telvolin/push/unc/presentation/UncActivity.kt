package ru.telvolin.push.unc.presentation

import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import javax.inject.Inject
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.sdk.PushSdkClient
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.UncClientImpl

/** The notification centre on a screen of its own (opened from a centre push); back from it closes. */
class UncActivity : ComponentActivity() {

    @Inject
    lateinit var pushSdkClient: PushSdkClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkInjector.inject(this) ?: return finish()
        val container = FrameLayout(this)
        setContentView(container)
        Unc.create(UncClientImpl(pushSdkClient)).setup(container, intent.extras, object : Unc.OnNavigationUpListener {
            override fun onNavigationUp() = finish()
        })
    }
}
