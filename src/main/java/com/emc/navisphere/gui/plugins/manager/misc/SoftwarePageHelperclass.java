/*
 * Static helpers for a storage system's software page: they turn selected rows into package name
 * and revision pairs, ask the user to confirm, and call commit or revert methods on the
 * subsystem's NDU feature object. Commit and revert each build a confirmation listing, send the
 * package names and SP suffix, and report the result. A successful revert also starts a background
 * worker that polls the subsystem until its status changes and then opens the software operation
 * status dialog. The static fields _nduFeature and _iSPSuffix carry state from the revert to that
 * worker, which copies them when it starts. Other helpers show package info dialogs, check the
 * subsystem type and engineering mode, and look up the NDU feature.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.manager.softwareinstallation.SWOperationStatusDialog;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;
import com.emc.services.modeservice.IFxModeService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

public class SoftwarePageHelperclass {
  /**
   * Shared by every method for message text and dialog titles; the static block below loads it
   * once when the class is loaded, so it is ready before any helper runs.
   */
  static FxResourceBundle _rscMgr = null;
  static {
      _rscMgr = FxResourceBundle
              .getBundle("com.emc.navisphere.sections.system.resources.system");
  }
  /**
   * This is reassigned on each commit or revert. The background status worker takes a copy of the
   * value current when it is started.
   */
  private static INaviObject _nduFeature = null;
  /**
   * Sent as NDUDelayTime, but only in revert calls to CIMOMs at version 6.0.5 or later; no code in
   * this class changes it.
   */
  private static int _iNduDelay = 300;
  /**
   * Singleton consulted to pick revert parameter sets and PackageInfoDialog constructors by CIMOM
   * version.
   */
  private static JNfxVersionManager _versionManager = JNfxVersionManager
          .getInstance();
  /**
   * This is set just before the status worker starts, and the worker takes a copy of it when it
   * is started.
   */
  private static int _iSPSuffix = 0;

  /**
   * This methos collects the package(s) of the given rows for a commit.
   * 
   * @param iRowCount
   * @param clientObject
   * @param aFxRows
   */
  public static void commitButtonAction(int iRowCount,
          INaviObject clientObject, FxTableRow[] aFxRows) {
      ArrayList<Package> packageList = new ArrayList<Package>();
      for (int i = 0; i < iRowCount; i++) {
          packageList.add(new Package(aFxRows[i].getValueAt(0).toString(),
                  aFxRows[i].getValueAt(1).toString()));
      }

  }

  /**
   * This methos is used to commit the package(s).
   * 
   * @param aiTblRow
   * @param clientObject
   * @param model
   */
  public static void commitButtonAction(int aiTblRow[],
          INaviObject clientObject, JNfxTableModel model) {
      ArrayList<Package> packageList = new ArrayList<Package>();
      for (int i = 0; i < aiTblRow.length; i++) {
          // Column 1 of the model is passed as the revision and column 0 as the package name,
          // which matches Package's (rev, pkgName) argument order.
          packageList.add(new Package(model.getValueAt(aiTblRow[i], 1)
                  .toString(), model.getValueAt(aiTblRow[i], 0).toString()));
      }
      // The row array is passed through only so the worker method can take its length as the
      // package count.
      commitButtonAction(aiTblRow, clientObject, packageList);
  }

  /**
   * Commits every package in packageList after the user confirms. iaSelectedRows is used only for
   * its length, which is used as the count when placing separators, so it should equal the list
   * size.
   */
  public static void commitButtonAction(int iaSelectedRows[],
          INaviObject subsystemObject, ArrayList<Package> packageList) {
      try {

          int iRowCount = iaSelectedRows.length;
          String packageText = "";
          Vector<String> packageNames = new Vector<String>();
          StringBuffer confirmMessage = new StringBuffer(_rscMgr
                  .getString("JNFX_STR_COMMIT_MSG")).append("\n");
          String sRevMsgTemplate = _rscMgr.getString("JNFX_STR_REVISION_STR");
          // An empty selection returns before any dialog or remote call; the wait cursor has not
          // been set yet, so nothing needs resetting.
          if (iRowCount == 0) {
              return;
          }
          NDUHelper helper = new NDUHelper();
          // The SP suffix is sent as the WhichSP parameter of the commit call.
          int iSPSuffix = helper.getSPDeviceSuffix(subsystemObject);
          Iterator iterator = packageList.iterator();
          int i = 0;
          while (iterator.hasNext()) {
              String oSourceRev = "";
              String oTargetRev1 = "";
              Package pack = (Package) iterator.next();
              String packageName = pack.getPkgName();
              String rev = pack.getRev();
              packageText = packageText + packageName;

              confirmMessage.append(packageName).append(" ").append(
                      sRevMsgTemplate).append(" ").append(rev);
              packageNames.add(packageName);
              // Separators go only between entries: with rows A rev 1 and B rev 2, i=0 appends ",
              // " and a newline, i=1 appends nothing, giving packageText "A, B" and one listing
              // line per package.
              if (i < iRowCount - 1) {
                  packageText = packageText + ", ";
                  confirmMessage.append("\n");
              }
              i++;

          }
          confirmMessage.append("\n");
          confirmMessage.append("\n");
          confirmMessage.append(_rscMgr.getString("JNFX_STR_COMMIT_NO_REVERT"));
          String title = _rscMgr
                  .getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES");
          int iOK = JNfxMessageBox.showConfirmationMessage(confirmMessage
                  .toString(), title);
          // Only a confirmation result of 16 continues; any other result drops the commit without
          // a message.
          if (iOK == 16) {
              // Reassigns the shared static; a null result means no NDU feature was found, and
              // then nothing is sent and no message appears.
              _nduFeature = getNDUFeature(subsystemObject);
              if (_nduFeature != null) {
                  JNfxRunEnvironment.setWaitCursor(true);
                  // Package names are wrapped as Value objects so they can travel as one parameter
                  // of type "array".
                  Value[] aPackageValue = new Value[packageNames.size()];
                  for (int j = 0; j < packageNames.size(); j++) {
                      aPackageValue[j] = new Value(packageNames.get(j));
                  }
                  Param packageListParam = new Param("packageName",
                          aPackageValue, "array");
                  Param SPparam = new Param("WhichSP", iSPSuffix);
                  INaviActualParameter aParameters[] = { packageListParam,
                          SPparam };
                  // The returned value is used below, both for the user message and to decide
                  // whether to poll.
                  INaviValue oNaviValue = _nduFeature.executeMethod(
                          "CommitSoftwarePackages", aParameters,
                          new ParamArrayList());
                  JNfxRunEnvironment.setWaitCursor(false);
                  String failureMessage = _rscMgr
                          .getString("JNFX_STR_COMMIT_OF");
                  // The result is passed in with a failure text whose first format argument is
                  // replaced by packageText, for example "A, B".
                  JNfxMessageBox
                          .showErrorMessage(
                                  oNaviValue,
                                  new MessageFormat(failureMessage)
                                          .format(new Object[] { packageText }),
                                  title);
                  if (oNaviValue != null) {
                      ErrorWrapper error = new ErrorWrapper(oNaviValue);
                      // Only a successful result triggers a poll of the subsystem; a failed or
                      // null result skips it.
                      if (error.getSuccess()) {
                          NDUHelper.PollSubsystem(subsystemObject);
                      }
                  }
                  // Posts an action message with a null argument after every completed commit
                  // call, successful or not.
                  JNfxMessageHelper.postActionMessage(null);
              }
          }
      } catch (Exception e) {
          // An exception at any step is logged, the cursor is reset, and a generic internal error
          // is shown under the storage system properties title.
          JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                  "JNfxStorageSystemPropertiesSoftwarePage:commitButton_actionPerformed");
          JNfxRunEnvironment.setWaitCursor(false);
          JNfxMessageBox.showInternalErrorMessage(_rscMgr
                  .getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES"));
      }
      // Runs after normal completion and after a caught exception; the early return inside the try
      // skips it, but the cursor was not set by then.
      JNfxRunEnvironment.setWaitCursor(false);
  }

  /**
   * This methos is used to revert the package(s).
   * 
   * @param iRowCount
   * @param clientObject
   * @param aFxRows
   */
  public static void revertButtonAction(int iRowCount,
          INaviObject clientObject, FxTableRow[] aFxRows) {
      ArrayList<Package> packageList = new ArrayList<Package>();
      for (int i = 0; i < iRowCount; i++) {
          // Here column 0 of each row is passed as the revision and column 1 as the package name.
          packageList.add(new Package(aFxRows[i].getValueAt(0).toString(),
                  aFxRows[i].getValueAt(1).toString()));
      }
      // The first iRowCount rows are used, so aFxRows must hold at least that many entries.
      revertButtonAction(iRowCount, clientObject, packageList);
  }

  /**
   * This methos is used to revert the package(s).
   * 
   * @param aiTblRow
   * @param clientObject
   * @param model
   */
  public static void revertButtonAction(int aiTblRow[],
          INaviObject clientObject, JNfxTableModel model) {
      ArrayList<Package> packageList = new ArrayList<Package>();
      for (int i = 0; i < aiTblRow.length; i++) {
          packageList.add(new Package(model.getValueAt(aiTblRow[i], 1)
                  .toString(), model.getValueAt(aiTblRow[i], 0).toString()));
      }
      // Row indices map to model rows, and the selection length becomes the package count.
      revertButtonAction(aiTblRow.length, clientObject, packageList);
  }

  /**
   * Reverts every package in packageList. It checks the subsystem state, derives the degraded and
   * this-SP-only flags, asks for confirmation, sends a parameter set chosen by CIMOM version and,
   * on success, starts status polling.
   */
  public static void revertButtonAction(int iRowCount,
          INaviObject subsystemObject, ArrayList<Package> packageList) {
      // The cursor is set before any check, so the finally block is what resets it on the early
      // returns below.
      JNfxRunEnvironment.setWaitCursor(true);
      try {

          int packageListSize = iRowCount;
          String packageText = "";
          Vector<String> packageNames = new Vector<String>();
          StringBuffer confirmMessage = new StringBuffer(_rscMgr
                  .getString("JNFX_STR_REVERT_CONFIRM")).append("\n");
          String sRevMsgTemplate = _rscMgr.getString("JNFX_STR_REVISION_STR");
          // Nothing to revert when no packages are selected.
          if (packageListSize == 0) {
              return;
          }

          boolean bPerformDegraded = false;
          boolean bThisSPOnly = false;
          NDUHelper helper = new NDUHelper();
          // One-element array used as an out parameter: continueIfDegraded fills it with a message
          // that is searched for mode keywords below.
          String[] sInstallMessage = new String[1];
          // check the state of the NDU, Background verify, DB initialization
          if (!helper.continueIfDegraded(subsystemObject,
                  2,
                  3, sInstallMessage)) {
              // if not continue then exist
              return;
          }
          // check for degraded mode
          if (-1 != sInstallMessage[0].toUpperCase().indexOf(
                  _rscMgr.getString("JNFX_STR_DEGRADE_MODE"))) {
              // The message is upper-cased before the search, so each resource string matches only
              // if it is itself upper case; degraded mode is checked first and wins when both
              // texts appear.
              bPerformDegraded = true;
          } else if (-1 != sInstallMessage[0].toUpperCase().indexOf(
                  _rscMgr.getString("JNFX_STR_PEERDOWN_MODE"))) {
              // Peer-down mode sets ThisSPOnly, which is sent only to CIMOMs at version 6.4.0 or
              // later.
              bThisSPOnly = true;
          }

          int iSPSuffix = helper.getSPDeviceSuffix(subsystemObject);
          Iterator iterator = packageList.iterator();
          int i = 0;
          while (iterator.hasNext()) {
              String oSourceRev = "";
              String oTargetRev1 = "";
              Package pack = (Package) iterator.next();
              String packageName = pack.getPkgName();
              String rev = pack.getRev();
              packageText = packageText + packageName;

              confirmMessage.append(packageName).append(" ").append(
                      sRevMsgTemplate).append(" ").append(rev);
              packageNames.add(packageName);
              // Same separator rule as commit: packageListSize is the count given by the caller,
              // so it should match the list size.
              if (i < packageListSize - 1) {
                  packageText = packageText + ", ";
                  confirmMessage.append("\n");
              }
              i++;

          }
          String title = _rscMgr
                  .getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES");
          int iOK = JNfxMessageBox.showConfirmationMessage(confirmMessage
                  .toString(), title);
          // Only a confirmation result of 16 continues; any other result returns, and the finally
          // block clears the cursor.
          if (iOK == 16) {
              _nduFeature = getNDUFeature(subsystemObject);
              if (_nduFeature != null) {
                  JNfxRunEnvironment.setWaitCursor(true);
                  Value[] aPackageValue = new Value[packageNames.size()];
                  for (int j = 0; j < packageNames.size(); j++) {
                      aPackageValue[j] = new Value(packageNames.get(j));
                  }
                  // This class always sends false for SkipDependencyCheck.
                  boolean skipDependencyCheck = false;
                  Param packageListParam = new Param("packageName",
                          aPackageValue, "array");
                  Param SPparam = new Param("WhichSP", iSPSuffix);
                  Param nduParam = new Param("NDUDelayTime", _iNduDelay);
                  Param degradedModeParam = new Param("performDegraded",
                          bPerformDegraded);
                  Param skipDependencyParam = new Param("SkipDependencyCheck",
                          skipDependencyCheck);
                  Param thisSPParam = new Param("ThisSPOnly", bThisSPOnly);

                  INaviActualParameter[] aParameters = null;
                  // the parameter set depends on the CIMOM version
                  INaviValue oNaviValue = null;

                  // Versions 6.4.0 and up get all six parameters, 6.0.5 and up add only the delay,
                  // and older CIMOMs get only names and SP. The degraded and this-SP flags are
                  // therefore dropped below 6.4.0.
                  if (_versionManager.IsCimomAtLeastVersion(subsystemObject,
                          "6.4.0")) {
                      aParameters = new INaviActualParameter[] {
                              packageListParam, SPparam, nduParam,
                              degradedModeParam, skipDependencyParam,
                              thisSPParam };
                      oNaviValue = _nduFeature.executeMethod(
                              "RevertSoftwarePackages", aParameters,
                              new ParamArrayList());

                  } else if (_versionManager.IsCimomAtLeastVersion(
                          subsystemObject, "6.0.5")) {
                      aParameters = new INaviActualParameter[] {
                              packageListParam, SPparam, nduParam };
                      oNaviValue = _nduFeature.executeMethod(
                              "RevertSoftwarePackages", aParameters,
                              new ParamArrayList());
                  } else {
                      aParameters = new INaviActualParameter[] {
                              packageListParam, SPparam };
                      oNaviValue = _nduFeature.executeMethod(
                              "RevertSoftwarePackages", aParameters,
                              new ParamArrayList());
                  }

                  JNfxRunEnvironment.setWaitCursor(false);
                  // A null result shows no message and starts no status polling.
                  if (oNaviValue != null) {
                      ErrorWrapper error = new ErrorWrapper(oNaviValue);
                      if (error.getSuccess()) {
                          String successMsg = _rscMgr
                                  .getString("JNFX_STR_REVERT_SUCCESS");
                          JNfxMessageBox.showMessage(new MessageFormat(
                                  successMsg).format(new Object[] { packageText }),
                                  title);
                          // Spawn a Software Status Screen
                          _iSPSuffix = iSPSuffix;
                          // _iSPSuffix is assigned just before this call so the worker copies the
                          // current suffix, and _nduFeature was set above for this revert.
                          _showSoftwareOperationStatusDialog(subsystemObject);
                      } else {
                          String failureMessage = _rscMgr
                                  .getString("JNFX_STR_REVERT_OF");
                          JNfxMessageBox
                                  .showErrorMessage(
                                          oNaviValue,
                                          new MessageFormat(failureMessage)
                                                  .format(new Object[] { packageText }),
                                          title);
                      }
                  }
              }
          }
      } catch (Exception e) {
          JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                  "JNfxStorageSystemPropertiesSoftwarePage:revertButton_actionPerformed");
          JNfxRunEnvironment.setWaitCursor(false);
          JNfxMessageBox.showInternalErrorMessage(_rscMgr
                  .getString("JNFX_STR_STORAGE_SYSTEM_PROPERTIES"));
      } finally {
          // Clears the cursor on every exit: normal, early return or exception.
          JNfxRunEnvironment.setWaitCursor(false);
      }
  }

  /**
   * Shows one modal PackageInfoDialog for each row in turn. Each row's data object is cast to an
   * instance name and resolved through the object pool.
   */
  public static void infoButtoAction(FxTableRow[] aFxRows,
          INaviObject clientObject, INaviObject[] downloadObjectArr) {
    INaviObject navObj = null;
    for (int i = 0; i < aFxRows.length; i++) {
          INaviInstanceName instName = (INaviInstanceName) aFxRows[i]
                  .getDataObject();
          // The pooled object for the row becomes the package shown in the dialog.
          navObj = ObjectPool.getInstance().getObject(instName);
          INaviObject[] objectArray = null;

          PackageInfoDialog dialog;
          // newer CIMOMs also take the storage system as an argument
          if (_versionManager
                  .IsCimomAtLeastVersion(clientObject, "6.3.0")) {
              // The version threshold is 6.3.0; at or above it, the client object is passed as the
              // third argument.
              dialog = new PackageInfoDialog(downloadObjectArr, navObj,
                      clientObject);
          } else {
              dialog = new PackageInfoDialog(downloadObjectArr, navObj);
          }
          try {
              // Exceptions are caught per row, so a failing dialog is only logged and the
              // remaining rows are still shown.
              dialog.showModalWindow(downloadObjectArr);
          } catch (Exception e) {
              JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
                      "JNfxStorageSystemPropertiesSoftwarePage:infoButton_actionPerformed");
          }
      }
  }

  /**
   * This method starts an SwingWorker thread for polling for NDU status
   * completion. Once the polling completes, then the software operation status
   * dialog is launched automatically.
   * 
   * @param subSystemObject
   */
  private static void _showSoftwareOperationStatusDialog(
          final INaviObject subSystemObject) {
      // The cursor stays on for the whole poll and is cleared only in done().
      JNfxRunEnvironment.setWaitCursor(true);
      // Local copies fix the feature and suffix for this worker, so a later commit or revert that
      // reassigns the statics cannot change what it polls.
      final INaviObject nduFeature = _nduFeature;
      final int iSPSuffix = _iSPSuffix;

      FxCoreSwingWorker worker = new FxCoreSwingWorker() {
          public Object doInBackground() {
              // Polling runs in doInBackground, not in the caller; it returns null because done()
              // needs no result.
              NDUHelper.PollSubsystemAndWaitForStatusChange(subSystemObject,
                      nduFeature, iSPSuffix);
              return null;
          }

          public void done() {
              // The status dialog opens only after polling returns, and then the cursor is
              // cleared.
              _showSoftwareStatusDialog();
              JNfxRunEnvironment.setWaitCursor(false);
          }
      };

      worker.execute();

  }

  /**
   * This method creates and launches an instance of an SoftwareOperationStatus
   * dialog
   */
  private static void _showSoftwareStatusDialog() {
      try {
          SWOperationStatusDialog dialog = new SWOperationStatusDialog();
          // Opened modeless with null arguments; any exception during creation or display is
          // reported as an internal error under a fixed title.
          dialog.showModelessWindow(null, null, false);
      } catch (Exception e) {
          JNfxMessageBox.showInternalErrorMessage("Software Operation Status");
      }

  }

  /**
   * Check with this method if the subsystem is of a model that can revert any
   * packages
   * 
   * @param object
   * @return true is revert is allowed, false otherwise
   */
  public static boolean subsystemTypeCanRevert(INaviObject object) {
      // Starts true and becomes false only when the subsystem matches either of the two types
      // checked below.
      boolean flag = true;
      // flag is true if the Subsystem type is neither Piranha nor Big-Foot
      if (SubsystemInfo.isPiranhaSubsys(object)
              || SubsystemInfo.isBigfootSubsys(object)) {
          flag = false;
      }
      return flag;
  }

  /**
   * This method returns true if eng mode is active, false if not
   */
  public static boolean isEngModeActive() {
      boolean engModeActive = false;
      // The mode service is looked up by name on every call; the result is not cached.
      IFxModeService modeService = (IFxModeService) FxServiceFactory
              .getService("ModeService");
      if (modeService.getMode("ENG_MODE").isModeActive()) {
          engModeActive = true;
      }
      return engModeActive;
  }

  /**
   * This method get the NDU feature object from the subsystem. If the subsystem
   * is null, null is returned
   * 
   * @return INaviObject
   */
  public static INaviObject getNDUFeature(INaviObject clientObject) {
      INaviObject nduFeatureLocal = null;

      // A null client yields null without consulting the feature cache.
      if (clientObject != null) {
          SubsystemFeatureCacheManager subsystemFeatureCacheManager = SubsystemFeatureCacheManager
                  .getInstance();
          // The feature is found by the name "EV_NDUFeature" in the per-subsystem feature cache.
          nduFeatureLocal = subsystemFeatureCacheManager
                  .getSubsystemFeatureByName(clientObject, "EV_NDUFeature");
      }

      return nduFeatureLocal;
  }

  /**
   * This class holds the package name and its revision level
   * 
   */

  protected static class Package {
      String _rev = null;
      String _pkg = null;

      /**
       * The revision comes first and the name second, so callers must pass the revision column
       * first.
       */
      public Package(String rev, String pkgName) {
          _rev = rev;
          _pkg = pkgName;
      }// public Package(String rev, String pkgName)

      public String getRev() {
          return _rev;
      }

      public String getPkgName() {
          return _pkg;
      }
  }// protected static class Package {

}
