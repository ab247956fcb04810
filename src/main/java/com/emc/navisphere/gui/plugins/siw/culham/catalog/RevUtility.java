/*
 * Parses and orders dotted revision strings. The getters split a revision on dots and pick out
 * major, patch or dash-separated parts, returning null when the part count does not fit.
 * compareMajorRev orders the first two numeric parts as 1, 0 or -1. The compare methods forward to
 * two nested comparers. Each comparer checks the strings against a regex, walks the shared leading
 * parts numerically, treats a trailing "*" as matching anything, and otherwise ranks the longer
 * revision higher, returning a RevisionRelationType.
 */
package com.emc.navisphere.gui.plugins.siw.culham.catalog;

import java.util.regex.Pattern;

public class RevUtility {

	/**
	 * Needs at least three dot parts, so "5.32" gives null while "5.32.000" gives "5.32".
	 */
	public static String getFlareMajorRev(String version) {
		String[] ver = version.split("\\.");
		// MR - patch - value of ver.length can be 3
		if (ver.length <= 2) {
			return null;
		} else {
			return (ver[0] + "." + ver[1]);
		}
	}

	/**
	 * Returns the last dot part, e.g. "5.32.000.5.008" gives "008", and a string without dots
	 * comes back whole; because split drops trailing empty strings, the null branch is reached for
	 * a string of only dots.
	 */
	public static String getFlarePatch(String version) {
		String[] ver = version.split("\\.");
		if (ver.length == 0) {
			return null;
		} else {
			return ver[ver.length - 1];
		}
	}

	/**
	 * Same rule as getFlareMajorRev: fewer than three parts yields null.
	 */
	public static String getDartMajorRev(String version) {
		String[] ver = version.split("\\.");
		if (ver.length <= 2) {
			return null;
		} else {
			return (ver[0] + "." + ver[1]);
		}
	}

	/**
	 * Four parts give the third as is; three parts give the third cut at its first dash, so both
	 * "7.1.72-1" and "7.1.72" give "72"; any other count yields null.
	 */
	public static String getDartPatch3rd(String version) {
		String[] ver = version.split("\\.");
		if (ver.length == 4) {
			return ver[2];
		} else if (ver.length == 3) {
			// MR - patch - value of ver.length can be 3
			// format - patch_revison-other_parts
			// parts is separated by '.'

			if (ver[2].contains("-")) {
				int dashPos = ver[2].indexOf("-");
				ver[2] = ver[2].substring(0, dashPos);
			}
			return ver[2];
		} else {
			return null;
		}
	}

