/*
 * Feeds edits in the chat input into the ChatFragment's view model. After each change the text
 * goes to draftText and to an UpdateDraftLambda coroutine. While a photo is pending, each change
 * also signals lastPendingPhotoContextData.
 */
package ru.telvolin.support_chat

import android.text.Editable
import android.text.TextWatcher

class ChatInputTextWatcher(private val owner: ChatFragment) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString()
        // A null Editable is skipped, so no draft is emitted or saved.
        if (text != null) {
            with(owner.viewModel) {
                draftText.tryEmit(DraftText(text))
                launchInViewModel { UpdateDraftLambda(this@with, text).invoke() }
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // TextWatcher calls this before afterTextChanged, so the pending-photo signal is launched
        // before the draft update.
        if (owner.isPhotoPending) {
            with(owner.viewModel) {
                launchInViewModel {
                    lastPendingPhotoContextData.emit(Unit)
                }
            }
        }
    }
}
