package RalriTia;

// Math helpers that complements Math from the standard library.
class MathHelper {

  static double log10(double v) { return Math.log(v) * invLn10; }

  // Add an interval in seconds to a time. Intervals of 30 days or more are split into
  // 360-day years, 30-day months, days, hours, minutes and seconds.
  static double addTime(double t, double interval) {
    if ((interval < 30 * 24 * 3600.0) && (interval > -30 * 24 * 3600.0))
      return t + interval;
    // The interval is a complex time interval.
    long iInterval = Math.round(interval);
    boolean isPositive = iInterval >= 0;
    if (!isPositive)
      iInterval = - iInterval;
    int second = (int)(iInterval % 60);
    int minute = (int)(iInterval / 60 % 60);
    int hour = (int)(iInterval / 3600 % 24);
    int day = (int)(iInterval / 86400 % 30);
    int month = (int)(iInterval / 86400 / 30 % 12);
    int year = (int)(iInterval / 86400 / 360);
    CalendarTime cal = new CalendarTime(Math.round(t));
    if (isPositive) {
      cal.add(year, month, day, hour, minute, second);
      if (Layer.flowFlag)
        cal.subtract(year, month, day, hour, minute, second);
    } else
      cal.subtract(year, month, day, hour, minute, second);
    return cal.toEpochSeconds();
  }

  private static final double invLn10 = 1 / Math.log(10);
}
