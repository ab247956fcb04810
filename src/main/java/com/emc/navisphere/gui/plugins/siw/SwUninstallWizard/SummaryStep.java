/*
 * Builds the summary step of the software uninstall wizard and, when the step is applied, starts
 * the uninstall of the packages listed in the shared SwUninstallWizardData. jbInit lays out the
 * panels once, and both updateDisplay and updateDataModel rebuild the text area from the system
 * name and the package list. Applying the step then sends the package names to the NDU feature
 * object built from the data model, and records the outcome in the data model and in two flags.
 * getNext turns those flags into a reason list that the data model's state machine uses to pick
 * the following step.
 */
package com.emc.navisphere.gui.plugins.siw.SwUninstallWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeature;
import com.emc.navisphere.gui.wrappers.JEV_NDUFeatureFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SummaryStep extends JNfxWizardStep {

    /**
     * File Description
     *
     *  GUI step summarizing the packages to uninstall; starts the uninstall
     *  when the step is applied.
     **/


    private JNfxResourceManager _rscMgr = null;
    private SwUninstallWizardData _data = null;
    /**
     * Used only to check, before uninstalling, whether the subsystem is degraded and whether the
     * operation may continue.
     */
    private NDUHelper _nduHelper = new NDUHelper();
    /**
     * _bError is set when the uninstall call returns a failure, and _bSuccess when it returns
     * success; getNext reads both. Neither is reset in this class, so they keep the result of the
     * last apply.
     */
    private boolean _bError   = false;
    private boolean _bSuccess = false;


    BorderLayout thisBorderLayout = new BorderLayout();
    BorderLayout SummaryPanelLayout = new BorderLayout();
    BorderLayout OneSpPanelBorderLayout = new BorderLayout();
    BorderLayout FilesTextPanelBorderLayout = new BorderLayout();
    BorderLayout FilesTablePanelBorderLayout = new BorderLayout();
    BorderLayout BottomPanelBorderLayout = new BorderLayout();

    JPanel SummaryPanel = new JPanel();
    JPanel OneSpPanel = new JPanel();
    JPanel FilesTextPanel = new JPanel();
    JPanel FilesTablePanel = new JPanel();
	JPanel BottomPanel = new JPanel();


    JTextArea jFilesText =  BlendedTextArea.create(this);
    JTextArea jOneSpWarningText = BlendedTextArea.create(this);
    JScrollPane jFilesScrollPane = new JScrollPane();
    JNfxTable jFilesTable = new JNfxTable();
    JNfxTableModel jFilesTableModel = new JNfxTableModel();


    protected void jbInit()
    {
        try
        {
            this.setLayout(thisBorderLayout);

            SummaryPanel.setLayout(SummaryPanelLayout);
            OneSpPanel.setLayout(OneSpPanelBorderLayout);
            FilesTextPanel.setLayout(FilesTextPanelBorderLayout);
            FilesTablePanel.setLayout(FilesTablePanelBorderLayout);
			BottomPanel.setLayout(BottomPanelBorderLayout);

            //
            // Files Text Area
            //
            jFilesText.setPreferredSize(new Dimension(70, 300));
            jFilesText.setMinimumSize(new Dimension(70, 300));
            jFilesText.setText("");


            //
            // Files Table
            //
            jFilesScrollPane.setPreferredSize(new Dimension(250, 100));
            jFilesScrollPane.getViewport().setBackground(Color.white);
            jFilesScrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
            jFilesScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
            jFilesScrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            // The table model gets a single column whose header comes from the resource bundle, so
            // setResources must have run before jbInit.
            jFilesTableModel.setHeader(new String[]{_rscMgr.getString("WIZARD_TABLE_COL_CONTENTS")});
            jFilesTable.setModel(jFilesTableModel);
            jFilesTable.setTableSortable();



            //
            // One SP warning
            //
            jOneSpWarningText.setPreferredSize(new Dimension(70, 50));
            jOneSpWarningText.setMinimumSize(new Dimension(70, 50));
            jOneSpWarningText.setText("");


            //
            // Summary Text
            //
            JLabel jSummaryLabel = new JLabel(_rscMgr.getString("WIZARD_SUMMARY_STEP_INSTRUCTION"));



            //
            // paint the components on to respective panels
            //
            FilesTextPanel.add(jFilesText, BorderLayout.NORTH);
            jFilesScrollPane.getViewport().add(jFilesTable, null);
            OneSpPanel.add(jOneSpWarningText, BorderLayout.CENTER);

            SummaryPanel.add( FilesTextPanel, BorderLayout.NORTH);

            BottomPanel.add(jSummaryLabel, BorderLayout.SOUTH);

            //
            // paint the panels on to the base this panel
            //
            this.add(SummaryPanel, BorderLayout.NORTH);
            this.add(BottomPanel, BorderLayout.SOUTH);

        }
        catch(Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex, "SummaryStep.jbInit()");
        }

    } //end jbInit()


    @Override
    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    public void setDataModel(JNfxWizardData data)
    {
        _data = (SwUninstallWizardData)data;
    }
    
    @Override
	public void setResources(JNfxResourceManager rscManager)
    {
        _rscMgr= rscManager;
    }

    public void updateDisplay()
    {
        // setText replaces the whole text before the package lines are appended, so repeated calls
        // never duplicate the list.
        jFilesText.setText(_getFilesText());
        _displaySelectedfiles();
    }


    public void updateDataModel(boolean bApply)
    {
        if (!bApply)
        {
            return;
        }

        jFilesText.setText(_getFilesText());
        _displaySelectedfiles();
        // Only runs when bApply is true. The text is refreshed first, so the shown list matches
        // the packages sent for uninstall.
        _uninstallSelectedPkgs();

    }


    @Override
    public String getNext(boolean forward)
    {
        // The only reason ever passed is "Error", added when this step recorded a failed uninstall
        // and no success; otherwise the state machine receives an empty list.
        ArrayList allReasons = new ArrayList();
        if (!this._bSuccess && this._bError)
        {
            allReasons.add("Error");
        }

        return _data.getStateMachine().getNext(forward,allReasons);
    }


    private String _getFilesText()
    {
        String sysName = _data.getSysName();
        String temp = _rscMgr.getString("WIZARD_SUMMARY_STEP_DESCRIPTION");
        // The resource string is a MessageFormat pattern whose first argument is the system name;
        // for example, a pattern "Uninstall on {0}" with name SYS1 gives "Uninstall on SYS1"
        // followed by two newlines.
        MessageFormat mfSystem = new MessageFormat(temp);

        String sysText = mfSystem.format(new Object[] {sysName});

        String filesText = "";

        // X1-lite NonHA
        if (_data.getSysX1LiteNonHa())
        {
            // On an X1-lite non-HA system the text starts with an extra blank line.
            sysText = "\n" + sysText;
        }

        filesText = sysText + "\n\n";

        return filesText;
    }


    // appends each package to uninstall to the files text
    private void _displaySelectedfiles()
    {
        List<String> filesToDisplay =  _data.getPkgsToUninstall();

        // Each package name goes on its own tab-indented line under the system text; an empty list
        // leaves only that text.
        for (String compName : filesToDisplay) {
            jFilesText.append("\t" + compName + "\n");
        }


    }


    private void _uninstallSelectedPkgs()
    {
        try
        {

        List<String> pkgsSelected = _data.getPkgsToUninstall();

        INaviObject subsystem = _data.getSubsystems();

        JEV_NDUFeature NDUFeature = null;
        NDUFeature =  JEV_NDUFeatureFactory.Create(_data.getNduFeatureObj());
		
		JEV_ERROR err = null;
		
        // An empty selection returns before the degraded check, so nothing is asked or sent and
        // neither flag changes.
        if(pkgsSelected.isEmpty())
        {
            return;
        }

        String[] errResult = new String[1];
        // If the helper says not to continue, the method returns with no uninstall started and the
        // flags unchanged. The one-element array is handed to the helper but not read here.
        if(!_nduHelper.continueIfDegraded(subsystem, 1, 3, errResult))
        {
            return;
        }

        boolean degradedTarget = false;
        boolean peerDown = false;
        boolean forceFlag = false;
        // Degraded mode takes precedence: when it is set, the peer-down state is not consulted.
        // forceFlag is always false in this call.
        if(_data.getDegradedMode())
        {
            degradedTarget = true;
        }
        else if(_data.getPeerDown())
        {
            peerDown = true;
        }



        // degradedTarget and peerDown are never both TRUE


        long spDeviceSuffix = _data.getSPDeviceSuffix();
        long dmppollrate = _data.getDmpPollRate();


        // The list is copied into an array of the same size because the NDU call takes a String
        // array.
        String[] results = new String[ pkgsSelected.size() ];
        pkgsSelected.toArray(results);

        // If the factory returned null, err stays null and the result block below is skipped, so
        // no result, flag or log entry is recorded.
        if (NDUFeature != null)
        {
            err = NDUFeature.UnInstallSoftwarePackages(results, spDeviceSuffix, dmppollrate,
            	                                       degradedTarget, forceFlag, peerDown);
        }
        RuleHelper _rHelper = RuleHelper.getInstance(_data.getSubsystems());

        if (err!= null)
        {
            if (err.Success())
            {
                // On success the data model is marked as in progress, which
                // SwUninstallWizard.onClose uses to ask for confirmation before closing.
                _data.setUninstallInitiationResult(true);
                _data.setInstallInProgress(true);
                _rHelper.addToEventLog("Uninstall started successfully", 1L, 2L, 8200L);
                _bSuccess = true;

                // save the selected files in order to resume
                Vector saveKeys = new Vector();
                // The array is copied element by element into a Vector in the order sent, and
                // stored as the selected packages so the uninstall can be resumed.
                for(int i=0; i<results.length; i++)
                {
                    saveKeys.add(results[i]);
                }

                _data.setSelectedPkgs(saveKeys);

            }
            else
            {
                _data.setUninstallInitiationResult(false);
                _data.setInstallInProgress(false);
                // The failure text from err.Why() is kept in the data model and also written to
                // the event log.
                _data.setErrorMsg(err.Why());

                _rHelper.addToEventLog("Uninstall failed: " + err.Why(), 1L, 2L, 8201L);
                _bError = true;

            }
        }
        }
        catch(Exception ex)
        {
            // An exception here is only logged; neither flag is set, so getNext passes no error
            // reason.
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "SummaryStep._uninstallSelectedPkgs()");
        }
    }


} // end SummaryStep
