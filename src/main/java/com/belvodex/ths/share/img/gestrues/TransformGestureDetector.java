/*
 * Converts the raw pointer positions of a MultiPointerGestureDetector into pan, zoom and rotation
 * values. It installs itself as the wrapped detector's listener and re-dispatches start, update
 * and end to its own TransformListener. Touch events, reset and updateStartPositions pass straight
 * through to the detector. Every getter computes from the detector's start and current arrays at
 * call time, so the values are current inside listener callbacks.
 */
package com.belvodex.ths.share.img.gestrues;

import android.view.MotionEvent;

import static java.lang.Math.atan2;
import static java.lang.Math.hypot;

public class TransformGestureDetector implements MultiPointerGestureDetector.GestureListener {
    private final MultiPointerGestureDetector detector;
    private TransformListener listener;

    public interface TransformListener {
        void onGestureStarted(TransformGestureDetector detector);
        void onGestureUpdated(TransformGestureDetector detector);
        void onGestureEnded(TransformGestureDetector detector);
    }

    public TransformGestureDetector(MultiPointerGestureDetector detector) {
        listener = null;
        this.detector = detector;
        // Replaces any listener previously set on the given detector.
        this.detector.setListener(this);
    }

    /**
     * Averages the first vecSize entries. With no pointers it returns 0 instead of dividing by
     * zero.
     */
    private float average(float[] vector, int vecSize) {
        float avg = 0;
        for (int i = 0; i < vecSize; i++) {
            avg += vector[i];
        }
        if (vecSize > 0) {
            avg /= vecSize;
        }
        return avg;
    }

    public static TransformGestureDetector newInstance() {
        return new TransformGestureDetector(MultiPointerGestureDetector.newInstance());
    }

    @Override
    public void onGestureStarted(MultiPointerGestureDetector detector) {
        if (listener != null) {
            listener.onGestureStarted(this);
        }
    }

    @Override
    public void onGestureUpdated(MultiPointerGestureDetector detector) {
        if (listener != null) {
            listener.onGestureUpdated(this);
        }
    }

    @Override
    public void onGestureEnded(MultiPointerGestureDetector detector) {
        if (listener != null) {
            listener.onGestureEnded(this);
        }
    }

    public float getStartFocusX() {
        return average(detector.getStartX(), detector.getPointerCount());
    }

    public float getStartFocusY() {
        return average(detector.getStartY(), detector.getPointerCount());
    }

    /**
     * Returns, in radians, how far the line from pointer 0 to pointer 1 has turned since the
     * start. For example, a start vector of (100, 0) has angle 0 and a current vector of (0, 100)
     * has angle π/2, so the result is π/2. With fewer than two pointers it returns 0.
     */
    public float getRotation() {
        if (detector.getPointerCount() < 2) {
            return 0;
        }
        return (float)
                atan2(
                        detector.getCurrentY()[1] - detector.getCurrentY()[0],
                        detector.getCurrentX()[1] - detector.getCurrentX()[0]) -
                        (float) atan2(
                                detector.getStartY()[1] - detector.getStartY()[0],
                                detector.getStartX()[1] - detector.getStartX()[0]);
    }

    /**
     * Returns the ratio of the current distance between the two pointers to their starting
     * distance. For example, pointers 100 apart at the start and 150 apart now give 1.5. With
     * fewer than two pointers it returns 1.
     */
    public float getScale() {
        if (detector.getPointerCount() < 2) {
            return 1;
        }
        return (float) hypot(
                detector.getCurrentX()[1] - detector.getCurrentX()[0],
                detector.getCurrentY()[1] - detector.getCurrentY()[0]) /
                (float) hypot(
                        detector.getStartX()[1] - detector.getStartX()[0],
                        detector.getStartY()[1] - detector.getStartY()[0]);
    }

    /**
     * Returns the movement of the pointers' centroid. For example, two pointers that both move 30
     * pixels right give 30 whether or not they also spread apart.
     */
    public float getFocusXDelta() {
        return average(detector.getCurrentX(), detector.getPointerCount()) -
                average(detector.getStartX(), detector.getPointerCount());
    }

    public float getFocusYDelta() {
        return average(detector.getCurrentY(), detector.getPointerCount()) -
                average(detector.getStartY(), detector.getPointerCount());
    }

    public boolean isInProgress() {
        return detector.isInProgress();
    }

    public boolean onTouchEvent(final MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public void reset() {
        detector.reset();
    }

    public void updateStartPositions() {
        detector.updateStartPositions();
    }

    public void setListener(TransformListener listener) {
        this.listener = listener;
    }
}
