/*
 * Carries whether the user accepted promotional terms.
 */
package ru.landedex.sossdk.models

data class TermsModel(
        val acceptPromoTerms: Boolean)
