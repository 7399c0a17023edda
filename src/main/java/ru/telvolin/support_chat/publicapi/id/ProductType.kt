package ru.telvolin.support_chat.publicapi.id

/** Product ids with special handling; TEST switches the SDK to its mock data. */
enum class ProductType(val id: String) { TEST("test") }
