package com.emc.services.domainservice;

import com.emc.core.services.messageservice.FxAbstractMessageMap;

/*****
 * Message map that is used to detail the events that could occur with the domain service and the
 * associated scope.
 */
public class FxDomainMessageMap extends FxAbstractMessageMap
{
	public static final String CATEGORY = "DomainServiceMap";

	/** A domain member was added to a domain */
	public static final long DOMAIN_MEMBER_ADDED = 0x0001;
	/** A domain member was removed from  a domain */
	public static final long DOMAIN_MEMBER_REMOVED = 0x0002;
	/** A domain was added */
	public static final long DOMAIN_ADDED = 0x0004;
	/** A domain was removed  */
	public static final long DOMAIN_REMOVED = 0x0008;
	/** A domain member state changed  */
	public static final long DOMAIN_MEMBER_STATE_CHANGED = 0x0010;
	/** A request to remove a domain member failed because the system specified is not part of the domain member  */
	public static final long UNKNOWN_DOMAIN_MEMBER_REMOVE_REQUESTED = 0x0020;
	
	/**
	 * Returns CATEGORY, which identifies this map.
	 */
	public String getCategory()
	{
		return CATEGORY;
	}

}
