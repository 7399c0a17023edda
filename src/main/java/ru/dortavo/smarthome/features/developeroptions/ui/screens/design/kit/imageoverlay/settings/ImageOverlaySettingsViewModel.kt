/*
 * Maps the image overlay demo state to three settings rows and back. toSettingsHolder builds a
 * variant picker plus width and height text fields, toState reads them back by position, and
 * onStateUpdated publishes the result to the shared OverlayImageStateHolder. Variants are matched
 * by their localized label strings, so each OverlayImage listed in STATE_VARIANTS needs a distinct
 * label.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.settings

import android.graphics.Point

import javax.inject.Inject

import ru.dortavo.smarthome.core.ui.resources.ResourcesProvider
import ru.dortavo.smarthome.features.developeroptions.impl.R
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content.OverlayImage
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content.OverlayImageState
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.imageoverlay.content.OverlayImageStateHolder
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.BaseUiKitSettingsViewModel
import ru.dortavo.smarthome.features.developeroptions.ui.screens.design.kit.settings.SettingsType

/**
 * Delegating ResourcesProvider lets getString be called directly on this view model.
 */
public class ImageOverlaySettingsViewModel @Inject constructor(
    resourcesProvider: ResourcesProvider,
    private val stateHolder: OverlayImageStateHolder,
) : BaseUiKitSettingsViewModel<OverlayImageState>(),
    ResourcesProvider by resourcesProvider {
    /**
     * Starts on the first declared OverlayImage constant at 300 by 300.
     */
    override fun initialState(): OverlayImageState = OverlayImageState(
        overlayImage = OverlayImage.values().first(),
        size = Point(DEFAULT_SIZE, DEFAULT_SIZE),
    )

    @Suppress("MagicNumber")
    override fun toState(settingsHolder: SettingsHolder): OverlayImageState {
        // Finds the variant whose localized label equals the selected text; if none matches, the
        // !! throws a NullPointerException.
        val overlayImage = STATE_VARIANTS.firstOrNull { getString(it.second) == settingsHolder.textVariantState(index = POSITION_OVERLAY_IMAGE) }!!.first
        // Non-numeric or empty text falls back to DEFAULT_SIZE, so "abc" gives 300, while "-5"
        // parses to -5 because no range is checked.
        val texWidth = settingsHolder.textState(index = POSITION_WIDTH).toIntOrNull() ?: DEFAULT_SIZE
        val textHeight = settingsHolder.textState(index = POSITION_HEIGHT).toIntOrNull() ?: DEFAULT_SIZE

        return OverlayImageState(
            overlayImage = overlayImage,
            size = Point(texWidth, textHeight),
        )
    }
    override fun toSettingsHolder(state: OverlayImageState): SettingsHolder = SettingsHolder(
        settings = listOf(
            SettingsType.TextVariantSettings(
                position = POSITION_OVERLAY_IMAGE,
                title = getString(R.string.demo_app_image_overlay_type),
                selected = getString(STATE_VARIANTS.firstOrNull { it.first == state.overlayImage }!!.second),
                variants = STATE_VARIANTS.map { getString(it.second) },
            ),
            SettingsType.TextSettings(
                position = POSITION_WIDTH,
                text = state.size.x.toString(),
                topLabel = getString(R.string.demo_app_image_overlay_width),
            ),
            SettingsType.TextSettings(
                position = POSITION_HEIGHT,
                text = state.size.y.toString(),
                topLabel = getString(R.string.demo_app_image_overlay_height),
            ),
        ),
    )

    /**
     * Replaces the holder's content outright and ignores the previous value.
     */
    override fun onStateUpdated(state: OverlayImageState) = stateHolder.update { state }

    private companion object {
        /**
         * These indices tie each settings row to the index read back in toState, so both sides
         * must change together.
         */
        private const val POSITION_OVERLAY_IMAGE = 0
        private const val POSITION_WIDTH = 1
        private const val POSITION_HEIGHT = 2

        private const val DEFAULT_SIZE = 300

        private val STATE_VARIANTS = listOf(
            OverlayImage.SMOKE_SENSOR to R.string.demo_app_image_overlay_smoke_sensor,
            OverlayImage.GAS_SENSOR to R.string.demo_app_image_overlay_gas_sensor,
        )
    }
}
