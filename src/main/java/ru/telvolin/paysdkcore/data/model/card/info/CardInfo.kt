package ru.telvolin.paysdkcore.data.model.card.info

class CardInfoRequest(val bin: String?)

class CardInfoResponse(val bin: String?, val paymentSystem: String?, val bankName: String?, val imageUrl: String?)
