package com.emc.navisphere.cxml.ifx;

/**
 * Represents a set of common functionality for discovering a {@link IIssue}
 *
 */
public interface IIssueDefinition {

	/**
	 * Main method to process an issue definition.
	 * 
	 * @param resource Instance of {@link IIssueResource}
	 * @param builder Instance of {@link IIssueBuilder}
	 * @return Iterable list of {@link IIssue}s
	 * @throws Exception Thrown when unable to process the definition.
	 */
	public Iterable<IIssue> process(IIssueResource resource, IIssueBuilder builder) throws Exception;
	
	/**
	 * @return String unique identifier of the {@link IIssueDefinition}.
	 */
	public String getID();
}
