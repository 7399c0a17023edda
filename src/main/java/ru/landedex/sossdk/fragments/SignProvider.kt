/*
 * Exposes the current signature as a SignModel; SignFragment implements it.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.documents.SignModel

interface SignProvider {

    val sign: SignModel
}
