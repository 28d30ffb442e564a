/*
 * One shared instance shows a floating entry. newInstance hands it the activity; showCus closes
 * any earlier entry, requests one for the page and channel, and shows it in that activity when the
 * answer has data. The activity is used for just that one request, so newInstance must be called
 * before each showCus. close cancels the pending request and removes the shown entry by its tag.
 */
package com.belbevik.core.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbevik.core.R;
import com.belbevik.core.base.BaseRepository;
import com.belbevik.core.net.ApiCore;
import com.belbevik.core.net.ApiResponse;
import com.belbevik.core.util.AtyIntent;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.lzf.easyfloat.EasyFloat;

import retrofit2.Call;

/**
 * The floating entry the server gives for a page and channel, in a corner of the activity: its
 * picture opens its target, × closes it. Nothing shows when the server gives none.
 */
public class FloatWindowView {
    /**
     * The corner entry: bottom end, 72 dp wide and high.
     */
    private static final FloatWindowView INSTANCE = new FloatWindowView("float", Gravity.END | Gravity.BOTTOM, 72);
    protected Activity activity;
    private final String tag;
    private final int gravity;
    private final int size;
    private Call<ApiResponse<JsonObject>> call;

    FloatWindowView(String tag, int gravity, int size) {
        this.tag = tag;
        this.gravity = gravity;
        this.size = size;
    }

    public static FloatWindowView newInstance(Activity activity) {
        INSTANCE.activity = activity;
        return INSTANCE;
    }

    public void showCus(String page, String id) {
        close();
        Activity host = activity;
        // Cleared so the shared instance holds no activity after the request starts; the callback
        // uses its own copy.
        activity = null;
        call = ApiCore.init().requestFloat(page, id);
        new BaseRepository().requestData(call, answer -> {
            if (answer.getData() != null) show(host, answer.getData());
        });
    }

    private void show(Activity host, JsonObject entry) {
        FrameLayout view = new FrameLayout(host);
        ImageView image = new ImageView(host);
        // Size is in dp: 72 dp at density 3.0 gives 216 px.
        int px = (int) (size * host.getResources().getDisplayMetrics().density);
        image.setBackgroundResource(R.color.primary);
        image.setOnClickListener(v -> {
            close();
            AtyIntent.jumpTo(entry.toString());
        });
        Glide.with(image).load(entry.get("image").getAsString()).into(image);
        view.addView(image, new FrameLayout.LayoutParams(px, px));
        TextView shut = new TextView(host);
        shut.setText("×");
        shut.setTextColor(Color.WHITE);
        shut.setOnClickListener(v -> close());
        // -2 is WRAP_CONTENT for both sides; the × sits at the top end, over the picture.
        view.addView(shut, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        EasyFloat.with(host).setTag(tag).setLayout(view).setGravity(gravity).show();
    }

    public void close() {
        if (call != null) call.cancel();
        EasyFloat.dismiss(tag);
    }
}
