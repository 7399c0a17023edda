/*
 * Forwards the file picker's activity result unchanged to ChatFragment.onFilePickerResult, so all
 * result-code handling happens in the fragment.
 */
package ru.telvolin.support_chat

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class FilePickResultCallback(private val owner: ChatFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        owner.onFilePickerResult(activityResult)
    }
}
