package ru.landedex.sossdk.utils

/**
 * A map whose entries may repeat a key (e.g. several "files" parts of one multipart body);
 * the entries keep the order of the given pairs. get answers the first pair with the key.
 */
class HackyMap<K, V>(private val pairs: List<Pair<K, V>>) : AbstractMap<K, V>() {

    override val entries: Set<Map.Entry<K, V>> = object : AbstractSet<Map.Entry<K, V>>() {
        override val size get() = pairs.size
        override fun iterator(): Iterator<Map.Entry<K, V>> = pairs.map { (k, v) ->
            object : Map.Entry<K, V> {
                override val key = k
                override val value = v
            }
        }.iterator()
    }

    override fun get(key: K): V? = pairs.firstOrNull { it.first == key }?.second
}
