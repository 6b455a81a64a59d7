/*
 * Runtime-retained Dagger scope annotation tagging fragment components that depend on
 * AppComponent.
 */
package com.selviro.brocast.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
