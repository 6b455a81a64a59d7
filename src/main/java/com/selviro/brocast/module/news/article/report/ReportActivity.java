/*
 * Lets the user report an article, or a user by nickname when the data type is 2, by choosing one
 * of five reasons and adding optional text. initViews reads the intent extras and injects the
 * presenter with the article id. initData fills in the title and keeps the reason field in step
 * with the checked radio button. The submit click builds the parameter map and hands it to the
 * presenter's showData. When the presenter calls onReportSubmitted with a non-null result, the
 * activity returns RESULT_OK to its caller and closes.
 */
package com.selviro.brocast.module.news.article.report;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.di.component.ReportComponentImpl;
import com.selviro.brocast.di.module.ReportModule;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.utils.KeyboardUtils;
import com.selviro.brocast.utils.ViewUtils;

/**
 * 举报
 */
public class ReportActivity extends BaseSwipeBackActivity<DataView> implements ReportView {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_report_title_01)
    TextView mTvReportTitle01;
    @BindView(R.id.tv_report_title)
    TextView mTvReportTitle;
    @BindView(R.id.rv_release_article_insert_category)
    RelativeLayout mRvReleaseArticleInsertCategory;
    @BindView(R.id.rb_report_why_a)
    RadioButton mRbReportWhyA;
    @BindView(R.id.rb_report_why_b)
    RadioButton mRbReportWhyB;
    @BindView(R.id.rb_report_why_c)
    RadioButton mRbReportWhyC;
    @BindView(R.id.rb_report_why_d)
    RadioButton mRbReportWhyD;
    @BindView(R.id.rb_report_why_e)
    RadioButton mRbReportWhyE;
    @BindView(R.id.rg_sel_lesson)
    RadioGroup mRgSelLesson;
    @BindView(R.id.et_release_article_introduce)
    EditText mEtReleaseArticleIntroduce;
    @BindView(R.id.btn_userinfo_submit)
    Button mBtnUserinfoSubmit;
    /**
     * Sent as data_id; this is null when the starting intent has no article_id extra.
     */
    private String articleId;
    private String title;
    private String abstractText;
    /**
     * Reason sent if the user never changes the selection; the radio group listener overwrites it
     * with the checked button's text.
     */
    private String reason = "欺诈";
    private int dataType;//数据类型，2 时按用户昵称举报
    private String nickname;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initViews() {
        articleId = this.getIntent().getStringExtra("article_id");
        title = this.getIntent().getStringExtra("title");
        dataType = this.getIntent().getIntExtra("data_type", 0);
        nickname = this.getIntent().getStringExtra("nickname");
        // Must run after the extras are read, because the module is built with articleId; before
        // this line it is still null.
        ReportComponentImpl.builder().module(new ReportModule(this, articleId)).build().inject(this);
    }

    @Override
    protected void initData() {
        ViewUtils.setViewBackground((View) mBtnUserinfoSubmit);
        setupToolbarRes(mToolbar, true, R.string.tools_common_article_report);
        // Type 2 replaces the heading with the nickname string resource and shows the nickname;
        // any other type, including the default 0, shows the article title.
        if (2 == dataType) {
            mTvReportTitle01.setText(R.string.tv_release_article_report_name);
            mTvReportTitle.setText(nickname);
        } else {
            mTvReportTitle.setText(title);
        }
        // The first button is checked before the listener is attached, so this check does not fire
        // it and reason keeps its initial value.
        mRbReportWhyA.setChecked(true);
        mRgSelLesson.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case copies the label of the newly checked button, so the reason sent is
                // the visible text rather than an id; ids outside the five buttons leave reason
                // unchanged.
                switch (checkedId) {
                    case R.id.rb_report_why_a:
                        reason = mRbReportWhyA.getText().toString();
                        break;
                    case R.id.rb_report_why_b:
                        reason = mRbReportWhyB.getText().toString();
                        break;
                    case R.id.rb_report_why_c:
                        reason = mRbReportWhyC.getText().toString();
                        break;
                    case R.id.rb_report_why_d:
                        reason = mRbReportWhyD.getText().toString();
                        break;
                    case R.id.rb_report_why_e:
                        reason = mRbReportWhyE.getText().toString();
                        break;
                }
            }
        });
        KeyboardUtils.hideSoftInput(this, mEtReleaseArticleIntroduce);
    }

    @Override
    protected void loadData(boolean isRefresh) {
    }

    @OnClick(R.id.btn_userinfo_submit)
    public void onClick() {
        // Clears the shared parameter map so keys from an earlier submit, such as a previous
        // abstract, are not sent again.
        clearParams();
        abstractText = mEtReleaseArticleIntroduce.getText().toString().trim();
        mParams.put("data_id", articleId);
        mParams.put("data_type", dataType);
        mParams.put("reason", reason);
        // The abstract key is added only when the trimmed text is non-empty, so whitespace-only
        // input sends no abstract at all.
        if (!TextUtils.isEmpty(abstractText)) {
            mParams.put("abstract", abstractText);
        }
        ((DataView) mPresenter).showData(0, mParams);
    }

    @Override
    public void onReportSubmitted(ReportInfo e) {
        // A null result leaves the screen open; only a non-null one hides the keyboard and
        // finishes.
        if (e != null) {
            KeyboardUtils.hideSoftInput(this, mEtReleaseArticleIntroduce);
            Intent intent = new Intent();
            // The result intent carries no extras; the caller only learns that the report went
            // through.
            this.setResult(RESULT_OK, intent);
            finish();
        }
    }

}
