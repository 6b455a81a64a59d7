/*
 * Implements UserInfoActivityComponent, injecting a UserInfoActivity with a UserInfoPresenter
 * built from a UserInfoModule. The caller gets a Builder from builder(), sets the module through
 * userInfoModule(...), then calls build(). The constructor creates a DoubleCheck-cached presenter
 * provider and a members injector that uses it, so all inject calls on one component share a
 * single presenter.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.UserInfoModule;
import com.selviro.brocast.di.module.UserInfoPresenterFactory;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity;
import com.selviro.brocast.module.home.userInfo.UserInfoActivity_MembersInjector;
import com.selviro.brocast.module.home.userInfo.UserInfoPresenter;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoComponentImpl implements UserInfoActivityComponent {
    /**
     * Cached provider over UserInfoPresenterFactory; the first get() builds the presenter and
     * later calls return that same instance.
     */
    private Provider<UserInfoPresenter> presenterProvider;
    private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

    private UserInfoComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; userInfoModule must be called before build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Assigned first because the injector created below captures this provider object.
        this.presenterProvider =
                DoubleCheck.provider(UserInfoPresenterFactory.create(builder.module));

        this.userInfoActivityMembersInjector =
                UserInfoActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(UserInfoActivity userInfoActivity) {
        userInfoActivityMembersInjector.injectMembers(userInfoActivity);
    }

    public static final class Builder {
        private UserInfoModule module;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming UserInfoModule if no module was stored; otherwise
         * returns a new component with its own cache.
         */
        public UserInfoActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        UserInfoModule.class.getCanonicalName() + " must be set");
            }
            return new UserInfoComponentImpl(this);
        }

        /**
         * Null throws NullPointerException immediately; calling it again overwrites the earlier
         * module.
         */
        public Builder userInfoModule(UserInfoModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
