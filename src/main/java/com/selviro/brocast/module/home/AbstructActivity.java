/*
 * Shows a two-page, non-looping guide carousel, then sends the user to login or home. initData
 * fills the image list by resource name and gives it to the ConvenientBanner, with this activity
 * as the page listener. onPageSelected shows the start_bg image only on the second page. Tapping
 * that image clears the first-run flag, picks login or home from the stored token, and finishes.
 */
package com.selviro.brocast.module.home;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.selviro.brocast.R;
import com.selviro.brocast.banner.IntegerBannerHolder;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.utils.ReflectUtils;
import com.selviro.brocast.utils.SettingPrefs;
import com.selviro.brocast.utils.UIHelper;

import java.util.ArrayList;

/**
 * ================================================
 * Description: 引导页
 * <p>
 * ================================================
 */
public class AbstructActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Drawable resource ids for the banner pages, in page order; filled in initData before
     * setPages receives this same list.
     */
    private ArrayList<Integer> guideImages = new ArrayList<>();

    @BindView(R.id.start_bg)
    ImageView startBg;
    @BindView(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_abstruct;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
        setupSwipeRefresh();
        // With looping off the banner stops at the last page, so page index 1 stays the final
        // page, the one that shows the start image.
        mConvenientBanner.setCanLoop(false);
        mConvenientBanner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new IntegerBannerHolder();
            }
        }, guideImages).setPageIndicator(new int[]{R.mipmap.ic_page_indicator,R.mipmap.ic_page_indicator_focused})
                .setOnPageChangeListener(this);
    }

    /**
     * 初始化轮播图数据
     */
    private void setupSwipeRefresh() {
        // Runs twice, building the names guid_itembg_0 and guid_itembg_1 and resolving each on
        // R.mipmap through ReflectUtils; the count must match the page index checked in
        // onPageSelected.
        for (int i = 0; i < 2; i++) {
            guideImages.add(ReflectUtils.getStaticIntField("guid_itembg_" + i, R.mipmap.class));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void loadData(boolean refreshUI) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("Slider Demo", "Page Changed: " + position);
        // Index 1 is the last of the two pages, so the start image appears only there and is
        // hidden again if the user swipes back to index 0.
        if (position == 1) {
            startBg.setVisibility(View.VISIBLE);
        } else {
            startBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.start_bg)
    public void onClick() {
        // Written before navigating, so the isFirst flag is false whichever screen follows.
        SettingPrefs.putBoolean("isFirst", false);
        String token = SettingPrefs.getStringOrEmpty("token");
        // TextUtils.isEmpty treats null and empty alike, so either sends the user to login; any
        // other token is passed on to home.
        if (TextUtils.isEmpty(token))
            UIHelper.startLoginActivity(this, true);
        else UIHelper.startHomeActivity(this, token);
        // Finishing takes the guide off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }
}
