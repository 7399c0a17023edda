/*
 * Holds one address suggestion and whether it contains a house number.
 */
package ru.landedex.sossdk.models.address

data class AddressSuggestionModel(
  val suggestion: String = "",
  val containsHouseNumber: Boolean = false,
  val address: String = ""
) {

  val summary get() = "$suggestion $address"
}
