package ru.telvolin.paysdkuikit

/** A field of the card form: the number, the expiry date or the CVC. */
enum class InputCardFormType { CARD, DATE, CVC }
