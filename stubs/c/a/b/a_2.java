// Short name for rx.android.schedulers.AndroidSchedulers (RxAndroid 1): hands the called scheduler on to it.
package c.a.b;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

public final class a_2 {

    private a_2() {
    }

    /** AndroidSchedulers.mainThread() */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
