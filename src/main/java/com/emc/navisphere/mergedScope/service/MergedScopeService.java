/*
 * Keeps login candidates per node type and resolves, attaches and refreshes merged scopes in the
 * scope tree. A child's parent is taken from its FxScope parent link, or else looked up by a
 * unique ID built from the child's serial number plus a fixed suffix. addChildScope adds the child
 * under that parent, refreshes the parent's states and publishes a message with id 16 carrying the
 * child. ScopeSubscriber refreshes merged scope states when scope messages arrive. startup must
 * run before the candidate methods, because it creates the map they lock on.
 */
package com.emc.navisphere.mergedScope.service;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.servicemgr.IFxServiceManager;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.FxMessageSubscriber;
import com.emc.core.services.messageservice.IFxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.messageservice.IFxMessageSubscriber;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.login.IMergedChildScopeLoginCandidate;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxDomainService;
import com.emc.services.scopeservice.FxScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <code>MergedScopeService</code> models a FxService responsible for handling
 * merged VNX specific lifecycle operations of the registered scopes
 * 
 * 
 */
public class MergedScopeService implements IMergedScopeService {
	/**
	 * Null until startup runs. Keyed by node type, so registering a second candidate for the same
	 * type replaces the first.
	 */
	private Map<IMergedScopeConnection.NodeType, IMergedChildScopeLoginCandidate> _candidateMap = null;
	private ScopeSubscriber _subscriber = null;

	@Override
	public void addChildScope(IFxScope scope) {

		// A scope without a resolvable parent merged scope is ignored.
		IMergedScope mergedScope = getParentMergedScope(scope);
		if (mergedScope != null) {
			IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
					.getService("ScopeService");
			if (scopeService != null) {
				boolean isAdded = scopeService.addScope(scope, mergedScope);
				// The parent's states are refreshed and the message is published only when the
				// scope service reports that the add succeeded; the refresh comes before the
				// publish.
				if (isAdded) {
					((MergedScope) mergedScope).updateMergedScopeStates();
					// Notify scope added
					IFxMessageService msgSvc = (IFxMessageService) FxServiceFactory
							.getService("MessageService");
					// The payload is the child scope itself. MergedScopePropertiesService listens
					// for this topic and id and uses it to update the parent's properties.
					FxMessage scopeAddedMsg = new FxMessage(
							"ScopeService",
							16L, scope);
					msgSvc.publishMessage(scopeAddedMsg);

				}
			}
		}

	}

	/**
	 * The return type is narrowed to IMergedScope[]. The result is an empty array when the scope
	 * service is missing or holds no merged scopes.
	 */
	@Override
	public IMergedScope[] getAllMergedScopes() {
		List<IMergedScope> mergedScopes = new ArrayList<IMergedScope>();
		IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
				.getService("ScopeService");
		if (scopeService != null) {
			IFxScope[] scopes = scopeService.getAllScopes();
			if (scopes != null && scopes.length > 0) {
				for (IFxScope scope : scopes) {
					if (scope != null && scope instanceof IMergedScope) {
						mergedScopes.add((IMergedScope) scope);
					}
				}
			}
		}

		return mergedScopes.toArray(new IMergedScope[mergedScopes.size()]);
	}

	@Override
	public IFxScope[] getMergedScopesForDomain(IFxDomainScope domainScope) {
		List<IFxScope> mergedScopes = new ArrayList<IFxScope>();
		IFxDomainService domainService = (IFxDomainService) FxServiceFactory
				.getService("DomainService");
		if (domainService != null) {
			// Only domain members that are IMergedScope instances are kept, and the result is
			// empty when the domain service is missing.
			IFxClusterScope[] clusterScopes = domainService.getDomainMembers(domainScope);
			if (clusterScopes != null && clusterScopes.length > 0) {
				for (IFxScope scope : clusterScopes) {
					if (scope != null && scope instanceof IMergedScope) {
						mergedScopes.add(scope);
					}
				}
			}
		}

		return mergedScopes.toArray(new IFxScope[mergedScopes.size()]);

	}

	@Override
	public void registerMergedScopeLoginCandidate(IMergedChildScopeLoginCandidate candidate) {
		synchronized (_candidateMap) {
			_candidateMap.put(candidate.getNodeType(), candidate);
		}
	}

	@Override
	public IMergedChildScopeLoginCandidate[] getAllLoginCandidates() {
		// Holding the map's own lock keeps the values view stable while toArray walks it, which a
		// synchronizedMap needs for any iteration.
		synchronized (_candidateMap) {
			Collection<IMergedChildScopeLoginCandidate> values = _candidateMap.values();
			if (values != null) {
				IMergedChildScopeLoginCandidate[] guiLoginCandidates = values
						.toArray(new IMergedChildScopeLoginCandidate[values.size()]);
				return guiLoginCandidates;
			}
			return null;
		}
	}

