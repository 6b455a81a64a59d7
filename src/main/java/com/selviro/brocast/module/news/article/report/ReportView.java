/*
 * View contract that receives the result of a submitted report.
 */
package com.selviro.brocast.module.news.article.report;

import com.selviro.brocast.api.bean.ReportInfo;
import com.selviro.brocast.module.base.BaseView;

public interface ReportView extends BaseView {

    void onReportSubmitted(ReportInfo e);

}
