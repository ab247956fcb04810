package com.emc.navisphere.cxml.ifx.util;

import com.emc.navisphere.cxml.ICXMLObject;
import com.emc.navisphere.cxml.ifx.IIssue;
import com.emc.navisphere.cxml.ifx.IIssueBuilder;
import com.emc.navisphere.cxml.ifx.IIssueDefinition;
import com.emc.navisphere.cxml.ifx.IIssueResource;
import com.emc.navisphere.cxml.util.ReflectiveBeanVisitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Creates an issue definition based on reflectively visiting object during an object visit. This abstraction makes it easy to quickly look for particular issues within the root object.
 * </p>
 * <p>
 * The class user just needs to populate logic as necessary to find issues and add them to the list. The visit should be stopped if the process reaches a point where an issue will not be detected again.
 * </p>
 */
public abstract class BeanVisitorDefinition extends ReflectiveBeanVisitor implements IIssueDefinition
{

	// -- add the ability to create issues and process them based on visiting nodes within the object model --

	/*
	 * since we are visiting objects within the reflective visitor, the list of issues and the issue builder need to be set based on issue processing iteration.
	 */
	private WeakReference<IIssueBuilder> _builder = null;

	/**
	 * Only weak references are held, so a definition does not keep a finished run's list or
	 * builder alive. Once either is collected, addIssue builds nothing and returns null.
	 */
	private WeakReference<List<IIssue>> _issues = null;

	/**
	 * <p>
	 * See {@link #addIssue(String[])}. No array of arguments is needed.
	 * </p>
	 * @return the issue which was added to the list
	 */
	protected IIssue addIssue()
	{
		// An empty array, not null, is passed, so the builder always receives an argument array.
		return addIssue( new String[ 0 ] );
	}

	/**
	 * <p>
	 * Uses {@link #getID()} as the issue ID. This method builds a new issue and adds it to the list of issues for the issue process to see.
	 * </p>
	 * @param arguments is a list of strings which are used to populate the message.
	 * @return the issue which was added to the list
	 */
	protected IIssue addIssue( String[] arguments )
	{
		// The builder looks this ID up in its definitions. In LocalizedIssueBuilder an ID with no
		// entry yields an issue with empty texts.
		return addIssue( getID(), arguments );
	}

	/**
	 * <p>
	 * Builds an issue and add it to the list so the internal process can see it.
	 * </p>
	 * @param issueID is the issue id from the definition file (see {@link #getID()}). The issue builder later goes through the 'dynamic' process of using the resources within the definition file to build the message.
	 * @param arguments is a list of strings which are used to populate the message.
	 * @return the issue which was added to the list, or null if the builder or the list is no longer available
	 */
	protected IIssue addIssue( String issueID, String[] arguments )
	{
		IIssue issue = null;
		// Both referents must still exist. Otherwise nothing is added and callers get null.
		if ( _builder.get() != null && _issues.get() != null )
		{
			issue = _builder.get().buildIssue( issueID, arguments );
			_issues.get().add( issue );
		}
		return issue;
	}

	/**
	 * <p>
	 * Called by the processor/iterator before the visit starts to reset internal properties and set the ability to continue visiting the object.
	 * </p>
	 * @param working is the list of issues which this definition needs to add the issue to.
	 * @param builder is an instance of the issue builder which can read the definition file and help map the issue to a message.
	 */
	protected void initialize( List<IIssue> working, IIssueBuilder builder )
	{
		_issues = new WeakReference<List<IIssue>>( working );
		_builder = new WeakReference<IIssueBuilder>( builder );
		// Clearing the stop flag lets a definition that stopped on an earlier resource visit the
		// next one.
		this.stopped = false;
	}

	/**
	 * <p>
	 * Returns the number of issues found so far.
	 * </p>
	 * @return the size of the current issue list, or -1 if the list is no longer available.
	 */
	protected int getIssuesSize()
	{
		// -1 separates "list no longer reachable" from "no issues found yet" (0).
		int issuesSize = -1;
		List<IIssue> issues = _issues.get();
		if ( issues != null )
		{
			issuesSize = issues.size();
		}
		return issuesSize;
	}

	// -------- implementation methods --------------

	/**
	 * {@inheritDoc}
	 * @see com.emc.navisphere.cxml.ifx.IIssueDefinition#process(com.emc.navisphere.cxml.ifx.IIssueResource, com.emc.navisphere.cxml.ifx.IIssueBuilder)
	 */
	public Iterable<IIssue> process( IIssueResource resource, IIssueBuilder builder ) throws Exception
	{

		// setup the ability to visit with the given list and property set
		List<IIssue> working = new ArrayList<IIssue>();
		// A fresh list per call keeps issues from earlier resources out. The local variable keeps
		// it strongly reachable for the whole visit, while the definition holds it only weakly.
		initialize( working, builder );

		// visit the object with the given list
		ICXMLObject cxmlObj = resource.getCXMLObject();
		// Without a CXML object nothing is visited and an empty list is returned.
		if ( cxmlObj != null )
		{
			ReflectiveBeanVisitor.reflectOnObject( this, cxmlObj.getObject() );
		}
		return working;
	}

	/**
	 * {@inheritDoc}
	 * @see com.emc.navisphere.cxml.ifx.IIssueDefinition#getID()
	 */
	public String getID()
	{
		// the class name serves as the issue ID
		return getClass().getName();
	}

	/**
	 * {@inheritDoc}
	 * Does nothing
	 * @see com.emc.navisphere.cxml.util.ReflectiveBeanVisitor#defaultEnter(java.lang.Object)
	 */
	public void defaultEnter( Object obj)
	{
		// prevents the 'stop' method of the parent class to be called - this is done at a higher level.
	}

	/**
	 * {@inheritDoc}
	 * Does nothing
	 * @see ReflectiveBeanVisitor#defaultExit(Object)
	 */
	public void defaultExit( Object obj )
	{
		// prevents the 'stop' method of the parent class to be called - this is done at a higher level.
	}

}
