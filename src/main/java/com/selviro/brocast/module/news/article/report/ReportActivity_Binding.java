/*
 * Binds ReportActivity's view fields to views looked up by id in the source, using required
 * lookups so a missing or wrongly typed view fails at bind time. The same lookup for the submit
 * button also gets a debounced click listener that calls the activity's onClick. unbind reverses
 * this: it nulls every bound field and detaches the click listener, so the activity can no longer
 * be reached through the submit view.
 */
package com.selviro.brocast.module.news.article.report;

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

public class ReportActivity_Binding<T extends ReportActivity> extends BaseActivityUnbinder<T> {

    /**
     * Kept only so unbind can remove the click listener from the same view it was set on.
     */
    private View submitView;

    public ReportActivity_Binding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvReportTitle01 = finder.findRequiredViewAsType(source, R.id.tv_report_title_01, "field 'mTvReportTitle01'", TextView.class);
        target.mTvReportTitle =  finder.findRequiredViewAsType(source, R.id.tv_report_title, "field 'mTvReportTitle'", TextView.class);
        target.mRvReleaseArticleInsertCategory = finder.findRequiredViewAsType(source, R.id.rv_release_article_insert_category, "field 'mRvReleaseArticleInsertCategory'", RelativeLayout.class);
        target.mRbReportWhyA = finder.findRequiredViewAsType(source, R.id.rb_report_why_a, "field 'mRbReportWhyA'", RadioButton.class);
        target.mRbReportWhyB = finder.findRequiredViewAsType(source, R.id.rb_report_why_b, "field 'mRbReportWhyB'", RadioButton.class);
        target.mRbReportWhyC = finder.findRequiredViewAsType(source, R.id.rb_report_why_c, "field 'mRbReportWhyC'", RadioButton.class);
        target.mRbReportWhyD = finder.findRequiredViewAsType(source, R.id.rb_report_why_d, "field 'mRbReportWhyD'", RadioButton.class);
        target.mRbReportWhyE = finder.findRequiredViewAsType(source, R.id.rb_report_why_e, "field 'mRbReportWhyE'", RadioButton.class);
        target.mRgSelLesson = finder.findRequiredViewAsType(source, R.id.rg_sel_lesson, "field 'mRgSelLesson'", RadioGroup.class);
        target.mEtReleaseArticleIntroduce = finder.findRequiredViewAsType(source, R.id.et_release_article_introduce, "field 'mEtReleaseArticleIntroduce'", EditText.class);
        View view;
        // One lookup serves both the field and the click handler, so the description names both
        // for the error raised when the view is missing.
        view =finder.findRequiredView(source, R.id.btn_userinfo_submit, "field 'mBtnUserinfoSubmit' and method 'onClick'");
        // castView checks the found view against the field's type instead of looking it up a
        // second time.
        target.mBtnUserinfoSubmit = finder.castView(view,R.id.btn_userinfo_submit, "field 'mBtnUserinfoSubmit'");
        submitView = view;
        // ButterKnife's debouncing listener drops repeat clicks that come in quick succession, so
        // a fast double tap on submit calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override public void unbind() {
        // The target is cast to ReportActivity and held in a local before super.unbind() runs, and
        // the fields are then cleared through that local.
        ReportActivity target = (ReportActivity) this.target;
        super.unbind();
        target.mToolbar = null;
        target.mTvReportTitle01 = null;
        target.mTvReportTitle = null;
        target.mRvReleaseArticleInsertCategory = null;
        target.mRbReportWhyA = null;
        target.mRbReportWhyB = null;
        target.mRbReportWhyC = null;
        target.mRbReportWhyD = null;
        target.mRbReportWhyE = null;
        target.mRgSelLesson = null;
        target.mEtReleaseArticleIntroduce = null;
        target.mBtnUserinfoSubmit = null;
        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer calls onClick on an unbound target.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
