/*
 * Buckets times into hours: floorDiv by 3600 rounds negative times down.
 */
package RalriTia;

//
// Hours.
//
class HourBucket extends TimeBucket
{
    HourBucket(ArrayMath owner)
    {
        super(owner);
    }

    long bucketOf(long time)
    {
        return Math.floorDiv(time, 3600L);
    }
}
