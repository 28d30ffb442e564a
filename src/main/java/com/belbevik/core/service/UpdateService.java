/*
 * Downloads an APK in a foreground service and hands the finished file to the system installer.
 * onCreate registers a silent notification channel, goes foreground with an ongoing notification,
 * and observes two LiveData streams of an app-wide DownloadViewModel, using this service as their
 * lifecycle owner. onStartCommand then starts the download from the "url" extra into a fixed cache
 * path. Progress values redraw the notification's bar, and the delivered File triggers stop() and
 * an install intent.
 */
package com.belbevik.core.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.belbevik.core.R;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.util.CacheUtils;
import com.belbevik.core.vm.DownloadViewModel;

import java.io.File;

public class UpdateService extends Service implements LifecycleOwner {

    private static final String TAG = "UpdateService";
    /**
     * Makes the service a LifecycleOwner: observers bound to it receive values once it reaches
     * ON_START in onCreate and are removed at ON_DESTROY in onDestroy.
     */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private NotificationManager manager;
    private Notification.Builder builder;
    /**
     * One id shared by startForeground, updateNotification and cancel, so all three address the
     * same notification.
     */
    private static final int NOTIFICATION_FLAG = 2021;
    private DownloadViewModel downloadViewModel;
    private String path;
    private String url;
    /**
     * Fixed maximum of the progress bar; a progress value of 50 draws a half-filled bar.
     */
    private int mTotal = 100;

    private String mChannelID = "update";
    private String mChannelName = "闪电新闻";

    @Override
    public void onCreate() {
        super.onCreate();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // The package name plus ".apk" is appended directly to the cache directory string, so
        // every download targets the same path.
        path = CacheUtils.getAPKCacheDir(this) + getPackageName() + ".apk";
        if (manager == null)
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only on API 26+; lights, vibration and sound are all disabled so frequent
        // progress updates stay silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(mChannelID, mChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(false);
            mChannel.enableVibration(false); //关闭震动
            mChannel.setVibrationPattern(new long[]{0});
            mChannel.setSound(null, null);
            manager.createNotificationChannel(mChannel);
        }

        // Kept in a field so updateNotification reuses title, text and icon and changes only the
        // progress.
        builder = new Notification.Builder(this)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载")
                .setSmallIcon(R.drawable.ic_logo)
                .setVibrate(new long[]{0})
                .setSound(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(mChannelID);
        }
        Notification notification = builder.build();
        // Assignment replaces all flags; the notification cannot be swiped away.
        notification.flags = Notification.FLAG_NO_CLEAR;
        startForeground(NOTIFICATION_FLAG, notification);

        downloadViewModel = BaseVMProvider.getAppVM(DownloadViewModel.class);
        // The Long progress is narrowed with intValue before drawing.
        downloadViewModel.updateProgressData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long value) {
                updateNotification(mTotal, value.intValue());
            }
        });

        downloadViewModel.responseLiveData.observe(this, new Observer<File>() {
            @Override
            public void onChanged(File file) {
                // Removes the notification and ends the service before the installer opens.
                stop();
                Uri uri;
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                    uri = FileProvider.getUriForFile(
                            UpdateService.this,
                            getApplicationInfo().packageName + ".provider",
                            file);
                    intent.setAction(Intent.ACTION_INSTALL_PACKAGE);
                    // setFlags replaces, addFlags appends; in this order the read grant survives.
                    // NEW_TASK is required when starting an activity from a Service context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can receive a null intent; then no download is started. Each
        // non-null start calls downloadAPK again.
        if (intent != null) {
            url = intent.getStringExtra("url");
            downloadViewModel.downloadAPK(url, path);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Called on download completion and again from onDestroy.
     */
    private void stop() {
        if (manager != null) {
            manager.cancel(NOTIFICATION_FLAG);
        }
        stopForeground(true);
        this.stopSelf();
    }

    private void updateNotification(int max, int progress) {
        // Indeterminate is false, so the bar shows progress out of max.
        builder.setProgress(max, progress, false);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_NO_CLEAR;
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        manager.notify(NOTIFICATION_FLAG, notification);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stop();
        // Sent after stop(), moving the lifecycle to DESTROYED detaches both observers.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
