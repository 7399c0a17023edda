package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

/** The chat screen listens for the camera preview's result under this key. */
const val DEFAULT_RESULT_KEY = "ChatFragment:camera_preview_result"

/** Builds the camera preview screen, telling it the key to post its result under. */
class CameraPreviewProvider(private val resultKey: String = DEFAULT_RESULT_KEY) : () -> Fragment {
    override fun invoke(): Fragment = CameraPreviewFragment().withArguments(RESULT_KEY to resultKey)

    companion object {
        const val RESULT_KEY = "CameraPreviewFragment:result_key"
    }
}
