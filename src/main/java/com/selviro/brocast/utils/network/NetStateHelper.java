package com.selviro.brocast.utils.network;

/**
 * Has no members: the article screen declares one and never uses it (network state is read
 * through utils.NetworkUtils).
 */
public class NetStateHelper {

}
