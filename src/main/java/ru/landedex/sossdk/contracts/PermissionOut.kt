/*
 * Contract output pairing the requested permission name with its resolved state.
 */
package ru.landedex.sossdk.contracts

data class PermissionOut(val name: String, val state: PermissionState)
