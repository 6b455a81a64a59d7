/*
 * Shows a lesson's description as rich text, using only what the intent carries. initViews reads
 * the lesson id, a status flag (true when absent), the title and the content from extras. initData
 * then sets the toolbar title and renders the content into the XRichText view through
 * RichTextHelper. loadData does nothing, so this screen makes no requests of its own.
 */
package com.selviro.brocast.module.lesson.LessonDetail;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;

import com.selviro.brocast.R;
import com.selviro.brocast.module.base.BaseSwipeBackActivity;
import com.selviro.brocast.module.base.BaseView;
import com.selviro.brocast.utils.RichTextHelper;
import com.selviro.brocast.utils.xrichtext.XRichText;

public class LessonDetailVideoActivity extends BaseSwipeBackActivity implements BaseView{




    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_lesson_video_content)
    XRichText mTvLessonVideoContent;
    private String lessonId;
    private boolean lessonStatus;
    private String lessonTitle;
    private String lessonContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lesson_detail_video;
    }

    @Override
    protected void initViews() {
        lessonId = getIntent().getStringExtra("lesson_id");
        lessonStatus = getIntent().getBooleanExtra("lesson_status",true);
        lessonTitle = getIntent().getStringExtra("lesson_title");
        lessonContent = getIntent().getStringExtra("lesson_content");
    }

    @Override
    protected void initData() {
        setupToolbar(mToolbar, true,lessonTitle );
        // The content is rendered only when the title extra is non-empty; the content itself is
        // not checked before being passed on.
        if (!TextUtils.isEmpty(lessonTitle)){
            RichTextHelper.setRichText(this,mTvLessonVideoContent,lessonContent);
        }

    }

    @Override
    protected void loadData(boolean isMore) {
    }
}
