/*
 * Shows the intent's "link" extra in a full-screen WebView; without the extra the page stays
 * blank.
 */
package com.zenretia.allvideodownloader.activity.insta;

import android.os.Bundle;

import base.BaseActivity;

public class InstaDownloaderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLink(getIntent().getStringExtra("link"));
    }
}
