package com.selviro.brocast.module.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.selviro.brocast.R;
import com.selviro.brocast.widget.EmptyLayout;

import rx.Observable;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * What BaseActivity and BaseFragment share: view binding, the EmptyLayout and pull-to-refresh
 * states of a screen's root view, and the lifecycle binding of requests.
 */
final class Screens {

    private Screens() {
    }

    /**
     * Binds target's views with its generated X_ViewBinder and returns the binder's unbinder; a
     * class without a binder has nothing to bind.
     */
    @SuppressWarnings("unchecked")
    static Unbinder bind(Object target, Finder finder, Object source) {
        Class<?> binderClass;
        try {
            // The binder is found by name in the same package, e.g. LoginActivity gives
            // LoginActivity_ViewBinder.
            binderClass = Class.forName(target.getClass().getName() + "_ViewBinder");
        } catch (ClassNotFoundException e) {
            return Unbinder.EMPTY;
        }
        try {
            // The binder needs a public no-argument constructor; if it cannot be built, the
            // failure is rethrown unchecked and the screen cannot start.
            return ((ViewBinder<Object>) binderClass.newInstance()).bind(finder, target, source);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Unable to create view binder " + binderClass.getName(), e);
        }
    }

    /**
     * Wires the retry of the root's EmptyLayout and its pull-to-refresh, where it has them. The
     * EmptyLayout starts hidden; the presenters show the states while they load.
     */
    static void setupStates(View root, EmptyLayout.OnRetryListener retry, SwipeRefreshLayout.OnRefreshListener refresh) {
        EmptyLayout emptyLayout = emptyLayout(root);
        if (emptyLayout != null) {
            emptyLayout.setEmptyStatus(EmptyLayout.STATUS_HIDE);
            emptyLayout.setRetryListener(retry);
        }
        View swipeRefresh = root.findViewById(R.id.swipe_refresh);
        // The instanceof check also covers a root without that id, so a screen without
        // pull-to-refresh needs nothing more.
        if (swipeRefresh instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) swipeRefresh).setOnRefreshListener(refresh);
        }
    }

    private static EmptyLayout emptyLayout(View root) {
        // A null root, or a root without the id, gives null, so the state calls do nothing rather
        // than fail.
        View view = root == null ? null : root.findViewById(R.id.empty_layout);
        return view instanceof EmptyLayout ? (EmptyLayout) view : null;
    }

    static void showState(View root, int status) {
        EmptyLayout emptyLayout = emptyLayout(root);
        if (emptyLayout != null) {
            emptyLayout.setEmptyStatus(status);
        }
    }

    static void stopRefresh(View root) {
        View swipeRefresh = root == null ? null : root.findViewById(R.id.swipe_refresh);
        if (swipeRefresh instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) swipeRefresh).setRefreshing(false);
        }
    }

    /**
     * Registers each subscriber, so that unsubscribing lifecycle unsubscribes them all.
     */
    static <T> Observable.Transformer<T, T> bindTo(final CompositeSubscription lifecycle) {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> source) {
                return source.lift(new Observable.Operator<T, T>() {
                    @Override
                    public Subscriber<? super T> call(Subscriber<? super T> subscriber) {
                        // The subscriber itself is added, not a wrapper, so unsubscribing
                        // lifecycle stops it. A subscriber added after lifecycle is unsubscribed
                        // is unsubscribed at once.
                        lifecycle.add(subscriber);
                        return subscriber;
                    }
                });
            }
        };
    }
}
