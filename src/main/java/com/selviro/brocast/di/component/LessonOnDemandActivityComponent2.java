/*
 * Implements LessonOnDemandActivityComponent by filling LessonOnDemandActivity with a
 * LessonLiveView-typed value and a ChatMultiListAdapter, both made from one LessonOnDemandModule.
 * The order is builder(), module(...), build(), where build invokes the private constructor.
 * initialize creates two caching providers and then a members injector that reads from both.
 * inject hands each activity to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.adapter.ChatMultiListAdapter;
import com.selviro.brocast.di.module.LessonOnDemandAdapterFactory;
import com.selviro.brocast.di.module.LessonOnDemandModule;
import com.selviro.brocast.di.module.LessonOnDemandPresenterFactory;
import com.selviro.brocast.module.lesson.live.LessonLiveView;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity;
import com.selviro.brocast.module.lesson.onDemand.LessonOnDemandActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LessonOnDemandActivityComponent2 implements LessonOnDemandActivityComponent {
  private Provider<LessonLiveView> presenterProvider;
  private Provider<ChatMultiListAdapter> adapterProvider;
  private MembersInjector<LessonOnDemandActivity> membersInjector;

  private LessonOnDemandActivityComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck keeps the first result, so every activity injected through this component shares
    // one presenter.
    this.presenterProvider =
        DoubleCheck.provider(LessonOnDemandPresenterFactory.create(builder.module));

    // Cached separately from the presenter, so the ChatMultiListAdapter is created once per
    // component.
    this.adapterProvider =
        DoubleCheck.provider(LessonOnDemandAdapterFactory.create(builder.module));

    // The injector holds the provider references passed here, so both assignments above have to
    // happen first; the order is presenter, then adapter.
    this.membersInjector =
        LessonOnDemandActivity_MembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(LessonOnDemandActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LessonOnDemandModule module;

    private Builder() {}

    public LessonOnDemandActivityComponent build() {
      // A missing module is caught here, before either factory could receive null; the exception
      // message is the module's canonical name plus " must be set".
      if (module == null) {
        throw new IllegalStateException(LessonOnDemandModule.class.getCanonicalName()
            + " must be set");
      }
      return new LessonOnDemandActivityComponent2(this);
    }

    public Builder module(LessonOnDemandModule module) {
      // Note that this setter is named plainly module; checkNotNull rejects null, and a second
      // call overwrites the first module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
