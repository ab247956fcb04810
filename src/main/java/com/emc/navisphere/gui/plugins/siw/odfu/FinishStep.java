/*
 * Builds the last page of the disk firmware update wizard. It shows the overall result text, a
 * summary for each firmware file, and a service-provider notice with a notify checkbox.
 * updateDisplay locks navigation and calls _showResult, which reads the per-file count lists from
 * the shared ODFUWizardMultipleData and lays them out in a GridBagLayout. jbInit registers a
 * wizard listener that reads the checkbox when the wizard finishes. setDataModel must run before
 * jbInit and updateDisplay, since both dereference _data. _rscMgr, set through setResources,
 * supplies every label.
 */
package com.emc.navisphere.gui.plugins.siw.odfu;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.odfu.service.AbstractService;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DFUConstant;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

public class FinishStep extends JNfxWizardStep {

    private ODFUWizardMultipleData _data;
    private JNfxResourceManager _rscMgr;
    private JCheckBox _notifyCheckBox;
    private AbstractService _odfuService = null;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());

    public FinishStep() {
    }

    /**
     * Adds the listener to the wizard held by _data. The listener reads _notifyCheckBox only when
     * finished fires, so it sees the checkbox that the latest _showResult call created.
     */
    protected void jbInit()
        throws Exception {
        // When the wizard finishes, optionally notify the service provider of the update result
        _data.getJNfxWizard().addWizardListener(new WizardListener() {
            public void canceled() {
            }

            public void finished(Object data) {
                // The checkbox is null until _showResult has run, and in that case nothing is
                // sent.
                if (_notifyCheckBox != null && _notifyCheckBox.isSelected()) {
                    String[] ids = {"activityType", "activityStatus", "SCOPE"};
                    String[] vals = new String[3];
                    vals[0]="DFU_ONLINE_UPDATE";
                    // Any completed disk counts as success. For example, 0 completed disks reports
                    // Failure even if no disk failed.
                    if (_data.getNumOfCompletedDisks() > 0) {
                        vals[1] = "Success";
                    } else {
                        vals[1] = "Failure";
                    }
                    vals[2] = _data.getScope().getScopeUniqueID();
                    // Sends the three id/value pairs in matching order, with SCOPE taken from the
                    // wizard data's scope ID.
                    SVCUtil.chainToARU(ids, vals);
                }
            }
        });
    }

    public void updateDataModel(boolean success) {
    }

    @Override
    public void setResources(JNfxResourceManager mgr) {
        _rscMgr = mgr;
    }

    public void setDataModel(JNfxWizardData data) {
        _data = (ODFUWizardMultipleData) data;
    }

    @Override
    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * Cancel and Back are turned off before the page is rebuilt, so the user can only finish from
     * here.
     */
    public void updateDisplay() {
        // Disable Cancel and Back.  By this time the on-line update activity has already finished
		// either successfully, aborted by user, or failed.
		_data.getWizardNavigator().setCancelEnabled(false);
		_data.getWizardNavigator().setBackEnabled(false);
        _showResult();
    }

    //////////////////
    // Private Methods
    //////////////////
    private String _getResultMsg(DFUConstant.DFUOverallStatusType stat) {
        // Chooses the resource text from the overall status. Any status other than SUCCESS or
        // ABORTED gets the failed message. The chosen text is then formatted with the system name
        // as {0} and the config restore message as {1}.
        String msg = "";
        switch (stat) {
            case SUCCESS:
                msg = _rscMgr.getString("WIZARD_FINISH_STEP_COMPLETED_MESSAGE");
                // Old firmware files are cleaned only on success. A failed clean is logged and
                // does not change the message.
                _odfuService = _data.getODFUService();
                try {
                    if (_odfuService != null) {
                        _odfuService.cleanExpiredFirmwareFiles();
                    }
                } catch (ODFUException e) {
                    e.printStackTrace();
                    _logger.exception("Cannot clean expired firmware files", e);
                }
                break;
            case ABORTED:
                msg = _rscMgr.getString("WIZARD_FINISH_STEP_ABORTED_MESSAGE");
                break;
            default:
                msg = _rscMgr.getString("WIZARD_FINISH_STEP_FAILED_MESSAGE");
                break;
        }
        return (MessageFormat.format(msg, _data.getSysName(), _data.getConfigRestoreMsg()));
    }

    private void _showResult() {
        // Clears the step and lays it out again, so calling updateDisplay more than once does not
        // stack copies of the widgets.
        removeAll();
        setLayout(new BorderLayout());
        _logger.debug("Finish step _showResult");

        List firmwareFileName = new ArrayList();
        firmwareFileName = _data.getSelectedFirmwareFiles();

        List diskCompletedSummary = new ArrayList();
        diskCompletedSummary = _data.getNumOfCompletedDisksList();

        List diskFailedSummary = new ArrayList();
        diskFailedSummary = _data.getNumOfFailedDisksList();

        List diskRemainingSummary = new ArrayList();
        diskRemainingSummary = _data.getNumOfRemainingDisksList();

        List diskNonQualifiedSummary = new ArrayList();
        diskNonQualifiedSummary = _data.getNumOfNonQualifiedDisksList();

        // The result text is worked out first so it sits in NORTH above the summary grid.
        String msg = _getResultMsg(_data.getODFUStatus());
        JTextArea txtArea = BlendedTextArea.createBlendedTextArea(this);
        txtArea.setText(msg);
        txtArea.setBorder(new EmptyBorder(0, 2, 0, 2));
        add(txtArea, BorderLayout.NORTH);

        JPanel panel = new JPanel(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.weightx = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.weighty = 0.0;
        gbc.gridwidth = 1;
        gbc.insets = new Insets(0, 5, 0, 0);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        // The title takes row 0. _fillInGridBagLine increments gridy before each later row, so
        // rows follow one after another.
        gbc.gridy = 0;

        JLabel title = new JLabel(_rscMgr.getString("WIZARD_FINISH_STEP_UPGRADE_SUMMARY_MESSAGE"));

        panel.add(title, gbc);

        // All lists must be non-empty and the disk count lists must have the same size
        if ((diskCompletedSummary.size() >= 1) &&
            (diskFailedSummary.size() >= 1) &&
            (diskRemainingSummary.size() >= 1) &&
            (diskNonQualifiedSummary.size() >= 1) &&
            (firmwareFileName.size() >= 1) &&
            (diskCompletedSummary.size() == diskFailedSummary.size()) &&
            (diskCompletedSummary.size() == diskRemainingSummary.size()) &&
            (diskCompletedSummary.size() == diskNonQualifiedSummary.size())) {

            // Shows as many groups as the smaller of the file list and the count lists. For
            // example, 3 firmware files and 2 count entries give 2 groups. If there are fewer
            // files than counts, only one group per file is shown.
            int size = firmwareFileName.size();
            if (firmwareFileName.size() > diskCompletedSummary.size()) {
                // Show no more lines than there are disk counts
                size = diskCompletedSummary.size();
            }
            // Each group is a blank spacer row followed by five rows: file name, completed,
            // failed, non-qualified and remaining. Entry i of each list goes with the i-th
            // firmware file.
            for (int i = 0; i < size; i++) {
                _fillInGridBagLine(panel, gbc, " ", " ");
                _fillInGridBagLine(panel, gbc, _rscMgr.getString("WIZARD_FINISH_STEP_FIRMWARE_FILE_NAME_HEADER"),
                    String.valueOf(((FirmwareFileInfo) firmwareFileName.get(i)).getName()));
                _fillInGridBagLine(panel, gbc, _rscMgr.getString("WIZARD_FINISH_STEP_UPGRADE_SUMMARY_DISK_COMPLETED"),
                    String.valueOf(diskCompletedSummary.get(i)));
                _fillInGridBagLine(panel, gbc, _rscMgr.getString("WIZARD_FINISH_STEP_UPGRADE_SUMMARY_DISK_FAILED"),
                    String.valueOf(diskFailedSummary.get(i)));
                _fillInGridBagLine(panel, gbc, _rscMgr.getString("WIZARD_FINISH_STEP_UPGRADE_SUMMARY_DISK_NONQUALIFIED"),
                    String.valueOf(diskNonQualifiedSummary.get(i)));
                _fillInGridBagLine(panel, gbc, _rscMgr.getString("WIZARD_FINISH_STEP_UPGRADE_SUMMARY_DISK_REMAINING"),
                    String.valueOf(diskRemainingSummary.get(i)));
            }
        } else {
            // The list sizes are not valid: tell the user and log the details.
            _fillInGridBagLine(panel, gbc, _rscMgr.getString("WIZARD_FINISH_STEP_FINAL_COUNTS_FAILURE"), "");
            _logger.error("Array size for firmware file names and summary counts are not valid.");
            // Each failed check is logged on its own, so the log shows exactly which list was
            // empty or mismatched.
            if (diskCompletedSummary.size() < 1)
                _logger.error("Completed Disk List size = " + diskCompletedSummary.size());
            if (diskFailedSummary.size() < 1)
                _logger.error("Failed Disk List size = " + diskFailedSummary.size());
            if (diskRemainingSummary.size() < 1)
                _logger.error("Remaining Disk List size = " + diskRemainingSummary.size());
            if (diskNonQualifiedSummary.size() < 1)
                _logger.error("Non-qualified Disk List size = " + diskNonQualifiedSummary.size());
            if (firmwareFileName.size() < 1)
                _logger.error("Selected Firmware File List size = " + firmwareFileName.size());
            if (diskCompletedSummary.size() != diskFailedSummary.size()) {
                _logger.error("Completed Disk List size = " + diskCompletedSummary.size());
                _logger.error("Failed Disk List size = " + diskFailedSummary.size());
            }
            if (diskCompletedSummary.size() != diskRemainingSummary.size()) {
                _logger.error("Completed Disk List size = " + diskCompletedSummary.size());
                _logger.error("Remaining Disk List size = " + diskRemainingSummary.size());
            }
            if (diskCompletedSummary.size() != diskNonQualifiedSummary.size()) {
                _logger.error("Completed Disk List size = " + diskCompletedSummary.size());
                _logger.error("Non-qualified Disk List size = " + diskNonQualifiedSummary.size());
            }
        }

        JPanel flowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        flowPanel.add(panel);
        JScrollPane sp = new JScrollPane(flowPanel);
        add(sp, BorderLayout.CENTER);

        JPanel SEPPanel = new JPanel(new BorderLayout());
        // The service provider name fills the placeholder in both the notice and the checkbox
        // text.
        String spName = RegCustomdata.getInstance().getServiceProviderName();
        String emcMessage = MessageFormat.format(_rscMgr.getString("WIZARD_FINISH_STEP_UPDATE_EMC_MESSAGE"), spName);
        SEPPanel.add(new JLabel(emcMessage), BorderLayout.CENTER);
        String notifyOptionMessage = MessageFormat.format(_rscMgr.getString("WIZARD_FINISH_NOTIFY_MESSAGE"), spName);
        _notifyCheckBox = new JCheckBox(notifyOptionMessage);
        // Checked by default, so finishing the wizard sends the notification unless the user
        // clears it.
        _notifyCheckBox.setSelected(true);
        SEPPanel.add(_notifyCheckBox, BorderLayout.SOUTH);
        add(SEPPanel, BorderLayout.SOUTH);
    }

    /**
     * Adds one label/value row on the next grid row. It resets insets, anchor and column first
     * because gbc is shared and changed across calls. The title is passed through
     * _rscMgr.getString before it is shown, while the value is shown as given.
     */
    private void _fillInGridBagLine(JPanel panel, GridBagConstraints gbc, String title, String value) {
        gbc.insets = new Insets(0, 5, 0, 0);
        gbc.anchor = GridBagConstraints.WEST;
        gbc.gridx = 0;
        gbc.gridy++;

        JLabel thisLabel = new JLabel(_rscMgr.getString(title));
        panel.add(thisLabel, gbc);

        // The value goes in column 1 of the same row, next to its label.
        gbc.gridx = 1;
        JLabel thisValue = new JLabel(value);
        panel.add(thisValue, gbc);
    }
}
