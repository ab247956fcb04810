package com.emc.navisphere.gui.common.utilities;

import java.util.ArrayList;

/**
 * Static helpers that split strings into alpha and numeric tokens, compare them in natural order,
 * and join values into delimited text.
 */
public class JNfxStringUtils {

	/**
	 * Breaks a string into its individual pieces and returns them as an array.
	 * The string is split on the delimiters only; numeric and alpha parts
	 * of a piece are not separated.
	 * 
	 * Ie:   "this is a1 1test"
	 * would parse into "this", "is", "a1", "1test"
	 * 
	 * @param strToSplit  string to break up
	 * @param strToSplitOn1   Primary character to split on (typical whitespace)
	 * @param strToSplitOn2   Seconday character to split on (allows for comma or whitespace)
	 * @return Array of Strings containing the split string values
	 */
	private static String[] splitString(String strToSplit, String strToSplitOn1, String strToSplitOn2)
	{
		int nIdxStart = 0, nIdxNext = 0;
		ArrayList listSplitString = new ArrayList();

		listSplitString.clear();

		// Adjacent delimiters give an empty piece, but a trailing delimiter adds nothing: "a  b "
		// gives "a", "", "b".
		while( nIdxStart < strToSplit.length() )
		{
			nIdxNext = strToSplit.indexOf( strToSplitOn1, nIdxStart );
			int nIdxNext2 = ( null != strToSplitOn2 ) ? strToSplit.indexOf( strToSplitOn2, nIdxStart ) : -1;
			if( nIdxNext2 >= 0 && ( nIdxNext < 0 || nIdxNext2 < nIdxNext ) )
				nIdxNext = nIdxNext2;
			
			if( nIdxNext >= 0 )
			{
				listSplitString.add( strToSplit.substring( nIdxStart, nIdxNext ) );
				nIdxStart = nIdxNext + 1;
			}
			else
			{
				if( nIdxStart < strToSplit.length() )
				{
					listSplitString.add( strToSplit.substring( nIdxStart, strToSplit.length() ) );
					nIdxStart = strToSplit.length();
				}
			}
		}

		return( ( String[] )listSplitString.toArray( new String[ 0 ] ) );
	}
	
	/**
	 * Breaks a string into its individual pieces and returns them as an array.
	 * This method will parse out alpha and numeric fields.
	 * 
	 * Ie:   "this is a1 1test"
	 * would parse into "this", "is", "a", "1", "test"
	 * 
	 * @param strToSplit	String to break up
	 * @return	Array of String values 
	 */
	public static String[] splitStringNumeric(String strToSplit)
	{
		
		// Empty pieces drop out below, since "" is not a number and parses to no tokens.
		String[] astrSplitString = splitString( strToSplit, " ", "," );
		ArrayList listNumericStr = new ArrayList();

		listNumericStr.clear();

		for( int ii = 0; ii < astrSplitString.length; ii++ )
		{
			// A piece that Integer.decode accepts, such as "-5" or "0x1F", stays one token.
			// Anything else is cut into digit and non-digit runs, so "a-5" gives "a-" and "5".
			if( true == _isNumber( astrSplitString[ ii ] ) )
			{
				Integer.decode( astrSplitString[ ii ] );
				listNumericStr.add( astrSplitString[ ii ] );
			}
			else
			{
				listNumericStr.addAll( _parseForNumericFields( astrSplitString[ ii ] ) );
			}
		}

		return( (String[])listNumericStr.toArray( new String[ 0 ] ) );
	}		

