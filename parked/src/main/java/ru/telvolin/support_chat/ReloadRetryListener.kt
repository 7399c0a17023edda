/*
 * Adapts an Int callback to the fragment's retry and ignores the value.
 */
package ru.telvolin.support_chat

class ReloadRetryListener(private val owner: CameraPreviewFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        owner.retry()
    }
}
