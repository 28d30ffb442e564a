/*
 * Builds a bottom navigation bar of Lottie buttons, one for each navigation entry whose opentype
 * is among the string values of MainNavOpentype's fields, and tracks which button is selected.
 * setNavAnimation turns navs into child views in list order, so child i belongs to navs entry i;
 * resetNavAnimation and selectItem rely on that index match. The selection is held in
 * clickLottieView and changes through a click, selectItem, or the default slot's composition
 * loading, each time rewinding the old button and notifying the OnSelectNavListener.
 * resetNavAnimation swaps icons for a new skin in place when the entry count is unchanged and
 * otherwise rebuilds the bar.
 */
package com.belbevik.sd.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.SizeUtils;
import com.belbevik.core.entity.MainNavigationEntity;
import com.belbevik.core.util.AppUtils;
import com.belbevik.core.util.ListUtil;
import com.belbevik.sd.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BottomView extends LinearLayout {
    /**
     * Entries shown, index-aligned with the child views; filtered in place to known opentypes, and
     * edited or replaced by resetNavAnimation.
     */
    private List<MainNavigationEntity> navs;
    /**
     * Selected button. It stays null until the default slot's composition loads; until then clicks
     * only record their position and selectItem does nothing.
     */
    private LottieAnimationView clickLottieView;
    private OnSelectNavListener selectListener;
    /**
     * Screen width in pixels, split evenly across the buttons.
     */
    private int width;
    /**
     * Slot that starts playing and becomes selected when its composition loads; clicks update it
     * and a full rebuild resets it to 0.
     */
    private int default_select_position = 0;//默认第一个选中
    /**
     * Allowed opentypes, filled once in the constructor.
     */
    private List<String> navTypes = new ArrayList<>();

    /**
     * Bundled fallback animations chosen by slot index modulo 4, so slot 5 uses anim_2.json.
     */
    private static final String[] localAnims
            = new String[]{
            "icons/bottomAmin/anim_1.json",
            "icons/bottomAmin/anim_2.json",
            "icons/bottomAmin/anim_3.json",
            "icons/bottomAmin/anim_4.json"
    };

    public BottomView(Context context) {
        this(context, null);
    }

    public BottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        width = getResources().getDisplayMetrics().widthPixels;
        navs = AppUtils.getMainBottomNavs();
        Field[] fields;
        try {
            // Each declared field's value is read and stored as a string; field.get ignores its
            // argument for static fields. If the class can't be found or a read fails, the stack
            // trace is printed and the types gathered so far are kept.
            fields = Class.forName("com.belbevik.core.common.MainNavOpentype").getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                navTypes.add(String.valueOf(field.get(String.class)));
            }
        } catch (ClassNotFoundException | IllegalAccessException e) {
            e.printStackTrace();
        }
        // Builds the buttons right away from the entries AppUtils.getMainBottomNavs() returned,
        // before any skin data is applied.
        setNavAnimation();
    }

    /**
     * 切换皮肤动作
     *
     * @param navs
     */
    public void resetNavAnimation(List<MainNavigationEntity> navs) {
        // The caller's list is filtered in place, so entries with unknown opentypes are removed
        // from it too.
        if (ListUtil.isNullOrEmpty(navs)) return;
        for (Iterator<MainNavigationEntity> iterator = navs.iterator(); iterator.hasNext(); ) {
            MainNavigationEntity nav = iterator.next();
            if (!this.navTypes.contains(nav.getOpentype())) {
                iterator.remove();
            }
        }
        // No entry of a known type is left: the bar stays as it is, as with an empty list.
        if (navs.isEmpty()) return;
        // Same count: each slot is updated in place. Example: local [news, video, mine] and remote
        // [news, live, mine] keep slots 0 and 2 and only check their icons, while slot 1 takes
        // live's title, icon and click.
        if (this.navs.size() == navs.size()) {
            //遍历本地缓存的按钮数据 对比接口回来的数据
            for (int i = 0; i < this.navs.size(); i++) {
                View childAt = getChildAt(i);
                LottieAnimationView lottieAnimationView;
                if (childAt instanceof LottieAnimationView) {
                    lottieAnimationView = (LottieAnimationView) childAt;
                } else {
                    // A plus-style slot is a FrameLayout whose child 0 is the background image and
                    // child 1 the button.
                    lottieAnimationView = (LottieAnimationView) ((FrameLayout) childAt).getChildAt(1);
                }
                MainNavigationEntity local = this.navs.get(i);
                int position = i;
                int j = 0;
                for (; j < navs.size(); j++) {
                    MainNavigationEntity remote = navs.get(j);
                    //根据关键字匹配对应类型的item
                    if (local.getOpentype().equals(remote.getOpentype())) {
                        //匹配
                        if (TextUtils.isEmpty(remote.getIcon())) {//皮肤为空，重置为默认数据
                            // An empty remote icon restores the local entry's icon. On a match
                            // this.navs keeps the local entity, so clicks still report it.
                            lottieAnimationView.setAnimation(local.getIcon());
                        } else {
                            // An equal icon is skipped, so the current animation is not reloaded.
                            if (!local.getIcon().equals(remote.getIcon())) {
                                lottieAnimationView.setAnimationFromUrl(remote.getIcon());
                            }
                        }
                        break;
                    }
                }
                // No remote entry shares this opentype. The remote entry at the same index takes
                // its slot: its title, its icon (an empty one: the bundled animation) and the click.
                if (j == navs.size()) {//当前local类型未被选中，进行新动画替换
                    LottieAnimationView finalLottieAnimationView = lottieAnimationView;
                    lottieAnimationView.setContentDescription(navs.get(i).getTitle());
                    if (TextUtils.isEmpty(navs.get(i).getIcon())) {
                        lottieAnimationView.setAnimation(localAnims[i % localAnims.length]);
                    } else {
                        // The failure listener set in setNavAnimation stays on this view, so a
                        // failed URL load still falls back to the slot's bundled animation.
                        lottieAnimationView.setAnimationFromUrl(navs.get(i).getIcon());
                    }
                    //缓存皮肤对应的点击事件
                    this.navs.set(i, navs.get(i));
                    // The listener is replaced so it reads this.navs at click time and reports the
                    // new entry.
                    lottieAnimationView.setOnClickListener(v -> {
                        default_select_position = position;
                        if (clickLottieView != null) {
                            if (clickLottieView != finalLottieAnimationView) {
                                clickLottieView.cancelAnimation();
                                clickLottieView.setProgress(0);

                                clickLottieView = finalLottieAnimationView;
                                finalLottieAnimationView.playAnimation();
                                if (selectListener != null)
                                    selectListener.onSelect(this.navs.get(position));
                            }
                        }
                    });
                }
            }
        } else {//本地数据和远程数据不匹配，使用新数据且默认选中第一个
            // Different count: slot widths and indexes no longer fit, so every view is dropped and
            // the bar is rebuilt from the new list with slot 0 selected.
            removeAllViews();
            default_select_position = 0;
            this.navs = navs;
            setNavAnimation();
        }
    }

    public void setNavAnimation() {
        if (ListUtil.isNullOrEmpty(navs)) return;
        for (Iterator<MainNavigationEntity> iterator = navs.iterator(); iterator.hasNext(); ) {
            MainNavigationEntity nav = iterator.next();
            if (!this.navTypes.contains(nav.getOpentype())) {
                iterator.remove();
            }
        }
        // Equal split of the screen width, e.g. 1080 px over 4 entries gives 270 px per button.
        int navWidth = width / navs.size();
        int navHeight = SizeUtils.dp2px(48);
        for (int i = 0; i < navs.size(); i++) {
            MainNavigationEntity entity = navs.get(i);
            int position = i;
            LottieAnimationView lottieAnimationView = new LottieAnimationView(getContext());
            lottieAnimationView.setContentDescription(entity.getTitle());
            // 本地Animation对应的
            String animation = localAnims[i % localAnims.length];
            // An http URL ending in .json loads from the network, any other non-empty icon is used
            // as an asset name, and an empty one uses the bundled fallback.
            if (!TextUtils.isEmpty(entity.getIcon())) {
                if (entity.getIcon().startsWith("http")
                        && entity.getIcon().endsWith(".json")) {
                    lottieAnimationView.setAnimationFromUrl(entity.getIcon());
                } else {
                    lottieAnimationView.setAnimation(entity.getIcon());
                }

            } else {
                lottieAnimationView.setAnimation(animation);
            }
            // Only the default slot selects itself here, once its animation is ready.
            lottieAnimationView.addLottieOnCompositionLoadedListener(lottieComposition -> {
                if (default_select_position == position) {
                    clickLottieView = lottieAnimationView;
                    lottieAnimationView.playAnimation();
                    if (selectListener != null) {
                        selectListener.onSelect(entity);
                    }
                }
            });
            // A failed load falls back to the slot's bundled animation.
            lottieAnimationView.setFailureListener(throwable -> lottieAnimationView.setAnimation(animation));
            // Clicking the selected button, or clicking before any button is selected, changes
            // nothing but the recorded position.
            lottieAnimationView.setOnClickListener(v -> {
                default_select_position = position;
                if (clickLottieView != null) {
                    if (clickLottieView != lottieAnimationView) {
                        clickLottieView.cancelAnimation();
                        clickLottieView.setProgress(0);

                        clickLottieView = lottieAnimationView;
                        lottieAnimationView.playAnimation();
                        if (selectListener != null) selectListener.onSelect(entity);
                    }
                }
            });
            // Plus style wraps the button in a bottom-aligned FrameLayout 1.2 times the 48dp bar
            // height; at 3x density 144 px gives 172.8, cut to 172 by the int cast.
            if ("plus".equals(entity.getStyle())) {
                LayoutParams navParams = new LayoutParams(navWidth,
                        (int) (navHeight * 1.2));
                navParams.gravity = Gravity.BOTTOM;
                FrameLayout frameLayout = new FrameLayout(getContext());
                frameLayout.setLayoutParams(navParams);
                ImageView navBg = new ImageView(getContext());
                // Added first so it sits behind the button and keeps child index 0.
                navBg.setImageResource(R.drawable.shape_bottom_center_nav);
                frameLayout.addView(navBg);
                lottieAnimationView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                frameLayout.addView(lottieAnimationView);
                addView(frameLayout);
            } else {
                lottieAnimationView.setLayoutParams(new LayoutParams(navWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                addView(lottieAnimationView);
            }
        }
    }

    public void setOnSelectNavListener(OnSelectNavListener listener) {
        this.selectListener = listener;
    }

    /**
     * opentype must not be null, as it is the receiver of equals. Only the first matching entry is
     * used, and a selection that is already on it or not yet set leaves the bar unchanged.
     */
    public void selectItem(String opentype) {
        if (ListUtil.isNullOrEmpty(navs)) return;
        for (int i = 0; i < navs.size(); i++) {
            if (opentype.equals(navs.get(i).getOpentype())) {
                View childAt = getChildAt(i);
                LottieAnimationView lottieAnimationView;
                // "plus" 样式的按钮包在 FrameLayout 里
                if (childAt instanceof FrameLayout && !(childAt instanceof LottieAnimationView)) {
                    lottieAnimationView = (LottieAnimationView) ((FrameLayout) childAt).getChildAt(1);
                } else {
                    lottieAnimationView = (LottieAnimationView) childAt;
                }
                if (clickLottieView != null) {
                    if (clickLottieView != lottieAnimationView) {
                        clickLottieView.cancelAnimation();
                        clickLottieView.setProgress(0);

                        clickLottieView = lottieAnimationView;
                        lottieAnimationView.playAnimation();
                        if (selectListener != null)
                            selectListener.onSelect(navs.get(i));
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Receives the selected entry after a click, a selectItem call or the default slot's load.
     */
    public interface OnSelectNavListener {
        void onSelect(MainNavigationEntity entity);
    }
}
