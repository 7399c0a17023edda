package ru.telvolin.support_chat

// Shifts the window: the previous second value becomes the first, the new item the second.
internal val pairItemCombiner: suspend (Pair<*, NetworkStatus>, NetworkStatus) ->
        Pair<NetworkStatus, NetworkStatus> = { pair, item -> pair.second to item }
