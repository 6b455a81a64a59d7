/*
 * Shows the about page: the toolbar gets a back-enabled title, and loadData asks the presenter to
 * refresh. The rich text arrives through the AboutView callback showAbout and is rendered there.
 */
package com.selviro.brocast.module.mine.main;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.AboutInfo;
import com.selviro.brocast.di.component.AboutActivityComponentImpl;
import com.selviro.brocast.di.module.AboutModule;
import com.selviro.brocast.module.base.BaseActivity;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.utils.RichTextHelper;
import com.selviro.brocast.utils.xrichtext.XRichText;

public class AboutActivity extends BaseActivity<BasePresenter> implements AboutView {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_about_content)
    XRichText mTvAboutContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        // The component built with an AboutModule for this view injects into the activity here,
        // before loadData calls mPresenter.
        AboutActivityComponentImpl.builder().aboutModule(new AboutModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbarRes(mToolbar, true, R.string.tv_mine_about);
    }

    @Override
    protected void loadData(boolean initialLoad) {
        mPresenter.refresh(initialLoad);
    }

    @Override
    public void showAbout(AboutInfo aboutInfo) {
        // A null info or an empty about text leaves the content view as it was, so an empty load
        // never clears text already shown.
        if (aboutInfo != null) {
            String aboutStr = aboutInfo.getAbout_us();
            if (!TextUtils.isEmpty(aboutStr)) {
                RichTextHelper.setRichText(this, mTvAboutContent, aboutStr);
            }
        }
    }
}
