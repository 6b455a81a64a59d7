package com.selviro.brocast.api.bean;

/**
 * Reply to deleting an article; callers only check its type.
 */
public class DelteArticleInfo {
}
