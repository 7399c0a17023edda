/*
 * Contract that launches the message screen and decodes its MessageResult from the returned
 * intent.
 */
package ru.landedex.sossdk.activites

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal class MessageContract : ActivityResultContract<MessageIn, MessageResult>() {
    override fun createIntent(context: Context, input: MessageIn) = input.toIntent()

    /**
     * The result code is ignored; only the intent decides the outcome.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) = MessageResult.fromIntent(intent)
}
