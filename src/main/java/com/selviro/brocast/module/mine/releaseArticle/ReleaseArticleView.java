/*
 * Screen contract for releasing an article: image-upload lists arrive through showUploadImages and
 * every other result through showArticleInfo.
 */
package com.selviro.brocast.module.mine.releaseArticle;

import com.selviro.brocast.api.bean.UploadImage;
import com.selviro.brocast.module.base.BaseView;

import java.util.List;

public interface ReleaseArticleView extends BaseView {

    /**
     * 显示文章信息
     */
    void showArticleInfo(Object data);

    /**
     * 显示图片信息
     */
    void showUploadImages(List<UploadImage> data);

}
