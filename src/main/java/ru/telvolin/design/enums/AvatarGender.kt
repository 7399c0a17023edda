/*
 * Maps each avatar gender to a description string resource and, together with an AvatarSize, to a
 * placeholder drawable resource. An integer, such as a stored ordinal, is turned into a gender
 * through the companion valueOf, and then getAvatarPlaceholder picks the image for the size being
 * drawn.
 */
package ru.telvolin.design.enums

import ru.telvolin.design.avatar.R
import ru.telvolin.design.enums.AvatarSize.EXTRA_LARGE
import ru.telvolin.design.enums.AvatarSize.EXTRA_SMALL
import ru.telvolin.design.enums.AvatarSize.LARGE
import ru.telvolin.design.enums.AvatarSize.MEDIUM
import ru.telvolin.design.enums.AvatarSize.SMALL

/**
 * Gender for Avatar
 *
 * [MALE] - male gender
 *
 * [FEMALE] - female gender
 *
 * [BUSINESS] - business gender
 *
 * [NO_GENDER] - no gender
 *
 */
internal enum class AvatarGender(val avatarDescription: Int) {
    /**
     * avatarDescription holds a string resource id, not the text itself, so it must be resolved
     * through resources before display.
     */
    MALE(avatarDescription = R.string.avatar_default_value_male_description),
    FEMALE(avatarDescription = R.string.avatar_default_value_female_description),
    BUSINESS(avatarDescription = R.string.avatar_default_value_business_description),
    NO_GENDER(avatarDescription = R.string.avatar_default_value_no_gender_description);

    /**
     * Returns a drawable resource id chosen jointly by this gender and the given size, for example
     * FEMALE with LARGE gives ic_avatar_gender_female_large.
     */
    fun getAvatarPlaceholder(size: AvatarSize): Int {
        // Each branch compares a Pair by equality; the twenty branches cover every current gender
        // and size pair, and the else branch is required because when over a Pair cannot be
        // exhaustive.
        return when (this to size) {
            MALE to EXTRA_SMALL -> R.drawable.ic_avatar_gender_male_extra_small
            MALE to SMALL -> R.drawable.ic_avatar_gender_male_small
            MALE to MEDIUM -> R.drawable.ic_avatar_gender_male_medium
            MALE to LARGE -> R.drawable.ic_avatar_gender_male_large
            MALE to EXTRA_LARGE -> R.drawable.ic_avatar_gender_male_extra_large

            FEMALE to EXTRA_SMALL -> R.drawable.ic_avatar_gender_female_extra_small
            FEMALE to SMALL -> R.drawable.ic_avatar_gender_female_small
            FEMALE to MEDIUM -> R.drawable.ic_avatar_gender_female_medium
            FEMALE to LARGE -> R.drawable.ic_avatar_gender_female_large
            FEMALE to EXTRA_LARGE -> R.drawable.ic_avatar_gender_female_extra_large

            BUSINESS to EXTRA_SMALL -> R.drawable.ic_avatar_gender_business_extra_small
            BUSINESS to SMALL -> R.drawable.ic_avatar_gender_business_small
            BUSINESS to MEDIUM -> R.drawable.ic_avatar_gender_business_medium
            BUSINESS to LARGE -> R.drawable.ic_avatar_gender_business_large
            BUSINESS to EXTRA_LARGE -> R.drawable.ic_avatar_gender_business_extra_large

            // NO_GENDER takes the drawables named unknown.
            NO_GENDER to EXTRA_SMALL -> R.drawable.ic_avatar_gender_unknown_extra_small
            NO_GENDER to SMALL -> R.drawable.ic_avatar_gender_unknown_small
            NO_GENDER to MEDIUM -> R.drawable.ic_avatar_gender_unknown_medium
            NO_GENDER to LARGE -> R.drawable.ic_avatar_gender_unknown_large
            NO_GENDER to EXTRA_LARGE -> R.drawable.ic_avatar_gender_unknown_extra_large

            else -> R.drawable.ic_avatar_gender_unknown_extra_small
        }
    }

    internal companion object {
        /**
         * Scans the constants for a matching ordinal, so the result depends on declaration order;
         * any value outside 0..3, such as -1 or 4, falls back to NO_GENDER.
         */
        fun valueOf(value: Int): AvatarGender = AvatarGender.values().firstOrNull { it.ordinal == value } ?: NO_GENDER
    }
}
