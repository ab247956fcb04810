/*
 * Compares two dot-separated numeric revisions, such as file OE revisions, component by component
 * and reports whether the first is less than, equal to or greater than the second. Both inputs
 * must match the pattern before any splitting happens.
 */
package com.emc.unisphere.urc.engine.common;

import java.util.regex.Pattern;

public class CommonRevision {
    private static final String WILDCARD = "*";

    /**
     * Accepts digits joined by dots, where only the last component may be a lone "*", so "7.0.*"
     * passes while "7.*.1" or "" throws.
     */
    private static final String REVISION_PATTERN = "^(\\d+\\.)*(\\d+|\\" + WILDCARD + ")$";

    public static RevisionRelationType compare(String m1, String m2) {
        if (!Pattern.matches(REVISION_PATTERN, m1)) {
            throw new IllegalArgumentException("Invalid file OE revision1: " + m1);
        }
        if (!Pattern.matches(REVISION_PATTERN, m2)) {
            throw new IllegalArgumentException("Invalid file OE revision2: " + m2);
        }
        String[] m1Array = m1.split("[.]");
        String[] m2Array = m2.split("[.]");
        // Only the components both revisions have are compared here.
        int numComponents = m1Array.length;
        if (numComponents > m2Array.length) {
            numComponents = m2Array.length;
        }

        RevisionRelationType relation = RevisionRelationType.EQUAL_TO;
        int i = 0;
        boolean matchWildcard = false;
        for (i = 0; i < numComponents; i++) {
            String majorRev = m1Array[i];
            String minorRev = m2Array[i];
            // A wildcard on either side matches any value; if the last compared position was one,
            // the result stays EQUAL_TO whatever the lengths.
            if (majorRev.equals(WILDCARD) || minorRev.equals(WILDCARD)) {
                matchWildcard = true;
                continue;
            }

            matchWildcard = false;
            // A component too large for an int makes parseInt throw NumberFormatException.
            int majorVal = Integer.parseInt(majorRev);
            int minorVal = Integer.parseInt(minorRev);
            if (majorVal > minorVal) {
                relation = RevisionRelationType.GREATER_THAN;
                break;
            } else if (majorVal < minorVal) {
                relation = RevisionRelationType.LESS_THAN;
                break;
            }
        }

        // When the two revisions contain the wildcard character, '*', the two revisions are equal.
        if (relation == RevisionRelationType.EQUAL_TO && !matchWildcard) {
            // If the given revision has more components than another with matching components, indicate the
            // given revision is GREATER THAN the other
            if (i < m1Array.length) {
                relation = RevisionRelationType.GREATER_THAN;
            } else if (i < m2Array.length) {
                // With a matching prefix the longer one wins: "7.0" against "7.0.1" leaves i at 2,
                // so the result is LESS_THAN.
                relation = RevisionRelationType.LESS_THAN;
            }
        }

        return relation;
    }
}
