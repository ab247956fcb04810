package com.emc.navisphere.cxml.ifx;

/**
 * Because an {@link IIssue} item may require a generic type, this interface aims to abstract the generation away from the rest of the 
 * implementation of this package. Abstracting the generation will in fact allow for more complex issue information to be generated without coupling 
 * large amounts of code to each other. Also this allows for an {@link IIssue} generation to contain large amounts of information or have generated dynamically.
 * 
<pre>
o--------o                      o-------o                 o-------o                o-------v
| {@link IIssueBuilder}</b>  |    &lt;&lt;create&gt;&gt;    | {@link IIssue}</b>  |   &lt;&lt;contained&gt;&gt;  | Issue List  |   &lt;&lt;returned&gt;&gt;  | System Enumerators  . . . .
o--------o        --------&gt;     o-------o                 o-------o                o-------^
</pre>

 */
public interface IIssueBuilder {
	/**
	 * Returns a generic type of {@link IIssue} built to represent the standard issue that would be discovered during an issue discovery.
	 * 
	 * @param id {@link String} representing the ID of the issue.
	 * @param parameters Array of {@link String} representing the input parameters needed to build the issue.
	 * @return {@link IIssue}
	 */
	public IIssue buildIssue(String id, String[] parameters);
}
