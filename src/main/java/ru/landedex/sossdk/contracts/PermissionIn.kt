/*
 * Contract input: permission name, and whether to skip the rationale check.
 */
package ru.landedex.sossdk.contracts

import java.io.Serializable

open class PermissionIn(val name: String, val ignoreMessage: Boolean = false) : Serializable
