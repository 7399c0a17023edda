/*
 * Exposes one read-only ResidenceDocModel to whoever holds the implementer.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.documents.ResidenceDocModel

interface ResidenceDocProvider {
    val residenceDoc: ResidenceDocModel
}
