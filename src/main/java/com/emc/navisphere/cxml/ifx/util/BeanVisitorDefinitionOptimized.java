package com.emc.navisphere.cxml.ifx.util;

import com.emc.navisphere.cxml.ICXMLObject;
import com.emc.navisphere.cxml.ifx.IIssue;
import com.emc.navisphere.cxml.ifx.IIssueBuilder;
import com.emc.navisphere.cxml.ifx.IIssueDefinition;
import com.emc.navisphere.cxml.ifx.IIssueResource;
import com.emc.navisphere.cxml.ifx.IssueProcessorProgress;
import com.emc.navisphere.cxml.util.ReflectiveBeanVisitor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <p>
 * A special ReflectiveBeanVisitor which reflectively goes through an object one time and notifies all visitors (under it's control) of what it has seen. This way objects are only reflected once.
 * </p>
 * <p>
 * The {@link #enter(Object)} and {@link #exit(Object)} methods pass each object on to the visitors and check to see if any of it's visitors have stopped working. If all are stopped, the {@link #stop()} method is called to ensure no more processing is done.
 * </p>
 */
public class BeanVisitorDefinitionOptimized extends ReflectiveBeanVisitor implements IIssueDefinition
{

	/**
	 * The caller's list is kept as given, not copied. Later changes to it affect every following
	 * process call.
	 */
	private List<BeanVisitorDefinition> _definitions = null;

	/**
	 * Progress is held weakly. Once it is collected, stop changes are no longer reported, but
	 * visiting continues.
	 */
	private WeakReference<IssueProcessorProgress> _progress = null;

	/**
	 * <li>key = IIssueDefinition definition which is currently being looked at</li>
	 * <li>value = boolean if definition was stopped in previous iteration</li>
	 */
	private HashMap<IIssueDefinition, Boolean> _previousStopState = new HashMap<IIssueDefinition, Boolean>();

	/**
	 * <p>
	 * Stores the definitions to visit with and the progress to report to.
	 * </p>
	 * @param visitors
	 * @param progress
	 */
	public BeanVisitorDefinitionOptimized( List<BeanVisitorDefinition> visitors, IssueProcessorProgress progress )
	{
		_definitions = visitors;
		_progress = new WeakReference<IssueProcessorProgress>( progress );
	}

	/**
	 * {@inheritDoc}
	 * @see IIssueDefinition#getID()
	 */
	public String getID()
	{
		return getClass().getName();
	}

	public Iterable<IIssue> process( IIssueResource resource, IIssueBuilder builder ) throws Exception
	{
		List<IIssue> issues = new ArrayList<IIssue>();

		this.stopped = false;
		// Resetting both the own stop flag and the remembered states lets one instance process
		// several resources in turn.
		this._previousStopState.clear();

		// -- initialize all the definitions
		for ( BeanVisitorDefinition definition : _definitions )
		{
			// All definitions share one list and builder, so the returned list holds every
			// definition's issues in the order they were found.
			definition.initialize( issues, builder );
			// Every definition starts as running, so its first stop counts as a change and is
			// reported once.
			this._previousStopState.put( definition, false );
		}

		ICXMLObject cxmlObj = resource.getCXMLObject();
		if ( cxmlObj != null )
		{

			// -- reflect on the object with all of the definitions

			ReflectiveBeanVisitor.reflectOnObject( this, cxmlObj.getObject() );
		}

		// it's possible all of the definitions stopped before all of the objects were reflected.
		// in this case, all of the definitions are stopped already and no one would ever
		// see the stop happen...so gather the new stop event right now

		for ( BeanVisitorDefinition definition : _definitions )
		{
			// The result is ignored. The call only reports stop changes not yet seen during the
			// visit.
			this.isStopped( definition );
		}

		return issues;
	}

	public void enter( Object obj ) throws Exception
	{
		this.processObject( obj, true );
	}

	public void exit( Object obj ) throws Exception
	{
		this.processObject( obj, false );
	}

	// -------- empty implementations (we don't want superclass to do anything) -------------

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

	/**
	 * <p>
	 * Tests each definitions stop status. If all are stopped, this process stops.
	 * </p>
	 * @param obj
	 * @param entering
	 */
	private void processObject( Object obj, boolean entering ) throws Exception
	{
		/*
		 * When all of the definitions are stopped, the current process is stopped. Since this is a performance consideration on the whole (and not just for one definition), we can stop the entire process.
		 */
		boolean allStopped = true;

		// go through each of the definitions to pass along the new object
		for ( BeanVisitorDefinition visitor : _definitions )
		{

			// Stopped definitions receive no further objects. Their stop state is still checked
			// below.
			if ( !(visitor.isStopped()) )
			{
				try
				{
					// notify each process of it's new object
					if ( entering )
					{
						visitor.enter( obj );
					}
					else
					{
						visitor.exit( obj );
					}
				}
				catch ( Exception ex )
				{

					/*
					 * Ignore the error - no need to interrupt everyone else.
					 */
					ex.printStackTrace();
				}
			}

			// once a definition is found still running, the remaining stop states are not checked for this object
			allStopped = allStopped && this.isStopped( visitor );
		}

		// With an empty definition list, allStopped stays true, so the first object already stops
		// the visit.
		if ( allStopped )
		{
			// stop this visitor from reflecting any more for other objects
			this.stop();
		}
	}

	private boolean isStopped( BeanVisitorDefinition definition )
	{

		boolean isStopped = definition.isStopped();

		// Holds the last reported state per definition. Progress is only reported when the current
		// state differs from it.
		boolean previousStopped = this._previousStopState.get( definition );
		if ( isStopped != previousStopped )
		{

			// -- during this iteration, the stopped flag has changed - report the progress

			IssueProcessorProgress progress = _progress.get();
			if ( progress != null )
			{
				/*
				 * notify the process that this definitions process has finished - the definition itself also tells how many issues have been found. any time the 'stopped' flag changes, a new number will be reported.
				 */
				progress.incrementStep( definition );

				// NOTE: the number of issues will only be updated (in progress) when the stopped flag changes
				int issues = definition.getIssuesSize();
				// -1 means the shared list was collected, so no count is reported.
				if ( issues > -1 )
				{
					// Because the list is shared, this is the combined count of all definitions so
					// far, not this definition's alone.
					progress.setNumberOfIssuesIdentified( issues );
				}
			}

			// remember that the stopped state has changed for this definition
			this._previousStopState.put( definition, isStopped );
		}

		return isStopped;
	}

}
