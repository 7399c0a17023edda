/*
 * Decodes an image from a file descriptor into a Bitmap that is downscaled by a power of two and
 * turned upright from its EXIF orientation. It also counts the frames in a GIF stream by walking
 * its block structure. Decoding reads the descriptor in two passes, bounds first and then pixels.
 * It saves the file offset before reading EXIF and restores it afterwards. Frame counting reads
 * the stream forward only and returns -1 when the header or a block introducer is not recognised.
 */
package ru.telvolin.support_chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.BufferedInputStream
import java.io.FileDescriptor
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

/**
 * Класс утилит для работы с изображениями
 */
object BitmapUtils {

    private const val EXIF_TAG_ORIENTATION = "Orientation"
    private const val EXIF_DEFAULT_ORIENTATION = ExifInterface.ORIENTATION_NORMAL
    private const val MAX_DIMENSION = 2000

    /**
     * Декодирует Bitmap с учетом ориентации изображения, при необходимости сжимая его до MAX_DIMENSION
     *
     * @param fileDescriptor Входной файловый дескриптор, содержащий сжатое изображение
     *
     * @return oriented [Bitmap] or `null`, если декодировать исходное изображение не удалось
     */
    @Suppress("MagicNumber")
    @Throws(IOException::class)
    internal fun decodeOrientedBitmap(fileDescriptor: FileDescriptor): Bitmap? {
        // The first pass sets inJustDecodeBounds, so only outWidth and outHeight are filled and no
        // pixel memory is allocated.
        val decodeBoundsOpts = BitmapFactory.Options().apply { inJustDecodeBounds = true }

        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, decodeBoundsOpts)

        // A non-positive largest side means the bounds could not be read, so the method returns
        // null without a second decode.
        val largestDimension = maxOf(decodeBoundsOpts.outWidth, decodeBoundsOpts.outHeight)
        return if (largestDimension > 0) {
            val opts = BitmapFactory.Options().apply {
                // Example: a largest side of 5000 gives 5000/2000 = 2, so the sample size is 2 and
                // the result is about 2500 px, still above MAX_DIMENSION. A side of 9000 gives 4.
                // A side of 1500 gives 0, and max keeps the sample size at 1.
                inSampleSize = max(Integer.highestOneBit(largestDimension / MAX_DIMENSION), 1)
            }

            val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, opts)

            if (bitmap == null) {
                null
            } else {
                // The current offset is saved before ExifInterface reads the descriptor and is
                // restored afterwards, so the descriptor's position is the same as before the EXIF
                // read.
                val originalOffset = fileDescriptor.seekFile(SeekWhence.CURRENT, 0)
                val exif = ExifInterface(fileDescriptor)
                fileDescriptor.seekFile(SeekWhence.START, originalOffset)
                // A missing tag falls back to ORIENTATION_NORMAL, which reaches the else branch
                // and leaves the bitmap untransformed.
                val orientation = exif.getAttributeInt(EXIF_TAG_ORIENTATION, EXIF_DEFAULT_ORIENTATION)
                val matrix = when (orientation) {
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> Matrix().apply { setScale(-1f, 1f) }
                    ExifInterface.ORIENTATION_ROTATE_180 -> Matrix().apply { setRotate(180f) }
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> Matrix().apply { setScale(1f, -1f) }
                    // For transpose and transverse the horizontal mirror is applied first, because
                    // postRotate runs after the scale already set.
                    ExifInterface.ORIENTATION_TRANSPOSE -> Matrix().apply {
                        setScale(-1f, 1f)
                        postRotate(270f)
                    }
                    ExifInterface.ORIENTATION_ROTATE_90 -> Matrix().apply { setRotate(90f) }
                    ExifInterface.ORIENTATION_TRANSVERSE -> Matrix().apply {
                        setScale(-1f, 1f)
                        postRotate(90f)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> Matrix().apply { setRotate(270f) }
                    else -> null
                }
                // When a matrix applies, a transformed copy is created and the decoded bitmap is
                // recycled. Otherwise the decoded bitmap is returned unchanged.
                matrix?.let {
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, it, false).also {
                        bitmap.recycle()
                    }
                } ?: bitmap
            }
        } else {
            null
        }
    }

    /**
     * Returns the number of image descriptors found before the trailer byte. It returns -1 for an
     * unknown signature or block introducer, including end of stream, and it consumes the stream.
     */
    @Suppress("MagicNumber")
    fun countGifFrames(inputStream: BufferedInputStream): Int {
        // Discards up to count bytes in chunks of at most 8192. When remaining reaches 0 the next
        // read asks for 0 bytes and returns 0, and at end of stream read returns -1; either one
        // ends the loop.
        fun skip(count: Int) {
            if (count <= 0) return
            val buffSize = min(count, 8192)
            val buff = ByteArray(buffSize)
            var read: Int
            var remaining = count
            do {
                read = inputStream.read(buff, 0, min(remaining, buffSize))
                remaining -= read
            } while (read > 0)
        }

        // The six signature bytes are compared as ISO-8859-1 text.
        val headerBytes = ByteArray(6)
        inputStream.read(headerBytes)
        val header = headerBytes.toString(Charsets.ISO_8859_1)
        if (header != "GIF87a" && header != "GIF89a")
            return -1
        // Skips the logical screen width and height, two bytes each.
        skip(4)
        val fields = inputStream.read()
        if (fields and 0x80 != 0)
            // Bit 0x80 flags a global colour table of (2 shl n) entries of 3 bytes each. For
            // example, low bits 7 give 256 entries, or 768 bytes.
            skip((2 shl (fields and 0x7)) * 3)
        // Skips the background colour index and the pixel aspect ratio.
        skip(1)
        skip(1)
        var count = 0
        while (true) {
            // Each block starts with an introducer byte.
            when (inputStream.read()) {
                // image
                0x2C -> {
                    // Counts the frame, then skips the descriptor's left/top position and
                    // width/height, 8 bytes in all.
                    count++
                    skip(4)
                    skip(4)
                    // A local colour table, if flagged, has the same size formula as the global
                    // one.
                    val imgFields = inputStream.read()
                    if (imgFields and 0x80 != 0)
                        skip((2 shl (imgFields and 0x7)) * 3)
                    // Skips the LZW minimum code size byte.
                    skip(1)
                    var subCount: Int
                    // Image data is a chain of length-prefixed sub-blocks ended by a zero length.
                    // At end of stream read gives -1, which also ends the loop.
                    do {
                        subCount = inputStream.read()
                        skip(subCount)
                    } while (subCount > 0)
                }
                // extension
                0x21 -> {
                    // Skips the label byte, then the first sub-block by its length byte, then any
                    // following sub-blocks until the zero terminator.
                    skip(1)
                    skip(inputStream.read())
                    var subCount: Int
                    do {
                        subCount = inputStream.read()
                        skip(subCount)
                    } while (subCount > 0)
                }
                // terminator
                0x3B -> return count
                else -> return -1
            }
        }
    }
}
