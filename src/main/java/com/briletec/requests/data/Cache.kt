/*
 * Cache modes are bit flags; getByMode needs an exact match and otherwise falls back to NONE, so
 * getByMode(3) gives NONE.
 */
package com.briletec.requests.data

enum class Cache(val mode: Int) {
    NONE(0b0),
    STATIC(0b1),
    OFFLINE(0b10),
    REFRESH(0b100),
    CACHE_ONLY(0b101);

    companion object {
        fun getByMode(mode: Int) = values().firstOrNull { it.mode == mode } ?: NONE
    }

}
