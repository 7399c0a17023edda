/*
 * Body of the simple-params call; params keep their null values, unlike the services call.
 */
package ru.telvolin.paysdkcore.data.model.simple.params.request

class ParamsRequest(val id: String?, val amount: String?, val params: Map<String, String?>?)
