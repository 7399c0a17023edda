package ru.telvolin.paysdk.presentation.init.model

/** What the start screen waits for: the host's token, or the session. */
enum class InitFragmentProgressType { AUTH, LOAD_SESSION }

data class InitFragmentState(val inProgress: Boolean, val progressType: InitFragmentProgressType)
