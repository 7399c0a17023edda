/*
 * Bodies for listing e-wallet bindings and for deleting one, keyed by SSO token.
 */
package ru.telvolin.paysdkcore.data.model.service.ewallet.bindings.request

class EwalletBindingsData(val ssoTokenId: String?)

class DeleteEwalletBindingData(val ssoTokenId: String?, val bindingId: String?)
