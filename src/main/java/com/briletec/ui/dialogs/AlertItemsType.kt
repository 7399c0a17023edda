package com.briletec.ui.dialogs

/** How an alert shows its items: plain rows, radio buttons or check boxes. */
enum class AlertItemsType { SIMPLE, SINGLE_CHOICE, MULTI_CHOICE }
