package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.logging.JNfxLog;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtilities {

  public static Date convertGMTToDefaultTimeZone(Date gmtDate) {
    Calendar calendar = null;
    try {
      calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
      calendar.setTime(gmtDate);
      TimeZone defaultTimeZone = TimeZone.getDefault();
      calendar.setTimeZone(defaultTimeZone);
      int daylightSaving = 0;
      if (defaultTimeZone.inDaylightTime(gmtDate))
        daylightSaving = 1;
      // The offset, which already includes daylight saving, is added in milliseconds. An offset of
      // 19,800,000 ms (5.5 h) adds 5.5 hours. The returned Date is a shifted instant.
      calendar.add(Calendar.MILLISECOND,
          defaultTimeZone.getOffset(gmtDate.getTime()));
    } catch (Exception ex) {
      JNfxLog.ERROR("Exception thrown.", "DateUtilities.convertGMTToDefaultTimeZone(Date gmtDate)");
    }
    return calendar.getTime();
  }
}
