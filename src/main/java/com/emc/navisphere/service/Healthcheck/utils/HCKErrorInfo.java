/*
 * Turns an integer error code into the resource ids and wizard-button states for one fault page of
 * the health-check wizard. The constructor picks one private IHCKErrorParams implementation
 * through _getParams and keeps it for the object's life, so each instance describes a single
 * error. Every public getter checks that choice first. A known code resolves the chosen id through
 * the shared JNfxResourceManager from HCKResources. An unknown code gets a fixed fallback instead.
 * Message text may also be filled with arguments that the chosen implementation supplies.
 */
package com.emc.navisphere.service.Healthcheck.utils;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.service.Healthcheck.healthcheckwizard.HealthcheckWizardData;

import javax.swing.ImageIcon;

public class HCKErrorInfo {
   /**
    * These seven codes are the only values _getParams maps; any other code leaves _params null,
    * and every getter then returns its fallback.
    */
   public static final int BOUND_LUNS_ERROR0 = 1;
   public static final int BOUND_LUNS_ERROR1 = 2;
   public static final int NO_FBI_MONITORING = 3;
   public static final int SKIP_ZERODISK = 4;
   public static final int CAPTURE_ERROR0 = 5;
   public static final int CAPTURE_ERROR1 = 6;
   public static final int ISSUES_DETECTED = 7;
   private HealthcheckWizardData _data = null;
   private JNfxResourceManager _rscMgr = null;
   /**
    * Null when the code passed to the constructor is not one of the seven constants; every getter
    * tests this before calling through it.
    */
   private HCKErrorInfo.IHCKErrorParams _params = null;

   /**
    * The resource manager comes from HCKResources.getResources, so all instances share one cached
    * manager unless HCKResources.resetResources runs in between.
    */
   public HCKErrorInfo(HealthcheckWizardData data, int error) {
      this._data = data;
      this._rscMgr = HCKResources.getResources();
      this._params = this._getParams(error);
   }

   /**
    * The id comes from geButtonTextId; an unknown error code yields an empty label rather than
    * null.
    */
   public String getContinueButtonText() {
      if (this._params == null) {
         return "";
      } else {
         String id = this._params.geButtonTextId();
         return this._rscMgr.getString(id);
      }
   }

   /**
    * Returns null for an unknown code, so callers must cope with a page that has no icon.
    */
   public ImageIcon getIcon() {
      if (this._params == null) {
         return null;
      } else {
         String id = this._params.getIconId();
         return this._rscMgr.getIcon(id);
      }
   }

   public String getInstructionsText() {
      if (this._params == null) {
         return "";
      } else {
         String id = this._params.getInstructionsId();
         return this._rscMgr.getString(id);
      }
   }

   /**
    * When getMessageInfo returns an array, the looked-up string is used as a format and filled
    * with it; for example, BoundLUNSError0 supplies two values for its message, while
    * IssuesDetected returns null, so its raw string comes back unchanged.
    */
   public String getMessageText() {
      if (this._params == null) {
         return "";
      } else {
         Object[] msgInfo = this._params.getMessageInfo();
         String id = this._params.getMessageId();
         String format = this._rscMgr.getString(id);
         // The arguments are passed as they stand; strings such as those CaptureError0 and
         // CaptureError1 supply are not looked up in the resource manager here.
         return msgInfo == null ? format : utils.returnFormatedText(format, msgInfo);
      }
   }

   /**
    * Unlike the other text getters, this one returns null rather than an empty string for an
    * unknown code.
    */
   public String getTitleText() {
      if (this._params == null) {
         return null;
      } else {
         String id = this._params.getTitleId();
         return this._rscMgr.getString(id);
      }
   }

   /**
    * With an unknown code, Cancel stays enabled while Continue, Finish, Next and Previous are all
    * off, so Cancel is the only control left to the page.
    */
   public boolean isCancelButtonEnabled() {
      if (this._params == null) {
         return true;
      }
      return this._params.isCancelEnabled();
   }

   public boolean isContinueButtonVisible() {
      if (this._params == null) {
         return false;
      }
      return this._params.isButtonVisible();
   }

   public boolean isFinishButtonEnabled() {
      if (this._params == null) {
         return false;
      }
      return this._params.isFinishEnabled();
   }

   public boolean isNextButtonEnabled() {
      if (this._params == null) {
         return false;
      }
      return this._params.isNextEnabled();
   }

   public boolean isPreviousButtonEnabled() {
      if (this._params == null) {
         return false;
      }
      return this._params.isPreviousEnabled();
   }

