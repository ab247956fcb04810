/*
 * Tests a revision string against a list of rules, each of which is an exact revision, a '<' or
 * '>' bound, or an 'a-b' range. isFlareRevInRange tries the rules in order and stops at the first
 * match. _doFlareRevCompare parses each rule and checks it with RuleUtilities.compareRevisions,
 * requiring one specific result code.
 */
package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;
import com.emc.navisphere.logging.LoggerFactory;

public class FlareRevUtility {
    private static IFxCoreLogger _logger = LoggerFactory.getCoreLogger(FlareRevUtility.class.getName());

    public static boolean isFlareRevInRange(String flareRev, String... flareRevRangeArray) {
        // A null array returns false. An empty array also gives false, because the loop never
        // runs.
        if (flareRevRangeArray == null) {
            return false;
        }

        boolean revInRange = false;
        for (String flareRevRange : flareRevRangeArray) {
            revInRange = _doFlareRevCompare(flareRev, flareRevRange);
            if (revInRange) {
                break;
            }
        }

        return revInRange;
    }

    private static boolean _doFlareRevCompare(String currentFlareRev, String flareRev) {
        if (flareRev.startsWith("-") || flareRev.endsWith("-")) {
            _logger.warning("Inavlid flare revision configured." + " FLARE rev shouldn't start or end with \"-\"");

            return false;
        }

        // Only the first '-' splits the rule, so "1.0-2.0" gives min "1.0" and max "2.0". A
        // leading or trailing '-' was rejected above, so both sides are non-empty.
        int index = flareRev.indexOf("-");
        // '-' whether use as range symbol or just symbol.
        if (index != -1) {
            boolean isBetweenMinAndMax = false;
            String minRev = flareRev.substring(0, index);
            String maxRev = flareRev.substring(index + 1);

            if (_containLargerOrLessChar(minRev) || _containLargerOrLessChar(maxRev)) {
                _logger.error("Inavlid flare revision configured."
                        + "  FLARE rev shouldn't contains > or < if it is configured as a range.");
                return false;
            }

            // The result must be exactly 3 against the minimum and 2 against the maximum, the same
            // codes used for '>' and '<' below. Any other result for either bound fails the range.
            boolean isBiggerThanMin = _isFlareRevExpected(currentFlareRev, minRev.trim(), 3);
            boolean isLessThanMax = _isFlareRevExpected(currentFlareRev, maxRev.trim(), 2);

            isBetweenMinAndMax = isBiggerThanMin && isLessThanMax;

            return isBetweenMinAndMax;
        } else {
            String revToCheck = flareRev;
            // Code 1 is expected for an unprefixed revision. Only one leading '<' or '>' is
            // stripped, and the remainder is trimmed.
            int exceptRealtion = 1;
            if (flareRev.startsWith("<")) {
                exceptRealtion = 2;
                revToCheck = flareRev.substring(1).trim();
            } else if (flareRev.startsWith(">")) {
                exceptRealtion = 3;
                revToCheck = flareRev.substring(1).trim();
            }

            return _isFlareRevExpected(currentFlareRev, revToCheck, exceptRealtion);
        }
    }

    private static boolean _isFlareRevExpected(String flareRev, String revToCompare, int expectedInt) {
        int revComResult = RuleUtilities.compareRevisions(flareRev, revToCompare, true, true);
        return revComResult == expectedInt;
    }

    private static boolean _containLargerOrLessChar(String flareRev) {
        return flareRev.contains(">")
                || flareRev.contains("<");
    }
}
