/*
 * Builds the wizard step where the user picks host and storage-system pairs for distributed
 * monitoring, and writes those pairs, the timeout and the log size into EmWizardData. jbInit runs
 * first: it lays out the panel, creates the table model and registers the step for EMSA queue
 * progress callbacks (queueUpdate, queueEmpty). Each updateDisplay call then refills the table and
 * fetches the navigator lazily, which is why the selection listener checks _nav for null.
 * updateDataModel sets _validData, and getNext reads it to pick the branch; the options dialog
 * changes _nTimeOut and _nLogSize, which updateDataModel later copies into the data model.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.emwizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IQueueProcessorListener;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviSecurityInformation;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.EmUtil;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.JNfxEMSATableModel;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.MonitorPropertiesDlg;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.StringMap;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class DistMonitoringStep extends JNfxWizardStep implements IQueueProcessorListener  {

    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JLabel queUpdates = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jLabelDescription = new JLabel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton jButtonOption = new JButton();
    FlowLayout flowLayout2 = new FlowLayout();
    EmUtil _util = new EmUtil();
    JNfxTable jTableHost = new JNfxTable();
    WizardNavigator _nav = null;
    private String[] _monitoredHosts=null;
    /**
     * Default timeout handed to the data model and to the options dialog until the user accepts
     * new values there.
     */
    private int _nTimeOut = 45;
    /**
     * Default log size, 25 * 1048576 = 26214400, replaced only when the options dialog is closed
     * with OK.
     */
    private int _nLogSize = 1048576*25;
    private JNfxEMSATableModel tableModel;
    /**
     * Kept so updateDisplay can detach the listener it attached on an earlier call before it
     * attaches a new one.
     */
    private MouseListener _hostMouseListener;

  public DistMonitoringStep() {}
  
  JNfxResourceManager rscMgr=null; 
  
  /**
   * Any exception stops the remaining layout steps, and the catch only prints a line;
   * updateDataModel, queueUpdate and queueEmpty read rscMgr, which is assigned first.
   */
  protected void jbInit() {
    try {

        // load the resources
        rscMgr = new JNfxResourceManager("EmPropertyRsc");        
        // Registers this step as the listener for queue progress, so queueUpdate and queueEmpty
        // can run at any time after this call.
        TopLevelObjectManager.getInstance().getEmsaQueueUpdates(this);
        
        EmWizardData emWizData = (EmWizardData) getDataModel();
        // The model depends on the template version, so jbInit needs the data model to be in place
        // already.
        tableModel = new JNfxEMSATableModel(emWizData.getTemplateVersion());
        _util.registerEMHosts(tableModel);
        
        setLayout(borderLayout1);
                
        String description = getDescription();
        jLabelDescription.setText(description);
        jPanel1.setLayout(flowLayout1);
        flowLayout1.setAlignment(0);
        jButtonOption.setMargin(new Insets(2, 12, 2, 12));
        jButtonOption.setText(rscMgr.getString("LABEL_MONITOR_OPTION_STR"));
        jButtonOption.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                jButtonOption_actionPerformed(e);
            }
         });
        jButtonOption.setMnemonic(rscMgr.getString("MNEMONIC_M").toCharArray()[0]);
        
        Font fn = queUpdates.getFont();
        fn = fn.deriveFont(Font.BOLD);
        queUpdates.setFont(fn);
        jPanel2.add(queUpdates);
        
        jPanel2.setLayout(flowLayout2);
        // Alignment value 2 is FlowLayout.RIGHT, which puts the options button and the progress
        // label on the right; 0 above is LEFT.
        flowLayout2.setAlignment(2);
        jTableHost.setToolTipText("");
        jTableHost.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // _nav is still null until the first updateDisplay call, so selection changes
                // before then do not touch the navigator.
                if (_nav != null) _nav.setNextEnabled(_shouldNextBeEnabled());
            }
         });
        jScrollPane1.getViewport().setBackground(jTableHost.getBackground());
        
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel1.add(jLabelDescription, null);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(jButtonOption, null);
        this.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTableHost, null);
        
        // Stays disabled until the user clicks the table; the mouse listener in updateDisplay
        // enables it.
        jButtonOption.setEnabled(false);

    }
    catch(Exception e) {
        System.out.println("DistMonitoringStep: Error occurred in jbInit()");
    }
  }
    
  /**
   * Runs each time the step is shown: it drops all rows, reloads the pairs and recomputes whether
   * Next is enabled.
   */
  public void updateDisplay() {
        
    try {
        
        if (_nav == null) {
            _nav = getDataModel().getWizardNavigator();
        }
        
        JNfxResourceManager rscMgr = new JNfxResourceManager("EmPropertyRsc");

        EmWizardData emWizData = (EmWizardData) getDataModel();
        
        _nav.setNextEnabled(_shouldNextBeEnabled());

        String hostLabel = rscMgr.getString("WIZARD_HOST_STR");
        String ssLabel = rscMgr.getString("WIZARD_STROAGE_SYSTEM_STR");
        String[] headers = { hostLabel, ssLabel };

        // Type 1 is the same value EmTypeStep stores as the monitoring type when distributed
        // monitoring is chosen.
        Object[][] SEmap = _util.getHostWithsubsysByTypeAndVersion(1,
                                                                 emWizData.getTemplateVersion());

        tableModel.removeAllRows();
        tableModel.setHeader(headers);
        tableModel.setSortableColumn(0, true);

        jTableHost.setModel(tableModel);
        jTableHost.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        jTableHost.setTableSortable();
        // Removing the old listener first stops repeated updateDisplay calls from stacking click
        // handlers; on the first call the field is null, and AWT ignores a null listener.
        jTableHost.removeMouseListener(_hostMouseListener);
        jTableHost.addMouseListener(_hostMouseListener = new MouseListener() {
                      public void mouseClicked(MouseEvent e) {
                          jButtonOption.setEnabled(true);
                          _nav.setNextEnabled(_shouldNextBeEnabled());                         
                      }
                      public void mouseEntered(MouseEvent e) {       }
                      public void mouseExited(MouseEvent e) {        }
                      public void mousePressed(MouseEvent e) {  }
                      public void mouseReleased(MouseEvent e) {}
                 });
        
        if (SEmap != null) {
            int nLength = SEmap.length;
            for (int i = 0; i < nLength; i++) {
                // filter the naviexpress arrays 
                String subsysName = (String) SEmap[i][1];
                // Rows whose storage system is reported as a NaviExpress system are left out of
                // the table.
                if (!_util.isSubsysWithNaviExpress(subsysName)) {
                    tableModel.addRow(SEmap[i]);
                }
            }
        }
 
        // With exactly one row, it is selected automatically so the user can press Next without
        // clicking.
        if (jTableHost.getRowCount() == 1) {
            jTableHost.setRowSelectionInterval(0, 0);          
        }
        // Recomputed after the refill, because removeAllRows can drop the selection made earlier.
        _nav.setNextEnabled(_shouldNextBeEnabled());
    }
    catch(Exception e) {
        System.out.println("DistMonitoringStep: Error occurred in updateDisplay()");
    }
      
  }

  /**
   * For each selected row it looks up the storage system and collects every name on which
   * checkMonitorRole or checkSecAdminRole holds. Any such name shows one error and clears the
   * selection. The method then returns before the data model is written, so the model keeps its
   * earlier values.
   */
  public void updateDataModel(boolean show_error) {
     EmWizardData emWizData = (EmWizardData) getDataModel();
      
     jTableHost.getSelectedRow();
     int[] selRows = jTableHost.getSelectedRows();
      
      _validData = true;
      
      String strRole = null;
      ArrayList map=new ArrayList();


      if(selRows.length>0) 
      {
          Vector restrictedSubsys = new Vector();
          for(int i=0;i<selRows.length;i++)
          {
            Object host  = jTableHost.getValueAt(selRows[i],0);
            Object subsys = jTableHost.getValueAt(selRows[i],1);
            if(subsys!=null)
            {
                String subsysStr = subsys.toString();
                
                // A storage system that cannot be found by name skips the role check, but its row
                // is still added to the map below.
                INaviObject e = new EmUtil().getSubsystemByName(subsysStr);
                if(e!=null)
                {
                    JEV_SPSubsystem subsystem = JEV_SPSubsystemFactory.Create(e);
                    if(WizardUtilities.checkMonitorRole(subsystem) ||
                       WizardUtilities.checkSecAdminRole(subsystem))
                    {  
                        restrictedSubsys.add(subsysStr);
                        ArrayList roles = null;
                        int iRole;
                        roles = RolesHelperUtil.getRole(subsystem.getNaviObject());
                        // Only the first role in the list is looked at; strRole keeps the text
                        // from the last restricted system, and it stays unchanged if the role is
                        // neither 2 nor 4.
                        iRole = ((Integer)roles.get(0)).intValue();
                        if(iRole == 2)
                        {
                            // Role 2 gets the operator text when the security admin object meets
                            // the version passed here, and the monitor text otherwise.
                            if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(NaviSecurityInformation.getInstance().getSecurityAdminObject(), "7.31.0"))
                                strRole = rscMgr.getString("MONITOR_ROLE_STRING_OPERATOR");
                            else
                                strRole = rscMgr.getString("MONITOR_ROLE_STRING_MONITOR");
                        }
                        else if(iRole == 4)
                            strRole = rscMgr.getString("MONITOR_ROLE_STRING_SECURITYADMINISTRATOR");

                    }
                }
            }
            // Added for every selected row, including rows whose storage-system cell is null.
            map.add(new StringMap((String)host,(String)subsys));

          }//for
          if(restrictedSubsys!=null)
            {
                if(restrictedSubsys.size()>0)
                {
                    StringBuffer subsysNames = new StringBuffer();
                    for(int j=0;j<restrictedSubsys.size();j++)
                    {
                        // Several hosts can share one storage system, so names can repeat:
                        // ["A","B","A"] gives "A B ".
                        String s = restrictedSubsys.get(j).toString(); 
                        // Only the first occurrence of each name is appended.
                        if(restrictedSubsys.indexOf(s)==j)
                        {
                            subsysNames.append(s);
                            subsysNames.append(" ");
                        }
                    }
                    // The message is formatted with the storage-system names, the role text and
                    // the wizard title, in that order.
                    MessageFormat mf = new MessageFormat(rscMgr.getString("MONITOR_CALLER_NOT_PRIVILEDGED"));
                    String title = rscMgr.getString("WIZARD_TITLE_STR");
                    JNfxMessageBox.showErrorMessage(
                        mf.format(new Object[]{subsysNames, strRole, title}), title
                    );
                    _validData = false;
                    jTableHost.clearSelection();
                    // Unlike the empty-selection case, this error is shown even when show_error is
                    // false.
                    return;
                }
            }

      }
      else {
            // With no selection, execution falls through, so the data model receives an empty map
            // and an empty host array.
            _validData = false;
            if(show_error)
            {
                String title = emWizData.getResources().getString("WIZARD_MSG_NON_HOST_TITLE");
                JNfxMessageBox.showErrorMessage(emWizData.getResources().getString("WIZARD_MSG_NO_HOST_SELECTION_STR"), title);       
            }

      }

    
    emWizData.setDistHostSubMap(map);
    emWizData.setTimeOut(_nTimeOut);
    emWizData.setLogSize(_nLogSize);
    // Rebuilt from the first string of each pair, so any host list taken from the options dialog
    // is replaced here.
    _monitoredHosts=new String[map.size()];
    for(int i=0;i<map.size();i++) {
        String szHost=((StringMap)map.get(i)).getFirstString();
        _monitoredHosts[i] = szHost;
    }
    emWizData.setMonitoredHosts(_monitoredHosts);    
      
}
    
    
   private boolean _shouldNextBeEnabled() {
      if (jTableHost.getSelectedRowCount() > 0) {
          return true;
      }
      return false;
    }
   
  /**
   * An empty list is passed when the last updateDataModel succeeded, and ["invalid"] otherwise; a
   * NullPointerException from the state machine gives null.
   */
  public String getNext(boolean bEvalBranch) {
      EmWizardData emWizData = (EmWizardData) getDataModel();
      
      ArrayList map = new ArrayList();
      
      try {
          if (!_validData) {
              map.add("invalid");
          }
          return emWizData.getStateMachine().getNext(bEvalBranch, map);
      } catch (NullPointerException e) {
          System.out.println("EmTypeStep: Error occurred in getNext()" + e.getMessage());
          return null;
      }
  }

    void jButtonOption_actionPerformed(ActionEvent e) {
        try {
            // The dialog is seeded with type 1, the current timeout and log size, and the host in
            // the first model row, not the selected row.
            MonitorPropertiesDlg propDlg = new MonitorPropertiesDlg(1,
                                                                    _nTimeOut, _nLogSize, null, (String)tableModel.getValueAt(0, 0)); 
            propDlg.showModalWindow(null);
            // Values change only on OK; after Cancel the earlier timeout and log size remain.
            if(propDlg.getOKFlag()) {
                _nTimeOut = propDlg.getTimeOut();
                _nLogSize = propDlg.getLogSize();
                _monitoredHosts = propDlg.getMonitoredHosts();
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
    } // end jButtonOption_actionPerformed

    public void queueEmpty() {
        this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        queUpdates.setText(rscMgr.getString("LABEL_COMPLETED_MONITORS"));
    }
    
    /**
     * The label shows prefix, percent and suffix text; a percent that does not parse leaves
     * nPercent at 0, so the wait cursor remains until 100 arrives or queueEmpty runs.
     */
    public void queueUpdate(String strPercent) {
        int nPercent=0;
        this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        queUpdates.setText(rscMgr.getString("LABEL_LOADING_MONITORS")+strPercent+rscMgr.getString("LABEL_PERCENT_COMPLETE_STR"));
        try {
            nPercent = Integer.parseInt(strPercent);
        }
        catch(Exception e){
        }
        if(nPercent == 100)
            this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
