// Short name for dagger.MembersInjector (Dagger 2): the served type under the name the app's injectors use.
package a;

import dagger.MembersInjector;

public interface e<T> extends MembersInjector<T> {
}
