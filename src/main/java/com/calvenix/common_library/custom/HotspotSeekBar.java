/*
 * Keeps the progress, max, buffered percent and a hotspot map, and turns each into a horizontal
 * position through one fraction-to-x mapping shared by drawing and hit testing. Each setter stores
 * its value and invalidates. onDraw uses the drag fraction while a touch is being tracked, and
 * progress over max otherwise. ACTION_DOWN decides between a hotspot tap, which goes to the
 * indicator listener and starts no drag, and a drag. During a drag, MOVE events redraw, and UP
 * writes progress and calls the change listener.
 */
package com.calvenix.common_library.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;
import java.util.TreeMap;

/**
 * Playback progress bar: played part, buffered part, a thumb, and the video's hotspots as dots
 * when they are shown. Dragging reports the released position as a fraction 0..1; a tap on a
 * hotspot dot reports that hotspot's second instead.
 */
public class HotspotSeekBar extends View {
    /**
     * These are ARGB ints whose high byte is alpha, so the track and buffered colours are
     * translucent while the progress and hotspot colours are opaque.
     */
    private static final int COLOR_TRACK = 0x66FFFFFF;
    private static final int COLOR_SECONDARY = 0xAAFFFFFF;
    private static final int COLOR_PROGRESS = 0xFF1E88E5;
    private static final int COLOR_HOTSPOT = 0xFFFFC107;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are in pixels, fixed at construction from the screen density: at density 2 the bar is
     * 6 px high, the thumb radius is 14 px and a dot radius is 8 px.
     */
    private final float barHeight;
    private final float thumbRadius;
    private final float hotspotRadius;

    /**
     * progress and max are in the caller's unit, and only their ratio is drawn.
     */
    private int progress;
    private int max;
    /**
     * Buffered share in percent.
     */
    private int secondaryProgress;

    /**
     * Hotspot second to description, laid out against hotSpotDuration seconds.
     */
    private final TreeMap<Integer, String> hotSpots = new TreeMap<>();
    private float hotSpotDuration;
    private boolean hotspotShown;

    /**
     * tracking is set by a drag's ACTION_DOWN and cleared on UP or CANCEL. While it is set,
     * trackingFraction replaces progress in onDraw, so setProgress calls made during the drag do
     * not move the thumb under the finger.
     */
    private boolean tracking;
    private float trackingFraction;

    private OnSeekBarChangeListener onSeekBarChangeListener;
    private OnIndicatorTouchListener onIndicatorTouchListener;

    public interface OnSeekBarChangeListener {
        void onStartTrackingTouch(HotspotSeekBar seekBar);

        /**
         * progress is where the drag ended, as a fraction 0..1 of the whole.
         */
        void onStopTrackingTouch(HotspotSeekBar seekBar, float progress);
    }

    public interface OnIndicatorTouchListener {
        /**
         * pos is the touched hotspot's time in seconds.
         */
        void onIndicatorTouch(int pos);
    }

    public HotspotSeekBar(Context context) {
        this(context, null);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotspotSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 3 * density;
        thumbRadius = 7 * density;
        hotspotRadius = 4 * density;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener onSeekBarChangeListener) {
        this.onSeekBarChangeListener = onSeekBarChangeListener;
    }

    public void setOnIndicatorTouchListener(OnIndicatorTouchListener onIndicatorTouchListener) {
        this.onIndicatorTouchListener = onIndicatorTouchListener;
    }

    /**
     * current out of max, in any unit (the player uses milliseconds).
     */
    public void setProgress(int current, int max) {
        this.progress = current;
        this.max = max;
        // max is not checked here; progressFraction turns a max of 0 or less into an empty bar.
        invalidate();
    }

    /**
     * Buffered share in percent, 0..100.
     */
    public void setSecondaryProgress(int percent) {
        // The value is clamped, so 130 becomes 100 and -5 becomes 0.
        this.secondaryProgress = Math.max(0, Math.min(percent, 100));
        invalidate();
    }

    /**
     * Copies the hotspots; their keys are seconds out of duration seconds.
     */
    public void setHotSpotPosition(TreeMap<Integer, String> hotSpots, float duration) {
        // Clearing and then copying keeps a private map, so later changes to the caller's map do
        // not move the dots until this is called again.
        this.hotSpots.clear();
        this.hotSpots.putAll(hotSpots);
        // A duration of 0 or less hides every dot and disables hotspot taps, because onDraw and
        // hotSpotAt both require it to be positive.
        this.hotSpotDuration = duration;
        invalidate();
    }

    public void setHotspotShown(boolean hotspotShown) {
        this.hotspotShown = hotspotShown;
        invalidate();
    }

