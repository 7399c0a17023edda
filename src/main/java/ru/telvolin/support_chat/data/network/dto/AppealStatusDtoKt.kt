package ru.telvolin.support_chat.data.network.dto
