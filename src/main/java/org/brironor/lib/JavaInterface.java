package org.brironor.lib;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Keeps the last login date and the count of login days in the app's SharedPreferences, so both
 * outlast a restart.
 */
public class JavaInterface {
    private static final String PREFS_NAME = "JavaInterface";
    private static final String KEY_LOGIN_DATE = "loginDate";
    private static final String KEY_LOGIN_DAYS = "loginDays";

    private static SharedPreferences prefs() {
        return Cocos2dxActivity.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // "yyyy-MM-dd", or "null" while none is stored.
    public static String GetTimeFromXmlFile() {
        return prefs().getString(KEY_LOGIN_DATE, "null");
    }

    public static void SetTimeToXmlFile(String date) {
        prefs().edit().putString(KEY_LOGIN_DATE, date).apply();
    }

    public static int GetLogicFromFile() {
        return prefs().getInt(KEY_LOGIN_DAYS, 0);
    }

    public static void SetLogicToFile(int days) {
        prefs().edit().putInt(KEY_LOGIN_DAYS, days).apply();
    }
}
