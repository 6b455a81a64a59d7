/*
 * Binds the views of a UserInfoActivity layout to the activity's fields and routes clicks on seven
 * of them to the activity's onClick(View) method. Each view is looked up by resource id in the
 * source, and a missing view fails at once with the quoted field name in the error. The seven
 * clickable views are also kept in this object's own fields, so unbind can clear the activity's
 * fields first and then detach each listener.
 */
package com.selviro.brocast.module.home.userInfo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseActivityUnbinder;
import com.selviro.brocast.widget.CircleImageView;
import com.selviro.brocast.widget.EmptyLayout;

public class UserInfoActivityBinding<T extends UserInfoActivity> extends
        BaseActivityUnbinder<T> {
    /**
     * Clickable views are kept here only so unbind can remove their listeners after the activity's
     * fields are nulled.
     */
    private View phoneRow;
    private View userheadRow;
    private View nameRow;
    private View manButton;
    private View placeRow;
    private View releaseContentView;
    private View submitButton;

    /**
     * Binds in layout order; every lookup is required, so a layout without any of these ids stops
     * construction.
     */
    public UserInfoActivityBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        // Looked up and cast in one step because this view needs no listener.
        target.mTvUserinfoPhone = finder.findRequiredViewAsType(source,
                R.id.tv_userinfo_phone, "field 'mTvUserinfoPhone'",
                TextView.class);
        View view;
        // For clickable views the lookup and the cast are split: the uncast View is both stored
        // locally and given the listener, while castView converts it to the activity field's type.
        view = finder.findRequiredView(source, R.id.rv_userinfo_phone,
                "field 'mRvUserinfoPhone' and method 'onClick'");
        target.mRvUserinfoPhone = finder.castView(view, R.id.rv_userinfo_phone,
                "field 'mRvUserinfoPhone'");
        phoneRow = view;
        // DebouncingOnClickListener drops clicks from any debounced view until a task posted to
        // the main thread turns it back on, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call the same target.onClick, passing the clicked View.
                target.onClick(v);
            }
        });
        target.mIvUserhead = finder.findRequiredViewAsType(source,
                R.id.iv_userhead, "field 'mIvUserhead'", CircleImageView.class);
        view = finder.findRequiredView(source, R.id.rv_userinfo_userhead,
                "field 'mRvUserinfoUserhead' and method 'onClick'");
        target.mRvUserinfoUserhead = finder.castView(view,
                R.id.rv_userinfo_userhead, "field 'mRvUserinfoUserhead'");
        userheadRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mEtUserinfoName = finder.findRequiredViewAsType(source,
                R.id.et_userinfo_name, "field 'mEtUserinfoName'",
                TextView.class);
        view = finder.findRequiredView(source, R.id.rv_userinfo_name,
                "field 'mRvUserinfoName' and method 'onClick'");
        target.mRvUserinfoName = finder.castView(view, R.id.rv_userinfo_name,
                "field 'mRvUserinfoName'");
        nameRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Only the man radio button gets a listener; the woman button and the group below are
        // bound without one.
        view = finder.findRequiredView(source, R.id.rb_man,
                "field 'mRbMan' and method 'onClick'");
        target.mRbMan = finder.castView(view, R.id.rb_man, "field 'mRbMan'");
        manButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRbWoman = finder.findRequiredViewAsType(source,
                R.id.rb_woman, "field 'mRbWoman'", RadioButton.class);
        target.mSexRg = finder.findRequiredViewAsType(source, R.id.sex_rg,
                "field 'mSexRg'", RadioGroup.class);
        target.mTvUserinfoPlace = finder.findRequiredViewAsType(source,
                R.id.tv_userinfo_place, "field 'mTvUserinfoPlace'",
                TextView.class);
        view = finder.findRequiredView(source, R.id.rv_userinfo_place,
                "field 'mRvUserinfoPlace' and method 'onClick'");
        target.mRvUserinfoPlace = finder.castView(view,
                R.id.rv_userinfo_place, "field 'mRvUserinfoPlace'");
        placeRow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_release_content,
                "field 'mEtReleaseContent' and method 'onClick'");
        target.mEtReleaseContent = finder.castView(view,
                R.id.et_release_content, "field 'mEtReleaseContent'");
        releaseContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_userinfo_submit,
                "field 'mBtnUserinfoSubmit' and method 'onClick'");
        target.mBtnUserinfoSubmit = finder.castView(view,
                R.id.btn_userinfo_submit, "field 'mBtnUserinfoSubmit'");
        submitButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The empty layout and the toolbar are bound without listeners.
        target.mEmptyLayout = finder.findRequiredViewAsType(source,
                R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar,
                "field 'mToolbar'", Toolbar.class);
    }

    /**
     * Expects one call per binding: the kept view fields are null afterwards, so a second call
     * would reach setOnClickListener on null.
     */
    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind() runs, and all the clearing below
        // goes through that copy.
        T target = this.target;

        super.unbind();

        // Drops the activity's references to every bound view.
        target.mTvUserinfoPhone = null;
        target.mRvUserinfoPhone = null;
        target.mIvUserhead = null;
        target.mRvUserinfoUserhead = null;
        target.mEtUserinfoName = null;
        target.mRvUserinfoName = null;
        target.mRbMan = null;
        target.mRbWoman = null;
        target.mSexRg = null;
        target.mTvUserinfoPlace = null;
        target.mRvUserinfoPlace = null;
        target.mEtReleaseContent = null;
        target.mBtnUserinfoSubmit = null;
        target.mEmptyLayout = null;
        target.mToolbar = null;

        // Removing each listener stops the views from calling back into the activity once it is
        // unbound.
        phoneRow.setOnClickListener(null);
        phoneRow = null;
        userheadRow.setOnClickListener(null);
        userheadRow = null;
        nameRow.setOnClickListener(null);
        nameRow = null;
        manButton.setOnClickListener(null);
        manButton = null;
        placeRow.setOnClickListener(null);
        placeRow = null;
        releaseContentView.setOnClickListener(null);
        releaseContentView = null;
        submitButton.setOnClickListener(null);
        submitButton = null;
    }
}
