package com.selviro.brocast.adapter.multi;

import com.selviro.brocast.api.bean.LessonInfo;
import com.selviro.brocast.api.bean.MineCollectsInfo;
import com.selviro.brocast.api.bean.NewsInfo;
import com.liveBrocast.recycler.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Wraps a news, lesson or collected entry as one list item under the 1, 2 and 3 type codes. Each
 * constructor fills only its own bean's field and leaves the other two null. Nothing ties the type
 * code to the bean, so a reader must call the getter that matches the constructor used; for
 * example, new MixedItem(ITEM_TYPE_LESSON, newsInfo) yields a null getLessonBean().
 */
public class MixedItem extends MultiItemEntity {
    public static final int ITEM_TYPE_NORMAL = 1;
    public static final int ITEM_TYPE_LESSON = 2;
    public static final int ITEM_TYPE_PIC_NORMAL = 3;

    private NewsInfo mNewsBean;
    private LessonInfo mLessonBean;
    /**
     * This field is set only by the third constructor or by its setter; the setters let a bean be
     * swapped without changing the type.
     */
    private MineCollectsInfo mMineCollectsInfo;

    public MixedItem( int itemType, NewsInfo newsBean) {
        super(itemType);
        this.mNewsBean = newsBean;
    }

    public MixedItem( int itemType, LessonInfo lessonBean) {
        super(itemType);
        this.mLessonBean = lessonBean;
    }


    public MixedItem( int itemType, MineCollectsInfo mineCollectsInfo) {
        super(itemType);
        this.mMineCollectsInfo = mineCollectsInfo;
    }
    @Retention(RetentionPolicy.SOURCE)
    public @interface MixedItemType {}

    public NewsInfo getNewsBean() {
        return mNewsBean;
    }

    public void setNewsBean(NewsInfo newsBean) {
        mNewsBean = newsBean;
    }

    public LessonInfo getLessonBean() {
        return mLessonBean;
    }

    public void setLessonBean(LessonInfo lessonBean) {
        mLessonBean = lessonBean;
    }

    public MineCollectsInfo getMineCollectsInfo() {
        return mMineCollectsInfo;
    }

    public void setMineCollectsInfo(MineCollectsInfo mineCollectsInfo) {
        mMineCollectsInfo = mineCollectsInfo;
    }

    @Override
    public void setItemType(int itemType) {
        super.setItemType(itemType);
    }
}
