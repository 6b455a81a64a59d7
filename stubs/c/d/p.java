// Short name for rx.functions.Func1 (RxJava 1): the served type under the name the app's code calls it by.
package c.d;

import rx.functions.Func1;

public interface p<T, R> extends Func1<T, R> {
}
