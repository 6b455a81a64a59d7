package com.selviro.brocast.api.bean;

/**
 * Section item of a news list.
 */
public class NewsItemInfo {
}
