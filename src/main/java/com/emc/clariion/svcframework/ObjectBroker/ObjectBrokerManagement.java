/*
 * Keeps a list of registered IObjectManagement instances and routes requests to them. Filters are
 * gathered from every manager. A ReportManager is found by matching a manager's class name.
 * Building an IGenericObject from files is handed to the first manager that claims them.
 * Construction runs through a private inner constructor that reads the current manager list, so a
 * manager registered later is seen by later calls. Registration order decides which manager wins
 * when several claim the same file or class.
 */
package com.emc.clariion.svcframework.ObjectBroker;

import com.emc.clariion.svcframework.ReportManager.ReportManager;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * This brokers objects from sources to views.  For example, the FileBrowser
 * is a source of files searched thriugh a tree browsing panel.  In that case,
 * the ObjectBrokerManagement is in charge of connecting those files with
 * something like a ParsePropertyAction that would read the xml and configure
 * a given view.
 * 
 */
public class ObjectBrokerManagement implements IObjectBrokerManagement, IConstructObject
{
    private Debuggable _debug;
    /**
     * Holds IObjectManagement entries in registration order, which is also the search order for
     * construction and report lookup.
     */
    private ArrayList _managerList;
    private BrowserFilter standardFilter;
    private StandardObjectConstructor _standardConstruct;
    
    /**
     * Anchored regexes for whole names ending in .zip or .xml: "a.xml" matches, "a.xml.bak" does
     * not. They are handed to the standard filter.
     */
    private static String[] configFilesPattern = { "\\A.*\\.zip\\Z", "\\A.*\\.xml\\Z" };
    
    public ObjectBrokerManagement()
    {
        _debug = new Debuggable(ObjectBrokerManagement.class, false);
        _managerList = new ArrayList();
        // Must exist before the standard filter is built, because the filter is given this
        // constructor.
        _standardConstruct = new StandardObjectConstructor();
        standardFilter = new BrowserFilter(_standardConstruct, configFilesPattern, "Zip/XML config files (*.zip,*.xml)", "config files");
    }
    
    public void registerObjectManager(IObjectManagement objectManager)
    {
        // No null or duplicate check, so a manager added twice is searched twice.
        _managerList.add(objectManager);
    }

    protected ArrayList getManagerList()
    {
        return _managerList;
    }
    
    public ArrayList getBrowserFilters()
    {
        // Builds a new list on each call: every manager's filters in registration order, then the
        // standard filter last.
        ArrayList filters = new ArrayList();
        
        Iterator iter = _managerList.iterator();
        while (iter.hasNext())
        {
            IObjectManagement manager = (IObjectManagement)iter.next();
            filters.addAll(manager.getBrowserFilters());
        }
        
        filters.add(standardFilter);
        
        return filters;
    }
    
    public BrowserFilter getStandardBrowserFilter()
    {
        return standardFilter;
    }

    public ReportManager getReportManager(IGenericObject genObj)
    {
        // Uses the object's runtime class, so a subclass instance only matches a manager that
        // names that exact subclass.
        return getReportManager(genObj.getClass());
    }
    
    public ReportManager getReportManager(Class objectClass)
    {
        Iterator iter = _managerList.iterator();
        while (iter.hasNext())
        {
            IObjectManagement objectManager = (IObjectManagement)iter.next();
            // Exact class-name comparison. The first matching manager supplies the ReportManager,
            // and null is returned when none matches.
            if (objectManager.GetObjectClassName().equals(objectClass.getName()))
            {
                _debug.debugMessage("Returning ReportManager from " + objectManager.getClass().getName());
                return objectManager.getReportManager();
            }
        }

        return null;
    }

    /**
     * Always true, since the inner constructor allows construction unconditionally.
     */
    public boolean ConstructionAllowed()
    {
        return _standardConstruct.ConstructionAllowed();
    }

    public IGenericObject constructObject(File fileObj)
    {
        return _standardConstruct.constructObject(fileObj);
    }

    public IGenericObject constructObject(File[] files)
    {
        return _standardConstruct.constructObject(files);
    }
    
    public IGenericObject constructObject(URL url, File parent,
            File defaultLocation)
    {
        // we don't do URL here
        return null;
    }

    public IGenericObject constructObject(File[] files, File parent,
            File defaultLocation)
    {
        return _standardConstruct.constructObject(files, parent, defaultLocation);
    }

    /**
     * Inner class, so it searches the enclosing broker's list through getManagerList, and a
     * subclass that overrides that method changes which managers are consulted.
     */
    private class StandardObjectConstructor implements IConstructObject
    {
        public boolean ConstructionAllowed()
        {
            return true;
        }

        public IGenericObject constructObject(File fileObj)
        {
            Iterator managerIterator = getManagerList().iterator();
            while (managerIterator.hasNext())
            {
                IObjectManagement objectManager = (IObjectManagement)managerIterator.next();
                // The first manager that claims the file builds the object with its own
                // constructor. Later managers are not asked even if the result is null.
                if (objectManager.relatedObject(fileObj))
                {
                    IGenericObject genObj = objectManager.getConstructor().constructObject(fileObj);
                    
                    _debug.debugMessage("Constructing IGenericObject from " + fileObj.getAbsolutePath());
                    _debug.debugMessage(genObj.getClass().getName() + " created by " + objectManager.getClass().getName());
                    
                    return genObj;
                }
            }
            
            return null;
        }

        public IGenericObject constructObject(File[] files)
        {
            // Delegates to the three-argument form with no parent and no default location.
            return constructObject(files, null, null);
        }

        public IGenericObject constructObject(URL url, File parent,
                File defaultLocation)
        {
            // does not implement
            return null;
        }

        public IGenericObject constructObject(File[] files, File parent, File defaultLocation)
        {
            Iterator managerIterator = getManagerList().iterator();
            while (managerIterator.hasNext())
            {
                IObjectManagement objectManager = (IObjectManagement)managerIterator.next();
                // The manager judges the whole array at once rather than file by file.
                if (objectManager.relatedObjects(files))
                {
                    IGenericObject genObj = objectManager.getConstructor().constructObject(files, parent, defaultLocation);

                    _debug.debugMessage("Constructing IGenericObject from:");
                    for (int i = 0; i < files.length; i++)
                    {
                        _debug.debugMessage("   " + files[i].getAbsolutePath());
                    }

                    // Logs the produced file only when an object with a file came back.
                    if (genObj != null && genObj.hasXml())
                    {
                        _debug.debugMessage("Constructucted file: " + genObj.getXml().getAbsolutePath());
                    }

                    return genObj;
                }
            }

            return null;
        }
        
    }
}