	/**
	 * Counterpart of getDartPatch3rd: four parts give the fourth; three parts give the text after
	 * the first dash of the third, so "7.1.72-1" gives "1"; three parts without a dash, or other
	 * counts, yield null.
	 */
	public static String getDartPatch4th(String version) {
		String[] ver = version.split("\\.");
		if (ver.length == 4) {
			return ver[3];
		} else if (ver.length == 3) {
			if (ver[2].contains("-")) {
				int dashPos = ver[2].indexOf("-");
				dashPos += 1; // to reach after the dash
				int dashPosEnd = ver[2].length();

				ver[2] = ver[2].substring(dashPos, dashPosEnd);
				return ver[2];
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	// return 1: thisMajorRev > otherMajorRev
	// return 0: thisMajorRev == otherMajorRev
	// return -1: thisMajorRev < otherMajorRev
	public static int compareMajorRev(String thisMajorRev,
			String otherMajorRev) {
		// Only the first two dot parts are read, so "5.33.000" against "5.32" gives 1; a
		// non-numeric part makes Integer.parseInt throw.
		String[] majorArray1 = thisMajorRev.split("\\.");
		String[] majorArray2 = otherMajorRev.split("\\.");
		int value1 = Integer.parseInt(majorArray1[0]);
		int value2 = Integer.parseInt(majorArray2[0]);
		if (value1 > value2)
			return 1;
		if (value1 < value2)
			return -1;
		// Reached only when the first parts tie; a revision with no dot has no second part and
		// fails here with an index exception.
		value1 = Integer.parseInt(majorArray1[1]);
		value2 = Integer.parseInt(majorArray2[1]);
		if (value1 > value2)
			return 1;
		if (value1 < value2)
			return -1;
		else
			return 0;
	}

	public static RevisionRelationType compareFileOERevision(String revision1,
			String revision2) {
		return FileOERevision.compare(revision1, revision2);
	}

	public static RevisionRelationType compareBlockOERevision(String revision1,
			String revision2) {
		return BlockOERevision.compare(revision1, revision2);
	}

	/**
	 * Each flag skips one position: major is part 0, hardware model part 2, distribution type part
	 * 3.
	 */
	public static RevisionRelationType compareBlockOERevision(String revision1,
			String revision2, boolean skipMajor, boolean skipHardwareModel,
			boolean skipDistributionType) {
		return BlockOERevision.compare(revision1, revision2, skipMajor,
				skipHardwareModel, skipDistributionType);
	}

	private static class FileOERevision {
		private static final String REVISION_PATTERN = "^(\\d+\\.)*(\\d+|\\*)$";
		private static final String WILDCARD = "*";

		public static RevisionRelationType compare(String revision1,
				String revision2) {
			// The format of file OE revision has 2 kinds. one is x.x-x-x.
			// the other one is x.x. we need to convert it to "x.x.x.x"
			String file_revision1 = revision1.replace('-', '.');
			String file_revision2 = revision2.replace('-', '.');
			if (!Pattern.matches(REVISION_PATTERN, file_revision1)) {
				throw new IllegalArgumentException("Invalid file OE revision1: "
						+ revision1);
			}
			if (!Pattern.matches(REVISION_PATTERN, file_revision2)) {
				throw new IllegalArgumentException("Invalid file OE revision2: "
						+ revision2);
			}

			String[] versions1 = file_revision1.split("[.]");
			String[] versions2 = file_revision2.split("[.]");
			// The loop compares only the positions both revisions have.
			int length = versions1.length;
			if (length > versions2.length) {
				length = versions2.length;
			}
			RevisionRelationType ret = RevisionRelationType.EQUAL_TO;
			int index = 0;
			boolean containsWildcard = false;
			for (index = 0; index < length; index++) {
				String value1 = versions1[index];
				String value2 = versions2[index];

				// A wildcard position counts as equal; since the pattern allows "*" only as the
				// last part, the flag is true after the loop only when it ended on a wildcard.
				if (value1.equals(WILDCARD) || value2.equals(WILDCARD)) {
					containsWildcard = true;
					continue;
				}

				containsWildcard = false;
				int v1 = Integer.parseInt(value1);
				int v2 = Integer.parseInt(value2);
				// The first differing numeric part decides, and break leaves index at that
				// position.
				if (v1 > v2) {
					ret = RevisionRelationType.GREATER_THAN;
					break;
				} else if (v1 < v2) {
					ret = RevisionRelationType.LESS_THAN;
					break;
				}
			}

			// On a tie with no trailing wildcard the revision with more parts is greater: "7.1" vs
			// "7.1.72" gives LESS_THAN, while "7.*" vs "7.1.72" stays EQUAL_TO.
			if (ret == RevisionRelationType.EQUAL_TO && !containsWildcard) {
				if (index < versions1.length) {
					ret = RevisionRelationType.GREATER_THAN;
				} else if (index < versions2.length) {
					ret = RevisionRelationType.LESS_THAN;
				}
			}

			return ret;
		}
	}

	/**
	 * Works like FileOERevision but takes at most five parts, does no dash conversion, can skip
	 * chosen positions and scales down the minor part.
	 */
	private static class BlockOERevision {
		public static final String WILDCARD = "*";
		/*
		 * The minor revision (in "1.2.3.4", "2" is the minor revison) can larger
		 * than 100.
		 */
		private static final int INDEX_MAJOR_REVISION = 0;
		private static final int INDEX_MINOR_REVISION = 1;
		private static final int INDEX_HARDWARE_MODEL = 2;
		private static final int INDEX_DISTRIBUTION_TYPE = 3;

		/**
		 * One to five numeric parts, the last of which may be "*".
		 */
		private static String REVISION_PATTERN = "^(\\d+\\.){0,4}(\\d+|\\*)$";

		public static RevisionRelationType compare(String revision1,
				String revision2, boolean skipMajor, boolean skipHardwareModel,
				boolean skipDistributionType) {
			if (!Pattern.matches(REVISION_PATTERN, revision1)) {
				throw new IllegalArgumentException(
						"Invalid block OE revision1: " + revision1);
			}
			if (!Pattern.matches(REVISION_PATTERN, revision2)) {
				throw new IllegalArgumentException(
						"Invalid block OE revision2: " + revision2);
			}
			String[] versions1 = revision1.split("[.]");
			String[] versions2 = revision2.split("[.]");
			int length = versions1.length;
			if (length > versions2.length) {
				length = versions2.length;
			}
			RevisionRelationType ret = RevisionRelationType.EQUAL_TO;
			int index = 0;
			boolean containsWildcard = false;
			for (index = 0; index < length; index++) {
				String value1 = versions1[index];
				String value2 = versions2[index];

				if (value1.equals(WILDCARD) || value2.equals(WILDCARD)) {
					containsWildcard = true;
					continue;
				}

				containsWildcard = false;
				// Skipped positions count as equal.
				if (((index == INDEX_MAJOR_REVISION) && skipMajor)
						|| ((index == INDEX_HARDWARE_MODEL) && skipHardwareModel)
						|| ((index == INDEX_DISTRIBUTION_TYPE) && skipDistributionType)) {
					continue;
				}

				int v1 = Integer.parseInt(value1);
				int v2 = Integer.parseInt(value2);
				// scale a minor revision larger than 100 down before comparing
				if (index == INDEX_MINOR_REVISION) {
					while (v1 > 100) {
						v1 /= 10;
					}
					while (v2 > 100) {
						v2 /= 10;
					}
				}

				if (v1 > v2) {
					ret = RevisionRelationType.GREATER_THAN;
					break;
				} else if (v1 < v2) {
					ret = RevisionRelationType.LESS_THAN;
					break;
				}
			}

			if (index == INDEX_MAJOR_REVISION && skipMajor) {
				index += 1;
			} else if (index == INDEX_HARDWARE_MODEL && skipHardwareModel) {
				index += 1;
			} else if (index == INDEX_DISTRIBUTION_TYPE
					&& skipDistributionType) {
				index += 1;
			}

			if (ret == RevisionRelationType.EQUAL_TO && !containsWildcard) {
				if (index < versions1.length) {
					ret = RevisionRelationType.GREATER_THAN;
				} else if (index < versions2.length) {
					ret = RevisionRelationType.LESS_THAN;
				}
			}

			return ret;
		}

		/**
		 * Default compares major, minor and the fifth part, skipping hardware model and
		 * distribution type, so "5.32.000.5.008" vs "5.32.001.5.006" gives GREATER_THAN.
		 */
		public static RevisionRelationType compare(String revision1,
				String revision2) {
			return compare(revision1, revision2, false, true, true);
		}
	}
}
