package com.emc.celerra.startup.util;

import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * WIZAPDataTable is an class which will convert string data returned from APl server to table object. There will be two
 * main tables storing values, query data table and msg (error / message) data table.
 * 
 * 
 * TODO take all strings and create constants instead of hardcoding.
 * 
 */
public class WizAPLDataTable {

	/**
	 * Each entry is one row: a List of column strings, normally name:type=value pairs.
	 */
	public List									queryResult	= new Vector();
	/**
	 * Holds one String per message line. convertMsgStringToTable replaces this list rather than
	 * appending to it.
	 */
	public List									msgResult	= new Vector();

	/**
	 * Used as a regular expression by split and replaceAll. '#' has no special meaning there, but
	 * any new value must also match literally as a regex.
	 */
	public static String					SERVER_QUERY_MSG_SEPERATOR	= "################";

	public WizAPLDataTable(String dataFromAPL) {

		try {
			String currToken = new String();
			
			/*
			 * Strip carriage returns so that data of the format xxx\r\nxxx\r\n does not break the string
			 * comparisons done later.
			 */
			dataFromAPL = dataFromAPL.replaceAll("\r", "");
			// split drops trailing empty parts. Input made only of separators gives 0 parts, and a
			// leading separator gives an empty first part.
			String[] strtok = dataFromAPL.split(SERVER_QUERY_MSG_SEPERATOR);

			// With exactly two parts, each part goes to the message table if it starts with
			// msgInfo, and to the query table otherwise. Three or more parts are not parsed at
			// all.
			int tmp = strtok.length;
			// This mean the data has both msg as well as query data
			if (tmp == 2) {
				for (int i = 0; i < tmp; i++) {
					currToken = trimString(strtok[i]);
					if (currToken.startsWith("msgInfo")) {
						convertMsgStringToTable(currToken);
					} else {
						convertListStringToTable(currToken);
					}

				}
			} else if (tmp == 0 || tmp == 1) {

				dataFromAPL = trimString(dataFromAPL);
				// One part means no separator matched. This branch is therefore reached only when
				// the input holds nothing but separators.
				if (dataFromAPL.startsWith(SERVER_QUERY_MSG_SEPERATOR)) {
					dataFromAPL = dataFromAPL.replaceAll(SERVER_QUERY_MSG_SEPERATOR, "");
					convertMsgStringToTable(dataFromAPL);
				} else {
					convertListStringToTable(dataFromAPL);
				}
			}

		} catch (Exception ex) {
			// invalid String leaves the tables as parsed so far
		}
	}

	private void convertListStringToTable(String listString) {

		if (listString != null) {
			// Rows are split on newlines and columns on spaces. Empty tokens are dropped, so runs
			// of spaces collapse and blank lines give no row.
			List rowList = parseStringToList(listString, "\n", false);
			for (int i = 0; i < rowList.size(); i++) {
				// Only parsed by space
				List columnList = parseStringToList((String) rowList.get(i), " ", false);
				// Rejoins quoted values that contained spaces.
				columnList = sortQuotes(columnList);
				queryResult.add(columnList);
			}
		}
	}

	/**
	 * After the data from server is converted to a table which is based on the delimiter "\n" and " ", this method
	 * returns the value of the name=value pair at the given location, with surrounding quotes removed.
	 * 
	 * @param rowNum
	 * @param colNum
	 * @return - the value without surrounding quotes, or null if the cell holds no name=value pair
	 */
	public Object getQueryValueAt(int rowNum, int colNum) {
		// Cells look like name:type=value. For label:string="a b" this returns a b. Out-of-range
		// indexes throw IndexOutOfBoundsException.
		List rowList = (List) queryResult.get(rowNum);

		if (((String) rowList.get(colNum)).indexOf('=') != -1) {
			NameValuePair nvp = NvpUtils.nvpAt((String) rowList.get(colNum), 0);
			String actualStr = (String) nvp.getValue();
			String retStr = actualStr;
			if (actualStr.startsWith("\"") && actualStr.endsWith("\"")) {
				int firstOccurence = actualStr.indexOf('\"');
				int lastOccurence = actualStr.lastIndexOf('\"');
				if (firstOccurence != -1 && lastOccurence != -1 && firstOccurence != lastOccurence) {
					retStr = actualStr.substring(firstOccurence + 1, lastOccurence);
				}
			}

			return retStr;
		}

		return null;

	}

