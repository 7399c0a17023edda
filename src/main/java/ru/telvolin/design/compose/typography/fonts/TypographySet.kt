package ru.telvolin.design.compose.typography.fonts

/** Marks a group of text styles of one size in the theme's typography. */
interface TypographySet
