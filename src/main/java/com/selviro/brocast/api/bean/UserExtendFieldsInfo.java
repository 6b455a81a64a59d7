/*
 * Declares an empty class with only the implicit no-argument constructor.
 */
package com.selviro.brocast.api.bean;

public class UserExtendFieldsInfo {
}
