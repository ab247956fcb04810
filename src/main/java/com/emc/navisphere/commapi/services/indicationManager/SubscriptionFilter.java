package com.emc.navisphere.commapi.services.indicationManager;

import java.util.StringTokenizer;
import java.util.Vector;

//-----------------------------------------------------------------------
// Use this class to add, remove and get property names associated with
// a given category of indications, when adding it as an observer
// Names in a filter are compared against the names in an Indication
// received by the SubscriberListEntry
//-----------------------------------------------------------------------

public class SubscriptionFilter {

    /**
     * Names keep insertion order, duplicates are allowed and every lookup ignores case.
     */
    private Vector _filterNames = null; // List of strings

    //-----------------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------------
    public SubscriptionFilter() {
        _filterNames = new Vector(5);
    }

    //-----------------------------------------------------------------------
    // Constructor
    //-----------------------------------------------------------------------
    public SubscriptionFilter(String[] nameArray) {
        _filterNames = new Vector(5);
        // A null array gives an empty filter, and null elements are skipped.
        if (null == nameArray) {
            return;
        }
        for (int i = 0; i < nameArray.length; i++) {
            if (null != nameArray[i]) {
                _filterNames.add(new String(nameArray[i]));
            }
        }
    }

    //-----------------------------------------------------------------------
    // Add a name; lookups in the filter are case insensitive
    //-----------------------------------------------------------------------
    public void addFilterName(String name) {
        // There is no duplicate check, so adding "Size" twice stores it twice.
        if (null != name) {
            _filterNames.add(name);
        }
    }

    //-----------------------------------------------------------------------
    // Remove a name
    //-----------------------------------------------------------------------
    public void removeFilterName(String name) {
        // Removes only the first name that matches ignoring case.
        int index = _findFilterName(name);
        if (-1 != index) {
            _filterNames.remove(index);
        }
    }

    //-----------------------------------------------------------------------
    // Get the names in this filter; null if there are none
    //-----------------------------------------------------------------------
    public String[] getFilterNames() {
        // An empty filter returns null rather than an empty array, so callers must check for null.
        if (0 == _filterNames.size()) {
            return null;
        }
        return (String[]) _filterNames.toArray(new String[0]);
    }

    //-----------------------------------------------------------------------
    // Get the names as an array of Strings
    //-----------------------------------------------------------------------
    public String[] toArray() {
        return getFilterNames();
    }

    public String toString() {

        String filter = null;
        StringBuffer buf = new StringBuffer("");

        String name;
        int size = _filterNames.size();

        // Each name is preceded by a space: {"a","b"} gives " a b", and an empty filter gives "".
        for (int i = 0; i < size; i++) {
            name = (String) _filterNames.get(i);
            buf.append(" ");
            buf.append(name);
        }

        filter = buf.toString();

        return filter;
    }

    //-----------------------------------------------------------------------
    // Get the number of names in this filter
    //-----------------------------------------------------------------------
    public int size() {
        return _filterNames.size();
    }

    //-----------------------------------------------------------------------
    // Is the given name present in this filter?
    //-----------------------------------------------------------------------
    public boolean contains(String name) {

        int index = _findFilterName(name);
        if (-1 != index) {
            return true;
        }
        return false;
    }

    //-----------------------------------------------------------------------
    // Is this filter empty?
    //-----------------------------------------------------------------------
    public boolean isEmpty() {
        return _filterNames.isEmpty();
    }

    //-----------------------------------------------------------------------
    // Does any of the names in the given filter match with the names in this
    // filter. If the given filter contains any of the names present in this
    // filter, return true.
    //-----------------------------------------------------------------------
    public boolean anyMatch(SubscriptionFilter candidateFilter) {
        // A null or empty candidate gives false.
        if (null == candidateFilter) {
            return false;
        }
        int size = candidateFilter._filterNames.size();
        for (int i = 0; i < size; i++) {
            if (true == contains((String) candidateFilter._filterNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    //-----------------------------------------------------------------------
    // Does any of the names in the given set match with the names in this
    // filter. If the given set contains any of the names present in this
    // filter, return true.
    //-----------------------------------------------------------------------
    public boolean anyMatch(String[] changedNames) {
        // Elements of changedNames must be non-null while this filter holds names, since each is
        // looked up directly.
        if (null == changedNames) {
            return false;
        }
        for (int i = 0; i < changedNames.length; i++) {
            if (true == contains(changedNames[i])) {
                return true;
            }
        }
        return false;
    }

    //-----------------------------------------------------------------------
    // Does the given name match with the names in this filter. If the given
    // name is present in this filter, return true.
    //-----------------------------------------------------------------------
    public boolean anyMatch(String name) {
        if (null == name) {
            return false;
        }
        if (true == contains(name)) {
            return true;
        }
        return false;
    }

    //-----------------------------------------------------------------------
    // Get true if the candidate filter is same as this
    //-----------------------------------------------------------------------
    public boolean match(SubscriptionFilter candidateFilter) {
        // Equal when the sizes agree and every candidate name is found here, ignoring case. A null
        // candidate never matches.
        if (null == candidateFilter) {
            return false;
        }
        if (size() != candidateFilter.size()) {
            return false;
        }
        int size = candidateFilter._filterNames.size();
        for (int i = 0; i < size; i++) {
            // If an element of the candidate not present in this filter!
            if (false == contains((String) candidateFilter._filterNames.get(i))) {
                return false;
            }
        }
        return true;
    }

    //-----------------------------------------------------------------------
    // Get the filter names in the given candidate that do not match this
    // filter. If there are new property names in the candidate then these names
    // will be found here. If there are property names in this filter that are
    // not present in the candidate, they will be ignored.
    //-----------------------------------------------------------------------
    public SubscriptionFilter difference(SubscriptionFilter candidateFilter) {
        // A null candidate yields null, which SubscriberListEntry treats as no filter, that is,
        // all names.
        if (null == candidateFilter) {
            return candidateFilter;
        }

        // Example: this {"Name"} and candidate {"NAME","Size"} give {"Size"}.
        SubscriptionFilter diffFilter = new SubscriptionFilter();
        int size = candidateFilter._filterNames.size();
        for (int i = 0; i < size; i++) {
            String candidate = (String) candidateFilter._filterNames.get(i);
            // If an element of the candidate not present in this filter!
            if (false == contains(candidate)) {
                diffFilter.addFilterName(candidate);
            }
        }
        return diffFilter;
    }

    //-----------------------------------------------------------------------
    // Split a comma-separated string into its tokens
    //-----------------------------------------------------------------------
    public static String[] tokenizer(String inputString) {
        if (null == inputString) {
            return null;
        }
        final String DELIMITER = ",";
        // StringTokenizer drops empty tokens and does not trim: "A,,B" gives {"A","B"} and "A, B"
        // gives {"A"," B"}. An empty string gives a zero-length array.
        StringTokenizer st = new StringTokenizer(inputString, DELIMITER);
        int size = st.countTokens();
        String[] tokens = new String[size];

        int i = 0;
        while (st.hasMoreTokens()) {
            tokens[i] = st.nextToken();
            i++;
        }
        return tokens;
    }

    //-----------------------------------------------------------------------
    // Note: this is a private method; no precondition check is done
    //-----------------------------------------------------------------------
    private int _findFilterName(String name) {

        // Returns the index of the first name equal ignoring case, or -1. A null name gives -1.
        int index = -1;
        String line = null;
        for (int i = 0; null != name && i < _filterNames.size(); i++) {
            line = (String) _filterNames.get(i);
            if (0 == name.compareToIgnoreCase(line)) {
                index = i;
                break;
            }
        }
        return index;
    }
}
