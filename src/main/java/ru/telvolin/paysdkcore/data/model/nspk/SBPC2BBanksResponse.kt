/*
 * Bank list for SBP payments; the repository caches its domain form per token flag.
 */
package ru.telvolin.paysdkcore.data.model.nspk

class SBPC2BBanksResponse(val dictionary: List<Bank>?) {
    class Bank(val bankName: String?, val logoURL: String?, val schema: String?, val packageName: String?)
}
