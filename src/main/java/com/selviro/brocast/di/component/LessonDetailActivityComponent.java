/*
 * Injects LessonDetailActivity with a LessonDetailPresenter created from LessonDetailModule by
 * LessonDetailPresenterFactory. A component is obtained via builder(), lessonDetailModule(...) and
 * build(). The private constructor calls initialize, which wraps the factory in a caching provider
 * and then builds the members injector on top of it. inject forwards the activity to that
 * injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.LessonDetailModule;
import com.selviro.brocast.di.module.LessonDetailPresenterFactory;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailActivity;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailActivity_MembersInjector;
import com.selviro.brocast.module.lesson.LessonDetail.LessonDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LessonDetailActivityComponent implements LessonDetailComponent {
  private Provider<LessonDetailPresenter> presenterProvider;
  private MembersInjector<LessonDetailActivity> membersInjector;

  private LessonDetailActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck holds on to the first presenter, so every activity injected by this component
    // gets the same one.
    this.presenterProvider =
        DoubleCheck.provider(LessonDetailPresenterFactory.create(builder.module));

    // Runs after presenterProvider is set, because the injector keeps the reference passed in
    // here.
    this.membersInjector =
        LessonDetailActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(LessonDetailActivity activity) {
    membersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LessonDetailModule module;

    private Builder() {}

    public LessonDetailComponent build() {
      // Guards initialize from handing a null module to the factory; throws IllegalStateException
      // naming the module class.
      if (module == null) {
        throw new IllegalStateException(LessonDetailModule.class.getCanonicalName()
            + " must be set");
      }
      return new LessonDetailActivityComponent(this);
    }

    public Builder lessonDetailModule(LessonDetailModule module) {
      // checkNotNull rejects null, and a second call simply replaces the earlier module.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
