/*
 * Declares a single read-only source of a HowToComeModel for implementers.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.address.HowToComeModel

interface HowToComeProvider {
    val howToCome: HowToComeModel
}
