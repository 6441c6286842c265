package com.fenvabex.utils;

/**
 * Declares no members, so only the implicit no-argument constructor exists.
 */
public class JacksonUtils {
}
