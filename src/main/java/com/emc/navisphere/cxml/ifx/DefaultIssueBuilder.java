package com.emc.navisphere.cxml.ifx;

/**
 * Simple representation of a {@link IIssueBuilder}. More of an example use of the interface then an actual useable item.
 */
public class DefaultIssueBuilder implements IIssueBuilder {

	public IIssue buildIssue(String id, String[] parameters) {
		// A null parameter array gives "Parameters = []".
		String parameterText = "";
		if(parameters != null){
			for(String parameter : parameters){
				parameterText += ", " + ( parameter == null ? "null" : parameter.toString() );
			}
			// Removes only the leading ", ". For example, {"a", null} becomes "a, null".
			parameterText = parameterText.replaceFirst(",\\s", "");
		}
		return new DefaultIssue(id, "", "", "Parameters = [" + parameterText + "]" , "");
	}

}
