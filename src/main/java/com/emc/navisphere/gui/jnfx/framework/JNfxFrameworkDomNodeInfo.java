/*
 * Wraps one DOM element and reads its attributes each time a getter is called, through
 * JNfxDomNode.getAttributeValue, so the getters show the node's current attributes. The
 * constructor also parses the optional "KeySequence" attribute once into a modifier mask and a key
 * code. These two values are cached and do not change if the attribute changes later. The "is"
 * methods report only whether an attribute is present. The "get" methods for booleans read the
 * attribute's value, and each has its own default for when the attribute is absent.
 */
package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * This class creates an object that represents a framework element in the
 * navi.xml file. It provides strongly-typed access to some common attribute
 * values.
 * 
 */
public class JNfxFrameworkDomNodeInfo {

    /**
     * The wrapped node; each attribute getter reads from it on every call.
     */
    private Node _node          = null;
    /**
     * Raw KeySequence text, or null when the attribute is absent.
     */
    private String _keySequence = null;
    /**
     * OR of the KeyEvent modifier masks found in the sequence; stays 0 when there are none.
     */
    private int _keyModifiers   = 0;
    /**
     * Stays VK_UNDEFINED unless the sequence names one of the three function keys matched below.
     */
    private int _keyCode        = KeyEvent.VK_UNDEFINED;

    public JNfxFrameworkDomNodeInfo(Node node) {
        _node = node;
        _keySequence = JNfxDomNode.getAttributeValue(_node, "KeySequence");
        // Depends on _keySequence having been set on the line above.
        _parseKeySequence();
    }

    /**
     * Splits the sequence on "+" and compares each piece, case-sensitively, with strings from the
     * "ModesUI" resource manager. Modifier pieces are ORed into the mask. A key piece overwrites
     * any earlier key, so the last key piece wins. Pieces that match nothing are ignored. For
     * example, pieces matching the Ctrl modifier, the Shift modifier and the F8 key give CTRL_MASK
     * | SHIFT_MASK and VK_F8.
     */
    private void _parseKeySequence() {
        String[] strings = _splitString(_keySequence, "+");
        // With no KeySequence attribute, the mask stays 0 and the key code stays VK_UNDEFINED.
        if (null == strings)
            return;

        JNfxResourceManager uiResources = new JNfxResourceManager("ModesUI");

        for (int i = 0; i < strings.length; ++i) {
            String string = strings[i];
            if (0 == string.compareTo(uiResources
                    .getString("JNFX_CTRL_KEY_MODIFIER"))) {
                _keyModifiers |= KeyEvent.CTRL_MASK;
            } else if (0 == string.compareTo(uiResources
                    .getString("JNFX_SHIFT_KEY_MODIFIER"))) {
                _keyModifiers |= KeyEvent.SHIFT_MASK;
            } else if (0 == string.compareTo(uiResources
                    .getString("JNFX_F8_KEY"))) {
                _keyCode = KeyEvent.VK_F8;
            } else if (0 == string.compareTo(uiResources
                    .getString("JNFX_F12_KEY"))) {
                _keyCode = KeyEvent.VK_F12;
            } else if (0 == string.compareTo(uiResources
                    .getString("JNFX_F11_KEY"))) {
                _keyCode = KeyEvent.VK_F11;
            }
        }
    }

    public Node getNode() {
        return _node;
    }

    //
    // Attribute Values
    //

    public boolean isLabel() {
        return (null != JNfxDomNode.getAttributeValue(_node, "Label"));
    }

    public String getLabel() {
        return JNfxDomNode.getAttributeValue(_node, "Label");
    }

    public boolean isMnemonic() {
        return (null != JNfxDomNode.getAttributeValue(_node, "Mnemonic"));
    }

    public String getMnemonic() {
        return JNfxDomNode.getAttributeValue(_node, "Mnemonic");
    }

    public boolean isId() {
        return (null != JNfxDomNode.getAttributeValue(_node, "Id"));
    }

    public String getId() {
        return JNfxDomNode.getAttributeValue(_node, "Id");
    }

    public boolean isTooltip() {
        return (null != JNfxDomNode.getAttributeValue(_node, "Tooltip"));
    }

    public String getTooltip() {
        return JNfxDomNode.getAttributeValue(_node, "Tooltip");
    }

