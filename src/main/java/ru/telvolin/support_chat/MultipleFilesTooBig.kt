package ru.telvolin.support_chat

internal data class MultipleTooBigSize(val fileNames: List<String>) : AttachmentValidationResult()
