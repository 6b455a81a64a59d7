package com.selviro.brocast.api.bean;

/**
 * Reply to finishing a live lesson; callers only check its type.
 */
public class FinishLesson {
}
