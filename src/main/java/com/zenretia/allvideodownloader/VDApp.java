/*
 * Application that publishes itself in instance on start and holds the download session shared
 * across screens.
 */
package com.zenretia.allvideodownloader;

import android.app.Application;

import home.DownloadSession;

public class VDApp extends Application {
    public static VDApp instance;
    public DownloadSession downloadSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
