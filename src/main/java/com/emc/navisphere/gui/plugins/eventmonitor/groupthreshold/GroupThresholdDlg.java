/*
 * Shows the severity and category threshold tree in a tree table and lets the user apply one
 * threshold, interval and waiting time to the selected rows. The model is built from the given
 * categories and severities, and optionally from saved nodes. The Modify button opens a
 * ThresholdIntervalDlg prefilled from the first selected row and writes the result straight into
 * the model's nodes. Mouse and key events keep that button enabled only while the selection is
 * non-empty and excludes the root row. OK collects the model's leaves into the list the caller
 * reads, and a dirty flag records whether any value changed.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.groupthreshold;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.eventmonitor.misc.ThresholdIntervalDlg;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

public class GroupThresholdDlg extends JNfxDialog
{
    JPanel        jPanel1 = new JPanel();
    BorderLayout  borderLayout1 = new BorderLayout();
    BorderLayout  borderLayout2 = new BorderLayout();
    JPanel        jPanel3 = new JPanel();
    JButton       jButton1 = new JButton();
    FlowLayout    flowLayout1 = new FlowLayout();
    JScrollPane   jScrollPane1 = new JScrollPane();
    Border        emptyBorder;
    TreeTable    treeTable = null;
    Border        compoundBorder;

    GroupThresholdModel _model = null;
    ArrayList      _nodeList = new ArrayList();
    /**
     * Only onOk sets this, which lets callers tell OK apart from a cancel.
     */
    private boolean _bOK = false;
    
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("EventMonitorRsc");
    /**
     * While this is false, losing focus does not pull focus back, so the child dialog can keep it.
     */
    private boolean _bDlgFocus = true;
    /**
     * Set when an applied value differs from a node's current one; callers can reset it through
     * setPageDirty.
     */
    private boolean _isPageDirty = false;

    /**
     * The table must exist before jbInit, because jbInit adds it to the scroll pane and attaches
     * listeners to it.
     */
    public GroupThresholdDlg(ArrayList categories, ArrayList severities, int sptVersion)
    {
       _model = new GroupThresholdModel(categories, severities, sptVersion);
       treeTable = new TreeTable(_model);
       try
       {
           jbInit();
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }

    public GroupThresholdDlg()
    {
        try
        {
            jbInit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Works like the first constructor but reuses saved nodes that match by category and severity,
     * so their stored values appear in the tree.
     */
    public GroupThresholdDlg(ArrayList nodes, ArrayList categories, ArrayList severities, int sptVersion)
    {
       try
       {
           _model = new GroupThresholdModel(categories, severities, nodes, sptVersion);
           treeTable = new TreeTable(_model);
           jbInit();
       }
       catch (Exception e)
       {
           e.printStackTrace();
       }
    }

    private void jbInit() throws Exception
    {
        emptyBorder = BorderFactory.createEmptyBorder();
        
        compoundBorder = BorderFactory.createCompoundBorder(
                             BorderFactory.createLineBorder(SystemColor.controlText,1), 
                             BorderFactory.createEmptyBorder(5,5,5,5));

        this.setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jButton1.setMnemonic(_rscMgr.getString("MNEMONIC_M_STR").toCharArray()[0]);
        jButton1.setText(_rscMgr.getString("LABEL_GROUP_THRESHOLD_MODIFY_STR"));
        jButton1.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    jButtonSetting_actionPerformed (e);
                }
            }
            );

        // Starts disabled, because the handler needs a selected non-root row.
        jButton1.setEnabled(false);
        
        jPanel3.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        this.setPreferredSize(new Dimension(600,400));
        // Works with _bDlgFocus: the dialog takes focus back whenever it loses it, except while
        // the Modify handler is showing its child dialog.
        this.addFocusListener(new FocusAdapter()
            {
                public void focusLost(FocusEvent e)
                {
                    this_focusLost (e);
                }
            }
            );

        jPanel1.setBorder(compoundBorder);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);        
        jPanel3.add(jButton1, null);
        jPanel1.add(jScrollPane1,  BorderLayout.CENTER);
        jScrollPane1.getViewport().add(treeTable, null);
        
    
        // Clicks and releases, and the key events below, recompute the button state because any of
        // them can change the selection.
        treeTable.addMouseListener(new MouseAdapter() 
        { 
                  public void mousePressed(MouseEvent e) 
                  { 
                      super.mousePressed(e);
                      if (e.getButton() == MouseEvent.BUTTON1)
                      {
                         repaint();
                      }               
                  } 
                  
                  public void mouseClicked(MouseEvent e) 
                  { 
                      updateModifyButton();                  
                  }
                  
                  public void mouseReleased(MouseEvent e) 
                  { 
                      updateModifyButton();                  
                  } 
        });
        
        treeTable.addKeyListener(new KeyAdapter() 
          {
              public void keyTyped(KeyEvent e) 
              { 
                  updateModifyButton(); 
              }
              
              
              public void keyReleased(KeyEvent e) 
              { 
                  updateModifyButton(); 
              }
              
        });
        setTitle(_rscMgr.getString("GROUP_THRESHOLD_DLG_TITLE"));
        showButtons(11);
    }

    public void onRequestData()
    {
        
    }
    
    public void onReceivedData()
    {
        String strTopicId = _rscMgr.getString("GENERAL_EVENT_THRESHOLD_SELECTION_STR_HELP");
        if (strTopicId != null) {
            setF1HelpLink(strTopicId);
        } else {
            System.out.println("GroupThresholdDlg: Could not initialize help.");
        }
    }
    /**
     * Row 0 is the root. Any selected row at index 0 or below disables the button; otherwise the
     * button is enabled when at least one row is selected. For example, rows {0,3} disable it,
     * {2,3} enable it, and an empty selection disables it.
     */
    private void updateModifyButton()
    {
        TreeTableModelAdapter model = (TreeTableModelAdapter)  (treeTable.getModel());
        int[] r = treeTable.getSelectedRows();
        for (int i=0; i <r.length; i++)
        {
          if(r[i] <=0)
          {
              jButton1.setEnabled(false);
              return;
          }
        }
        if (r.length > 0)
        {
            jButton1.setEnabled(true);
        }
        else
        {
            jButton1.setEnabled(false);
        }
        
    }
    /**
     * Takes the model's leaf objects themselves, so the list carries every value applied through
     * Modify.
     */
    public boolean onOk()
    {
      _nodeList = _model.getNodelist();
      _bOK = true;
      return true;
    }
    
    /**
     * Holds an empty list until onOk runs.
     */
    public ArrayList getNodeList()
    {
        return _nodeList;
    }
    /**
     * Edits the node objects held by the model, so changes show in the table after the
     * data-changed event and reach getNodelist without further copying.
     */
    void jButtonSetting_actionPerformed (ActionEvent e)
    {  
        try
        {
            // Keeps this_focusLost from taking focus back while the modal child dialog is open;
            // the flag is set back to true after the child dialog closes.
            _bDlgFocus = false;
            int row = treeTable.getSelectedRow();
            TreeTableModelAdapter model = (TreeTableModelAdapter)  (treeTable.getModel());
            GroupNode node = (GroupNode)((model).nodeForRow(row));
            // A severity group has no values of its own (all zero), so the child dialog is
            // prefilled from the group's first category. A group with no children keeps its zeros.
            if (! node.isLeaf())
            {
                Object[] nodes = node.getChildren();
                if (nodes.length >0)
                {
                    node = (GroupNode)nodes[0];
                }
            }
            int curThreshold = node.getThresholdValue();
            int curInterval = node.getIntervalValue();
            int curWaitingTime = node.getWaitingTimeValue();            
            ThresholdIntervalDlg tHDlg = new ThresholdIntervalDlg(7, curThreshold, curInterval, curWaitingTime, 2);
            
            //Code added to retain focus
            tHDlg.requestFocus();
            tHDlg.setButtonLocation("South");
            tHDlg.showButtons(11);
            tHDlg.setTitle(_rscMgr.getString("THRESHOLD_INTERVAL_SELECTION_DLG_TITLE"));
            tHDlg.showModalWindow(null);
            // When the child dialog is cancelled, no node changes.
            if (tHDlg.isOk())
            {
              Integer thresholdValue = new Integer(tHDlg.getThreshold());  
              Integer intervalValue = new Integer(tHDlg.getInterval());
              Integer waitingTimeValue = new Integer(tHDlg.getDelay());   
              
              if (curThreshold != tHDlg.getThreshold()
                  || curInterval != tHDlg.getInterval()
                  || curWaitingTime != tHDlg.getDelay())
                  _isPageDirty = true;
              {
                  // Each selected row receives the new values. A leaf is updated directly, and a
                  // severity group is updated through all of its categories, so selecting one
                  // group row updates every category under it.
                  int[] rows= treeTable.getSelectedRows();              
                  for (int i=0; i< rows.length; i++)
                  {
                        node = (GroupNode)((model).nodeForRow(rows[i]));
                        if (node.isLeaf())
                        {
                            // Marks the page dirty only if this node's old values differ from what
                            // the child dialog returned.
                            if (differsFrom(node, tHDlg))
                                _isPageDirty = true;
                            // The Integer values unbox into the int setters, and each setter also
                            // rebuilds its display string.
                            node.setThreshold(thresholdValue);
                            node.setInterval(intervalValue);
                            node.setWaitingTime(waitingTimeValue);                
                            treeTable.addRowSelectionInterval(rows[i], rows[i]);
                        }
                        else
                        {
                            Object[] nodes = node.getChildren();
                            if (nodes.length >0)
                            {
                                for (int j=0; j< nodes.length; j++)
                                {
                                    node = (GroupNode)nodes[j];
                                    if (differsFrom(node, tHDlg))
                                        _isPageDirty = true;
                                    node.setThreshold(thresholdValue);
                                    node.setInterval(intervalValue);
                                    node.setWaitingTime(waitingTimeValue);                
                                }
                            }
                        }

                    }
                }
                // Makes the table reread all cells so the new strings appear.
                model.fireTableDataChanged();
            }
            
            //end code for retain focus.
            _bDlgFocus = true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true when any of the three values differs; for example, a node threshold of 1
     * against a dialog threshold of 3.
     */
    private boolean differsFrom(GroupNode n, ThresholdIntervalDlg d)
    {
        return n.getThresholdValue() != d.getThreshold()
            || n.getIntervalValue() != d.getInterval()
            || n.getWaitingTimeValue() != d.getDelay();
    }

   public boolean isOK() {
       return _bOK;
 }

  public boolean isPageDirty() {
       return _isPageDirty;
  }

  public void setPageDirty(boolean fIsDirty) {
       _isPageDirty = fIsDirty;
  }
    public void onHelp() {
        // Shows help for this dialog through the shared help instance, and only logs a message
        // when there is none.
        JNfxHelp jNfxHelp = JNfxHelp.getInstance();
        if (null != jNfxHelp) {
            jNfxHelp.showHelpForComponent(this);
        } else {
            System.out.println("GroupThresholdDlg: Error in onHelp, no Help Manager");
        }
    }

    /**
     * Takes focus back on every loss while _bDlgFocus is true.
     */
    void this_focusLost(FocusEvent e)
    {
        if (_bDlgFocus)
        {           
            this.requestFocus();
        }
    }
}
