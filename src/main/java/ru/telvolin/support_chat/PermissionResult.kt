package ru.telvolin.support_chat

/** Outcome of a runtime-permission request. */
enum class PermissionResult { GRANTED, PARTIALLY_GRANTED, DENIED, PERMANENTLY_DENIED, RATIONALE_REQUIRED, CANCELLED }
