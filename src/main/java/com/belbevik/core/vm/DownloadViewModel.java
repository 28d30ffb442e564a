/*
 * Streams a url to a file on OkHttp's background thread. It writes to a temporary .part file next
 * to the target and renames it when complete. APK downloads post whole-number percents and then
 * the file through the event LiveData; other downloads post nothing. Failures are only logged.
 */
package com.belbevik.core.vm;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.net.BaseApi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads in the background. Only the APK asked for with downloadAPK reaches responseLiveData;
 * a banner video (downloadFile) goes to the cache alone.
 */
public class DownloadViewModel extends ViewModel {
    /** Percent 0..100 of the APK download. */
    public final MutableLiveData<Long> updateProgressData = new EventLiveData<>();
    /** The downloaded APK; an observer gets only files finished after it subscribed. */
    public final MutableLiveData<File> responseLiveData = new EventLiveData<>();

    public void downloadAPK(String url, String path) {
        download(url, path, true);
    }

    public void downloadFile(String url, String path) {
        download(url, path, false);
    }

    private void download(String url, String path, boolean apk) {
        // The callbacks run off the main thread, which is why values go out with postValue.
        BaseApi.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DownloadViewModel", url + ": " + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File file = new File(path);
                File part;
                try (ResponseBody body = response.body()) {
                    // A non-2xx answer or a missing body leaves no file and posts nothing.
                    if (!response.isSuccessful() || body == null) {
                        Log.e("DownloadViewModel", url + ": " + response.code());
                        return;
                    }
                    // contentLength is -1 when the server gives no length; then no percent is
                    // posted until the final 100.
                    long total = body.contentLength();
                    long done = 0;
                    // Starts at -1 so the first computed value, 0, differs and is posted.
                    long percent = -1;
                    // a download of its own, so two at once for one path don't mix
                    part = File.createTempFile(file.getName(), ".part", file.getParentFile());
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            // Posts only when the whole percent changes. With a total of 2,000,000
                            // bytes, 0 goes out after the first chunk and 1 once done reaches
                            // 20,000.
                            if (apk && total > 0 && done * 100 / total != percent) {
                                percent = done * 100 / total;
                                updateProgressData.postValue(percent);
                            }
                        }
                    }
                }
                // Renamed only after both streams are closed, so the target path gets only a
                // finished download.
                if (!part.renameTo(file)) {
                    throw new IOException("can't write " + file);
                }
                if (apk) {
                    updateProgressData.postValue(100L);
                    responseLiveData.postValue(file);
                }
            }
        });
    }
}
