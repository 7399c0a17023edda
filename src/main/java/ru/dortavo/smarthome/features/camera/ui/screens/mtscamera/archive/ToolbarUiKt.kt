/*
 * Copies every ToolbarUi field onto the matching NavBar property, so one call applies the whole
 * toolbar state.
 */
@file:JvmName("ToolbarUiKt")

package ru.dortavo.smarthome.features.camera.ui.screens.mtscamera.archive

import ru.telvolin.design.NavBar

fun NavBar.handle(ui: ToolbarUi) {
    title = ui.title
    subtitle = ui.subtitle
    rightLabel = ui.rightLabel
    rightLabelEnabled = ui.isRightLabelEnabled
    backIconEnabled = ui.isBackEnabled
}
