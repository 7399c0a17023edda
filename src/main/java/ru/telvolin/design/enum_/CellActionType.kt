/*
 * Kinds of action that a cell can show.
 */
package ru.telvolin.design.enum_

enum class CellActionType {

    NO, TITLES, NEXT, COUNTER, SWITCHER, BADGE, ACTIONS_LIST;

    companion object {

        /**
         * Maps an ordinal back to its constant, and any unknown value falls back to NO. For
         * example, 4 gives SWITCHER and 9 gives NO.
         */
        fun valueOf(value: Int): CellActionType {
            return when (value) {
                NO.ordinal -> NO
                TITLES.ordinal -> TITLES
                NEXT.ordinal -> NEXT
                COUNTER.ordinal -> COUNTER
                SWITCHER.ordinal -> SWITCHER
                BADGE.ordinal -> BADGE
                ACTIONS_LIST.ordinal -> ACTIONS_LIST
                else -> NO
            }
        }

    }

}
