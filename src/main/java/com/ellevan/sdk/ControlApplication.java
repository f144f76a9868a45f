package com.ellevan.sdk;

import android.app.Application;

/**
 * The application of a game built on the SDK. It adds nothing of its own yet.
 */
public class ControlApplication extends Application {
}
