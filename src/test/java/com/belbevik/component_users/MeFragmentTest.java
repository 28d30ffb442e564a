/*
 * Hosts MeFragment and checks its adapter rows: which rows show when signed in and signed out,
 * where each tap leads, the camera permission and QR scan, and how rows are rebuilt on login,
 * profile change and logout. start() hosts the fragment and waits for the rows loaded from the
 * backend. signIn() makes a backend user both the session and the app user, and tap() scrolls a
 * row into view, clicks it or a child view, and returns the started intent. pages() points routes
 * at distinct platform Activity classes so that opened() can turn a started component back into
 * its route path. frame() idles the looper one second at a time so posted values and layout
 * settle.
 */
package com.belbevik.component_users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AliasActivity;
import android.app.LauncherActivity;
import android.app.ListActivity;
import android.app.NativeActivity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.provider.Settings;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import com.belbevik.AppTest;
import com.belbevik.component_users.adapter.MyConfigAdapter;
import com.belbevik.component_users.entity.UserConfigEntity;
import com.belbevik.component_users.ui.MyBrowseRecordAty;
import com.belbevik.component_users.ui.SystemSettingAty;
import com.belbevik.core.ZxingAty;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.net.BaseApi;
import com.belbevik.core.vm.AppUserViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

/** U1-U4: the me tab. */
public class MeFragmentTest extends AppTest {
    private MeFragment me;
    private MyConfigAdapter rows;
    /**
     * Maps each platform class name that pages() assigns to a route back to that route path.
     */
    private final Map<String, String> paths = new HashMap<>();

    private void start() {
        me = host(new MeFragment());
        rows = (MyConfigAdapter) me.recyclerView.getAdapter();
        // Waits for the third-party row, the advert row and the first row's ad URL, so tests see
        // the whole list before tapping.
        await(() -> titles().contains("第三方入口") && titles().contains("广告条") && rows.getItem(0).getAdUrl() != null);
    }

    /** The n-th user, on the server and in the app, as the login screen does. */
    private void signIn(int n) throws Exception {
        JsonObject record = backend.list("users").get(n).getAsJsonObject();
        session(record.get("id").getAsInt());
        UserEntity user = new Gson().fromJson(record, UserEntity.class);
        BaseApp.getInstance().setUserEntity(user);
        // The fragment observes this value; postValue delivers on the main looper, which frame()
        // then runs.
        BaseVMProvider.getAppVM(AppUserViewModel.class).userLiveData.postValue(user);
        frame();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (UserConfigEntity row : rows.getData()) titles.add(row.getTitle());
        return titles;
    }

