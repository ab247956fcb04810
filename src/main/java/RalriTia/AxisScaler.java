package RalriTia;

//\internal \brief Axis scaler. There is no need to use these classes directly.

class AxisScaler {
   //\addtogroup configcls
   //@{

   private int  scaleType = 0;
   /**
    * 1.7E308 means not set: the default is used instead, and setMargins leaves a field unchanged
    * when passed this value.
    */
   private double  topMargin = 1.7E308;
   private double  bottomMargin = 1.7E308;
   private double  zeroThreshold = 1.7E308;
   private double  defaultTopMargin = 0.1;
   private double  defaultBottomMargin = 0.1;
   private double  defaultZeroThreshold = 0.0;
   /**
    * -1 means unset, 0 false, 1 true. Linear and log ticks treat unset like set, while time ticks
    * and isZeroAtEnd handle it separately.
    */
   private int  maxZeroFlag = -1;
   private int  minZeroFlag = -1;
   private double  minInterval = 0.0;
   private double[]  tickPositions = null;
   private double[]  minorTickPositions = null;
   
   private TickSteps     calcLinearSteps(double interval, int stepCount)
   {
        // Round the interval up to 1, 2, 5 or 10 times a power of 10. The rounding is
        // done using base-10 logarithms.
        double logInterval = MathHelper.log10(interval);
        int intLogInterval = (int) Math.floor(logInterval);

        // The mantissa of the interval
        double roundFactor = Math.pow(10, logInterval - intLogInterval);
        // The 1E-7 slack keeps a mantissa such as 2.0000000001, left by the log and power round
        // trip, at 2 instead of pushing it to 5. Example: interval 0.037 has mantissa 3.7 and
        // exponent -2, giving a step of 0.05.
        if (roundFactor <= 1 + 1E-7)
            roundFactor = 1;
        else if (roundFactor <= 2 + 1E-7)
            roundFactor = 2;
        else if (roundFactor <= 5 + 1E-7)
            roundFactor = 5;
        else
            roundFactor = 10;
        interval = roundFactor * Math.pow(10, intLogInterval);
        double minorTickInterval = 0;
        // With stepCount 0 or 1 the minor step equals the major step, so the recursive call below,
        // which passes 0, always ends after one level. Example: a major step of 0.05 with
        // stepCount 4 takes the 5 rule and gives a minor step of 0.025.
        if (stepCount <= 1)
            minorTickInterval = interval;
        else if ((5 == roundFactor) && (stepCount < 5))
            minorTickInterval = interval / 2;
        else
            minorTickInterval = calcLinearSteps(interval / stepCount, 0).minorStep;

        return new TickSteps(this, interval, minorTickInterval);
   } 

   
   private TickSteps     calcStepsWithZero(double maxV, double minV, int stepCount, int minInc)
   {
        // Only a range that crosses zero with a zero flag set needs zero as a tick
        if ((minV >= 0) || (maxV <= 0) || ((maxZeroFlag == 0) && (minZeroFlag == 0))) 
            return calcLinearSteps((maxV - minV) / stepCount, minInc); 

        // Need to include the zero position as one of the ticks.
        if (stepCount < 2)
            stepCount = 2;

        // At least the lower part is negative, as the other part is positive, we will include the 
        // zero as one of the ticks. The max is one of the ticks on the positive side. From the 
        // relative size of the max and min values, we can estimate the size of the actual interval.
        int tmpResult = (int) Math.round( maxV / (maxV - minV) * (double) stepCount );
        if (tmpResult == 0)

        {
             // the maximum almost zero, so the zero tick should be at maximum (included at the top 
             // or bottom of the chart)
             tmpResult = 1; 
             // stepCount is at least 2 here, so the divisor stepCount - 1 is never zero.
             return calcLinearSteps(Math.max( maxV / tmpResult, -minV / (double) (stepCount - tmpResult)), minInc); 
        }

        else
        {
             // The maximum is non-zero, so we need to include positive ticks. This is the 
             // recommended result.
             if (tmpResult == stepCount) tmpResult--;
             // tmpResult is kept below stepCount so that stepCount - tmpResult stays at least 1.
             // Example: maxV 30, minV -10, stepCount 4 gives round(0.75 * 4) = 3 steps above zero
             // and 1 below. max(30 / 3, 10 / 1) = 10, so ticks fall at -10, 0, 10, 20, 30.
             return calcLinearSteps(Math.max(maxV / tmpResult, -minV / (double) (stepCount - tmpResult)), 
                 minInc); 
        }
   }

   
   private void     adjustLinearRange(AxisRange ret)
   {
        // In case the range is zero, we need to adjust it
        if (ret.min == ret.max)
        {
            // The range is a flat range. We need to artificially expands the scale to aviod an error.
            ret.max += Math.abs(ret.min / 2.0);
            ret.min -= Math.abs(ret.min / 2.0);
            if (ret.min == 0) ret.max = 100;
        }

        // Use the default margins and zero affinity if none are set.
        double t2m;
        double b2m;
        t2m = topMargin;
        if (topMargin == 1.7E308) t2m = defaultTopMargin;

        b2m = bottomMargin;
        if (bottomMargin == 1.7E308) b2m = defaultBottomMargin;

        // Zero affinity pulls a positive range down to start at zero once max * zm reaches min,
        // and mirrors this for a negative range. Example: zm 0.8 turns 80..100 into 0..100 but
        // leaves 81..100 alone. A zm of 0 never triggers.
        double zm = zeroThreshold;
        if (zeroThreshold == 1.7E308) zm = defaultZeroThreshold;

        // If the values are close to zero, then we just adjust them to zero. Otherwise we add padding
        // space to realize the margin
        if ((ret.min > 0) && (ret.max * zm >= ret.min)) 
            ret.min = 0;
        else if ((ret.max < 0) && (ret.min * zm <= ret.max)) 
            ret.max = 0;

        // An end at zero gets no padding, so the axis stays anchored to zero.
        if (ret.min == 0)
            b2m = 0;

        if (ret.max == 0)
            t2m = 0;
        
        // Adjust the min and max by the margins.
        if ((t2m != 0) || (b2m != 0))
            if (t2m + b2m < 1)
            {
                 // Padding is a fraction of the final range, not the raw one, hence the division
                 // by 1 - t2m - b2m. Example: range 20..100 with both margins 0.1 adds 80 * 0.1 /
                 // 0.8 = 10 to each end, and 10 is one tenth of the new span 10..110.
                 double toInc = (ret.max - ret.min) * t2m / (1.0 - t2m - b2m); 
                 double boDec = (ret.max - ret.min) * b2m / (1.0 - t2m - b2m); 
                 if (ret.min >= 0) 
                 {
                     // both max and min are positive
                     ret.max += toInc;
                     // The bottom padding never drags a positive range below zero.
                     if (ret.min > boDec) ret.min -= boDec; else ret.min = 0; 
                 }
                 else if (ret.max <= 0)
                 {
                     // both max and min are negative
                     ret.max = Math.min(0, ret.max + toInc);
                     ret.min -= boDec;
                 }
                 else
                 {
                     // max and min has different sign. the axis included zero
                     ret.max += toInc;
                     ret.min -= boDec;
                 } 
             } 
    }

    
   private void     calcLinearTicks(AxisRange ret, int majorTickStep, int minIncrement)
   {
        // The raw maxV and minV values have been computed. The following algorithm will compute the 
        // actual maxV and minV for the axis.
        double interval, minorTickInterval, majorTickStart;
        if (majorTickStep > 1)
        {
             // The range is split into majorTickStep intervals.
             TickSteps tmpResult = calcStepsWithZero(ret.max, ret.min, majorTickStep, minIncrement);
             interval = tmpResult.majorStep;
             minorTickInterval = tmpResult.minorStep;

             // if the minorTickInterval is less than the minimum spacing, or very close to it, we then make it
             // exactly the minimum spacing
             if (interval < minInterval)
             {
                 // A step below minInterval is raised to the rounded minInterval, with no separate
                 // minor ticks.
                 tmpResult = calcLinearSteps(minInterval, 1);
                 interval = tmpResult.majorStep;
                 minorTickInterval = interval;
             } 
             else if (minorTickInterval < minInterval)
             {
                 if (StringUtil.isMultipleOf(interval, minInterval, 1E-4))

                     // the interval is a multiple of the minimum spacing, so we use the minimum spacing
                     minorTickInterval = minInterval; 
                 else
                 {
                     // otherwise we use a rounded minimum spacing if the interval is a multiple of it
                     minorTickInterval = calcLinearSteps(minInterval, 1).majorStep;
                     if (!StringUtil.isMultipleOf(interval, minorTickInterval, 1E-4))
                         minorTickInterval = interval; // minIncrement is not a power of 10 times the minInterval
                 } 
             } 

             // The first major tick is the multiple of the interval at or below min. Example: min
             // -7 with interval 5 starts at -10.
             majorTickStart = Math.floor(ret.min / interval) * interval;
        }
        else
        {
             // Without a major tick step, the whole range is a single major interval made up of
             // minor ticks.
             TickSteps tmpResult = calcStepsWithZero(ret.max, ret.min, minIncrement, 1);
             minorTickInterval = tmpResult.minorStep;

             // if the minor tick interval is less than the minimum spacing, we use the minimum spacing
             if (minorTickInterval < minInterval)
                 minorTickInterval = calcLinearSteps(minInterval, 1).majorStep; 

             majorTickStart = Math.floor(ret.min / minorTickInterval) * minorTickInterval;
             // The whole range is one major interval made of whole minor steps. Example: min 3,
             // max 17 and minor step 2 give start 2 and interval 18 - 2 = 16.
             interval = Math.ceil(ret.max / minorTickInterval) * minorTickInterval - majorTickStart;
        } 
        // Determines the min and max axis based on the force min and max constraints.
        if (minZeroFlag != 0)
        {
            ret.min = majorTickStart;
        } 

        if (maxZeroFlag != 0)
        {
             // The -1E-10 keeps a max already on a tick, such as 30 with interval 10, from being
             // pushed to 40 by rounding noise.
             ret.max = majorTickStart + Math.ceil((ret.max - majorTickStart) / interval - 1E-10) * interval; 
        } 

        // Set the ticks.
        setTickPositions(new LinearTickBuilder(), ret.min, ret.max, majorTickStart, interval, 
            minorTickInterval);
    }

    
   private void     adjustLogRange(AxisRange ret)
   {
        // In case the range is zero, we need to adjust it
        if (ret.min == ret.max)
        {
            // The range is a flat range. We need to artificially expands the scale to aviod an error.
            ret.max += Math.abs(ret.min / 2.0);
            ret.min -= Math.abs(ret.min / 2.0);
            // Example: a flat range at 10 becomes 5..15, and a flat range at 0 becomes 0..100. A
            // min still at or below zero is then set to max / 10000, four decades below, since it
            // has no logarithm.
            if (ret.min == 0) ret.max = 100;
        }

        // In case min <= 0, which makes log not computable
        if (ret.min <= 0) ret.min = ret.max / 10000;

        double t2m;
        double b2m;

        // Get the top/bottom margins.
        t2m = topMargin;
        if (topMargin == 1.7E308) t2m = defaultTopMargin;

        b2m = bottomMargin;
        if (bottomMargin == 1.7E308) b2m = defaultBottomMargin;

        double zm = zeroThreshold;
        if (zeroThreshold == 1.7E308) zm = defaultZeroThreshold;

        // Adjust the min and max by the margins.
        if ((t2m != 0) || (b2m != 0))
            if (t2m + b2m < 1)
            {
                 // Margins are applied in log space, so each is a fixed fraction of the log span.
                 // The base of the logarithm does not change the result.
                 double tmpLogMax = Math.log( ret.max );
                 double tmpLogmin = Math.log( ret.min );
                 double ll = (tmpLogMax - tmpLogmin) * t2m / (1.0 - t2m - b2m); 
                 double lb = (tmpLogMax - tmpLogmin) * b2m / (1.0 - t2m - b2m); 
                 tmpLogMax += ll;
                 tmpLogmin -= lb;

                 ret.max = Math.exp( tmpLogMax );
                 ret.min = Math.exp( tmpLogmin );
             } 
    }

    
   private double roundDownWithTolerance(double d, double tolerance)
   {
        // Snaps a log10 value down to the whole decade, upperMark or lowerMark within its decade.
        // A value within tolerance below a higher mark counts as on it. Example: fraction
        // 0.9999995 with tolerance 1e-6 goes to the next whole decade.
        double intPart = Math.floor(d);
        double fracPart = d - intPart;
        if (fracPart > 1 - tolerance) return intPart + 1;
        if (fracPart > LogTickBuilder.upperMark - tolerance) return intPart + LogTickBuilder.upperMark;
        if (fracPart > LogTickBuilder.lowerMark - tolerance) return intPart + LogTickBuilder.lowerMark;
        return intPart;
    }

    
   private double roundUpWithTolerance(double d, double tolerance)
   {
        // Mirror rule: a value within tolerance above a mark stays on it; anything further above
        // rounds up to the next mark.
        double intPart = Math.floor(d);
        double fracPart = d - intPart;
        if (fracPart > LogTickBuilder.upperMark + tolerance) return intPart + 1;
        if (fracPart > LogTickBuilder.lowerMark + tolerance) return intPart + LogTickBuilder.upperMark;
        if (fracPart > tolerance) return intPart + LogTickBuilder.lowerMark;
        return intPart;
    }

    
   private double floorLogStep(double d, double tolerance)
   {
        double intPart = Math.floor(d);
        // Example: d 2.47 gives 10^0.47 ≈ 2.95, floored to 2, so the result is 2 + log10(2), the
        // log of 200. The tolerance keeps a value a hair below log10(2) from falling to 1.
        return intPart + MathHelper.log10(Math.floor(Math.pow(10, d - intPart + tolerance)));
    }

    
   private double ceilLogStep(double d, double tolerance)
   {
        double intPart = Math.floor(d);
        // Same example: ceil(2.95) = 3 gives the log of 300.
        return intPart + MathHelper.log10(Math.ceil(Math.pow(10, d - intPart - tolerance)));
    }

    
   private void     calcLogTicks(AxisRange ret, int majorTickStep, int minIncrement)
   {
        // The raw min/max values have been computed. The following algorithm will compute
        // the real min/max for the axis.
        double tmpLogMax = MathHelper.log10(ret.max);
        double tmpLogmin = MathHelper.log10(ret.min);

        // If the actual min/max is very close in range, we cannot perform much optimazation. So
        // we just use a normal linear axis
        if (tmpLogMax - tmpLogmin < 0.8)
        {
            // Below 0.8 decade, a max/min ratio under about 6.3, linear ticks are used. If the
            // linear min came out as zero, which has no logarithm, the log path runs on, using the
            // logs taken above.
            calcLinearTicks(ret, majorTickStep, minIncrement);

            // Keep the linear scale unless its minimum has become zero.
            if (ret.min != 0) return;
        } 

        double step = (tmpLogMax - tmpLogmin) / majorTickStep;

        // Marker step values for the sub-decade tick patterns.
        double tinyStep = 1.6e308;
        double logStart;
        double minorTickStep;

        if (step < 0.05)
        {
            // The start is floored to a single leading digit times a power of ten, and is kept at
            // or above minInterval.
            logStart = floorLogStep(tmpLogmin, 1e-6);
            if ((minInterval > 0) && (logStart < MathHelper.log10(minInterval)))
                logStart = ceilLogStep(MathHelper.log10(minInterval), 1e-6);

            step = 1.5e308;
            minorTickStep = 0;
        }
        else if (step < 0.3)
        {
            // Round the log min down to the nearest tick mark within a decade.
            logStart = roundDownWithTolerance(tmpLogmin, 1e-6);
            if ((minInterval > 0) && (logStart < MathHelper.log10(minInterval)))
                logStart = roundUpWithTolerance(MathHelper.log10(minInterval), 1e-6);

            // Choose whether to use minor ticks or not
            minorTickStep = (minIncrement * 0.3 / step >= 6.0) ? 1.5e308 : 0;

            // Minor ticks are asked for only when minIncrement * 0.3 / step is at least 6.
            // Example: step 0.2 needs a minIncrement of at least 4.
            step = 1.6e308;
        }
        else
        {
            // The step size is at least 0.3. So we should round the min to an integer.
            logStart = Math.floor( tmpLogmin );
            if (minInterval > 0)
                logStart = Math.max(logStart, Math.ceil(MathHelper.log10(minInterval) - 1e-6));

            // The major step size can be any positive integer
            double rawStep = step;
            step = Math.ceil( step );

            // Prefer a minor step that evenly divides the major step.
            minorTickStep = step;
            if (step > 1)
            {
                // The first i from 1 up, below step / 2, that divides step with a quotient under
                // minIncrement sets the minor step to i. If none does, minor equals
                // major.
                for (int i = 1; i < step / 2; i++)
                    if (StringUtil.isMultipleOf(step, i, 1e-5)
                        && (step / i < minIncrement))
                    {
                        minorTickStep = i;
                        break;
                    }
            }
            else
            {
                // Example: a raw step of 0.4, rounded up to 1, with minIncrement 5 gives 12.5
                // ticks per step, which selects the tinyStep marker as the minor step.
                double ticksPerStep = minIncrement / rawStep;
                if (ticksPerStep >= 20)
                    minorTickStep = 1.5e308;
                else if ((ticksPerStep >= 3) && (minIncrement > 1))
                    // Use minor ticks
                    minorTickStep = tinyStep; 
            }
        } 


        // Determine the axis min and max based on the constraints. The min and max constraints
        // for log scale is actually in log scale too.
        if (minZeroFlag != 0)
        {
            tmpLogmin = logStart;
            ret.min = Math.pow(10, tmpLogmin);
        }

        if (maxZeroFlag != 0)
        {
            // Max rounding follows the marker set above: sub-decade marks for tinyStep, a single
            // leading digit times a power of ten for 1.5e308, otherwise whole multiples of step
            // from logStart.
            if (step == tinyStep)
                tmpLogMax = roundUpWithTolerance(tmpLogMax, 1e-6);
            else if (step == 1.5e308)
                tmpLogMax = ceilLogStep(tmpLogMax, 1e-6);
            else
                tmpLogMax = logStart + Math.ceil( (tmpLogMax - logStart) / step ) * step;
            ret.max = Math.pow(10, tmpLogMax);
        } 


        // Set the ticks
        setTickPositions(new LogTickBuilder(), tmpLogmin, tmpLogMax, logStart, step, 
            minorTickStep);

        // Map the ticks back from log scale
        for (int i1 = 0; i1 < tickPositions.length; i1++)
            tickPositions[i1] = Math.pow(10, tickPositions[i1]);

        // Both tick arrays were built in log10 space and are mapped back to axis values here.
        for (int i2 = 0; i2 < minorTickPositions.length; i2++)
            minorTickPositions[i2] = Math.pow(10, minorTickPositions[i2]);
    }

