/*
 * Decides whether an active order's time lies after the current clock by parsing its time string.
 * Any failure is reported to New Relic and counts as not active.
 */
package com.lanroren.android.root.loggedin.transactionhistory.epoxy;

import com.brivobex.data.transaction.model.ActiveOrderEntity;
import com.newrelic.agent.android.NewRelic;
import org.joda.time.base.BaseDateTime;
import org.joda.time.format.DateTimeFormat;

public abstract class OrderTimeUtils {
    public static final boolean isActive(ActiveOrderEntity $this$isActive) {
        return isTimeInFuture($this$isActive);
    }

    private static final boolean isTimeInFuture(ActiveOrderEntity activeOrder) {
        try {
            // Joda formats without a locale use the default one, so the day and month names must
            // match it. A null order or time also lands in the catch.
            BaseDateTime dateTime = DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss Z").parseDateTime(activeOrder.getTime());

            // Strict less-than, so a time equal to the current millisecond is not active.
            return System.currentTimeMillis() < dateTime.toInstant().getMillis();
        } catch (Exception ex) {
            NewRelic.recordHandledException(ex);
            return false;
        }
    }
}
