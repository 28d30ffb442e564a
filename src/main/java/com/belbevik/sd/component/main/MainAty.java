/*
 * Hosts the app's main screen: a bottom navigation bar whose selections swap fragments in one
 * container, plus routing of incoming notification and link intents to other pages. onCreate first
 * shows the agreement dialog or a version check, then wires LiveData observers before firing the
 * network requests that feed them: nav items, media key, login state, politics settings, and
 * push-key registration. Fragments are built lazily per opentype, cached in fields, and switched
 * by hide/show through showFragment, with currentFragment tracking the visible one. The launch
 * intent and each later intent pass through push, which hands an opentype and param to
 * AtyIntent.to. Back is handled as a press-twice exit.
 */
package com.belbevik.sd.component.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.gyf.immersionbar.ImmersionBar;
import com.belbevik.component_others.activity.PaikeFragment;
import com.belbevik.component_users.MeFragment;
import com.belbevik.component_users.MessageFragment;
import com.belbevik.component_users.UsersViewModel;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.base.BaseVMProvider;
import com.belbevik.core.bean.UpdateBean;
import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.core.common.CommonBaseViewModel;
import com.belbevik.core.common.TVColumnType;
import com.belbevik.core.common.adapter.widgets.banner.VideoModel;
import com.belbevik.core.common.adapter.widgets.politics.bean.PoliticsSettingBean;
import com.belbevik.core.countyserver.CountyServerFgt;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.core.entity.UserEntity;
import com.belbevik.core.player.ui.sdplayer.SDBasePlayer;
import com.belbevik.core.service.RadioService;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.MobRegisterIdListener;
import com.belbevik.core.view.UpdateDialog;
import com.belbevik.core.vm.AppUserViewModel;
import com.belbevik.core.vm.AtyIntentViewModel;
import com.belbevik.core.vm.FontSizeViewModel;
import com.belbevik.sd.R;
import com.belbevik.sd.component.main.news.NewsFragment;
import com.belbevik.sd.component.main.politics.PoliticsViewModel;
import com.belbevik.sd.component.main.top.TopFragment;
import com.belbevik.sd.jpush.MessageExtras;
import com.belbevik.sd.view.BottomView;
import com.belbevik.sd.view.CommonDialog;
import com.lzf.easyfloat.EasyFloat;
import com.taobao.sophix.SophixManager;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Route(path = "/sd/component/main/MainAty")
public class MainAty extends BaseAty {

    /**
     * MMKV key for the agreement; any non-empty stored value counts as accepted, and
     * setUserAgreeDialog then skips the dialog.
     */
    public static final String USER_AGREEMENT = "user_agreement";
    @BindView(R.id.bottomView)
    BottomView bottomView;

    /**
     * Fetched in the constructor from the app-wide provider so it exists before onCreate; its
     * toTvLieData stream selects bottom items by name.
     */
    private AtyIntentViewModel model;
    private MainViewModel mainViewModel;
    private PoliticsViewModel viewModel;
    private UsersViewModel usersViewModel;
    private CommonBaseViewModel commonBaseViewModel;
    private AppUserViewModel appUserViewModel;
    private FontSizeViewModel fontSizeViewModel;
    private List<MainNavigationEntity> data;
    /**
     * Each fragment is built on its first selection and reused afterwards; currentFragment is the
     * one showFragment last made visible.
     */
    private Fragment newsFragment, paikeFragment, webFragment, articleListFragment, articleTabFragment, tvFragment, radioFragment, meFragment, gaFragment;
    private Fragment politicsFragment, messageFragment, liveFragment, tvRadioFragment, serviceFragment, currentFragment;
    VideoModel videoModel;
    private BaseApp application;
    /**
     * Filled from the politics settings reply and handed to PoliticsFragment when that fragment is
     * first built.
     */
    private List<PoliticsSettingBean.TabBean> politicsTabs = new ArrayList<>();
    MMKV mmkv;

