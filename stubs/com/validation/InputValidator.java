// Stand-in for the input-validation helper that EventReporter imports (not served): a value is valid when it holds text other than white space.
package com.validation;

public final class InputValidator {
    private InputValidator() {
    }

    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
