/*
 * Provides ready-made loading spinners: every preset calls the shared Spinner composable with one
 * colour plus the size and padding of one SpinnerSize entry. There are eighteen fixed presets,
 * pairing six colours with three sizes, and one Custom entry point. Theme colours are read from
 * DesignSystemTheme.colors while each preset composes. The AlwaysWhite and AlwaysBlack presets use
 * palette constants instead, which ignore the theme. The presets keep no state, so they can be
 * called in any order.
 */
package ru.telvolin.design.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import ru.telvolin.design.compose.colors.palette.greyscale0
import ru.telvolin.design.compose.colors.palette.greyscale900

/**
 * A singleton object that only groups the presets, so callers write Spinners.SmallAccent() and
 * hold no instance.
 */
public object Spinners {

    /**
     * Size and padding come from the same SpinnerSize entry, SMALL here, which keeps the pair
     * matched; the Medium and Large variants differ only in the entry they read.
     */
    @Composable
    public fun SmallAccent() {
        Spinner(
            color = DesignSystemTheme.colors.brandPrimary,
            size = SpinnerSize.SMALL.size,
            padding = SpinnerSize.SMALL.padding
        )
    }

    @Composable
    public fun MediumAccent() {
        Spinner(
            color = DesignSystemTheme.colors.brandPrimary,
            size = SpinnerSize.MEDIUM.size,
            padding = SpinnerSize.MEDIUM.padding
        )
    }

    @Composable
    public fun LargeAccent() {
        Spinner(
            color = DesignSystemTheme.colors.brandPrimary,
            size = SpinnerSize.LARGE.size,
            padding = SpinnerSize.LARGE.padding
        )
    }

    /**
     * The Default presets use the theme's iconsPrimary colour, so they follow whichever colour set
     * DesignSystemTheme currently supplies.
     */
    @Composable
    public fun SmallDefault() {
        Spinner(
            color = DesignSystemTheme.colors.iconsPrimary,
            size = SpinnerSize.SMALL.size,
            padding = SpinnerSize.SMALL.padding
        )
    }

    @Composable
    public fun MediumDefault() {
        Spinner(
            color = DesignSystemTheme.colors.iconsPrimary,
            size = SpinnerSize.MEDIUM.size,
            padding = SpinnerSize.MEDIUM.padding
        )
    }

    @Composable
    public fun LargeDefault() {
        Spinner(
            color = DesignSystemTheme.colors.iconsPrimary,
            size = SpinnerSize.LARGE.size,
            padding = SpinnerSize.LARGE.padding
        )
    }

    /**
     * The Inverted presets borrow textInverted, a text colour of the theme, rather than a
     * dedicated icon colour.
     */
    @Composable
    public fun SmallInverted() {
        Spinner(
            color = DesignSystemTheme.colors.textInverted,
            size = SpinnerSize.SMALL.size,
            padding = SpinnerSize.SMALL.padding
        )
    }

    @Composable
    public fun MediumInverted() {
        Spinner(
            color = DesignSystemTheme.colors.textInverted,
            size = SpinnerSize.MEDIUM.size,
            padding = SpinnerSize.MEDIUM.padding
        )
    }

    @Composable
    public fun LargeInverted() {
        Spinner(
            color = DesignSystemTheme.colors.textInverted,
            size = SpinnerSize.LARGE.size,
            padding = SpinnerSize.LARGE.padding
        )
    }

    /**
     * The Negative presets use accentNegative from the theme.
     */
    @Composable
    public fun SmallNegative() {
        Spinner(
            color = DesignSystemTheme.colors.accentNegative,
            size = SpinnerSize.SMALL.size,
            padding = SpinnerSize.SMALL.padding
        )
    }

    @Composable
    public fun MediumNegative() {
        Spinner(
            color = DesignSystemTheme.colors.accentNegative,
            size = SpinnerSize.MEDIUM.size,
            padding = SpinnerSize.MEDIUM.padding
        )
    }

    @Composable
    public fun LargeNegative() {
        Spinner(
            color = DesignSystemTheme.colors.accentNegative,
            size = SpinnerSize.LARGE.size,
            padding = SpinnerSize.LARGE.padding
        )
    }

    /**
     * greyscale0 is imported straight from the palette and not looked up in
     * DesignSystemTheme.colors, so these presets keep the same colour under every theme.
     */
    @Composable
    public fun SmallAlwaysWhite() {
        Spinner(
            color = greyscale0,
            size = SpinnerSize.SMALL.size,
            padding = SpinnerSize.SMALL.padding
        )
    }

    @Composable
    public fun MediumAlwaysWhite() {
        Spinner(
            color = greyscale0,
            size = SpinnerSize.MEDIUM.size,
            padding = SpinnerSize.MEDIUM.padding
        )
    }

    @Composable
    public fun LargeAlwaysWhite() {
        Spinner(
            color = greyscale0,
            size = SpinnerSize.LARGE.size,
            padding = SpinnerSize.LARGE.padding
        )
    }

    /**
     * Same approach as AlwaysWhite, using the palette constant greyscale900.
     */
    @Composable
    public fun SmallAlwaysBlack() {
        Spinner(
            color = greyscale900,
            size = SpinnerSize.SMALL.size,
            padding = SpinnerSize.SMALL.padding
        )
    }

    @Composable
    public fun MediumAlwaysBlack() {
        Spinner(
            color = greyscale900,
            size = SpinnerSize.MEDIUM.size,
            padding = SpinnerSize.MEDIUM.padding
        )
    }

    @Composable
    public fun LargeAlwaysBlack() {
        Spinner(
            color = greyscale900,
            size = SpinnerSize.LARGE.size,
            padding = SpinnerSize.LARGE.padding
        )
    }

    /**
     * The defaults match MEDIUM's size and padding, but the default colour is
     * controlsPrimaryActive, which no fixed preset uses, so Custom() differs from MediumAccent and
     * MediumDefault. Size and padding are independent, and no Dp value is checked here.
     */
    @Composable
    public fun Custom(
        color: Color = DesignSystemTheme.colors.controlsPrimaryActive,
        size: Dp = SpinnerSize.MEDIUM.size,
        padding: Dp = SpinnerSize.MEDIUM.padding,
    ) {
        // Arguments are forwarded unchanged, so any limits on size or padding are left to Spinner.
        Spinner(
            color = color,
            size = size,
            padding = padding
        )
    }
}
