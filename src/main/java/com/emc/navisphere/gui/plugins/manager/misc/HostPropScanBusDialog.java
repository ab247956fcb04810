/*
 * Shows a dialog that lists the SCSI devices reported by an agent-configuration object, with one
 * table row per device across eight columns. onInit creates the resource manager, panels, Force
 * Rescan checkbox, Scan Bus button and table model. The data methods depend on these, so onInit
 * has to come first. onRequestData calls GetAllSCSIDevices on the agent object and stores the
 * returned array in a field. onReceivedData and the Scan Bus button then turn that array into rows
 * through _populateList and _insertDevice.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class HostPropScanBusDialog extends JNfxDialog {
   
   JNfxTable       _mainTable = null;
   JNfxTableModel  _mainTableModel = null;
   private INaviObject _objAgentConfig = null;
   private JNfxResourceManager _rscMgr = null;
   /**
    * Holds the device values from the last reply that had a return value. It is null before any
    * request and after a failed conversion. An empty reply leaves the previous array in place.
    */
   private INaviValue[] aSCSIDeviceValues = null;

   JPanel _mainPanel = new JPanel();
   BorderLayout _mainBorderLayout = new BorderLayout();
   JPanel _mainTablePanel = new JPanel();
   JPanel _bottomPanel = new JPanel();
   BorderLayout borderLayout1 = new BorderLayout();
   BorderLayout _bottomPanelBorderLayout = new BorderLayout();
   JCheckBox _forceRescanCheckBox = new JCheckBox();
   Border _border1;
   JButton _scanBusButton = new JButton();

   /**
    * This constructor prevents the use of the generic constructor.
    */
   private HostPropScanBusDialog()
   {
      super();
   }

   /**
    * Constructor.
    * 
    * @param agentConfig The INaviObject corresponding to the AgentConfig.
    */
   public HostPropScanBusDialog(INaviObject agentConfig)
   {
      super();
      // Kept for onRequestData, which calls executeMethod on it for every request, including each
      // Scan Bus click.
      _objAgentConfig = agentConfig;
   }

   /**
    * Retrieve the data.
    */
   public void onRequestData() 
   {
      // The call sends an empty device array and the Force Rescan checkbox state; the device list
      // is read back from the first return value.
      Param devList = new Param("devList", new INaviValue[0], "array");
      // The checkbox is read when the request is built, so toggling it only affects the next
      // request or Scan Bus click, not the rows already shown.
      Param bForceRescan = new Param("forceRescan", _forceRescanCheckBox.isSelected());

      INaviActualParameter[] aParams = { devList, bForceRescan };

      ParamArrayList returnValues = new ParamArrayList();
      // The agent fills returnValues in place; this method reads only its first entry.
      _objAgentConfig.executeMethod("GetAllSCSIDevices", aParams, returnValues);
      // If no value comes back, aSCSIDeviceValues is not reset, so the next _populateList redraws
      // the previous device list.
      if (returnValues.size() > 0)
      {
         try
         {
            // Any failure to read the first return value as an array sets the field to null, which
            // _populateList shows as an empty table.
            aSCSIDeviceValues = ((INaviActualParameter)returnValues.get(0)).getValue().getAsArray();
         }
         catch (Exception e)
         {
            JNfxLog.DEBUG("Exception in getting SCSIDevices", "HostPropScanBusDialog");
            aSCSIDeviceValues = null;
         }
      }
   }
   
   /**
    * Received the data and update display.
    */
   public void onReceivedData() 
   {
      // insert items in list
      _populateList();
         
      // register help topic
      JNfxHelp help = JNfxHelp.getInstance();
      String helpTopic = _rscMgr.getString("HOSTPROP_HELP_STR_SCANBUS_DLG");
      // Help is registered only when a help instance exists and the resource gives a non-empty
      // topic; otherwise the failure is only logged.
      if (null != help && helpTopic.length() > 0)
      {
         help.registerComponent(this, helpTopic);
      }
      else
      {
         JNfxLog.DEBUG("Could not initialize help.", "HostPropScanBusDialog");   
      }
   }
   
   public void onInit() 
   {
      _rscMgr = new JNfxResourceManager("HostProperties");

      // An 8-pixel empty margin on the top, left and right with none at the bottom. The same
      // border object is shared by the table panel and the bottom panel.
      _border1 = BorderFactory.createEmptyBorder(8,8,0,8);
      _mainPanel.setLayout(_mainBorderLayout);
      _mainTablePanel.setLayout(borderLayout1);
      _mainPanel.setPreferredSize(new Dimension(650, 350));
      _mainPanel.setMinimumSize(new Dimension(650, 350));
      _bottomPanel.setLayout(_bottomPanelBorderLayout);
      _forceRescanCheckBox.setText(_rscMgr.getString("HOSTPROP_SCAN_STR_FORCERESCAN"));
      // The mnemonic is the first character of its resource string, so that string must not be
      // empty or charAt(0) throws.
      _forceRescanCheckBox.setMnemonic(_rscMgr.getString("HOSTPROP_SCAN_MNEMONIC_FORCERESCAN").charAt(0));

      _mainTablePanel.setBorder(_border1);

      _mainPanel.add(_mainTablePanel, BorderLayout.CENTER);
      _mainPanel.add(_bottomPanel, BorderLayout.SOUTH);
      _bottomPanel.setBorder(_border1);
      _bottomPanel.add(_forceRescanCheckBox, BorderLayout.WEST);

      // Scan Bus Button
      _scanBusButton.setText(_rscMgr.getString("HOSTPROP_SCAN_STR_SCANBUS"));
      // Like the checkbox, the button's mnemonic is the first character of a resource string that
      // must not be empty.
      _scanBusButton.setMnemonic(_rscMgr.getString("HOSTPROP_SCAN_MNEMONIC_SCANBUS").charAt(0));
      ScanBusDialogButtonListener lsnrScanBusDialogButton = new ScanBusDialogButtonListener();
      _scanBusButton.addActionListener(lsnrScanBusDialogButton);

      // Add content to the dialog object
      add(_mainPanel);
      setButtonLocation(BorderLayout.SOUTH);       
      addButtons(new JButton[]{_scanBusButton});
      showButtons(9);
        
      _mainTableModel = new JNfxTableModel();

      // The column order here must match the indices that _insertDevice fills: drive 0, vendor 1,
      // product 2, revision 3, SP signature 4, peer signature 5, cabinet 6, SP 7.
      String[] header =
      {
         _rscMgr.getString("HOSTPROP_SCAN_COL_STR_DRIVE"),
         _rscMgr.getString("HOSTPROP_SCAN_COL_STR_VENDOR"),
         _rscMgr.getString("HOSTPROP_SCAN_COL_STR_PRODUCT"),
         _rscMgr.getString("HOSTPROP_SCAN_COL_STR_REVISION"),
         _rscMgr.getString("HOSTPROP_SCAN_COL_STR_SPSIGNATURE"),
         _rscMgr.getString("HOSTPROP_SCAN_COL_STR_PEERSIGNATURE"),
         _rscMgr.getString("HOSTPROP_SCAN_COL_STR_CABINET"),
         _rscMgr.getString("HOSTPROP_SCAN_COL_STR_SP")
      };
      _mainTableModel.setHeader(header);
      _mainTable = new JNfxTable();
      _mainTable.setModel(_mainTableModel);
      _mainTable.setColWidth(0, 120);
      _mainTable.setColWidth(1, 120);
      _mainTable.setColWidth(2, 120);
      _mainTable.setColWidth(3, 90);
      _mainTable.setColWidth(4, 100);
      _mainTable.setColWidth(5, 100);
      _mainTable.setColWidth(6, 100);
      _mainTable.setColWidth(7, 100);
      _mainTablePanel.add(_mainTable.getComp(), BorderLayout.CENTER);
   }

   /**
    * Launch help.
    */
   public void onHelp() {
       JNfxHelp help = JNfxHelp.getInstance();
       if (null != help) {
           help.showHelpForComponent(this);
       } else {
           JNfxLog.DEBUG("Unable to launch Help Manager.", "HostPropScanBusDialog");
       }
   }

   /**
    * Populate the list with the list of devices.
    */
   private void _populateList()
   {
      // Rows are cleared first, so a repeated scan replaces the list instead of appending to it. A
      // null or empty array leaves the table empty.
      _mainTableModel.removeAllRows();
      if (null != aSCSIDeviceValues && aSCSIDeviceValues.length > 0)
      {
         INaviObject obj;
         for (int i = 0; i < aSCSIDeviceValues.length; i++)
         {
            obj = null;
            // Each element is converted on its own. An element that throws or yields null is
            // skipped, and the remaining devices are still inserted.
            try
            {
               obj = aSCSIDeviceValues[i].getAsObject();
            }
            catch (Exception e)
            {
               JNfxLog.DEBUG("Exception in getting SCSIDevice object", "HostPropScanBusDialog");
               obj = null;
            }
                  
            if (null != obj)
            {
               _insertDevice(obj);
            }
         }
      }
   }

   /**
    * Add a row for a device to the list.
    */
   private void _insertDevice(INaviObject objDevice)
   {
      // Eight slots, one for each header column set in onInit.
      String colTexts[] = new String[8];
      
      colTexts[0] = null;
      colTexts[1] = null;
      colTexts[2] = null;
      colTexts[3] = null;
      colTexts[4] = null;
      colTexts[5] = null;
      colTexts[6] = null;
      colTexts[7] = null;

      if (null != objDevice)
      {
         String colTexts0 = HostPropUtils.getStringPropertyValue(objDevice, "Drive");
         String colTexts1 = HostPropUtils.getStringPropertyValue(objDevice, "VendorID");
         String colTexts2 = HostPropUtils.getStringPropertyValue(objDevice, "ProductID");
         String colTexts3 = HostPropUtils.getStringPropertyValue(objDevice, "Revision");
         String colTexts4 = HostPropUtils.getStringPropertyValue(objDevice, "SPSignature");
         String colTexts5 = HostPropUtils.getStringPropertyValue(objDevice, "PeerSignature");
         String colTexts6 = String.valueOf(HostPropUtils.getUIntPropertyValue(objDevice, "CabinetID"));
         String colTexts7 = "";
         // The SP column holds the SPID only for devices flagged IsDeviceSP. For any other device
         // it stays an empty string.
         if (HostPropUtils.getBooleanPropertyValue(objDevice, "IsDeviceSP"))
         {
            colTexts7 = String.valueOf(HostPropUtils.getUIntPropertyValue(objDevice, "SPID"));
         }
         // Null property values become empty strings, so every cell gets text. For example, a
         // device with no Revision shows a blank column 3.
         colTexts[0] = null != colTexts0 ? colTexts0 : "";
         colTexts[1] = null != colTexts1 ? colTexts1 : "";
         colTexts[2] = null != colTexts2 ? colTexts2 : "";
         colTexts[3] = null != colTexts3 ? colTexts3 : "";
         colTexts[4] = null != colTexts4 ? colTexts4 : "";
         colTexts[5] = null != colTexts5 ? colTexts5 : "";
         colTexts[6] = null != colTexts6 ? colTexts6 : "";
         colTexts[7] = null != colTexts7 ? colTexts7 : "";
         _mainTableModel.addRow(colTexts);
      }
   }

   /**
    * Click the Scan Bus button to rebuild the list.
    */
   private void _onScanBusButtonClicked()
   {
      // Queries the devices again and rebuilds the rows from the new values.
      onRequestData();
      // Both steps run directly in the button's action handler. The agent call finishes before the
      // table is cleared and rebuilt from the new array.
      _populateList();
   }

   /**
    * @exception java.lang.Exception
    */
   private void jbInit() throws Exception
   {
      onInit();
   }

   /**
    *  Class for handling events on various buttons in the Scan Bus dialog.
    */
   private class ScanBusDialogButtonListener implements ActionListener
   {
      public void actionPerformed(ActionEvent e)
      {
         // Only events from the Scan Bus button start a rescan; events from any other source are
         // ignored.
         if (e.getSource() == _scanBusButton)
         {
            _onScanBusButtonClicked();
         }
      }
   }
}
