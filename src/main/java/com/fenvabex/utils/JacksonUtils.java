/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.fenvabex.utils;

public class JacksonUtils {
}
