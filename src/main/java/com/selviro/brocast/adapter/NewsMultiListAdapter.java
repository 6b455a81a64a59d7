/*
 * Feeds the home list with mixed rows: articles in two layouts and lessons, chosen by each
 * MixedItem's item type. attachItemType maps types 1 and 3 to article layouts and type 2 to the
 * lesson layout. fillItem dispatches on the same numbers, so types 1 and 3 share fillNewsItem and
 * the layout decides which views exist. itemWidth, derived from the screen in the tag constructor,
 * sizes the large cover and lesson pictures. Both row kinds open their detail page on tap only
 * after a fast-double-click check and a login check pass.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.MixedItem;
import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.selviro.brocast.utils.ClickUtils;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.UIHelper;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.util.List;

/**
 * Description 首页文章列表
 */


public class NewsMultiListAdapter extends BaseMultiItemQuickAdapter {

    private String tag;
    private long updateTime;
    private int itemWidth;

    public NewsMultiListAdapter(Context context, List data) {
        super(context, data);
    }

    public NewsMultiListAdapter(Context context, String TAG) {
        super(context);
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;//屏宽
        int imgMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
        // On a 1080-pixel screen with a 40-pixel margin, itemWidth is 1040.
        itemWidth = maxWidth - imgMargin;
        tag = TAG;
    }

