/*
 * Hosts the DNS configuration panel in a dialog and drives the panel through the base dialog's
 * hooks. onInit builds the panel. onRequestData fetches the storage domain name and the panel
 * data, and onReceivedData uses them to set the title and draw the panel. OK and Apply both ask
 * the panel to confirm changes; only the OK task calls applyChanges, and both finished hooks
 * restore the busy state from its result. The panel's observer is registered only after data
 * arrives, and it is de-registered on cancel, close, an unchanged OK or a successful OK.
 * showTheAddModifyDialog runs the inner dialog to edit one server address or domain search entry.
 */
package com.emc.navisphere.gui.plugins.manager.dns;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomain;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.ipControl2;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class DNSConfigDialog extends JNfxDialog
{

   private IFxCoreLogger        _logger            = FxCoreLogManager.getCoreLogger(getClass().getName());
   private JNfxVersionManager   _versionManager    = JNfxVersionManager.getInstance();

   /**
    * Preferred dialog size in pixels, applied in onInit.
    */
   public static final int PREFERRED_DIALOG_WIDTH        = 500;
   public static final int PREFERRED_DIALOG_HEIGHT       = 550;

   /**
    * Loaded in the constructor; the inner modify dialog also reads it for its validation messages.
    */
   private JNfxResourceManager _rscMgr                   = null;

   /**
    * Created in jbInit during onInit; every later hook dereferences it, so they all depend on
    * onInit having built it.
    */
   private DNSConfigPanel _dnsPropertiesPanel            = null;
   /**
    * Starts as the localized unknown-domain text and is replaced in onRequestData; onReceivedData
    * formats it into the title.
    */
   private String _storageDomainName                     = null;

   /**
    * Result of the last applyChanges call made in onOkTask; read by both finished hooks.
    */
   private boolean _applyTaskSuccess                     = false;
   /**
    * Set in onOkPreTask so that onOkTask and onOkTaskFinished skip their work when nothing was
    * changed.
    */
   private boolean _onOkHasModifications                 = false;

   /**
    * True only when the panel's data request succeeded; it gates observer registration and panel
    * drawing.
    */
   private boolean _bRcvDataOk                           = false;

   public DNSConfigDialog() throws Exception
   {
      _rscMgr = new JNfxResourceManager("DNSConfig");

      _storageDomainName = _rscMgr.getString("DNS_STR_UNKNOWN_STORAGE_DOMAIN");
   } // constructor

   private void jbInit() throws Exception
   {
      _dnsPropertiesPanel = new DNSConfigPanel(this);

      this.addPanel(_dnsPropertiesPanel);
   }

   public void onInit()
   {
      try
      {
         jbInit();
         showButtons(11);
      }
      catch (Exception e)
      {
         _logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigDialog.onInit", e);
      }

      // This wait cursor stays until onReceivedData restores the default cursor at its end.
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      setPreferredSize(new Dimension(PREFERRED_DIALOG_WIDTH, PREFERRED_DIALOG_HEIGHT));
      setButtonLocation("South");

   } //onInit

   public boolean onOkPreTask()
   {
      // isChanged decides the whole OK path, and the flag is kept for the two later OK hooks.
      _onOkHasModifications = _dnsPropertiesPanel.isChanged();

      // No changes made so no need for confirm dlg to show.
      if(!_onOkHasModifications)
      {
         return true;
      }

      int iAnswer = 0;

      // A declined confirmation returns false to the base dialog; unchanged data never reaches
      // this prompt.
      if(!_dnsPropertiesPanel.confirmChanges())
      {
         return false;
      }

      return true;
   }

   public void onOkTask()
   {
      // No modifications made so pre task already destroyed the dlg.
      if(!_onOkHasModifications)
      {
         // de-register properties observer
         _dnsPropertiesPanel.deRegisterObserver();

         return;
      }

      // Clears the modified flag, disables buttons 2 and 1 and shows the wait cursor while
      // applying; onOkTaskFinished reverses each of these.
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      setModifiedFlag(false);
      this.setEnabled(2, false);
      this.setEnabled(1, false);

      // start to apply changes
      _applyTaskSuccess = _dnsPropertiesPanel.applyChanges();
   }

   public boolean onOkTaskFinished()
   {
      // No modifications made so pre task already destroyed the dlg.
      if(!_onOkHasModifications)
      {
         return true;
      }

      // On failure the modified flag comes back on, so the edits stay pending; on success it stays
      // cleared.
      setModifiedFlag(!_applyTaskSuccess);
      this.setEnabled(2, true);
      this.setEnabled(1, true);
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

      // Only a successful apply de-registers the observer; on failure it stays registered and
      // false is returned.
      if(_applyTaskSuccess)
      {
         // de-register properties observer
         _dnsPropertiesPanel.deRegisterObserver();
      }

      return _applyTaskSuccess;
   }

   public void onCancel()
   {
      // de- register properties observer
      _dnsPropertiesPanel.deRegisterObserver();
   }

   public boolean onApplyPreTask()
   {
      /* Display confirmed dialog requested by user */
      boolean confirmed = _dnsPropertiesPanel.confirmChanges();
      // The busy state is entered only on confirmation; declining returns false and leaves the
      // buttons enabled.
      if (confirmed)
      {
         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         setModifiedFlag(false);
         this.setEnabled(2, false);
         this.setEnabled(1, false);
      }

      return (confirmed);
   }

   public void onApplyTask()
   {

   }

   public boolean onApplyTaskFinished()
   {
      // re- initialize panels with updated data
      _dnsPropertiesPanel.updatePanel();
      // Like onOkTaskFinished, this restores the modified flag from _applyTaskSuccess, re-enables
      // buttons 2 and 1 and resets the cursor.
      setModifiedFlag(!_applyTaskSuccess);
      this.setEnabled(2, true);
      this.setEnabled(1, true);
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

      return _applyTaskSuccess;

   }

   public boolean onClose()
   {
       // de-register properties observer
       _dnsPropertiesPanel.deRegisterObserver();
       // De-registers before delegating, so the observer is removed whatever the base onClose
       // returns.
       return super.onClose();
   }

   public void onHelp()
   {
      JNfxHelp jHelp = JNfxHelp.getInstance();
      // When no help instance is available, only a log entry is written.
      if (jHelp != null) {
         jHelp.showHelpForComponent(this);
      } else {
         JNfxLog.ERROR("DNS Properties Dialog: Unable to launch Help Manager.", "DNSPropertiesDialog.java.onHelp()");
      }
   } // onHelp

   public void onRequestData()
   {
      try
      {
         IFxDomainScope nfxRootDomainScope = NaviDomain.getRootDomain();
         // The name is refreshed on every data request; a null root domain resets it to the
         // unknown text.
         if(nfxRootDomainScope != null)
         {
            _storageDomainName = nfxRootDomainScope.getDisplayBuilder().getLocalizedText();
         }
         else
         {
            _storageDomainName = _rscMgr.getString("DNS_STR_UNKNOWN_STORAGE_DOMAIN");
         }

         // workerOnRequestData reports whether the data was fetched, and only then is the observer
         // registered.
         _bRcvDataOk = _dnsPropertiesPanel.workerOnRequestData();

         if(_bRcvDataOk)
         {
            _dnsPropertiesPanel.registerObserver();
         }
      }
      catch (Exception e)
      {
         // An exception leaves _bRcvDataOk unchanged, false on a first request, so onReceivedData
         // then skips drawing the panel.
         _logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigDialog.onRequestData()", e);
      }
   } // end onRequestData

   public void onReceivedData()
   {
      String dialogTitleFormat = "";

      // update title
      dialogTitleFormat = _rscMgr.getString("DNS_FORMAT_CONFIG_TITLE");
      // The domain name is the only format argument, {0}; for example, a format such as "DNS -
      // {0}" with the name Domain1 yields "DNS - Domain1".
      MessageFormat mf = new MessageFormat(dialogTitleFormat);
      String dialogTitle = mf.format(new Object[]{_storageDomainName});
      setTitle(dialogTitle);

      // The title is set even when the data request failed; the panel is drawn and the
      // mixed-domain warning shown only on success.
      if(_bRcvDataOk)
      {
         // properties panel- Initialize and draw data
         _dnsPropertiesPanel.updatePanel();

         // warn the user when the domain has mixed arrays
         if (_dnsPropertiesPanel.isMixedDomain())
         {
            JNfxMessageBox.showMessage(_rscMgr.getString("DNS_STR_MIXED_STORAGE_DOMAIN"),
                 _rscMgr.getString("DNS_TITLE_MIXED_STORAGE_DOMAIN"));
         }
      }

      // Add F1 help
      String helpTopic = _rscMgr.getString("DNS_STR_HELP_TOPIC");
      // An empty help topic leaves F1 help unset, and that case is only logged.
      if (helpTopic.length() > 0)
      {
          setF1HelpLink(helpTopic);
      }
      else
      {
         // If no F1 help, print message to log file
         JNfxLog.ERROR("Could not initialize help", "DNSConfigDialog::onReceivedData()");
      } // else

      // Restores the cursor that onInit set to wait, whether or not the data arrived.
      setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   } // onReceivedData

   public String showTheAddModifyDialog(String prompt, String initialValue, int validationMode)
   {
      // Stays null if building or showing the dialog throws, or when the user cancels, because
      // onCancel clears the inner value.
      String answer = null;

      try
      {
         DNSPropertiesModifyDialog dlg = new DNSPropertiesModifyDialog(validationMode);

         if(prompt != null)
         {
            dlg.setPrompt(prompt);
         }

         if(initialValue != null)
         {
            dlg.setValue(initialValue);
         }

         // show the dialog
         INaviObject dnsProtocolEndpoint = _dnsPropertiesPanel.getDnsProtocolEndpointObject();
         // The panel's DNS protocol endpoint is passed as the dialog's object and as its only
         // selection; the result is read right after this call returns.
         dlg.showModalWindow(dnsProtocolEndpoint, new INaviObject[]{dnsProtocolEndpoint});

         // get the result
         answer = dlg.getResultString();
      }

      catch(Exception e)
      {
         _logger.log(FxCoreLevel.ERROR, "Exception in DNSConfigDialog.showTheAddModifyDialog", e);
      }

      return answer;
   } // end showTheAddModifyDialog

   public String getStorageDomainName()
   {
      return _storageDomainName;
   }

   /**
    * Single-value editor. The constructor configures an ipControl2 field to accept either
    * addresses or names, setValue seeds the field, onOk validates the field and stores its text,
    * onCancel clears the value, and getResultString returns whatever value is left.
    */
   public class DNSPropertiesModifyDialog extends JNfxDialog
   {
      static final int PREFERRED_ADD_MODIFY_DIALOG_WIDTH = 300;
      static final int PREFERRED_ADD_MODIFY_DIALOG_HEIGHT = 120;

      /**
       * Callers pass 0 to accept IPv4 or IPv6 addresses only, and 1 to accept names only.
       */
      static final int VALIDATION_MODE_SERVER_IP_ADDRESS = 0;
      static final int VALIDATION_MODE_DOMAIN_SEARCH_ITEM = 1;

      int validationMode;
      JLabel theLabel;
      ipControl2 theField;
      /**
       * Null until setValue or onOk runs; onCancel sets it back to null.
       */
      String theValue = null;

      // Click OK when the user hits the 'Enter' key
      ActionListener theActionListener = new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            // Pressing Enter in the field clicks OK, so the same validation as the button runs.
            getOKButton().doClick();
         }
      };

      public DNSPropertiesModifyDialog(int _validationMode)
      {
         validationMode = _validationMode;

         // the label
         String msg13 = "";
         theLabel = new JLabel(msg13);

         // ip control
         theField = new ipControl2();

         // Any mode other than 1 is treated as server-address mode.
         if(validationMode == VALIDATION_MODE_DOMAIN_SEARCH_ITEM)
         {
            theField.setIPv4Allowed(false);
            theField.setIPv6Allowed(false);
            theField.setNameAllowed(true);
         }

         else
         {
            theField.setIPv4Allowed(true);
            theField.setIPv6Allowed(true);
            theField.setNameAllowed(false);
         }

         // set the ActionListener on the text field
         theField.getTextField().addActionListener(theActionListener);

         // layout the UI
         JPanel northPanel = new JPanel(new BorderLayout());
         northPanel.add(theLabel, BorderLayout.NORTH);
         northPanel.add(theField, BorderLayout.CENTER);

         JPanel topPanel = new JPanel(new BorderLayout());
         topPanel.setBorder(new EmptyBorder(20, 20, 20, 20));
         topPanel.add(northPanel, BorderLayout.NORTH);

         add(topPanel);

         showButtons(3);

         // init the dialog
         setPreferredSize(new Dimension(PREFERRED_ADD_MODIFY_DIALOG_WIDTH, PREFERRED_ADD_MODIFY_DIALOG_HEIGHT));
      }

      public void setPrompt(String value)
      {
         theLabel.setText(value);
      }

      public void setValue(String value)
      {
         theValue = value;
         // The value is stored as well as shown, so closing without OK or Cancel still returns the
         // initial value.
         theField.setIpAddress(value);
      }

      public String getResultString()
      {
         return theValue;
      }

      public boolean onClose()
      {
         return super.onClose();
      }

      public void onCancel()
      {
         theValue = null;
      }

      public boolean onOk()
      {
         // The field text is stored before validation, so a rejected entry overwrites the previous
         // value.
         theValue = theField.getIpAddress();

         if(VALIDATION_MODE_SERVER_IP_ADDRESS == validationMode)
         {
            // check the validity of the IP address
            if(!theField.isIpAddressLegal())
            {
               JNfxMessageBox.showMessage(_rscMgr.getString("DNS_STR_INVALID_SERVER_IP_ADDRESS_MESSAGE"),
                                          _rscMgr.getString("DNS_STR_INVALID_SERVER_IP_ADDRESS_TITLE"));

                // Returns without calling super.onOk.
                return (false);
            }
         }

         else
         {
            // check the validity of the domain name
            if(!theField.isIpAddressLegal())
            {
               JNfxMessageBox.showMessage(_rscMgr.getString("DNS_STR_INVALID_DOMAIN_SEARCH_ITEM_MESSAGE"),
                                          _rscMgr.getString("DNS_STR_INVALID_DOMAIN_SEARCH_ITEM_TITLE"));
                return (false);
            }
         }

         // Only an entry that passes validation reaches the base onOk.
         return super.onOk();
      } // onOK

   } // DNSPropertiesModifyDialog

} // DNSConfigDialog
