/*
 * Edits four paging settings: COM port, dial command, message delay and init command. Callers set
 * the current values through the setters before onInit, because jbInit reads them to preselect the
 * combo boxes from fixed lists and to prefill the text field. onOk writes the chosen values to the
 * PagingPanel given to setPagingPanel, not back into this dialog's fields. The getters therefore
 * keep returning whatever the caller set.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.eventmonitor.base.PagingPanel;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * This class displays paging options.
 */

public class PagingOptionDlg extends JNfxDialog
{
    Border border1;

    private JNfxResourceManager _rscMgr = null;
    /**
     * These are fixed choices. A stored value outside these lists is not shown, and the first
     * entry is selected instead.
     */
    private final String[] COM_PORT = {"1", "2", "3", "4"};
    private final String[] DIAL_CMD = {"AtD", "AtDp", "AtDt"};
    private final String[] MESSAGE_DELAY = {",,,,", ",,,,,", ",,,,,,"};

    private String _strPort = null;
    private String _strDialCmd = null;
    private String _strMsgDelay = null;
    private String _strInit = null;

    private PagingPanel _pagingPanel = null;

    JPanel jPanel8 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel1 = new JPanel();
    JComboBox jComboDelay;
    JComboBox jComboPort;
    GridLayout gridLayout5 = new GridLayout();
    GridLayout gridLayout4 = new GridLayout();
    GridLayout gridLayout1 = new GridLayout();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel1 = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    JComboBox jComboDialCmd;
    GridLayout gridLayout7 = new GridLayout();
    JTextField jTextFieldInitCmd = new JTextField();
    GridLayout gridLayout6 = new GridLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel7 = new JPanel();
    JLabel jLabel4 = new JLabel();
    JPanel jPanel6 = new JPanel();
    JLabel jLabel3 = new JLabel();
    JPanel jPanel3 = new JPanel();

    private void jbInit() throws Exception{
        _rscMgr = new JNfxResourceManager("EventMonitorRsc");
        String title = _rscMgr.getString("PAGING_OPTION_DLG_TITLE");
        this.jComboDelay = new JComboBox(MESSAGE_DELAY);
        this.jComboPort = new JComboBox(COM_PORT);
        this.jComboDialCmd = new JComboBox(DIAL_CMD);
        // Must run after the combos are built and after the setters, since it selects among the
        // new items using the values passed in.
        this._iniComboBox(jComboPort, _strPort);
        this._iniComboBox(jComboDialCmd, _strDialCmd);
        this._iniComboBox(jComboDelay, _strMsgDelay);

        this.setTitle(title);

        //set Dialog icon
        ImageIcon titleIcon = _rscMgr.getIcon("DEFAULT_ICON_STR");
        if (titleIcon != null) {
            setTitleIcon(titleIcon);
        }

        // A null or empty init command leaves the field blank.
        if(_strInit != null && _strInit.length() != 0)
            this.jTextFieldInitCmd.setText(_strInit);

        border1 = BorderFactory.createEmptyBorder(10,5,10,15);
        jPanel8.setLayout(borderLayout3);
        jPanel5.setLayout(gridLayout5);
        jPanel4.setLayout(gridLayout4);
        jPanel2.setLayout(borderLayout1);
        jPanel2.setBorder(border1);
        // jPanel1's grid keeps its default single row, so jPanel2 (port and delay) and jPanel3
        // (dial and init commands) sit side by side.
        jPanel1.setLayout(gridLayout1);
        gridLayout5.setColumns(1);
        gridLayout5.setVgap(20);
        gridLayout5.setRows(2);
        gridLayout4.setRows(2);
        gridLayout4.setColumns(1);
        gridLayout4.setVgap(20);
        gridLayout1.setColumns(2);
        jLabel2.setText(_rscMgr.getString("LABEL_MSG_DELAY_STR"));
        jLabel1.setText(_rscMgr.getString("LABEL_COM_PORT_STR"));
        gridLayout7.setColumns(1);
        gridLayout7.setVgap(20);
        gridLayout7.setRows(2);
        gridLayout6.setRows(2);
        gridLayout6.setColumns(1);
        gridLayout6.setVgap(20);
        jPanel7.setLayout(gridLayout7);
        jLabel4.setText(_rscMgr.getString("LABEL_DIAL_COMMAND_STR"));
        jPanel6.setLayout(gridLayout6);
        jLabel3.setText(_rscMgr.getString("LABEL_INIT_COMMAND_STR"));
        jPanel3.setLayout(borderLayout2);
        jPanel3.setBorder(border1);
        this.add(jPanel8,  BorderLayout.NORTH);
        jPanel8.add(jPanel1,  BorderLayout.NORTH);
        // Labels and controls are paired by row position: jPanel4's first label sits beside
        // jPanel5's first combo. The add order of labels here must match the add order of controls
        // in jPanel5.
        jPanel4.add(jLabel1, null);
        jPanel4.add(jLabel2, null);
        jPanel6.add(jComboDialCmd, null);
        jPanel6.add(jTextFieldInitCmd, null);
        jPanel3.add(jPanel7,  BorderLayout.WEST);
        jPanel3.add(jPanel6,  BorderLayout.CENTER);
        // The same row pairing applies here: the dial label faces jComboDialCmd, and the init
        // label faces the text field added second to jPanel6.
        jPanel7.add(jLabel4, null);
        jPanel7.add(jLabel3, null);
        jPanel2.add(jPanel5,  BorderLayout.CENTER);
        jPanel2.add(jPanel4,  BorderLayout.WEST);
        jPanel5.add(jComboPort, null);
        jPanel5.add(jComboDelay, null);
        jPanel1.add(jPanel2, null);
        jPanel1.add(jPanel3, null);
    }

