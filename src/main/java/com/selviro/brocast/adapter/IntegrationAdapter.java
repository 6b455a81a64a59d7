/*
 * Lays out exchangeable goods as cells sized from the screen width, each with a picture, a name, a
 * price followed by the app's money name, and an out-of-stock badge. Tapping a cell opens the
 * goods detail page. The one-argument constructor works out the sizes once, and fillItem applies
 * them to every row because rows are reused. convert casts each item, so the list must hold
 * IntegrationInfo objects.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.IntegrationInfo;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.HighlightBuilder;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

/**
 * Description 用户个人中心-可兑换商品
 */

public class IntegrationAdapter extends BaseQuickAdapter {

    private int itemWidth;
    private int itemSize;

    public IntegrationAdapter(Context context) {
        super(context);
        int maxWidth = context.getResources().getDisplayMetrics().widthPixels;//屏宽
        context.getResources().getDimensionPixelOffset(R.dimen.photo_margin_width);
        // On a 1080-pixel screen, itemWidth is 360 and itemSize is 540. The picture is then 360
        // wide and 270 tall, inside a 540-by-540 container.
        itemWidth = maxWidth / 3;
        itemSize = (maxWidth / 2);
    }

    public IntegrationAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_integation_list;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        fillItem(holder, (IntegrationInfo) data);
    }

    protected void fillItem(BaseViewHolder holder, final IntegrationInfo info) {
        View rvIntegrationPhoto =  holder.getView(R.id.rv_integration_photo);
        ImageView ivIntegrationPhoto = (ImageView) holder.getView(R.id.iv_integration_photo);
        ImageView ivIntegrationNodata = (ImageView) holder.getView(R.id.iv_integration_nodata);
        ViewGroup.LayoutParams params = ivIntegrationPhoto.getLayoutParams();
        ViewGroup.LayoutParams params2 = rvIntegrationPhoto.getLayoutParams();
        // Gives the picture a 4:3 shape, with height at 0.75 of its width, truncated to whole
        // pixels.
        int dabsaoImgHeight = (int) (0.75 * itemWidth);
        params.width = itemWidth;
        params.height = dabsaoImgHeight;
        ivIntegrationPhoto.setLayoutParams(params);
        params2.height = itemSize;
        params2.width = itemSize;
        rvIntegrationPhoto.setLayoutParams(params2);
        ImageLoader.displayImageCropped(mContext, info.getPath(), ivIntegrationPhoto, DefIconFactory.getIconRes(1));
        holder.setText(R.id.tv_integration_name, info.getGoods_name());
        TextView tvCommodityPrice = (TextView) holder.getView(R.id.tv_integration_integration);
        // The price and the money name are joined by two spaces, and the price text is passed to
        // HighlightBuilder along with common_red.
        String str = info.getPrice() + "  " + UserInfoUtils.getMoneyName();
        tvCommodityPrice.setText(new HighlightBuilder(mContext, str, info.getPrice(), R.color.common_red).highlight().getSpannable());
        String stock_banlane = info.getStock_balance();
        // A stock of exactly "0" shows the badge, and any other non-empty stock hides it. When the
        // stock is empty or null, the badge keeps the visibility the reused row already had.
        if (!TextUtils.isEmpty(info.getStock_balance()) && info.getStock_balance().equals("0")) ivIntegrationNodata.setVisibility(View.VISIBLE);
        else if (!TextUtils.isEmpty(stock_banlane)) ivIntegrationNodata.setVisibility(View.GONE);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page receives the goods id and the stock string as received.
                UIHelper.startIntegrationDetailActivity(mContext,info.getGid(),info.getStock_balance());
            }
        });
    }
}
