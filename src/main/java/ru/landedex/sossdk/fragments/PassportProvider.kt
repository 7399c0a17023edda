package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.documents.PassportDataModel

/**
 * Объект с паспортными данными.
 */
interface PassportProvider {

    /**
     * Паспортные данные.
     *
     * @see PassportDataModel
     */
    val passport: PassportDataModel
}
