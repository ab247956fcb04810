/*
 * Passes a record only when its level's intValue equals TIMER's, so a handler with this filter
 * writes just timer output; a null record is rejected.
 */
package com.emc.core.logging;

import java.util.logging.Filter;
import java.util.logging.LogRecord;

/**
 * This class is a filter for timer logging.
 * 
 */
public final class FxTimerFilter implements Filter {

    @Override
    public boolean isLoggable(final LogRecord record) {

        boolean work = false;

        if (record != null) {

            if (record.getLevel().intValue() == FxCoreLevel.TIMER.intValue()) {

                work = true;
            }

        }
        return work;
    }

}