	/**
	 * Use a case insentive numeric sort, if the strings are a mix between numeric
	 * and alpha
	 * 
	 * Ex :  "cat", "Cat", "dog"
	 * would be compared
	 * cat == Cat
	 * cat < dog
	 * 
	 * Ex :  "1", "10", "2"
	 * would be compared
	 * 1 < 2 < 10
	 * 
	 * If all tokens match, the longer string goes last.
	 *  
	 * @param strString
	 * @param strStringToCompare
	 * @return 0 if equal
	 * 			>0 if greater than
	 * 			<0 if less than
	 */
	public static int smartStringCompare( String strString, String strStringToCompare )
	{
		
		// Neither argument may be null. Strings that differ only in case compare equal, so "abc"
		// against "ABC" returns 0.
		int nStringsCompared = 0;
		
		if( strString.compareTo( strStringToCompare ) == 0 )
		{
			return( nStringsCompared );
		}
		// To perform a proper sort break up the string  
		// to just numeric and string tokens.
		String[] astrStrSplits = JNfxStringUtils.splitStringNumeric( strString );
		String[] astrStrSplitsToCompare = JNfxStringUtils.splitStringNumeric( strStringToCompare );
		
		int nShorterArray = astrStrSplits.length;
		if( astrStrSplitsToCompare.length < nShorterArray )
			nShorterArray = astrStrSplitsToCompare.length;
		
			for( int ii = 0; ii < nShorterArray; ii++ )
			
			{
				// Try and sort by numerical values if they exist
				if( true == _isNumber( astrStrSplits[ ii ] ) && true == _isNumber( astrStrSplitsToCompare[ ii ] ) )
				{
					// Both tokens passed _isNumber, so decode cannot throw here.
					nStringsCompared = Integer.decode( astrStrSplits[ ii ] ).compareTo( Integer.decode( astrStrSplitsToCompare[ ii ] ) );
				}
				else
				{
					// If that fails sort by string value (using case insensitive)
					nStringsCompared = astrStrSplits[ ii ].compareToIgnoreCase( astrStrSplitsToCompare[ ii ] );
				
				}
				
				if( 0 != nStringsCompared )
					break;
						
				
			}

			if( 0 == nStringsCompared )
			{
				// The tie-break uses whole string length, not token count. "a01" sorts after "a1"
				// because their tokens "a", "01" and "a", "1" compare equal.
				if( strString.length() != strStringToCompare.length() )
				{
					nStringsCompared = 
							strString.length() > strStringToCompare.length() ? 1 : -1;  // longest string goes last
				}
			}

		return( nStringsCompared );
	}

	// Parses out the numeric and alpha fields of a string as separate tokens.
	// Example
	//   abc12345def4   would parse into "abc", "12345", "def", "4"
	private static ArrayList _parseForNumericFields(String strStr)
	{
		int nIndexStart = 0, nIndexNext = 0;
		ArrayList listNumericStr = new ArrayList();

		listNumericStr.clear();

		while( nIndexStart < strStr.length() )
		{
			// check type of data we are parsing
			if( true == _isNumber( strStr.substring( nIndexStart, nIndexStart+1 ) ) )
			{
				// iterate through all the numbers
				for( nIndexNext = nIndexStart;
					    nIndexNext < strStr.length() &&
					    true == _isNumber( strStr.substring( nIndexNext, nIndexNext+1 ) );
						nIndexNext++ )
					;
			}
			else
			{
				// iterate through all the alphas
				for( nIndexNext = nIndexStart;
				nIndexNext < strStr.length() &&
				false == _isNumber( strStr.substring( nIndexNext, nIndexNext+1 ) );
				nIndexNext++ )
					;
			}

			// Every pass takes at least the character at nIndexStart, so the loop always advances.
			listNumericStr.add( strStr.substring( nIndexStart, nIndexNext ) );
			nIndexStart = nIndexNext;
		}

		return( listNumericStr );
	}

	// True if the string can be decoded as an Integer.
	private static boolean _isNumber(String strStr)
	{
		// Integer.decode rejects "", a lone sign and values beyond int range, so those return
		// false. It accepts sign, hex and leading-zero octal forms.
		try
		{
			Integer.decode( strStr );
			return( true );
		}
		catch( NumberFormatException exception )
		{
			return( false );
		}
	}


	/**
	 * One token of a split string. The int value is decoded once so that comparisons need not
	 * parse again. It stays -1 for non-numeric tokens.
	 */
	public static class SplitString
	{
		protected boolean _bNumber = false;
		protected String _strSplitString = null;
		protected Integer _nIntValue = -1;  // If needed at some point.
		
		/**
		 * Passing true with a string that Integer.decode rejects throws NumberFormatException.
		 */
		public SplitString( boolean bNumber, String strSplitString )
		{
			_bNumber = bNumber;
			_strSplitString = strSplitString;
			if( _bNumber )
			{
				_nIntValue = Integer.decode( strSplitString );
			}
		}
		
		public boolean isNumber(){ return( _bNumber ); }
		public String getString() { return( _strSplitString ); }
		public Integer getIntValue() { return( _nIntValue ); }
		
	}
	
