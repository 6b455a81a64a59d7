package com.selviro.brocast.api.bean;

/**
 * Reply to saving the user profile; callers only check it is not null.
 */
public class PerfectInfo {
}
