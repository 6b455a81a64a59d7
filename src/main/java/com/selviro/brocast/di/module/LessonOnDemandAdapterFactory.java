/*
 * Yields the concrete ChatMultiListAdapter type, not BaseQuickAdapter. It forwards each get() to
 * LessonOnDemandModule.provideAdapter and throws NullPointerException on a null result.
 */
package com.selviro.brocast.di.module;

import com.selviro.brocast.adapter.ChatMultiListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LessonOnDemandAdapterFactory implements Factory<ChatMultiListAdapter> {
  private final LessonOnDemandModule module;

  public LessonOnDemandAdapterFactory(LessonOnDemandModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public ChatMultiListAdapter get() {  
    return Preconditions.checkNotNull(
        module.provideAdapter(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChatMultiListAdapter> create(LessonOnDemandModule module) {  
    return new LessonOnDemandAdapterFactory(module);
  }
}
