package com.selviro.brocast.api.bean;

/**
 * Reply to deleting a lesson; callers only check its type.
 */
public class DeleteLessonInfo {
}
