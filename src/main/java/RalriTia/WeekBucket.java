/*
 * Counts days since time 0, steps back by the weekday, then floor-divides by 7, so times before 0
 * stay in their week.
 */
package RalriTia;

//
// Weeks starting on Sunday.
//
class WeekBucket extends TimeBucket
{
    WeekBucket(ArrayMath owner)
    {
        super(owner);
    }

    long bucketOf(long time)
    {
        long day = Math.floorDiv(time, 86400L);
        return Math.floorDiv(day - new CalendarTime(time).getWeekday(), 7L);
    }
}
