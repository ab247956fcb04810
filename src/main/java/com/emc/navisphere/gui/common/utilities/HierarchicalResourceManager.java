package com.emc.navisphere.gui.common.utilities;

import javax.swing.ImageIcon;

/**
 * HierarchicalResourceManager extends JNfxResourceManager and allows child bundles to override resources in a parent
 * bundle. Only a single parent and a single child bundle are supported.
 */
public class HierarchicalResourceManager extends JNfxResourceManager {
    /**
     * Consulted before the parent bundle. It stays null when only one bundle is given, and the
     * parent then answers alone.
     */
    private JNfxResourceManager _childRscMgr = null;

    /**
     * Initializes a HierarchicalResourceManager with parent and child resource bundles specified.
     *
     * @param parentBundleName The name of the parent resource bundle.
     * @param childBundleName The name of the child resource bundle.
     */
    public HierarchicalResourceManager(String parentBundleName, String childBundleName) {
        super(parentBundleName);
        // A null child name gives a manager that behaves like a plain JNfxResourceManager.
        if (childBundleName != null) {
            _childRscMgr = new JNfxResourceManager(childBundleName);
        }
    }

    /**
     * Initializes a HierarchicalResourceManager with a single resource bundle specified.
     *
     * @param bundleName The name of the resource bundle.
     */
    public HierarchicalResourceManager(String bundleName) {
        this(bundleName, null);
    }

    /**
     * Gets the value associated with a key in the resource bundle(s) as a String. Checks the child bundle first then
     * the parent bundle. If the value is not found (meaning that the child returned either <code>null</code> or the
     * key) then the parent bundle is tried.
     *
     * @param key The key name of the requested resource in the bundle.
     * @return The string resource. If a resource is not found, the key is returned.
     */
    public String getString(String key) {
        // If no child, then just return parent bundle
        if (_childRscMgr == null) {
            return super.getString(key);
        }

        // Get Child value
        String value = _childRscMgr.getString(key);

        // If child overrode this key with a value, return it.
        if (value != null && !value.equals(key)) {
            return value;
        }

        // Else, get Parent's value
        return super.getString(key);
    }

    /**
     * Gets the string resource as an ImageIcon object. The first attempt to obtain the resource is from the child
     * bundle. If the resource is not found, try to get it from the parent bundle.
     *
     * @param key The key name of the requested resource in the bundle.
     * @return The icon resource. If the resource is not found, <code>null</code> is returned.
     */
    public ImageIcon getIcon(String key) {
        // If no child, then just return parent bundle
        if (_childRscMgr == null) {
            return super.getIcon(key);
        }

        // Get Child value
        ImageIcon icon = _childRscMgr.getIcon(key);

        // If child overrode this key with a value, return it; else, return Parent's value
        if (icon == null) {
            return super.getIcon(key);
        }

        return icon;
    }
}
