// Short name for rx.schedulers.Schedulers (RxJava 1): hands the called scheduler on to it.
package c.i;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class c_2 {

    private c_2() {
    }

    /** Schedulers.io() */
    public static Scheduler e() {
        return Schedulers.io();
    }
}
