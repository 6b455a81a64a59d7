// Short name for dagger.internal.DoubleCheck (Dagger 2): hands the called member on to it.
package a.a;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class d {

    private d() {
    }

    /** DoubleCheck.provider */
    public static <T> Provider<T> a(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
