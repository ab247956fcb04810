package com.emc.navisphere.cxml.ifx;

import java.util.List;

/**
 * Builder interface that generates a list of {@link IIssueDefinition}s.
 * The Implementation of this interface is responsible for holding whatever state is required to perform the generate of the instances of {@link IIssueDefinition}s.
 * 
<pre>
o-----------------------------o                o---------g--------o                o------------------ . . . . . .
| {@link IIssueDefinitionBuilder}</b>  |   &lt;&lt;creates&gt;&gt;     | _defination list | &lt;&lt;implemented&gt;&gt;  |<b> {@link IIssueDefinition}</b> implementations 
o-----------------------------o -----&gt;         o-------^--------o                o------------------ . . . . . .
</pre>
 * 
 */
public interface IIssueDefinitionBuilder {

	/**
	 * When implemented should construct a list of {@link IIssueDefinition}s to be processed.
	 * 
	 * @return {@link List} of {@link IIssueDefinition}s.
	 * 
	 * @throws IssueBuilderException If for some reason this builder doesn't not setup before next call then may throw an exception.
	 */
	public List<IIssueDefinition> buildIssueDefinitionList() throws IssueBuilderException;
}
