/*
 * Displays lesson slide pictures and lets the user delete any slide except the first through an
 * OnDeleteListener. The listener constructor derives the picture width from the screen width.
 * fillItem sizes each picture at 4:3 and wires that row's delete button.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.LessonLivewInfo;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.ToastUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

/**
 * Description 讲师直播间-图片展示
 */

public class LessonLiveAdapter extends BaseQuickAdapter {

    private int itemWidth;
    private OnDeleteListener deleteListener;

    public LessonLiveAdapter(Context context, OnDeleteListener listener) {
        super(context);
        this.deleteListener = listener;
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;//屏宽
        int imgMargin = context.getResources().getDimensionPixelOffset(R.dimen.dimen_20_dp);
        // If the screen is 1080 pixels wide and the dimension resolves to 40 pixels, itemWidth is
        // 500 and the picture is 375 tall.
        itemWidth = (maxWidth / 2) - imgMargin;
    }

    public LessonLiveAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_lesson_live_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        fillItem(holder, (LessonLivewInfo.LessonPptBean) data);
    }

    protected void fillItem(final BaseViewHolder holder, final LessonLivewInfo.LessonPptBean bean) {
        ImageView ivIntegrationPhoto = (ImageView) holder.getView(R.id.iv_integration_photo);
        ViewGroup.LayoutParams params = ivIntegrationPhoto.getLayoutParams();
        int dabsaoImgHeight = (int) (0.75 * itemWidth);
        params.width = itemWidth;
        params.height = dabsaoImgHeight;
        ivIntegrationPhoto.setLayoutParams(params);
        ImageLoader.displayImageCropped(mContext, bean.getUrl(), ivIntegrationPhoto, DefIconFactory.getIconRes(1));

        ImageView btnLessonDelete = (ImageView) holder.getView(R.id.btn_lesson_delete);
        btnLessonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, as after the two-argument constructor, the delete button does
                // nothing.
                if (deleteListener != null) {
                    // The position is read at tap time rather than bind time, so it stays correct
                    // after rows shift.
                    int adapterPosition = holder.getLayoutPosition();
                    // The first slide cannot be deleted: a toast is shown instead and the listener
                    // is not called.
                    if (adapterPosition==0){
                        ToastUtils.showToast(R.string.toast_common_lesson_live_ppt);
                    }else
                        deleteListener.onDelete(adapterPosition, bean.getId());
                }
            }
        });
    }

    public interface OnDeleteListener {
        void onDelete(int position, String id);
    }
}
