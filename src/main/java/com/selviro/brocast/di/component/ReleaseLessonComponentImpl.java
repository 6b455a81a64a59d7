/*
 * Implements ReleaseLessonActivityComponent, supplying a ReleaseLessonActivity with a presenter
 * built from a ReleaseLessonModule. A Builder obtained from provideChecked() takes the module
 * through releaseLessonModule(...), and build() turns it into a component. Construction wires a
 * DoubleCheck-cached presenter provider into the activity's members injector, so all inject calls
 * on one component share one presenter.
 */
package com.selviro.brocast.di.component;

import dagger.internal.DoubleCheck;
import com.selviro.brocast.di.module.ReleaseLessonModule;
import com.selviro.brocast.di.module.ReleaseLessonPresenterFactory;
import com.selviro.brocast.module.base.DataView;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity;
import com.selviro.brocast.module.mine.releaseLesson.ReleaseLessonActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReleaseLessonComponentImpl implements ReleaseLessonActivityComponent {
    /**
     * Produced by ReleaseLessonPresenterFactory from the builder's module; DoubleCheck builds it
     * lazily on first get() and then reuses it.
     */
    private Provider<DataView> presenterProvider;
    private MembersInjector<ReleaseLessonActivity> releaseLessonActivityMembersInjector;

    private ReleaseLessonComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Builder entry point; build() throws unless releaseLessonModule has been called first.
     */
    public static Builder provideChecked() {
        return new Builder();
    }

    /**
     * Order matters: the injector captures presenterProvider, so that field must be assigned
     * before the injector is created.
     */
    private void initialize(final Builder builder) {

        this.presenterProvider =
                DoubleCheck.provider(ReleaseLessonPresenterFactory.create(builder.module));

        this.releaseLessonActivityMembersInjector =
                ReleaseLessonActivity_MembersInjector.create(presenterProvider);
    }

    @Override
    public void inject(ReleaseLessonActivity releaseLessonActivity) {
        releaseLessonActivityMembersInjector.injectMembers(releaseLessonActivity);
    }

    public static final class Builder {
        private ReleaseLessonModule module;

        private Builder() {
        }

        /**
         * Each call returns a new component with its own presenter cache; throws
         * IllegalStateException if no module was stored.
         */
        public ReleaseLessonActivityComponent build() {
            if (module == null) {
                throw new IllegalStateException(
                        ReleaseLessonModule.class.getCanonicalName() + " must be set");
            }
            return new ReleaseLessonComponentImpl(this);
        }

        /**
         * Rejects null immediately by throwing NullPointerException; calling it twice keeps only
         * the last module.
         */
        public Builder releaseLessonModule(ReleaseLessonModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
