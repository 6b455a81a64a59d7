// Short name for rx.Subscriber (RxJava 1): the served type under the name the app's code calls it by.
package c;

import rx.Subscriber;

public abstract class n<T> extends Subscriber<T> {
}
