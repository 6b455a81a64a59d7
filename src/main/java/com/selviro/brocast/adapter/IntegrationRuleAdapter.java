/*
 * Shows a plain list of coin detail entries, filling each row with the log text, time and amount
 * of an IntegrationRuleInfo when the base adapter calls convert.
 */
package com.selviro.brocast.adapter;

import android.content.Context;

import com.selviro.brocast.R;
import com.selviro.brocast.api.bean.IntegrationRuleInfo;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;
import com.liveBrocast.recycler.adapter.BaseViewHolder;

import java.util.List;

/**
 * Description 用户中心-我的课币-课币明细
 */

public class IntegrationRuleAdapter extends BaseQuickAdapter {

    public IntegrationRuleAdapter(Context context) {
        super(context);
    }

    public IntegrationRuleAdapter(Context context, List dataList) {
        super(context, dataList);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.adapter_integation_rule;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object data) {
        fillItem(holder, (IntegrationRuleInfo) data);
    }

    protected void fillItem(BaseViewHolder holder, final IntegrationRuleInfo info) {
        // setText returns the holder, which lets the three calls chain. The values are written as
        // given, with no formatting.
        holder.setText(R.id.tv_integration_rule_titile, info.getLog_text())
                .setText(R.id.tv_integration_rule_time, info.getC_time())
                .setText(R.id.tv_integration_rule_total, info.getAmount());
    }
}
