/*
 * Turns image download results on a ShowImageFragment into feedback, chosen by the event's runtime
 * type. ChatBindingStub shows a success snackbar, kept in the fragment's snackbar field, with a
 * button that opens an image viewer. EmptyState2 shows a 3.5-second error toast. DefaultChatValue
 * opens the system details screen for this app. Any other event does nothing.
 */
package ru.telvolin.support_chat

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ru.telvolin.design.MTSSnackbar
import ru.telvolin.design.MTSToast

class ImageDownloadEventHandler(private val fragment: ShowImageFragment) : Function1<ChatSettingsProvider, Unit> {
    override fun invoke(event: ChatSettingsProvider) {

        when(event){
            is ChatBindingStub ->  fragment.snackbar = MTSSnackbar
                .SuccessSnackbarBuilder(fragment.requireView())
                .message(fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_image_download_success_complete))
                .buttonText(fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_image_download_go_to_gallery))
                ?.buttonClickListener { _ ->
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Only a MIME type is set, with no data URI, so the system picks among apps
                    // that handle image types.
                    intent.type = "image/*"
                    fragment.startActivity(intent)
                }
                ?.build()
                ?.also { it.show() }

            is EmptyState2 -> MTSToast
                .ErrorToastBuilder(fragment.requireView())
                .duration(3500)
                .message(fragment.getString(ru_telvolin.chat_domain.R.string.chat_sdk_image_download_error))
                .build()
                .show()

            is DefaultChatValue -> {
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // Settings opens as a new task, separate from the chat's task.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // A package URI with this app's package name points the details screen at this
                    // app.
                    data = Uri.fromParts("package", fragment.requireContext().packageName, null)
                }.also(fragment::startActivity)
            }

            else -> {}
        }
    }
}
