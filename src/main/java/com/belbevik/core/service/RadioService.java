package com.belbevik.core.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The radio that plays on in the background; the main screen stops it on exit. (The radio pages
 * that start it are not part of this program.)
 */
public class RadioService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
