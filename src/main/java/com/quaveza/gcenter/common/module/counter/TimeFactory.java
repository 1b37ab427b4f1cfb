/*
 * Counters live in a static map for the whole process, one per key. count sets left to 60 and runs
 * tick at once. Each tick tells every watcher the seconds left, lowers the count and reposts
 * itself one second later, so watchers see 60 down to 1 and then get finish on the next tick,
 * about 60 seconds after the start. A watcher added twice is kept once.
 */
package com.quaveza.gcenter.common.module.counter;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One 60 second countdown per key, ticking on the main thread, so views of the same key share it.
 */
public class TimeFactory {

    private static final int SECONDS = 60;

    private static final Map<String, TimeFactory> COUNTERS = new HashMap<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<SecondWatcher> watchers = new ArrayList<>();
    private int left;

    public static synchronized TimeFactory get(String key) {
        TimeFactory counter = COUNTERS.get(key);
        if (counter == null) {
            counter = new TimeFactory();
            COUNTERS.put(key, counter);
        }
        return counter;
    }

    public TimeFactory addWatcher(SecondWatcher watcher) {
        if (!watchers.contains(watcher)) {
            watchers.add(watcher);
        }
        return this;
    }

    /**
     * Starts the countdown unless it is running.
     */
    public void count() {
        // A call while the countdown runs changes nothing; after finish left is 0, so the next
        // call restarts at 60.
        if (left > 0) return;
        left = SECONDS;
        tick.run();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Iterating over a copy lets a watcher add watchers during the loop without a
            // ConcurrentModificationException.
            for (SecondWatcher watcher : new ArrayList<>(watchers)) {
                if (left > 0) {
                    watcher.notice(left);
                } else {
                    watcher.finish();
                }
            }
            if (left > 0) {
                left--;
                handler.postDelayed(this, 1000);
            }
        }
    };
}
