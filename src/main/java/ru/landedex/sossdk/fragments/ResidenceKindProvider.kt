/*
 * Exposes one read-only ResidenceKindModel, which ResidenceKindFragment takes from its presenter.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.documents.ResidenceKindModel

interface ResidenceKindProvider {

    val residenceKind: ResidenceKindModel
}
