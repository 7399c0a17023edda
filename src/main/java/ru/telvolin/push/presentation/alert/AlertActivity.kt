/*
 * Shows a one-button dialog saying a feature is unavailable. The activity only hosts it and
 * finishes whenever the dialog is dismissed, by the button, back or otherwise.
 */
package ru.telvolin.push.presentation.alert

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ru.telvolin.push.R

/** Tells the user that a feature is not available; closes with its dialog. */
class AlertActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AlertDialog.Builder(this)
            .setMessage(R.string.pushsdk_feature_not_available)
            .setPositiveButton(R.string.pushsdk_ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { finish() }
            .show()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application,
     * start this screen.
     */
    class Builder(private val context: Context) {
        fun show() {
            context.startActivity(Intent(context, AlertActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
