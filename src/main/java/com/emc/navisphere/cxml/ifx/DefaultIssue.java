package com.emc.navisphere.cxml.ifx;

/**
 * Extension to the {@link IIssue} intended to be an issue representation with a minimal
 * amount of information if additional information isn't readily available.
 * <b>
 * Generally used in the {@link DefaultIssueBuilder}.
 * </b>
 */
public class DefaultIssue implements IIssue {
	private String _id;
	private String _shortDescription;
	private String _longDescription;
	private String _resolutionDescription;
	private String _severity;
	
	/**
	 * Constructor argument order (id, severity, short, long, resolution) differs from the field
	 * order. Values are stored as given, nulls included.
	 */
	public DefaultIssue(String id, String severity, String shortDescription, String longDescription, String resolutionDescription){
		_id = id;
		_severity = severity;
		_shortDescription = shortDescription;
		_longDescription = longDescription;
		_resolutionDescription = resolutionDescription;
	}

	public String getShortDescription() {
		return _shortDescription;
	}
	
	/* (non-Javadoc)
	 * @see com.emc.navisphere.cxml.ifx.IIssue#getLongDescription()
	 */
	public String getLongDescription() {
		return _longDescription;
	}

	/* (non-Javadoc)
	 * @see com.emc.navisphere.cxml.ifx.IIssue#getID()
	 */
	public String getID() {
		return _id;
	}

	@Override
	public String getResolution() {
		return _resolutionDescription;
	}
	
	@Override
	public String getSeverity() {
		return _severity;
	}
	
	/**
	 * Begins with Object.toString() (class name and hash), then lists each field on its own
	 * tab-indented line.
	 */
	public String toString(){
		return	super.toString() + 
				"\n\tID:          " + getID() + 
				"\n\tShort:       " + getShortDescription() + 
				"\n\tLong:        " + getLongDescription() +
				"\n\tResolution:  " + getResolution() + 
				"\n\tSeverity:    " + getSeverity();
	}
}
