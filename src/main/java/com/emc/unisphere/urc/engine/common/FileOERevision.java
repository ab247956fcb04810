package com.emc.unisphere.urc.engine.common;

import java.util.regex.Pattern;

/**
 *
 * This supports the comparison among file OE revisons.
 *
 */
public class FileOERevision {
    private static final String WILDCARD = "*";

    // [R]eleaseFamily.[P]atch.[E]ngineeringPatch.[B]uild[-][T]ype (e.g fileOERev : 7.0.53.0-2)
    private static final String REVISION_PATTERN = "^(\\d+\\.)*(\\d+|\\" + WILDCARD + ")$";

    public static RevisionRelationType compare(String fileOERev1, String fileOERev2) {
        // Treat '-' as a component separator, so x.y.z.b-t is compared as x.y.z.b.t
        String fileRev1 = fileOERev1.replace('-', '.');
        String fileRev2 = fileOERev2.replace('-', '.');

        if (!Pattern.matches(REVISION_PATTERN, fileRev1)) {
            // The message shows the revision as given, not the form with '-' replaced.
            throw new IllegalArgumentException("Invalid file OE revision1: " + fileOERev1);
        }
        if (!Pattern.matches(REVISION_PATTERN, fileRev2)) {
            throw new IllegalArgumentException("Invalid file OE revision2: " + fileOERev2);
        }

        String[] revisionArray1 = fileRev1.split("[.]");
        String[] revisionArray2 = fileRev2.split("[.]");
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
            if (majorRev.equals(WILDCARD) || minorRev.equals(WILDCARD)) {
                matchWildcard = true;
                continue;
            }

            matchWildcard = false;
            // A component that overflows an int throws NumberFormatException even though it
            // matches the pattern.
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
            if (i < revisionArray1.length) {
                relation = RevisionRelationType.GREATER_THAN;
            } else if (i < revisionArray2.length) {
                relation = RevisionRelationType.LESS_THAN;
            }
        }

        return relation;
    }
}
