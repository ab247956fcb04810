package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.logging.JNfxLog;

import org.w3c.dom.Node;

/**
 * This class encapsulates a Mode as defined in the navi.xml file. One must
 * supply a mode node while creating this object.
 * 
 */
public class JNfxMode {

    private Node _node                 = null;
    private JNfxFrameworkDomNodeInfo _domNodeInfo = null;
    private String _id                 = null;
    private String _label              = null;
    private int    _keyModifiers       = 0;
    private int    _keyCode            = 0;

    /**
     * Exceptions while reading the node are logged and swallowed. Fields not yet assigned stay
     * null or 0, so the getters may return null.
     */
    public JNfxMode(Node node) {
        try {
            _domNodeInfo = new JNfxFrameworkDomNodeInfo(node);
            _id  = _domNodeInfo.getId();
            _label = _domNodeInfo.getLabel();
            _keyModifiers = _domNodeInfo.getKeyModifiers();
            _keyCode = _domNodeInfo.getKeyCode();
            // get the single menu node if there is one
            JNfxDomNode.getFirstChildElementWithName(node, "Menu");
        } catch (Exception e) {
            JNfxLog.ERROR("Error fetching mode node information", "JNfxMode");
        }
    }

    /**
     * Getter method for the string identifier of this mode.
     */
    public String getId() {
        return _id;
    }

    public String getLabel() {
        return _label;
    }
    

    public int getKeyModifiers() {
        return(_keyModifiers);
    }
    
    public int getKeyCode() {
        return(_keyCode);
    }
}
