/*
 * Implements MineMainFragmentComponent by injecting MineMainFragment with a DataView-typed
 * presenter created from MineMainModule by MineMainPresenterFactory. The builder must receive both
 * a module and an AppComponent before build succeeds, and build then runs the private constructor.
 * initialize creates a caching presenter provider and then a members injector over it. inject
 * hands each fragment to that injector.
 */
package com.selviro.brocast.di.component;

import com.selviro.brocast.di.module.MineMainModule;
import com.selviro.brocast.di.module.MineMainPresenterFactory;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.main.MineMainFragment;
import com.selviro.brocast.module.mine.main.MineMainFragmentMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MineMainFragmentComponent2 implements MineMainFragmentComponent {
  private Provider<DataView> presenterProvider;
  private MembersInjector<MineMainFragment> membersInjector;

  private MineMainFragmentComponent2(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck holds the first presenter, so every fragment injected by this component gets the
    // same instance.
    this.presenterProvider = DoubleCheck.provider(MineMainPresenterFactory.create(builder.module));

    // Built after the provider is assigned, since the injector keeps the reference given here.
    this.membersInjector =
        MineMainFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MineMainFragment mineMainFragment) {
    membersInjector.injectMembers(mineMainFragment);
  }

  public static final class Builder {
    private MineMainModule module;
    private AppComponent appComponent;

    private Builder() {}

    public MineMainFragmentComponent build() {
      // Checked first, so a builder with neither input set reports MineMainModule in its
      // IllegalStateException.
      if (module == null) {
        throw new IllegalStateException(MineMainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        // Only reached with a module present; build still throws here when appComponent was never
        // supplied.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineMainFragmentComponent2(this);
    }

    public Builder mineMainModule(MineMainModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // checkNotNull rejects null, and a second call replaces the earlier AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
