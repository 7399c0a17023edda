/*
 * Contract with one no-argument init call that returns nothing.
 */
package ru.dortavo.smarthome.features.camera.domain.zentarix

interface ZentarixInitializer {
    fun init()
}
