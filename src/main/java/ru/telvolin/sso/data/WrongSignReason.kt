/*
 * Enum with exactly two values, THIS_APP and ANOTHER_APP, so a when over it can be exhaustive.
 */
package ru.telvolin.sso.data

enum class WrongSignReason {
    THIS_APP,
    ANOTHER_APP
}