    /**
     * Returns true when the attribute is absent. Any present value other than "true", in any case,
     * gives false, so "TRUE" gives true and "yes" gives false.
     */
    public boolean getShowGateway() {
        String value = JNfxDomNode.getAttributeValue(_node, "ShowGateway");
        if (value != null) {
            if (0 == value.compareToIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
    
    /**
     * Only presence counts, so Engineering="false" still returns true.
     */
    public boolean getEngineeringTab() {
        return (null == JNfxDomNode.getAttributeValue(_node, "Engineering"))
                ? false
                : true;
    }

    public String getOutlookBarUtilityName() {
        return JNfxDomNode.getAttributeValue(_node, "Name");
    }

    public String getOutlookBarDetails() {
        return JNfxDomNode.getAttributeValue(_node, "Details");
    }

    public String getIconPath() {
        return JNfxDomNode.getAttributeValue(_node, "Icon");
    }

    public String getRolloverIconPath() {
        return JNfxDomNode.getAttributeValue(_node, "RolloverIcon");
    }

    public boolean isCheckBox() {
        return (null != JNfxDomNode.getAttributeValue(_node, "CheckBox"));
    }

    /**
     * Unlike the other value getters, this one returns false when the attribute is absent;
     * otherwise only "true", in any case, gives true.
     */
    public boolean getCheckBox() {
        String value = JNfxDomNode.getAttributeValue(_node, "CheckBox");
        if (value != null) {
            if (0 == value.compareToIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public boolean isEnabled() {
        return (null != JNfxDomNode.getAttributeValue(_node, "Enabled"));
    }

    /**
     * An absent attribute means enabled; a present one means enabled only when it is "true" in any
     * case.
     */
    public boolean getEnabled() {
        String value = JNfxDomNode.getAttributeValue(_node, "Enabled");
        if (value != null) {
            if (0 == value.compareToIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public boolean isVisible() {
        return (null != JNfxDomNode.getAttributeValue(_node, "Visible"));
    }

    /**
     * Same rule as getEnabled: an absent attribute gives true, and any value other than "true"
     * gives false.
     */
    public boolean getVisible() {
        String value = JNfxDomNode.getAttributeValue(_node, "Visible");
        if (value != null) {
            if (0 == value.compareToIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * isForObjectType()
     *
     * Checks if Dom node has the object type attribute
     * 
     * @return True if object type attribute found
     */
    public boolean isForObjectType() {
        return (null != JNfxDomNode.getAttributeValue(_node, "ForObjectType"));
    }

    /**
     * getForObjectType()
     *
     * Gets object type attribute value
     * 
     * @return Object type attribute string value
     */
    public String getForObjectType() {
        return JNfxDomNode.getAttributeValue(_node, "ForObjectType");
    }
    
    /**
     * isSecuritySensitive()
     * 
     * This method indicates if the menu's enabled state is subject to
     * Navisphere's Security restrictions.
     * 
     * @return True if the "SecuritySensitive" attribute is found.
     */
    public boolean isSecuritySensitive() {
        return (null != JNfxDomNode.getAttributeValue(_node, "SecuritySensitive"));
    }

    /**
     * getSecuritySensitive()
     * 
     * This method indicates the value of the "SecuritySensitive" attribute.  Note, the default value
     * is true.  
     * 
     * @return True if the attribute is absent or set to "true"
     */
    public boolean getSecuritySensitive() {
        // Any present value other than "true", in any case, such as "false" or "1", returns false.
        String value = JNfxDomNode.getAttributeValue(_node, "SecuritySensitive");
        if (value != null) {
            if (0 == value.compareToIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
    
    /**
     * getRolesVisible()
     * 
     * This method checks the "roles" attribute to decide if the menu is visible.
     * 
     * @return True if the menu is visible for the given roles
     */
    public boolean getRolesVisible() {
        // The raw attribute, which may be null, is passed both to the helper's constructor and to
        // isMenuVisible, so the result rests entirely on RolesHelperUtil.
        String roleStr = JNfxDomNode.getAttributeValue(_node, "roles");    
        RolesHelperUtil rolesHelper = new RolesHelperUtil(roleStr);
        return rolesHelper.isMenuVisible(roleStr);
    }
    
    public boolean isMenuPosition() {
        return (null != JNfxDomNode.getAttributeValue(_node, "MenuPosition"));
    }

    /**
     * Returns -1 both when the attribute is absent and when it is not a decimal integer, so
     * callers cannot tell those cases apart from an explicit "-1". For example, "3" gives 3 and
     * "abc" gives -1.
     */
    public int getMenuPosition() {
        String value = JNfxDomNode.getAttributeValue(_node, "MenuPosition");
        int pos = -1;

        if (null != value) {
            try {
                pos = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                pos = -1;
            }
        }

        return pos;
    }

    /**
     * Cuts inputStr at each occurrence of sepStr and returns the pieces in order; it returns null
     * only for null input. After a match, the scan resumes one character past the start of the
     * match, which suits a one-character separator such as "+". A leading or doubled separator
     * gives an empty piece ("A++B" gives "A", "", "B"). A trailing separator adds none ("A+" gives
     * "A"). An empty string gives an empty array.
     */
    private String[] _splitString(String inputStr, String sepStr) {
        if (null == inputStr)
            return null;

        //
        // separate the inString
        //
        int end;
        int start = 0;
        ArrayList strByGroup = new ArrayList();
        strByGroup.clear();

        while (start < inputStr.length()) {
            end = inputStr.indexOf(sepStr, start);
            if (end >= 0) {
                strByGroup.add(inputStr.substring(start, end));
                start = end + 1;
            } else if (start < inputStr.length()) {
                strByGroup.add(inputStr.substring(start, inputStr.length()));
                start = inputStr.length();
            }
        }

        String[] items = (String[])strByGroup.toArray(new String[0]);
        return items;
    }

    /**
     * Read-only result of the parse done in the constructor.
     */
    public int getKeyModifiers() {
        return _keyModifiers;
    }

    public int getKeyCode() {
        return _keyCode;
    }
    
    /**
     *  Handle ClassName attribute
     */
    public boolean isClassName() {
        return (JNfxDomNode.getAttributeValue(_node, "ClassName") != null);
    }
    
    public String getClassName() {
        return JNfxDomNode.getAttributeValue(_node, "ClassName");
    }

    /**
     *  Handle Location attribute
     */
    public boolean isLocation() {
        return (JNfxDomNode.getAttributeValue(_node, "Location") != null);
    }
    
    public String getLocation() {
        return JNfxDomNode.getAttributeValue(_node, "Location");
    }
    
    /**
     *  Handle Position attribute
     */
    public boolean isPosition() {
        return (JNfxDomNode.getAttributeValue(_node, "Position") != null);
    }
    
    public String getPosition() {
        return JNfxDomNode.getAttributeValue(_node, "Position");
    }    
}
