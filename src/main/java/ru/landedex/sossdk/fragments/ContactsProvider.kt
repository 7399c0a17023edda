/*
 * Declares an internal source that must supply a non-null ContactsModel.
 */
package ru.landedex.sossdk.fragments

import ru.landedex.sossdk.models.contacts.ContactsModel

internal interface ContactsProvider {

  val contacts: ContactsModel
}
