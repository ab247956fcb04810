/*
 * Wizard step that shows setup instructions for the DAE being installed. The array-model service
 * picks an image and a message by the user's DAE type, and the message is filled in with the
 * type's display name and the selected enclosure address. jbInit lays out the instruction pane, a
 * fixed next-step text and the image. updateDisplay fills them each time the step is shown, so the
 * helper must already hold a selected address.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstArrayHelper;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svcframework.ArrayModelDB.ParseArrayModelXML;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

public class DAESetAddressInstructionsStep extends JNfxWizardStep {
    private JLabel _jLabelGraphic;
    private JTextPane _jTextPaneNextInst;
    private JTextPane _jTextPaneInstructions;
    private JScrollPane _jScrollPane1;
    private JNfxResourceManager _rscMgr;
    private DAEInstallationWizardData _data = null;
    private DAEInstArrayHelper _helper = null;
    private ParseArrayModelXML _parseArrayModel = null;

    /**
     * The array-model service is looked up once, at construction, and used by every updateDisplay
     * call.
     */
    public DAESetAddressInstructionsStep() {
        _parseArrayModel = ((ParseArrayModelXML) FxServiceFactory.getService("ParseArrayModelXMLService"));
    }

    public static void main(String[] args) {
        DAESetAddressInstructionsStep daeSetAddressInstructionsStep = new DAESetAddressInstructionsStep();
    }

    protected void jbInit()
            throws Exception {
        _rscMgr = DAEInstallationUtility.getResources();

        _jScrollPane1 = new JScrollPane();
        _jTextPaneInstructions = new JTextPane();
        _jTextPaneNextInst = new JTextPane();
        _jLabelGraphic = new JLabel();
        // 31 is ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER, so the instruction pane never
        // shows a horizontal scroll bar.
        _jScrollPane1.setHorizontalScrollBarPolicy(31);
        setLayout(new GridBagLayout());

        _jTextPaneInstructions.setEditable(false);
        _jTextPaneInstructions.setOpaque(false);
        _jScrollPane1.setViewportView(_jTextPaneInstructions);

        GridBagConstraints bagConstraints = new GridBagConstraints();

        bagConstraints.gridx = 0;
        bagConstraints.gridy = 0;
        bagConstraints.fill = 1;
        // Internal padding adds 316 by 136 pixels to the instruction area's minimum size.
        bagConstraints.ipadx = 316;
        bagConstraints.ipady = 136;
        bagConstraints.weightx = 1.0D;
        bagConstraints.weighty = 1.0D;
        add(_jScrollPane1, bagConstraints);

        _jTextPaneNextInst.setEditable(false);
        _jTextPaneNextInst.setText(_rscMgr.getString("WIZARD_DAE_CABLING_NEXT"));
        _jTextPaneNextInst.setOpaque(false);

        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 0;
        bagConstraints.gridy = 1;
        bagConstraints.fill = 1;
        bagConstraints.ipadx = 5;
        bagConstraints.ipady = 4;
        add(_jTextPaneNextInst, bagConstraints);

        bagConstraints = new GridBagConstraints();
        bagConstraints.gridx = 0;
        bagConstraints.gridy = 2;
        bagConstraints.fill = 1;
        add(_jLabelGraphic, bagConstraints);
    }

    /**
     * This step only displays; going back it removes the selection step's summary entry.
     */
    public void updateDataModel(boolean makeAdd) {
        if (!makeAdd) {
            getWizardData().removeLastSummaryInfo();
        }
    }

    /**
     * MessageFormat puts the type name into {0} and the enclosure number into {1}; enclosure 3 is
     * formatted as "3".
     */
    public void updateDisplay() {
        _helper = getWizardData().getDAEArrayHelper();

        int type = getWizardData().getUserDAEInfo().getType();
        String imageKey = _parseArrayModel.getImageKey(type);
        String instKey = _parseArrayModel.getInstructionsKey(type);
        _jLabelGraphic.setIcon(_rscMgr.getIcon(imageKey));

        String typeStr = this._helper.getNameString(type);
        Integer encAddr = new Integer(this._helper.getSelectedDAEAddress().getEnc());
        Object[] args = {typeStr, encAddr};
        MessageFormat form = new MessageFormat(_rscMgr.getString(instKey));
        _jTextPaneInstructions.setText(form.format(args));
    }

    /**
     * Lazily caches the data model, cast to this wizard's type.
     */
    private DAEInstallationWizardData getWizardData() {
        if (_data == null) {
            _data = ((DAEInstallationWizardData) getDataModel());
        }
        return _data;
    }
}
