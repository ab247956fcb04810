package RalriTia;

//
// A date/time
//
class CalendarTime
{
   private int year, month, day, hour, minute, second;

   //
   // Is a year a leap year?
   //
   private static boolean isLeapYear(int year)
   {
      return ( (0 == year % 400) || ((0 == year % 4) && (0 != year % 100)) );
   }

   //
   // Get the number of days in a month
   //
   private static int daysInMonth(int year, int month)
   {
      // month is 1-based. A value outside 1..12 throws ArrayIndexOutOfBoundsException.
      int d = new int[] {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31}[month - 1];
      if ((2 == month) && isLeapYear(year))
         ++d;
      return d;
   }

   //
   // Get the number of days between 0001/1/1 and the start of a given year
   //
   private static int daysBeforeYear(int year)
   {
      --year;
      // Count whole years before this one plus their leap days. For example, year 5 gives 4*365 +
      // 1 = 1461.
      return year * 365 + (year / 4) - (year / 100) + (year / 400);
   }

   //
   // Get the number of days between the start of a given year and the start of a given month
   //
   private static int daysBeforeMonth(int year, int month)
   {
      // Cumulative days before each month in a common year. Leap years add one after February.
      int d = new int[] {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334}[month - 1];
      if ((month > 2) && isLeapYear(year))
         ++d;
      return d;
   }

   //
   // Create a date/time given the date/time components.
   //
   CalendarTime(int year, int month, int day, int hour, int minute, int second)
   {
      this.year = year;
      this.month = month;
      this.day = day;
      this.hour = hour;
      this.minute = minute;
      this.second = second;
   }

   //
   // Create a date given the date components. The time will be midnight of the day.
   //
   CalendarTime(int year, int month, int day)
   {
      this(year, month, day, 0, 0, 0);
   }

   //
   // Create a date/time given the number of seconds since 0001/1/1.
   //
   CalendarTime(long timeStamp)
   {
      //
      // Decompose the time stamp into time-of-day and days.
      //
      second = (int)(timeStamp % 60);
      timeStamp /= 60;
      minute = (int)(timeStamp % 60);
      timeStamp /= 60;
      hour = (int)(timeStamp % 24);
      timeStamp /= 24;

      //
      // Estimate the year number
      //
      year = (int)(timeStamp / 365.2425) + 1;

      //
      // timeStamp will be the day number within that year. Adjust if the year is too small.
      //
      timeStamp -= daysBeforeYear(year);
      // The estimate from dividing by 365.2425 can be at most one year low, so a single correction
      // step is enough.
      if (isLeapYear(year))
      {
         if (timeStamp >= 366)
         {
            ++year;
            timeStamp -= 366;
         }
      }
      else
      {
         if (timeStamp >= 365)
         {
            ++year;
            timeStamp -= 365;
         }
      }

      //
      // Now work out the month number
      //
      for(month = 1; month < 12; ++month)
      {
         if (timeStamp < daysBeforeMonth(year, month + 1))
            break;
      }

      // day is 1-based, while the remaining timeStamp is a 0-based day of the year.
      day = (int)(timeStamp - daysBeforeMonth(year, month)) + 1;
   }

   int getYear() { return year; }

   int getMonth() { return month; }

   int getDay() { return day; }

   /**
    * 0001/1/1 is a Monday in the proleptic Gregorian calendar, so this yields 0 for Sunday through
    * 6 for Saturday.
    */
   int getWeekday() { return (int)((toEpochSeconds() / 86400 + 1) % 7); }

   int getHour() { return hour; }

   int getMinute() { return minute; }

   int getSecond() { return second; }

   // Get the total seconds since 0001/1/1
   long toEpochSeconds()
   {
      return ((long)daysBeforeYear(year) + daysBeforeMonth(year, month) + day - 1) * 86400 + (hour * 3600) +
         (minute * 60) + second;
   }

   //
   // Add date/time intervals.
   //
   void add(int years, int months, int days, int hours, int minutes, int seconds)
   {
      //
      // Add the months and years
      //
      month += months;
      // Months are applied before days and the day is not clamped. For example, Jan 31 plus 1
      // month becomes Feb 31, which the loop below rolls to Mar 3 in a common year. Only values
      // above 12 are normalized, so intervals are expected to be nonnegative.
      if (month > 12)
      {
         year += ((month - 1) / 12);
         month = ((month - 1) % 12) + 1;
      }
      year += years;

      //
      // Add the time into the date
      //
      second += seconds;
      if (second >= 60)
      {
         minute += second / 60;
         second = second % 60;
      }
      minute += minutes;
      if (minute >= 60)
      {
         hour += minute / 60;
         minute %= 60;
      }

      hour += hours;
      if (hour >= 24)
      {
         day += hour / 24;
         hour %= 24;
      }

      //
      // Finally, add the days.
      //
      day += days;

      // Roll surplus days across as many month and year boundaries as needed.
      for(;;)
      {
         if (day <= daysInMonth(year, month))
            break;

         day -= daysInMonth(year, month);
         if (++month > 12)
         {
            ++year;
            month = 1;
         }
      }
   }

   //
   // Subtract date/time intervals.
   //
   void subtract(int years, int months, int days, int hours, int minutes, int seconds)
   {
      //
      // Subtract the time into the date
      //
      second -= seconds;
      if (second < 0)
      {
         // Borrow whole minutes. For example, second -61 takes 2 minutes and leaves second 59.
         minute -= (-second - 1) / 60 + 1;
         second = 59 - (-second - 1) % 60;
      }

      minute -= minutes;
      if (minute < 0)
      {
         hour -= (-minute - 1) / 60 + 1;
         minute = 59 - (-minute - 1) % 60;
      }

      hour -= hours;
      if (hour < 0)
      {
         day -= (-hour - 1) / 24 + 1;
         hour = 23 - (-hour - 1) % 24;
      }

      //
      // Finally, subtract the days.
      //
      day -= days;

      // Time and days are removed before months, the reverse of the order used in add.
      for(;;)
      {
         if (day >= 1)
            break;

         if (--month < 1)
         {
            --year;
            month = 12;
         }

         day += daysInMonth(year, month);
      }

      //
      // Subtract the months and years
      //
      month -= months;
      if (month < 1)
      {
         // For example, month 0 becomes December of the previous year, and month -12 becomes
         // December two years back.
         year -= (-month / 12) + 1;
         month = 12 - (-month % 12);
      }
      year -= years;

      // Roll surplus days into the following month, as add does.
      while (day > daysInMonth(year, month))
      {
         day -= daysInMonth(year, month);
         if (++month > 12)
         {
            ++year;
            month = 1;
         }
      }
   }
}
