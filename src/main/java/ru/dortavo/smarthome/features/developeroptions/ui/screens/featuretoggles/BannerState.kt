/*
 * Names three banner states, NONE, RELOAD and ENABLE_PARENT, as a closed set.
 */
package ru.dortavo.smarthome.features.developeroptions.ui.screens.featuretoggles

enum class BannerState {
    NONE,
    RELOAD,
    ENABLE_PARENT
}
