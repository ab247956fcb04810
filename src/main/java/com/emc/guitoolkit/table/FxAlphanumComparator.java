package com.emc.guitoolkit.table;

import com.jidesoft.comparator.AlphanumComparator;

import java.util.Comparator;

/**
 * This comparator places digits before letters. isCaseSensitive()
 * indicates whether case should be retained.  A false value indicates the comparison
 * should be not be case-specific. Any true value causes a case-sensitive comparison.
 */
public class FxAlphanumComparator implements Comparator<Object> {
    /**
     * Every comparison and the case-sensitivity setting are delegated to this JIDE comparator.
     */
    private AlphanumComparator _comparator = null;

    /**
     * Constructs a case insensitive comparator.
     */
    public FxAlphanumComparator() {
        // Without an argument the comparison is case insensitive.
        _comparator = new AlphanumComparator(false);
    }

    /**
     * Constructs a comparator.
     *
     * @param caseSensitive true for a case-sensitive comparison or false
     *                      for a case insensitive comparison
     */
    public FxAlphanumComparator(boolean caseSensitive) {
        _comparator = new AlphanumComparator(caseSensitive);
    }

    /**
     * Returns if the comparison is case sensitive or not.
     *
     * @return true is the comparison is case sensitive,
     *         false otherwise
     */
    public boolean isCaseSensitive() {
        return _comparator.isCaseSensitive();
    }

    /**
     * Sets whether or not the comparison is case sensitive.
     *
     * @param caseSensitive true for a case-sensitive comparison or false
     *                      for a case insensitive comparison
     */
    public void setCaseSensitive(boolean caseSensitive) {
        // Changes apply to all later compares; changing this during a sort can give inconsistent
        // ordering.
        _comparator.setCaseSensitive(caseSensitive);
    }

    /**
     * Compares two character sequences.
     * Digits go before letters with following criterias:
     * <li>If both sequences start with letters, they are compared by their first letter.</li>
     * <li>If both sequences start with a digit, they are compared numerically.</li>
     * <li>If one sequence starts with a digit and the other with a letter,
     * the digit is less than the letter.</li>
     *
     * @param s1
     *        the first character sequence to be compared.
     * @param s2
     *        the second character sequence to be compared.
     * @return  a negative integer, zero, or a positive integer as the
     *          first argument is less than, equal to, or greater than the
     *          second.
     */
    public int compare(final CharSequence s1, final CharSequence s2) {
        // Chosen over compare(Object, Object) whenever both arguments are statically CharSequence,
        // including String, and it skips the null handling below.
        return _comparator.compare(s1, s2);
    }

    /**
     * Compares two string representations of objects.
     *
     * @param o1 the first object to be compared; null sorts before any other value
     * @param o2 the second object to be compared; null sorts before any other value
     * @return  a negative integer, zero, or a positive integer as the
     *          first argument is less than, equal to, or greater than the
     *          second.
     */
    @Override
    public int compare(Object o1, Object o2) {
        // Handle null's
        if (o1 == null && o2 == null) {
            // Two nulls are equal, keeping the comparison symmetric.
            return 0;
        }
        // Null sorts before any non-null value, e.g. [null, "a2", "a10"].
        if (o1 == null) {
            return -1;
        }
        if (o2 == null) {
            return 1;
        }
        // Compare the string representations of the two objects.
        return _comparator.compare(o1.toString(), o2.toString());
    }

}
