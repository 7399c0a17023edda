/*
 * Wraps a Cicerone Screen class reference in an event object; the extension builds one directly
 * from such a class.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base

import kotlin.reflect.KClass
import ru.terrakok.cicerone.Screen

class BackNavigationEvent constructor(
    val screenKey: KClass<out Screen>,
)

fun KClass<out Screen>.toBackNavigationEvent() = BackNavigationEvent(this)
