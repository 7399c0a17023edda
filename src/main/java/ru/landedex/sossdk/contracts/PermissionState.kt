/*
 * Outcomes the permission contract reports after checking or requesting a permission.
 */
package ru.landedex.sossdk.contracts

enum class PermissionState {
    GRANTED, SHOW_MESSAGE, SHOW_DENIED_MESSAGE, NOTHING
}
