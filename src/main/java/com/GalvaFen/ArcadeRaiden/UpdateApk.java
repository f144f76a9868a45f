package com.GalvaFen.ArcadeRaiden;

import android.content.Intent;
import android.net.Uri;

/**
 * Hands a new APK's download to the system.
 */
public class UpdateApk {
    public static void DownLoadApk(String url) {
        ArcadeRaiden.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
