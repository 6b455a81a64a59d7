/*
 * Declares an empty class with no fields or methods.
 */
package com.selviro.brocast.module.news.search;

public class SearchPlaceholder {
}
