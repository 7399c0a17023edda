/*
 * Lets implementers receive new top and bottom inset values.
 */
package ru.landedex.sossdk.fragments

interface Insetable {
    fun applyNewInsets(top: Int, bottom: Int)
}
