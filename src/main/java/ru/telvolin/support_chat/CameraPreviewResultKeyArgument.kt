/*
 * Reads the String fragment argument CameraPreviewFragment:result_key and throws
 * IllegalArgumentException when it is missing or not a String.
 */
package ru.telvolin.support_chat

import androidx.fragment.app.Fragment

class CameraPreviewResultKeyArgument(val fragment: Fragment) : () -> String {
    override fun invoke(): String = fragment.arguments?.get("CameraPreviewFragment:result_key") as? String
        ?: throw IllegalArgumentException("CameraPreviewFragment:result_key")
}
