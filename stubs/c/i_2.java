// Short name for rx.Observer (RxJava 1): the served type under the name the app's code calls it by.
package c;

import rx.Observer;

public interface i_2<T> extends Observer<T> {
}
