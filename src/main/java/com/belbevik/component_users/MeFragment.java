/*
 * Builds the "me" screen as one RecyclerView whose rows are UserConfigEntity items, each carrying
 * an integer id that the click listeners map to a destination. initView fills the fixed rows and
 * inserts the per-user rows from configUserModule two places before the end. initViewModel then
 * observes user, function-list, base-config and advert LiveData and patches the list in place: it
 * replaces the header at position 0, swaps the per-user rows, and inserts function and banner rows
 * near the top. The field list holds the per-user rows that were inserted, so they can be removed
 * before they are rebuilt. Camera scanning goes through the generated permissions dispatcher.
 */
package com.belbevik.component_users;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.belbevik.component_users.adapter.MyConfigAdapter;
import com.belbevik.component_users.adapter.MyMenuConfigAdapter;
import com.belbevik.component_users.entity.UserConfigEntity;
import com.belbevik.component_users.entity.UserMenuEntity;
import com.belbevik.component_users.ui.MyBrowseRecordAty;
import com.belbevik.component_users.ui.MyFocusFansAty;
import com.belbevik.component_users.ui.SystemSettingAty;
import com.belbevik.core.ZxingAty;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseFragment;
import com.belbevik.core.bean.AdvertBean;
import com.belbevik.core.common.AdvertViewModel;
import com.belbevik.core.common.CommonBaseViewModel;
import com.belbevik.core.common.adapter.widgets.nav.WidgetFunctionsList;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.net.ApiConstance;
import com.belbevik.core.util.AppUtils;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.JSONUtils;
import com.belbevik.core.util.ListUtil;
import com.belbevik.core.util.NoDoubleClickUtils;
import com.belbevik.core.view.CommonDialog;
import com.belbevik.core.vm.AppUserViewModel;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates MeFragmentPermissionsDispatcher from this annotation, and the
 * scan row and onRequestPermissionsResult both call into it.
 */
@RuntimePermissions
public class MeFragment extends BaseFragment {

