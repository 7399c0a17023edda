/*
 * Lists the three states an SosCall can report through its state field.
 */
package ru.landedex.sossdk.models.sos

enum class SosCallState {
    Accepted,
    Cancelled,
    Completed
}
