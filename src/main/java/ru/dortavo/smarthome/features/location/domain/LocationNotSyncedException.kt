package ru.dortavo.smarthome.features.location.domain

/**
 * "Местоположение не синхронизировано"
 */
class LocationNotSyncedException : Exception()
