package ru.telvolin.support_chat

/** Marks an open ordered list in the text being built; [value] is the last item number used. */
class ListNumberSpan(val value: Int)
