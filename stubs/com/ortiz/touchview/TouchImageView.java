// Stand-in for TouchImageView (com.github.MikeOrtiz:TouchImageView), not served: an image view that zooms by scale.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * setZoom scales the whole view; TouchImageView zooms the image inside it.
 */
public class TouchImageView extends AppCompatImageView {
    private float currentZoom = 1f;

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setZoom(float scale) {
        currentZoom = scale;
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getCurrentZoom() {
        return currentZoom;
    }
}
