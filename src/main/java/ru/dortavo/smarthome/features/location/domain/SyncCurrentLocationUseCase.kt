package ru.dortavo.smarthome.features.location.domain

/**
 * Синхронизация данных для текущей локации и возвращение актуального состояния
 */
interface SyncCurrentLocationUseCase {

    /**
     * Данные актуальной локации, если она есть
     */
    suspend operator fun invoke(): LocationWithRelations?
}
