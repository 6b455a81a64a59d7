/*
 * Implements SelectCategoryActivityComponent, giving a SelectCategoryActivity a presenter built
 * from a SelectCategoryModule. The static get() returns a Builder; selectCategoryModule(...)
 * stores the module and build() creates the component, throwing if the module was never set. The
 * constructor wires a DoubleCheck-cached presenter provider into the activity's members injector,
 * so every inject on one component shares the same presenter.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.SelectCategoryModule;
import com.selviro.brocast.di.module.SelectCategoryPresenterFactory;
import com.selviro.brocast.module.base.BasePresenter;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity;
import com.selviro.brocast.module.mine.category.SelectCategoryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectCategoryComponentImpl implements SelectCategoryActivityComponent {
    /**
     * Filled from SelectCategoryPresenterFactory and cached, so the presenter is created on first
     * use and reused afterwards.
     */
    private Provider<BasePresenter> presenterProvider;
    private MembersInjector<SelectCategoryActivity> selectCategoryActivityMembersInjector;

    private SelectCategoryComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; selectCategoryModule must be called before build().
     */
    public static Builder get() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Assigned before the injector, which is created around this provider and would otherwise
        // receive null.
        this.presenterProvider = DoubleCheck.provider(SelectCategoryPresenterFactory.create(builder.module));

        this.selectCategoryActivityMembersInjector =
                SelectCategoryActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(SelectCategoryActivity instance) {
        selectCategoryActivityMembersInjector.injectMembers(instance);
    }

    public static final class Builder {
        private SelectCategoryModule module;

        private Builder() {}

        /**
         * Throws IllegalStateException naming SelectCategoryModule when no module is stored; each
         * successful call yields an independent component.
         */
        public SelectCategoryActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        SelectCategoryModule.class.getCanonicalName() + " must be set");
            }
            return new SelectCategoryComponentImpl(this);
        }

        /**
         * Throws NullPointerException on null, and a second call replaces the module stored by the
         * first.
         */
        public Builder selectCategoryModule(SelectCategoryModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
