package com.selviro.brocast.module.polyv;

/**
 * Has no fields or methods.
 */
public class PolyvPlaceholderB {
}
