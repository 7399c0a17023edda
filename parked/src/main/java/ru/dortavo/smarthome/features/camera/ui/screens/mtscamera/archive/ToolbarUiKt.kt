@file:JvmName("ToolbarUiKt")

package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import ru.telvolin.design.NavBar

/**
 * Sets all five fields on every call, so no earlier state lingers.
 */
fun NavBar.handle(ui: ToolbarUi) {
    setTitle(ui.title)
    setSubtitle(ui.subtitle)
    setRightLabel(ui.rightLabel)
    setRightLabelEnabled(ui.isRightLabelEnabled)
    setBackIconEnabled(ui.isBackEnabled)
}
