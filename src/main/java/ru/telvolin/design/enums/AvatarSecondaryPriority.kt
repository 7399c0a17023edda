package ru.telvolin.design.enums

/**
 * Priority for Avatar
 *
 * [GENDER] - Gender has more priority than Text
 *
 * [TEXT] - Text has more priority than Gender
 *
 */
internal enum class AvatarSecondaryPriority {
    GENDER,
    TEXT;

    internal companion object {
        /**
         * Matches by ordinal: 0 is GENDER, 1 is TEXT, and anything else falls back to GENDER.
         */
        fun valueOf(value: Int): AvatarSecondaryPriority = values().firstOrNull { it.ordinal == value } ?: GENDER
    }
}