   // Each row starts with a major time interval in seconds, followed by the candidate minor
   // intervals (0 for none).

   private static final int[][] intervalTable = new int[][] {
      new int[]{15, 1, 5, 0}, 
      new int[]{20, 1, 5, 10}, 
      new int[]{30, 5, 10, 15}, 
      new int[]{60, 10, 15, 30}, 
      new int[]{120, 20, 30, 60}, 
      new int[]{300, 60, 150, 0}, 
      new int[]{600, 60, 120, 300}, 
      new int[]{1200, 120, 300, 600}, 
      new int[]{1800, 300, 600, 900}, 
      new int[]{3600, 300, 900, 1800}, 
      new int[]{7200, 900, 1800, 3600}, 
      new int[]{10800, 900, 1800, 3600}, 
      new int[]{21600, 3600, 7200, 10800}, 
      new int[]{43200, 7200, 10800, 21600}, 
      new int[]{86400, 10800, 21600, 43200}, 
      new int[]{172800, 21600, 43200, 86400}, 
      new int[]{259200, 21600, 43200, 86400}, 
      new int[]{345600, 43200, 86400, 172800}, 
      new int[]{432000, 21600, 43200, 86400}, 
      new int[]{864000, 86400, 172800, 432000}, 
      new int[]{1296000, 86400, 259200, 432000}, 
      new int[]{2592000, 432000, 864000, 1296000}, 
      new int[]{5184000, 864000, 1296000, 2592000}, 
      new int[]{7776000, 864000, 1296000, 2592000}, 
      new int[]{15552000, 2592000, 5184000, 7776000}, 
      new int[]{31104000, 5184000, 7776000, 15552000}, 
      new int[]{62208000, 15552000, 31104000, 0}, 
      new int[]{93312000, 31104000, 0, 0}, 
      new int[]{124416000, 31104000, 62208000, 0}, 
      new int[]{155520000, 31104000, 0, 0}, 
      new int[]{311040000, 31104000, 62208000, 155520000}, 
   };
   
   
   //\brief Compute a suitable time interval which is determined only by the time interval.
   //@param rawInterval The raw time interval
   //@param minIncrement The number of minor ticks per major tick.
    //\return The resolved interval.
   
