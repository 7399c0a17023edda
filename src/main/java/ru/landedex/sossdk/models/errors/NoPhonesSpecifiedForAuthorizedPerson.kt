/*
 * Marker exception; Serializable is redundant since Throwable already implements it.
 */
package ru.landedex.sossdk.models.errors

import java.io.Serializable

class NoPhonesSpecifiedForAuthorizedPerson: Exception(), Serializable
