// Retrofit call adapter for the app's interfaces that return call.ApiCall or c.h_2: asks the RxJava 1
// adapter it is given for the same call as an rx.Observable and hands that Observable back as an ApiCall.
// Every other return type goes to the RxJava 1 adapter unchanged.
package call;

import c.h_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import rx.Observable;

public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    private final CallAdapter.Factory rxFactory;

    public ApiCallAdapterFactory(CallAdapter.Factory rxFactory) {
        this.rxFactory = rxFactory;
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType != ApiCall.class && rawType != h_2.class) {
            return rxFactory.get(returnType, annotations, retrofit);
        }
        Type observableType = new ObservableOf(getParameterUpperBound(0, (ParameterizedType) returnType));
        @SuppressWarnings("unchecked")
        final CallAdapter<Object, Observable<Object>> observableAdapter =
                (CallAdapter<Object, Observable<Object>>) rxFactory.get(observableType, annotations, retrofit);
        return new CallAdapter<Object, ApiCall<Object>>() {
            @Override
            public Type responseType() {
                return observableAdapter.responseType();
            }

            @Override
            public ApiCall<Object> adapt(Call<Object> call) {
                return new ApiCall<>(observableAdapter.adapt(call));
            }
        };
    }

    /** The type Observable<item>. */
    private static final class ObservableOf implements ParameterizedType {
        private final Type item;

        ObservableOf(Type item) {
            this.item = item;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[] {item};
        }

        @Override
        public Type getRawType() {
            return Observable.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }
}
