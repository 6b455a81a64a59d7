/*
 * Shows one row per FollowAndFansInfo with its avatar and nickname, and opens that user's
 * introduction page when the row is tapped. The base adapter inflates the layout named by
 * attachLayoutRes and hands each item to convert, which casts it and fills the row, so the data
 * list must hold only FollowAndFansInfo objects.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.FollowAndFansInfo;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.UIHelper;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

/**
 * Description 关注与粉丝
 */

public class FollowAndFansAdapter extends BaseQuickAdapter{


    public FollowAndFansAdapter(Context context) {
        super(context);
    }

    public FollowAndFansAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_follow_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        fillItem(holder, (FollowAndFansInfo) data);
    }

    protected void fillItem(BaseViewHolder holder, final FollowAndFansInfo info) {
        ImageView ivNewsAvater = (ImageView) holder.getView(R.id.iv_news_avater);
        ImageLoader.displayImageDefault(mContext, info.getAvatar(), ivNewsAvater, DefIconFactory.getIconRes(1));
        holder.setText(R.id.tv_news_title, info.getNickname());

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same bean serves both kinds of row. A row with a non-empty fan_uid opens
                // that user, and any other row opens idol_uid, even when idol_uid is itself empty
                // or null.
                UIHelper.startMineIntroductionActivityForUser(mContext,!TextUtils.isEmpty(info.getFan_uid()) ? info.getFan_uid() : info.getIdol_uid());
            }
        });
    }
}
