/*
 * An immutable value holding screen width and height as ints and horizontal and vertical dpi as
 * floats. It has value-based equality, hashing and a readable toString.
 */
package ru.telvolin.analytics.sdk;

public final class ScreenData {
    public final int width;
    public final int height;
    public final float xDpi;
    public final float yDpi;

    public ScreenData(int width, int height, float xDpi, float yDpi) {
        this.width = width;
        this.height = height;
        this.xDpi = xDpi;
        this.yDpi = yDpi;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScreenData)) {
            return false;
        }
        ScreenData screenData = (ScreenData) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f. This matches
        // Float.hashCode, so equal objects hash alike.
        return this.width == screenData.width && this.height == screenData.height && Float.compare(this.xDpi, screenData.xDpi) == 0 && Float.compare(this.yDpi, screenData.yDpi) == 0;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final float getXDpi() {
        return this.xDpi;
    }

    public final float getYDpi() {
        return this.yDpi;
    }

    public int hashCode() {
        // Expands to ((height + 31 * width) * 31 + hash(xDpi)) * 31 + hash(yDpi). For example,
        // width 2 and height 3 give (3 + 62) * 31 = 2015 before the dpi terms.
        return Float.hashCode(this.yDpi) + ((Float.hashCode(this.xDpi) + HashUtils.combineHash(this.height, Integer.hashCode(this.width) * 31, 31)) * 31);
    }

    public String toString() {
        return "ScreenData(width=" + this.width + ", height=" + this.height + ", xDpi=" + this.xDpi + ", yDpi=" + this.yDpi + ')';
    }
}
