package com.selviro.brocast.module.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selviro.brocast.HxyjwApplication;
import com.selviro.brocast.di.component.AppComponent;
import com.selviro.brocast.widget.EmptyLayout;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment 基类: inflates the layout, binds the views through the screen's own ButterKnife binder,
 * runs initViews (where the screen's component injects mPresenter) and initData, and calls
 * loadData(false) the first time the fragment is visible to the user.
 */
public abstract class BaseFragment<T extends BasePresenter> extends Fragment implements BaseView {

    @Inject
    protected T mPresenter;
    protected Context mContext;
    /**
     * Kept by the screens for their own paging: true while a first load or refresh is under way.
     */
    protected boolean isLazyLoaded;

    private View rootView;
    private Unbinder unbinder;
    private CompositeSubscription lifecycle;
    /**
     * Set once the first load has run for the current view; reset in onDestroyView.
     */
    private boolean loaded;
    /**
     * The hint given last: a page built again from its saved state gets back the hidden hint it was
     * saved with, even when it is built to be shown.
     */
    private boolean visibleToUser;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * @param isRefresh true for a pull-to-refresh, false for the first load
     */
    protected abstract void loadData(boolean isRefresh);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // New for every view: the last one was unsubscribed in onDestroyView, and an unsubscribed
        // CompositeSubscription cancels whatever is added to it.
        lifecycle = new CompositeSubscription();
        // Finder.VIEW looks the fields up under rootView, not the activity.
        unbinder = Screens.bind(this, Finder.VIEW, rootView);
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Screens.setupStates(view, new EmptyLayout.OnRetryListener() {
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
        // Either source may say shown; the load then runs here, since a hint given before the view
        // existed did nothing.
        if (getUserVisibleHint() || visibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        // Before onCreateView rootView is null; the load then waits for onViewCreated.
        if (isVisibleToUser && rootView != null) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        // Guards against loading twice when both the hint and onViewCreated ask for it.
        if (!loaded) {
            loaded = true;
            loadData(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancel pending requests before unbinding, so no late result reaches an unbound view.
        lifecycle.unsubscribe();
        unbinder.unbind();
        // With rootView null a later visible hint does not load; the next view's onViewCreated
        // does.
        rootView = null;
        // A rebuilt view starts empty, so it must load again.
        loaded = false;
        super.onDestroyView();
    }

    @Override
    public void showLoadingState() {
        Screens.showState(rootView, EmptyLayout.STATUS_LOADING);
    }

    @Override
    public void hideLoadingState() {
        Screens.showState(rootView, EmptyLayout.STATUS_HIDE);
    }

    @Override
    public void showRetryState() {
        Screens.showState(rootView, EmptyLayout.STATUS_NO_NET);
    }

    @Override
    public void showEmptyState() {
        Screens.showState(rootView, EmptyLayout.STATUS_NO_DATA);
    }

    @Override
    public void stopRefresh() {
        Screens.stopRefresh(rootView);
    }

    @Override
    public void showStatus(int resId) {
        Toast.makeText(mContext, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public <E> Observable.Transformer<E, E> bindLifecycle() {
        return Screens.bindTo(lifecycle);
    }

    protected AppComponent getAppComponent() {
        return HxyjwApplication.getAppComponent();
    }

    /**
     * Makes the toolbar the host activity's action bar, titled and with a back arrow when homeAsUp.
     */
    protected void setupToolbar(Toolbar toolbar, boolean homeAsUp, String title) {
        toolbar.setTitle(title);
        // The host must be an AppCompatActivity and the fragment attached; otherwise this cast or
        // the next line throws.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    /**
     * Gives a view a height of 9/16 of the screen width (16:9), and that width when fullWidth.
     */
    protected void setViewRatio(View view, boolean fullWidth) {
        int width = getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (fullWidth) {
            params.width = width;
        }
        // Integer division: a width of 1080 gives 1080 * 9 / 16 = 607, with the .5 dropped.
        params.height = width * 9 / 16;
        view.setLayoutParams(params);
    }
}
