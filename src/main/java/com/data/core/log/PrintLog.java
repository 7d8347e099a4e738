package com.data.core.log;

import android.os.SystemClock;
import android.util.Log;

public class PrintLog {

    // One time track per thread: the first passTimeTrack starts it, endTimeTrack ends it.
    private static final ThreadLocal<Long> sTrackStart = new ThreadLocal<>();

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * Logs msg with the time elapsed since the track started, starting it if needed.
     */
    public static void passTimeTrack(String tag, String msg) {
        long now = SystemClock.elapsedRealtime();
        Long start = sTrackStart.get();
        if (start == null) {
            start = now;
            sTrackStart.set(start);
        }
        Log.i(tag, msg + " +" + (now - start) + "ms");
    }

    /**
     * Logs the total time of the track and ends it.
     */
    public static void endTimeTrack(String tag) {
        Long start = sTrackStart.get();
        sTrackStart.remove();
        long total = start == null ? 0 : SystemClock.elapsedRealtime() - start;
        Log.i(tag, "total " + total + "ms");
    }
}
