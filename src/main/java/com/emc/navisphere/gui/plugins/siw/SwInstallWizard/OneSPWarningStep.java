/*
 * Shows a wizard step that warns about a single-SP condition: a warning icon with a bold title
 * beside it, and below them a description built from a resource pattern filled in with the system
 * name from the wizard data. jbInit reads both the data model and the resource manager, so
 * setDataModel and setResources must be called before it. The text is computed once in jbInit.
 * updateDisplay and updateDataModel do nothing, so later changes to the system name are not shown
 * and the step writes nothing back.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.text.MessageFormat;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class OneSPWarningStep extends JNfxWizardStep {

    //
    //## Instance variables
    //
    private JNfxResourceManager    _rscMgr             = null;
    private JNfxVersionManager     _versionManager     = JNfxVersionManager.getInstance();
    /**
     * Set through setDataModel; only the system name is read from it.
     */
    private SwInstallWizardData    _data               = null;
    private String                 _title              = "";


    BorderLayout thisBorderLayout = new BorderLayout();
    BorderLayout graphicPanelBorderLayout = new BorderLayout();
    BorderLayout iconPanelBorderLayout = new BorderLayout();
    JTextArea jWarningTitleText = new JTextArea();
    JTextArea jDescriptionText = new JTextArea();
    JPanel graphicPanel = new JPanel();
    JPanel iconPanel = new JPanel();
    JLabel iconLabel = new JLabel();


    //---------------------------------------------------------------------------------
    /**
     * Builds the warning icon, title and the one-SP description for this step.
     */
    protected void jbInit() {
        // Any exception, including a NullPointerException when _data or _rscMgr has not been set
        // yet, is only logged, and the step keeps whatever components were added before the
        // failure.
        try {
            //### Get the system name(s) for the selected item(s)
            String strSysName = _data.getSysName();

            //### Panel layouts
            this.setLayout(thisBorderLayout);
            graphicPanel.setLayout(graphicPanelBorderLayout);
            iconPanel.setLayout(iconPanelBorderLayout);

            //.. set warning icon
            ImageIcon icon = _rscMgr.getIcon("WIZARD_WARNING_ICON_STR");
            // Asks for 75 by 75 pixels, set independently of the icon image's own size.
            iconLabel.setPreferredSize(new Dimension(75,75));
            iconLabel.setOpaque(true);
            iconLabel.setIcon(icon);

            jWarningTitleText.setPreferredSize(new Dimension(70,50));
            jWarningTitleText.setMinimumSize(new Dimension(70,50));
            jWarningTitleText.setFont(this.getFont());
            jWarningTitleText.setText(_rscMgr.getString("WIZARD_ONESPWARNING_STEP_DESCRIPTION"));
            // The title font is derived from the panel font set just above, made bold and four
            // points larger; for example a 12-point panel font gives a 16-point bold title.
            Font font = jWarningTitleText.getFont();
            Font newFont = new Font(font.getFontName(), Font.BOLD, font.getSize()+4);
            jWarningTitleText.setFont(newFont);
            jWarningTitleText.setLineWrap(true);
            jWarningTitleText.setWrapStyleWord(true);
            // A read-only, non-opaque text area acts as a wrapping label that shows the panel
            // background.
            jWarningTitleText.setEditable(false);
            jWarningTitleText.setOpaque(false);

            //## Feature description
            jDescriptionText.setPreferredSize(new Dimension(70,50));
            jDescriptionText.setMinimumSize(new Dimension(70,50));
            jDescriptionText.setFont(this.getFont());
            String oneSP_str = _rscMgr.getString("WIZARD_ONE_SP");

            // MessageFormat replaces {0} in the resource pattern with the system name; single
            // quotes are escape characters in MessageFormat patterns, so a literal apostrophe must
            // be written twice in the resource text.
            MessageFormat mf_oneSP = new MessageFormat(oneSP_str);
            Object args[] = {strSysName};
            String message = mf_oneSP.format(args);

            jDescriptionText.setText(message);
            jDescriptionText.setLineWrap(true);
            jDescriptionText.setWrapStyleWord(true);
            jDescriptionText.setEditable(false);
            jDescriptionText.setOpaque(false);

            iconPanel.add(iconLabel, BorderLayout.CENTER);
            graphicPanel.add(iconPanel, BorderLayout.WEST);
            graphicPanel.add(jWarningTitleText, BorderLayout.CENTER);

            // The banner goes north at its preferred height and the description fills the centre,
            // taking any extra space.
            this.add(graphicPanel, BorderLayout.NORTH);
            this.add(jDescriptionText, BorderLayout.CENTER);
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(), "OneSPWarningStep.jbInit()");
        }
    }




    //---------------------------------------------------------------------------------
    /**
    * Return this step's title.
    */
    public String getStepTitle() {
        return _title;
    }
    /**
    * Set this step's title.
    */
    public void setStepTitle(String strTitle) {
        _title = strTitle;
    }
    /**
    * Return the current step's datamodel instance.
    */
    public JNfxWizardData getDataModel() {
        return _data;
    }
    /**
    * Sets the current step's datamodel instance.
    */
    public void setDataModel(JNfxWizardData dataModel) {
        // The cast throws ClassCastException for any other JNfxWizardData type; a null argument
        // passes the cast and leaves _data null.
        _data = (SwInstallWizardData)dataModel;
    }
    /**
    * Sets this step's resource manager.
    */
    public void setResources(JNfxResourceManager rscMgr) {
        _rscMgr = rscMgr;
    }
    //---------------------------------------------------------------------------------
    /**
     * Updates this step's display; nothing to update here.
     */
    public void updateDisplay() {
    }
    //---------------------------------------------------------------------------------
    /**
     * Nothing is written back to the data model by this step.
     */
    public void updateDataModel(boolean controller) {
    }

}
