/*
 * A single-method functional interface that builds a navigation screen on demand, with a
 * ResourcesProvider available for resolving resources.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.terrakok.cicerone.android.support.SupportAppScreen

fun interface NavigationEvent {

    fun getScreen(resources: ResourcesProvider): SupportAppScreen
}
