// Stand-in for DragSlopLayout: a plain frame around the photo pager; its drag-out panel and slop
// handling are not used by the callers.
package com.dl7.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DragSlopLayout extends FrameLayout {

    public DragSlopLayout(Context context) {
        super(context);
    }

    public DragSlopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
