/*
 * Declares an empty utility class with no fields or methods.
 */
package com.selviro.brocast.utils;

public class ReservedUtils {

}
