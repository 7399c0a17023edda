package ru.dortavo.smarthome.core.ui.base

/** Represents UI container that is able to show info when network is offline */
interface NetworkStateUiContainer {

    /**
     * @return true if network state UI block is visible in UI container.
     */
    fun isNetworkStateVisible(): Boolean
}