    /**
     * Adapter behind the visible list. Row order matters because code uses position 0 (header),
     * positions 1 and 2 (inserted rows) and size minus 2 (per-user rows) as anchors.
     */
    private MyConfigAdapter myConfigAdapter;
    private MyMenuConfigAdapter menuConfigAdapter;
    /**
     * Per-user rows built by configUserModule. The same instances are inserted into the adapter,
     * so remove(entity) can find them later before the list is cleared.
     */
    private ArrayList<UserConfigEntity> list = new ArrayList<>();
    /**
     * Snapshot of the logged-in user, read once in initView. The LiveData observers do not update
     * it, and initData reads it.
     */
    private UserEntity user;
    private UsersViewModel usersViewModel;
    private MMKV mmkv;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Taken once when the fragment is created and used by replyImage as the target width.
     */
    private int screenWidth = ScreenUtils.getScreenWidth();
    private AppUserViewModel appUserViewModel;
    /**
     * Link of the first advert received, used by the banner image click. It stays null until an
     * advert arrives.
     */
    private AdvertBean.AdvertVoListBean.LinkAddressBean linkAddressBean;
    private CommonBaseViewModel commonViewModel;
    private AdvertViewModel adViewModel;
    /**
     * Header background URL from the base config. It is copied onto each new header row, because a
     * freshly built header entity does not carry it.
     */
    private String bgMyTop;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_me;
    }

    ConstraintLayout imgHeader;

    /**
     * Animates the first attached child of the layout manager back to screen width by 200dp over
     * 200 ms. Each frame interpolates from the current size, e.g. a start width of 1200, a target
     * of 1080 and an animated value of 0.5 give 1200 - 120 * 0.5 = 1140.
     */
    private void replyImage() {
        ViewGroup.LayoutParams params = (imgHeader = (ConstraintLayout) recyclerView.getLayoutManager().getChildAt(0)).getLayoutParams();
        // 回弹
        final float[] startWidth = {imgHeader.getLayoutParams().width};
        final float[] startHeight = {imgHeader.getLayoutParams().height};
        // 设置目标宽高
        final float[] targetWidth = {screenWidth};
        // Converts 200dp to pixels with the display density, e.g. density 3 gives 600px.
        final float[] targetHeight = {TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics())};
        // 创建一个ValueAnimator实例
        ValueAnimator animator = ObjectAnimator.ofFloat(0, 1).setDuration(200);
        // 添加变化监听器
        animator.addUpdateListener(animation -> {
            // 获取变化后的值
            float currentValue = (float) animation.getAnimatedValue();
            // 根据动画值设置控件的宽度和高度
            params.width = (int) (startWidth[0] - (startWidth[0] - targetWidth[0]) * currentValue);
            // The int cast truncates toward zero, so intermediate sizes lose their fraction.
            params.height = (int) (startHeight[0] - (startHeight[0] - targetHeight[0]) * currentValue);
            // Passing the same params object back through setLayoutParams asks for a new layout on
            // every frame.
            imgHeader.setLayoutParams(params);
        });
        // 启动动画
        animator.start();
    }

    private float mFirstPosition;
    private boolean mScaling;

    @Override
    protected void initView() {
        mmkv = MMKV.defaultMMKV();
        // From API 21 the status bar is made transparent and content is laid out under it, so the
        // top header can extend behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        myConfigAdapter = new MyConfigAdapter();
        user = BaseApp.getInstance().getUserEntity();
        Log.i("--------", "getUserEntity: " + user);

        // Row 0 is always a header: id 1 when nobody is logged in, id 2 with the nickname
        // otherwise. The userLiveData observer later replaces this index.
        if (user == null) {
            myConfigAdapter.addData(new UserConfigEntity(1, 0, "未登录", "header"));
        } else {
            myConfigAdapter.addData(new UserConfigEntity(2, 0, user.getNickname(), "login_header"));
        }
        // These ids match the cases in the item click listener. Id 6 (invite code) has no case
        // there and is handled through the txt_submit child click.
        myConfigAdapter.addData(new UserConfigEntity(6, R.drawable.ic_invite_code, "邀请码", "invite"));
        myConfigAdapter.addData(new UserConfigEntity(18, R.drawable.yaoqing, "邀请好友", "config"));
        myConfigAdapter.addData(new UserConfigEntity(7, R.drawable.liulanjilu, "浏览记录", "config"));
        myConfigAdapter.addData(new UserConfigEntity(5, 0, "分割线", "divider"));
        myConfigAdapter.addData(new UserConfigEntity(16, R.drawable.shezhi, "系统设置", "config"));
        myConfigAdapter.addData(new UserConfigEntity(17, R.drawable.fankui, "意见反馈", "config"));
        recyclerView.setAdapter(myConfigAdapter);

        // Fills list only when user is non-null. A logged-out user gets no per-user rows.
        configUserModule(user);

        // Seven rows exist at this point, so the per-user rows go in at index 5: after the divider
        // and before the settings and feedback rows. An empty list inserts nothing.
        myConfigAdapter.addData(myConfigAdapter.getData().size() - 2, list);

        myConfigAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                // Drops a tap that follows the previous one too quickly, so a double tap does not
                // open two screens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Dispatch uses the row's id, not its position, so rows inserted later shift
                // positions without changing behaviour.
                int id = ((UserConfigEntity) adapter.getItem(position)).getId();
                //id-1: 未登录
                if (id == 1) {
                    AtyIntent.to("login");
                } else if (id == 4) {
                    if (!AppUtils.isNotLogin()) {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", ApiConstance.API_LOGIN_CARD_BASE + "wisdom_index/index?_orgid_=" + AppUtils.getOrgId() + "&__HEADER_DISABLE__=0#/pages/points-mall/points-mall");
                        map.put("title", "商城");
                        AtyIntent.to("web", GsonUtils.toJson(map));
                    } else {
                        AtyIntent.to("login");
                    }
                } else {
                    // Ids with no case here (2, 3, 5 and 6) do nothing on a row click. Their rows
                    // react only through child views.
                    switch (id) {
                        case 8:
                            AtyIntent.toAty("/my/comment");
                            break;
                        case 7:
                            startActivity(new Intent(getActivity(), MyBrowseRecordAty.class));
                            break;
                        case 9:
                            AtyIntent.to("/my/message", "/my/message");
                            break;
                        case 10:
                            AtyIntent.toAty("/my/collect");
                            break;
                        case 11:
                            AtyIntent.toAty("/my/redpacket");
                            break;
                        case 12:
                            AtyIntent.toAty("/my/score");
                            break;
                        case 13:
                            AtyIntent.to("/my/card", "/my/card");
                            break;
                        case 14:
                            // The dispatcher calls scan() once camera permission is granted, or
                            // askAgain() after a permanent denial.
                            MeFragmentPermissionsDispatcher.scanWithPermissionCheck(MeFragment.this);
                            break;
                        case 15:
                            AtyIntent.toAty("/my/writeorder");
                            break;
                        case 16:
                            startActivity(new Intent(getActivity(), SystemSettingAty.class));
                            break;
                        case 17:
                            // Feedback needs a login; without one, the user is sent to the login
                            // screen.
                            if (AppUtils.isNotLogin()) {
                                AtyIntent.to("login");
                            } else {
                                AtyIntent.toAty("/my/feedback");
                            }
                            break;
                        case 18:
                            AtyIntent.toAty("/my/friend");
                            break;
                        case 19:
                            // Same pattern as id 4, but opens the orders page with its own title.
                            if (!AppUtils.isNotLogin()) {
                                Map<String, String> map = new HashMap<>();
                                map.put("url", ApiConstance.API_LOGIN_CARD_BASE + "wisdom_index/index?_orgid_=" + AppUtils.getOrgId() + "&__HEADER_DISABLE__=0#/pages/my-orders/my-orders");
                                map.put("title", "我的订单");
                                AtyIntent.to("web", GsonUtils.toJson(map));
                            } else {
                                AtyIntent.to("login");
                            }
                            break;
                        case 20:
                            startActivity(new Intent(getActivity(), MyFocusFansAty.class));
                            break;
                    }
                }
            }
        });

        // Only the views listed here trigger onItemChildClick. A new clickable view inside a row
        // must be added to this list.
        myConfigAdapter.addChildClickViewIds(R.id.img_header, R.id.txt_username, R.id.txt_user_profile, R.id.txt_user_sign,
                R.id.txt_my_question, R.id.txt_my_subscribe, R.id.txt_my_paike, R.id.txt_my_live, R.id.txt_submit, R.id.img_banner);

        myConfigAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Avatar, name and profile text all open the same profile screen.
                if (view.getId() == R.id.img_header || view.getId() == R.id.txt_username || view.getId() == R.id.txt_user_profile) {
                    AtyIntent.toAty("/my/info");
                } else if (view.getId() == R.id.txt_user_sign) {
                    AtyIntent.toAty("/my/score");
                } else if (view.getId() == R.id.txt_my_subscribe) {
                    AtyIntent.to("/my/subscribe", "/my/subscribe");
                } else if (view.getId() == R.id.txt_my_question) {
                    AtyIntent.toAty("/my/askgov");
                } else if (view.getId() == R.id.txt_my_paike) {
                    // Without a login this goes to login. Otherwise ARouter opens the PaiKe screen
                    // with isMine set to true.
                    if (AppUtils.isNotLogin()) {
                        AtyIntent.to("login");
                    } else {
                        ARouter.getInstance().build("/others/PaiKeAty").withBoolean("isMine", true).navigation();
                    }
                } else if (view.getId() == R.id.txt_my_live) {
                    AtyIntent.to("/my/live", "/my/live");
                } else if (view.getId() == R.id.txt_submit) {
                    if (AppUtils.isNotLogin()) {
                        AtyIntent.to("login");
                    } else {
                        // Reads the invite code field from the view bound at this adapter
                        // position.
                        EditText editText = (EditText) adapter.getViewByPosition(position, R.id.txt_code);
                        if (TextUtils.isEmpty(editText.getText())) {
                            ToastUtils.showShort("请输入邀请码");
                        } else {
                            Map<String, String> map = new HashMap<>();
                            map.put("invitecode", editText.getText().toString());
                            // Sends a JSON body with the single key invitecode. The server reply
                            // arrives later through the invitedLiveData observer as a toast.
                            RequestBody body = RequestBody.create(GsonUtils.toJson(map), MediaType.parse("application/json"));
                            usersViewModel.inviteUser(body);
                        }
                    }
                } else if (view.getId() == R.id.img_banner) {
                    // Navigates only after an advert has supplied a link with a non-empty param;
                    // before that the banner tap does nothing.
                    if (linkAddressBean != null && !TextUtils.isEmpty(linkAddressBean.getParam())) {
                        AtyIntent.to(linkAddressBean.getOpentype(), linkAddressBean.getParam());
                    }
                }
            }
        });

    }

    /**
     * Appends to list and never clears it, so callers must clear it first or rows are duplicated.
     * Messages (9) and favourites (10) are always added. Each recognised menu key then adds one
     * row, in the order of the menu. Unknown keys are skipped, and a repeated key adds its row
     * again.
     */
    private void configUserModule(UserEntity user) {
        // A null user leaves list unchanged.
        if (user == null) return;
        list.add(new UserConfigEntity(9, R.drawable.xiaoxi, "我的消息", "config"));
        list.add(new UserConfigEntity(10, R.drawable.shoucang, "我的收藏", "config"));
        List<String> menus = user.getMenu();
        if (!ListUtil.isNullOrEmpty(menus)) {
            for (String s : menus) {
                switch (s) {
                    case "comment"://评论
                        list.add(new UserConfigEntity(8, R.drawable.pinglun, "我的评论", "config"));
                        break;
                    case "shop":// 卡券
                        list.add(new UserConfigEntity(13, R.drawable.kaquan, "我的卡券", "config"));
                        break;
                    case "ticket_order":// 门票订单
                        list.add(new UserConfigEntity(19, R.drawable.dingdan, "我的订单", "config"));
                        break;
                    case "signin"://	积分
                        list.add(new UserConfigEntity(12, R.drawable.jifen, "我的积分", "config"));
                        break;
                    case "coupon_scan"://	扫码核销
                        list.add(new UserConfigEntity(14, R.drawable.erweima, "二维码核销", "config"));
                        break;
                    case "coupon_record"://	核销记录
                        list.add(new UserConfigEntity(15, R.drawable.hexiaojilu, "核销记录", "config"));
                        break;
                    case "red_packet"://	红包
                        list.add(new UserConfigEntity(11, R.drawable.hongbao, "我的红包", "config"));
                        break;
                }
            }
        }
    }

    @Override
    protected void initViewModel() {

        // App-scoped, so a login or logout made on another screen reaches this observer.
        appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        appUserViewModel.userLiveData.observe(MeFragment.this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                Log.i(TAG, "appUserViewModel.userLiveData: " + userEntity);
                // Logged in: replace the header with an id 2 row, take out the old per-user rows,
                // rebuild them for this user and insert them before the last two rows again.
                if (userEntity != null) {
                    myConfigAdapter.setData(0, new UserConfigEntity(2, 0, userEntity.getNickname(), "login_header"));
                    // The new header lacks the background URL, so it is copied from bgMyTop. That
                    // value is null until the base config has arrived.
                    myConfigAdapter.getItem(0).setAdUrl(bgMyTop);
                    // Removal is by object, which works because list holds the same instances that
                    // were added to the adapter.
                    for (UserConfigEntity entity : list) {
                        myConfigAdapter.remove(entity);
                    }
                    list.clear();
                    configUserModule(userEntity);
                    // Size minus 2 is measured from the end, so banner or function rows inserted
                    // near the top do not move this spot.
                    myConfigAdapter.addData(myConfigAdapter.getData().size() - 2, list);
                } else {
                    UserConfigEntity header = myConfigAdapter.getData().get(0);
                    // Acts only when the header is not already the logged-out one, so repeated
                    // null emissions do not rebuild the header or touch rows again.
                    if (header.getId() != 1) {
                        UserConfigEntity entity = new UserConfigEntity(1, 0, "未登录", "header");
                        entity.setAdUrl(bgMyTop);
                        myConfigAdapter.setData(0, entity);
                        for (UserConfigEntity row : list) {
                            myConfigAdapter.remove(row);
                        }
                        list.clear();
                    }
                }
            }
        });

        // Profile edits only rename the header in place. Per-user rows and the background are left
        // as they are.
        appUserViewModel.updateUserLiveData.observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity user) {
                if (user != null) {
                    myConfigAdapter.getItem(0).setTitle(user.getNickname());
                    myConfigAdapter.notifyItemChanged(0);
                }
            }
        });
        usersViewModel = getAppScopeVM(UsersViewModel.class);
        // Shows the invite reply as a toast. Null or empty messages are ignored.
        usersViewModel.invitedLiveData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(s);
                }
            }
        });
        // Each non-null emission inserts a function row at 1 and a divider at 2, directly under
        // the header.
        usersViewModel.functionList.observe(MeFragment.this, new Observer<WidgetFunctionsList>() {
            @Override
            public void onChanged(WidgetFunctionsList widgetFunctionsList) {
                if (widgetFunctionsList != null) {
                    UserConfigEntity entity = new UserConfigEntity(3, 0, "第三方入口", "list");
                    entity.setFunctionsList(widgetFunctionsList);
                    myConfigAdapter.addData(1, entity);
                    myConfigAdapter.addData(2, new UserConfigEntity(5, 0, "分割线", "divider"));
                }
            }
        });
        // Starts the request whose result reaches the functionList observer above.
        usersViewModel.getMyFunctionList();

        commonViewModel = getFragmentScopeVM(CommonBaseViewModel.class);
        commonViewModel.shopAdData.observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject jsonObject) {
                // Pulls the ad_mine value out of the config JSON and uses it with the org id to
                // request adverts.
                String adUrl = JSONUtils.filterString(jsonObject.toString(), "data.ad_mine");
                adViewModel.requestAdvertByModuleId("", "", "", BaseApp.orgid, adUrl, "6", "");
                // Stored so that later header replacements reuse it, and applied to the current
                // header right away.
                bgMyTop = JSONUtils.filterString(jsonObject.toString(), "data.bg_my_top");
                myConfigAdapter.getData().get(0).setAdUrl(bgMyTop);
                myConfigAdapter.notifyItemChanged(0);
            }
        });
        // Starts the request that feeds the shopAdData observer.
        commonViewModel.getBaseConfig();

        adViewModel = getFragmentScopeVM(AdvertViewModel.class);
        // Uses only the first advert of the first bean. An empty or null list, or an empty advert
        // list, adds nothing.
        adViewModel.advertLiveData.observe(this, new Observer<List<AdvertBean>>() {
            @Override
            public void onChanged(List<AdvertBean> advertBeans) {
                if (!ListUtil.isNullOrEmpty(advertBeans)) {
                    if (!ListUtil.isNullOrEmpty(advertBeans.get(0).getAdvertVoList())) {
                        // Saved for the img_banner child click.
                        linkAddressBean = advertBeans.get(0).getAdvertVoList().get(0).getLinkAddressObj();
                        UserConfigEntity entity = new UserConfigEntity();
                        entity.setId(4);
                        entity.setTitle("广告条");
                        entity.setType("banner");
                        entity.setAdUrl(advertBeans.get(0).getAdvertVoList().get(0).getAdvertUrl());
                        // Inserted at 2. If the function row and its divider are already at 1 and
                        // 2, the banner lands between them and the divider moves to 3, so the
                        // final order depends on which response arrives first.
                        myConfigAdapter.addData(2, entity);
                    }
                }
            }
        });
    }

    /**
     * Runs only through the dispatcher once the camera permission is held, and opens the scanner
     * screen.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    public void scan() {
        startActivity(new Intent(getActivity(), ZxingAty.class));
    }

    /**
     * Called when the camera permission was denied with "don't ask again". The positive button is
     * then the only way to the app's settings page, and the negative button closes the dialog.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA})
    public void askAgain() {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle("您已拒绝相机权限，并不再询问,是否从手机设置里面开启")
                .setNegtive("取消")
                .setPositive("确定")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        AppUtils.gotoAppSettings(getActivity());
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }

                    // Dismissing the dialog needs no further action.
                    @Override
                    public void onDialogDismiss() {
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the result to the generated dispatcher, which calls scan() on a grant or
        // askAgain() on a permanent denial.
        MeFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    /**
     * Builds a second list on menuConfigAdapter from inline JSON: a header row, then each menu
     * group filtered by its display value and followed by a divider. Finally it makes that adapter
     * the RecyclerView's adapter, in place of myConfigAdapter.
     */
    private void initData() {
        UserMenuEntity header = new UserMenuEntity();
        header.setItemType("login_header");
        menuConfigAdapter.addData(header);
        // Inline JSON of a list of lists of menu entries, parsed by Gson into groups of
        // UserMenuEntity.
        String jsonLists = "[[{id:1,icon:{type:\"font\",name:\"a.png\",color:\"#ff0000\" },name:\"snapshot\",label: {text: \"\u968f\u2f3f\u62cd\",color: \"#ff0000\" },opentype: \"articlecate\",param:\"177155\",arrow:\"default\",extra:{} },{id:1,icon:{type:\"font\",name:\"a.png\",color:\"#ff0000\"},name:\"snapshot\",label: {text: \"\u968f\u2f3f\u62cd\",color: \"#ff0000\" },opentype: \"articlecate\",param:\"177155\",arrow:\"default\",extra:{}}]]";
        @NonNull List<List<UserMenuEntity>> menuLists = GsonUtils.fromJson(jsonLists, new TypeToken<List<List<UserMenuEntity>>>() {
        }.getType());
        for (List<UserMenuEntity> menuList : menuLists) {
            Log.i(TAG, "initData: " + menuList);
            // An explicit iterator lets entries be removed while the loop runs without a
            // ConcurrentModificationException.
            Iterator<UserMenuEntity> iterator = menuList.iterator();
            while (iterator.hasNext()) {
                UserMenuEntity entity = iterator.next();
                // display "none" hides an entry. "login" shows it as a config row only when the
                // initView user snapshot is non-null. Any other value, including null, shows it.
                if ("none".equals(entity.getDisplay())) {
                    iterator.remove();
                } else if ("login".equals(entity.getDisplay())) {
                    if (user != null) {
                        entity.setItemType("config");
                    } else {
                        iterator.remove();
                    }
                } else {
                    entity.setItemType("config");
                }
            }
            // Adds the filtered group. A group whose entries were all removed still adds its
            // divider below.
            menuConfigAdapter.addData(menuList);
            // 添加分割线
            UserMenuEntity div = new UserMenuEntity();
            div.setItemType("divider");
            menuConfigAdapter.addData(div);
        }
        recyclerView.setAdapter(menuConfigAdapter);
    }
}
