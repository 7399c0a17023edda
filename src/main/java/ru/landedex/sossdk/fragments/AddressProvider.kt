/*
 * Exposes a single AddressModel to whatever needs an address.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.address.AddressModel

interface AddressProvider {
    val address: AddressModel
}
