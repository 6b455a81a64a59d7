package com.selviro.brocast.api.bean;

/**
 * Result of calls that carry no data of their own (SMS code, follow, logout, send message...).
 */
public class CommonInfo {
}
