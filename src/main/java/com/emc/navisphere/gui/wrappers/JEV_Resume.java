/*
 * A subclass of JEV_ResumeAuto whose four constructors only forward their arguments to the
 * matching parent constructors, so all other behavior comes from JEV_ResumeAuto.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

public class JEV_Resume extends JEV_ResumeAuto {

  public JEV_Resume(INaviObject obj) { super(obj); }

  public JEV_Resume(INaviObject obj,
                    boolean fetchFRUProps) {
    super(obj,fetchFRUProps); }

  public JEV_Resume(INaviObject obj,
                    String[] extraProps) {
    super(obj,extraProps); }

  public JEV_Resume(INaviObject obj,
                    boolean fetchFRUProps,
                    String[] extraProps) {
    super(obj,fetchFRUProps, extraProps); }

}
