package com.ellevan.pay.libgoogle;

import android.app.Activity;

/**
 * Stand-in for the store's billing service of the Google flavour. No store is reached, so there
 * is no connection to open and every purchase answers unpaid.
 */
public class GoogleBilling {
    public void start(Activity activity) {
    }

    /**
     * Asks the store to buy item index and answers whether it was paid: never, here.
     */
    public boolean buy(int index) {
        return false;
    }
}
