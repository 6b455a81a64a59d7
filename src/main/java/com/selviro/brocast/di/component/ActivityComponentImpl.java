/*
 * Supplies the Activity that an ActivityModule provides. The Builder needs both an ActivityModule
 * and an AppComponent before build() succeeds. activity() then returns the instance from a
 * provider wrapped so the module's factory runs at most once per component.
 */
package com.selviro.brocast.di.component;

import android.app.Activity;

import com.selviro.brocast.di.module.ActivityFactory;
import com.selviro.brocast.di.module.ActivityModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityComponentImpl implements ActivityProvisionComponent {
  private Provider<Activity> activityProvider;

  private ActivityComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Because of the DoubleCheck wrapper, repeated activity() calls return the first Activity the
    // factory produced instead of asking the module again.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
  }

  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    public ActivityProvisionComponent build() {
      // Both checks must pass, module first. If either setter was skipped, build() throws
      // IllegalStateException naming the missing type.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ActivityComponentImpl(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is rejected here with NullPointerException, so build()'s null checks only catch
      // setters that were never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
