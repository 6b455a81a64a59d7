// The Observable type the app's Retrofit interfaces return: an rx.Observable under the short-name
// operators of c.h_2, made by ApiCallAdapterFactory from Retrofit's RxJava 1 call adapter.
package call;

import c.h_2;

import rx.Observable;

public class ApiCall<T> extends h_2<T> {

    ApiCall(Observable<T> source) {
        super(source);
    }
}
