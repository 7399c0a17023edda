/*
 * Optional parts of a process request: contacts for the fiscal receipt, and a loyalty amount with
 * cashback.
 */
package ru.telvolin.paysdkcore.data.model.process.request

class AdditionalProcessRequest(val fiscalization: FiscalizationProcessData?)

class FiscalizationProcessData(val phone: String?, val email: String?)

class LoyaltyProcessRequest(val amount: String?, val cashback: String?)
