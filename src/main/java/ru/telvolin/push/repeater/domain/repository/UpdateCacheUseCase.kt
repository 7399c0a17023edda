package ru.telvolin.push.repeater.domain.repository

import org.json.JSONObject

/** Keeps the pushes that are shown again on top, in the repeater's store. */
class UpdateCacheUseCase(private val dao: NotificationDao) {
    fun save(pushes: List<Map<String, String>>) = pushes.forEach { push ->
        dao.save(push[KEY_ID].orEmpty(), JSONObject(push).toString())
    }

    fun clear() = dao.all().forEach { dao.remove(JSONObject(it).optString(KEY_ID)) }

    private companion object {
        const val KEY_ID = "inform_id"
    }
}
