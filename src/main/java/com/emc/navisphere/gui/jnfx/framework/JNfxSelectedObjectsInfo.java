/*
 * Holds the current UI selection as one shared instance. The selection is kept in two object
 * forms, along with the active window and an engineering-mode flag. Callers set these values and
 * other code reads them back through getInstance. The setters store the given array and window
 * references as they are, and the getters return those same references.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.interfaces.INfxObject;
import com.emc.navisphere.gui.interfaces.INfxWindow;

/**
 * Defines the instance of a class containing the currently selected objects
 * along with miscellaneous tracking information. This information will be used
 * by other framework classes to co-ordinate user interface and functional
 * behavioral changes.
 * 
 */
public class JNfxSelectedObjectsInfo {

    private boolean         _engMode          = false;      
    private INaviObject[]   _naviObjects      = null;
    private INfxObject[]    _nfxObjects       = null;
    private INfxWindow      _activeWindow     = null;
    
    /**
     * Created on the first getInstance call and kept for the life of the class.
     */
    private static JNfxSelectedObjectsInfo _instance = null;
    
    
    private JNfxSelectedObjectsInfo() {
    }
    
    
    /**
     * Get the one and only instance of this class.
     */
    public static JNfxSelectedObjectsInfo getInstance() {
        if (null == _instance) {
            _instance = new JNfxSelectedObjectsInfo();
        }
        
        return(_instance);
    }
    
    
    public boolean getEngineeringMode() {
        return(_engMode);
    }
    

    public void setEngineeringMode(boolean engMode) {
        _engMode = engMode;
    }
    
    
    public INaviObject[] getNaviObjects() {
        return(_naviObjects);
    }

    
    public INfxObject[] getNfxObjects() {
        return(_nfxObjects);
    }
    

    /**
     * Resolves each name through ObjectPool.getOrCreateObject in input order. The field changes
     * only after every name is resolved. A null argument clears the Navi objects.
     */
    public void setInstanceNames(INaviInstanceName[] naviInstanceNames) {
        if (naviInstanceNames != null) {
            INaviObject[] naviObjects = new INaviObject[naviInstanceNames.length];
            
            for (int i = 0; i < naviInstanceNames.length; i++) {
                naviObjects[i] = ObjectPool.getInstance().getOrCreateObject(naviInstanceNames[i]);
            }
            
            _naviObjects = naviObjects;
        } else {
            _naviObjects = null;
        }
    }

    
    /**
     * Stores the caller's array itself, so later changes to that array show through
     * getNaviObjects.
     */
    public void setNaviObjects(INaviObject[] naviObjects) {
        _naviObjects = null;
        _naviObjects = naviObjects;
    }
    

    public void setNfxObjects(INfxObject[] nfxObjects) {
        _nfxObjects = null;
        _nfxObjects = nfxObjects;
    }

    
    public INfxWindow getWindow() {
        return(_activeWindow);
    }
    
    
    public void setWindow(INfxWindow window) {
        _activeWindow = null;
        _activeWindow = window;
    }


    /**
     * Resets engineering mode, the Navi objects and the window; _nfxObjects keeps its value.
     */
    public void clear() {
        _engMode       = false;
        _naviObjects   = null;
        _activeWindow  = null;
    }

}
