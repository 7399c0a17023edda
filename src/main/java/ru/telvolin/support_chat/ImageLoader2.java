/*
 * Static helpers that forward an image request to ChatImageLoader.load, passing null as the fourth
 * argument and false for both boolean flags.
 */
package ru.telvolin.support_chat;

import android.widget.ImageView;

public abstract class ImageLoader2 {

    // Applies default values for the arguments whose bits are set in defaultsMask
    public static void load(ChatMarkerBase loader, ImageView imageView, String path, ChatFileInfo fileInfo, int firstOption, int secondOption, int lastOption, int defaultsMask) {
        // Bits 2, 4, 16, 32 and 256 reset path, fileInfo, firstOption, secondOption and
        // lastOption. For example, a mask of 6 nulls both path and fileInfo and passes the ints
        // unchanged. The loader is then cast, so it must be a ChatImageLoader or
        // ClassCastException is thrown.
        if ((defaultsMask & 2) != 0) {
            path = null;
        }

        if ((defaultsMask & 4) != 0) {
            fileInfo = null;
        }

        if ((defaultsMask & 16) != 0) {
            firstOption = 0;
        }

        if ((defaultsMask & 32) != 0) {
            secondOption = 0;
        }

        if ((defaultsMask & 256) != 0) {
            lastOption = 0;
        }

        ((ChatImageLoader) loader).load(imageView, path, fileInfo, null, firstOption, secondOption, false, false, lastOption);
    }

    public static void load(ChatImageLoader loader, ImageView imageView, String path, ChatFileInfo fileInfo, int firstOption, int secondOption, int lastOption) {
        loader.load(imageView, path, fileInfo, null, firstOption, secondOption, false, false, lastOption);
    }
}
