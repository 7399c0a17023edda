package ru.telvolin.support_chat

data class MultipleTooBigSize(val fileNames: List<String>) : AttachmentValidationResult()
