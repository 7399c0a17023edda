package ru.telvolin.support_chat

/** Ticket state that asks the user to rate the resolution (the ticket awaits a check). */
object RateState : SupportBaseDialog(0)
