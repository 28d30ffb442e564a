package com.belbevik.core.util;

import android.content.Context;

import com.belbevik.core.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppCallUtil {

    /**
     * Opens a WeChat mini program: userName is its original id ("gh_..."), path the page in it.
     */
    public static void JumpToWX(Context context, String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_app_id));
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
