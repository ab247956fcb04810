package com.emc.navisphere.gui.plugins.utilities;

import java.text.MessageFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceUtil {
    private static final String HTML_UNORDERED_LIST_PATTERN = "<ul>{0}</ul>";
    private static final String HTML_UNORDERED_LIST_ENTRY_PATTERN = "<li>{0}</li>";
    

    /**
     * Returns the <code>String</code> with &lt;html&gt; &lt;/html&gt; tags.
     * i) If <code>text</code> is <code>null</code>
     *    Returns <code><html></html></code>
     * ii) If <code>text</code> already contains &lt;html&gt; &lt;/html&gt; tag,
     *    Returns <code>text</code>
     * iii) Else wraps the <code>text</code> with &lt;html&gt; &lt;/html&gt; tags.
     * 
     * @param text
     * @return
     */
    public static String formatToHtmlString(String text) 
    {
    	if(text == null) 
    		return "<html></html>";
    	
        // Finds "<html>" anywhere in the text, ignoring case, not only at the start. Text holding
        // only "</html>" is still wrapped.
        Pattern startTagPattern = Pattern.compile("<html>", Pattern.CASE_INSENSITIVE);
		Matcher matcher = startTagPattern.matcher(text);

        if(matcher.find())
        {
            //contains the html
        	return text;
        }
        else
        {
        	//wrap in html
        	String html = "<html>" + text  + "</html>";
            // Newlines become <br> only in wrapped text. For example, "a\nb" becomes
            // "<html>a<br>b</html>". Text that already contains <html> keeps its newlines.
            Pattern newLinePattern = Pattern.compile("\n", Pattern.CASE_INSENSITIVE);
            matcher = newLinePattern.matcher(html);
            return matcher.replaceAll("<br>");
        }
		
	}
    
    /**
     * Concatenates the html strings.
     * @param strings
     * @return
     */
    public static String concateHtmlString(String... strings) 
    {
    	// An empty call returns "" rather than "<html></html>".
    	if(strings.length == 0)
    		return "";

    	String html = "";
    	StringBuffer code = new StringBuffer();
    	code.append("<html>");
	
    	for(String string : strings) 
    	{
			// Each piece is formatted, so a null becomes empty and newlines become <br>, then its
			// html tags are stripped so one outer pair remains. For example, ("a",
			// "<html>b</html>") gives "<html>ab</html>".
			String formatedString = formatToHtmlString(string);
			formatedString = _removeHtmlTag(formatedString);
			code.append(formatedString);
		}
    	code.append("</html>");
    	
    	return code.toString();
	}
    
    public static String formatAsUnorderedList(String... items) 
    {
        if(items == null || items.length == 0)
            return "";
        
        StringBuffer buff = new StringBuffer();
        for (String item : items) {
            // Null and blank items are skipped. If all are skipped, the result is "<ul></ul>".
            if(item == null || item.trim().length() == 0) continue;
            item = _removeHtmlTag(item);
            String listItem = MessageFormat.format(HTML_UNORDERED_LIST_ENTRY_PATTERN, item);
            buff.append(listItem);
        }

        // Wrap this list with <ul> and </ul>.
        String unorderedList = MessageFormat.format(HTML_UNORDERED_LIST_PATTERN, buff);

        return unorderedList;
        
    }

    /**
     * Removes the html tags (<html> and </html> tags) from string.
     * @param html
     * @return
     */
    private static String _removeHtmlTag(String html)
    {
        // Only html and /html tags are removed, ignoring case; other tags stay.
        Pattern removeHtmlTagPattern = Pattern.compile("<html>|</html>", Pattern.CASE_INSENSITIVE);
        
        Matcher regExpMatcher = removeHtmlTagPattern.matcher(html);
        return regExpMatcher.replaceAll("");
    }

    

}
