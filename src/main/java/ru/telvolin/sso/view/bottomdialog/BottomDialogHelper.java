/*
 * A final class with no fields, methods or declared constructors.
 */
package ru.telvolin.sso.view.bottomdialog;

public final class BottomDialogHelper {
}
