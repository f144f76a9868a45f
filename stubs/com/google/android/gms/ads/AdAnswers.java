package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the Google Mobile Ads SDK, not a class of the SDK: it posts an ad's
 * answers on the main looper, so they come after the call that asked has returned. While the ad
 * is paused its answers wait for resume; once it is destroyed they are dropped.
 */
public class AdAnswers {
    /** The error code of a request the service cannot serve, such as one with no ad unit id. */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> held = new ArrayList<>();
    private boolean paused = false;
    private boolean destroyed = false;

    public void post(final Runnable answer) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                if (paused) {
                    held.add(answer);
                } else {
                    answer.run();
                }
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        for (Runnable answer : held) {
            post(answer);
        }
        held.clear();
    }

    public void destroy() {
        destroyed = true;
        held.clear();
    }
}
