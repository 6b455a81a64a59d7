/*
 * Implements UserReplaceMobilePhoneActivityComponent, injecting a UserReplaceMobilePhoneActivity
 * with a ReplaceMobilePhonePresenter built from a UserReplaceMobilePhoneModule. The caller obtains
 * a Builder from builder(), stores the module with replaceMobilePhoneModule(...), and calls
 * build(). Construction wraps the presenter factory in DoubleCheck and hands that provider to the
 * activity's members injector. Every inject on one component therefore shares a single presenter,
 * while separate components each create their own.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.UserReplaceMobilePhoneModule;
import com.selviro.brocast.di.module.UserReplaceMobilePhonePresenterFactory;
import com.selviro.brocast.module.home.userInfo.ReplaceMobilePhonePresenter;
import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity;
import com.selviro.brocast.module.home.userInfo.UserReplaceMobilePhoneActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserReplaceMobilePhoneComponentImpl implements UserReplaceMobilePhoneActivityComponent {
    /**
     * Produced by UserReplaceMobilePhonePresenterFactory over the builder's module and cached, so
     * the factory runs at most once per component.
     */
    private Provider<ReplaceMobilePhonePresenter> presenterProvider;
    private MembersInjector<UserReplaceMobilePhoneActivity> userReplaceMobilePhoneActivityMembersInjector;

    private UserReplaceMobilePhoneComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; replaceMobilePhoneModule must be called before build(), or build()
     * throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Must precede the injector assignment, since the injector is created around this
        // provider.
        this.presenterProvider = DoubleCheck.provider(UserReplaceMobilePhonePresenterFactory.create(builder.module));

        this.userReplaceMobilePhoneActivityMembersInjector =
                UserReplaceMobilePhoneActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(UserReplaceMobilePhoneActivity userReplaceMobilePhoneActivity) {
        userReplaceMobilePhoneActivityMembersInjector.injectMembers(userReplaceMobilePhoneActivity);
    }

    public static final class Builder {
        private UserReplaceMobilePhoneModule module;

        private Builder() {}

        /**
         * The null check is the only guard against a skipped setter, because the setter itself
         * already refuses null.
         */
        public UserReplaceMobilePhoneActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        UserReplaceMobilePhoneModule.class.getCanonicalName() + " must be set");
            }
            return new UserReplaceMobilePhoneComponentImpl(this);
        }

        /**
         * Throws NullPointerException on null; a repeated call keeps only the newest module.
         */
        public Builder replaceMobilePhoneModule(UserReplaceMobilePhoneModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
