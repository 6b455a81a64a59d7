/*
 * Each of the three hooks returns a boolean; the first and last receive the cab instance, the
 * middle only the clicked item.
 */
package com.selviro.brocast.materialcab;

import android.view.Menu;
import android.view.MenuItem;

/**
 * 底部操作面板（上下文操作栏）。收藏列表实现它的回调；收藏的编辑模式本身由列表适配器完成，
 * 这里只有回调接口。
 */
public class MaterialCab {

    public interface Callback {
        boolean onCabCreated(MaterialCab cab, Menu menu);

        boolean onCabItemClicked(MenuItem item);

        boolean onCabFinished(MaterialCab cab);
    }
}
