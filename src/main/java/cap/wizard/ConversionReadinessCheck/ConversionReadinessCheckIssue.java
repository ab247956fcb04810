/*
 * Holds one result of a readiness check: the check's name, a message, an action and a severity,
 * which the checks set to "CAP_Informational", "CAP_Warning" or "CAP_Critical". Fields other than
 * the name start as empty strings, so their getters return "" rather than null until set.
 */
package cap.wizard.ConversionReadinessCheck;

public class ConversionReadinessCheckIssue 
{
	private String _issueSeverity = "";
	private String _issue = "";
	private String _issueAction = "";
	private String _nameOfCheck = "";
	
	public ConversionReadinessCheckIssue(String nameOfCheck)
	{
		setNameOfCheck(nameOfCheck);
	}
	
	public void setNameOfCheck(String name)
	{
		_nameOfCheck = name;
	}
	
	public String getNameOfCheck()
	{
		return _nameOfCheck;
	}

	public void setIssueSeverity(String severity)
	{
		_issueSeverity = severity;
	}
	
	public String getIssueSeverity()
	{
		return _issueSeverity;
	}
	
	public void setIssue(String name)
	{
		_issue = name;
	}
	
	public String getIssue()
	{
		return _issue;
	}
	
	public void setIssueAction(String action)
	{
		_issueAction = action;
	}
	
	public String getIssueAction()
	{
		return _issueAction;
	}	
}
