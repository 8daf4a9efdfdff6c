/*
 * Checks a password against one whole-string pattern.
 */
package com.belnevo.haohuo.belnevo.utils;

public class Validator {
    /**
     * 6 to 15 letters or digits.
     */
    public static boolean isPassword(String password) {
        // "abc12" (5 chars) fails, "abc123" passes, and null throws.
        return password.matches("^[a-zA-Z0-9]{6,15}$");
    }
}
