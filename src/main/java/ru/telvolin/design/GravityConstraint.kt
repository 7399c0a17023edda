/*
 * Immutable data holder pairing a gravity value with maximum width and height.
 */
package ru.telvolin.design

data class GravityConstraint(val gravity: Int, val maxWidth: Int, val maxHeight: Int)