    /**
     * Only the app-scoped model is taken here; activity-scoped models are fetched in onCreate.
     */
    public MainAty() {

        model = BaseVMProvider.getAppVM(AtyIntentViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mmkv, commonBaseViewModel and application must be set before setUserAgreeDialog, which
        // reads the agreement key, may call checkVersion and calls initMob.
        mmkv = MMKV.defaultMMKV();
        commonBaseViewModel = getAtyScopeVM(CommonBaseViewModel.class);
        application = (BaseApp) getApplication();
        setUserAgreeDialog();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Screen size is stored under "width" and "height" for later reads from MMKV.
        mmkv.encode("width", ScreenUtils.getScreenWidth());
        mmkv.encode("height", ScreenUtils.getScreenHeight());
        mainViewModel = getAtyScopeVM(MainViewModel.class);
        appUserViewModel = getAppScopeVM(AppUserViewModel.class);
        // A non-empty nav list rebuilds the bottom bar; an empty or null list leaves the bar as it
        // was, though data is still overwritten.
        mainViewModel.mainNavsData.observe(this, response -> {
            data = response.getData();
            if (data != null && data.size() > 0) {
                bottomView.resetNavAnimation(data);
            }
        });
        // A non-null user goes into the BaseApp singleton and is posted to the app-scoped user
        // model, so other screens observing it see the login.
        mainViewModel.loginLivedata.observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                if (userEntity != null) {
                    BaseApp.getInstance().setUserEntity(userEntity);
                    appUserViewModel.userLiveData.postValue(userEntity);
                }
            }
        });
        // Only a non-empty key is stored, so an empty reply keeps any earlier stored "tvKey".
        mainViewModel.tvKeyLivedata.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String tvKey) {
                if (!TextUtils.isEmpty(tvKey)) {
                    mmkv.encode("tvKey", tvKey);
                }
            }
        });
        // Requests are fired after the observers above are attached; their results arrive through
        // those LiveData fields.
        mainViewModel.getMediaKey();
        mainViewModel.request();
        mainViewModel.isLogin();
        usersViewModel = getAtyScopeVM(UsersViewModel.class);


        usersViewModel.pushLiveData.observe(this, new Observer<JsonObject>() {
            @Override
            public void onChanged(JsonObject jsonObject) {
            }
        });
        // Once the registration id is delivered, it is sent together with the JPush registration
        // id as one JSON body, e.g. {"pushkey":id,"jpushkey":jid}.
        application.getMobRegistrationId(new MobRegisterIdListener() {
            @Override
            public void callback(String callback) {

                JsonObject params = new JsonObject();
                params.addProperty("pushkey", callback);
                params.addProperty("jpushkey", JPushInterface.getRegistrationID(MainAty.this));

                RequestBody requestBody = RequestBody.create(params.toString(), MediaType.parse("application/json"));
                usersViewModel.setPushKey(requestBody);
            }
        });


        viewModel = getAtyScopeVM(PoliticsViewModel.class);
        // The whole setting is cached as JSON under "politicsSet", and its tab list is kept for
        // the politics fragment.
        viewModel.mCommentData.observe(this, politicsSettingBean -> {
            if (politicsSettingBean != null) {
                MMKV.defaultMMKV().encode("politicsSet", GsonUtils.toJson(politicsSettingBean));
                politicsTabs = politicsSettingBean.getTab();
                Log.e("zxw", politicsTabs.toString());
            }


        });
        viewModel.requestPoliticsSetting();
        // Any non-null update result opens an UpdateDialog tagged "update".
        commonBaseViewModel.versionLiveData.observe(this, new Observer<UpdateBean>() {
            @Override
            public void onChanged(UpdateBean updateBean) {
                if (null != updateBean) {
                    new UpdateDialog(updateBean).show(getSupportFragmentManager(), "update");
                }
            }
        });
        videoModel = getAppScopeVM(VideoModel.class);
        // Every selection first calls dataBannerChange(10), then sets the status bar: "mine"
        // resets it, "home" draws transparent with light icons over content, and every other type
        // uses a white bar with dark icons.
        bottomView.setOnSelectNavListener(entity -> {
            videoModel.dataBannerChange(10);
            String opentype = entity.getOpentype();
            Log.i("TAG", "bottomView,opentype: " + opentype);
            if ("mine".equals(opentype)) {
                ImmersionBar.with(this).reset().init();
            } else if ("home".equals(opentype)) {
                ImmersionBar.with(MainAty.this).fitsSystemWindows(false).
                        transparentStatusBar().
                        statusBarDarkFont(false, 0.2f).init();
            } else {
                ImmersionBar.with(MainAty.this).fitsSystemWindows(true).
                        statusBarColor(R.color.white).
                        statusBarDarkFont(true, 0.2f).init();
            }


            // opentype must be non-null here, since switching on a null String throws
            // NullPointerException; an opentype not listed shows nothing new and the current
            // fragment stays.
            switch (opentype) {
                case "home":
                    // Fragments are cached, so the param and title of the entity that first built
                    // one are kept; later entities of the same type reuse it unchanged.
                    if (newsFragment == null) {
                        newsFragment = new NewsFragment();
                    }
                    showFragment(newsFragment);
                    // dataVideoChange(0) is sent only for home; mine, media/osps, radiotv and live
                    // send 1, and the other cases send nothing.
                    videoModel.dataVideoChange(0);
                    break;
                case "article_tabs":
                case "articlecates":
                    if (articleTabFragment == null) {
                        // ARouter builds the fragment registered for the route and passes the
                        // entity's param and title as arguments; the result is cast to Fragment.
                        articleTabFragment = (Fragment) ARouter.getInstance().build("/core/indicator").withString("param", entity.getParam()).withString("title", entity.getTitle()).navigation();
                    }
                    showFragment(articleTabFragment);
                    break;
                case "article_list":
                case "articlecate":
                    if (articleListFragment == null) {
                        // An article channel is built with id 1, a fixed title, type "article" and
                        // the entity's param as its source.
                        ChannelData data = new ChannelData(1, "新闻");
                        data.setType("article");
                        data.setParam(entity.getParam());
                        articleListFragment = new TopFragment(data);
                    }
                    showFragment(articleListFragment);
                    break;
                case "webapp":
                case "url":
                    if (webFragment == null) {
                        webFragment = (Fragment) ARouter.getInstance().build("/main/openurl").withString("param", entity.getParam()).navigation();
                    }
                    showFragment(webFragment);
                    break;
                case "tv":

                    if (tvFragment == null) {
                        // TV and radio share one route and differ only in the TVColumnType
                        // argument, giving two separate cached fragments.
                        tvFragment = (Fragment) ARouter.getInstance().build("/tv_radio/list").withSerializable("type", TVColumnType.TV).navigation();
                    }

                    showFragment(tvFragment);
                    break;
                case "radio":
                    if (radioFragment == null) {
                        radioFragment = (Fragment) ARouter.getInstance().build("/tv_radio/list").withSerializable("type", TVColumnType.RADIO).navigation();
                    }
                    showFragment(radioFragment);

                    break;
                case "message":
                    if (messageFragment == null) {
                        messageFragment = new MessageFragment(3);
                    }
                    showFragment(messageFragment);
                    break;
                case "mine":
                    if (meFragment == null) {
                        meFragment = new MeFragment();
                    }

                    showFragment(meFragment);
                    videoModel.dataVideoChange(1);
                    break;
                case "media":
                case "osps":
                    if (politicsFragment == null) {
                        politicsFragment = new PoliticsFragment(politicsTabs);
                    }

                    showFragment(politicsFragment);
                    videoModel.dataVideoChange(1);
                    break;
                case "radiotv":
                    if (tvRadioFragment == null) {
                        tvRadioFragment = new TVFragment();
                    }

                    showFragment(tvRadioFragment);
                    videoModel.dataVideoChange(1);
                    break;
                case "live":
                    if (liveFragment == null) {
                        liveFragment = (Fragment) ARouter.getInstance().build("/live/LiveFragment").navigation();
                    }

                    showFragment(liveFragment);
                    videoModel.dataVideoChange(1);
                    break;
                case "snapshot":
                    if (paikeFragment == null) {
                        // The routed object is cast to PaikeFragment before being stored in the
                        // Fragment field.
                        paikeFragment = (PaikeFragment) ARouter.getInstance().build("/other/ac/PaikeFragment").navigation();
                    }
                    showFragment(paikeFragment);
                    break;
                case "service":
                    if (serviceFragment == null) {
                        serviceFragment = new CountyServerFgt();
                    }
                    showFragment(serviceFragment);
                    break;
                case "ga":
                case "ga_index":
                    if (gaFragment == null) {
                        gaFragment = new GovFragment();
                    }
                    showFragment(gaFragment);
                    break;
            }
        });

        // A non-empty name selects the matching bottom item, which triggers the nav listener
        // above; an empty string is ignored.
        model.toTvLieData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Log.i("model.toTvLieData", "onChanged: " + s);
                if (s.isEmpty()) {
                    return;
                }
                bottomView.selectItem(s);
            }
        });
        // The launch intent is routed only after all listeners exist, so a tap on a notification
        // that opens the app can navigate.
        push(getIntent());
    }

    private void checkVersion() {
        // Times are in seconds: a check runs when more than 28800 s (8 hours) have passed since
        // "check_version_time", or when "force_to_update" is set; with nothing stored the default
        // 0 makes the gap huge, so the check runs.
        if (System.currentTimeMillis() / 1000 - mmkv.decodeInt("check_version_time", 0) > 60 * 60 * 8 || mmkv.decodeBool("force_to_update", false)) {
            commonBaseViewModel.checkVersion();
        }
    }

    CommonDialog userDialog;
    CommonDialog commonDialog;

    /**
     * When the agreement is already stored, only the version check runs; otherwise a
     * non-cancelable dialog asks for consent, and refusing it opens a second dialog offering to
     * accept or to leave the app.
     */
    private void setUserAgreeDialog() {

        if (!TextUtils.isEmpty(mmkv.decodeString(USER_AGREEMENT, ""))) {
            checkVersion();
            return;
        }
        userDialog = new CommonDialog(this);
        userDialog.setMessage(R.string.user_agreement_notice_dialg).setTitleInt(R.string.user_agreement_notice_dialg_title)
                .setCancle(false).
                setNegtive("不同意").setPositive("同意").setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Storing the flag first means later launches skip the dialog; Mob is initialized
                // only after consent is given.
                mmkv.encode(USER_AGREEMENT, "agree");
                application.initMob();
                checkVersion();
                userDialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                // The second dialog's accept path repeats the first one's steps and also closes
                // both dialogs.
                commonDialog = new CommonDialog(MainAty.this);
                commonDialog.setTitle("不同意将无法使用我们的产品和服务，并会退出APP").setPositive("同意并使用").
                        setNegtive("退出应用")
                        .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                            @Override
                            public void onPositiveClick() {
                                mmkv.encode(USER_AGREEMENT, "agree");
                                application.initMob();
                                checkVersion();
                                userDialog.dismiss();
                                commonDialog.dismiss();
                            }

                            @Override
                            public void onNegtiveClick() {
                                // Ends the process at once; no activity finish or lifecycle
                                // cleanup runs.
                                System.exit(0);
                            }

                            @Override
                            public void onDialogDissmiss() {

                            }
                        }).show();
            }

            @Override
            public void onDialogDissmiss() {

            }
        }).show();
    }


    /**
     * Restarts this activity with its own intent; the animations are turned off both around finish
     * and through the intent flag, so the swap is not seen.
     */
    protected void reload() {
        Intent intent = getIntent();
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(intent);
    }


    /**
     * Routing order: a JSON "message" extra is parsed as a NotificationMessage and its
     * notificationExtras as MessageExtras; otherwise a URI with an "entry" query is read; a URI
     * without a query, or no URI, falls back to the "JMessageExtra" extra and then to Mob bundle
     * extras.
     */
    private void push(Intent intent) {
        if (intent != null) {

            Uri uri;

            // Non-null plus non-empty means a notification payload is present; every other intent
            // takes the URI path below.
            if (intent.getStringExtra("message") != null && !TextUtils.isEmpty(intent.getStringExtra("message"))) {
                NotificationMessage notificationMessage = GsonUtils.fromJson(intent.getStringExtra("message"), NotificationMessage.class);
                Log.i("jpush", "MyJpushReceiver: " + notificationMessage);


                if (notificationMessage != null) {

                    String extras = notificationMessage.notificationExtras;
                    MessageExtras messageExtras = GsonUtils.fromJson(extras, MessageExtras.class);
                    // A null MessageExtras, e.g. from empty notificationExtras, navigates nowhere.
                    if (messageExtras != null) {

                        AtyIntent.to(messageExtras.getOpentype(), messageExtras.getParam());
                    }

                }
            } else {

                uri = intent.getData();
                Log.i("=====", "uri---: " + uri);

                // Any parse error or missing key on the URI paths, such as get("param") returning
                // null, is caught here and only printed.
                try {
                    if (uri != null) {
                        if (!TextUtils.isEmpty(uri.getQuery())) {
                            String entry = uri.getQueryParameter("entry");
                            if (!TextUtils.isEmpty(entry)) {
                                // The entry value is URL-decoded and then parsed, e.g. entry
                                // "%7B%22opentype%22%3A%22tv%22%2C%22param%22%3A%225%22%7D"
                                // becomes {"opentype":"tv","param":"5"} and opens
                                // AtyIntent.to("tv","5").
                                JsonObject jsonObject = GsonUtils.fromJson(Uri.decode(entry), JsonObject.class);
                                if (jsonObject != null) {
                                    // A missing "opentype" makes get return null, and the call
                                    // throws into the catch below, so nothing opens.
                                    if (jsonObject.get("opentype").isJsonPrimitive()) {
                                        AtyIntent.to(jsonObject.get("opentype").getAsString(), jsonObject.get("param").getAsString());
                                    }
                                }
                            }
                        } else {

                            // With no query, the whole URI text is tried as the JSON payload; only
                            // when it is empty is the "JMessageExtra" extra read instead.
                            String huawei = intent.getData().toString();
                            Log.i("华为通知", "==" + huawei);
                            if (TextUtils.isEmpty(huawei)) {
                                if (intent.getExtras() != null) {
                                    huawei = intent.getExtras().getString("JMessageExtra");
                                    Log.i("其他厂商通知", "==" + huawei);
                                }
                            }

                            // With no payload found, the extras are treated as a Mob push carrying
                            // plain "opentype" and "param" keys.
                            if (TextUtils.isEmpty(huawei)) {
                                Bundle bundle = intent.getExtras();
                                if (bundle != null) {
                                    dealMobPush(bundle);
                                }
                            } else {
                                JsonObject jsonObject = GsonUtils.fromJson(huawei, JsonObject.class);

                                // instanceof is false for a missing or non-object "n_extras", so
                                // such payloads open nothing.
                                if (jsonObject.get("n_extras") instanceof JsonObject) {

                                    JsonObject n_extras = jsonObject.getAsJsonObject("n_extras");
                                    if (n_extras != null) {
                                        AtyIntent.to(n_extras.get("opentype").getAsString(), n_extras.get("param").getAsString());
                                    }
                                }
                            }


                        }
                    } else {

                        // Without a URI the payload can only come from the "JMessageExtra" extra
                        // or the Mob bundle, handled the same way as above.
                        String huawei = null;
                        if (intent.getExtras() != null) {
                            huawei = intent.getExtras().getString("JMessageExtra");
                            Log.i("其他厂商通知2", "==" + huawei);
                        }


                        if (TextUtils.isEmpty(huawei)) {
                            Bundle bundle = intent.getExtras();
                            if (bundle != null) {
                                dealMobPush(bundle);
                            }
                        } else {
                            JsonObject jsonObject = GsonUtils.fromJson(huawei, JsonObject.class);

                            if (jsonObject.get("n_extras") instanceof JsonObject) {

                                JsonObject n_extras = jsonObject.getAsJsonObject("n_extras");
                                if (n_extras != null) {
                                    AtyIntent.to(n_extras.get("opentype").getAsString(), n_extras.get("param").getAsString());
                                }
                            }
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Log.i("push", "intent空的");
        }
    }

    /**
     * A Mob push opens the page its "opentype" and "param" extras name.
     */
    private void dealMobPush(Bundle bundle) {
        // Bundle.getString gives null for an absent key, so missing values reach AtyIntent.to as
        // null.
        AtyIntent.to(bundle.getString("opentype"), bundle.getString("param"));
    }

    /**
     * Hides the visible fragment, adds the target to R.id.container on first use and shows it;
     * choosing the fragment already shown returns before anything is committed.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager mFrg = getSupportFragmentManager();
        FragmentTransaction ft = mFrg.beginTransaction();
        if (currentFragment != null) {
            if (currentFragment == fragment) { //如果当前的Fragment与想要跳转的fragment相同 则不做任何操作
                return;
            }

            ft.hide(currentFragment);
        }

        // currentFragment changes before the commit, so the next call hides this fragment even if
        // the commit has not run yet.
        currentFragment = fragment;
        if (!fragment.isAdded()) {
            ft.add(R.id.container, fragment);
        }

        // commitAllowingStateLoss lets the switch go through after state is saved, but such a
        // switch may be missing when the activity is restored.
        ft.show(fragment).commitAllowingStateLoss();
        // The fragment count is only logged.
        List<Fragment> mTag = mFrg.getFragments();

        Log.e("xuzh", "mTag=" + mTag.size());

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to the running activity go through the same routing as the launch
        // intent.
        push(intent);
    }


    /**
     * 按2次返回退出app
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // While the player is fullscreen, Back is consumed here and does not start the exit
            // sequence.
            if (SDBasePlayer.isFullScreen(this)) {
                return true;
            } else {

                exitApp();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Set by the first Back press and cleared 2000 ms later; a second press inside that window
     * exits.
     */
    private boolean isExit = false;

    private void exitApp() {

        if (isExit) {


            // On exit a running RadioService is stopped and the "radio" floating window is closed,
            // so audio does not continue after the app closes.
            Log.i("RadioService", "running: " + ServiceUtils.isServiceRunning(RadioService.class));
            if (ServiceUtils.isServiceRunning(RadioService.class)) {
                ServiceUtils.stopService(RadioService.class);
            }

            if (EasyFloat.isShow("radio")) {
                EasyFloat.dismiss("radio");
            }


            //结束app
            mmkv.encode("float_window", true);

            // With "Sophix" unset the activity just finishes; otherwise the flag is cleared and,
            // when that write succeeds, Sophix kills the process.
            if (mmkv.decodeBool("Sophix", false) == false) {
                finish();
            } else {

                if (mmkv.encode("Sophix", false)) {
                    SophixManager.getInstance().killProcessSafely();
                }
            }


        } else {
            ToastUtils.showShort("再按一次退出程序");
            isExit = true;
            // Example: Back at t=0 shows the toast; Back again at t=1500 ms exits, while Back at
            // t=2500 ms finds the flag cleared and shows the toast again.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isExit = false;
                }
            }, 2000);
        }
    }

    /**
     * Static, so one Handler is shared by every instance, and a posted reset still runs after the
     * activity has finished.
     */
    private static Handler handler = new Handler();


}
