/*
 * Shows the user's feedback thread using ChatMultiListAdapter's row with the avatar hidden, and
 * puts the feedback time in the name line. The page sets imageUrls and imagePositions in step with
 * the items. A picture click maps its row position through imagePositions to an index into
 * imageUrls, then opens the viewer through ChatMultiListAdapter.openImages.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.selviro.brocast.adapter.multi.FeedbackItem;
import com.selviro.brocast.api.bean.FeedBackFaqInfo;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 我的反馈：用户的反馈（类型1）在右，回复（类型0）在左，显示时间、内容和附图。
 * 点击附图在大图页打开全部反馈图片。行视图在代码里创建（与聊天行相同）。
 */
public class FeedBackMultiListAdapter extends BaseQuickAdapter<FeedbackItem> {

    private ArrayList<String> imageUrls = new ArrayList<>();
    private HashMap<Integer, Integer> imagePositions = new HashMap<>();

    public FeedBackMultiListAdapter(Context context) {
        super(context);
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * 反馈位置 -> 该图片在imageUrls中的序号
     */
    public void setImagePositions(HashMap<Integer, Integer> imagePositions) {
        // Rows missing from this map open the viewer at the first image.
        this.imagePositions = imagePositions;
    }

    @Override
    protected int attachLayoutRes() {
        // Returns 0 because feedback rows are built by the chat RowHolder.
        return 0;
    }

    @Override
    protected int getDefItemViewType(int position) {
        return getItem(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two feedback types get a chat row; any other type falls back to the base
        // adapter.
        if (viewType != FeedbackItem.TEM_TYPE_FROM_USER_MSG && viewType != FeedbackItem.TEM_TYPE_TO_USER_MSG) {
            return super.onCreateViewHolder(parent, viewType);
        }
        final ChatMultiListAdapter.RowHolder holder =
                new ChatMultiListAdapter.RowHolder(mContext, viewType == FeedbackItem.TEM_TYPE_FROM_USER_MSG);
        // Hidden once at creation and never shown again, because convert does not touch the
        // avatar.
        holder.avatar.setVisibility(View.GONE);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the row has no position does nothing. A row absent from
                // imagePositions opens index 0.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Integer index = imagePositions.get(holder.getAdapterPosition());
                    ChatMultiListAdapter.openImages(mContext, imageUrls, index == null ? 0 : index);
                }
            }
        });
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder baseHolder, FeedbackItem item) {
        ChatMultiListAdapter.RowHolder holder = (ChatMultiListAdapter.RowHolder) baseHolder;
        FeedBackFaqInfo info = item.getFeedBackFaqInfo();
        holder.name.setText(info.getAdd_time());
        holder.text.setText(info.getContent());
        // A null or empty images string hides the picture. Visibility is set in both branches
        // because holders are reused.
        if (TextUtils.isEmpty(info.getImages())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // The whole images string is loaded as a single image URL.
            ImageLoader.displayImageDefault(mContext, info.getImages(), holder.image, DefIconFactory.getIconRes(1));
        }
    }
}
