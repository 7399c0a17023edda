package ru.telvolin.push.presentation.payment

import android.app.Activity
import android.os.Bundle
import ru.telvolin.push.di.SdkInjector
import ru.telvolin.push.nspk.presentation.NspkActivity

/** A payment push's link (the intent's data) is paid in a bank app: it goes to the bank chooser. */
class PaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkInjector.inject(this)
        intent.data?.let { startActivity(NspkActivity.intent(this, it)) }
        finish()
    }
}
