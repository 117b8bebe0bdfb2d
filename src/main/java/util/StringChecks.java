package util;

import kotlin.text.StringsKt;

public final class StringChecks {
    /**
     * One shared instance; the class has no state.
     */
    public static final StringChecks instance = new StringChecks();

    public final boolean isNullOrEmpty(final String string) {
        // The null test runs first, so StringsKt.isBlank never receives null.
        return (string == null) || (StringsKt.isBlank(string));
    }
}