   private TickSteps     calcTimeSteps(double rawInterval, int minIncrement)
   {
        // Table values are in seconds, with 86400 per day, 30-day months and 360-day years. For
        // example, 31104000 is 360 days.
        if (rawInterval < intervalTable[0][0])

            // rawInterval is less than the minimum supported interval. So we use linear axis
            return calcLinearSteps( rawInterval, minIncrement );
        else if (rawInterval > intervalTable[intervalTable.length - 1][0])
        {
             // rawInterval is greater the maxInterval supported. So we use linear axis to find
             // a suitable year interval.
             TickSteps tmp = calcLinearSteps(rawInterval / 360 / 86400, minIncrement);
             // Beyond the table's ten 360-day years, the step is found as a linear count of
             // 360-day years and scaled back to seconds. Example: 15 years rounds to 20 years.
             tmp.majorStep *= 86400 * 360;
             tmp.minorStep *= 86400 * 360;
             return tmp;
        } 



        // Find the table entry applicable for the given rawInterval
        int tableIndex = 0;
        while (tableIndex < intervalTable.length)
        {
             if (!(rawInterval <= intervalTable[tableIndex][0]))
                 // no match in the current row, so try the next row.
                 tableIndex++;
             else
             {
                 // the row matches the rawInterval. Pick the first minor interval larger than
                 // the raw minor interval.
                 int[] tmpResult = intervalTable[tableIndex];

                 double inc = tmpResult[0];

                 // inc still equals tmpResult[0], so computedInc is just rawInterval /
                 // minIncrement. Example: raw 50 s with minIncrement 4 picks row 60 and
                 // computedInc 12.5, so the minor step is 15. If no candidate exceeds it, minor
                 // equals major.
                 double computedInc = inc / minIncrement * rawInterval / tmpResult[0];
                 for (int i = 1; i < tmpResult.length; ++i)
                 {
                     if ((tmpResult[i] != 0) && (computedInc < tmpResult[i]))
                     {
                         inc = tmpResult[i];
                         break;
                     }
                 } 



                 return new TickSteps(this, tmpResult[0], inc);
             } 
        } 

        // Reached only when no row matches, as with a NaN interval.
        return new TickSteps(this, rawInterval, rawInterval);
   }

