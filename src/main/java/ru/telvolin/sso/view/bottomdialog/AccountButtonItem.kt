/*
 * Holds the click handler that a button row in the account list runs when tapped.
 */
package ru.telvolin.sso.view.bottomdialog

internal class AccountButtonItem(
    val onClick: () -> Unit
)
