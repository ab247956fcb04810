package RalriTia;

//
// Maps a time (seconds, as used by CalendarTime) to the number of the
// calendar period holding it.
//
abstract class TimeBucket
{
    private ArrayMath owner;

    TimeBucket(ArrayMath owner)
    {
        this.owner = owner;
    }

    abstract long bucketOf(long time);
}
