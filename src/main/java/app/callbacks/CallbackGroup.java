package app.callbacks;

import java.util.ArrayList;
import java.util.List;

public class CallbackGroup implements Callback {
    public List<Callback> listeners = new ArrayList<>();

    public static CallbackGroup create() {
        return new CallbackGroup();
    }

    @Override
    public void init() {
        for (Callback next : this.listeners) {
            next.init();
        }
    }

    public CallbackGroup add(Callback callback) {
        // Null callbacks and ones already in the group are skipped, so each runs once per init().
        if (!(callback == null || this.listeners.contains(callback))) {
            this.listeners.add(callback);
        }
        return this;
    }
}
