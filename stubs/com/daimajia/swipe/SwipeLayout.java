// Stand-in for AndroidSwipeLayout (com.daimajia.swipe:library), not served: a FrameLayout whose last child (the
// surface) slides left by a drag or by open()/close() to reveal the first child (the bottom view) on the right.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {
    public enum Status { Middle, Open, Close }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout layout);
    }

    private static final long ANIMATION_MS = 200;
    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean opened;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * In this stub attrs and defStyle only reach FrameLayout, and the surface always slides left
     * over a bottom view on the right; the library also reads its drag edge and show mode from the
     * attributes.
     */
    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    private int dragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null || surface.getTranslationX() == 0f) return Status.Close;
        return surface.getTranslationX() == -dragDistance() ? Status.Open : Status.Middle;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void removeSwipeListener(SwipeListener listener) {
        swipeListeners.remove(listener);
    }

    public void addOnLayoutListener(OnLayout listener) {
        onLayoutListeners.add(listener);
    }

    public void removeOnLayoutListener(OnLayout listener) {
        onLayoutListeners.remove(listener);
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth) {
        open(smooth, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveTo(true, smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth) {
        close(smooth, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(false, smooth, notify);
    }

    private void moveTo(boolean open, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        opened = open;
        if (surface == null) return;
        float target = open ? -dragDistance() : 0f;
        if (notify && surface.getTranslationX() != target) {
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (open) l.onStartOpen(this);
                else l.onStartClose(this);
            }
        }
        surface.animate().cancel();
        Runnable end = () -> {
            if (!notify) return;
            for (SwipeListener l : new ArrayList<>(swipeListeners)) {
                if (open) l.onOpen(this);
                else l.onClose(this);
            }
        };
        if (smooth) {
            surface.animate().translationX(target).setDuration(ANIMATION_MS)
                    .setUpdateListener(a -> notifyUpdate()).withEndAction(end).start();
        } else {
            surface.setTranslationX(target);
            notifyUpdate();
            end.run();
        }
    }

    private void notifyUpdate() {
        View surface = getSurfaceView();
        if (surface == null) return;
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            l.onUpdate(this, (int) (surface.getLeft() + surface.getTranslationX()), surface.getTop());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface != null && !dragging) surface.setTranslationX(opened ? -dragDistance() : 0f);
        for (OnLayout l : new ArrayList<>(onLayoutListeners)) l.onLayout(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) startDrag(ev);
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        downX = ev.getX();
        View surface = getSurfaceView();
        startTranslation = surface == null ? 0f : surface.getTranslationX();
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        for (SwipeListener l : new ArrayList<>(swipeListeners)) {
            if (opened) l.onStartClose(this);
            else l.onStartOpen(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = getSurfaceView();
        if (surface == null || dragDistance() == 0) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (Math.abs(ev.getX() - downX) > touchSlop) startDrag(ev);
                    else return true;
                }
                float t = Math.max(-dragDistance(), Math.min(0f, startTranslation + ev.getX() - downX));
                surface.setTranslationX(t);
                notifyUpdate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return super.onTouchEvent(ev);
                dragging = false;
                // Both velocities are always 0 here, unlike the library, which passes the velocity
                // the finger had on release.
                for (SwipeListener l : new ArrayList<>(swipeListeners)) l.onHandRelease(this, 0f, 0f);
                // Here a release settles only by the half-way point of the bottom view's width;
                // the library also weighs the fling velocity and uses different thresholds for
                // opening and closing.
                boolean open = surface.getTranslationX() < -dragDistance() / 2f;
                moveTo(open, true, true);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
