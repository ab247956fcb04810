/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.emc.navisphere.gui.plugins.manager.lun;

public class BindLUNDialog2
{
}
