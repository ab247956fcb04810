/*
 * Turns a raw advisory cell value into display text using the presentation patterns for its column
 * and scope type. The value is split on commas and newlines, and each piece is matched against the
 * column's regexes in order. The first match's text template is filled by replacing {group:key}
 * sections with the mapped value or the raw group. The pieces are then rejoined with a comma and
 * two spaces.
 */
package com.emc.navisphere.gui.plugins.siw.advisory.constraint;

import com.emc.navisphere.gui.plugins.siw.advisory.model.AdvisoryPattern;
import com.emc.navisphere.gui.plugins.siw.advisory.model.AffectedScopeType;
import com.emc.navisphere.gui.plugins.siw.advisory.model.PresentationPattern;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Presentor{

    public static String translate(String value, AffectedScopeType affectedScope,String columnName, PresentationPattern patterns) {

        if (value == null)
            return null;

        String type =  affectedScope.getInternalValue().toLowerCase ();
        // For column "Model" and scope "CLARiiON", the lookup key is "Model_clariion".
        String key = columnName + "_" + type;
        
        List<AdvisoryPattern> list = (patterns == null ? null : patterns.getPattern(key));
        
        // When no patterns exist for this column and scope, the value is returned unchanged.
        if (list == null){
            return value;
        }
        return getPresentation(value, list, patterns);
    }

    private static String getPresentation(String value, List<AdvisoryPattern> patterns,PresentationPattern allpatterns) {

        if (patterns.isEmpty() )
            return value;
        
        StringBuilder presentation = null;
        String[] separateVal = splitCells(value);
        for (int i = 0; i < separateVal.length; i++) {


            if (presentation == null)
                presentation =  new StringBuilder(_getSinglePresentation(separateVal[i], patterns, allpatterns));
            else
                presentation =  presentation.append(",  ").append(_getSinglePresentation(separateVal[i], patterns,allpatterns));
        }

        // split always yields at least one element, so presentation has been set by this point.
        return presentation.toString();
    }

    // Replaces the first "{group:key}" section with the mapped value of the matched group
    private static String _replaceSection(String pattern, Matcher matcher, PresentationPattern allpatterns){
        int start = pattern.indexOf('{');
        if (start == -1)
            return pattern;
        int end = pattern.indexOf('}');
        int div = pattern.indexOf(':', start);
        // The section must hold an integer, then ':', then a key. For "Model {1:m}" with group 1
        // matching "CX4", the result is the mapping of "m" and "CX4", or "CX4" itself when it is
        // unmapped.
        int group = Integer.valueOf(pattern.substring(start + 1, div));
        String key = pattern.substring(div + 1, end);
        String groupValue = matcher.group(group);
        String value = allpatterns.getMapping().getValue(key, groupValue);
        if (value ==null)
            value = groupValue;

        return pattern.substring(0, start) + value + pattern.substring(end + 1);
    }

    private static String _getSinglePresentation(String value,List<AdvisoryPattern> patterns, PresentationPattern allPatterns){
        for (AdvisoryPattern pattern : patterns) {

            // The pattern is compiled on every call. It is case-insensitive and in comments mode,
            // so whitespace in the pattern is ignored, and find accepts a match anywhere in the
            // piece.
            Matcher matcher = Pattern.compile(pattern.getPattern(), Pattern.CASE_INSENSITIVE | Pattern.COMMENTS).matcher(value);
            if (matcher.find()) {
                String msg = pattern.getText();
                if (msg.trim().equals("") )
                {
                	return value;
                }
                String curMsg = msg;
                // Each pass replaces one section, and the loop ends when a pass changes nothing,
                // that is, when no '{' remains.
                while (true){
                    String newMsg = _replaceSection(curMsg, matcher, allPatterns);
                    if (curMsg.equals(newMsg)){
                        return newMsg;
                    }
                    curMsg = newMsg;
                }
            }
        }
        return value;
    }
    

    /**
     * For "A,\n B " the result is ["A", "", "B"]. The trim, the newline replacement and the split
     * give "A", "" and " B", and each piece is then trimmed.
     */
    private static String[] splitCells(String value){
        
        value = value.trim();
        value = value.replace('\n', ',');
        String[] separateVal = value.split(",");
        for (int i =0; i < separateVal.length; i++){
            separateVal[i] = separateVal[i].trim();
        }
        return separateVal;
    }
}
