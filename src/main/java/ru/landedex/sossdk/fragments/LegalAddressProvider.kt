/*
 * Lets a host read the address the screen currently holds.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.documents.LegalAddressModel

interface LegalAddressProvider {
  val legalAddress: LegalAddressModel
}
