package com.emc.navisphere.common.commonwidgets;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.FxLoadingUtils;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.viewblock.FxDataLoadIndicatorPanel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * CommonWidget base implementation of a widget that loads its data in a
 * background thread and updates its view on the GUI thread. Subclasses
 * override loadData() and updateView().
 * 
 */
public class CommonWidget extends FxPanel implements ICommonWidget, IFxLoader {
    public static String                    DOC_TYPE                = "docType";

    protected FxDataLoadIndicatorPanel      _dataLoadingIndicatorPanel                 = null;
    protected LOADING_STATE                 _currentLoadingState;
    private java.util.List<IFxLoader>       _loaderList             = new ArrayList();

    
    public CommonWidget() {
        // Nothing in this class assigns the state again, so sendLoadingStateNotification reports
        // NOT_APPLICABLE until a subclass sets _currentLoadingState.
        _currentLoadingState = LOADING_STATE.NOT_APPLICABLE;
    }

    /**
     * This implements the ICommonWidget in the background thread.
     * 
     * @see com.emc.navisphere.common.commonwidgets.ICommonWidget#loadData()
     */
    public Object loadData() {
        return null;
    }

    /**
     * This implements the ICommonWidget in the foreground GUI thread.
     * 
     * @see com.emc.navisphere.common.commonwidgets.ICommonWidget#updateView(Object)
     */
    public void updateView(Object obj) {
    }

    /**
     * Load data into this widget This is to be called from the GUI thread on
     * construction/show
     * 
     */
    public void initialize() {
        // default implementation
        FxCoreSwingWorker loader = new FxCoreSwingWorker() {
            @Override
            public Object doInBackground() {
                // Runs in the background, so loadData must not touch Swing components. Its result
                // is what updateView receives.
                return CommonWidget.this.loadData();
            }

            @Override
            public void done() {
                // Runs after the background load has finished. Per ICommonWidget, this is where
                // components get updated.
                CommonWidget.this.updateView(getObject());
            }
        };

        loader.execute();
    }

    /**
     * called by the framework when this component will not longer be needed
     * used to perform general cleanup and deregistration.
     */
    public void unInitialize() {
        // Order: stop the indicator, drop registered loaders, then detach all child components.
        if( _dataLoadingIndicatorPanel != null ) {
            _dataLoadingIndicatorPanel.unInitialize();
        }
        if( _loaderList != null ) {
            _loaderList.clear();
        }
        this.removeAll();
    }

    /**
     * Redraws this widget; does nothing by default.
     */
    public void refresh() {
    }

    public void deregisterDataLoaders(IFxLoader child) {
        _loaderList.remove(child);
    }

    public LOADING_STATE getLoadingState() {
        return _currentLoadingState;
    }

    public void notifyLoadingChanged(LOADING_STATE state, Date date) {
    }

    public void registerDataLoader(IFxLoader child) {
        // Null children are ignored, so notifyLoaders never receives a null from this list.
        // Duplicates are not filtered: registering twice adds two entries, and deregistering
        // removes only one.
        if( child != null ) {
            _loaderList.add(child);
        }
    }

    public void sendLoadingStateNotification() {
        // Each call stamps the current state with the time of the call.
        FxLoadingUtils.notifyLoaders(_loaderList, _currentLoadingState, new Date());
    }
}
