/*
 * Base activity for the game. It loads the native "game" library when the class loads. Each
 * Android lifecycle, intent, result, configuration and permission callback goes to the SDKControl
 * singleton twice: once with eBefore ahead of the Cocos2dxActivity super call and once with eAfter
 * after it. This lets plugins act on either side of the engine's own handling. onCreate then
 * initialises the SDK, starts SpendControl and prepares the DialogControl handlers. doEvent and
 * gameEvent are empty hooks that subclasses override.
 */
package com.GalvaFen.ArcadeRaiden;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.ellevan.sdk.SDKControl;
import com.ellevan.sdk.iPlugin;

import org.cocos2dx.lib.Cocos2dxActivity;

public class ArcadeRaidenBase extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // Same pattern in every override below: eBefore hook, framework super call, eAfter hook,
        // all with identical arguments.
        SDKControl.getInstance().onCreate(this, iPlugin.FuncSuperType.eBefore);
        super.onCreate(savedInstanceState);
        SDKControl.getInstance().onCreate(this, iPlugin.FuncSuperType.eAfter);

        // Runs after the eAfter hook, so the activity and Cocos2d-x view already exist when the
        // SDK is initialised.
        SDKControl.getInstance().init(this);
        SpendControl.getInstance().init(this);
        // SpendControl must be initialised with this activity before Start is called.
        SpendControl.getInstance().Start();
        // Creates the dialog Handlers on this thread, the UI thread. Any DialogControl call made
        // before this line would dereference a null handler.
        DialogControl.Init();
    }

    /**
     * No-op here. Subclasses override it to receive SDK-style events with a name, value and extra
     * info.
     */
    public void doEvent(String strEventName, String strEventVal, String strExtInfo) {
    }

    /**
     * Empty default; ArcadeRaiden overrides it to react to scene and dialog events.
     */
    public void gameEvent(String eventName) {

    }


    @Override
    protected void onResume() {
        SDKControl.getInstance().onResume(this, iPlugin.FuncSuperType.eBefore);
        super.onResume();
        SDKControl.getInstance().onResume(this, iPlugin.FuncSuperType.eAfter);
    }

    @Override
    protected void onPause() {
        SDKControl.getInstance().onPause(this, iPlugin.FuncSuperType.eBefore);
        super.onPause();
        SDKControl.getInstance().onPause(this, iPlugin.FuncSuperType.eAfter);
    }

    @Override
    protected void onDestroy() {
        SDKControl.getInstance().onDestroy(this, iPlugin.FuncSuperType.eBefore);
        super.onDestroy();
        SDKControl.getInstance().onDestroy(this, iPlugin.FuncSuperType.eAfter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        SDKControl.getInstance().onNewIntent(this, intent, iPlugin.FuncSuperType.eBefore);
        super.onNewIntent(intent);
        SDKControl.getInstance().onNewIntent(this, intent, iPlugin.FuncSuperType.eAfter);
    }

    @Override
    protected void onRestart() {
        SDKControl.getInstance().onRestart(this, iPlugin.FuncSuperType.eBefore);
        super.onRestart();
        SDKControl.getInstance().onRestart(this, iPlugin.FuncSuperType.eAfter);
    }

    @Override
    protected void onStart() {
        SDKControl.getInstance().onStart(this, iPlugin.FuncSuperType.eBefore);
        super.onStart();
        SDKControl.getInstance().onStart(this, iPlugin.FuncSuperType.eAfter);
    }

    @Override
    protected void onStop() {
        SDKControl.getInstance().onStop(this, iPlugin.FuncSuperType.eBefore);
        super.onStop();
        SDKControl.getInstance().onStop(this, iPlugin.FuncSuperType.eAfter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKControl.getInstance().onActivityResult(this, requestCode, resultCode, data, iPlugin.FuncSuperType.eBefore);
        super.onActivityResult(requestCode, resultCode, data);
        SDKControl.getInstance().onActivityResult(this, requestCode, resultCode, data, iPlugin.FuncSuperType.eAfter);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKControl.getInstance().onConfigurationChanged(this, newConfig, iPlugin.FuncSuperType.eBefore);
        super.onConfigurationChanged(newConfig);
        SDKControl.getInstance().onConfigurationChanged(this, newConfig, iPlugin.FuncSuperType.eAfter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        SDKControl.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults, iPlugin.FuncSuperType.eBefore);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKControl.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults, iPlugin.FuncSuperType.eAfter);
    }
    /*------------------------------------------------------------------------------------------*/

    // 加载库
    static {
        // Runs once when the class is loaded, before onCreate, so native game code is available
        // when Cocos2d-x starts.
        System.loadLibrary("game");
    }
}
