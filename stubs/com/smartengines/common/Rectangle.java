// Stand-in for Smart Engines' card OCR engine (proprietary, native library): a crop rectangle.
package com.smartengines.common;

public class Rectangle {
    public final int x;
    public final int y;
    public final int width;
    public final int height;

    public Rectangle(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
