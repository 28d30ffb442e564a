/*
 * Runs the launch screen: it plays a bundled video, and when the video ends it checks runtime
 * permissions and either shows first-run guide pages or loads launcher ads before opening MainAty.
 * Permission outcomes, the permission dialog's shown flag, the guide's version marker and fallback
 * location values are kept in the default MMKV store, and the other screens read the location keys
 * declared here. The ad path runs getAd, then an observer fills launcherBeans, then setAdImagNew,
 * whose countdown scrolls a snapping RecyclerView and ends in Jump2Main unless an ad was opened,
 * in which case onActivityResult continues to the main screen.
 */
package com.belbevik.sd.component.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.belbevik.core.base.BaseApp;
import com.belbevik.core.base.BaseAty;
import com.belbevik.core.bean.AdvertBean;
import com.belbevik.core.common.AdvertViewModel;
import com.belbevik.core.util.AppUtils;
import com.belbevik.core.util.AtyIntent;
import com.belbevik.core.util.DeviceUtil;
import com.belbevik.core.util.NoDoubleClickListener;
import com.belbevik.sd.R;
import com.belbevik.sd.R2;
import com.belbevik.sd.component.main.MainAty;
import com.belbevik.sd.util.MyLinearLayoutManager;
import com.belbevik.sd.view.CommonDialog;
import com.belbevik.sd.view.StartVideoView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class StartAty extends BaseAty {


    /**
     * Guide drawables, reused in a cycle when the configured guide page count is larger than this
     * array.
     */
    private int[] images = {R.drawable.guide_0, R.drawable.guide_1, R.drawable.guide_2};

    @BindView(R2.id.start_video)
    StartVideoView startVideo;

    @BindView(R2.id.viewPager)
    ViewPager2 viewPager2;

    @BindView(R2.id.img_enter)
    ImageView imgEnter;

    @BindView(R2.id.start_recyclerview)
    RecyclerView recyclerView;

    @BindView(R2.id.start_bottom)
    ImageView startBottom;

    @BindView(R2.id.start_btn)
    TextView startBtn;
    /**
     * Number of guide pages, read from the GuideImageCount manifest meta-data; zero or less
     * disables the guide.
     */
    private int imageCount;

    private StartModel viewModel;

    @BindView(R2.id.start_ll)
    RelativeLayout startLl;

    private AdvertViewModel advertViewModel;
    /**
     * Countdown length in seconds; setAdImagNew sets it to three seconds for each ad.
     */
    int time = 3;
    private SharedPreferences sharedPreferences;

    /**
     * Set once an ad has been opened, so the countdown's onFinish does not also open the main
     * screen.
     */
    private boolean adIsJump;

    /**
     * Jump2Main does nothing while time equals this value.
     */
    int timetTag = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        initView();
    }

    private void initView() {
        bind = ButterKnife.bind(this);
        ImmersionBar.with(this).reset().fitsSystemWindows(false).init();
        viewModel = getAppScopeVM(StartModel.class);
        // Read before initVideo so the completion callback sees the guide count.
        imageCount = AppUtils.getMetaData("GuideImageCount");

        initVideo();

        mmkv = MMKV.defaultMMKV();


        // The ad list pages horizontally and the snap helper settles it on one full ad at a time,
        // which smoothScrollToPosition relies on.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        final MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        linearLayoutManager.setOrientation(MyLinearLayoutManager.HORIZONTAL);
        linearLayoutManager.setSpeedSlow();
        recyclerView.setLayoutManager(linearLayoutManager);
        pagerSnapHelper.attachToRecyclerView(recyclerView);

    }


    /**
     * Runs after the video ends. All four permissions granted loads ads; none granted shows the
     * permission dialog the first time and loads ads afterwards. For a mixed result, a refusal
     * counter of exactly 3 stores the fallback province and city and loads ads; otherwise the
     * mixed case shows the dialog once, like the none-granted case. Any path leads to getAd,
     * directly or through the dialog.
     */
    private void checkPremission() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {


            Log.e("startlog", "有权限");

            getAd();


        } else if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            Log.e("startlog", "无权限");
            if (!mmkv.getBoolean("dialog_show", false)) {
                initDialog();


            } else {
                getAd();
            }
        } else if (mmkv.getInt(StartAty.PERMISSION_REFUSED, 0) == 3) {
            mmkv.putString(StartAty.PROVINCE_CODE, "山东省");
            mmkv.putString(StartAty.CITY_CODE, "济南");
            getAd();
        } else {

            Log.e("startlog", "有被拒绝的权限，重新申请");
            if (!mmkv.getBoolean("dialog_show", false)) {
                initDialog();
            } else {
                getAd();

            }

        }
        // Stores a first-launch marker under FRIST_TIME on every call.
        mmkv.putString(FRIST_TIME, "frist");

    }

    String permission_text = " <p><big><font color=\"#505050\">1、手机/电话权限 </font></big></p>\n" +
            "<p><font color=\"#666666\">为了正常识别手机设备、运营商网络和本机手机号，进行手机认证，保证账号安全</font></p>\n" +
            "<p><big><font color=\"#505050\">2、存储权限 </font></big></p>\n" +
            "<p><font color=\"#666666\">实现图片或视频的缓存和取用，降低流量消耗，满足图片上传等需求</font></p>\n" +
            "<p><big><font color=\"#505050\">3、位置信息 </font></big></p>\n" +
            "<p><font color=\"#666666\">开启定位为您提供本地化内容</font></p>";

    /**
     * The same four permissions named in the dispatcher annotations below.
     */
    final String[] perm = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};


    CommonDialog dialog;
    CommonDialog commonDialog;

    /**
     * The dialog is not cancelable, so it leaves only by the agree button or the close icon; any
     * dismissal runs onDialogDissmiss, which loads ads, so the flow continues whether or not
     * permissions were granted.
     */
    private void initDialog() {
        dialog = new CommonDialog(this);
        dialog.setMessageHtml(permission_text)
                .setTitle("权限申请")
                .setSingle(true).setCancle(false)
                .setPositive("同意开启")
                .setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {

                    @Override
                    public void onPositiveClick() {
                        // The dispatcher generated from the @RuntimePermissions annotations checks
                        // the permissions and requests the missing ones; the result arrives in
                        // onRequestPermissionsResult.
                        StartAtyPermissionsDispatcher.needPermissionWithPermissionCheck(StartAty.this);
                    }


                    @Override
                    public void onDialogDissmiss() {
                        getAd();
                    }

                    @Override
                    public void onNegtiveClick() {


                    }
                })
                .show();
        dialog.showClose(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Marks the dialog as shown, so checkPremission goes straight to getAd on later launches.
        mmkv.putBoolean("dialog_show", true);
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void needPermission() {
        Log.e("startlog", "permissionsSuccess");
        Log.e("startlog", "有权限");

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher route the result to needPermission, showDenied or
        // showNotAsk.
        StartAtyPermissionsDispatcher.onRequestPermissionsResult(StartAty.this, requestCode, grantResults);

        Log.e("startlog", "onRequestPermissionsResult");


        // Per-permission state is stored under the permission name: 0 granted, 1 denied but
        // askable again, 2 denied with no rationale (treated as never ask). showWhy reads these
        // values. The refusal counter is cleared once, then bumped for each entry granted or
        // permanently denied.
        mmkv.remove(PERMISSION_REFUSED);
        for (int i = 0; i < grantResults.length; i++) {
            boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // Worked case: the counter starts at 0, so three entries that are each granted or
                // permanently denied leave it at 3, the value checkPremission checks; a fourth
                // such entry resets it to 0 in addNotAskNum.
                addNotAskNum();
                mmkv.putInt(permissions[i], 0);
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED && !showRequestPermission) {
                addNotAskNum();
                //永久拒绝
                mmkv.putInt(permissions[i], 2);
            } else if (grantResults[i] == PackageManager.PERMISSION_DENIED && showRequestPermission) {
                //一次拒绝
                mmkv.putInt(permissions[i], 1);
            }


            Log.e("startlog", "申请权限结果:" + permissions[i] + grantResults[i] + ";boolean:" + showRequestPermission);


            // A denied location permission stores the fixed fallback province and city under the
            // shared location keys.
            if (Manifest.permission.ACCESS_FINE_LOCATION.equals(permissions[i]) && grantResults[i] == PackageManager.PERMISSION_DENIED) {
                mmkv.putString(StartAty.PROVINCE_CODE, "山东省");
                mmkv.putString(StartAty.CITY_CODE, "济南");

            }

        }

        // Closing the dialog triggers its dismiss callback, which calls getAd, so ads load once
        // the system prompt is answered.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }

    }

    @OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showWhy(PermissionRequest request) {

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(DeviceUtil.getAppName() + "申请");

        int size = 0;
        if (1 == mmkv.getInt(Manifest.permission.ACCESS_FINE_LOCATION, 5)) {
            stringBuffer.append("位置信息");
            size++;
        }
        if (1 == mmkv.getInt(Manifest.permission.READ_EXTERNAL_STORAGE, 5)) {
            if (size == 1) {
                stringBuffer.append("和");
            }
            stringBuffer.append("存储权限");
            size++;
        }
        if (1 == mmkv.getInt(Manifest.permission.READ_PHONE_STATE, 5)) {
            if (size >= 1) {
                stringBuffer.append("，");
            }
            stringBuffer.append("手机/电话权限");
            size++;
        }


        // When no permission is stored as 1, a generic "required permissions" phrase is used.
        if (size == 0) {
            stringBuffer.append("必要权限");
        }
    }


    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDenied() {
        Log.e("startlog", "showDenied");
    }


    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNotAsk() {
        Log.e("startlog", "禁止询问");

    }

    public static final String PROVINCE_CODE = "PROVINCE_CODE";
    public static final String CITY_CODE = "CITY_CODE";

    /**
     * MMKV key for the counter kept by addNotAskNum and checked by checkPremission.
     */
    public static final String PERMISSION_REFUSED = "permission_refused";

    public static final String FRIST_TIME = "frist";

    /**
     * These strings equal the Manifest permission names, so they read the per-permission values
     * that onRequestPermissionsResult stores under those names.
     */
    public static final String LOCATIONY_CODE = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PHONE_CODE = "android.permission.READ_PHONE_STATE";
    public static final String READ_CODE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_CODE = "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Counts up from 0 to 3; a call made when the value is already 3 or more stores 0 instead of
     * 4.
     */
    private void addNotAskNum() {
        int NotAskNum = mmkv.getInt(PERMISSION_REFUSED, 0);
        if (NotAskNum < 3) {
            ++NotAskNum;
            Log.e("startlog", "禁止询问" + NotAskNum);
            mmkv.putInt(PERMISSION_REFUSED, NotAskNum);
        } else {
            mmkv.putInt(PERMISSION_REFUSED, 0);
        }
    }


    MMKV mmkv;

    /**
     * Resets the scroll index, shows the skip button and starts the countdown. For two ads, time
     * becomes 6, giving a 6000 ms timer that ticks every 3000 ms; each tick scrolls to index start
     * and advances it, and onFinish opens the main screen unless adIsJump is set.
     */
    private void setAdImagNew() {
        start = 0;
        if (launcherBeans == null) {
            Jump2Main();
            return;
        }

        recyclerView.setAdapter(new AdImgAdapter(R.layout.core_adimg_layout, launcherBeans));
        startBtn.setText(" 跳过");
        startLl.setVisibility(View.VISIBLE);
        if (BaseApp.isSd) {
            startBottom.setVisibility(View.VISIBLE);
        }
        time = launcherBeans.size() * 3;
        startBtn.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(time * 1000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

                // The null check covers ticks that arrive after the ButterKnife views have been
                // cleared.
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(start);
                    start++;
                }
            }

            @Override
            public void onFinish() {
                if (!adIsJump) {
                    Jump2Main();
                }
            }
        }.start();

    }

    private void initVideo() {

        // Plays the res/raw/launch resource that is packaged with the app.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/raw/launch");

        startVideo.setVideoURI(uri);
        startVideo.requestFocus();
        startVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Clears the view background only once frames are drawn, so the background
                        // shows until the first frame appears.
                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                            // video started
                            startVideo.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                });
            }
        });
        startVideo.start();
        startVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {


                checkPremission();


                // checkPremission runs first; getAd returns early while the guide applies, so
                // guide pages and ads are not shown together.
                if (imageCount > 0) {
                    if (hasGuide()) {
                        setGuideInfo();
                    }
                }
            }
        });
    }


    class GuideImageAdapter extends RecyclerView.Adapter<ImageHolder> {

        @NonNull
        @Override
        public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guide, parent, false);
            return new ImageHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
            // The modulo keeps indexes in range: with five pages and three images, position 4
            // shows images[1].
            holder.imgGuide.setImageResource(images[position % images.length]);
        }

        @Override
        public int getItemCount() {
            return imageCount;
        }
    }


    class ImageHolder extends RecyclerView.ViewHolder {
        private ImageView imgGuide;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
            imgGuide = itemView.findViewById(R.id.img_guide);
        }
    }

    private void setGuideInfo() {
        viewPager2.setVisibility(View.VISIBLE);
        viewPager2.setAdapter(new GuideImageAdapter());
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Only the last page shows the enter button, and that button is the only way out
                // of the guide.
                if (position == imageCount - 1) {
                    imgEnter.setVisibility(View.VISIBLE);
                } else {
                    imgEnter.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * True when no version has been stored yet or the stored one differs from the running app's
     * version name, so the guide shows again after each version change until imgEnter records the
     * new version.
     */
    private boolean hasGuide() {
        String localVersionName = mmkv.decodeString("localVersion");
        if (TextUtils.isEmpty(localVersionName)) return true;

        String versionName = com.blankj.utilcode.util.AppUtils.getAppVersionName();

        return !localVersionName.equals(versionName);
    }

    /**
     * Registers the observer before sending the request so the response is caught. The first ad's
     * weight is saved to SharedPreferences and sent with the next request; "0" is sent when
     * nothing is saved. An empty or null list goes straight to the main screen.
     */
    private void getAd() {
        if (imageCount > 0) {
            if (hasGuide()) {
                return;
            }
        }
        sharedPreferences = StartAty.this.getSharedPreferences("lastWeight", Activity.MODE_PRIVATE);
        advertViewModel = getAtyScopeVM(AdvertViewModel.class);
        advertViewModel.mainAdvertData.observe(StartAty.this, new Observer<List<AdvertBean.AdvertVoListBean>>() {
            @Override
            public void onChanged(List<AdvertBean.AdvertVoListBean> listOutBean) {
                if (listOutBean != null && listOutBean.size() > 0) {
                    // Clearing first keeps a repeated emission from adding the same ads twice.
                    launcherBeans.clear();
                    sharedPreferences.edit().putString("lastWeight", listOutBean.get(0).getWeight() + "").commit();
                    launcherBeans.addAll(listOutBean);
                    setAdImagNew();
                } else {
                    Jump2Main();
                }
            }
        });
        String lastWeight = sharedPreferences.getString("lastWeight", "0");
        advertViewModel.getDiagramAdvert(BaseApp.orgid, lastWeight);
        // 请求参数值为上次保存的权重

    }

    CountDownTimer timer;

    @OnClick(R2.id.start_btn)
    public void Jump2Main() {

        if (time == timetTag) {
            return;
        }

        // Copies the launch intent's extras so MainAty gets what this activity was started with,
        // then finishes so Back does not return here.
        Intent intent = new Intent(this, MainAty.class);
        intent.putExtras(getIntent());
        startActivity(intent);
        finish();
    }

    AdvertBean.AdvertVoListBean launcherBean;


    /**
     * Opens launcherBean, the ad last tapped. An ad without a link parameter does nothing.
     */
    public void Jump2Ad() {
        if (launcherBean == null || launcherBean.getLinkAddressObj() == null || TextUtils.isEmpty(launcherBean.getLinkAddressObj().getParam())) {
            return;
        }
        // Request code 222 is matched in onActivityResult; adIsJump is set after the call, and the
        // countdown's onFinish checks it.
        AtyIntent.to(launcherBean.getLinkAddressObj().getOpentype(), launcherBean.getLinkAddressObj().getParam(), StartAty.this, 222);

        adIsJump = true;

    }

    @OnClick(R2.id.img_enter)
    void imgEnter() {
        // Storing the current version makes hasGuide false on later launches until the version
        // changes.
        mmkv.encode("localVersion", com.blankj.utilcode.util.AppUtils.getAppVersionName());
        Jump2Main();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After an opened ad returns, the app continues to the main screen, because the
        // countdown's onFinish skipped it.
        if (requestCode == 222 && adIsJump) {
            Jump2Main();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (startVideo != null) {
            // Cancelling the timer keeps onFinish from opening the main screen after this activity
            // is gone.
            startVideo.stopPlayback();
        }
        if (timer != null) {
            timer.cancel();
        }
    }

    List<AdvertBean.AdvertVoListBean> launcherBeans = new ArrayList<>();


    private class AdImgAdapter extends BaseQuickAdapter<AdvertBean.AdvertVoListBean, BaseViewHolder> {


        public AdImgAdapter(int layoutResId, @Nullable List<AdvertBean.AdvertVoListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Every bind overwrites launcherBean, so the click handler sets it again to its own item
         * before calling Jump2Ad.
         */
        @Override
        protected void convert(BaseViewHolder helper, AdvertBean.AdvertVoListBean item) {
            launcherBean = item;

            ImageView imageView = helper.findView(R.id.ad_start_image);
            AdvertBean.AdvertVoListBean.AdvertUrlObjBean advertUrlObj = item.getAdvertUrlObj();

            if (advertUrlObj != null) {

                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int mScreenWidth = dm.widthPixels;
                // Chooses the image by pixel width: a 720 px wide screen loads the small image,
                // and a 1080 px wide screen loads the big one.
                if (mScreenWidth < 1024){
                    Glide.with(StartAty.this).load(advertUrlObj.getSmall()).into(imageView);
                }else {
                    Glide.with(StartAty.this).load(advertUrlObj.getBig()).into(imageView);
                }

            }

            imageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    launcherBean = item;
                    Jump2Ad();
                }
            });
        }

    }

    /**
     * Next index that the countdown scrolls to; setAdImagNew resets it to 0.
     */
    int start = 0;

}