   /**
    * The case labels repeat the constant values, so a new constant also needs a case here and a
    * matching IHCKErrorParams implementation. The inner classes are non-static, hence the this.new
    * form.
    */
   private HCKErrorInfo.IHCKErrorParams _getParams(int error) {
      switch(error) {
      case 1:
         return this.new BoundLUNSError0();
      case 2:
         return this.new BoundLUNSError1();
      case 3:
         return this.new NoFbiMonitoring();
      case 4:
         return this.new SkipZeroDisk();
      case 5:
         return this.new CaptureError0();
      case 6:
         return this.new CaptureError1();
      case 7:
         return this.new IssuesDetected();
      default:
         return null;
      }
   }

   /**
    * Each implementation returns fixed values: five resource ids, an optional argument array for
    * the message, and five button flags read by the is...Enabled and isContinueButtonVisible
    * getters.
    */
   private interface IHCKErrorParams {
      Object[] getMessageInfo();

      String geButtonTextId();

      String getIconId();

      String getInstructionsId();

      String getMessageId();

      String getTitleId();

      boolean isButtonVisible();

      boolean isCancelEnabled();

      boolean isFinishEnabled();

      boolean isNextEnabled();

      boolean isPreviousEnabled();
   }

   /**
    * The only variant with Finish enabled and Cancel disabled; its visible continue button uses
    * the rerun label.
    */
   private class IssuesDetected implements HCKErrorInfo.IHCKErrorParams {
      private IssuesDetected() {
      }

      public Object[] getMessageInfo() {
         return null;
      }

      public String getTitleId() {
         return "WIZARD_FAULT_WARNING_TEXT";
      }

      public String getIconId() {
         return "WIZARD_FAULT_WARNING_ICON";
      }

      public String getMessageId() {
         return "WIZARD_FAULT_ISSUES_DETECTED_TEXT";
      }

      public String getInstructionsId() {
         return "WIZARD_FAULT_ISSUES_DETECTED_INSTRUCTIONS";
      }

      public String geButtonTextId() {
         return "WIZARD_FAULT_RERUN_BUTTON_TEXT";
      }

      public boolean isButtonVisible() {
         return true;
      }

      public boolean isNextEnabled() {
         return true;
      }

      public boolean isCancelEnabled() {
         return false;
      }

      public boolean isFinishEnabled() {
         return true;
      }

      public boolean isPreviousEnabled() {
         return false;
      }
   }

   /**
    * Continue is visible and Next and Cancel are enabled, but Previous and Finish are off.
    */
   private class NoFbiMonitoring implements HCKErrorInfo.IHCKErrorParams {
      private NoFbiMonitoring() {
      }

      public Object[] getMessageInfo() {
         return null;
      }

      public String getTitleId() {
         return "WIZARD_FAULT_WARNING_TEXT";
      }

      public String getIconId() {
         return "WIZARD_FAULT_WARNING_ICON";
      }

      public String getMessageId() {
         return "WIZARD_FAULT_NO_FBI_MONITORING_TEXT";
      }

      public String getInstructionsId() {
         return "WIZARD_FAULT_NO_UNBOUND_LUNS_DETECTED_INSTRUCTIONS";
      }

      public String geButtonTextId() {
         return "WIZARD_FAULT_CONTINUE_BUTTON_TEXT";
      }

      public boolean isButtonVisible() {
         return true;
      }

      public boolean isNextEnabled() {
         return true;
      }

      public boolean isCancelEnabled() {
         return true;
      }

      public boolean isFinishEnabled() {
         return false;
      }

      public boolean isPreviousEnabled() {
         return false;
      }
   }

   /**
    * The only variant with Next disabled and the only one using the error title and icon; the page
    * leaves just Previous and Cancel.
    */
   private class CaptureError1 implements HCKErrorInfo.IHCKErrorParams {
      private CaptureError1() {
      }

      public Object[] getMessageInfo() {
         Object[] args = new Object[]{"WIZARD_FAULT_NO_FILES"};
         return args;
      }

      public String getTitleId() {
         return "WIZARD_FAULT_ERROR_TEXT";
      }

      public String getIconId() {
         return "WIZARD_FAULT_ERROR_ICON";
      }

      public String getMessageId() {
         return "WIZARD_FAULT_NO_DATA_FILES_TEXT";
      }

      public String getInstructionsId() {
         return "WIZARD_FAULT_NO_DATA_FILES_INSTRUCTIONS";
      }

      public String geButtonTextId() {
         return "WIZARD_FAULT_CONTINUE_BUTTON_TEXT";
      }

      public boolean isButtonVisible() {
         return false;
      }

      public boolean isNextEnabled() {
         return false;
      }

      public boolean isCancelEnabled() {
         return true;
      }

      public boolean isFinishEnabled() {
         return false;
      }

      public boolean isPreviousEnabled() {
         return true;
      }
   }

