/*
 * Answer of the entry-points call with two optional blocks. Every field is nullable, so either
 * block may be absent.
 */
package ru.telvolin.paysdkcore.data.model.entry

class EntryPointsResponse(val mtsCashbackRefill: MtsCashbackRefill?, val promisedPayment: PromisedPayment?) {
    class MtsCashbackRefill(
        val balance: String?,
        val percentage: String?,
        val maximumAmount: String?,
        val text: String?,
        val imageUrl: String?,
        val rule: String?,
    )

    class PromisedPayment(val url: String?)
}
