package com.selviro.brocast.api.bean;

/**
 * Reply to a right lesson password; a null result means the check failed.
 */
public class LessonPasswordInfo {
}