   /**
    * Continue is hidden, while Next, Previous and Cancel are enabled; the message gets one
    * argument.
    */
   private class CaptureError0 implements HCKErrorInfo.IHCKErrorParams {
      private CaptureError0() {
      }

      public Object[] getMessageInfo() {
         Object[] args = new Object[]{"WIZARD_FAULT_NO_RESPONSE"};
         return args;
      }

      public String getTitleId() {
         return "WIZARD_FAULT_WARNING_TEXT";
      }

      public String getIconId() {
         return "WIZARD_FAULT_WARNING_ICON";
      }

      public String getMessageId() {
         return "WIZARD_FAULT_CAPTURE_ERROR_TEXT";
      }

      public String getInstructionsId() {
         return "WIZARD_FAULT_CAPTURE_ERROR_INSTRUCTIONS";
      }

      public String geButtonTextId() {
         return "WIZARD_FAULT_CONTINUE_BUTTON_TEXT";
      }

      public boolean isButtonVisible() {
         return false;
      }

      public boolean isNextEnabled() {
         return true;
      }

      public boolean isCancelEnabled() {
         return true;
      }

      public boolean isFinishEnabled() {
         return false;
      }

      public boolean isPreviousEnabled() {
         return true;
      }
   }

   /**
    * Same button states as CaptureError0, but the message takes no arguments.
    */
   private class SkipZeroDisk implements HCKErrorInfo.IHCKErrorParams {
      private SkipZeroDisk() {
      }

      public Object[] getMessageInfo() {
         return null;
      }

      public String getTitleId() {
         return "WIZARD_FAULT_WARNING_TEXT";
      }

      public String getIconId() {
         return "WIZARD_FAULT_WARNING_ICON";
      }

      public String getMessageId() {
         return "WIZARD_FAULT_SKIP_ZERODISK_TEXT";
      }

      public String getInstructionsId() {
         return "WIZARD_FAULT_SKIP_ZERODISK_INSTRUCTIONS";
      }

      public String geButtonTextId() {
         return "WIZARD_FAULT_CONTINUE_BUTTON_TEXT";
      }

      public boolean isButtonVisible() {
         return false;
      }

      public boolean isNextEnabled() {
         return true;
      }

      public boolean isCancelEnabled() {
         return true;
      }

      public boolean isFinishEnabled() {
         return false;
      }

      public boolean isPreviousEnabled() {
         return true;
      }
   }

   /**
    * Continue is visible and Previous is off; the message format receives one value.
    */
   private class BoundLUNSError1 implements HCKErrorInfo.IHCKErrorParams {
      private BoundLUNSError1() {
      }

      public Object[] getMessageInfo() {
         Object[] args = new Object[]{"33"};
         return args;
      }

      public String getTitleId() {
         return "WIZARD_FAULT_WARNING_TEXT";
      }

      public String getIconId() {
         return "WIZARD_FAULT_WARNING_ICON";
      }

      public String getMessageId() {
         return "WIZARD_FAULT_NO_UNBOUND_LUNS_DETECTED_TEXT";
      }

      public String getInstructionsId() {
         return "WIZARD_FAULT_NO_UNBOUND_LUNS_DETECTED_INSTRUCTIONS";
      }

      public String geButtonTextId() {
         return "WIZARD_FAULT_CONTINUE_BUTTON_TEXT";
      }

      public boolean isButtonVisible() {
         return true;
      }

      public boolean isNextEnabled() {
         return true;
      }

      public boolean isCancelEnabled() {
         return true;
      }

      public boolean isFinishEnabled() {
         return false;
      }

      public boolean isPreviousEnabled() {
         return false;
      }
   }

   /**
    * Same button states as BoundLUNSError1, but the message format receives two values.
    */
   private class BoundLUNSError0 implements HCKErrorInfo.IHCKErrorParams {
      private BoundLUNSError0() {
      }

      public Object[] getMessageInfo() {
         Object[] args = new Object[]{"12", "22"};
         return args;
      }

      public String getTitleId() {
         return "WIZARD_FAULT_WARNING_TEXT";
      }

      public String getIconId() {
         return "WIZARD_FAULT_WARNING_ICON";
      }

      public String getMessageId() {
         return "WIZARD_FAULT_BOUND_LUNS_DETECTED_TEXT";
      }

      public String getInstructionsId() {
         return "WIZARD_FAULT_BOUND_LUNS_DETECTED_INSTRUCTIONS";
      }

      public String geButtonTextId() {
         return "WIZARD_FAULT_CONTINUE_BUTTON_TEXT";
      }

      public boolean isButtonVisible() {
         return true;
      }

      public boolean isNextEnabled() {
         return true;
      }

      public boolean isCancelEnabled() {
         return true;
      }

      public boolean isFinishEnabled() {
         return false;
      }

      public boolean isPreviousEnabled() {
         return false;
      }
   }
}
