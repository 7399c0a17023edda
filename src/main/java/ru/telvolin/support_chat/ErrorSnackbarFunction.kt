/*
 * Shows a snackbar with the given string resource on the fragment's root view; requireNotNull
 * throws IllegalArgumentException when the binding is null.
 */
package ru.telvolin.support_chat

import ru.telvolin.design.MTSSnackbar

class ErrorSnackbarFunction(
    private val receiver: CameraPreviewFragment
) : suspend (Int) -> Unit {

    override suspend fun invoke(messageResId: Int) {
        requireNotNull(receiver.binding) { "Binding mustn't be null" }.root
            .let { MTSSnackbar.Builder(it) }
            .message(receiver.getString(messageResId))
            .build()
            .show()
    }

}
