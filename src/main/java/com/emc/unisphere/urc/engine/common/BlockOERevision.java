package com.emc.unisphere.urc.engine.common;

import java.util.regex.Pattern;

/**
 * This supports the comparison among block OE revisions.
 */
public class BlockOERevision {

    public static final String WILDCARD= "*";
    /**
     * Accepts one to five dot-separated numbers, and only the last component may be the wildcard,
     * for example 5.31.*.
     */
    private static String REVISION_PATTERN = "^(\\d+\\.){0,4}(\\d+|\\" + WILDCARD + ")$";

    private static final int INDEX_MAJOR_REVISION = 0;
    private static final int INDEX_MINOR_REVISION = 1;
    private static final int INDEX_HARDWARE_MODEL = 2;
    private static final int INDEX_DISTRIBUTION_TYPE = 3;

    /**
     * Returns how revision1 relates to revision2. Components are compared numerically from the
     * left, and the first difference decides. Position 0 is the major revision, 1 the minor, 2 the
     * hardware model and 3 the distribution type.
     */
    public static RevisionRelationType compare(String revision1, String revision2,
            boolean ignoreMajorRevision,
            boolean ignoreHardwareModel,
            boolean ignoreDistributionType) {
        if (!Pattern.matches(REVISION_PATTERN, revision1)) {
            throw new IllegalArgumentException("Invalid block OE revision1: " + revision1);
        }
        if (!Pattern.matches(REVISION_PATTERN, revision2)) {
            throw new IllegalArgumentException("Invalid block OE revision2: " + revision2);
        }

        String[] revisionArray1 = revision1.split("[.]");
        String[] revisionArray2 = revision2.split("[.]");
        int numComponents = revisionArray1.length;
        if (numComponents > revisionArray2.length) {
            numComponents = revisionArray2.length;
        }
        RevisionRelationType relation = RevisionRelationType.EQUAL_TO;
        int i = 0;
        boolean matchWildcard = false;
        for (i = 0; i < numComponents; i++) {
            String majorRev = revisionArray1[i];
            String minorRev = revisionArray2[i];
            // The pattern allows the wildcard only as the last component, so a wildcard always
            // ends the comparison loop.
            if (majorRev.equals(WILDCARD) || minorRev.equals(WILDCARD)) {
                matchWildcard = true;
                continue;
            }

            // Only a wildcard at the last compared position lets revisions of different lengths
            // compare as equal.
            matchWildcard = false;
            if ((i == INDEX_MAJOR_REVISION && ignoreMajorRevision)
                    || (i == INDEX_HARDWARE_MODEL && ignoreHardwareModel)
                    || (i == INDEX_DISTRIBUTION_TYPE && ignoreDistributionType)) {
                continue;
            }

            // The pattern guarantees digits, but a component larger than an int throws
            // NumberFormatException.
            int majorVal = Integer.parseInt(majorRev);
            int minorVal = Integer.parseInt(minorRev);
            // Scale the minor revision down until it is at most 100 (e.g., 310 compares as 31).
            if (i == INDEX_MINOR_REVISION) {
                // 100 itself is not scaled, and 5.31 and 5.310 compare as equal here.
                while (majorVal > 100) {
                    majorVal = majorVal / 10;
                }
                while (minorVal > 100) {
                    minorVal = minorVal / 10;
                }
            }
            if (majorVal > minorVal) {
                relation = RevisionRelationType.GREATER_THAN;
                break;
            } else if (majorVal < minorVal) {
                relation = RevisionRelationType.LESS_THAN;
                break;
            }
        }

        // Skip the ignored components from the position where the comparison stopped.
        if (i == INDEX_MAJOR_REVISION && ignoreMajorRevision) {
            // With the default flags, 5.32.1 and 5.32 end the loop at i = 2; skipping the ignored
            // hardware model moves i to 3, so the result is EQUAL_TO.
            i = i + 1;
        }
        if (i == INDEX_HARDWARE_MODEL && ignoreHardwareModel) {
            i = i + 1;
        }
        if (i == INDEX_DISTRIBUTION_TYPE && ignoreDistributionType) {
            i = i + 1;
        }

        // When the two revisions contain the wildcard character, '*', the two block revisions are equal.
        if (relation == RevisionRelationType.EQUAL_TO && !matchWildcard) {
            // If the given revision has more components than another with matching components, indicate the
            // given revision is GREATER THAN the other
            if (i < revisionArray1.length) {
                relation = RevisionRelationType.GREATER_THAN;
            } else if (i < revisionArray2.length) {
                relation = RevisionRelationType.LESS_THAN;
            }
        }

        return relation;
    }

    /**
     * Only the major and minor revisions, plus any trailing components after the distribution
     * type, decide the result.
     */
    public static RevisionRelationType compare(String revision1, String revision2) {
        // Hardware model and distribution type are ignored by default.
        return compare(revision1, revision2, false, true, true);
    }
}
