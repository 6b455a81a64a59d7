package com.selviro.brocast.module.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.di.component.AppComponent;
import com.selviro.brocast.utils.SelectDialog;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity 基类: sets the layout, binds the views through the screen's own ButterKnife binder, then
 * runs initViews (where the screen's component injects mPresenter), initData and the first
 * loadData(false).
 */
public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity implements BaseView {

    @Inject
    protected T mPresenter;
    protected Context mContext;
    /**
     * The screen's root view, as inflated from getLayoutId.
     */
    protected View page;
    /**
     * Request parameters, filled by the screen before it calls its presenter.
     */
    protected Map<String, Object> mParams = new HashMap<>();

    private Unbinder unbinder;
    /**
     * Final and made once: after onDestroy unsubscribes it, anything added later is unsubscribed
     * at once, which suits an activity that is never reused.
     */
    private final CompositeSubscription lifecycle = new CompositeSubscription();

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * @param isRefresh true for a pull-to-refresh, false for the first load
     */
    protected abstract void loadData(boolean isRefresh);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        // Must follow setContentView: child 0 of android.R.id.content is the layout just set,
        // which Screens uses for the loading, empty and refresh states.
        page = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Bind before initViews, which uses the bound views and injects mPresenter.
        unbinder = Screens.bind(this, Finder.ACTIVITY, this);
        initViews();
        // After initViews, so mPresenter is already injected when initData runs.
        initData();
        // Retry redoes the first load (false); pull-to-refresh passes true.
        Screens.setupStates(page, new EmptyLayout.OnRetryListener() {
            @Override
            public void onRetry() {
                loadData(false);
            }
        }, new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
        // Last, so views, presenter and state listeners all exist before the first request.
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        // Cancel pending requests before unbinding, so no late result reaches an unbound view.
        lifecycle.unsubscribe();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * The back arrow of the toolbar closes the screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id reported by the back arrow that setupToolbar enables.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showLoadingState() {
        Screens.showState(page, EmptyLayout.STATUS_LOADING);
    }

    @Override
    public void hideLoadingState() {
        Screens.showState(page, EmptyLayout.STATUS_HIDE);
    }

    @Override
    public void showRetryState() {
        Screens.showState(page, EmptyLayout.STATUS_NO_NET);
    }

    @Override
    public void showEmptyState() {
        Screens.showState(page, EmptyLayout.STATUS_NO_DATA);
    }

    @Override
    public void stopRefresh() {
        Screens.stopRefresh(page);
    }

    @Override
    public void showStatus(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> Observable.Transformer<E, E> bindLifecycle() {
        // Requests composed with this are cancelled in onDestroy.
        return Screens.bindTo(lifecycle);
    }

    protected AppComponent getAppComponent() {
        return HxyjwApplication.getAppComponent();
    }

    /** A new map: a request handed the last one may still be reading it on its worker thread. */
    protected void clearParams() {
        mParams = new HashMap<>();
    }

    /**
     * Makes the toolbar the action bar, titled and with a back arrow when homeAsUp.
     */
    protected void setupToolbar(Toolbar toolbar, boolean homeAsUp, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // setSupportActionBar just ran, so the action bar is not null here.
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    protected void setupToolbarRes(Toolbar toolbar, boolean homeAsUp, int titleRes) {
        setupToolbar(toolbar, homeAsUp, getString(titleRes));
    }

    /**
     * Shows a list of choices at the bottom of the screen.
     */
    protected void showSelectDialog(SelectDialog.OnItemSelectListener listener, List<String> items) {
        new SelectDialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar, listener, items).show();
    }

    /**
     * Sizes a view to the screen: its width when fullWidth, its height when fullHeight.
     */
    protected View setViewSize(View view, boolean fullWidth, boolean fullHeight) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The view must already have layout params, for example from inflation into a parent; with
        // null this throws.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (fullWidth) {
            // Pixels of the screen in its current orientation, so sizes differ after a rotation.
            params.width = metrics.widthPixels;
        }
        if (fullHeight) {
            params.height = metrics.heightPixels;
        }
        view.setLayoutParams(params);
        return view;
    }
}
