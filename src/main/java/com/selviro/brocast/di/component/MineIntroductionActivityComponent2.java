/*
 * Implements MineIntroductionActivityComponent by injecting MineIntroductionActivity with a
 * DataView-typed presenter and a ViewPagerAdapter, both produced from MineIntroductionModule. The
 * builder needs two inputs, the module and an AppComponent, and build refuses to continue without
 * either. The private constructor runs initialize, which sets up two caching providers and then a
 * members injector reading both. inject forwards each activity to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.adapter.ViewPagerAdapter;
import com.selviro.brocast.di.module.MineIntroductionAdapterFactory;
import com.selviro.brocast.di.module.MineIntroductionModule;
import com.selviro.brocast.di.module.MineIntroductionPresenterFactory;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.main.MineIntroductionActivity;
import com.selviro.brocast.module.mine.main.MineIntroductionActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MineIntroductionActivityComponent2 implements MineIntroductionActivityComponent {
  private Provider<DataView> presenterProvider;
  private Provider<ViewPagerAdapter> adapterProvider;
  private MembersInjector<MineIntroductionActivity> membersInjector;

  private MineIntroductionActivityComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The presenter factory runs once per component; every later injection receives that same
    // presenter.
    this.presenterProvider =
        DoubleCheck.provider(MineIntroductionPresenterFactory.create(builder.module));

    // Separately memoized, so one ViewPagerAdapter serves all injections made by this component.
    this.adapterProvider =
        DoubleCheck.provider(MineIntroductionAdapterFactory.create(builder.module));

    // Both providers must already be assigned, because the injector captures the references passed
    // here, presenter first.
    this.membersInjector =
        MineIntroductionActivityMembersInjector.create(presenterProvider, adapterProvider);
  }

  @Override
  public void inject(MineIntroductionActivity mineMainActivity) {
    membersInjector.injectMembers(mineMainActivity);
  }

  public static final class Builder {
    private MineIntroductionModule module;
    private AppComponent appComponent;

    private Builder() {}

    public MineIntroductionActivityComponent build() {
      // The module is checked before appComponent, so when both are missing the exception names
      // MineIntroductionModule.
      if (module == null) {
        throw new IllegalStateException(MineIntroductionModule.class.getCanonicalName()
            + " must be set");
      }
      // Reached only once a module is set; a builder missing appComponent fails here even though
      // the module is present.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineIntroductionActivityComponent2(this);
    }

    public Builder mineIntroductionModule(MineIntroductionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Like the module setter, this rejects null through checkNotNull and returns the builder for
      // chaining.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
