/*
 * Binds a mixed list of ViewPointItem rows, each showing either a news-style viewpoint or a lesson
 * video, with the layout chosen by item type. attachItemType maps each type to a layout, convert
 * casts the item, and convertMultiItem sends the viewpoint types to convertViewPoint and the
 * lesson type to convertVideoList. Both binders size cover images from contentWidth, which is
 * computed once in either constructor.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selviro.brocast.R;
import com.selviro.brocast.adapter.multi.ViewPointItem;
import com.selviro.brocast.api.bean.VideoListInfo;
import com.selviro.brocast.api.bean.ViewPointInfo;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.liveBrocast.recycler.adapter.BaseMultiItemQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.util.List;

public class ViewPointMultiListAdapter extends BaseMultiItemQuickAdapter {

    /**
     * Pixel width given to cover images: the display width minus the dimen_20_dp offset, fixed at
     * construction.
     */
    private int contentWidth;

    public ViewPointMultiListAdapter(Context context, List<ViewPointItem> data) {
        super(context, data);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Example: a 1080 px wide display with the offset resolving to 60 px gives a contentWidth
        // of 1020; the other constructor repeats this computation, so the two must stay in step.
        contentWidth = dm.widthPixels -context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    }


    public ViewPointMultiListAdapter(Context context) {
        super(context);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        contentWidth = dm.widthPixels -context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
    }

    @Override
    protected void attachItemType() {
        // Types 1 and 3 use different news layouts but share one binder, so both layouts must
        // contain every view id that convertViewPoint looks up; the lesson type reuses
        // VideoListAdapter's layout.
        addItemType(ViewPointItem.ITEM_TYPE_NORMAL, R.layout.adapter_news_list);
        addItemType(ViewPointItem.ITEM_TYPE_PIC_NORMAL, R.layout.adapter_news_image_list);
        addItemType(ViewPointItem.ITEM_TYPE_LESSON, R.layout.adapter_lesson_list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        convertMultiItem(helper,(ViewPointItem) item);
    }

    protected void convertMultiItem(BaseViewHolder helper, ViewPointItem item) {
        // An item type outside these three binds nothing.
        switch (item.getItemType()){
            case ViewPointItem.ITEM_TYPE_NORMAL:
            case ViewPointItem.ITEM_TYPE_PIC_NORMAL:
                convertViewPoint(helper,item.getViewPointInfo());
                break;
            case ViewPointItem.ITEM_TYPE_LESSON:
                convertVideoList(helper,item.getVideoListInfo());
                break;
        }

    }

    /**
     * 普通新闻列表
     */
    private void convertViewPoint(BaseViewHolder helper, ViewPointInfo info) {
        // The author block is always hidden and the share counters are shown, resetting whatever a
        // recycled row held before.
        helper.getView(R.id.rv_news_author).setVisibility(View.GONE);
        helper.getView(R.id.rv_news_share).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_news_title,info.getTitle())
                .setText(R.id.tv_news_view,info.getView())
                .setText(R.id.tv_news_praise,info.getZan_times())
                .setText(R.id.tv_news_share,info.getShare_times())
                .setText(R.id.tv_news_collect,info.getMark_times());
        // With an empty cover_type, none of the image views is changed or loaded.
        if(!TextUtils.isEmpty(info.getCover_type())){
            // cover_type must parse as an integer, because a non-numeric string makes
            // Integer.valueOf throw NumberFormatException; rows with covers and a positive type
            // show images, and all others fall to the avatar branch below.
            if(!info.getCover().isEmpty()&&info.getCover().size()>0&&Integer.valueOf(info.getCover_type())>0){
                ImageView iv_larger = helper.getView(R.id.iv_news_list_larger);
                View ll_icons = helper.getView(R.id.lv_news_icons);
                // Type 1 shows one large cover; any other positive value, such as 2 or 3, shows
                // the strip of up to three small covers.
                if(Integer.valueOf(info.getCover_type())==1){
                    ll_icons.setVisibility(View.GONE);
                    iv_larger.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = iv_larger.getLayoutParams();
                    lp.width =  contentWidth;
                    // Height is 9/16 of the width: with a contentWidth of 1020 this gives 573,
                    // since 0.5625 × 1020 = 573.75 and the int cast truncates it.
                    lp.height =  (int) (0.5625f*lp.width);
                    iv_larger.setLayoutParams(lp);
                    iv_larger.setVisibility(View.VISIBLE);
                    ImageLoader.displayRoundedImage(mContext,info.getCover().get(0).getPath(),iv_larger, DefIconFactory.getIconRes(1),1);
                }else{
                    ll_icons.setVisibility(View.VISIBLE);
                    iv_larger.setVisibility(View.GONE);
                    ImageView iv_icon_1 = helper.getView(R.id.iv_icon_1);
                    ImageView iv_icon_2 = helper.getView(R.id.iv_icon_2);
                    ImageView iv_icon_3 = helper.getView(R.id.iv_icon_3);
                    // Grouping the three views lets the loop below index them by cover position.
                    ImageView[] iv_icons = new ImageView[]{iv_icon_1,iv_icon_2,iv_icon_3};
                    // Reads up to the first three covers and hides the icons that have no cover.
                    for(int i=0;i<3;i++){
                        if(i<info.getCover().size()){
                            iv_icons[i].setVisibility(View.VISIBLE);
                            ImageLoader.displayImageDefault(mContext,info.getCover().get(i).getPath(),iv_icons[i],DefIconFactory.getIconRes(1));
                        }else{
                            iv_icons[i].setVisibility(View.GONE);
                        }
                    }

                }
            }else{
                // With no covers, or a cover_type of 0 or less, only the author avatar is loaded,
                // and a reused row's covers are hidden.
                helper.getView(R.id.iv_news_list_larger).setVisibility(View.GONE);
                helper.getView(R.id.lv_news_icons).setVisibility(View.GONE);
                ImageView iv_avater = helper.getView(R.id.iv_news_avater);
                ImageLoader.displayImageDefault(mContext,info.getAvatar_url(),iv_avater,DefIconFactory.getIconRes(0));

            }
        }
    }

    /**
     * 公开课列表
     */
    private void convertVideoList(BaseViewHolder helper, VideoListInfo info) {
        // Lesson rows reuse the news ids for the author, share and counter views, so the lesson
        // layout must define them too.
        helper.getView(R.id.rv_news_author).setVisibility(View.GONE);
        helper.getView(R.id.rv_news_share).setVisibility(View.VISIBLE);
        ImageView iv_bg = helper.getView(R.id.iv_lesson_list_avater);
        ImageView iv_cover = helper.getView(R.id.iv_lesson_list_larger);
        ViewGroup.LayoutParams lp = iv_cover.getLayoutParams();
        lp.width =  contentWidth ;
        // Lesson covers are 7/16 of the width: a contentWidth of 1020 gives 446, since 0.4375 ×
        // 1020 = 446.25.
        lp.height =  (int) (0.4375f*lp.width);
        iv_cover.setLayoutParams(lp);
        ImageLoader.displayImageDefault(mContext,info.getAvatar(),iv_bg, DefIconFactory.getIconRes(0));
        // A viewpoint's covers are a list of entries with paths, but a lesson cover is passed to
        // the loader directly.
        ImageLoader.displayRoundedImage(mContext,info.getCover(),iv_cover,DefIconFactory.getIconRes(1),1);
        helper.setText(R.id.tv_lesson_list_title,info.getTitle())
                .setText(R.id.tv_news_praise,info.getZan_times())
                .setText(R.id.tv_news_share,info.getShare_times())
                .setText(R.id.tv_news_collect,info.getMark_times());
    }
}
