// Short name for rx.Observable (RxJava 1): an Observable that hands each operator the app calls by its
// short name on to the served rx.Observable and gives the result back under this name.
package c;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

public class h_2<T> extends Observable<T> {

    /** Short name for Observable.Transformer, taking and giving this type. */
    public interface d<T, R> extends Observable.Transformer<T, R> {

        h_2<R> call(h_2<T> source);

        @Override
        default Observable<R> call(Observable<T> source) {
            return call(of(source));
        }
    }

    protected h_2(final Observable<T> source) {
        super(new OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                source.unsafeSubscribe(subscriber);
            }
        });
    }

    static <T> h_2<T> of(Observable<T> source) {
        return source instanceof h_2 ? (h_2<T>) source : new h_2<T>(source);
    }

    /** Observable.error */
    public static <T> h_2<T> a(Throwable exception) {
        return of(Observable.<T>error(exception));
    }

    /** Observable.just */
    public static <T> h_2<T> a(T value) {
        return of(Observable.just(value));
    }

    /** Observable.interval */
    public static h_2<Long> a(long initialDelay, long period, TimeUnit unit) {
        return of(Observable.interval(initialDelay, period, unit));
    }

    /** Observable.from */
    public static <T> h_2<T> d(Iterable<? extends T> iterable) {
        return of(Observable.<T>from(iterable));
    }

    /** observeOn */
    public final h_2<T> a(Scheduler scheduler) {
        return of(observeOn(scheduler));
    }

    /** compose */
    public final <R> h_2<R> a(Observable.Transformer<? super T, ? extends R> transformer) {
        return of(compose(transformer));
    }

    /** subscribeOn */
    public final h_2<T> d(Scheduler scheduler) {
        return of(subscribeOn(scheduler));
    }

    /** unsubscribeOn */
    public final h_2<T> g(Scheduler scheduler) {
        return of(unsubscribeOn(scheduler));
    }

    /** map */
    public final <R> h_2<R> r(Func1<? super T, ? extends R> func) {
        return of(map(func));
    }

    /** onErrorResumeNext */
    public final h_2<T> s(Func1<? super Throwable, ? extends Observable<? extends T>> resumeFunction) {
        return of(onErrorResumeNext(resumeFunction));
    }

    /** flatMap */
    public final <R> h_2<R> n(Func1<? super T, ? extends Observable<? extends R>> func) {
        return of(flatMap(func));
    }

    /** retryWhen; the handler gets the errors under this name */
    public final h_2<T> x(final Func1<? super h_2<? extends Throwable>, ? extends Observable<?>> notificationHandler) {
        return of(retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                return notificationHandler.call(of(errors));
            }
        }));
    }

    /** take */
    public final h_2<T> j(int count) {
        return of(take(count));
    }

    /** toList */
    public final h_2<List<T>> G() {
        return of(toList());
    }

    /** doOnSubscribe */
    public final h_2<T> b(Action0 subscribe) {
        return of(doOnSubscribe(subscribe));
    }

    /** subscribe */
    public final Subscription b(Subscriber<? super T> subscriber) {
        return subscribe(subscriber);
    }

    /** subscribe */
    public final Subscription b(Observer<? super T> observer) {
        return subscribe(observer);
    }

    /** subscribe */
    public final Subscription g(Action1<? super T> onNext) {
        return subscribe(onNext);
    }
}
