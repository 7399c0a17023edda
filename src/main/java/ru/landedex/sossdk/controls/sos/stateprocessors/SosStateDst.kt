/*
 * Names the two targets a processor animates toward: Start is 0 and End is 1.
 */
package ru.landedex.sossdk.controls.sos.stateprocessors

enum class SosStateDst { Start, End }
