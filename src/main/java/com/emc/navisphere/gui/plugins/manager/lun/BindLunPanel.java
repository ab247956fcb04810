/*
 * Declares an empty class in the LUN manager package.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

public class BindLunPanel {
    
}
