package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.FontMetrics;
import java.text.BreakIterator;
import java.util.Locale;

/**
 * We'll use this to tidy up some messy details with some of the components
 * such as the custom hover tips and popup messages.
 *
 */
public class ComponentHelper
{
	/**
	 * Splits text at word boundaries for the locale. A newline goes before any word that would
	 * bring the current line to boxWidth minus 10 pixels or more. Only newlines are added and the
	 * words stay in order. A word wider than the limit stays whole on its own line, with a leading
	 * newline if it comes first.
	 */
	public String getWrappedText(String text, double boxWidth, FontMetrics fm, Locale aLocale)
	{
		BreakIterator wordIterator = BreakIterator.getWordInstance(aLocale);
        wordIterator.setText(text);
        
        String printedDeviceColumn = "";
        StringBuffer textToPrintBuffer = new StringBuffer();
        
        String printedQuantityColumn = "";
        // holds the text of the line currently being filled
        StringBuffer quantityToPrintBuffer = new StringBuffer();
        
        double maxWidth = boxWidth - 10;
 
        int start = wordIterator.first();
        int end = wordIterator.next();
 
        while (end != BreakIterator.DONE) 
        {
            String word = text.substring(start,end);
            
            // Widths are measured on the current line only, which is reset at each inserted
            // newline.
            int currentWidth =  fm.stringWidth(quantityToPrintBuffer.toString());
            int totalWidth = currentWidth + fm.stringWidth(word);
 
            if( currentWidth >= maxWidth || totalWidth >= maxWidth)
            {
            	/*
                 * The word does not fit on the current line, so start a new
                 * line with it.
                 */
            	quantityToPrintBuffer.delete(0, quantityToPrintBuffer.length());
            	quantityToPrintBuffer.append(word);
            	textToPrintBuffer.append("\n");
            	
        	    textToPrintBuffer.append(word);    	
            
            } else {
            	quantityToPrintBuffer.append(word);
            	textToPrintBuffer.append(word);
          
            }
            start = end;
            end = wordIterator.next();
         }
 
	     return textToPrintBuffer.toString();
	}
	
	/**
	 * The decimal code is looked up under its hex form; for example 16 becomes the key "0x10", and
	 * -1 becomes "0xffffffff". Returns null when the code does not fit an int, or when the lookup
	 * gives back the key itself, ignoring case.
	 */
	public String lookUpI18NMessage(long errorCode, String toThisResourceBundle){
		String errorMessages = null;
		
        String nofxErrorCode = String.valueOf(errorCode);
        JNfxResourceManager jnrm=new JNfxResourceManager(toThisResourceBundle);
        try {
		// Now looking up I18N Message
			String navicliErrorMessage = null;
			Integer localizedKey = Integer.decode(nofxErrorCode);
			navicliErrorMessage = "0x" + Integer.toHexString(localizedKey.intValue());
			errorMessages = jnrm.getString(navicliErrorMessage);
			// the key itself coming back means no message was found
			if (errorMessages != null && errorMessages.compareToIgnoreCase(navicliErrorMessage) == 0 )
			{	
				errorMessages = null;
			}
        } catch (NumberFormatException nfe) {
        	errorMessages = null;
        }
        
        return errorMessages;
	}

	public String lookUpI18NMessage(long errorCode)
	{ 
		return lookUpI18NMessage(errorCode, "ServerErrorMessages");
	}

}
