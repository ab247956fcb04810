package com.emc.navisphere.service.svccommon.smsRepository;

/**
 * <p>
 * This interface allows registered clients to provide a criteria
 * method to NAVI for filtering access to a repository.  The 
 * method is applied to every candidate item found on a repository catalog
 * source query.
 * </p>
 * <p>
 * Note: parameters for a filter query are 
 * sent through the INaviRepositoryItem interface.
 * </p>
 *
 */

public interface INaviRepositoryFilter
{
    /**
     * Return true to keep the item in the query result. Called once for each catalog item.
     */
    public boolean matches( INaviRepositoryItem item );
}
