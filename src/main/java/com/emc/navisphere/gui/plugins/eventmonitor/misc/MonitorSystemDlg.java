/*
 * Lets the user pick a subsystem and adds every host of that subsystem to the monitoring
 * configuration of each given INaviObject. onRequestData loads subsystem/host rows into
 * _allSubsAndHosts. onReceivedData reduces those rows to distinct subsystem names and fills the
 * combo box; for a single object it instead asks EmUtil for that object's unmonitored subsystems.
 * onOkTask walks the same rows to add the matching hosts, saves each configuration and reports
 * each save status.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.border.Border;

public class MonitorSystemDlg extends JNfxDialog {
    JPanel jPanel1 = new JPanel();
    JComboBox jComboBox1 = new JComboBox();
    BorderLayout borderLayout1 = new BorderLayout();
    Border border1;

    private String[] _choices;
    private String _strTitle;

    private JNfxResourceManager _rscMgr = null;

    private boolean _bEditable = false;
    private INaviObject _emSa = null;
    private INaviObject[] _naviObjects;
    private int _naviObjLen;

    /**
     * Rows of {subsystem name, host name}. Both onReceivedData and onOkTask read it, so
     * onRequestData must fill it first.
     */
    private Object[][] _allSubsAndHosts = null;

    private int _height=100;
    private int _width=250;

    /**
     * Needs a non-empty array: the first element is kept as _emSa, and the length decides which
     * list of choices onReceivedData offers.
     */
    public MonitorSystemDlg( INaviObject[] naviObjs )
    {
        _naviObjects = naviObjs;
        _emSa = _naviObjects[0];
        _naviObjLen = _naviObjects.length;
    }

    public JNfxResourceManager getResources() {
        JNfxResourceManager localRscMgr = new JNfxResourceManager("EmPropertyRsc");
        return localRscMgr;
    }


   public void onInit()
    {
        try{
            jbInit();
        }

        catch(Exception e)
        {
            JNfxLog.DEBUG("Exception occurred", "MonitorSystemDlg::OnInit()");

        }
    }

    private void jbInit() throws Exception
    {

        _rscMgr = new JNfxResourceManager("EventMonitorRsc");

        this.setPreferredSize(new Dimension(_width, _height));

        //set Dialog icon
        ImageIcon titleIcon = _rscMgr.getIcon("DEFAULT_ICON_STR");
        if (titleIcon != null) {
            setTitleIcon(titleIcon);
        }

        border1 = BorderFactory.createEmptyBorder(20,20,20,20);
        jPanel1.setLayout(borderLayout1);
        jPanel1.setBorder(border1);
        this.jComboBox1.setMaximumRowCount(3);
        this.jComboBox1.setEditable(_bEditable);
        this.add(jPanel1,  BorderLayout.NORTH);
        jPanel1.add(jComboBox1, BorderLayout.SOUTH);

        this.showButtons(11);

        String helpFile = _rscMgr.getString("SELECT_SYSTEM_HELP_STR");
        if (helpFile != null) {
            this.setF1HelpLink(helpFile);
        } else {
            JNfxLog.ERROR("Could not initialize help.", "MonitorSystemDlg.jbInit");
        }


    }

    public void onHelp() {
        JNfxHelp help = JNfxHelp.getInstance();
        if ( null != help )
       {
           help.showHelpForComponent(this);
        } else {
          System.out.println("MonitorSystemDlg: Error in onHelp, no Help Manager");
        }
    }

    public void onRequestData() {
        // request data here
        EmUtil em2 = new EmUtil();
        setWaitCursor(true);
        try{
            _allSubsAndHosts = em2.getSubsysWithHost();
        } catch (NaviAPIException e) {
            JNfxLog.DEBUG("Exception occurred", "EMSAActions::monitorSystem()");
            // An empty array makes the loops in onReceivedData and onOkTask run zero times instead
            // of failing on null.
            _allSubsAndHosts = new Object[0][0];
        }
    }

    public void onReceivedData() {
        //set data in the controls here.
        // collect the distinct subsystem names
        ArrayList subsList = new ArrayList(_allSubsAndHosts.length);
        // Seeds the list with the first row so the loop can start at index 1. A null first name is
        // kept but skipped in the comparisons.
        if(_allSubsAndHosts.length > 0)
            subsList.add(_allSubsAndHosts[0][0]);
        // Linear duplicate check using exact, case-sensitive comparison. For example, rows
        // {A,h1},{B,h2},{A,h3} give [A, B].
        for(int i = 1; i < _allSubsAndHosts.length; i++) {
            String name1 = (String)_allSubsAndHosts[i][0];
            int countTmp = 0;
            for(int k = 0; k < subsList.size(); k++) {
                if(subsList.get(k) != null) {
                    if(name1.compareTo((String)subsList.get(k)) == 0)
                        countTmp = 1;
                }
            }
            if(countTmp == 0)
                subsList.add(name1);
        }

        String[] subsNames = new String[subsList.size()];
        // With one object, the distinct list is discarded and replaced by the subsystems EmUtil
        // reports as not yet monitored by that object. With several objects, the distinct names
        // from every row are offered.
        if(_naviObjLen == 1)
            subsNames = new EmUtil().getUnmonitoredSubsystemsByEMSA(_emSa);
        else {
            for(int i = 0; i < subsList.size(); i++) {
                subsNames[i] = (String)subsList.get(i);
            }
        }
        _choices = subsNames;
        _strTitle = _rscMgr.getString("SELECT_SYSTEM_TITLE");
        this._populateControls();

        setWaitCursor(false);

    }


    public void onOkTask() {
        super.setChangeEventFlag(false);

        INaviObject emcf = null;
        EmUtil em = new EmUtil();
        try{
            // If the combo is empty, sysName is null, the compareTo below throws, and the catch
            // shows the busy message.
            String sysName = (String)jComboBox1.getSelectedItem();
            String hostName = null;

            setWaitCursor(true);
            // Each object gets its own configuration copy and its own save. An exception stops the
            // loop, and objects already saved stay as they are.
            for(int k = 0; k < _naviObjLen; k++) {
                emcf = em.getCopyOfEmconfig(_naviObjects[k]);

                // Every row whose subsystem equals the selection adds its host. With rows
                // {A,h1},{B,h2},{A,h3} and A chosen, h1 and h3 are added and hostName ends as h3.
                for(int i = 0; i < _allSubsAndHosts.length; i++) {
                    if(sysName.compareTo((String)_allSubsAndHosts[i][0]) == 0) {
                        hostName = (String)_allSubsAndHosts[i][1];
                        em.addMonitoredHost(emcf, hostName);
                    }
                }

                INaviValue status = em.saveConfiguration(_naviObjects[k]);

                String errorStr1 = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE2");
                // The title names only the last matched host. If no row matched, MessageFormat
                // prints null in its place.
                String errorStr = new MessageFormat(errorStr1).format(new Object[] {hostName});
                _showErrorMessage(status, errorStr);
                JNfxMessageHelper.postActionMessage(null);
            }
        } catch (Exception e) {
            String errorStr = _rscMgr.getString("ERR_SAVE_CONFIG_TITLE");

            JNfxMessageBox.showErrorMessage(_rscMgr.getString("MSG_MONITOR_BUSY_STR"), errorStr);
            JNfxLog.DEBUG("Exception occurred", "EMSAActions::monitorSystem()");
            // emcf holds the most recently obtained copy, or null if no copy was obtained before
            // the failure.
            if(emcf != null)
                em.unlockConfig(emcf);
        }
        // Also reached after the catch, so the wait cursor is cleared on both paths.
        setWaitCursor(false);
    }

    /**
     * Shows the error dialog when the status failed. Returns true only when the status succeeded,
     * and false on failure or if wrapping the value throws.
     */
    private boolean _showErrorMessage(INaviValue value, String title1) {
        boolean errorOccured = false;
        try {
            ErrorWrapper errWapper = new ErrorWrapper(value);
            if(!errWapper.getSuccess()) {
                JNfxMessageBox.showErrorMessage(value, title1);
            }
            else if(errWapper.getSuccess()) {
                errorOccured = true;
            }
        } catch (Exception e) {
            JNfxLog.DEBUG("Exception occurred", "EMSAActions::_showErrorMessage()");
        }

        return errorOccured;
    }


    private void _populateControls() {
        // Null or empty choices leave the combo empty with no selection, but the title is still
        // set.
        if(_choices != null && _choices.length > 0) {
            for(int i = 0; i < _choices.length; i++) {
                this.jComboBox1.addItem(_choices[i]);
            }
            this.jComboBox1.setSelectedIndex(0);
        }
        this.setTitle(_strTitle);
    }
}
