/*
 * Keeps one shared registry of which wizards are registered in which scopes, indexed both ways:
 * from wizard class name to scope unique IDs, and from scope unique ID to wizard instances.
 * register and deregister update both maps in turn and log each pairing they add or remove; the
 * query methods only read them. A scope holds at most one wizard per class, because registration
 * compares class names. uninitialize clears both maps and drops the singleton, so the next
 * getInstance builds a fresh, empty registry.
 */
package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.scopeservice.IFxScope;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class JNfxWizardManager
{
    private static JNfxWizardManager _wizardManager = null;
    /**
     * Wizard class name to the unique IDs of the scopes it is registered in; each ID appears once
     * per class, and the class key is removed once its list empties.
     */
    private HashMap<String, ArrayList<String>> _wizSubsysMap = null;
    /**
     * Scope unique ID to registered wizard instances, at most one per class name; the key is
     * removed once its list empties.
     */
    private HashMap<String, ArrayList<JNfxWizard>> _subsysWizMap = null;
    private IFxCoreLogger _logger = null;
    
    private JNfxWizardManager()
    {
        _wizSubsysMap = new HashMap<String, ArrayList<String>>();
        _subsysWizMap = new HashMap<String, ArrayList<JNfxWizard>>();
        _logger = FxCoreLogManager.getCoreLogger(this);
    }
    
    /**
     * Get the singleton.
     * @return Returns the singleton.
     */
    public static JNfxWizardManager getInstance()
    {
        // Created lazily on first call; after uninitialize this builds a new instance rather than
        // reusing the cleared one.
        if (_wizardManager == null) _wizardManager = new JNfxWizardManager();
        return _wizardManager;
    }
    
    /**
     * Register the wizard against the specified subsystem.
     */
    public void register(JNfxWizard wiz, IFxScope scope)
    {
        try
        {
            // Both are needed to build the map keys; a null is logged and the call returns without
            // changing anything.
            if (wiz == null || scope == null)
            {
                JNfxLog.ERROR("Invalid wizard or subsystem", "JNfxWizardManager::register");
                return;
            }

            String wizName = wiz.getClass().getName();
            String subsysKey = scope.getScopeUniqueID();
            ArrayList<String> temp = new ArrayList<String>();
            // On the first registration of this class, the new list becomes its scope list.
            // Otherwise the existing list grows only when this scope is new, so a repeated call
            // neither duplicates the ID nor logs again.
            if (!_wizSubsysMap.containsKey(wizName))
            {
                temp.add(subsysKey);
                _wizSubsysMap.put(wizName, temp);
                _logWizardRegistered(wizName, subsysKey);
            }
            else
            {
                temp = _wizSubsysMap.get(wizName);
                if (!temp.contains(subsysKey))
                {
                    temp.add(subsysKey);
                    _logWizardRegistered(wizName, subsysKey);
                }
            }

            ArrayList<JNfxWizard> tempWiz = new ArrayList<JNfxWizard>();
            if (_subsysWizMap.containsKey(subsysKey)) {
            	tempWiz = _subsysWizMap.get(subsysKey);
            	// Duplicates are found by class name, not identity: registering a second instance
            	// of a class already in this scope keeps the first instance and drops the new one.
            	boolean foundDup = false;
            	Iterator it = tempWiz.iterator();
            	while (it.hasNext()) {
            		JNfxWizard w = (JNfxWizard)it.next();
            		String cname = w.getClass().getName();
            		if (cname.equals(wizName)) {
            			foundDup = true;
            			break;
            		}
            	}
            	if (!foundDup) {
                	tempWiz.add(wiz);
            	}
            } else {
            	// For a scope seen for the first time, the list holding just this wizard becomes
            	// its entry.
            	tempWiz.add(wiz);
                _subsysWizMap.put(subsysKey, tempWiz);
            }
            
        }
        catch (Exception e)
        {
            // Any exception is logged and swallowed; the caller gets no signal that registration
            // did not complete.
            JNfxLog.ERROR("Exception: "+e.getMessage(), "JNfxWizardManager::register");
        }
    }
    
    /**
     * De-register the wizard against the specified subsystem.
     */
    public void deregister(JNfxWizard wiz, IFxScope scope)
    {
        try
        {
            if (wiz == null || scope == null)
            {
                JNfxLog.ERROR("Invalid wizard or subsystem", "JNfxWizardManager::deregister");
                return;
            }
            
            String wizName = wiz.getClass().getName();
            String subsysKey = scope.getScopeUniqueID();
            ArrayList<String> temp = new ArrayList<String>();
            ArrayList<JNfxWizard> regWiz = _subsysWizMap.get(subsysKey);
            // The class-to-scope link is dropped only while this instance is still listed under
            // the scope. The match uses the list's contains, not the class-name comparison that
            // register uses.
            if (_wizSubsysMap.containsKey(wizName) && regWiz != null && regWiz.contains(wiz))
            {
                temp = _wizSubsysMap.get(wizName);
                if (temp != null && temp.contains(subsysKey))
                {
                    temp.remove(subsysKey);
                    _logWizardDeregistered(wizName, subsysKey);
                    // Dropping the last scope removes the class key, so
                    // getSubSystemKeyListForWizard then returns null rather than an empty list.
                    if (temp.size() == 0) _wizSubsysMap.remove(wizName);
                }
            }
            
            ArrayList<JNfxWizard> tempWiz = new ArrayList<JNfxWizard>();
            // This runs whether or not the block above matched, so the instance leaves the scope
            // list even when the class map had no matching entry.
            if (_subsysWizMap.containsKey(subsysKey))
            {
                tempWiz = _subsysWizMap.get(subsysKey);
                if (tempWiz != null && tempWiz.contains(wiz))
                {
                    tempWiz.remove(wiz);
                    if (tempWiz.size() == 0) _subsysWizMap.remove(subsysKey);
                }
            }
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception: "+e.getMessage(), "JNfxWizardManager::deregister");
        }
    }
    
    /**
     * Get the list of subsystem keys for the given wizard name.
     * @return The subsystem key list.
     */
    public ArrayList<String> getSubSystemKeyListForWizard(String wizardName)
    {
        // Returns the stored list itself, or null for a class never registered or fully
        // deregistered; the map is set in the constructor, so the null check always passes.
        if (_wizSubsysMap != null) return _wizSubsysMap.get(wizardName);
        else return null;
    }

    /**
     * Get the list of wizard class name for the given subsystem key.
     * 
     * @return The wizard class name list.
     */
    public List<String> getWizardsClassNameForSubsystem(IFxScope scope) {
        if (_subsysWizMap != null) {
        	ArrayList<String> classList = new ArrayList<String>();
        	// A null scope means all scopes. Names are gathered across every list and
        	// de-duplicated, since one class can sit in several scopes; for example {S1:[W1,W2],
        	// S2:[W1]} yields W1 and W2 once each, ordered by the map's iteration.
        	if (scope == null) {
        		Set<String> subSystemSet = _subsysWizMap.keySet();
        		for (String system : subSystemSet) {
        			ArrayList<JNfxWizard> e = _subsysWizMap.get(system);
            		if (e != null) {
                		for (JNfxWizard w : e) {
                			String cname = w.getClass().getName();
                			if (!classList.contains(cname)) {
                				classList.add(cname);
                			}
                		}
            		}
        		}
        		
        		return classList;
        	} else {
        		// One scope's list already holds each class at most once, so no de-duplication is
        		// needed; an unknown scope falls through to null rather than an empty list.
        		String subsysKey = scope.getScopeUniqueID();
        		ArrayList<JNfxWizard> e = _subsysWizMap.get(subsysKey);
        		if (e != null) {
            		for (JNfxWizard w : e) {
            			classList.add(w.getClass().getName());
            		}
            		return classList;
        		}
        	}
        }
        return null;
    }
    
    /**
     * Get the list of wizards for the given subsystem key.
     * @return The wizard list.
     */
    public List<JNfxWizard> getWizardsForSubsystem(IFxScope scope)
    {
        // Hands back the stored list itself, so changes a caller makes to it change the registry;
        // returns null for a null or unknown scope.
        if (_subsysWizMap != null && scope != null) return _subsysWizMap.get(scope.getScopeUniqueID());
        return null;
    }
    
    /**
     * Uninitialize the singleton.
     */
    public void uninitialize()
    {
        // The static reference is dropped first, then this instance's maps are cleared, so anyone
        // still holding it sees an empty registry while later getInstance calls get a new object.
        _wizardManager = null;
        _wizSubsysMap.clear();
        _subsysWizMap.clear();
    }
    
    private void _logWizardRegistered(String wizClassName, String subsystemKey)
    {
        String infoStr = MessageFormat.format("A wizard is registered, className = {0}, systemId = {1}.", wizClassName, subsystemKey);
        _logger.info(infoStr);
    }
    
    private void _logWizardDeregistered(String wizClassName, String subsystemKey)
    {
        String infoStr = MessageFormat.format("A wizard is de-registered, className = {0}, systemId = {1}.", wizClassName, subsystemKey);
        _logger.info(infoStr);
    }

}
