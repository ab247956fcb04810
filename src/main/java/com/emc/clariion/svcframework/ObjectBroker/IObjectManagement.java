package com.emc.clariion.svcframework.ObjectBroker;

import com.emc.clariion.svcframework.ReportManager.ReportManager;

import java.io.File;
import java.util.ArrayList;

/**
 * Interface used by, presumably, a singleton class to register GenericObjectType
 * of which it is aware.
 * 
 * 
 */
public interface IObjectManagement
{
	public abstract IConstructObject getConstructor();
	
    public abstract ArrayList getBrowserFilters();

    /**
     * The name is compared for equality with Class.getName(), so it must be the fully qualified
     * class name.
     */
    public abstract String GetObjectClassName();

    /**
     * Decides whether this manager's constructor handles the given file or files. Only the first
     * registered manager that answers true is used.
     */
    public abstract boolean relatedObject(File xmlFile);
    
    public abstract boolean relatedObjects(File[] xmlFiles);
    
    public abstract ReportManager getReportManager();

}