	@Override
	public IMergedChildScopeLoginCandidate getLoginCandidateByNodeType(IMergedScopeConnection.NodeType nodeType) {
		synchronized (_candidateMap) {
			// Null when no candidate is registered for that node type.
			IMergedChildScopeLoginCandidate guiLoginCandidate = _candidateMap.get(nodeType);
			return guiLoginCandidate;
		}
	}

	@Override
	public String getName() {
		return MERGED_SCOPE_SERVICE_NAME;
	}

	/**
	 * Candidates are cleared before the message subscription is dropped.
	 */
	@Override
	public void shutDown() {

		// clear the scopeLoginCandidates
		_candidateMap.clear();

		// unsubscribe from scope Service Messages.
		if (_subscriber != null) {
			IFxMessageService msgMgr = (IFxMessageService) FxServiceFactory
					.getService("MessageService");
			if (msgMgr != null) {
				msgMgr.unSubscribe(_subscriber);
			}
		}

	}

	@Override
	public void startup(IFxServiceManager serviceMgr, Map<String, String> contexts) {

		_candidateMap = Collections.synchronizedMap(new HashMap<IMergedScopeConnection.NodeType, IMergedChildScopeLoginCandidate>());

		// subscribe for Scope Service Messages
		IFxMessageService msgMgr = (IFxMessageService) FxServiceFactory
				.getService("MessageService");
		if (msgMgr != null) {
			_subscriber = new ScopeSubscriber();
			msgMgr.subscribe("ScopeService", _subscriber);
		}

	}

	@Override
	public IMergedScope getParentMergedScope(IFxScope scope) {
		IMergedScope mergedScope = null;
		// Scopes that are not merged child scopes always give null.
		if (scope instanceof IMergedChildScope) {
			if (scope instanceof FxScope) {
				IFxScope parent = ((FxScope) scope).getParent();
				if (parent != null && parent instanceof IMergedScope) {
					mergedScope = (IMergedScope) parent;
				}
			}

			// otherwise look the merged scope up by the ID derived from the
			// system serial number
			if (mergedScope == null) {
				// For example, serial number "S1" gives the ID "S1VNX_Scope_ID", and that ID is
				// searched for in the scope service tree.
				String uniqueID = generateMergedScopeID(((IMergedChildScope) scope)
						.getSystemSerialNumber());
				// look for merged scope in scope Service Tree
				IFxScopeService scopeService = (IFxScopeService) FxServiceFactory
						.getService("ScopeService");
				if (scopeService != null) {
					IFxScope testScope = scopeService.getScopeWithUniqueID(uniqueID);
					if (testScope != null && testScope instanceof IMergedScope) {
						mergedScope = (IMergedScope) testScope;
					}

				}

			}
		}
		return mergedScope;
	}

	@Override
	public String generateMergedScopeID(String peerSerialNum) {
		String uniqueID = null;
		// A null serial number gives a null ID; otherwise the suffix is appended directly, with no
		// separator.
		if (peerSerialNum != null) {
			uniqueID = peerSerialNum + IMergedScope.VNX_SCOPE_ID_SUFFIX;
		}
		return uniqueID;
	}

	/**
	 * Subscribes with filter value 48 on the ScopeService topic and does not check message ids
	 * itself.
	 */
	private class ScopeSubscriber extends FxMessageSubscriber {
		public ScopeSubscriber() {
			super(48L,
					IFxMessageSubscriber.NOTIFICATION_THREAD_CONTEXT.ACTIVE_OBJECT);
		}

		@Override
		public void onProcessMessage(IFxMessage message) {
			if (message == null) {
				return;
			}

			MergedScope mergedScope = null;
			Object payload = message.getPayload();
			// Child payloads are resolved to their parent through getParentMergedScope, and a
			// MergedScope payload is used directly. The cast assumes the parent is a MergedScope.
			if (payload instanceof IMergedChildScope) {
				mergedScope = (MergedScope) getParentMergedScope((IMergedChildScope) payload);
			} else if (payload instanceof MergedScope) {
				mergedScope = (MergedScope) payload;
			}

			// The refresh is skipped when no merged scope was found or when its system type is not
			// yet known.
			if (mergedScope != null && mergedScope.getSystemType() != null) {
				mergedScope.updateMergedScopeStates();
			}
		}
	}

}
