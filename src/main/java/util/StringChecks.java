package util;

import text.StringUtils;

public final class StringChecks {
    /**
     * One shared instance; the class has no state.
     */
    public static final StringChecks instance = new StringChecks();

    public final boolean isNullOrEmpty(final String string) {
        // The null test runs first, so StringUtils.isBlank never receives null.
        return (string == null) || (StringUtils.isBlank(string));
    }
}