   private void     adjustTimeRange(AxisRange ret)
   {
        // In case the range is zero, expand it by one minute on each side
        if (ret.min == ret.max)
        {
            ret.max += 60;
            ret.min -= 60;
            // Example: a flat range at 30 s would start at -30, so 0..120 is used instead.
            if (ret.min < 0)
            {
                ret.min = 0;
                ret.max = 120;
            }
        }

        // Time axes have no default margins
        double t2m = (topMargin == 1.7E308) ? 0 : topMargin;
        double b2m = (bottomMargin == 1.7E308) ? 0 : bottomMargin;

        // Adjust the min and max by the margins. The min cannot be negative.
        if ((t2m != 0) || (b2m != 0))
            if (t2m + b2m < 1)
            {
                 double range = ret.max - ret.min;
                 ret.max += range * t2m / (1.0 - t2m - b2m);
                 // Both paddings are computed from the original range. Min is kept at or above
                 // zero.
                 ret.min -= range * b2m / (1.0 - t2m - b2m);
                 ret.min = Math.max(0, ret.min);
            }
   }
   
   private TimeTickStart calcTimeTickStart(double d, double interval, double raw)
   {
        // get the calendar time of min
        CalendarTime dt = new CalendarTime(Math.round(d));

        int dy = dt.getYear();
        int dm = dt.getMonth();
        int dd = dt.getDay();
        int dh = dt.getHour();
        int dn = dt.getMinute();

        // Returns an aligned start and the unit by which it may later be moved back.
        if (interval >= 360 * 86400)
        {
            // Year unit
            return new TimeTickStart(this, (new CalendarTime(dy, 1, 1)).toEpochSeconds(), 
                360 * 86400.0);
        }

        // With at least 3 intervals and a year of range, ticks start at January 1 and step by the
        // interval. Otherwise they start at the month and use 30-day units.
        if (interval >= 30 * 86400)
        {
            // Month unit
            if ((raw >= 3 * interval) && (raw >= 360 * 86400.0))
            {
                // At least 3 intervals and a year in range. So we start from the beginning of the year
                return new TimeTickStart(this, (new CalendarTime(dy, 1, 1)).toEpochSeconds(), 
                    interval);
            } 
            else
            {
                // Otherwise we start from the beginning of the month and step by 30 days
                return new TimeTickStart(this, (new CalendarTime(dy, dm, 1)).toEpochSeconds(), 
                  30 * 86400.0);
            } 

        } 

        if (interval >= 86400)
        {
            // Day unit
            return new TimeTickStart(this, (new CalendarTime(dy, dm, dd)).toEpochSeconds(), 
                86400.0);
        } 

        if (interval >= 3600)
        {
            // Hour unit
            if ((raw >= 3 * interval) && (raw >= 86400))
            {
                // At least 3 intervals and a day in range. So we start from the beginning of the day
                return new TimeTickStart(this, (new CalendarTime(dy, dm, dd)).toEpochSeconds(), 
                    interval);
            } 
            else
            {
                // Otherwise we start from the beginning of the hour and step by 1 hour
                return new TimeTickStart(this, (new CalendarTime(dy, dm, dd, dh, 0, 0)).toEpochSeconds(), 
                  3600.0);
            } 

        } 

        if (interval >= 60)
        {
            // Minute unit
            if ((raw >= 3 * interval) && (raw >= 3600))
            {
                // At least 3 intervals and an hour in range. So we start from the beginning of the hour
                return new TimeTickStart(this, (new CalendarTime(dy, dm, dd, dh, 0, 0)).toEpochSeconds(), 
                    interval);
            } 
            else
            {
                // Otherwise we start from the beginning of the minute and step by 1 minute
                return new TimeTickStart(this, (new CalendarTime(dy, dm, dd, dh, dn, 0)).toEpochSeconds(), 
                  60.0);
            } 

        } 

        // second unit
        return new TimeTickStart(this, (new CalendarTime(dy, dm, dd, dh, dn, 0)).toEpochSeconds(), 
            interval);
    }

    
   private void     calcTimeTicks(AxisRange ret, int majorTickStep, int minIncrement)
   {
        // The raw min/max values have been computed. The following algorithm will compute
        // the real min/max for the axis.
        double raw = ret.max - ret.min;

        // Determine the initial major and minor intervals based on the raw interval
        TickSteps tmpInterval = calcTimeSteps(raw / majorTickStep, minIncrement);
        
        double majorTickInterval = tmpInterval.majorStep;
        double minorTickInterval = tmpInterval.minorStep;


        // 180 days over at least 1080 days, three 360-day years, becomes a year. 10 or 15 days
        // over 90 days become 30 days. 12 hours over two days becomes a day. The minor step is
        // kept.
        if ((majorTickInterval == 180 * 86400) && (raw >= 1080 * 86400)) 
        {
            // Use year as the unit
            majorTickInterval = 360 * 86400;
        }

        else if ((majorTickInterval == 10 * 86400) && (raw >= 90 * 86400))
        {
            // Use month as the unit
            majorTickInterval = 30 * 86400;
        }

        else if ((majorTickInterval == 15 * 86400) && (raw >= 90 * 86400))
        {
            // Use month as the unit
            majorTickInterval = 30 * 86400;
        }


        else if ((majorTickInterval == 12 * 3600) && (raw >= 2 * 86400))
        {
            // Use day as the unit
            majorTickInterval = 86400;
        }

        else if (majorTickInterval <= 0)
        {
            // Use the whole range as the interval.
            majorTickInterval = raw;
        } 



        // If the resolved major ticks interval is less the min interval, we need to use the min 
        // interval - but we should do it nicely. If the resolved major interval is simple and is a
        // multiple of the min interval, we may include additional major/minor interval as 
        // appropriate.
        if (majorTickInterval < minInterval)
        {
            // Raising the step to minInterval drops separate minor ticks.
            TickSteps dt = calcTimeSteps(minInterval, 1);
            majorTickInterval = dt.majorStep;
            minorTickInterval = majorTickInterval;
        } 
        else if (minorTickInterval < minInterval)
        {
            // check if the principal interval is a multiple of the minInterval. If error is 
            // too large, we just use the minInterval anyway.
            if (StringUtil.isMultipleOf(majorTickInterval, minInterval, 1e-4))

                // the interval is a multiple of the minimum spacing, so we use the minimum spacing
                minorTickInterval = minInterval; 
            else
            {
                // otherwise we use a rounded minimum spacing if the interval is a multiple of it
                double dt = calcTimeSteps(minInterval, 1).majorStep;
                minorTickInterval = StringUtil.isMultipleOf(majorTickInterval, dt, 1e-4) ? dt : 
                    majorTickInterval;
            } 
        } 


        // Locate the first tick.
        TimeTickStart pp = calcTimeTickStart(ret.min, majorTickInterval, raw);
        // tickStart is next moved forward to the last tick not after min. Unlike linear axes, min
        // snaps to it only when minZeroFlag is 1, or unset with an explicit non-zero bottom
        // margin. Default margins never snap it.
        double tickStart = pp.start;

        // Advance tickStart to the last tick not after min.
        while (MathHelper.addTime(tickStart, majorTickInterval) <= ret.min) 
            tickStart = MathHelper.addTime(tickStart, majorTickInterval);

        // Snap the axis min to the first tick if required or if there is a bottom margin.
        if ((minZeroFlag == 1) || ((minZeroFlag == -1) && (bottomMargin != 0) 
            && (bottomMargin != 1.7E308))) 
            ret.min = tickStart;

        // When min is off a tick and the major step spans several units, the start moves back by
        // whole units while start + major still reaches min.
        if (tickStart != ret.min)
            if (majorTickInterval > pp.unit)
            {
                // Move the tick start back by whole units while the next tick still covers min
                double earlierStart = MathHelper.addTime(tickStart, -pp.unit);
                while (MathHelper.addTime(earlierStart, majorTickInterval) >= ret.min)
                {
                    tickStart = earlierStart;
                    earlierStart = MathHelper.addTime(earlierStart, -pp.unit);
                }

            } 

        // Max uses the same flag and margin rule as min. Ticks are stepped from tickStart until
        // one reaches max, which becomes the axis max.
        if ((maxZeroFlag == 1) || ((maxZeroFlag == -1) && (topMargin != 0) 
            && (topMargin != 1.7E308)))
        {
            double tickEnd = tickStart;
            while (tickEnd < ret.max)
                tickEnd = MathHelper.addTime(tickEnd, majorTickInterval);
            ret.max = tickEnd;

        }

        // Set the ticks
        setTickPositions(new Clamper(), ret.min, ret.max, tickStart, majorTickInterval, 
            minorTickInterval);
    }
   
