/*
 * Maps a time to a month index (year * 12 + month), one apart per month.
 */
package RalriTia;

//
// Months.
//
class MonthBucket extends TimeBucket
{
    MonthBucket(ArrayMath owner)
    {
        super(owner);
    }

    long bucketOf(long time)
    {
        CalendarTime t = new CalendarTime(time);
        return t.getYear() * 12L + t.getMonth();
    }
}
