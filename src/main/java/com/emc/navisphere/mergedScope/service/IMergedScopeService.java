package com.emc.navisphere.mergedScope.service;

import com.emc.core.servicemgr.IFxService;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.login.IMergedChildScopeLoginCandidate;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.scopeservice.IFxScope;

/**
 * 
 * <code>IMergedScopeService</code> models an interface responsible for
 * providing services related to a Merged VNX
 * 
 * 
 */
public interface IMergedScopeService extends IFxService {

	/**
	 * Registry name of this service. MergedScopeService.getName returns it, and
	 * MergedScopePropertiesService looks the service up by it through FxServiceFactory. Changing
	 * it on one side only means the lookup finds nothing. That caller null-checks the result and
	 * then skips propagating child properties to the parent merged scope.
	 */
	static public final String MERGED_SCOPE_SERVICE_NAME = "MergedScopeService";

	/**
	 * 
	 * @param scope
	 *            - scope to be added under its parent merged scope
	 * 
	 * 
	 */
	public void addChildScope(IFxScope scope);

	/**
	 * @return IFxScope array of all the registered merged scopes
	 */
	public IFxScope[] getAllMergedScopes();

	/**
	 * @return IFxScope array of all registered merged scopes for a certain
	 *         domain
	 */
	public IFxScope[] getMergedScopesForDomain(IFxDomainScope domainScope);

	/**
	 * 
	 * Registers a login candidate used to login in to the child scopes of a
	 * given NodeType
	 * 
	 * @param candidate
	 *            - registers the candidate with this service
	 */
	public void registerMergedScopeLoginCandidate(IMergedChildScopeLoginCandidate candidate);

	/**
	 * Returns all IMergedScopeLoginCandidate which registered for this service
	 * 
	 * @return IMergedScopeLoginCandidate[] - all the registered login candidates
	 */
	public IMergedChildScopeLoginCandidate[] getAllLoginCandidates();

	/**
	 * @param nodeType
	 * @return - returns a merged scope login candidate for a certain NodeType of
	 *         a Merged VNX
	 * 
	 */
	public IMergedChildScopeLoginCandidate getLoginCandidateByNodeType(IMergedScopeConnection.NodeType nodeType);

	/**
	 * @param fxScope
	 * @return - the MergedScope to which this scope belongs, null if none
	 *         present
	 * 
	 */
	public IFxScope getParentMergedScope(IFxScope fxScope);

	/**
	 * @param peerSerialNum
	 *            - peerSerialNum for a node scope
	 * @return - returns the scopeId string(Peer Serial Num[suffix]) of the
	 *         MergedScope instance that the contributing scope should point to
	 *         or null if no serial number is given
	 */
	public String generateMergedScopeID(String peerSerialNum);

}
