/*
 * Like the other link screens, but reads the address from the "myvidurl" intent extra and shows it
 * full screen.
 */
package com.zenretia.allvideodownloader.activity.twitterTiktok;

import android.os.Bundle;

import base.BaseActivity;

public class TikTokDownloadCloudBypassWebview_m3 extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLink(getIntent().getStringExtra("myvidurl"));
    }
}
