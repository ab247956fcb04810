package com.emc.guitoolkit.view;

import java.util.Date;

/**
 * Interface for loading asynchronous data across views.
 */

public interface IFxLoader {
    /**
     * Synchronous and asynchronous loading have separate in-progress states; ALL_DATA_COMPLETE and
     * SYNC_DATA_COMPLETE mark how far loading got.
     */
    public enum LOADING_STATE {
        NOT_APPLICABLE, ALL_DATA_COMPLETE, SYNC_DATA_COMPLETE, LOADING_SYNC_DATA, LOADING_ASYNC_DATA, ERROR
    }

    /**
     * Register the *** IFxLoader *** with the parent view.
     *
     * @param obj
     */
    public void registerDataLoader(IFxLoader obj);

    /**
     * Remove all *** IFxLoader *** instances from the parent view.
     *
     * @param obj
     */
    public void deregisterDataLoaders(IFxLoader obj);

    /**
     * Notifies that the loading state has changed.
     */
    public void notifyLoadingChanged(LOADING_STATE state, Date lastLoadTime);

    /**
     * Returns the current loading state.
     */
    public LOADING_STATE getLoadingState();

}
