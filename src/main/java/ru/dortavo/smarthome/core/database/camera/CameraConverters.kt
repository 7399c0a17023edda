/*
 * Turns camera preview images into single strings and back, joining fields with an underscore. An
 * id and timestamp pair is stored as "5_1700". A URL image is stored as the dynamic prefix, then
 * the URL, then its expiry millis. deserializeImage picks the parser from the first chunk. Each
 * parser returns null instead of throwing when the text is null or does not parse.
 */
package ru.dortavo.smarthome.core.database.camera

class CameraConverters {

    /*
    Simple ImageLocal converters.
    Expect simple types serialization.
     */

    fun serializeLandedexImage(preview: LandedexImageLocal?): String? {
        return preview?.let { "${preview.id}$DELIMITER${preview.ts}" }
    }

    fun deserializeLandedexImage(string: String?): LandedexImageLocal? {
        return string?.let { str ->
            val chunks = str.split(DELIMITER)
            createLandedexImageFromChunks(chunks)
        }
    }

    /**
     * Fewer than two chunks or non-numeric text is caught and gives null. Chunks after the second
     * are ignored.
     */
    private fun createLandedexImageFromChunks(chunks: List<String>) =
        runCatching {
            LandedexImageLocal(
                id = chunks[0].toInt(),
                ts = chunks[1].toLong(),
            )
        }.getOrNull()

    fun serializeUrlImage(preview: ImageLocal.UrlImage?): String? {
        // For url "a_b" and expiry 99 this gives "dynamic_a_b_99", which splits into four chunks.
        return preview?.let { "$DYNAMIC_PREFIX$DELIMITER${preview.url}$DELIMITER${preview.expiresAtMillis}" }
    }

    fun deserializeUrlImage(string: String?): ImageLocal.UrlImage? {
        return string?.let {
            val chunks = it.split(DELIMITER)
            createUrlImageFromChunks(chunks)
        }
    }

    /**
     * The first chunk is skipped without a check. A single chunk makes subList throw, which gives
     * null. Two chunks leave an empty URL, which also returns null.
     */
    private fun createUrlImageFromChunks(chunks: List<String>): ImageLocal.UrlImage? =
        runCatching {
            // The URL may hold the delimiter itself: it is every chunk between the prefix and the expiry.
            val url = chunks.subList(1, chunks.lastIndex).joinToString("$DELIMITER")
                .takeIf { it.isNotEmpty() } ?: return null
            ImageLocal.UrlImage(
                url = url,
                expiresAtMillis = chunks.last().toLong()
            )
        }.getOrNull()

    fun serializeImage(image: ImageLocal?): String? {
        return when {
            image is ImageLocal.UrlImage -> serializeUrlImage(image)
            image is LandedexImageLocal -> serializeLandedexImage(image)
            else -> null
        }
    }

    fun deserializeImage(preview: String?): ImageLocal? {
        return preview?.let { str ->
            val chunks = str.split(DELIMITER)

            if (chunks.isEmpty()) {
                return null
            }

            // An id chunk can never equal the prefix and still parse, because an id must read as
            // an Int.
            if (chunks[0] == DYNAMIC_PREFIX) {
                createUrlImageFromChunks(chunks)
            } else {
                createLandedexImageFromChunks(chunks)
            }
        }
    }

    companion object {
        const val DYNAMIC_PREFIX = "dynamic"
        const val DELIMITER = '_'
    }
}
