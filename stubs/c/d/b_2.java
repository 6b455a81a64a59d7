// Short name for rx.functions.Action0 (RxJava 1): the served type under the name the app's code calls it by.
package c.d;

import rx.functions.Action0;

public interface b_2 extends Action0 {
}
