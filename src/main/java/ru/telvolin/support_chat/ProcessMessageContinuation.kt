package ru.telvolin.support_chat
