/*
 * Abstract base for observers that watch the storage processors (SPs) belonging to top-level
 * objects' domains. It finds each object's SPs from the NaviDomainMember cluster and caches them
 * on the member, asking the subsystem only when no list is stored yet. Registration sends one
 * observer request per distinct SP as a background batch, and deregistration removes all observers
 * on each SP through the shared observer manager.
 */
package com.emc.navisphere.clariionservices.systemObjService;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchObserverRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.ObserverRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.JNfxObserverManager;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.services.domainservice.IFxClusterScope;

public abstract class TopLevelObjectSPService implements INaviObserver {

	/**
	 * Nothing here assigns this field, so it must be set before any register or deregister call,
	 * because each of those calls uses it without a null check.
	 */
	protected JNfxObserverManager observerManager  = null;
	private IFxCoreLogger _logger  = null;

	public TopLevelObjectSPService(){
		this._logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	}

	/**
	 * Finds the SPs with an empty property list and removes every observer on each one; nothing
	 * happens if no SPs are found.
	 */
	protected void deregisterSPObservers(INaviObject topLevelObject){
		INaviInstanceName[] domainSPs = _getSPObjects(topLevelObject, new String[]{});
		if(domainSPs != null && domainSPs.length > 0){
			for(int i=0; i<domainSPs.length; i++){
				this.observerManager.deregisterAllObserversForObject(domainSPs[i]);
			}
		}
	}

	/**
	 * Uses only the SP list already stored on the domain member and never queries the subsystem; a
	 * null domain, a scope that is not a NaviDomainMember, or an unset list does nothing.
	 */
	protected void deregisterSPObservers(IFxClusterScope domain){
		INaviInstanceName[] domainSPs = null;
		if(domain != null && (domain instanceof NaviDomainMember)){
			NaviDomainMember domainMember = NaviDomainMember.class.cast(domain);
			domainSPs = domainMember.getMemberSPs();

			if(domainSPs != null && domainSPs.length > 0){
				for(int i=0; i<domainSPs.length; i++){
					this.observerManager.deregisterAllObserversForObject(domainSPs[i]);
				}
			}
		}
	}

	protected void registerSPObservers(INaviObject topLevelObject, String[] properties){
		this.registerSPObservers(new INaviObject[]{topLevelObject}, properties);
	}

	/**
	 * Builds one ObserverRequest per distinct SP, all sharing the converted property list and this
	 * object as the observer, and passes them to sendInBackground as a single batch.
	 */
	protected void registerSPObservers(INaviObject[] topLevelObjects, String[] properties){
		INaviInstanceName[] domainSPs = _getSPObjects(topLevelObjects, properties);
		if(domainSPs != null && domainSPs.length > 0){
			BatchObserverRequest batchSubmitThread = new BatchObserverRequest();
			INaviProperty[] naviProperties = ObserverRequest.getProperties(properties);
			for(int i=0; i<domainSPs.length; i++){
				batchSubmitThread.addRequest(new ObserverRequest(domainSPs[i], naviProperties, this, 1, this.observerManager));
			}
			batchSubmitThread.sendInBackground();
		}
	}

	private INaviInstanceName[] _getSPObjects(INaviObject topLevelObject, String[] properties){
		return _getSPObjects(new INaviObject[]{topLevelObject}, properties);
	}

	/**
	 * Gathers SPs from all objects into a LinkedHashSet, so an SP shared by several objects
	 * appears once, in first-seen order; for example, two objects whose domain lists SPs A and B
	 * give {A, B}. Returns null instead of an empty array when nothing is found.
	 */
	private INaviInstanceName[] _getSPObjects(INaviObject[] topLevelObjects, String[] properties){
		INaviInstanceName[] domainSPs = null;
		Set<INaviInstanceName> allDomainSPs = new LinkedHashSet<INaviInstanceName>();

		if(topLevelObjects != null && topLevelObjects.length > 0){
			for(int i=0; i<topLevelObjects.length; i++){
				if(topLevelObjects[i] != null){
					ICimomCluster cluster = topLevelObjects[i].getInstanceName().getCimomCluster();
					try{
						if(cluster != null && cluster instanceof NaviDomainMember){
							NaviDomainMember domain = NaviDomainMember.class.cast(cluster);
							domainSPs = domain.getMemberSPs();
							// With no cached list, the SPs are read from the subsystem wrapper and
							// stored on the domain member so later calls for that domain can reuse
							// them; the stored value is null when nothing was found.
							if(domainSPs == null){
								JEV_SPSubsystem topObject = JEV_SPSubsystemFactory.Create(topLevelObjects[i]);
								if(topObject != null){
									JEV_SPDevice[] allSPs = topObject.EV_HasSP(properties);
									if(allSPs != null && allSPs.length > 0){
										domainSPs = new INaviInstanceName[allSPs.length];
										for(int j=0; j<allSPs.length; j++){
											domainSPs[j] = allSPs[j].getInstanceName();
										}
									}
								}
								domain.setMemberSPs(domainSPs);
							}
							if(domainSPs != null){
								allDomainSPs.addAll(Arrays.asList(domainSPs));
							}
						}
					}
					catch(Exception e){
						this._logger.exception(e);
					}
				}
			}
		}

		return allDomainSPs.isEmpty() ? null : allDomainSPs.toArray(new INaviInstanceName[allDomainSPs.size()]);
	}
}
