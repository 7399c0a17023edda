/*
 * Declares a private integer constant, INSET_PARENT, equal to zero.
 */
package ru.dortavo.smarthome.features.enablementplatform.ui.screen.trysubscriptions

private const val INSET_PARENT = 0
