/*
 * Mutable holder passed from a version checker to the status widget. The checker fills the error
 * message, release lists, wizard data and the checker itself. The widget then sets the status,
 * tooltip and popup text from these. Every field starts as null except _availableDFU, which starts
 * false.
 */
package com.emc.navisphere.service.svccommon.storagesoftwareupgrade;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;

import java.util.List;

public class VersionCheckResult {
   private CHECK_STATUS _status;
   private String _toolTipMessage;
   private String _popupMessage;
   /**
    * Any non-empty value makes the widget report ERROR, or LOADING for the not-ready text,
    * whatever the release lists hold.
    */
   private String _errorMessage;
   /**
    * Raw lists taken unchanged from the release manager. They are set only when the revision
    * status reaches the default case.
    */
   private List _latestRelease;
   private List _latestPatch;
   private boolean _availableDFU = false;
   /**
    * Lets the receiver open the download wizard through getChecker().showWizard().
    */
   private StorageVersionChecker _checker;
   private JNfxWizardData _wizData;

   public String getPopupMessage() {
      return this._popupMessage;
   }

   public void setPopupMessage(String popupMessage) {
      this._popupMessage = popupMessage;
   }

   public String getErrorMessage() {
      return this._errorMessage;
   }

   public void setErrorMessage(String errorMessage) {
      this._errorMessage = errorMessage;
   }

   public String getToolTipMessage() {
      return this._toolTipMessage;
   }

   public void setToolTipMessage(String tooltip) {
      this._toolTipMessage = tooltip;
   }

   public CHECK_STATUS getStatus() {
      return this._status;
   }

   public void setStatus(CHECK_STATUS status) {
      this._status = status;
   }

   public JNfxWizardData getWizData() {
      return this._wizData;
   }

   public void setWizData(JNfxWizardData wizData) {
      this._wizData = wizData;
   }

   public StorageVersionChecker getChecker() {
      return this._checker;
   }

   public void setChecker(StorageVersionChecker checker) {
      this._checker = checker;
   }

   public List getLatestRelease() {
      return this._latestRelease;
   }

   public void setLatestRelease(List latestRelease) {
      this._latestRelease = latestRelease;
   }

   public List getLatestPatch() {
      return this._latestPatch;
   }

   public void setLatestPatch(List latestPatch) {
      this._latestPatch = latestPatch;
   }

   public boolean getAvailableDFU() {
      return this._availableDFU;
   }

   public void setAvailableDFU(boolean dfu) {
      this._availableDFU = dfu;
   }

   public static enum CHECK_STATUS {
      HAVE_NEW_SOFTWARE,
      NO_NEW_SOFTWARE,
      DEGRADE_MODE,
      ERROR,
      LOADING;
   }
}
