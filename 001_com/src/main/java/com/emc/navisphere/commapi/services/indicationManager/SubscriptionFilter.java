/*
 * Keeps an ordered list of filter names and answers set-like questions about it, and every lookup
 * is a case-insensitive scan of that list. Subscriber entries build one filter per indication
 * type, either from name arrays or from comma-separated strings split by tokenizer. They test
 * indications with anyMatch, compare entries with match, and use difference to reduce a new
 * subscription to the names that existing ones do not already cover.
 */
package com.emc.navisphere.commapi.services.indicationManager;

import java.util.StringTokenizer;
import java.util.Vector;

public class SubscriptionFilter {
    /**
     * Duplicates are kept, because addFilterName does not check for a name that is already
     * present.
     */
    private Vector filters;  // Filter names in the order of arrival

    public SubscriptionFilter() {
        filters = new Vector(5);
    }


    // If filterNames is null the filter list is left empty
    public SubscriptionFilter(String[] filterNames) {
        filters = new Vector(5);
        // A null array leaves an empty filter, and null elements are skipped, so {"a", null} gives
        // a filter of size one.
        if (null == filterNames) {
            return;
        }
        for (int i = 0; i < filterNames.length; i++) {
            if (null != filterNames[i]) {
                filters.add(new String(filterNames[i]));
            }
        }
    }

    public void addFilterName(String filterName) {
        if (null != filterName) {
            filters.add(filterName);
        }
    }

    public void removeFilterName(String filterName) {
        int index = indexOfFilterName(filterName);
        // Only the first case-insensitive match is removed, so a duplicated name would remain
        // once.
        if (-1 != index) {
            filters.remove(index);
        }
    }

    public String[] getFilterNames() {
        // An empty filter yields null rather than a zero-length array, so callers must check for
        // null.
        if (0 == filters.size()) {
            return null;
        } else {
            return (String[]) filters.toArray(new String[0]);
        }
    }

    public String[] toArray() {
        return getFilterNames();
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer("");
        int length = filters.size();
        for (int i = 0; i < length; i++) {
            String element = (String) filters.get(i);
            sb.append(" ");
            sb.append(element);
        }
        return sb.toString();
    }

    public int size() {
        return filters.size();
    }


    public boolean contains(String filter) {
        if (-1 != indexOfFilterName(filter)) {
            return true;
        }
        return false;
    }


    public boolean isEmpty() {
        return filters.isEmpty();
    }


    /**
     * Returns true as soon as one name of matches is found here, ignoring case, and returns false
     * for a null or empty argument.
     */
    public boolean anyMatch(SubscriptionFilter matches) {
        if (null == matches) {
            return false;
        }

        int length = matches.filters.size();
        for (int i = 0; i < length; i++) {
            if (this.contains((String) matches.filters.get(i))) {
                return true;
            }
        }
        return false;
    }

    public boolean anyMatch(String[] filterNames) {
        if (null == filterNames) {
            return false;
        }

        for (int i = 0; i < filterNames.length; i++) {
            // A null element is never found, because indexOfFilterName returns -1 for null.
            if (this.contains(filterNames[i])) {
                return true;
            }
        }
        return false;
    }

    public boolean anyMatch(String filterName) {
        if (null == filterName) {
            return false;
        }

        if (this.contains(filterName)) {
            return true;
        }
        return false;
    }

    /**
     * Two filters match only when they hold the same number of names and each name of matches is
     * found here, ignoring case: {"A","b"} matches {"B","a"}.
     */
    public boolean match(SubscriptionFilter matches) {
        if (null == matches) {
            return false;
        }

        if (this.size() != matches.size()) {
            return false;
        }

        int length = matches.filters.size();
        for (int i = 0; i < length; i++) {
            // if this does not contain all the elements of matches then return false
            if (false == this.contains((String) matches.filters.get(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns the names of s2 that are not found here, in s2's order: this {A,B} and s2 {b,C} give
     * {C}. A null s2 gives null, while full overlap gives an empty filter, not null.
     */
    public SubscriptionFilter difference(SubscriptionFilter s2) {
        if (null == s2) {
            return s2;
        }
        SubscriptionFilter difference = new SubscriptionFilter();
        int length = s2.filters.size();
        for (int i = 0; i < length; i++) {
            String filterName = (String) s2.filters.get(i);
            if (false == this.contains(filterName)) {
                difference.addFilterName(filterName);
            }
        }
        return difference;
    }

    public static String[] tokenizer(String input) {
        if (null == input) {
            return null;
        }
        // Splits on commas only, and StringTokenizer drops empty tokens without trimming: "a,,b"
        // gives ["a","b"] and "a, b" gives ["a"," b"].
        StringTokenizer st = new StringTokenizer(input, ",");
        String[] tokens = new String[st.countTokens()];
        int i = 0;
        while (st.hasMoreTokens()) {
            tokens[i] = st.nextToken();
            i++;
        }
        return tokens;
    }

    // Case-insensitive lookup of a filter name, -1 if not present
    private int indexOfFilterName(String filterName) {
        if (null == filterName) {
            return -1;
        }
        for (int i = 0; i < filters.size(); i++) {
            if (0 == filterName.compareToIgnoreCase((String) filters.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
