package com.emc.services.domainservice;

/**
 * Represents the payload used to communicate a state change on a cluster scope.
 */
public final class FxClusterScopeStatePayload
{
	private IFxClusterScope _memberScope = null;
	private IFxClusterScope.ClusterState _state = null;
	
	/**
	 * Keeps both references as given; either may be null, and they never change after
	 * construction.
	 */
	public FxClusterScopeStatePayload(IFxClusterScope domainMember, IFxClusterScope.ClusterState state) 
	{
		_state = state;
		_memberScope = domainMember;

	}

	public IFxClusterScope.ClusterState getState()
	{
		return _state;
	}

	public IFxClusterScope getDomainMember()
	{
		return _memberScope;
	}

}
