/*
 * Decides whether a dot-separated numeric revision satisfies a comma-separated list of conditions,
 * and succeeds as soon as any one condition matches. Each condition is classified by its leading
 * operator or hyphen, stripped of the operator, and compared one component at a time. A range is
 * compared against both of its ends, inclusively. Malformed conditions are logged and count as no
 * match, while null arguments throw.
 */
package com.emc.navisphere.gui.plugins.siw.RulesEngine;

import com.emc.navisphere.logging.JNfxLog;

public final class RevisionChecker {
    public static final String  WILDCARD = "*";
    public static final String  LESS_THAN_OPERATOR = "<";
    public static final String  GREATER_THAN_OPERATOR = ">";
    public static final String  RANGE_OPERATOR = "-";
    public static final String  NOT_EQUAL_OPERATOR = "!";
    /**
     * split takes a regular expression, so the dot is escaped to match only a literal dot.
     */
    public static final String  REVISION_SEPARATOR = "\\.";
    public static final String CONDITION_SEPARATOR = ",";
    
    private enum CompareType {
        EQUAL,
        LESSTHAN,
        GREATERTHAN,
        RANGE,
        NOTEQUAL
    }

    public static boolean isRevSupported(String serverRevision, String revConditions) {
        boolean isSupported = false;
        
        if (serverRevision == null) 
            throw new NullPointerException("The server revision string is null");
        if (revConditions == null)
            throw new NullPointerException("The revision condition list is null");
        
        String [] revConditionList = revConditions.split(CONDITION_SEPARATOR);

        for (String revCondition : revConditionList) {
            if (_checkRevision(serverRevision, revCondition.trim())) {
                isSupported = true;
                break;
            }
        }
        
        return isSupported;
    }

    
    /**
     * Checks if the FLARE/MCSoft revision of a back end array is equal to or 
     * between a given revision condition
     * 
     * @param serverRevision    Server revision in a string that is to be used in comparison
     * @param revCondition   revision number in the condition for comparison (May contain a wildcard '*')
     *                                or range (ex. 04.32.000.1.003 - 04.32.000.1.009)
     */
    private static boolean _checkRevision(
        String      serverRevision,
        String      revCondition) {
        boolean isSupported = false;
        CompareType comparisonType = _checkType(revCondition);
        int compareStatus = 0;
        

        try {
            if (comparisonType == CompareType.RANGE) {
                // The condition is split on every hyphen and only the first two pieces are used,
                // with both ends inclusive. Example: server 04.32.000.1.005 against
                // 04.32.000.1.003 - 04.32.000.1.009 gives 2 at the start and -4 at the end, so it
                // is supported. A missing end throws an exception, which is caught below and gives
                // false.
                String [] revCompareList = revCondition.split(RANGE_OPERATOR);
                int startRevCompareStatus = _compareRevision(serverRevision, revCompareList[0].trim());
                int endRevCompareStatus = _compareRevision(serverRevision, revCompareList[1].trim());
                if (startRevCompareStatus >= 0 && endRevCompareStatus <= 0) {
                    isSupported = true;
                }
            }
            else {
                // remove the leading '<', '>' or '!'
                if (comparisonType != CompareType.EQUAL) {
                    // Each operator is one character, so dropping the first character leaves the
                    // bare revision.
                    revCondition = revCondition.substring(1);
                }

                compareStatus = _compareRevision(serverRevision, revCondition);

                switch (comparisonType) {
                    case LESSTHAN:
                        if (compareStatus < 0) {
                            isSupported = true;
                        }
                        break;

                    case GREATERTHAN:
                        if (compareStatus > 0) {
                            isSupported = true;
                        }
                        break;

                    case EQUAL:
                        if (compareStatus == 0) {
                            isSupported = true;                 
                        }
                        break;
                    case NOTEQUAL:
                        if (compareStatus != 0) {
                            isSupported = true;
                        }
                        break;
                    default:
                        JNfxLog.ERROR("Comparison Type is not correct", "RevisionChecker.checkRevision()");
                        isSupported = false;
                        break;
                }

            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.getMessage() + " Condition: "+ revCondition, "RevisionChecker.checkRevision()");
            isSupported = false;
        }

        return isSupported;
    }

    /**
     * The hyphen test comes first, so any condition containing a hyphen is a range even if it also
     * starts with an operator.
     */
    private static CompareType _checkType(String revisionCondition) {
        if (revisionCondition.contains(RANGE_OPERATOR)) {
            return CompareType.RANGE;
        }
        else if (revisionCondition.startsWith(LESS_THAN_OPERATOR)) {
            return CompareType.LESSTHAN;
        }
        else if (revisionCondition.startsWith(GREATER_THAN_OPERATOR)) {
            return CompareType.GREATERTHAN;
        }
        else if (revisionCondition.startsWith(NOT_EQUAL_OPERATOR)) {
            return CompareType.NOTEQUAL;
        }
        else {
            return CompareType.EQUAL;
        }
    }

    /**
     * Returns zero for a match, or a value whose sign tells whether the server revision is below
     * or above the condition. The value is the raw difference of the first unequal components, not
     * just -1 or 1: 04.32.000.1.005 against 04.32.000.1.003 returns 2.
     */
    private static int _compareRevision(String serverRevision, String revisionCondition) throws Exception {
        int i = 0;
        int compareStatus = 0;
        
        String [] serverRevisionList = serverRevision.split(REVISION_SEPARATOR);
        String [] revCompareList = revisionCondition.split(REVISION_SEPARATOR);

        for (i = 0; i < serverRevisionList.length; i++) {
            // The server revision has more components than the condition and all shared ones
            // matched, so it counts as higher: 1.2.3 against 1.2 gives 1.
            if (i >= revCompareList.length) {
                compareStatus = 1;
                break;
            }

            // A wildcard matches any component. When it is the condition's last component, the
            // rest of the server revision is ignored, so 04.32.000.1.005 equals 04.32.*.
            if (!WILDCARD.equals(revCompareList[i])) {
                try {
                    compareStatus = Integer.parseInt(serverRevisionList[i]) - Integer.parseInt(revCompareList[i]);
                } catch (NumberFormatException e) {
                    // The message quotes only the condition, even when the server revision was the
                    // part that failed to parse.
                    throw new Exception("The format of revision in the configuration is not correct, please have a check: " + revisionCondition);
                }
                
                if (compareStatus != 0) {
                    break;
                }
            } else if ((i+1) == revCompareList.length) {
                compareStatus = 0;
                break;
            }
        }

        // All server components matched but the condition is longer, so the server counts as
        // lower: 1.2 against 1.2.3 gives -1.
        if (i == serverRevisionList.length && serverRevisionList.length < revCompareList.length) {
            compareStatus = -1;
        }

        return compareStatus;
    } 
}
