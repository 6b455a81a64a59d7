/*
 * Dagger module that builds a CollectListPresenter for one CollectListFragment and a type string,
 * both fixed at construction. providePresenter() creates a new presenter on every call and exposes
 * it only as CollectListContract, so dependents see the contract, not the concrete class.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.module.mine.collect.CollectListFragment;

import com.selviro.brocast.di.FragmentScope;
import com.selviro.brocast.module.mine.collect.CollectListPresenter;
import com.selviro.brocast.module.mine.collect.CollectListContract;
import dagger.Module;
import dagger.Provides;

@Module
public class CollectListModule {
    private final String            type;
    private final CollectListFragment fragment;

    public CollectListModule(CollectListFragment collectFragment, String type) {
        fragment = collectFragment;
        this.type = type;
    }

    @FragmentScope
    @Provides
    public CollectListContract providePresenter() {
        return new CollectListPresenter(fragment, type);
    }
}
