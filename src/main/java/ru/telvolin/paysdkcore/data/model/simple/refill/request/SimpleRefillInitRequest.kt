/*
 * Body of the refill-init call, sent without a session id.
 */
package ru.telvolin.paysdkcore.data.model.simple.refill.request

class SimpleRefillInitRequest(val serviceToken: String?, val ssoTokenId: String?)
