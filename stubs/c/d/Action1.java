// Half-shortened name for rx.functions.Action1 (RxJava 1): the served type under the name the app's code calls it by.
package c.d;

public interface Action1<T> extends rx.functions.Action1<T> {
}
