/*
 * Implements LessonLiveActivityComponent by injecting LessonLiveActivity with a
 * LessonLiveView-typed value and a BaseQuickAdapter, both produced from one LessonLiveModule. The
 * sequence is builder(), lessonLiveModule(...), build(), and build is the only path to the private
 * constructor. initialize creates two caching providers, then a members injector over both. inject
 * passes each activity to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.LessonLiveAdapterFactory;
import com.selviro.brocast.di.module.LessonLiveModule;
import com.selviro.brocast.di.module.LessonLivePresenterFactory;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity;
import com.selviro.brocast.module.lesson.live.LessonLiveActivity_MembersInjector;
import com.selviro.brocast.module.lesson.live.LessonLiveView;
import com.liveBrocast.recycler.adapter.BaseQuickAdapter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LessonLiveActivityComponent2 implements LessonLiveActivityComponent {
  private Provider<LessonLiveView> presenterProvider;
  private Provider<BaseQuickAdapter> adapterProvider;
  private MembersInjector<LessonLiveActivity> membersInjector;

  private LessonLiveActivityComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter factory is called once per component; later inject calls reuse that result.
    this.presenterProvider =
        DoubleCheck.provider(LessonLivePresenterFactory.create(builder.module));

    // A separate DoubleCheck, so the adapter is cached on its own and shared across injections
    // made by this component.
    this.adapterProvider =
        DoubleCheck.provider(LessonLiveAdapterFactory.create(builder.module));

    // Both providers must exist before this line, since the injector captures them here in
    // presenter, adapter order.
    this.membersInjector =
        LessonLiveActivity_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(LessonLiveActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LessonLiveModule module;

    private Builder() {}

    public LessonLiveActivityComponent build() {
      // Without a module both factories would be created from null, so build throws
      // IllegalStateException naming LessonLiveModule instead.
      if (module == null) {
        throw new IllegalStateException(LessonLiveModule.class.getCanonicalName()
            + " must be set");
      }
      return new LessonLiveActivityComponent2(this);
    }

    public Builder lessonLiveModule(LessonLiveModule module) {
      // Null is refused; repeated calls keep only the last module given, and the builder is
      // returned for chaining.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
