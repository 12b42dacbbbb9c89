// Stand-in for Firebase Performance (not served): a named, timed trace.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;

public class Trace {
    private final String name;
    private long startMillis = -1, durationMillis = -1;

    public Trace(String name) { this.name = name; }

    public void start() { startMillis = SystemClock.elapsedRealtime(); }

    public void stop() {
        if (startMillis >= 0) durationMillis = SystemClock.elapsedRealtime() - startMillis;
    }
}
