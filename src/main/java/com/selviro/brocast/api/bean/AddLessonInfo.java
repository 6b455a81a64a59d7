package com.selviro.brocast.api.bean;

/**
 * Reply to adding a lesson; callers only check its type.
 */
public class AddLessonInfo {
}
