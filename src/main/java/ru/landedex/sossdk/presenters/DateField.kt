/*
 * Serializable enum telling which date is meant: birth or issue.
 */
package ru.landedex.sossdk.presenters

import java.io.Serializable

enum class DateField : Serializable {
    BIRTH, ISSUE
}
