/*
 * Tracks up to two touch pointers from a stream of MotionEvents, recording where each one started
 * and where it is now, and reports gesture start, update and end to a single GestureListener.
 * Every pointer down or up restarts the gesture: the current gesture is ended, the slots are
 * refilled from the pointers still down, and the start positions equal the current ones. Move
 * events only refresh the current positions and begin the gesture once shouldStartGesture allows
 * it. The getters return the live arrays, so callers see them change between events.
 */
package com.belvodex.ths.share.img.gestrues;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.MotionEvent;

public class MultiPointerGestureDetector {
    private static final int MAX_POINTERS = 2;

    private GestureListener listener = null;
    private boolean inProgress;
    /**
     * Slot i holds the id of the pointer tracked there, or -1 when the slot is free. All
     * coordinate arrays are indexed by slot, not by MotionEvent index.
     */
    private final int[] pointerIds;
    private final float[] startX;
    private final float[] startY;
    private final float[] currentX;
    private final float[] currentY;
    private int pointerCount;

    public MultiPointerGestureDetector() {
        pointerIds = new int[MAX_POINTERS];
        startX = new float[MAX_POINTERS];
        startY = new float[MAX_POINTERS];
        currentX = new float[MAX_POINTERS];
        currentY = new float[MAX_POINTERS];
        reset();
    }

    private void restartGesture(MotionEvent event) {
        // Progress is captured before endGesture clears it, so a running gesture resumes at once
        // with the new pointer set instead of waiting for the next move.
        final boolean wasInProgress = inProgress;
        endGesture();
        reset();
        // Slots are filled in order and the loop stops at the first missing pointer, so only slots
        // 0 to pointerCount - 1 are valid.
        for (int i = 0; i < MAX_POINTERS; i++) {
            final int validPointerIndex = getValidPointerIndex(event, i);
            if (validPointerIndex == -1) {
                break;
            }

            pointerIds[i] = event.getPointerId(validPointerIndex);
            // Start and current are set to the same point, so all deltas restart from zero after
            // any pointer change.
            currentX[i] = startX[i] = event.getX(validPointerIndex);
            currentY[i] = startY[i] = event.getY(validPointerIndex);

            pointerCount++;
        }

        if (wasInProgress && pointerCount > 0) {
            beginGesture();
        }
    }

    private int getValidPointerIndex(MotionEvent event, int suggested) {
        final int pointerCount = event.getPointerCount();
        final int action = event.getActionMasked();
        final int changedPointerIndex = event.getActionIndex();

        // skip the pointer that is being lifted
        if ((action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP) &&
                suggested >= changedPointerIndex) {
            // For example, with three pointers and index 0 lifting, suggested 0 maps to index 1
            // and 1 maps to index 2.
            suggested++;
        }

        // Returns -1 when fewer pointers remain than the slot being filled.
        if (suggested >= pointerCount) {
            return -1;
        }

        return suggested;
    }

    public static MultiPointerGestureDetector newInstance() {
        return new MultiPointerGestureDetector();
    }

    private void beginGesture() {
        if (!inProgress) {
            inProgress = true;
            if (listener != null) {
                listener.onGestureStarted(this);
            }
        }
    }

    private void endGesture() {
        if (inProgress) {
            inProgress = false;
            if (listener != null) {
                listener.onGestureEnded(this);
            }
        }
    }

    public int getPointerCount() {
        return pointerCount;
    }

    public float[] getCurrentX() {
        return currentX;
    }

    public float[] getCurrentY() {
        return currentY;
    }

    public float[] getStartX() {
        return startX;
    }

    public float[] getStartY() {
        return startY;
    }

    public boolean isInProgress() {
        return inProgress;
    }

    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_DOWN:
                restartGesture(event);
                return true;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                restartGesture(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancel notifies the listener that the gesture ended, then frees every slot.
                endGesture();
                reset();
                return true;
            case MotionEvent.ACTION_MOVE: {
                for (int i = 0; i < MAX_POINTERS; i++) {
                    // Pointers are looked up by id because their indexes can shift between events.
                    // A slot whose id is not found, including a free slot with -1, keeps its last
                    // position.
                    final int pointerIndex = event.findPointerIndex(pointerIds[i]);
                    if (pointerIndex == -1) {
                        continue;
                    }

                    currentX[i] = event.getX(pointerIndex);
                    currentY[i] = event.getY(pointerIndex);
                }

                // With the default shouldStartGesture, the first move after a pointer change
                // starts the gesture.
                if (!inProgress && shouldStartGesture()) {
                    beginGesture();
                }

                if (inProgress && listener != null) {
                    listener.onGestureUpdated(this);
                }

                return true;
            }
        }

        return true;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void reset() {
        // Clears state without notifying the listener. The coordinate arrays keep their old
        // values, but a pointerCount of 0 makes readers ignore them.
        inProgress = false;
        pointerCount = 0;
        for (int i = 0; i < MAX_POINTERS; i++) {
            pointerIds[i] = -1;
        }
    }

    /**
     * Rebases the start positions on the current ones. The listener sees onGestureEnded followed
     * by onGestureStarted, and later deltas are measured from the positions at this call.
     */
    public void updateStartPositions() {
        if (!inProgress) {
            return;
        }

        endGesture();

        for (int i = 0; i < MAX_POINTERS; i++) {
            startX[i] = currentX[i];
            startY[i] = currentY[i];
        }

        beginGesture();
    }

    public void setListener(GestureListener listener) {
        this.listener = listener;
    }

    /**
     * This is an override point for subclasses; the default starts the gesture on the first move.
     */
    protected boolean shouldStartGesture() {
        return true;
    }

    public interface GestureListener {
        void onGestureStarted(MultiPointerGestureDetector detector);
        void onGestureUpdated(MultiPointerGestureDetector detector);
        void onGestureEnded(MultiPointerGestureDetector detector);
    }
}
