package RalriTia;

//
// Array level functions for chart data. The value 1.7E308 marks a missing value.
//
public class ArrayMath {
    //
    // Array data.
    //
    private double []values;

    //
    // Checks whether a value is the missing value marker or NaN.
    //
    private static boolean isNoValue(double v) {
        return (v == 1.7E308) || Double.isNaN(v);
    }


    // Select out the start of each time period (hour or day etc). Elements in the same period as
    // the previous element are replaced by 1.7E308. Of the period starts, only every period-th one
    // is kept; the others are replaced by -1.7E308.
    private ArrayMath selectFirstPerPeriod(int period, double binOffset, TimeBucket calc) {
        // Starting bin at period makes the first period start always kept; after that, only every
        // period-th start survives.
        int bin = period;
        long lastPeriod = -1;

        int index = 0;
        while (index < values.length) {
            // Both markers are skipped without updating lastPeriod, so earlier results of this
            // method pass through unchanged.
            if ((values[index] == 1.7E308) || (values[index] == -1.7E308)) {
                ++index;
                continue;
            }

            long thisPeriod = calc.bucketOf(Math.round(values[index]));
            // The first valid element is a period start only if the unit before it, shifted back
            // by binOffset, falls in a different bucket. With binOffset 0, a value at the exact
            // start of its bucket is kept.
            if (lastPeriod == -1)
                lastPeriod = calc.bucketOf(Math.round(values[index] - binOffset) - 1);

            if (lastPeriod == thisPeriod)
            {
                values[index] = 1.7E308;
            }
            else if (++bin >= period)
            {
                bin = 0;
            }
            else
            {
                values[index] = -1.7E308;
            }

            // lastPeriod advances even for replaced elements, so every later element of the same
            // period is also replaced.
            lastPeriod = thisPeriod;
            ++index;
        }

        return this;
    }


    //
    // Constructors.
    //
    public ArrayMath(double []data) throws java.lang.CloneNotSupportedException {
        // Constructor.
        if (data == null) {
            // A null source gives an empty array, so every method returns without changing
            // anything.
            this.values = new double[0];
            return;
        }

        // Work on a copy of the source array, converted using the missing value marker.
        this.values = StringUtil.toNoValueArray(data.clone(), 1.7E308);
    }


    //
    // Methods.
    //
    public ArrayMath abs() {
        // Make the array absolute.
        for (int index = 0; index < values.length; ++index) {
            if (values[index] != 1.7E308)
                values[index] = Math.abs(values[index]);
        }
        return this;
    }


    // Select out the start of each hour, keeping every period-th one.
    public ArrayMath selectStartOfHour(int period, double binOffset) {
        return selectFirstPerPeriod(period, binOffset, new HourBucket(this));
    }


    // Select out the start of each day, keeping every period-th one.
    public ArrayMath selectStartOfDay(int period, double binOffset) {
        return selectFirstPerPeriod(period, binOffset, new DayBucket(this));
    }


    // Select out the start of each week, keeping every period-th one.
    public ArrayMath selectStartOfWeek(int period, double binOffset) {
        return selectFirstPerPeriod(period, binOffset, new WeekBucket(this));
    }


    // Select out the start of each month, keeping every period-th one.
    public ArrayMath selectStartOfMonth(int period, double binOffset) {
        return selectFirstPerPeriod(period, binOffset, new MonthBucket(this));
    }


    // Select out the start of each year, keeping every period-th one.
    public ArrayMath selectStartOfYear(int period, double binOffset) {
        return selectFirstPerPeriod(period, binOffset, new YearBucket(this));
    }


    public ArrayMath replace(double from, double to) {
        // Replace from-value by to-value for the array.
        from = StringUtil.noValueOf(from, 1.7E308);
        to = StringUtil.noValueOf(to, 1.7E308);

        for (int index = 0; index < values.length; ++index) {
            if (values[index] == from)
                values[index] = to;
        }
        return this;
    }


    // Get the result data.
    public double []result() {
        // This is the internal array, not a copy. Later calls on this object change it in place.
        return this.values;
    }

    // Get the maximum of the array
    public double max()
    {
        return maxInRange(values, 0, values.length);
    }

    private static double maxInRange(double[] data, int startIndex, int endIndex)
    {
        // An empty or all-missing array returns -1.7E308.
        double result = -1.7E308;
        for (int i = startIndex; i < endIndex; ++i)
        {
            if (!isNoValue(data[i]))
            {
                result = Math.max(result, data[i]);
            }
        }
        return result;
    }
}
