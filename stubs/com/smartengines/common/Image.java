// Stand-in for Smart Engines' card OCR engine (proprietary, native library): a camera frame, kept as its size only.
package com.smartengines.common;

public class Image {
    private int width;
    private int height;

    private Image(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static Image FromYUVBuffer(byte[] data, int width, int height) {
        return new Image(width, height);
    }

    public void Rotate90(int times) {
        if (times % 2 != 0) {
            int w = width;
            width = height;
            height = w;
        }
    }

    public Image CloneCroppedShallow(Rectangle rectangle) {
        return new Image(rectangle.width, rectangle.height);
    }

    public int GetWidth() {
        return width;
    }

    public int GetHeight() {
        return height;
    }
}
