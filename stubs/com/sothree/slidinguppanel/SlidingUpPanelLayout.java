// Replacement for SlidingUpPanelLayout: of its two children the first is the main content and the
// second a panel that peeks up from the bottom (collapsed) and can be dragged, flung or set to cover
// the layout (expanded). Listeners are told the slide offset (0 collapsed, 1 expanded) and state
// changes; while the panel is open the content is dimmed, and a tap on the dimmed part goes to the
// fade click listener.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SlidingUpPanelLayout extends ViewGroup {

    /** The panel's height while collapsed. */
    private static final int PANEL_HEIGHT_DP = 68;
    /** The dim laid over the content when the panel is fully open. */
    private static final int FADE_COLOR = 0x99000000;

    /**
     * There is no HIDDEN state here, unlike the library, whose panel can also slide fully out of
     * view.
     */
    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private final Paint fadePaint = new Paint();
    private final int panelHeight;
    private PanelState state = PanelState.COLLAPSED;
    private float slideOffset;
    private boolean clipPanel = true;
    private OnClickListener fadeOnClickListener;
    private boolean dragFromHandle;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    /**
     * Custom XML attributes are not read here, unlike the library, so the panel height and the
     * fade colour always take the fixed values above.
     */
    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (PANEL_HEIGHT_DP * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    /** Adds a listener told of every slide and state change. */
    public void a(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    /** Whether the content is drawn only above the panel (true) or under it as well. */
    public void setClipPanel(boolean clip) {
        clipPanel = clip;
        invalidate();
    }

    public PanelState getPanelState() {
        return state;
    }

    /** Slides the panel open (EXPANDED) or down to its peek (COLLAPSED). */
    public void setPanelState(PanelState newState) {
        if (newState == PanelState.DRAGGING || newState == state) {
            return;
        }
        View panel = getPanel();
        if (panel == null || !ViewCompat.isLaidOut(this)) {
            setState(newState);
            slideOffset = newState == PanelState.COLLAPSED ? 0 : 1;
            requestLayout();
            return;
        }
        // ANCHORED is treated as fully open here. The panel slides to offset 1 and settles as
        // EXPANDED. The library instead stops it at its anchor point and reports ANCHORED.
        float target = newState == PanelState.COLLAPSED ? 0 : 1;
        if (dragHelper.smoothSlideViewTo(panel, panel.getLeft(), topForOffset(target))) {
            setState(PanelState.DRAGGING);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private View getPanel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int topForOffset(float offset) {
        int collapsedTop = getMeasuredHeight() - getPaddingBottom() - panelHeight;
        int expandedTop = getPaddingTop();
        return (int) (collapsedTop - offset * (collapsedTop - expandedTop));
    }

    private float offsetForTop(int top) {
        int collapsedTop = getMeasuredHeight() - getPaddingBottom() - panelHeight;
        int range = collapsedTop - getPaddingTop();
        return range <= 0 ? 0 : (float) (collapsedTop - top) / range;
    }

    private void setState(PanelState newState) {
        if (newState == state) {
            return;
        }
        PanelState previous = state;
        state = newState;
        for (PanelSlideListener listener : listeners) {
            listener.onPanelStateChanged(getPanel(), previous, newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = i == 0 ? innerHeight - panelHeight : innerHeight;
            child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(childHeight, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = i == 1 ? topForOffset(slideOffset) : getPaddingTop();
            child.layout(getPaddingLeft(), top, getPaddingLeft() + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        View panel = getPanel();
        if (child == panel || panel == null) {
            return super.drawChild(canvas, child, drawingTime);
        }
        int save = canvas.save();
        if (clipPanel) {
            canvas.clipRect(0, 0, getWidth(), panel.getTop());
        }
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (slideOffset > 0) {
            int alpha = (int) (((FADE_COLOR >>> 24) & 0xff) * slideOffset);
            fadePaint.setColor(alpha << 24 | (FADE_COLOR & 0xffffff));
            canvas.drawRect(0, 0, getWidth(), panel.getTop(), fadePaint);
        }
        canvas.restoreToCount(save);
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (panel == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            if (ev.getY() < panel.getTop() && slideOffset > 0) {
                // The dimmed content takes no touches; a tap there is the fade click.
                return true;
            }
            dragFromHandle = isOnHandle(panel, ev.getY());
        }
        // Touches off the handle never move the panel here. The library can instead hand a drag
        // between the panel and a scrollable view set on it.
        if (!dragFromHandle) {
            // Touches elsewhere on the panel stay with its children (its list scrolls).
            dragHelper.cancel();
            return false;
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    /** The panel is dragged by its first child (its handle), or by all of it when it has none. */
    private boolean isOnHandle(View panel, float y) {
        View handle = panel instanceof ViewGroup && ((ViewGroup) panel).getChildCount() > 0
                ? ((ViewGroup) panel).getChildAt(0) : panel;
        float top = panel == handle ? panel.getTop() : panel.getTop() + handle.getTop();
        return y >= top && y < top + handle.getHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View panel = getPanel();
        if (panel == null) {
            return super.onTouchEvent(ev);
        }
        boolean onPanel = ev.getY() >= panel.getTop();
        if (!onPanel && slideOffset > 0 && state != PanelState.DRAGGING) {
            // A tap on the dimmed content.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && fadeOnClickListener != null) {
                fadeOnClickListener.onClick(this);
            }
            return true;
        }
        dragHelper.processTouchEvent(ev);
        return onPanel || dragHelper.getViewDragState() != ViewDragHelper.STATE_IDLE;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getPanel();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return Math.max(topForOffset(1), Math.min(topForOffset(0), top));
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return topForOffset(0) - topForOffset(1);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            slideOffset = offsetForTop(top);
            for (PanelSlideListener listener : listeners) {
                listener.onPanelSlide(changedView, slideOffset);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            boolean open = yvel < 0 || (yvel == 0 && slideOffset > 0.5f);
            dragHelper.settleCapturedViewAt(releasedChild.getLeft(), topForOffset(open ? 1 : 0));
            invalidate();
        }

        @Override
        public void onViewDragStateChanged(int dragState) {
            if (dragState == ViewDragHelper.STATE_IDLE) {
                setState(slideOffset >= 1 ? PanelState.EXPANDED : PanelState.COLLAPSED);
            } else {
                setState(PanelState.DRAGGING);
            }
        }
    }
}
