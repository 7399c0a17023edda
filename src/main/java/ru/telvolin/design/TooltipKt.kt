/*
 * Declares two private Long constants for the tooltip animation duration and delay.
 */
@file:JvmName("TooltipKt")

package ru.telvolin.design

private const val TOOLTIP_ANIMATION_DURATION = 300L
private const val TOOLTIP_DELAY_ANIMATION = 150L
