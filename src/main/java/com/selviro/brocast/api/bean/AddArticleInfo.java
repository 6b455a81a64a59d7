package com.selviro.brocast.api.bean;

/**
 * Reply to publishing or editing an article; callers only check its type.
 */
public class AddArticleInfo {
}
