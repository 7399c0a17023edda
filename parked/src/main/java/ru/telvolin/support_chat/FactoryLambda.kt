/*
 * Each call constructs a new ViewModelFactory2 from the given CameraPreviewFragment.
 */
package ru.telvolin.support_chat

class FactoryLambda(private val source: CameraPreviewFragment) : () -> ViewModelFactory2 {
    override fun invoke(): ViewModelFactory2 {
        return ViewModelFactory2(source)
    }
}
