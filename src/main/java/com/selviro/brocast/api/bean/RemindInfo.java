/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.selviro.brocast.api.bean;

public class RemindInfo {
}
