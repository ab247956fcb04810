/*
 * Maps a time in seconds to its day number, flooring negatives.
 */
package RalriTia;

//
// Days.
//
class DayBucket extends TimeBucket
{
    DayBucket(ArrayMath owner)
    {
        super(owner);
    }

    long bucketOf(long time)
    {
        return Math.floorDiv(time, 86400L);
    }
}
