/*
 * Opens the camera on a full-screen preview and tries to read a QR code from every preview frame.
 * The first code read stops the frame callbacks, opens its content and closes the screen. The
 * camera is opened when the surface exists and released when it is destroyed, so the preview
 * callbacks run only in between.
 */
package com.belbevik.core;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belbevik.core.base.BaseAty;
import com.belbevik.core.util.AtyIntent;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

/**
 * Scans the camera's preview for a QR code and opens what it encodes: a link JSON, a web address,
 * or else shows the text.
 */
public class ZxingAty extends BaseAty implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Reused for every frame and reset after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    /**
     * Read once at start; each frame is decoded at this size.
     */
    private Camera.Size size;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SurfaceView preview = new SurfaceView(this);
        preview.getHolder().addCallback(this);
        setContentView(preview);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open with no argument opens the first back-facing camera, or returns null
            // when there is none, so the next call then throws and the screen closes.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            // no back camera, or another app holds it
            finish();
            return;
        }
        // Rotates only the display for portrait; frames still arrive in the sensor's orientation,
        // which the reader handles because QR codes decode in any rotation.
        camera.setDisplayOrientation(90);
        size = camera.getParameters().getPreviewSize();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Null when surfaceCreated closed the screen on failure.
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        String text;
        try {
            // The full frame is used as a luminance source, reading its leading Y bytes from the
            // preview data.
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(
                    data, size.width, size.height, 0, 0, size.width, size.height, false)))).getText();
        } catch (ReaderException e) {
            // No code in this frame; the next frame tries again.
            return;
        } finally {
            reader.reset();
        }
        // Stops further frames so that one scan triggers one action.
        camera.setPreviewCallback(null);
        if (text.startsWith("{")) {
            AtyIntent.jumpTo(text);
        } else if (text.startsWith("http")) {
            JsonObject web = new JsonObject();
            web.addProperty("url", text);
            AtyIntent.to("web", web.toString());
        } else {
            ToastUtils.showShort(text);
        }
        // The screen closes after any result, including plain text.
        finish();
    }
}
