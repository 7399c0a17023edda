/*
 * Points to an instruction image by local resource id or remote URL.
 */
package ru.dortavo.smarthome.features.devices.domain.model

sealed interface InstructionImage{
    data class ResourcesImage(val resId: Int) : InstructionImage
    data class RemoteImage(val url: String) : InstructionImage
}