    /**
     * hotSpotDuration and hotspotShown are kept, so hotspots set later show again without setting
     * those two again.
     */
    public void clearHotSpots() {
        hotSpots.clear();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The preferred height is the thumb's diameter plus vertical padding, and resolveSize lets
        // an exact or smaller at-most spec override it.
        int height = resolveSize((int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float trackLeft() {
        // The track is inset by the thumb radius at each end, so a thumb centred at either end
        // still fits inside the padding.
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float fraction) {
        // Example: with no padding, width 228 and thumb radius 14, the track runs from 14 to 214,
        // so fraction 0.5 maps to x = 114.
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    private float fractionAt(float x) {
        float width = trackRight() - trackLeft();
        // Before layout, or when the view is narrower than the thumb's diameter, the width is 0 or
        // negative, and returning 0 avoids dividing by it.
        if (width <= 0) {
            return 0;
        }
        // The result is clamped so a finger past either end reports 0 or 1; with the track above,
        // x = 250 gives 1.
        return Math.max(0, Math.min((x - trackLeft()) / width, 1));
    }

    private float progressFraction() {
        if (max <= 0) {
            return 0;
        }
        // Example: progress 30000 out of max 120000 gives 0.25, and a max of 0 gives 0 instead of
        // a division by zero.
        return Math.max(0, Math.min((float) progress / max, 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bar is centred vertically between the top and bottom padding.
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float top = centerY - barHeight / 2;
        float bottom = centerY + barHeight / 2;
        float fraction = tracking ? trackingFraction : progressFraction();

        // The layers are painted in order (track, buffered, played, dots, thumb), each over the
        // last, so the thumb covers any dot beneath it.
        paint.setColor(COLOR_TRACK);
        canvas.drawRect(trackLeft(), top, trackRight(), bottom, paint);
        paint.setColor(COLOR_SECONDARY);
        canvas.drawRect(trackLeft(), top, xOf(secondaryProgress / 100f), bottom, paint);
        paint.setColor(COLOR_PROGRESS);
        canvas.drawRect(trackLeft(), top, xOf(fraction), bottom, paint);

        if (hotspotShown && hotSpotDuration > 0) {
            paint.setColor(COLOR_HOTSPOT);
            for (Integer second : hotSpots.keySet()) {
                // min(..., 1) pins a hotspot beyond the duration to the right end: second 150 with
                // duration 120 draws at fraction 1.
                canvas.drawCircle(xOf(Math.min(second / hotSpotDuration, 1)), centerY, hotspotRadius, paint);
            }
        }

        paint.setColor(Color.WHITE);
        canvas.drawCircle(xOf(fraction), centerY, thumbRadius, paint);
    }

    /**
     * The second of the shown hotspot dot under x, or null.
     */
    private Integer hotSpotAt(float x) {
        if (!hotspotShown || hotSpotDuration <= 0) {
            return null;
        }
        for (Map.Entry<Integer, String> entry : hotSpots.entrySet()) {
            float dotX = xOf(Math.min(entry.getKey() / hotSpotDuration, 1));
            // Only x is tested, within twice the dot radius: at radius 8 px, a touch within 16 px
            // counts. Where dots overlap, the earliest second wins because the TreeMap iterates
            // keys in ascending order.
            if (Math.abs(x - dotX) <= hotspotRadius * 2) {
                return entry.getKey();
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar returns false and consumes none of the gesture.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Integer hotSpot = hotSpotAt(event.getX());
                // A hotspot tap counts only when an indicator listener is set; without one, the
                // same touch starts a normal drag at that point.
                if (hotSpot != null && onIndicatorTouchListener != null) {
                    onIndicatorTouchListener.onIndicatorTouch(hotSpot);
                    // Returning before tracking is set means the MOVE and UP events of this
                    // gesture change nothing.
                    return true;
                }
                tracking = true;
                trackingFraction = fractionAt(event.getX());
                if (getParent() != null) {
                    // This stops a scrolling parent from taking over the gesture in the middle of
                    // a drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (onSeekBarChangeListener != null) {
                    onSeekBarChangeListener.onStartTrackingTouch(this);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    trackingFraction = fractionAt(event.getX());
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (tracking) {
                    tracking = false;
                    trackingFraction = fractionAt(event.getX());
                    if (max > 0) {
                        // Example: fraction 0.25 with max 120000 writes progress 30000, so the
                        // thumb stays at the release point once tracking ends; with max 0 progress
                        // is left unchanged.
                        progress = (int) (trackingFraction * max);
                    }
                    if (onSeekBarChangeListener != null) {
                        // The listener gets the fraction rather than progress and converts it to
                        // its own unit.
                        onSeekBarChangeListener.onStopTrackingTouch(this, trackingFraction);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag ends where the bar stood before it.
                if (tracking) {
                    tracking = false;
                    if (onSeekBarChangeListener != null) {
                        onSeekBarChangeListener.onStopTrackingTouch(this, progressFraction());
                    }
                    invalidate();
                }
                return true;
        }
        // Other actions, such as extra pointers going down or up, fall through to View's default
        // handling.
        return super.onTouchEvent(event);
    }
}
