/*
 * Gives items a string serial; HowToComeViewModel.photos holds elements of this type.
 */
package ru.landedex.sossdk.viewmodels

interface Identifiable {
    val serial: String
}