   private void     setTickPositions(TickBuilder           tb, double min, 
       double max, double majorTickStart, double majorTickStep, double minorTickStep)
   {
        // Set the ticks
        tb.build(min, max, majorTickStart, majorTickStep, minorTickStep);

        // With fewer than two major ticks and no minor ticks, the axis ends serve as the ticks.
        if ((tb.getMajorTicks().length < 2) && (tb.getMinorTicks().length <= 0))
        {
            // Without enough ticks, the axis ends are used as the ticks.
            tickPositions = new double[] {min, max};
        } 
        else
            tickPositions = tb.getMajorTicks();
        minorTickPositions = tb.getMinorTicks();
    }
   
   //\brief Set the top and bottom margins.
   //
   //The margins are fractions of the axis range. If the new margins add up to 1 or more,
   //they are ignored and the previous values are retained.
   //@param topMargin The new top margin fraction.
   //@param bottomMargin The new bottom margin fraction.
   //@param zeroAffinity The new zeroAffinity value.
   
   void     setMargins(double          topMargin1, double          bottomMargin1, 
       double          zeroAffinity1)
   {
        // Saved so that an invalid pair can be rolled back.
        double oldTopMargin = topMargin;
        double oldBottomMargin = bottomMargin;

        // A margin cannot be negative. 
        if (topMargin1 != 1.7E308) topMargin = Math.max(topMargin1, 0);

        if (bottomMargin1 != 1.7E308) bottomMargin = Math.max(bottomMargin1, 0);

        // The sum of the top and bottom margins should be less than 1. Otherwise, the margins are
        // invalid and the previous values should be retained.
        double t2m = topMargin;
        if (topMargin == 1.7E308) t2m = 0;

        double b2m = bottomMargin;
        if (bottomMargin == 1.7E308) b2m = 0;

        // Unset margins count as 0 here. If the sum reaches 1, both margins revert, including one
        // not passed in this call.
        if (t2m + b2m >= 1)
        {
            topMargin = oldTopMargin;
            bottomMargin = oldBottomMargin;
        } 


        // zoneAffinity determines how the axis should favour the zero position. A value of 0
        // means it does not favour zero position. A value of 1 means it always favours the zero
        // position over all other positions. A value of between 0 and 1 affects the threshold
        // for favouring the zero position.
        if (zeroAffinity1 != 1.7E308)
            zeroThreshold = StringUtil.clamp(0, zeroAffinity1, 1);
    }

    
   //\internal \brief Set the axis flags if zero is at the min or max axis position.
   //@param minZeroFlag Whether zero is the minimum Axis position.
   //@param maxZeroFlag Whether zero is the maximum Axis position.
   
