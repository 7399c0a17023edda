/*
 * Answer of the top-up config call: balance timeout, card id and service token.
 */
package ru.telvolin.paysdkcore.data.model.simple.topup.response

class TopUpLewisResponse(val configs: Configs?) {
    class Configs(val balanceTimeout: String?, val cardId: String?, val serviceToken: String?)
}
