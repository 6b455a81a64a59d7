/*
 * Exposes LessonLiveModule.provideAdapter as a Factory of BaseQuickAdapter, so each adapter it
 * yields carries the OnDeleteListener the module was built with. get() rejects null results.
 */
package com.selviro.brocast.di.module;

import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonLiveAdapterFactory implements Factory<BaseQuickAdapter> {
  private final LessonLiveModule module;

  public LessonLiveAdapterFactory(LessonLiveModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseQuickAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseQuickAdapter> create(LessonLiveModule module) {  
    return new LessonLiveAdapterFactory(module);
  }
}
