package com.emc.guitoolkit.utilities;

import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.cim.IFxProperty;
import com.emc.utilities.i18n.FxResourceBundle;

/**
 * This class encapsulates a percent (with a threshold limit) value that can be used by UI components.  Access to
 * the current percent, threshold percent, or the fraction each represent is available in addition to the
 * implementation of the Comparable interface, so it may be appropriately sorted.
 */
public class FxPercent implements Comparable<FxPercent>
{
    /**
     * Defaults are 0 out of 100 with no threshold, so the property constructors give 0% when their
     * input is null or unusable.
     */
    private long _nPart = 0, _nTotal = 100, _nThreshold = 0;
    private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.utilities.resources.percent");

    /**
     * Create a percent object using a positive integer percent amount.
     *
     * @param nPercent This is the part that represents the amount (as a percent of 100).
     */
    public FxPercent(int nPercent)
    {
        // The value is taken directly as a percent, so the total is 100.
        this(nPercent, 100);
    }

    /**
     * Create a percent object using the part vs. total to create the percent.
     *
     * @param nPart  This is the part that represents the amount.
     * @param nTotal This is the maximum total that represents all the things possible.
     */
    public FxPercent(int nPart, int nTotal)
    {
        _nPart = nPart;
        _nTotal = nTotal;
    }

    /**
     * Create a percent object using a positive long percent amount.
     *
     * @param nPercent This is the part that represents the amount (as a percent of 100).
     */
    public FxPercent(long nPercent)
    {
        this(nPercent, 100L);
    }

    /**
     * Create a percent object using the part vs. total to create the percent.
     *
     * @param nPart  This is the part that represents the amount.
     * @param nTotal This is the maximum total that represents all the things possible.
     */
    public FxPercent(long nPart, long nTotal)
    {
        _nPart = nPart;
        _nTotal = nTotal;
    }

    /**
     * Create a percent object using the part, total and a threshold that can be displayed in the UI using the
     * threshold.  The percent, threshold are taken out of the total.
     *
     * @param nPart      This is the part that represents the amount to show.
     * @param nTotal     This is the maximum total that represents all the things possible.
     * @param nThreshold This is the theshold limit to use for representing thresholds.
     */
    public FxPercent(int nPart, int nTotal, int nThreshold)
    {
        this(nPart, nTotal);
        _nThreshold = nThreshold;
    }

    /**
     * Create a percent object using the part, total and a threshold that can be displayed in the UI using the
     * threshold.  The percent, threshold are taken out of the total.
     *
     * @param nPart      This is the part that represents the amount to show.
     * @param nTotal     This is the maximum total that represents all the things possible.
     * @param nThreshold This is the theshold limit to use for representing thresholds.
     */
    public FxPercent(long nPart, long nTotal, long nThreshold)
    {
        this(nPart, nTotal);
        _nThreshold = nThreshold;
    }

    /**
     * Create a percent object via an FxProperty - the FxProperty's value will be the part amount out of
     * 100.
     *
     * @param velocCimProperty This is the property that represents the amount out of 100.
     */
    public FxPercent(IFxProperty velocCimProperty)
    {
        if (velocCimProperty != null) {
            // The property value must be an Integer. Any other type fails this cast, and a null
            // value fails when unboxed on the next line.
            Integer nPercent = (Integer) velocCimProperty.getValueAsObject();
            _nPart = nPercent;
        }
    }

    /**
     * Create a percent object via an IFxObject with differing values for the part and total amounts.
     *
     * @param velocCimObject This is the IFxObject that represents the percentage amounts.
     * @param strPart        This is the part that represents the amount being represented relative to the total.
     * @param strTotal       This is the total part for the amount portion.
     */
    public FxPercent(IFxObject velocCimObject, String strPart, String strTotal)
    {
        if (velocCimObject != null) {
            Object partObj = velocCimObject.getPropertyValue(strPart);
            Object totalObj = velocCimObject.getPropertyValue(strTotal);

            // If either value is missing or not a Number, the defaults of 0 out of 100 stay.
            // Decimal values are truncated by longValue, e.g. 2.7 becomes 2.
            if (partObj != null && totalObj != null && partObj instanceof Number && totalObj instanceof Number) {
                _nPart = ((Number) partObj).longValue();
                _nTotal = ((Number) totalObj).longValue();
            }
        }
    }
    
    /**
     * Create a percent object via an FxProperty - the FxProperty's value will be the part amount out of
     * nTotal.
     *
     * @param velocCimProperty This is the property that represents the amount out of nTotal.
     * @param nTotal           This is the total amount for the calculation.
     */
    public FxPercent(IFxProperty velocCimProperty, int nTotal)
    {
        this(velocCimProperty);
        // Replaces the total of 100 that the delegated constructor left in place.
        _nTotal = nTotal;
    }
    
    /**
     * Retrieve the percentage fraction of amount vs. total.
     *
     * @return double
     */
    public double getFraction()
    {
        // Double division means a zero total gives Infinity, or NaN for 0/0, instead of an
        // exception. For example, 3 of 8 gives 0.375.
        return _nPart / (double) _nTotal;
    }

    /**
     * Retrieve the percent out of 100 - based on the fraction.
     *
     * @return integer
     */
    public int getPercent()
    {
        // Truncates toward zero, so 0.375 gives 37 and 2 of 3 gives 66, not 67. Infinity casts to
        // Integer.MAX_VALUE and NaN casts to 0.
        return (int) (getFraction() * 100);
    }

    /**
     * Retrieve the threshold percent fraction.
     *
     * @return double
     */
    public double getThresholdFraction()
    {
        // Uses the same total as the part, so a threshold of 80 of 200 gives 0.4.
        return _nThreshold / (double) _nTotal;
    }

    /**
     * Retrieve the threshold percent out of 100.
     *
     * @return integer
     */
    public int getThresholdPercent()
    {
        return (int) (getThresholdFraction() * 100);
    }

    /**
     * The comparison for this instance is based on the percentage fraction between amount and
     * total.  This method relies on Double.compareTo for the comparison.
     *
     * @param velocCimPercent A reference to another instance for comparison.
     * @return integer
     */
    public int compareTo(FxPercent velocCimPercent)
    {
        int nCompareTo = 0;
        // A null argument compares as equal. Only fractions are compared, so 1 of 2 equals 50 of
        // 100, and NaN sorts above every number.
        if (velocCimPercent != null) {
            Double dPercent = getFraction();
            Double dPercentOther = velocCimPercent.getFraction();
            nCompareTo = dPercent.compareTo(dPercentOther);
        }
        return nCompareTo;
    }

    /**
     * The string implementation of this instance shows the percentage value out of 100.
     *
     * @return String
     */
    public String toString()
    {
        // Formatted from the truncated whole percent, not the fraction.
        return _bundle.getFormattedString("PERCENT_FORMAT", Integer.toString(getPercent()));
    }
}
