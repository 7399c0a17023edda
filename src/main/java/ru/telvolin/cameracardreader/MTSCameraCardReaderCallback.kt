/*
 * Listener a client supplies to receive a string map of recognized data, torch state, torch
 * presence and errors.
 */
package ru.telvolin.cameracardreader

interface MTSCameraCardReaderCallback {
    fun recognizedData(result: Map<String, String>)
    fun torchState(isTorchOn: Boolean)
    fun error(exception: Exception)
    fun presenceTorch(isPresence: Boolean)
}
