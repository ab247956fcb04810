package com.emc.services.domainservice;

import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.services.scopeservice.FxScope;

import javax.swing.Icon;

/**
 * Represents an abstract scope that represents a cluster of similar systems.  This
 * could represent a system that has identical systems, a
 * cluster of systems(e.g. Centera Cluster or ATMOS), or just a single
 * system.  This abstract class provides the methods to obtain info
 * about all members of the cluster.
 */
public abstract class FxClusterScope<T> extends FxScope<T> implements IFxClusterScope
{
	public FxClusterScope(IFxDisplayBuilder displayBuilder)throws Exception
	{
		super(displayBuilder);
	}

	public FxClusterScope(T hookDetails, IFxDisplayBuilder displayBuilder)throws Exception
	{
		super(hookDetails, displayBuilder);
	}

	public FxClusterScope(T hookDetails, String title, Icon icon) throws Exception
	{
		super(hookDetails, title, icon);
	}

	public FxClusterScope(T hookDetails, String title)throws Exception
	{
		super(hookDetails, title);
	}

	public FxClusterScope(T hookDetails)throws Exception
	{
		super(hookDetails);
	}

	/**
	 * Default with no active member; callers must handle null.
	 */
	@Override
	public IFxClusterMember getActiveClusterMember()
	{
		return null;
		
	}

	/**
	 * Returns null rather than an empty array, so callers must check before iterating.
	 */
	@Override
	public IFxClusterMember[] getAllClusterMembers()
	{
		return null;
	}

	/**
	 * Subclasses that don't override this always report GOOD.
	 */
	@Override
	public ClusterState getClusterState()
	{
		//Default to good status
		return ClusterState.GOOD;
	}

}
