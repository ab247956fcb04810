package com.emc.navisphere.cxml.ifx;

/**
 * Minimum pieces of information that a issue needs to contain.
 * 
 * Below are a couple terms used in the standard descriptions of an issue:
 * 
 * <em>Short Description</em> = A summary of the issue that could be displayed in the 'one liner next to a icon in scanner list
 * 
 * <em>Long Description</em> = Detailed description of the issue. I.e. A paragraph describing the issue
 * 
 * <em>ID</em> = A unique identifier for the particular type of issue. Generally used as the key for a dictionary of issues.
 * 
 * <em>Resolution</em> =  Another description describing how to fix the issue if any known fixes. Should be 'No Known Fix' if no way to fix issue.
 */
public interface IIssue {

	/**
	 * @return String repressenting a short description of the issue
	 */
	String getShortDescription();
	
	/**
	 * @return String representing a long description of the issue
	 */
	String getLongDescription();
	
	/**
	 * @return String reprsenting a unique ID of the issue
	 */
	String getID();

	/**
	 * @return String representing how to resolve this issue
	 */
	String getResolution();
	
	/**
	 * @return String representing the severity of the issue
	 */
	String getSeverity();
}