   void     setZeroFlags(boolean minZeroFlag, boolean maxZeroFlag)
   {
        // After this call the flags are never unset again.
        this.minZeroFlag = minZeroFlag ? 1 : 0;
        this.maxZeroFlag = maxZeroFlag ? 1 : 0;
    }

    
   //\internal \brief Check if zero is at the min or max axis position.
   //@param min Check for the min axis position if true. Check for the max axis position if false.
   //@param dflt The default axis value to use.
    //\return dflt if the flag has not been set (-1), otherwise whether the flag is set.
   
   boolean    isZeroAtEnd(boolean minFlag, boolean dflt)
   {
        int flag = minFlag ? minZeroFlag : maxZeroFlag;
        return (flag == -1) ? dflt : (flag == 1);
    }

    
   //\brief Set the scale type
   //
   //@param scaleType The new scale type.
   
   void     setScaleType(int scaleType)
   {
        this.scaleType = scaleType;
    }

    
   void     setDefaultMargins(double          topMargin, double          bottomMargin, 
       double          zeroAffinity)
   {
        this.defaultTopMargin = topMargin;
        this.defaultBottomMargin = bottomMargin;
        this.defaultZeroThreshold = zeroAffinity;
    }

   
   //\internal \brief Get the scale type.
    //\return The scale type.
   
