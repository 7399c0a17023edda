/*
 * Bundles a list of Groupie groups with the ItemOffsets to apply to them as extra footer content.
 */
package ru.dortavo.smarthome.features.camera.ui.core.cameraconnect.base

import com.xwray.groupie.Group
import ru.dortavo.smarthome.core.ui.groupie.decorator.ItemOffsets

data class FooterExtraContent(
    val content: List<Group>,
    val offsets: ItemOffsets
)