	public Object getQueryValueAndTypeAt(int rowNum, int colNum, String type) {
		List rowList = (List) queryResult.get(rowNum);
		if (((String) rowList.get(colNum)).indexOf('=') != -1) {
			NameValuePair nvp = NvpUtils.nvpAt((String) rowList.get(colNum), 0);
			String nameType = nvp.getName();
			List ntList = parseStringToList(nameType, ":", false);
			type = (String) ntList.get(1);
			String actualStr = (String) nvp.getValue();
			String retStr = actualStr;
			if (actualStr.startsWith("\"") && actualStr.endsWith("\"")) {
				int firstOccurence = actualStr.indexOf('\"');
				int lastOccurence = actualStr.lastIndexOf('\"');
				if (firstOccurence != -1 && lastOccurence != -1 && firstOccurence != lastOccurence) {
					retStr = actualStr.substring(firstOccurence + 1, lastOccurence);
				}
			}

			return retStr;
		}
		type = null;
		return null;
	}

	public String getQueryNameAt(int rowNum, int colNum) {
		List rowList = (List) queryResult.get(rowNum);
		if (((String) rowList.get(colNum)).indexOf('=') != -1) {
			NameValuePair nvp = NvpUtils.nvpAt((String) rowList.get(colNum), 0);
			String nameType = nvp.getName();
			List ntList = parseStringToList(nameType, ":", false);

			// The name is the part before the first ':' in the pair's name.
			return (String) ntList.get(0);
		}
		return null;
	}
	
        public String getQueryTypeAt(int rowNum, int colNum) {
		List rowList = (List) queryResult.get(rowNum);
		if (((String) rowList.get(colNum)).indexOf('=') != -1) {
			NameValuePair nvp = NvpUtils.nvpAt((String) rowList.get(colNum), 0);
			String nameType = nvp.getName();
			List ntList = parseStringToList(nameType, ":", false);

			// Throws IndexOutOfBoundsException when the name has no ':'.
			return (String) ntList.get(1);
		}
		return null;
	}

	public int getQueryNumRows() {
		return queryResult.size();
	}

	public int getQueryNumCols(int rowNum) {
		int tableSize = queryResult.size();
		if (rowNum < tableSize) {
			List col = (List) queryResult.get(rowNum);
			return col.size();
		} else {
			return -1;
		}

	}
	
	/**
	 * Get all values which correspond to the given name across all the rows in result.
	 * 
	 * @param nameStr -
	 * @return List of values returned
	 */
	public List getQueryAllValuesWithName(String nameStr) {

		// The name must match exactly, case included. Values are returned as stored, with quotes
		// kept.
		List retList = new Vector();
		for (int i = 0; i < queryResult.size(); i++) {
			List rowList = (List) queryResult.get(i);

			for (int j = 0; j < rowList.size(); j++) {

				if (((String) rowList.get(j)).indexOf('=') != -1) {
					NameValuePair nvp = NvpUtils.nvpAt((String) rowList.get(j), 0);
					String nameType = nvp.getName();
					List ntList = parseStringToList(nameType, ":", false);
					if (((String) ntList.get(0)).equals(nameStr)) {
						retList.add(nvp.getValue());
					}
				}
			}

		}

		return retList;

	}

	public String getQueryTypeOfName(String nameStr) {
		// Returns the type of the first match, or an empty string when no cell has that name.
		String retStr = new String();

		for (int i = 0; i < queryResult.size(); i++) {

			List rowList = (List) queryResult.get(i);

			for (int j = 0; j < rowList.size(); j++) {

				if (((String) rowList.get(j)).indexOf('=') != -1) {
					NameValuePair nvp = NvpUtils.nvpAt((String) rowList.get(j), 0);
					String nameType = nvp.getName();
					List ntList = parseStringToList(nameType, ":", false);
					if (((String) ntList.get(0)).equals(nameStr)) {
						retStr = (String) ntList.get(1);
						return retStr;
					}
				}
			}

		}

		return retStr;

	}