    public void onInit()
    {
        try{
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

       setButtonLocation(BorderLayout.SOUTH);
        this.showButtons(11);
    }

    public void onRequestData()
    {

    }

    public void onReceivedData()
    {
        // Uses the _rscMgr created in jbInit, so onInit must have run first.
        String helpFile = _rscMgr.getString("PAGING_OPTION_STR_HELP");
        if (helpFile != null) {
            this.setF1HelpLink(helpFile);
        } else {
            System.out.println("PagingOptionDlg: Could not initialize help.");
        }
    }

    public String getPort(){
       return _strPort;
    }

    public String getDialCmd(){
       return _strDialCmd;
    }

    public String getMessageDelay(){
       return _strMsgDelay;
    }

    public String getInitCommand(){
       return _strInit;
    }

    public void setPort(String strPort){
       this._strPort = strPort;
    }

    public void setDialCmd(String strDialCmd){
       this._strDialCmd = strDialCmd;
    }

    public void setMessageDelay(String strMsgDelay){
       this._strMsgDelay = strMsgDelay;
    }

    public void setInitCommand(String strInit){
       this._strInit = strInit;
    }

    // selects the item equal to strValue, or the first item if none matches
    private void _iniComboBox(JComboBox jCBox, String strValue){
       // index stays -1 when strValue is null or matches nothing. Matching is exact and
       // case-sensitive: in the dial list, AtDt gives index 2, while atdt falls back to index 0
       // (AtD).
       int index = -1;
       int iLen1  = 0;
       String strTmp;
       if(strValue != null)
       {
           iLen1 = jCBox.getItemCount();
           for(int i = 0; i < iLen1; i++)
           {
               strTmp = (String)jCBox.getItemAt(i);
               if(strTmp.compareTo(strValue) == 0)
               {
                   index = i;
                   break;
               }
           }
       }

       if(index >= 0)
           jCBox.setSelectedIndex(index);
       else
           jCBox.setSelectedIndex(0);
    }

    public void setPagingPanel(PagingPanel pPanel)
    {
        // Must be set before onOk, which uses it without a null check.
        this._pagingPanel = pPanel;
    }

    @Override
    public boolean onOk()
    {
        // The chosen values go to the panel; _strPort and the other fields are left unchanged.
        this._pagingPanel.setPort((String)jComboPort.getSelectedItem());
        this._pagingPanel.setDialCmd((String)jComboDialCmd.getSelectedItem());
        this._pagingPanel.setMsgDelay((String)jComboDelay.getSelectedItem());
        // Trimmed, so surrounding spaces are dropped, and an empty field passes an empty string.
        this._pagingPanel.setInit(jTextFieldInitCmd.getText().trim());
        return super.onOk();
    }

    public void onHelp()
    {
        JNfxHelp help = JNfxHelp.getInstance();
        if ( null != help )
        {
            help.showHelpForComponent(this);
        }else{
            System.out.println("PagingOpeionDlg: Error in onHelp, no Help Manager");
        }
    }
}
