package ru.dortavo.smarthome.core.ui.navigation.route

/**
 * Emits modal card screens to be shown.
 */
interface ModalScreenEmitter {
    /**
     * Accepts only SimpleModalCardScreen; other screen types cannot be passed here.
     */
    fun showModal(screen: SimpleModalCardScreen)
}
