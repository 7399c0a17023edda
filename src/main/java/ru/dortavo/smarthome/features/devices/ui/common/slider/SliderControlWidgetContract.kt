package ru.dortavo.smarthome.features.devices.ui.common.slider

interface SliderControlWidgetContract {
    /**
     * Пользователь отпустил ползунок.
     * */
    fun onUserChangedProgress(progress: Int)

    /**
     * Пользователь двигает ползунок, но еще не отпустил его.
     * */
    fun onUserChangingProgress(progress: Int) {
        // Do nothing
    }

    fun onButtonClicked(state: Boolean)
}
