package com.GalvaFen.ArcadeRaiden;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.ellevan.pay.libgoogle.GoogleBilling;

/**
 * The game's spend control. init must run before Start, and both before Pay, showExitUI or
 * onExit.
 */
public class SpendControl {
    private static SpendControl instance = null;

    private final GoogleBilling billing = new GoogleBilling();
    private Activity mActivity = null;
    private Handler payHandler = null;

    public static SpendControl getInstance() {
        if (instance == null) {
            instance = new SpendControl();
        }
        return instance;
    }

    public void init(Activity act) {
        mActivity = act;
        // Built on the main thread, like DialogControl's handlers, so the dialogs are posted there.
        payHandler = new Handler();
    }

    public void Start() {
        billing.start(mActivity);
    }

    // Shows the spend reminder of item index; only its confirm buys, and the answer is shown in a
    // toast.
    public void Pay(final int index) {
        payHandler.post(new Runnable() {
            public void run() {
                AlertDialog alertDialog = new AlertDialog.Builder(ArcadeRaiden.getContext())
                        .setTitle(DialogControl.warningTitle[index])
                        .setMessage(DialogControl.warningText[index])
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                DialogControl.showToastDialog(billing.buy(index) ? "购买成功" : "购买失败");
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        }).create();
                alertDialog.show();
            }
        });
    }

    public void showExitUI() {
        DialogControl.ExitAppDialog();
    }

    public void onExit() {
        mActivity.finish();
    }
}
