package com.emc.utilities.i18n;

import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.utilities.cim.IFxObject;
import com.emc.utilities.cim.IFxProperty;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

public final class FxObjectFormat extends Format
{
	/**
	 * Names the property looked up on the formatted object, not a layout pattern.
	 */
	private String _strPattern = null;

	 /** Initializes formatter using a pattern. */
	 public FxObjectFormat(final String pattern)
	 {
		 _strPattern = pattern;
	 }
	 
     /** Formats the IFxObject according to the pattern and returns the resulting string. 
      * @param pattern the IFxObject's property to format. */
     protected static String format(final IFxObject objSrc, final String pattern)
     {
    	 String strRet = null;
    	 if (pattern != null)
    	 {
	         // objSrc must be non-null; a null pattern returns null without any lookup.
	         IFxProperty prop = objSrc.getProperty(pattern);
	
	                 if (prop != null)
	                 {
	                         // A missing property or display builder yields null, which the caller
	                         // treats as nothing to append.
	                         IFxDisplayBuilder displayBuilder = prop.getDisplayBuilder();
	                         if (displayBuilder != null)
	                         {
	                                 strRet = displayBuilder.getLocalizedText();
	                         }
	                 }
    	 }
         return strRet;
 	}

	/**
	 * Formats an Object into a string.  In keeping with the pattern, calls the format() method with an IFxObject, which in turn calls the getProperty() method.
	 *
	 * @param objSrc The Object to format.
	 * @param bufDstTo The StringBuffer to format the Object into.
	 * @param fpos The FieldPosition object to use, or null to use the default FieldPosition.
	 * @return The StringBuffer that was passed in.
	 */
	 public StringBuffer format(final Object objSrc,
	                            StringBuffer bufDstTo,
	                            FieldPosition fpos )
	 {
		 // Non-IFxObject input leaves bufDstTo unchanged; fpos is not consulted.
		 if (objSrc != null  &&  objSrc instanceof IFxObject)
		 {
	                String strDisplayName = format(((IFxObject)objSrc), _strPattern);
	                if (strDisplayName != null)
	                	bufDstTo.append(strDisplayName);
		 }
         return bufDstTo;
	 }

	 /**
	  * Parses text from a string to produce an object.  Not implemented.  Always returns null.
	  *
	  * @param strSrc The String, the beginning of which should be parsed to produce an object.
	  * @param pos A ParsePosition giving the index to begin parsing at.
	  * @return The object that was parsed from the String, or null.
	  */
	 public Object parseObject(String strSrc, ParsePosition pos)
	 {
		 return null; // Not implemented
	 }
 }