	/**
	 * Breaks a string into numeric and alpha tokens.
	 *  
	 * This is used with the numeric string sort comparisom utility 
	 * @param strString String to break up into numeric and alpha tokens
	 * @return Array of SplitString objects
	 */
	public static SplitString[] getSplitStringNumeric( String strString )
	{
		// A null string gives an empty array. The regex splits on every space and every comma, and
		// empty pieces yield no tokens.
		ArrayList listNumericStrings = new ArrayList();
		
		if( null != strString )
		{
			String[] astrStrSplits = strString.split( " |," );
		
			for( int ii = 0; ii < astrStrSplits.length; ii++ )
			{

				if( true == _isNumber( astrStrSplits[ ii ] ) )
				{
					listNumericStrings.add( new SplitString( true, astrStrSplits[ ii ] ) );
				}
				else
				{
					listNumericStrings.addAll( _parseForNumericFieldsSplitString( astrStrSplits[ ii ] ) );
				}
			}
		}
		return( ( SplitString[] )listNumericStrings.toArray( new SplitString[ 0 ] ) );
		
	}
	
	// When determining whether to do a numeric / string sort or straight string sort,
	// parsing out the fields that are numeric and alpha   
	// Example   
	//   abc12345def4     (requires that abc be less than 12345 so we need the fields broken apart.
	private static ArrayList _parseForNumericFieldsSplitString(String strStr)
	{
		int nIndexStart = 0, nIndexNext = 0;
		ArrayList listNumericStr = new ArrayList();
		
		boolean bIsNumber;  // indicates whether we are parsing out numbers
		if( null != strStr )
		{
			int nLengthStr =  strStr.length();
			while( nIndexStart < nLengthStr )
			{
				// check type of data we are parsing
				if( true == ( bIsNumber = _isNumber( strStr.substring( nIndexStart, nIndexStart+1 ) ) ) )
				{
					// iterate through all the numbers
					for( nIndexNext = nIndexStart; 
						    nIndexNext < nLengthStr && 
						    true == _isNumber( strStr.substring( nIndexNext, nIndexNext+1 ) ); 
							nIndexNext++ )
						;

					String strSplit = strStr.substring( nIndexStart, nIndexNext );
					// A digit run can still fail Integer.decode, for example one too large for int
					// or "089", which decode reads as octal. So the number flag comes from
					// decoding the whole run.
					listNumericStr.add( new SplitString( _isNumber( strSplit ), strSplit ) );
					nIndexStart = nIndexNext;
				}
				else
				{
					// iterate through all the alphas
					for( nIndexNext = nIndexStart;
					nIndexNext < nLengthStr &&
					false == _isNumber( strStr.substring( nIndexNext, nIndexNext+1 ) );
					nIndexNext++ )
						;

					listNumericStr.add( new SplitString( false, strStr.substring( nIndexStart, nIndexNext ) ) );
					nIndexStart = nIndexNext;

				}
			}
		}

		return( listNumericStr );
			
	}
	
	/**
	 * Compares two strings that have already been split with the getSplitStringNumeric method
	 * It will attempt to do a numeric compare and sort.
	 * If the strings can't be sorted by numeric, then a case insensitive alpha match
	 * will be performed.
	 * 
	 * If there are tokens with the same number and alpha chars then the
	 * array size (number of tokens) will be used.
	 * 
	 * @param astrSplitString1
	 * @param astrSplitString2
	 * @return 0 if equal
	 * 			>0 if greater than
	 * 			<0 if less than
	 */
	public static int splitStringSmartStringCompare( SplitString[] astrSplitString1, SplitString[] astrSplitString2 )
	{
		
		// If either array is null the result is 0. Elements must not be null.
		int nStringsCompared = 0;
		
		if( null != astrSplitString1 && null != astrSplitString2 )
		{
			int nShorterArray = astrSplitString1.length;
			if( astrSplitString2.length < nShorterArray )
				nShorterArray = astrSplitString2.length;
			
			for( int ii = 0; ii < nShorterArray; ii++ )
			
			{
				// Try and sort by numerical values if they exist
				if( astrSplitString1[ ii ].isNumber() && astrSplitString2[ ii ].isNumber() )
				{
					// Numbers compare by decoded value, so "9" sorts before "10" and "01" equals
					// "1" at this step.
					nStringsCompared = astrSplitString1[ ii ].getIntValue().compareTo( astrSplitString2[ ii ].getIntValue() );
				}
				else
				{
					// If that fails sort by string value (using case insensitive)
					nStringsCompared = astrSplitString1[ ii ].getString().compareToIgnoreCase( astrSplitString2[ ii ].getString() );
				
				}
				
				if( 0 != nStringsCompared )
					break;
			}

			if( 0 == nStringsCompared )
			{
				// Here more tokens sort last, so "a1" precedes "a1b".
				if( astrSplitString1.length != astrSplitString2.length )
				{
					nStringsCompared = 
						astrSplitString1.length > astrSplitString2.length ? 1 : -1;  // longest string goes last
				}
				else
				{
					// If there are tokens that are numerically the same 
					// then sort by string.  (one of the tokens could have a prefix etc..
					// ie)  item1x
					//      item1zx
					// string sort of whole item names passed in
					for( int ii = 0; ii < nShorterArray; ii++)
					{
						// Case-sensitive compareTo breaks the remaining tie. "Item1" sorts before
						// "item1" because 'I' precedes 'i'.
						nStringsCompared = astrSplitString1[ii].getString().compareTo( astrSplitString2[ii].getString() );
						if( 0 != nStringsCompared )
							break;
					}
					
				}
			}
		}
		return( nStringsCompared );
	}
	
	
	/*
	 * BEGIN CSV RELATED METHODS
	 */
	
