/*
 * Suspending callable that passes each ToolbarUi value it receives to the NavBar's handle method.
 */
package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import ru.telvolin.design.NavBar

class ToolbarUiHandler(
    private val navBar: NavBar
) : suspend (ToolbarUi) -> Unit {

    override suspend fun invoke(ui: ToolbarUi) {
        navBar.handle(ui)
    }
}