   int      getScaleType()
   {
        return scaleType;
    }

   //\brief Compute a suitable axis scale for a given axis range.
   //@param mi The minimum raw value for the axis range.
   //@param ma The maximum raw value for the axis range.
   //@param majorTickStep The suggested major tick step.
   //@param minIncrement The suggested minor tick step.
    //\return An object that represents the computed axis scale.
   
   AxisRange  computeScale(double          mi, double                    ma, 
       int                 majorTickStep, int                    minIncrement)
   {
        AxisRange ret = new AxisRange(this, mi, ma);

        // Both counts are at least 1, so the divisions by majorTickStep in the log and time paths
        // never divide by zero.
        majorTickStep = Math.max(1, majorTickStep);
        minIncrement = Math.max(1, minIncrement);

        // A log scale (type 3) cannot cross zero. So we cut off the smaller side.
        if ((scaleType == 3) && (((ret.min < 0) && (ret.max >= 0)) 
            || ((ret.max < 0) && (ret.min >= 0))))
        {
            // The larger-magnitude end is kept, and the other goes four decades toward zero on the
            // same sign. Example: -500..20 becomes -500..-0.05. The test also covers a reversed
            // pair.
            if (Math.abs(ret.min) > Math.abs(ret.max))
            {
                ret.max = ret.min / 10000; 
            } 
            else
            {
                ret.min = ret.max / 10000; 
            } 

        } 

        // A time axis (type 2) cannot be negative
        if (scaleType == 2)
        {
            ret.min = Math.max(0, ret.min);
            ret.max = Math.max(0, ret.max); 
        } 


        // Handle the negative log axis
        boolean logNegative = (scaleType == 3) && (ret.min < 0) && (ret.max < 0);
        // Negative log ranges are computed on their absolute values.
        if (logNegative)
        {
            ret.min = -ret.min;
            ret.max = -ret.max;
        } 

        // Find out if min and max are swapped. We can just swap them them back after we compute
        // the scale.
        boolean maxminSwapped = ret.max < ret.min;
        // The swap runs after negation, since negating reverses the order. Example: -1000..-10
        // becomes 10..1000 here and is restored to -1000..-10 at the end.
        if (maxminSwapped)
        {
            double tmp = ret.max;
            ret.max = ret.min;
            ret.min = tmp;
        } 

        //
        //Do the different labelling scheme based on values min/max and the type of axis.
        //

        switch (scaleType)
        {
            case 2:
                // Time scale
                adjustTimeRange(ret);
                calcTimeTicks(ret, majorTickStep, minIncrement);
                break;
            case 3:
                // Log scale
                adjustLogRange(ret);
                calcLogTicks(ret, majorTickStep, minIncrement);
                break;
            default:
                adjustLinearRange(ret);
                calcLinearTicks(ret, majorTickStep, minIncrement);
                break;
        } 


        // If max/min swapped, we swap them back so that max > min again. If logNegative, we negate
        // them back again to restore min/max to negative numbers.
        if (maxminSwapped)
        {
            double tmp = ret.max;
            ret.max = ret.min;
            ret.min = tmp;
        } 

        // Undone in the reverse order of setup. The tick arrays are negated in place but not
        // reordered.
        if (logNegative)
        {
            ret.min = -ret.min;
            ret.max = -ret.max;

            for (int i = 0; i < (tickPositions == null ? 0 : tickPositions.length); ++i)
                tickPositions[i] = -tickPositions[i];

            for (int i1 = 0; i1 < (minorTickPositions == null ? 0 : 
            minorTickPositions.length); ++i1)
                minorTickPositions[i1] = -minorTickPositions[i1];
        } 

        return ret;
    }

   //\brief Get the computed major tick positions.
    //\return The major tick positions in an array of double.
   //The positions are in axis coordinates. Before a scale is computed, null is returned.
   
   double[] getTickPositions()
   {
        return tickPositions;
    }

   //\brief Get the computed minor tick positions.
    //\return The minor tick positions in an array of double.
   //The positions are in axis coordinates. Before a scale is computed, null is returned.
   
   double[] getMinorTickPositions()
   {
        return minorTickPositions;
    }

   //@}    
}
