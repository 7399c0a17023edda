/*
 * Mirrors the host's pause and resume into the view's own lifecycle registry, so that registry
 * drops to STARTED on pause and returns to RESUMED on resume.
 */
package ru.telvolin.profile.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class LifecycleStateObserver(private val view: MtsProfileView) : DefaultLifecycleObserver {

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        view.lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        view.lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }
}
