package com.emc.guitoolkit.utilities;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.main.IFxApplicationRoot;
import com.emc.core.main.IFxSwingRoot;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.services.persistenceservice.IFxPersistable;
import com.jidesoft.swing.JideSwingUtilities;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * This class extends the JIDE SwingUtilities class with helpers for component lookup, persisted settings
 * and top level windows.
 */
public class FxSwingUtilities extends JideSwingUtilities
{

    /**
     * Gets child objects
     *
     * @param type      Type of interface required
     * @param container Container to be searched in
     * @return List of required objects (for empty list when none found)
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> getChildren(Class<T> type, Container container)
    {
        // Searches depth-first, adding each parent before its descendants. A matching container is
        // still searched, so nested matches are included too, while the passed container itself
        // never is.
        List<T> fxListObjects = new ArrayList<T>();
        if (type != null && container != null) {
            Component[] childComponents = container.getComponents();
            for (int i = 0; i < childComponents.length; i++) {
                Component component = childComponents[i];
                if (component != null) {
                    // component is of the requested type
                    if (type.isAssignableFrom(component.getClass())) {
                        fxListObjects.add((T) component);
                    }
                    // find in containers and search for requested interface
                    if (component instanceof Container) {
                        // Every Swing component is a Container, so the recursion reaches all
                        // nested components.
                        fxListObjects.addAll(getChildren(type, (Container) component));
                    }
                }
            } // for
        } // if
        return fxListObjects;
    } // getChildren

    /**
     * Get all persisted settings for components contained in container
     *
     * @param container The container to look in
     * @return Hash Map containing found settings.  Key = persist object's
     *         persistence key, Value = the settings
     */
    public static Map<String, Serializable> getSettings(Container container)
    {
        Map<String, Serializable> mapSettings = new HashMap<String, Serializable>();
        if (container != null) {
            try {
                List<IFxPersistable> listComponents = getChildren(IFxPersistable.class, container);
                for (int i = 0; i < listComponents.size(); i++) {
                    IFxPersistable persistable = listComponents.get(i);
                    // handle only component without self persistance mechanism
                    if (!persistable.getIsSelfPersistance()) {
                        String strKey = persistable.getPersistenceKey();
                        if (strKey != null) {
                            Serializable oSerializable = persistable.getSettings();
                            if (oSerializable != null) {
                                // If two components share a key, the one found later in the
                                // traversal overwrites the earlier one.
                                mapSettings.put(strKey, oSerializable);
                            }
                        }
                    }
                } // for
            } // try
            catch (Exception e) {
                // The map is still returned, holding whatever settings were collected before the
                // failure.
                FxCoreLogManager.getCoreLogger("com.emc.guitoolkit.utilities.FxSwingUtilities").exception(e);
            }
        } // if
        return mapSettings;
    } // getSettings(Container)

    /**
     * Set settings to the objects inside of the container according to the key
     *
     * @param mapSettings - present settings
     * @param container   - container searching for persistable objects
     */
    public static void setSettings(Map<String, Serializable> mapSettings, Container container)
    {
        if (container != null) {
            try {
                List<IFxPersistable> listComponents = getChildren(IFxPersistable.class, container);

                for (int i = 0; i < listComponents.size(); i++) {
                    IFxPersistable persistable = listComponents.get(i);
                    // handle only component without self persistance mechanism
                    if (!persistable.getIsSelfPersistance()) {
                        String strKey = persistable.getPersistenceKey();
                        if (strKey != null) {
                            // A null map resets every keyed component with setSettings(null). A
                            // non-null map leaves components without an entry unchanged.
                            if (mapSettings != null) {
                                Serializable oSettings = mapSettings.get(strKey);
                                if (oSettings != null) {
                                    persistable.setSettings(oSettings);
                                }
                            }
                            else {
                                persistable.setSettings(null);
                            }
                        }
                    }
                } // for
            }
            catch (Exception e) {
                // A failure stops the remaining components, and those already updated keep their
                // new settings.
                FxCoreLogManager.getCoreLogger("com.emc.guitoolkit.utilities.FxSwingUtilities").exception(e);
            }
        } // if
    } // setSettings(Map, Container)

    /**
     * Method to return the window that a modal dialog can use for the parent of it.
     *
     * @return a window
     */
    public static Window getTopMostWindow()
    {
        // The active window comes first, then the application root. The result is null when
        // neither exists, because getAncestorOfClass returns null for a null component.
        Container component = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();

        if (component == null)
            component = getRootContainer();

        if (component instanceof Window) {
            return (Window) component;
        }
        else {
            return (Window) SwingUtilities.getAncestorOfClass(Window.class, component);
        }
    }
    
    /**
     * Method to return the top level application container or frame.
     * 
     * @return the root container, or null if the application root is not a Swing root
     */
    public static Container getRootContainer()
    {
        IFxApplicationRoot root = FxServiceFactory.getInstance().getApplicationRoot();
        
        // Roots that are not Swing roots have no container, so null is returned.
        if (root instanceof IFxSwingRoot ) {
            return ((IFxSwingRoot)root).getContainer();
        }
        
        return null;
    }
}
