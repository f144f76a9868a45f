/*
 * Keeps one listener registry shared through getInstance. Each add method files a listener under a
 * key made of the callback name and the side's enum name, so onPause with eBefore goes to
 * "onPauseeBefore", and the matching callback method runs that key's list. Adders and callers must
 * use the same getInstance object, because the lists live only in it.
 */
package com.ellevan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives every activity callback twice, with eBefore and with eAfter the framework step. On
 * pause, resume and destroy it runs, in the order added, the listeners added for that callback
 * and that side; the other callbacks have no listeners yet.
 */
public class SDKControl {
    /**
     * One step run for a callback; it receives the activity that was passed to that callback.
     */
    public interface ActivityCommandListen {
        void onActivity(Activity activity);
    }

    /**
     * Made by the first getInstance and never cleared here, so listeners stay registered after the
     * activity that added them is gone.
     */
    private static SDKControl instance = null;

    /**
     * Lists keep add order and allow duplicates, so a listener added twice runs twice per
     * callback.
     */
    private final Map<String, List<ActivityCommandListen>> listens = new HashMap<>();

    public static SDKControl getInstance() {
        if (instance == null) {
            instance = new SDKControl();
        }
        return instance;
    }

    public void init(Activity act) {
        // No plugin here needs setting up with the activity.
    }

    public void addActOnPause(iPlugin.FuncSuperType type, ActivityCommandListen l) {
        addListen("onPause", type, l);
    }

    public void addActOnResume(iPlugin.FuncSuperType type, ActivityCommandListen l) {
        addListen("onResume", type, l);
    }

    public void addActOnDestroy(iPlugin.FuncSuperType type, ActivityCommandListen l) {
        addListen("onDestroy", type, l);
    }

    /**
     * A key's list is made on its first add. A null l is stored as is and fails with a
     * NullPointerException when that list runs.
     */
    private void addListen(String callback, iPlugin.FuncSuperType type, ActivityCommandListen l) {
        String key = callback + type;
        if (!listens.containsKey(key)) {
            listens.put(key, new ArrayList<ActivityCommandListen>());
        }
        listens.get(key).add(l);
    }

    /**
     * A key with no list means nothing was added for that callback and side, and the call does
     * nothing. Listeners run in add order on the caller's thread, and one that throws stops the
     * rest.
     */
    private void runListens(String callback, Activity act, iPlugin.FuncSuperType type) {
        List<ActivityCommandListen> list = listens.get(callback + type);
        if (list != null) {
            for (ActivityCommandListen l : list) {
                l.onActivity(act);
            }
        }
    }

    public void onPause(Activity act, iPlugin.FuncSuperType type) {
        runListens("onPause", act, type);
    }

    public void onResume(Activity act, iPlugin.FuncSuperType type) {
        runListens("onResume", act, type);
    }

    public void onDestroy(Activity act, iPlugin.FuncSuperType type) {
        runListens("onDestroy", act, type);
    }

    public void onCreate(Activity act, iPlugin.FuncSuperType type) {
    }

    public void onNewIntent(Activity act, Intent intent, iPlugin.FuncSuperType type) {
    }

    public void onRestart(Activity act, iPlugin.FuncSuperType type) {
    }

    public void onStart(Activity act, iPlugin.FuncSuperType type) {
    }

    public void onStop(Activity act, iPlugin.FuncSuperType type) {
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data, iPlugin.FuncSuperType type) {
    }

    public void onConfigurationChanged(Activity act, Configuration newConfig, iPlugin.FuncSuperType type) {
    }

    public void onRequestPermissionsResult(Activity act, int requestCode, String[] permissions, int[] grantResults, iPlugin.FuncSuperType type) {
    }
}
