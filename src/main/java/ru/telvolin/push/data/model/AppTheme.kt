package ru.telvolin.push.data.model

/** The app's theme, which the SDK's screens follow. */
enum class AppTheme { Light, Night, System }
