/*
 * App-wide singleton countdown for the verification-code button. It counts whole seconds by
 * reposting tickRunnable through MainThreadRunner. Listeners hand it a TimerState, and
 * bindListener makes that state the one being driven. State objects can be shared across page
 * instances, so a countdown survives a page being recreated. pause records the wall-clock time and
 * resume subtracts the whole seconds that passed, so time keeps running while paused. start and
 * restart do nothing until bindListener has set a state.
 */
package com.belvodex.ths.core.ui.login;

import com.belvodex.ths.base.manager.MainThreadRunner;
import com.belvodex.ths.base.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CheckCodeTimer {
    public static final String TAG = "GetCheckCodeTimer";

    /**
     * CopyOnWriteArrayList lets a listener remove itself from inside a callback without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<TimerListener> listeners;
    private boolean paused = false;
    /**
     * Stays null until the first bindListener that returns a non-null state.
     */
    private TimerState state = null;
    private static CheckCodeTimer instance;

    private CheckCodeTimer() {
    }

    public static CheckCodeTimer getInstance() {
        if (instance == null) {
            instance = new CheckCodeTimer();
        }
        return instance;
    }

    /**
     * Holds remaining seconds. startTimeMillis is non-zero only while the clock is frozen, and in
     * that window it marks when driving stopped.
     */
    public static class TimerState {

        private int remaining;
        private int maxTime;
        private long startTimeMillis;

        TimerState(int maxSeconds) {
            maxTime = maxSeconds;
        }

        public void tick() {
            remaining--;
        }

        public boolean isCounting() {
            return remaining > 0;
        }

        public void startClock() {
            // Records a time only when a countdown is running and none is recorded yet, so
            // repeated pauses keep the earliest timestamp.
            if (remaining <= 0 || startTimeMillis != 0) {
                return;
            }

            startTimeMillis = System.currentTimeMillis();
        }

        public void reset() {
            remaining = maxTime;
        }

        public void stopClock() {
            if (startTimeMillis <= 0) {
                return;
            }

            // Whole seconds only. For example, paused at 40 remaining and resumed 12.7 s later
            // gives escaped = 12 and remaining = 28. A long pause can push remaining to zero or
            // below, and isCounting then reports false.
            int escaped = (int) ((System.currentTimeMillis() - startTimeMillis) / 1000);
            remaining -= escaped;
            startTimeMillis = 0;
        }
    }

    /**
     * Starts with remaining 0, so it is not counting until reset sets it to 60.
     */
    public final static TimerState DEFAULT_CODE_STATE = new TimerState(60);

    private final Runnable tickRunnable = () -> onTick();

    private void onTick() {
        // While paused, the tick returns without reposting, which ends the chain. resume restarts
        // it.
        if (paused) {
            return;
        }

        state.tick();

        // When the decrement reaches 0, listeners get onTimerFinished instead of a final tick, and
        // nothing is reposted.
        if (state.isCounting()) {
            notifyTick();
            postTick(1000);
        } else {
            notifyFinished();
        }
    }


    private void notifyTick() {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (TimerListener listener : listeners) {
            // Ticks go only to listeners holding the state being driven. notifyFinished, by
            // contrast, reaches every listener.
            if (listener.getTimerState() != state) {
                continue;
            }

            listener.onTimerTick(state.remaining);
        }
    }

    private void notifyFinished() {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (TimerListener listener : listeners) {
            listener.onTimerFinished();
        }
    }

    private void notifyStarted() {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        for (TimerListener listener : listeners) {
            // Also skipped when the state is idle, so binding to a finished countdown fires no
            // start event.
            if (listener.getTimerState() != state || !state.isCounting()) {
                continue;
            }

            listener.onTimerStarted(state.remaining);
        }
    }

    public interface TimerListener {

        TimerState getTimerState();

        void onTimerStarted(int seconds);

        void onTimerTick(int seconds);

        void onTimerFinished();
    }

    private void addListener(TimerListener timerListener) {
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
        }

        // Adding the same listener twice is ignored.
        if (!listeners.contains(timerListener)) {
            listeners.add(timerListener);
        }
    }

    private void resumeTick() {
        if (!state.isCounting()) {
            return;
        }

        // Removing any pending tick first keeps a single chain alive. Two chains would count down
        // twice per second.
        MainThreadRunner.removeCallbacks(tickRunnable);
        // The first tick runs at once and already decrements. After start, listeners see
        // onTimerStarted(60) and then immediately onTimerTick(59).
        postTick(0);
    }

    private void postTick(int delayMillis) {
        MainThreadRunner.postDelayed(tickRunnable, delayMillis);
    }

    public void pause() {
        paused = true;

        if (state != null) {
            state.startClock();
        }
    }

    public void resume() {
        // Does nothing unless pause was called first.
        if (!paused) {
            return;
        }

        paused = false;

        if (state == null) {
            return;
        }

        state.stopClock();

        // If the countdown ran out during the pause, listeners are told it finished and no tick is
        // posted.
        if (!state.isCounting()) {
            notifyFinished();
            return;
        }

        resumeTick();
    }

    /**
     * Unlike start, this resets to the full time even while a countdown is running.
     */
    public void restart() {
        if (state == null) {
            LogUtils.printDebug(TAG, "maxTime <= 0");
            return;
        }

        // restart from max time
        state.reset();
        notifyStarted();
        resumeTick();
    }

    public void removeListener(TimerListener timerListener) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }

        listeners.remove(timerListener);
    }

    public void bindListener(TimerListener timerListener) {
        if (timerListener.getTimerState() == null) {
            return;
        }

        // When switching to a different state, the old one's clock is frozen so it keeps losing
        // time in wall-clock terms while it is not driven.
        if (state != null && state != timerListener.getTimerState()) {
            state.startClock();
        }

        state = timerListener.getTimerState();
        // Applies any time that passed while this state was not driven, before it is used again.
        state.stopClock();
        addListener(timerListener);
        // update UI
        notifyStarted();
        resumeTick();
    }

    /**
     * Refuses to start while a countdown is already running, so repeated calls cannot reset it
     * early.
     */
    public void start() {
        if (state == null || state.isCounting()) {
            LogUtils.printDebug(TAG, "maxTime <= 0 || mIsTiming");
            return;
        }

        state.reset();
        notifyStarted();
        resumeTick();
    }

}
