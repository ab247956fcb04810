package com.emc.navisphere.service.svccommon.frumon.service;

import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateStatusException;
import com.emc.navisphere.service.svccommon.frumon.common.FrumonUpdateVO;

/**
 * Defines the methods of Frumon status Manager
 *
 */
public  interface IFrumonStatusManager {

    /**
     * Return boolean value to tell whether a FRUMON Upgrade
     * is in progress.
     *
     * @param isStorage
     * @param isReloadStorageInfo whether to reload storage information
     * @throws FrumonUpdateStatusException
     */
    public boolean isFrumonUpgradeInProgress(
            boolean isStorage, boolean isReloadStorageInfo) throws FrumonUpdateStatusException;

    /**
     * Return the status of FRUMON Upgrade.
     *
     * @throws FrumonUpdateStatusException
     */
    public int getFrumonUpdateStatus() throws FrumonUpdateStatusException;


    /**
     * Returns the update details as a FrumonUpdateVO and fails with FrumonUpdateStatusException
     * like the other queries.
     */
    public FrumonUpdateVO getFrumonUpdateInfo() throws FrumonUpdateStatusException;

    /**
     * Unlike the other methods, this one declares no checked exception.
     */
    public int getSPAmount();


}
