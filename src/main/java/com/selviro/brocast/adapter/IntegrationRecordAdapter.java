/*
 * Renders exchange-record rows: goods picture and name, plus spend, status and delivery lines.
 * Each line is built as HTML from a localized label followed by a value in grey #888888. Tapping a
 * row opens the exchange detail for that record's log id. convert casts each item, so the list
 * must hold IntegrationRecordInfo objects.
 */
package com.selviro.brocast.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.IntegrationRecordInfo;
import com.selviro.brocast.utils.DefIconFactory;
import com.selviro.brocast.utils.ImageLoader;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

/**
 * Description 用户个人中心-兑换记录
 */

public class IntegrationRecordAdapter extends BaseQuickAdapter {

    public IntegrationRecordAdapter(Context context) {
        super(context);
    }

    public IntegrationRecordAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_integation_record;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        fillItem(holder, (IntegrationRecordInfo) data);
    }


    protected void fillItem(BaseViewHolder holder, final IntegrationRecordInfo info) {
        ImageView ivIntegrationPhoto = (ImageView) holder.getView(R.id.iv_integration_record_pic);
        ImageLoader.displayImageDefault(mContext, info.getPath(), ivIntegrationPhoto, DefIconFactory.getIconRes(1));
        holder.setText(R.id.tv_integration_record_name, info.getGoods_name());
        TextView tvIntegrationSpend = (TextView) holder.getView(R.id.tv_integration_spend);
        TextView tvIntegrationStatus = (TextView) holder.getView(R.id.tv_integration_status);
        TextView tvIntegrationExpress = (TextView) holder.getView(R.id.tv_integration_express);
        // The total price is followed directly by the money name, with no space between them.
        tvIntegrationSpend.setText(Html.fromHtml(mContext.getString(R.string.tv_mine_integration_spend) + "<font color='#888888'>" + info.getTotal_price()+UserInfoUtils.getMoneyName()+  "</font>"));
        tvIntegrationStatus.setText(Html.fromHtml(mContext.getString(R.string.tv_mine_integration_status) + "<font color='#888888'>" + info.getStatus_text() + "</font>"));
        // When an express company name is present, the value reads "name-number". Otherwise the
        // placeholder 暂无数据 is written, so a reused row never keeps the previous record's delivery
        // text.
        if (!TextUtils.isEmpty(info.getExpress_name())) tvIntegrationExpress.setText(Html.fromHtml(mContext.getString(R.string.tv_mine_integration_express) + "<font color='#888888'>" + info.getExpress_name() + "-" + info.getExpress_num() + "</font>"));
        else tvIntegrationExpress.setText(Html.fromHtml(mContext.getString(R.string.tv_mine_integration_express) + "<font color='#888888'>" + "暂无数据" + "</font>"));
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startIntegrationExchangeDetailActivity(mContext,info.getLog_id());

            }
        });
    }
}