	/**
	 * Return is Instance is manageable or not. The nvp representation is
	 * manageable:boolean=true and manageable:boolean=false
	 */
	public boolean isInstanceManageable(int rowNum) {

		// The first manageable pair decides. Only the value true, in any case, counts as true. A
		// row without such a pair counts as manageable.
		List rowList = (List) queryResult.get(rowNum);

		for (int j = 0; j < rowList.size(); j++) {

			if (((String) rowList.get(j)).indexOf('=') != -1) {
				NameValuePair nvp = NvpUtils.nvpAt((String) rowList.get(j), 0);
				String nameType = nvp.getName();
				List ntList = parseStringToList(nameType, ":", false);
				if (((String) ntList.get(0)).equals("manageable")) {
					String val = trimString((String) nvp.getValue());
					return new Boolean(val).booleanValue();
				}

			}
		}

		return true;

	}

	/**
	 * Removes every row whose non-empty manageable value is not true. The nvp representation is
	 * manageable:boolean=true and manageable:boolean=false
	 */
	public void removeUnManageableRows() {

		for (int i = 0; i < queryResult.size(); i++) {

			List rowList = (List) queryResult.get(i);

			for (int j = 0; j < rowList.size(); j++) {

				if (((String) rowList.get(j)).indexOf('=') != -1) {
					NameValuePair nvp = NvpUtils.nvpAt((String) rowList.get(j), 0);
					String nameType = nvp.getName();
					List ntList = parseStringToList(nameType, ":", false);
					if (((String) ntList.get(0)).equals("manageable")) {
						String val = trimString((String) nvp.getValue());
						if (val != null && !val.equals("")) {
							if (!new Boolean(val).booleanValue()) {
								// remove the row
								queryResult.remove(i);
								// Steps back so that the row shifted into index i is checked too.
								i--;
							}

							// Stops at the first non-empty manageable value. An empty value lets
							// the scan go on through the rest of the row.
							break;
						}
					}

				}
			} // nested for
		}

		return;
	}

	/**
	 * check if there are any query info to be shown
	 */
	public boolean hasQueryInfo() {

		if (queryResult.size() > 0)
			return true;
		else
			return false;

	}
	
	/**
         * check if there are any msg to be shown
         */
    public boolean hasMessages() {

            if (msgResult.size() > 0)
                    return true;
            else
                    return false;

    }

	private void convertMsgStringToTable(String msgString) {

		if (msgString != null) {
			msgString = trimString(msgString);
			if (msgString.startsWith("msgInfo")) {
				// Removes every occurrence of msgInfo, not just the leading one.
				msgString = msgString.replaceAll("msgInfo", "");
			}
			if (msgString != null && !msgString.equals("")) {
				// Replaces any earlier message list, with one entry per non-empty line.
				msgResult = parseStringToList(msgString, "\n", false);
			}

		}

	}

	public String getMsgSeverityAt(int rowNum) {

		// The severity is the value of the first pair on the line; the description is the value of
		// the second.
		Object rowVal = msgResult.get(rowNum);
		List ntList = parseStringToList((String) rowVal, NvpUtils.NVP_SEPARATOR, false);
		NameValuePair nvp = NvpUtils.nvpAt((String) ntList.get(0), 0);
		String val = (String) nvp.getValue();
		return val;
	}

	public String getMsgDescriptionAt(int rowNum) {

		Object rowVal = msgResult.get(rowNum);
		// get the second nvp, its value is the description
		List ntList = parseStringToList((String) rowVal, NvpUtils.NVP_SEPARATOR, false);
		NameValuePair nvp = NvpUtils.nvpAt((String) ntList.get(1), 0);
		String val = (String) nvp.getValue();
		return val;
	}

	public int getMsgNumRows() {
		return msgResult.size();
	}

	/**
	 * Check if any message element has the desried string in it.
	 * 
	 * @param messages -
	 *            List containing all the cuase of the error or messages if any thrown.
	 */
	public boolean areThereAnyErrors(Vector messages, String errorString) {

		// The name match ignores case. Every matching value is added to messages, and the result
		// is true if any name matched.
		int chkCritical = 0;
		for (int i = 0; i < msgResult.size(); i++) {
			Object rowVal = msgResult.get(i);
			NameValuePair nvp = NvpUtils.nvpAt((String) rowVal, 0);
			if (nvp.getName().compareToIgnoreCase(errorString) == 0) {
				chkCritical = 2;
				messages.add(nvp.getValue());
			}

		}

		if (chkCritical == 2) {
			return true;

		}

		return false;

	}

