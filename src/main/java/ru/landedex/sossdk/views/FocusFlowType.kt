/*
 * Two constants that name focus flow kinds; they carry no fields or behavior.
 */
package ru.landedex.sossdk.views

enum class FocusFlowType {
    ALL,
    PRIVATE_HOME,
}
