/*
 * Chooses the icon drawable for an informational banner from its icon type and the banner
 * background state. An integer is decoded to an icon type through the companion valueOf, and
 * drawableId is then called with the current background.
 */
package ru.telvolin.design.enums

import ru.telvolin.design.banner.R
import ru.telvolin.design.models.BannerBackgroundState
import ru.telvolin.design.models.BannerBackgroundState.INVERTED

/**
 * Тип иконки информационного баннера.
 *
 *  @param SUCCESS сообщение об успешно совершенном действии.
 *  @param INFO информационное сообщение.
 *  @param ERROR сообщение об ошибке.
 *  @param WARNING предупреждение.
 */
enum class BannerInfoIcon {

    SUCCESS,
    INFO,
    ERROR,
    WARNING;

    /**
     * Returns the inverted variant only when state is INVERTED; every other background state gets
     * the regular icon.
     */
    fun drawableId(state: BannerBackgroundState): Int {

        // The when on this lists all four constants and has no else branch, so adding a constant
        // makes this function fail to compile until it is handled.
        return when (this) {
            SUCCESS -> {
                when (state) {
                    INVERTED -> R.drawable.ic_mts_banner_success_inverted
                    else -> R.drawable.ic_mts_banner_success
                }
            }
            INFO -> {
                when (state) {
                    INVERTED -> R.drawable.ic_mts_banner_info_inverted
                    else -> R.drawable.ic_mts_banner_info
                }
            }
            ERROR -> {
                when (state) {
                    INVERTED -> R.drawable.ic_mts_banner_error_inverted
                    else -> R.drawable.ic_mts_banner_error
                }
            }

            WARNING -> {
                when (state) {
                    INVERTED -> R.drawable.ic_mts_banner_warning_inverted
                    else -> R.drawable.ic_mts_banner_warning
                }
            }
        }
    }

    companion object {

        /**
         * Unlike the other decoders here, an unmatched value returns null rather than a default,
         * for example 4 gives null, so callers must handle a banner without an icon.
         */
        fun valueOf(value: Int): BannerInfoIcon? {

            return when (value) {
                SUCCESS.ordinal -> {
                    SUCCESS
                }
                INFO.ordinal -> {
                    INFO
                }
                ERROR.ordinal -> {
                    ERROR
                }
                WARNING.ordinal -> {
                    WARNING
                }
                else -> {
                    null
                }
            }
        }
    }
}
