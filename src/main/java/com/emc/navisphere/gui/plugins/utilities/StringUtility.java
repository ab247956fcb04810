package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Static string helpers. The joinAsOr delimiters come from the "SIWCommon" resources.
 */
public class StringUtility {

	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");

	/**
	 * Convert the given Object list to a string separated by
	 * 
	 * @param objects
	 *            list of Object
	 * @param separate
	 *            string will be used to separate the objects list
	 * @return string separated by separate
	 */
	public static <T> String join(Collection<T> objects, String separate) {
		if (objects == null || objects.isEmpty()) {
			return "";
		}

		Iterator<T> iter = objects.iterator();
		// Seeding with the first element puts the separator only between elements: [a, b, c] with
		// ", " gives "a, b, c". A null element throws on toString().
		StringBuffer stb = new StringBuffer(iter.next().toString());
		while (iter.hasNext()) {
			stb.append(separate).append(iter.next().toString());
		}

		return stb.toString();
	}

	public static <T> String join(T[] objects, String separate) {
		if (objects == null || objects.length == 0) {
			return "";
		}

		// The first element seeds the buffer, so the loop starts at 1.
		StringBuffer stb = new StringBuffer(objects[0].toString());

		for (int i = 1; i < objects.length; i++) {
			stb.append(separate).append(objects[i].toString());
		}

		return stb.toString();
	}

	/**
	 * To convert a list of <code>Object</code> to number delimiter string. The
	 * separator is the one defined in the localized resource file; for
	 * English, if the list is ["Object1", "Object2", "Object3"], the string
	 * would be "Object1, Object2 or Object3".
	 */
	public static <T> String joinAsOr(List<T> objects) {
		if (objects == null || objects.isEmpty()) {
			return "";
		}

		// A single element is returned with no delimiter.
		if (objects.size() == 1) {
			return objects.get(0).toString();
		}

		// Two elements use only the end delimiter, with no middle one.
		if (objects.size() == 2) {
			StringBuffer stb = new StringBuffer();
			stb.append(objects.get(0)).append(
					_rscMgr.getString("STRING_DELIMITER_END")).append(objects.get(1));
			return stb.toString();
		}
		String separate = _rscMgr.getString("STRING_DELIMITER_MIDDLE");
		StringBuffer stb = new StringBuffer(objects.get(0).toString());

		// The last element is left out of the loop because it gets the end delimiter: [a, b, c]
		// gives a + MIDDLE + b + END + c.
		for (int i = 1; i < objects.size() - 1; i++) {
			stb.append(separate).append(objects.get(i).toString());
		}
		stb.append(_rscMgr.getString("STRING_DELIMITER_END")).append(objects.get(objects.size() - 1));

		return stb.toString();
	}

	/**
	 * To trim the given character from the start and end of the string
	 * 
	 * @param s
	 *            string to trim; null gives an empty string
	 * @param c
	 *            character removed as prefix and suffix
	 */
	public static String trim(String s, char c) {
		if (s == null) {
			return "";
		}

		int start = 0;
		int end = s.length() - 1;
		// Both loops stop at start > end, so trim("--a-", '-') gives "a" and trim("---", '-')
		// gives "".
		while (start <= end && (s.charAt(start)) == c) {
			start++;
		}
		while (start <= end && s.charAt(end) == c) {
			end--;
		}

		if (start > end) {
			return "";
		}
		return s.substring(start, end + 1);
	}

	/**
	 * Find whether the given <code>String</code> contains in the
	 * <code>String</code> array.
	 * 
	 * @param strings
	 *            String array waiting to withdraw
	 * @param string
	 *            string will be find
	 * @return true if the array contain the string, otherwise false
	 */
	public static boolean containsIgnoreCase(String[] strings, String string) {
		// A null array or target gives false. Null elements never match, because
		// equalsIgnoreCase(null) is false.
		if (strings == null || strings.length == 0 || string == null) {
			return false;
		}

		for (String s : strings) {
			if (string.equalsIgnoreCase(s)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Find whether the given <code>String</code> contains in the
	 * <code>String</code> collection.
	 * 
	 * @param strings
	 *            String collection waiting to withdraw
	 * @param string
	 *            string will be find
	 * @return true if the collection contain the string, otherwise false
	 */
	public static boolean containsIgnoreCase(Collection<String> strings,
			String string) {
		// Same rules as the array form: null inputs give false and null elements never match.
		if (strings == null || strings.isEmpty() || string == null) {
			return false;
		}

		for (String s : strings) {
			if (string.equalsIgnoreCase(s)) {
				return true;
			}
		}
		return false;
	}
}
