/*
 * Read-only dialog that shows one subsystem's name and its install details text. The constructor
 * stores both strings and calls jbInit at once. jbInit loads the SWInstall resources and builds a
 * padded main panel with a name row at the top and a titled, scrolling, non-editable text area in
 * the center. onInit then sets the title and icon, adds a single Close button and copies the
 * stored strings into the label and the text area. onReceivedData registers the F1 help topic, and
 * Close disposes the dialog.
 */
package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class SWInstallDetailsDialog extends JNfxDialog
{
   JPanel      _mainPanel = new JPanel();
   BorderLayout _mainPanelBorderLayout = new BorderLayout();
   BorderLayout _mainDialogBorderLayout =  new BorderLayout();
   Border      _mainPanelBorder;
   JPanel      _topPanel = new JPanel();
   JPanel      _centerPanel =  new JPanel();
   BorderLayout _topPanelBorderLayout = new BorderLayout();
   BorderLayout _centerPanelBorderLayout =  new BorderLayout();
   JLabel      _subsystemNameLabelD = new JLabel();
   JLabel      _subsystemNameLabel = new JLabel();
   Border      _installDetailsInnerBorder;
   TitledBorder _centerPanelTitledBorder;
   Border      _centerPanelBorder;
   private JButton _buttonClose = null;
   
   private JNfxResourceManager                _rscMgr         = null;
   private SWInstallConfirmDialog             _parentFrame    = null;
   private String                             _strInstallDetails = "";
   private String                             _strSubystemName = "";
   JScrollPane jScrollPane1 = new JScrollPane();
   JTextArea _installDetailsTextArea = new JTextArea();

   /**
    *  Default Constructor
    */
   private SWInstallDetailsDialog()
   {
   }

    /**
     * Because jbInit runs inside the constructor, _rscMgr and every component exist before onInit;
     * any exception there is printed and swallowed, which can leave the dialog partly built.
     */
    public SWInstallDetailsDialog( SWInstallConfirmDialog parentFrame, 
                                 String strSubytemName, 
                                 String strInstallDetails ) { 

    _parentFrame =  parentFrame;
    _strSubystemName = strSubytemName;
    _strInstallDetails = strInstallDetails;
    try  {
            jbInit();
        }
        catch(Exception e)  {
            e.printStackTrace();
        }
   }

   private void jbInit() throws Exception
   {
      // Unlike the confirm dialog, this class creates its own SWInstall resource manager instead
      // of receiving one.
      _rscMgr = new JNfxResourceManager("SWInstall");
      _mainPanelBorder  = BorderFactory.createEmptyBorder(5,5,5,5);
    
      _installDetailsInnerBorder = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
      _centerPanelTitledBorder = new TitledBorder(_installDetailsInnerBorder,_rscMgr.getString("SWINSTALL_STR_INSTALL_DETAILS"));
      // The border applied to the center panel builds its own etched, titled border with the same
      // colours and title, plus a 5-pixel inner pad.
      _centerPanelBorder = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140)),_rscMgr.getString("SWINSTALL_STR_INSTALL_DETAILS")),BorderFactory.createEmptyBorder(5,5,5,5));
      _mainPanel.setLayout(_mainPanelBorderLayout);
      this.setLayout(_mainDialogBorderLayout);
      _mainPanel.setBorder(_mainPanelBorder);
      // The dialog's own preferred size, set below at 400 by 250, is 50 pixels taller than this
      // panel; _addButtons places the button row at the south.
      _mainPanel.setPreferredSize(new Dimension(400,200));
      _topPanel.setLayout(_topPanelBorderLayout);
      _centerPanel.setLayout(_centerPanelBorderLayout);
      _subsystemNameLabelD.setText(_rscMgr.getString("SWINSTALL_STR_SUBSYS_NAME"));
      _centerPanel.setBorder(_centerPanelBorder);
         _installDetailsTextArea.setEditable(false);
      this.setPreferredSize(new Dimension(400,250));
      // The 10-pixel vertical gap separates the name row from the details box; the 5-pixel
      // horizontal gap below separates the name caption from the name itself.
      _mainPanelBorderLayout.setVgap(10);
      _topPanelBorderLayout.setHgap(5);
      
      this.add(_mainPanel, BorderLayout.CENTER);
      _mainPanel.add(_topPanel, BorderLayout.NORTH);
      _topPanel.add(_subsystemNameLabelD, BorderLayout.WEST);
      _topPanel.add(_subsystemNameLabel, BorderLayout.CENTER);
      _mainPanel.add(_centerPanel, BorderLayout.CENTER);
      _centerPanel.add(jScrollPane1, BorderLayout.CENTER);
      // The text area goes into the viewport, so long install details scroll instead of stretching
      // the dialog.
      jScrollPane1.getViewport().add(_installDetailsTextArea, null);
   }
   
   /**
    *  Called when the dialog is initialized
    */
    public void onInit()
    {
        this.setTitle(_rscMgr.getString("SWINSTALL_DETAILS_STR_DIALOG_TITLE"));
        this.setTitleIcon(_rscMgr.getIcon("JNFX_ICON_SWINSTALL16"));
        _addButtons();
        // _populateData only copies the strings stored by the constructor, so it shows the same
        // values every time it runs and must come after construction.
        _populateData();
    }

    public void onRequestData()
    {
    }

    public void onReceivedData()
    {
      _registerHelp();
    }
   
   private void _populateData()
   {
      _subsystemNameLabel.setText(_strSubystemName);
      _installDetailsTextArea.setText(_strInstallDetails);
   }
   
   private void _addButtons() {
      _buttonClose = new JButton(_rscMgr.getString("SWINSTALL_BUTTON_CLOSE"));
        String closeMnemonic = _rscMgr.getString("SWINSTALL_MNEMONIC_C");
        // Only the first character of the resource string becomes the mnemonic; a null lookup
        // leaves Close without one.
        if (null != closeMnemonic) {
                _buttonClose.setMnemonic(closeMnemonic.charAt(0));
        }
        
        JButton[] arrButton = {_buttonClose}; 
        setButtonLocation(BorderLayout.SOUTH);
        addButtons( arrButton );
        showButtons(8); 
        // Add Listener
        SWInstallDetailsDialogButtonListener buttonListener = new SWInstallDetailsDialogButtonListener();
        _buttonClose.addActionListener(buttonListener);        
   }
   
   
   /**
    *  This handles Help.
    */
    public void onHelp()
    {
      JNfxHelp nfxHelp = JNfxHelp.getInstance();

      try  {
            if(null != nfxHelp)  {
                nfxHelp.showHelpForComponent(this);
            } else  {
                System.out.println("SoftwareInstallation: Error in onHelp, no Help Manager");
            }
        } 
      catch (Exception e)  {
            System.out.println("Error occurred in getting help topic for Software Installation Details dialog");
        }

    }//onHelp()
   
   /**
    * Does the close operation for the CLOSE button
    */
    private void onButtonClose()
    {
       this.dispose();   
    } 
   
   /**
    * Does the registering of help link for F1
    */
    private void _registerHelp()
    {
        // Initialize help
        String helpTopic = _rscMgr.getString("SWINSTALL_DETAILS_DIALOG_HELP");
        // An empty topic only logs to standard output, so the dialog then has no F1 link.
        if (helpTopic.length() > 0) {
            this.setF1HelpLink(helpTopic);    
        } else {
            System.out.println("SoftwareInstallation: OnInit: Could not initialize help");
        }
    }    

   // Handles the Close button
    private class SWInstallDetailsDialogButtonListener implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object eventSource = event.getSource();

            // Only the Close button is matched; events from any other source do nothing.
            if (eventSource == _buttonClose) {
                onButtonClose();
            }
        }
    }
}
