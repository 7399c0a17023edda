package ru.dortavo.smarthome.features.location.domain

/**
 * "Местоположение не существует"
 */
class LocationNotExistException : Exception()