	private static boolean _writeToCSV = false;
	
	/**
	 * Each row ends with "\n". An empty array gives "", and a null row gives an empty line.
	 */
	public static String createCSV( Object[][] pObj ){
		StringBuilder builder = new StringBuilder();
		
		for (int i = 0; i < pObj.length; i++)
		{
			builder.append(createCSV(pObj[i]));
			builder.append("\n");
		}
		
		return (builder.toString());
	}
	
	
	public static String createCSV( Object[] pObj )
	{
		return( createDSV( pObj, "," ) );
	}
	
	/**
	 * Values are joined with the delimiter plus a space, so {"a", "b"} gives "a, b". A null
	 * delimiter falls back to a comma, and a null or empty array gives "".
	 */
	public static String createDSV( Object[] pObj, String strDelim )
	{
		StringBuilder builder = new StringBuilder();

		if (strDelim == null)
		{
			strDelim = ",";
		}
		
		// This flag is static, so setting it changes output for every caller. This branch calls
		// toString() on each element, so a null element throws NullPointerException; the branch
		// below writes it as "null".
		if( _writeToCSV )
		{
			if( null != pObj && pObj.length > 0 )
			{
				builder.append( formatCSVString( pObj[ 0 ].toString() ) );
	
				for( int i = 1; i < pObj.length; i++ )
				{
					builder.append( strDelim + " " + formatCSVString( pObj[ i ].toString() ) );
				}
			}
		}
		else
		{
			if( null != pObj && pObj.length > 0 )
			{
				builder.append( pObj[ 0 ] );
	
				for( int i = 1; i < pObj.length; i++ )
				{
					builder.append( strDelim + " " + pObj[ i ] );
				}
			}
		}
		
		return (builder.toString());
	}
	
	public static void setBooleanforWritetoCSV(boolean b){
		_writeToCSV = b;
	}
	
	public static boolean getBooleanforWritetoCSV(){
		return _writeToCSV;
	}
	
	/**
	 * Quotes are doubled first. The value is then wrapped in quotes if it holds a quote, a comma
	 * or the platform line separator, so a "b" becomes "a ""b""".
	 */
	private static String formatCSVString(String s)
	{
		if (s == null){
			return "";
		}
		if(s.indexOf('"') != -1){
			s = replaceDoubleQuote(s);
		}
	
		StringBuffer tempBuffer = new StringBuffer(s);
		if (s.indexOf('"') != -1 || s.indexOf(',')!= -1 || s.indexOf(System.getProperty("line.separator"))!= -1) {
			tempBuffer.insert(0, '"');
			tempBuffer.append('"');
			return tempBuffer.toString();
		} 

		return tempBuffer.toString();
	}
	
	private static String replaceDoubleQuote(String s)
	{
		if (s.indexOf('"') != -1){
			StringBuffer doubleQuoteBuffer = new StringBuffer();
			doubleQuoteBuffer.append('"');
			String doubleQuote = doubleQuoteBuffer.toString();
			String[] str=s.split(doubleQuote, -1);
			StringBuffer tempStrBuffer = new StringBuffer();

			for (int i= 0;i<(str.length -1);i++){
				tempStrBuffer.append(str[i]);
				tempStrBuffer.append('"');
				tempStrBuffer.append('"');
			}

			tempStrBuffer.append(str[str.length -1]);

			// The split keeps trailing empty pieces, so every quote is doubled by the loop above.
			// For example, a "b" becomes a ""b"".
			s=tempStrBuffer.toString();
		}	
		return s;
	    }
	/*
	 * END CSV RELATED METHODS
	 */
	
}
