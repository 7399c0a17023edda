/*
 * Exposes the current terms model to other code.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.TermsModel

internal interface TermsProvider {
    val terms: TermsModel
}
