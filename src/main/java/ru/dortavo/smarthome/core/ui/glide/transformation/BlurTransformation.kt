/*
 * Glide bitmap transformation that blurs a mutable copy of the input with a weighted sliding
 * window of the given radius. Its disk cache key combines a fixed ID with the radius. transform
 * only checks that the bitmap config is known and then calls fastBlur. fastBlur runs a horizontal
 * pass that fills separate r, g and b arrays, then a vertical pass over those arrays that writes
 * back into the pixel array with alpha kept. The output has the input's size, whatever outWidth
 * and outHeight are.
 */
package ru.dortavo.smarthome.core.ui.glide.transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.abs
import timber.log.Timber

/**
 * Преобразование размытия на основе радиуса
 *
 * @param radius Радиус размытия
 */
@Deprecated("uses VA SDK blur, try to use ru.telvolin.design.blur")
class BlurTransformation(
    private val radius: Int = DEFAULT_RADIUS
) : BitmapTransformation() {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Distinct radii give distinct key bytes, so cached results for one radius are never
        // reused for another.
        messageDigest.update("$ID$radius".toByteArray(CHARSET))
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return with(toTransform) {
            if (config != null) {
                fastBlur(
                    sentBitmap = toTransform,
                    config = config,
                    radius = radius
                )
            } else {
                // Without a config no copy can be made, so the unblurred bitmap is returned.
                Timber.e("Bitmap config is null. Unable to apply blur.")
                toTransform
            }
        }
    }

    /** Портированный метод размытия из va SDK */
    @Deprecated("ported from va SDK")
    private fun fastBlur(sentBitmap: Bitmap, config: Bitmap.Config, radius: Int): Bitmap {
        // The copy is mutable so setPixels can write into it, and the input bitmap is left
        // untouched.
        val bitmap = sentBitmap.copy(config, true)

        val width = bitmap.width
        val height = bitmap.height
        // Last column and last row indices, used to clamp reads at the right and bottom edges.
        val wm = width - 1
        val hm = height - 1
        val wh = width * height
        val div = radius + radius + 1
        // Shared by both passes: the first stores clamped column indices, the second stores
        // clamped row offsets, so it needs max(width, height) slots.
        val vmin = IntArray(width.coerceAtLeast(height))

        // Equals (radius+1)^2, the sum of the weights radius+1-|i|; for radius 50, (101+2) shr 1 =
        // 51 and 51*51 = 2601.
        val divsum = 2.let { ((div + it) shr 1) }.let { it * it }
        // A weighted sum is at most 255*divsum, so a table of 256*divsum entries covers every
        // index, and dv[i] replaces a division by divsum.
        val dv = IntArray(256 * divsum)

        for (i in 0 until 256 * divsum) {
            dv[i] = i / divsum
        }

        // Ring buffer of div r,g,b entries holding the pixels currently inside the window.
        val stack = Array(div) { IntArray(3) { 0 } }

        var rSum: Int
        var gSum: Int
        var bSum: Int
        var rOutSum: Int
        var gOutSum: Int
        var bOutSum: Int
        var yi = 0
        // Offset of the current row start in the first pass
        var yw = 0
        var rInSum: Int
        var gInSum: Int
        var bInSum: Int
        var stackPointer: Int
        var p: Int

        val pix = IntArray(wh)
        bitmap.getPixels(pix, 0, width, 0, 0, width, height)

        val r = IntArray(wh)
        val g = IntArray(wh)
        val b = IntArray(wh)

        // The horizontal pass blurs each row and stores the channels in r, g and b, with yi
        // walking every pixel in row order.
        for (y in 0 until height) {
            rInSum = 0
            gInSum = 0
            bInSum = 0
            rSum = rInSum
            gSum = gInSum
            bSum = bInSum
            rOutSum = rSum
            gOutSum = gSum
            bOutSum = bSum

            for (i in -radius..radius) {
                // Indices left of the row clamp to column 0 and those past its end clamp to wm, so
                // edge pixels are repeated.
                p = pix[yi + wm.coerceAtMost(0.coerceAtLeast(i))]
                val stack = stack[i + radius]
                stack[0] = p and 0xff0000 shr 16
                stack[1] = p and 0x00FF00 shr 8
                stack[2] = p and 0x0000FF

                // The centre gets weight radius+1 and the two ends get 1, giving a triangular
                // kernel.
                val rbs: Int = radius + 1 - abs(i)

                rSum += stack[0] * rbs
                gSum += stack[1] * rbs
                bSum += stack[2] * rbs

                // outSum collects the left half with the centre and inSum the right half; the two
                // are later used to slide the weighted sum by one pixel.
                if (i > 0) {
                    rInSum += stack[0]
                    gInSum += stack[1]
                    bInSum += stack[2]
                } else {
                    rOutSum += stack[0]
                    gOutSum += stack[1]
                    bOutSum += stack[2]
                }
            }
            stackPointer = radius

            for (x in 0 until width) {
                r[yi] = dv[rSum]
                g[yi] = dv[gSum]
                b[yi] = dv[bSum]

                rSum -= rOutSum
                gSum -= gOutSum
                bSum -= bOutSum

                // This slot holds the pixel leaving the window on the left, and it is reused for
                // the pixel entering on the right.
                var stackStart = stackPointer - radius + div
                val stackEntry = stack[stackStart % div]

                rOutSum -= stackEntry[0]
                gOutSum -= stackEntry[1]
                bOutSum -= stackEntry[2]

                // Column indices are the same for every row, so they are computed once on row 0;
                // for width 10 and radius 50 all of them clamp to 9.
                if (y == 0) {
                    vmin[x] = (x + radius + 1).coerceAtMost(wm)
                }

                p = pix[yw + vmin[x]]
                stackEntry[0] = p and 0xff0000 shr 16
                stackEntry[1] = p and 0x00FF00 shr 8
                stackEntry[2] = p and 0x0000FF

                rInSum += stackEntry[0]
                gInSum += stackEntry[1]
                bInSum += stackEntry[2]

                rSum += rInSum
                gSum += gInSum
                bSum += bInSum

                // The entry that becomes the new centre moves from the incoming half to the
                // outgoing half.
                stackPointer = (stackPointer + 1) % div
                val stack1 = stack[stackPointer]

                rOutSum += stack1[0]
                gOutSum += stack1[1]
                bOutSum += stack1[2]

                rInSum -= stack1[0]
                gInSum -= stack1[1]
                bInSum -= stack1[2]
                yi++
            }
            yw += width
        }

        // The vertical pass slides the same window down each column of the horizontal results and
        // writes the final pixels into pix.
        for (x in 0 until width) {
            rInSum = 0
            gInSum = 0
            bInSum = 0
            rSum = rInSum
            gSum = gInSum
            bSum = bInSum
            rOutSum = rSum
            gOutSum = gSum
            bOutSum = bSum
            // yp starts radius rows above the column, and 0.coerceAtLeast(yp) clamps those reads
            // to row 0.
            var yp = -radius * width
            for (i in -radius..radius) {
                yi = 0.coerceAtLeast(yp) + x

                val stack = stack[i + radius]

                stack[0] = r[yi]
                stack[1] = g[yi]
                stack[2] = b[yi]

                val rb = radius + 1 - abs(i)
                rSum += r[yi] * rb
                gSum += g[yi] * rb
                bSum += b[yi] * rb

                if (i > 0) {
                    rInSum += stack[0]
                    gInSum += stack[1]
                    bInSum += stack[2]
                } else {
                    rOutSum += stack[0]
                    gOutSum += stack[1]
                    bOutSum += stack[2]
                }

                // yp stops growing at row hm; for height 3 and radius 5 it stops at 2*width, so
                // later window entries repeat the last row.
                if (i < hm) {
                    yp += width
                }
            }
            yi = x
            stackPointer = radius

            for (y in 0 until height) {

                // -0x1000000 masks the alpha byte, so the source alpha is kept and only RGB is
                // replaced.
                pix[yi] = pix[yi] and -0x1000000 or (dv[rSum] shl 16) or (dv[gSum] shl 8) or dv[bSum]

                rSum -= rOutSum
                gSum -= gOutSum
                bSum -= bOutSum

                val stackStart = stackPointer - radius + div
                val stackEntry = stack[stackStart % div]

                rOutSum -= stackEntry[0]
                gOutSum -= stackEntry[1]
                bOutSum -= stackEntry[2]

                if (x == 0) {
                    // Stores the row offset, not the row index, clamped to the last row so reads
                    // past the bottom repeat it.
                    vmin[y] = (y + radius + 1).coerceAtMost(hm) * width
                }

                p = x + vmin[y]

                stackEntry[0] = r[p]
                stackEntry[1] = g[p]
                stackEntry[2] = b[p]

                rInSum += r[p]
                gInSum += g[p]
                bInSum += b[p]

                rSum += rInSum
                gSum += gInSum
                bSum += bInSum

                stackPointer = (stackPointer + 1) % div
                val stack1 = stack[stackPointer]

                rOutSum += stack1[0]
                gOutSum += stack1[1]
                bOutSum += stack1[2]

                rInSum -= stack1[0]
                gInSum -= stack1[1]
                bInSum -= stack1[2]

                yi += width
            }
        }

        // The blurred pixels go into the copy, which is the result.
        bitmap.setPixels(pix, 0, width, 0, 0, width, height)
        return bitmap
    }

    private companion object {
        /**
         * Part of the cache key, so changing it invalidates previously cached blurred results.
         */
        const val ID = "MtsBlurTransformation"
        const val DEFAULT_RADIUS = 50
    }
}
