package com.emc.navisphere.sections.replicas.vnxSnapshots.vnxSnapshotTableWidget;

//This interface is implemented by tables that has to be refreshed.
public interface INfxRefreshListener{
    
    /**
     * Called on each registered listener so its table reloads its data.
     */
    public void update();
    
}
