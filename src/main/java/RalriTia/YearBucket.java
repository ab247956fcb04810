/*
 * The bucket number is the year that CalendarTime reports.
 */
package RalriTia;

//
// Years.
//
class YearBucket extends TimeBucket
{
    YearBucket(ArrayMath owner)
    {
        super(owner);
    }

    long bucketOf(long time)
    {
        return new CalendarTime(time).getYear();
    }
}
