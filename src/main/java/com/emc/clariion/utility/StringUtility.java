package com.emc.clariion.utility;

public class StringUtility 
{
	private static final String _NEW_LINE_ = "\r\n";

	/**
	 * Right-pads to cnt characters and never truncates: pad("ab", '.', 5) is "ab...".
	 */
	public static String pad(String s, char c, int cnt)
	{
		StringBuffer sb = new StringBuffer(s);
		int len = s.length();
		for(int i = len; i < cnt; ++i)
			sb.append(c);
		return sb.toString();
	}

	/**
	 * Left-pads, so prepad("7", '0', 3) is "007".
	 */
	public static String prepad(String s, char c, int cnt)
	{
		StringBuffer sb = new StringBuffer(s);
		int len = s.length();
		for(int i = len; i < cnt; ++i)
			sb.insert(0, c);
		return sb.toString();
	}

	public static String pad(String s, int cnt)
	{
		return pad(s, ' ', cnt);
	}
	
	public static String prepad(String s, int cnt)
	{
		return prepad(s, ' ', cnt);
	}
	
	public static String addnewline(int lineNum)
	{
		String lineSpace = "";
		for(int i = 0; i < lineNum; ++i)
			lineSpace += _NEW_LINE_;
		return lineSpace;
	}
	
	/**
	 * A line break, then indentNum spaces, then content: ("x", 2) gives "\r\n  x".
	 */
	public static String generatelinewithindent(String content, int indentNum)
	{
		return _NEW_LINE_  + prepad(content, content.length() + indentNum);
	}
	
	public static String[] generaterowseparator(int length, String rowSeparatorChar)
	{
		String separator[] = new String[length];
		for(int i = 0; i < length; ++i)
		{
			separator[i] = rowSeparatorChar;
		}
		return separator;
	}
	
	/**
	 * Gives every column the same cap.
	 */
	public static String gettable( String array_2D[][], int minSpaceBetweenColumns, int maxColumnWidth, int indentNum,  
										String truncatePadding, String rowSeparatorChar)
	{
		//find most number of columns in an entry
		int columnCount = 0;
		for(int r = 0; r < array_2D.length; ++r)
		{
			if(array_2D[r].length > columnCount)
				columnCount = array_2D[r].length;
		}
		//create a int array of MAX width for each column
		int maxColumnWidthArray[] = new int[columnCount];
		for(int c = 0; c < maxColumnWidthArray.length; ++c)
		{
			maxColumnWidthArray[c] = maxColumnWidth;
		}

		return gettable( array_2D, minSpaceBetweenColumns, maxColumnWidthArray, indentNum, 
						 truncatePadding, rowSeparatorChar);
	}
  
	/**
	 * Changes array_2D in place. Every row needs columnCount entries, or indexing throws. A column
	 * is as wide as its longest entry plus minSpaceBetweenColumns, capped at maxColumnWidth[c].
	 * With min 2, max 10 and padding "..", "abcdefghij" becomes "abcdef.." plus two spaces, width
	 * 10.
	 */
	public static String gettable( String array_2D[][], int minSpaceBetweenColumns, int maxColumnWidth[], int indentNum,  
									String truncatePadding, String rowSeparatorChar)
	{
		String table = "";
		String rowContent = "";
		
		int    columnCount = 0;
		int    rowCount = array_2D.length;
		int    len = 0;
		int    padLen = 0;
		
		// The table starts with a line break and every row ends with one.
		table = addnewline(1);
		
		//find most number of columns
		for(int r = 0; r < array_2D.length; ++r)
		{
			if(array_2D[r].length > columnCount)
				columnCount = array_2D[r].length;
		}
		
		//create a int array of MAX length for each column
		int maxLength[] = new int[columnCount];

		for(int c = 0; c < columnCount; ++c)
		{
			//set default length = minSpaceBetweenColumns
			maxLength[c] = minSpaceBetweenColumns;
			
			for(int r = 0; r < rowCount; ++r)
			{
				//current length = entry + minimum space around
				len = array_2D[r][c].length() + minSpaceBetweenColumns;
				//if entry length exceeds max column length, truncate it
				if(len > maxColumnWidth[c])
				{
					//append minSpaceAroundString to content
					array_2D[r][c] = pad(array_2D[r][c], array_2D[r][c].length() + minSpaceBetweenColumns);
					//truncate content to desired length
					array_2D[r][c] = array_2D[r][c].substring(0, maxColumnWidth[c]-truncatePadding.length()-minSpaceBetweenColumns) + truncatePadding;
					//append minSpaceAroundString to content
					array_2D[r][c] = pad(array_2D[r][c], array_2D[r][c].length() + minSpaceBetweenColumns);
					//set max column length
					maxLength[c] = maxColumnWidth[c];
				}
				//if entry length shorter than max column length, set as new maxiumum
				else if(maxLength[c] < len)
				{
					maxLength[c] = len;
				}
			}
		}
		
		for(int r = 0; r < rowCount; ++r)
		{
			//create indent
			rowContent 		= "";
			rowContent 		= prepad(rowContent, indentNum);
			
			for(int c = 0; c < columnCount; ++c)
			{
				//if entry is a row separator, turn it into specific char that is denoted as row separator
				if(array_2D[r][c].equalsIgnoreCase(rowSeparatorChar))
				{
					// A separator entry becomes a run of its first character: "-" in a column of
					// width 8 with min 2 gives "------" followed by two spaces.
					array_2D[r][c] = pad(array_2D[r][c], rowSeparatorChar.charAt(0), array_2D[r][c].length() + maxLength[c] -minSpaceBetweenColumns-1);
				}
				
				//calculate padding required to pad entry so that all entries are aligned
				padLen = maxLength[c] - array_2D[r][c].length();
				//create padding from calculation above, creating justified columns
				rowContent += pad(array_2D[r][c], array_2D[r][c].length() + padLen);
			}
			//append row content to table
			table += rowContent;
			//add newline as row separator
			table += addnewline(1);
		}
		return table;
	}
}