	public boolean areThereAnyCriticalErrors(Vector messages) {

		return areThereAnyErrors(messages, "Critical");

	}

	/**
	 * join tokens that were split inside a quoted value
	 */
	private List sortQuotes(List list) {
		String tmp = "";
		String tmp2 = "";

		// A token that holds a quote but does not end with one is merged with the next token and
		// checked again. For example, [a="x, y, z"] becomes [a="x y z"]. An unclosed quote on the
		// last token is left as is. The list is changed in place.
		for (int x = 0; x < list.size(); x++) {
			tmp = (String) list.get(x);

			// we found an initial quote
			if (tmp.lastIndexOf('"') != -1 && !tmp.endsWith("\"")) {
				// bounder check
				if (x + 1 >= list.size())
					break;

				// add next token
				tmp2 = (String) list.get(x + 1);
				tmp = tmp + " " + tmp2;

				list.set(x, tmp);

				// remove the extra element
				list.remove(x + 1);

				// fix the counter
				x--;
			}

		}

		return list;
	}

	/**
	 * Returns a list of tokens contained in the string, delimited by tokens.
	 * 
	 * @param str
	 *            a non-null string to parse into tokens
	 */
	public static List parseStringToList(String str, String separators, boolean includeEmptyString) {

		// Null input gives null, not an empty list. Null separators fall back to comma, newline,
		// tab and carriage return.
		if (str == null)
			return null;

		String seps = separators;
		if (seps == null)
			seps = ",\n\t\r";

		List list = new Vector();

		// Here each separator ends a token, so "a,,b" gives ["a", "", "b"] and "a," gives ["a",
		// ""].
		if (includeEmptyString) {
			StringTokenizer strtok = new StringTokenizer(str, seps, true);
			Vector sepList = new Vector();
			for (int i = 0; i < seps.length(); i++) {
				char c = seps.charAt(i);
				Character ch = new Character(c);
				sepList.add(ch.toString());
			}

			String currToken, token = "";

			while (strtok.hasMoreTokens()) {
				currToken = strtok.nextToken();
				if (sepList.contains(currToken)) {
					list.add(token);
					token = "";
				} else {
					token = currToken;
				}
			}

			list.add(token);
		} else {
			// Separators are only boundaries here, and empty tokens are never returned.
			StringTokenizer strtok = new StringTokenizer(str, seps);

			while (strtok.hasMoreTokens())
				list.add(strtok.nextToken());
		}

		return list;

		// TODO need to check the case when there are "" in between string.
	}

	/**
	 * Asumption is only one space or no space should be in between the quotes.
	 * 
	 * @param actualStr -
	 *            string in form of /n"this is good string" or "safsdfdf" etc
	 * @return just string with out quotes
	 */
	public static String trimString(String actualStr) {

		// Removes at most one pair of surrounding quotes, then one pair of surrounding newlines,
		// then one more leading newline if the string is over two characters long. "\"x\"" becomes
		// x, and "\nab\n" becomes ab. A lone quote is kept. Null input throws
		// NullPointerException.
		if (actualStr.startsWith("\"") && actualStr.endsWith("\"")) {
			int firstOccurence = actualStr.indexOf('\"');
			int lastOccurence = actualStr.lastIndexOf('\"');
			if (firstOccurence != -1 && lastOccurence != -1 && firstOccurence != lastOccurence) {
				actualStr = actualStr.substring(firstOccurence + 1, lastOccurence);
			}
		}
		if (actualStr.startsWith("\n") && actualStr.endsWith("\n")) {
			int firstOccurence = actualStr.indexOf("\n");
			int lastOccurence = actualStr.lastIndexOf("\n");
			if (firstOccurence != -1 && lastOccurence != -1 && firstOccurence != lastOccurence) {
				actualStr = actualStr.substring(1, actualStr.length() - 1);
			}
		}
		if (actualStr.startsWith("\n") && actualStr.length() > 2)
			actualStr = actualStr.substring(1, actualStr.length());

		String retStr = new String(actualStr);
		return retStr;

	}

}