    @Override
    protected void attachItemType() {
        // These type numbers must match the cases in fillItem, and every MixedItem's type must be
        // one of them.
        addItemType(1, R.layout.adapter_news_list);
        addItemType(3, R.layout.adapter_news_image_list);
        addItemType(2, R.layout.adapter_lesson_list);
    }


    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity data) {
        fillItem(holder, (MixedItem) data);
    }

    protected void fillItem(BaseViewHolder holder, MixedItem item) {
        // A type other than 1, 2 or 3 is bound without filling anything.
        switch (item.getItemType()) {
            case 1:
                fillNewsItem(holder, item.getNewsBean());
                break;
            case 2:
                fillLessonItem(holder, item.getLessonBean());
                break;
            case 3:
                fillNewsItem(holder, item.getNewsBean());
                break;
        }

    }

    private void fillNewsItem(BaseViewHolder holder, final NewsInfo info) {
        holder.setText(R.id.tv_news_title, info.getTitle()).  //标题
                setText(R.id.tv_news_view, info.getView()).  //阅读数量
                setText(R.id.tv_news_author_name, info.getNickname());  //发表作者
        //封面类型大于0时显示封面图片
        int coverType = Integer.valueOf(info.getCover_type());
        // cover_type is parsed on the line above, so a null or non-numeric value throws
        // NumberFormatException before any view is touched. A value of 0 or below shows the author
        // avatar instead of covers.
        if (coverType > 0) {
            ImageView iv_news_list_larger = (ImageView) holder.getView(R.id.iv_news_list_larger);
            ViewGroup.LayoutParams params = iv_news_list_larger.getLayoutParams();
            // The large cover is 16:9: an itemWidth of 1040 gives a height of 585.
            int dabsaoImgHeight = (int) (0.5625f * itemWidth);
            params.width = itemWidth;
            params.height = dabsaoImgHeight;
            iv_news_list_larger.setLayoutParams(params);

            View tv_news_icons = holder.getView(R.id.lv_news_icons);

            if (!info.getCover().isEmpty() && info.getCover().size() > 0) {
                // A single cover fills the large picture and hides the icon strip. Two or more
                // covers switch to the strip and hide the large picture.
                if (info.getCover().size() == 1) {
                    tv_news_icons.setVisibility(View.GONE);
                    iv_news_list_larger.setVisibility(View.VISIBLE);
                    ImageLoader.displayRoundedImage(mContext, ((NewsInfo.CoverBean) info.getCover().get(0)).getPath(), iv_news_list_larger, DefIconFactory.getIconRes(1), 1);
                } else {
                    tv_news_icons.setVisibility(View.VISIBLE);
                    iv_news_list_larger.setVisibility(View.GONE);
                    ImageView[] imageViews = new ImageView[]{
                            (ImageView) holder.getView(R.id.iv_icon_1),
                            (ImageView) holder.getView(R.id.iv_icon_2),
                            (ImageView) holder.getView(R.id.iv_icon_3)
                    };
                    // Up to three covers fill the icons; an icon without a cover is left blank.
                    for (int i = 0; i < imageViews.length; i++) {
                        ImageView imageView = imageViews[i];
                        imageView.setVisibility(i < info.getCover().size() ? View.VISIBLE : View.INVISIBLE);
                        if (i < info.getCover().size()) {
                            ImageLoader.displayImageDefault(mContext, ((NewsInfo.CoverBean) info.getCover().get(i)).getPath(), imageView, DefIconFactory.getIconRes(1));
                        }
                    }
                }
            } else {
                // No covers: a reused row's covers are hidden.
                tv_news_icons.setVisibility(View.GONE);
                iv_news_list_larger.setVisibility(View.GONE);
            }


        } else {
            // Only the avatar is set here; the cover views are not touched in this branch.
            ImageView iv_news_avater = (ImageView) holder.getView(R.id.iv_news_avater);
            ImageLoader.displayImageDefault(mContext, info.getAvatar(), iv_news_avater, DefIconFactory.getIconRes(0));
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastDoubleClick is keyed by the clicked view's id. The article opens only when
                // that check and the login check both pass.
                if (!ClickUtils.isFastDoubleClick(v.getId()) && UIHelper.requireLoginContext(mContext)) {
                    UIHelper.startNewsArticleActivity(mContext, info.getArticle_id(), info.getTypename(), info.getFile_type());
                }
            }
        });
    }


    private void fillLessonItem(BaseViewHolder holder, final LessonInfo info) {

        ImageView ivLessonListLarge = (ImageView) holder.getView(R.id.iv_lesson_list_larger);
        ViewGroup.LayoutParams params = ivLessonListLarge.getLayoutParams();
        // Lesson pictures use a 0.4375 ratio: an itemWidth of 1040 gives a height of 455.
        int dabsaoImgHeight = (int) (0.4375f * itemWidth);
        params.width = itemWidth;
        params.height = dabsaoImgHeight;
        ivLessonListLarge.setLayoutParams(params);
        ImageView ivLessonListAvater = (ImageView) holder.getView(R.id.iv_lesson_list_avater);
        ImageLoader.displayImageDefault(mContext, info.getAvatar(), ivLessonListAvater, DefIconFactory.getIconRes(0));
        ImageLoader.displayRoundedImage(mContext, info.getPic(), ivLessonListLarge, DefIconFactory.getIconRes(1), 1);
        holder.setText(R.id.tv_lesson_list_title, info.getTitle())
                .setText(R.id.tv_news_author_name, info.getNickname())
                .setText(R.id.iv_lesson_list_view, info.getAuth_text());
        int status = info.getStatus();
        String is_dianbo = info.getIs_dianbo();
        String begin_time = info.getBegin_time();//开班时间
        TextView tvReleaseTime = (TextView) holder.getView(R.id.tv_lesson_list_release);
        // has_time is remaining seconds. -1 selects the start-time text, a positive value selects
        // the countdown, and anything else selects the in-progress text.
        long countTime = info.getHas_time();//剩余秒数
        long time = countTime * 1000;//毫秒
        // The countdown block needs status 1, a non-empty begin_time, and is_dianbo other than
        // "1". is_dianbo must be non-null, since equals is called on it.
        if (status == 1 && !TextUtils.isEmpty(begin_time) && !is_dianbo.equals("1")) {
            tvReleaseTime.setVisibility(View.VISIBLE);
            if (countTime == -1) {
                tvReleaseTime.setText(mContext.getString(R.string.tv_common_live_time) + begin_time);
            } else if (countTime > 0) {//倒计时
                // Days and hours show once there are any: 3725 s reads "1小时2分5秒".
                long days = time / (1000 * 60 * 60 * 24);//以天数为单位取整
                long hours = (time - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);//以小时为单位取整
                long minutes = (time - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);//以分钟为单位取整
                long seconds = (time - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                // Days and hours appear only when days or hours are above zero. 65 s reads "1分5秒",
                // and 90061 s reads "1天1小时1分1秒".
                String liveTime = (days > 0 ? days + "天" : "") + (days > 0 || hours > 0 ? hours + "小时" : "") + minutes + "分" + seconds + "秒";
                tvReleaseTime.setText(liveTime + mContext.getString(R.string.tv_common_live_cunt_time));
                tvReleaseTime.setTextColor(mContext.getResources().getColor(R.color.common_red));
            } else {
                // Reached for 0 and for any negative value other than -1.
                tvReleaseTime.setText(mContext.getString(R.string.tv_common_liveing));
            }
        } else if (status == 2 && !is_dianbo.equals("1")) {
            // Status 2 shows the start-time label without checking whether begin_time is empty.
            tvReleaseTime.setText(mContext.getString(R.string.tv_common_live_time) + begin_time);
        } else {
            // Every other case shows the status text supplied with the lesson.
            tvReleaseTime.setText(info.getLesson_status_text());
        }

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastDoubleClick(v.getId()) && UIHelper.requireLoginContext(mContext))
                    UIHelper.startLessonDetailActivity(mContext, info.getLesson_id(), info.getType_name());
            }
        });
    }

}
