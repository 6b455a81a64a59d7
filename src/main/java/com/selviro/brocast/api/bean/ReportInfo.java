/*
 * Declares an empty class; it has only the implicit no-argument constructor.
 */
package com.selviro.brocast.api.bean;

public class ReportInfo {
}
