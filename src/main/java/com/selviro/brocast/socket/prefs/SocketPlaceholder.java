/*
 * Declares an empty class with no fields or methods.
 */
package com.selviro.brocast.socket.prefs;

public class SocketPlaceholder {
}
