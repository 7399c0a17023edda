/*
 * Smooth scroller whose speed is divided by speedFactor and which aligns the target view with the
 * start.
 */
package ru.telvolin.support_chat;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SlowSmoothScroller extends LinearSmoothScroller {
   public final float speedFactor;

   public SlowSmoothScroller(float speedFactor, Context context) {
      super(context);
      this.speedFactor = speedFactor;
      this.setTargetPosition(0);
   }

   @Override
   public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
      // Example: speedFactor 4 makes each pixel take four times as long, values below 1 speed
      // scrolling up, and 0 gives infinite time.
      return super.calculateSpeedPerPixel(displayMetrics) / this.speedFactor;
   }

   @Override
   public final int getVerticalSnapPreference() {
      // -1 is LinearSmoothScroller.SNAP_TO_START.
      return -1;
   }
}
