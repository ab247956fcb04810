/*
 * Presents a wizard step where the user enters a poll delay in seconds, keeps the Next button
 * enabled only while the entry lies between 360 and 1140, and writes the chosen value into the
 * shared SwInstallWizardData. A custom text document accepts only digits and revalidates after
 * every insert or removal, so the navigation state tracks the field as it changes. On the first
 * display the field is seeded from the planning info saved for the current system. Moving forward
 * inside the planning wizard stores the value back into the planning data. An inner
 * express-install handler, registered during jbInit, reports the planned delay as a summary line.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class DmpPollRateQueryStep extends JNfxWizardStep {
    private JNfxResourceManager _rscMgr = null;
    protected SwInstallWizardData _data = null;
    /**
     * Last value written to the data model by updateDataModel; it falls back to DEFAULT_DELAY when
     * the field cannot be parsed.
     */
    private int _iPollRate = 0;

    // the default delay, min and max values
    protected static final int MIN_DELAY = 360;      // 6 min.
    /**
     * Both bounds are in seconds and inclusive: 19 * 60 = 1140, so accepted entries run from 360
     * to 1140.
     */
    protected static final int MAX_DELAY = 19 * 60;  // 19 min.
    /**
     * The default equals MIN_DELAY, so a fresh field starts at the lowest accepted value and Next
     * is enabled without any edits.
     */
    protected static final int DEFAULT_DELAY = 360;

    BorderLayout thisBorderLayout = new BorderLayout();
    BorderLayout instructionPanelBorderLayout = new BorderLayout();
    GridLayout descriptionPanelGridLayout = new GridLayout(2, 0, 0, 0);
    FlowLayout delayPanelFlowLayout = new FlowLayout();
    JPanel instructionPanel = new JPanel();
    JPanel descriptionPanel = new JPanel();
    JPanel delayPanel = new JPanel();
    JLabel jDescriptionLabel = new JLabel();
    JLabel delayLabel = new JLabel();
    /**
     * Text field whose document accepts only digits and calls validateDelay on every change.
     */
    DelayField delayField = new DelayField();
    BorderLayout borderLayout1 = new BorderLayout();

    /**
     * Created and registered in jbInit and null before that, so a forward move in the planning
     * wizard relies on jbInit having run.
     */
    MyExpressInstallHandler _expressInstallHandler = null;

    /**
     * Lets the planning-info value be copied into the field only on the first updateDisplay, so
     * later visits keep what the user typed.
     */
    private boolean _bInit = false;

    public DmpPollRateQueryStep() {
    }

    /**
     * Both _data and _rscMgr are dereferenced here, so setDataModel and setResources must be
     * called first; any exception is only logged, which leaves the step partly built.
     */
    protected void jbInit() {
        try {
            this.setLayout(thisBorderLayout);
            instructionPanel.setLayout(instructionPanelBorderLayout);
            descriptionPanel.setLayout(descriptionPanelGridLayout);
            delayPanel.setLayout(delayPanelFlowLayout);
            delayPanelFlowLayout.setAlignment(FlowLayout.LEFT);
            String cautionStr = "";
            // operation mode 5: uninstall
            if (_data.opMode == 5)
                cautionStr = _rscMgr.getString("WIZARD_CAUTION_UNINSTALL_STR");
            else
                cautionStr = _rscMgr.getString("WIZARD_CAUTION_STR");
            jDescriptionLabel.setFont(this.getFont());
            jDescriptionLabel.setText(cautionStr);
            jDescriptionLabel.setOpaque(false);

            JTextArea jInstruction = BlendedTextArea.create(this);
            jInstruction.setText(_rscMgr.getString("WIZARD_DMPPOLLRATEQUERY_STEP_INSTRUCTION"));
            delayField.setColumns(4);
            // Seed with the default; updateDisplay may later replace it with a previously planned
            // value.
            delayField.setText(Integer.toString(DEFAULT_DELAY));
            delayLabel.setFont(this.getFont());
            delayLabel.setText(_rscMgr.getString("WIZARD_SEC_STR"));

            instructionPanel.add(jInstruction, BorderLayout.CENTER);
            descriptionPanel.add(delayPanel);
            descriptionPanel.add(jDescriptionLabel);
            delayPanel.add(delayField);
            delayPanel.add(delayLabel);
            this.add(instructionPanel, BorderLayout.CENTER);
            this.add(descriptionPanel, BorderLayout.SOUTH);

            _expressInstallHandler = new MyExpressInstallHandler();
            _data.addExpressInstallHandler(_expressInstallHandler.getId(), _expressInstallHandler);
        } catch (Exception e) {
            JNfxLog.ERROR("Exception occurred: " + e, "DmpPollRateQueryStep.jbInit()");
        }
    }

    /**
     * Get the data model for the wizard step.
     *
     * @return the data model
     */
    public JNfxWizardData getDataModel() {
        return _data;
    }

    /**
     * Set the data model for the wizard step.
     */
    public void setDataModel(JNfxWizardData data) {
        _data = (SwInstallWizardData) data;
    }

    /**
     * Initialize the resource manager for the wizard step.
     *
     * @param rscManager The resource manager for the wizard step. This manager is initialized by the wizard implementation,
     *                   so that its locale and resource bundle name are correspond to the wizard's ones, and all resource
     *                   classes of the wizard step should get their resources through this resource manager, or through
     *                   (a subclass of) JNfxResourceManager derived from the origin one. After the resource classes of the wizard
     *                   step get their resources from the given resource manager, they can preload a large number of resources,
     *                   giving priority to the resources the wizard step mostly uses.
     * @see JNfxResourceManager
     */
    public void setResources(JNfxResourceManager rscManager) {
        // Every string this step and its handler read comes from this manager, built for the
        // "SWInstallationWizard" bundle.
        _rscMgr = new JNfxResourceManager("SWInstallationWizard");

    }

    /**
     * Update the display elements (such as UI controls) of the wizard step according the current setting of
     * the wizard data.
     */
    public void updateDisplay() {
        // On the first call only, read the delay stored in the planning info for the current
        // system; a value outside 360..1140, such as 0, leaves the default 360 in place.
        if (!_bInit) {
           _bInit = true;
           int previousDMPValue = _getPreviouslySelectedDMPValue();
            if (previousDMPValue >= MIN_DELAY && previousDMPValue <= MAX_DELAY)
                delayField.setText(String.valueOf(previousDMPValue));
        }
        // Revalidate on every display so the Next button matches the current text; for example
        // "1200" disables it.
        validateDelay(delayField.getTextString());
    }

    /**
     * Stores the entered poll rate in the data model, falling back to the default delay
     * if the field cannot be parsed.
     */
    public void updateDataModel(boolean forward) {
        try {
            // getDelay parses the whole text, so an empty field throws NumberFormatException,
            // which the catch turns into 360.
            _iPollRate = delayField.getDelay();
        } catch (Exception e) {
            JNfxLog.WARNING("Exception occurred: " + e.toString(), "DmpPollRateQueryStep.updateDataModel()");
            _iPollRate = DEFAULT_DELAY;
        }
        _data.setDmpPollRate(_iPollRate);

        // Only a forward move inside the planning wizard writes a new NduDelayInfo into the
        // planning data; a move back, or any move outside planning, stores the rate in the data
        // model alone.
        if (forward && _data.isInPlanningWizard()) {
            _expressInstallHandler.savePlanningNduDelayInfo(_iPollRate);
        }
    }

    private void _setNextEnabled(boolean bEnable) {
        getDataModel().getWizardNavigator().setNextEnabled(bEnable);
    }

    /**
     * Enables Next only for a non-empty string that parses as an int within 360..1140 inclusive;
     * for example "360" and "1140" enable it, while "359", "abc" and "" disable it.
     */
    protected void validateDelay(String textString) {
        if (textString == null || textString.length() == 0) {
            _setNextEnabled(false);
        } else {
            int delayValue;
            try {
                delayValue = Integer.parseInt(textString);
            } catch (NumberFormatException e) {
                _setNextEnabled(false);
                return;
            }

            if (delayValue >= MIN_DELAY && delayValue <= MAX_DELAY)
                _setNextEnabled(true);
            else
                _setNextEnabled(false);
        }
    }

    /**
     * Reads the planning info for _data.getSysId(); the info and its nduDelayInfo must be
     * non-null, since both are dereferenced without checks.
     */
    private int _getPreviouslySelectedDMPValue() {
        int dmpValue = 0;

        SWInstallPlanningInfo info = _data.getPlanningInfo(_data.getSysId());
        dmpValue = info.nduDelayInfo.nduDelay;

        return dmpValue;
    }


    protected class DelayField extends JTextField {
        private Toolkit toolkit = Toolkit.getDefaultToolkit();

        public DelayField() {
        }

        public int getDelay() {
            // Throws NumberFormatException for empty text; updateDataModel catches it.
            return Integer.parseInt(getTextString());
        }

        public String getTextString() {
            return getText();
        }

        /**
         * JTextField calls createDefaultModel while it is being constructed, so every DelayField
         * is backed by a DelayDocument.
         */
        protected Document createDefaultModel() {
            return new DelayDocument();
        }

        public class DelayDocument extends PlainDocument {
            public void insertString(int offs, String str, AttributeSet a)
                    throws BadLocationException {
                if (str == null) {
                    return;
                }

                // Rejects, with a beep, any insertion at an offset at or beyond the column count,
                // which jbInit sets to 4.
                if (offs >= getColumns()) {
                    toolkit.beep();
                    return;
                }

                char[] upper = str.toCharArray();

                char[] filtered = new char[upper.length];
                int nFiltered = 0;

                // Keeps only digit characters and beeps once per rejected one; typing or pasting
                // "3a6" inserts "36" with one beep.
                for (int i = 0; i < filtered.length; i++) {
                    if (Character.isDigit(upper[i])) {
                        filtered[nFiltered++] = upper[i];
                    } else {
                        toolkit.beep();
                    }
                }
                super.insertString(offs, new String(filtered, 0, nFiltered), a);

                // Revalidate after the text changes so Next follows each keystroke.
                String textString = DelayField.this.getTextString();
                validateDelay(textString);
            }

            public void remove(int offset, int len) throws BadLocationException {
                // A removal can empty or shorten the field, so it revalidates as well.
                super.remove(offset, len);
                String textString = DelayField.this.getTextString();
                validateDelay(textString);
            }
        }
    }

    class MyExpressInstallHandler extends ExpressInstallHandler {
        private SWInstallPlanningInfo.NduDelayInfo _nduDelayInfo;

        MyExpressInstallHandler() {
            // Registered under the fixed id "DmpPollRateQueryStep"; the title comes from _rscMgr,
            // which must be set before jbInit creates this handler.
            super("DmpPollRateQueryStep", _rscMgr.getString("WIZARD_DMPPOOLRATEQUERY_STEP_EXPRESS_TITLE"), "");
        }

        public void setPlanningInfo(SWInstallPlanningInfo info) {
            super.setPlanningInfo(info);
            // Caches the delay info; getInfoSummary dereferences it, so setPlanningInfo must be
            // called first.
            _nduDelayInfo = info.nduDelayInfo;
        }

        public String getInfoSummary() {
            int nduDelay = _nduDelayInfo.nduDelay;

            // Besides building the text, this copies the planned delay into the data model's poll
            // rate as a side effect.
            _data.setDmpPollRate(nduDelay);

            String summaryFormat = _rscMgr.getString("WIZARD_DMPPOOLRATEQUERY_STEP_EXPRESS_INFO_SUMMARY");
            MessageFormat formatter = new MessageFormat(summaryFormat);
            // The delay fills argument {0} of the pattern, and MessageFormat formats the Integer
            // by locale rules, so 1140 may appear as "1,140".
            String summary = formatter.format(new Object[]{Integer.valueOf(nduDelay)});
            return summary;
        }

        public boolean isInfoValid() {
            return true;
        }

        public void savePlanningNduDelayInfo(int pollRate) {
            // Builds a fresh NduDelayInfo carrying only the poll rate and hands it to the data
            // model.
            SWInstallPlanningInfo.NduDelayInfo nduDelayInfo = new SWInstallPlanningInfo.NduDelayInfo();
            nduDelayInfo.nduDelay = pollRate;
            _data.setPlanningNduDelayInfo(nduDelayInfo);
        }
    }
}
