/*
 * Shows a class chat as a RecyclerView list of ChatMessageItem rows that are built in code instead
 * of inflated. The item type picks both the side of the row and whether it shows text or a
 * picture. onCreateViewHolder builds a mirrored RowHolder and wires its clicks, and convert fills
 * it from the item's socket message. The screen must keep imageUrls and imagePositions in step
 * with the items. A picture click looks up its row position in imagePositions to open the viewer
 * at that image in imageUrls. Row clicks go to a listener copy kept here.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;
import com.liveBrocast.recycler.listener.OnItemClickListener;
import com.selviro.brocast.adapter.multi.ChatMessageItem;
import com.selviro.brocast.api.bean.NewMsgInfo;
import com.selviro.brocast.module.lesson.live.ImageViewActivity;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.SmileUtils;
import com.selviro.brocast.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课堂聊天列表：他人的消息（类型0文字、2图片）在左，自己发的（1文字、3图片）在右，
 * 显示头像、昵称和内容（文字中的表情转为图片）。点击图片在大图页打开全部聊天图片。行视图在代码里创建。
 */
public class ChatMultiListAdapter extends BaseQuickAdapter<ChatMessageItem> {

    /**
     * Starts empty, so a picture click before setImageUrls opens nothing, because openImages
     * returns on an empty list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * A row with no entry here opens the viewer at the first image.
     */
    private HashMap<Integer, Integer> imagePositions = new HashMap<>();
    private List<NewMsgInfo> messages = new ArrayList<>();
    /**
     * Own copy of the listener, because the row click handlers set in onCreateViewHolder call it
     * directly.
     */
    private OnItemClickListener onItemClickListener;

    public ChatMultiListAdapter(Context context) {
        super(context);
    }

    /**
     * 聊天中所有图片的地址（大图页按此翻页）
     */
    public void setImageUrls(ArrayList<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * 消息位置 -> 该图片在imageUrls中的序号
     */
    public void setImagePositions(HashMap<Integer, Integer> imagePositions) {
        this.imagePositions = imagePositions;
    }

    /**
     * The screen's list of the messages shown, kept in step with the items; the rows are drawn
     * from the items.
     */
    public void setMessages(List<NewMsgInfo> messages) {
        this.messages = messages;
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Also handed to the base adapter before being kept here for the code-built rows.
        super.setOnItemClickListener(listener);
        onItemClickListener = listener;
    }

    @Override
    protected int attachLayoutRes() {
        // Returns 0 because chat rows are built by RowHolder rather than from a layout resource.
        return 0;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The item's own type drives both the side chosen in onCreateViewHolder and the choice of
        // text or picture in convert.
        return getItem(position).getItemType();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The four chat types are tested as one contiguous range from TEM_TYPE_FROM_USER_MSG to
        // TEM_TYPE_TO_USER_IMG. Any other type falls back to the base adapter's own holder.
        if (viewType < ChatMessageItem.TEM_TYPE_FROM_USER_MSG || viewType > ChatMessageItem.TEM_TYPE_TO_USER_IMG) {
            return super.onCreateViewHolder(parent, viewType);
        }
        // The two TO_USER types are the user's own messages and get the mirrored row.
        boolean mine = viewType == ChatMessageItem.TEM_TYPE_TO_USER_MSG || viewType == ChatMessageItem.TEM_TYPE_TO_USER_IMG;
        final RowHolder holder = new RowHolder(mContext, mine);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the holder is created,
                // because the holder is reused for other rows. NO_POSITION during a pending layout
                // or a removal drops the click.
                if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A position with no entry in imagePositions opens the viewer at index 0. For
                // example, with pictures only in rows 2 and 7, a lookup for row 5 gives index 0.
                Integer index = imagePositions.get(holder.getAdapterPosition());
                openImages(mContext, imageUrls, index == null ? 0 : index);
            }
        });
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder baseHolder, ChatMessageItem item) {
        // Chat types always get a RowHolder in onCreateViewHolder, which is what this cast relies
        // on.
        RowHolder holder = (RowHolder) baseHolder;
        NewMsgInfo message = item.getSocketMessage();
        // ext or its data may be missing. The avatar and name then fall back to an empty URL and
        // an empty name, while the message content still shows.
        NewMsgInfo.ExtBean.DataBean data = message.getExt() == null ? null : message.getExt().getData();
        // The avatar placeholder comes from getIconRes(0), while chat pictures below use
        // getIconRes(1).
        ImageLoader.displayImageDefault(mContext, data == null ? "" : data.getFrom_userimg(), holder.avatar, DefIconFactory.getIconRes(0));
        holder.name.setText(data == null ? "" : data.getFrom_username());
        int type = item.getItemType();
        // Both views are toggled on every bind, because a reused holder may last have shown the
        // other kind of message.
        if (type == ChatMessageItem.TEM_TYPE_FROM_USER_IMG || type == ChatMessageItem.TEM_TYPE_TO_USER_IMG) {
            holder.text.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            // For picture types the msg field is the image URL itself.
            ImageLoader.displayImageDefault(mContext, message.getMsg(), holder.image, DefIconFactory.getIconRes(1));
        } else {
            holder.image.setVisibility(View.GONE);
            holder.text.setVisibility(View.VISIBLE);
            // A null msg becomes an empty string before SmileUtils turns it into display text.
            holder.text.setText(SmileUtils.getSmiledText(mContext, message.getMsg() == null ? "" : message.getMsg()));
        }
    }

    /**
     * Opens the picture viewer on all the given images, at the one clicked.
     */
    static void openImages(Context context, ArrayList<String> urls, int clickedIndex) {
        // With no URLs the viewer is never started, so it never receives an empty list.
        if (urls == null || urls.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The full URL list and the start index travel as extras. FeedBackMultiListAdapter reaches
        // the viewer through this same method, so both lists use the same keys.
        bundle.putStringArrayList("images", urls);
        bundle.putInt("clickedIndex", clickedIndex);
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * One message row: avatar, then name over the text or the picture; mirrored for own messages.
     */
    static class RowHolder extends BaseViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView text;
        final ImageView image;

        RowHolder(Context context, boolean mine) {
            super(new LinearLayout(context));
            // Sizes are in dp scaled by density. At density 2.0 the padding is 16 px, the avatar
            // 80 px and the picture 240 px square.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (8 * density);
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(padding, padding, padding, padding);
            // For the user's own messages the row and the body both align to the end.
            row.setGravity(mine ? Gravity.END : Gravity.START);

            avatar = new CircleImageView(context);
            int avatarSize = (int) (40 * density);
            LinearLayout body = new LinearLayout(context);
            body.setOrientation(LinearLayout.VERTICAL);
            body.setGravity(mine ? Gravity.END : Gravity.START);
            body.setPadding(padding, 0, padding, 0);
            name = new TextView(context);
            name.setTextColor(Color.GRAY);
            text = new TextView(context);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            int imageSize = (int) (120 * density);
            body.addView(name);
            body.addView(text);
            body.addView(image, new LinearLayout.LayoutParams(imageSize, imageSize));

            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(avatarSize, avatarSize);
            // The body has width 0 and weight 1, so it takes the space the fixed-size avatar
            // leaves.
            LinearLayout.LayoutParams bodyParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            // Adding the body before the avatar puts the avatar on the right for the user's own
            // messages.
            if (mine) {
                row.addView(body, bodyParams);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(body, bodyParams);
            }
        }
    }
}