    private List<String> userRows() {
        List<String> titles = titles();
        // The user rows lie after the last row titled 分割线 and before 系统设置; for example [X, 分割线, A,
        // B, 系统设置] gives [A, B].
        return titles.subList(titles.lastIndexOf("分割线") + 1, titles.indexOf("系统设置"));
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Intent tap(String title, int child) {
        // Rows that are not laid out have no view holder, so the row is scrolled to and a frame is
        // let pass first.
        me.recyclerView.scrollToPosition(titles().indexOf(title));
        frame();
        View row = row(title);
        (child == 0 ? row : row.findViewById(child)).performClick();
        frame();
        return started();
    }

    /** Pages by class, so opened() names the path. */
    private void pages(String... list) throws Exception {
        // Five distinct classes, so one call can map at most five paths.
        Class<?>[] classes = {ListActivity.class, AliasActivity.class, LauncherActivity.class, TabActivity.class, NativeActivity.class};
        // ARouter's static route table, read by reflection; each path is registered by pageOutside
        // first, so get finds a RouteMeta whose destination can be replaced.
        Map<String, RouteMeta> routes = ReflectionHelpers.getStaticField(Class.forName("com.alibaba.android.arouter.core.Warehouse"), "routes");
        for (int i = 0; i < list.length; i++) {
            pageOutside(list[i]);
            routes.get(list[i]).setDestination(classes[i]);
            paths.put(classes[i].getName(), list[i]);
        }
    }

    private String opened(Intent intent) {
        String page = intent.getComponent().getClassName();
        // Class names not in paths come back as they are, so screens opened directly, like
        // MyBrowseRecordAty, are compared by class name.
        return paths.getOrDefault(page, page);
    }

    private void answer(Intent request, int result) {
        // Replies to the permission request the way the platform does, with one CAMERA entry whose
        // result is the grant or denial passed in.
        shadowOf(me.requireActivity()).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        frame();
    }

    private View row(String title) {
        // The view holder exists only for rows on screen, so callers make sure the row was
        // scrolled to.
        return me.recyclerView.findViewHolderForAdapterPosition(titles().indexOf(title)).itemView;
    }

    @Test
    public void rowsShowTheUserMenusFunctionsAdvertAndBackground() throws Exception {
        signIn(0);
        start();
        assertEquals(Arrays.asList("我的消息", "我的收藏", "我的评论", "我的卡券", "二维码核销"), userRows());
        assertEquals("北北", ((TextView) row("北北").findViewById(R.id.txt_username)).getText());
    }

    /**
     * Signed out, the header, feedback, advert and invite-submit taps all lead to the login route,
     * while the banner image, browse history and the first third-party entry open directly. Signed
     * in, the same rows reach their own pages and the invite code is sent.
     */
    @Test
    public void rowTapsOpenTheirPagesBehindTheLoginGateAndSendTheInviteCode() throws Exception {
        pages("/login/login", "/news/NewsAty", "/politics/PoliticsAty", "/my/info", "/my/feedback");
        // Registered only so the header's own link has a target; that intent is checked by its
        // "isMine" extra, not by its path.
        pageOutside("/others/PaiKeAty");
        start();
        assertEquals("/login/login", opened(tap("未登录", 0)));
        assertEquals("/login/login", opened(tap("意见反馈", 0)));
        assertEquals("/login/login", opened(tap("广告条", 0)));
        assertEquals("/login/login", opened(tap("邀请码", R.id.txt_submit)));
        assertEquals("31", tap("广告条", R.id.img_banner).getStringExtra("param"));
        assertEquals(MyBrowseRecordAty.class.getName(), opened(tap("浏览记录", 0)));
        ((RecyclerView) row("第三方入口")).getChildAt(0).performClick();
        assertEquals("/politics/PoliticsAty", opened(started()));

        signIn(0);
        assertEquals("/my/info", opened(tap("北北", R.id.txt_username)));
        assertTrue(tap("北北", R.id.txt_my_paike).getBooleanExtra("isMine", false));
        assertEquals("/my/feedback", opened(tap("意见反馈", 0)));

        UsersViewModel vm = BaseVMProvider.getAppVM(UsersViewModel.class);
        // A submit with an empty code field sends nothing, so invitedLiveData stays null.
        tap("邀请码", R.id.txt_submit);
        ((EditText) row("邀请码").findViewById(R.id.txt_code)).setText("XW102");
        assertNull(vm.invitedLiveData.getValue());
        tap("邀请码", R.id.txt_submit);
        await(() -> vm.invitedLiveData.getValue() != null);
        assertEquals("邀请成功", vm.invitedLiveData.getValue());
        // The backend keys the stored invite by user id, "101" for user 0.
        assertEquals("XW102", backend.data.getAsJsonObject("invites").get("101").getAsString());
    }

    @Test
    public void scanAsksForTheCameraThenOpensTheCodeOrOffersTheSettings() throws Exception {
        pages("/news/NewsAty");
        signIn(0);
        start();
        answer(tap("二维码核销", 0), PackageManager.PERMISSION_DENIED);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(settings.isShowing());
        answer(tap("二维码核销", 0), PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started().getAction());

        // Granting before the tap means no permission request is made and the scan screen starts
        // at once.
        shadowOf(me.requireActivity()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = tap("二维码核销", 0);
        assertEquals(ZxingAty.class.getName(), opened(scan));
        ZxingAty scanner = Robolectric.buildActivity(ZxingAty.class, scan).setup().get();
        // surfaceCreated is called by hand on the first content child, the preview SurfaceView, so
        // the scanner opens its camera.
        scanner.surfaceCreated(((SurfaceView) ((ViewGroup) scanner.findViewById(android.R.id.content)).getChildAt(0)).getHolder());
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR code is drawn at the preview size, so each module pixel maps onto one byte of the
        // frame.
        BitMatrix code = new QRCodeWriter().encode("{\"opentype\":\"article\",\"param\":\"5\"}", BarcodeFormat.QR_CODE, size.width, size.height);
        // A YUV 4:2:0 frame has width*height luma bytes plus half as many chroma bytes; for
        // 640x480 that is 307200 + 153600 = 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Only the luma plane is filled, with i % width as x and i / width as y: dark modules 0,
        // light ones 255.
        for (int i = 0; i < size.width * size.height; i++) frame[i] = (byte) (code.get(i % size.width, i / size.width) ? 0 : 255);
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals("5", started().getStringExtra("param"));
    }

    @Test
    public void loginProfileChangeAndLogoutRebuildTheRows() throws Exception {
        start();
        JsonArray menu = backend.list("users").get(1).getAsJsonObject().getAsJsonArray("menu");
        for (String key : new String[]{"red_packet", "unknown", "signin", "ticket_order", "coupon_record", "signin"}) menu.add(key);
        signIn(1);
        // Signing in twice must rebuild the rows, not add them again.
        signIn(1);
        assertEquals("小维", titles().get(0));
        assertEquals(ApiConstance.API_CORE + "img.png", rows.getItem(0).getAdUrl());
        assertEquals(Arrays.asList("我的消息", "我的收藏", "我的红包", "我的积分", "我的订单", "核销记录", "我的积分"), userRows());
        // An update carrying only a nickname renames the header row.
        BaseVMProvider.getAppVM(AppUserViewModel.class).updateUserLiveData.postValue(new Gson().fromJson("{nickname:维维}", UserEntity.class));
        frame();
        assertEquals("维维", titles().get(0));

        SystemSettingAty settings = Robolectric.buildActivity(SystemSettingAty.class).setup().get();
        frame();
        ((RecyclerView) settings.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        frame();
        assertNull(BaseApp.getInstance().getUserEntity());
        assertTrue(BaseApi.COOKIE_JAR.loadForRequest(HttpUrl.get(ApiConstance.API_CORE)).isEmpty());
        assertEquals("未登录", titles().get(0));
        assertTrue(userRows().isEmpty());
        // The advert URL is kept across the logout.
        assertEquals(ApiConstance.API_CORE + "img.png", rows.getItem(0).getAdUrl());
    }
}
