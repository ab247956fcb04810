/*
 * Groups a package's name, install texts, comments and hidden flag, defaulting to empty and false.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

public class PkgInstallInfo {
  String strPkgName = "";
  String strPkgInstallInfo = "";
  String strPkgDetailedInstallInfo = "";
  String strPkgInstallComments = "";
  boolean isHidden = false;
}
