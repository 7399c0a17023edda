/*
 * Holds no logic of its own and exposes the injected holder so the fragment collects its state
 * directly.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay

import javax.inject.Inject
import ru.dortavo.smarthome.core.ui.base.BaseViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content.OverlayImageStateHolder

class ImageOverlayViewModel @Inject constructor(
    val stateHolder: OverlayImageStateHolder,
) : BaseViewModel()
