/*
 * End page of the wizard: a single label whose text is a resource message with the upload page URL
 * filled in. Clicking the label or pressing a key on it opens that URL in a browser. jbInit builds
 * the page. updateDisplay runs when the page becomes active; it caches the wizard data and leaves
 * Finish as the only enabled navigation button. getNext hands the state machine an empty-named
 * candidate only when the inherited _validData flag is set. The button helpers read _data, so they
 * work only after updateDisplay or getWizardData has filled it.
 */
package com.emc.navisphere.service.registration.wizard;

import com.emc.guitoolkit.utilities.FxBrowserLauncher;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.registration.utils.RegUtilityResource;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.JLabel;

public class SaveSuccessOperation extends JNfxWizardStep {

    /**
     * Wizard data container ref
     */
    private RegUtilityWizardData _data = null;

    /**
     * Resource manager for the registration utility
     */

    private JNfxResourceManager _rscMgr = RegUtilityResource.getResources();

    /**
     * The only component on the page; it both shows the message and acts as the link to the upload
     * page.
     */
    private JLabel jLabel1;

    /**
     * component initialization method
     * 
     * @throws Exception
     */

    protected void jbInit() throws Exception {

        jLabel1 = new JLabel();

        setLayout(new GridBagLayout());

        // The resource text is a MessageFormat pattern whose {0} receives the upload page URL.
        // Single quotes in that text are MessageFormat escapes and must be doubled to appear
        // literally.
        MessageFormat formatter = new MessageFormat(_rscMgr.getString("WIZARD_SAVE_SUCCESS_DESC")); //$NON-NLS-1$
        Object[] params = { RegCustomdata.getInstance().getUploadPageURLCX() };
        jLabel1.setText(formatter.format(params));
        GridBagConstraints gridconst = new GridBagConstraints();
        gridconst.gridx = 0;
        gridconst.gridy = 0;
        gridconst.fill = GridBagConstraints.HORIZONTAL;
        gridconst.anchor = GridBagConstraints.FIRST_LINE_START;
        gridconst.weightx = 5;
        // No row carries vertical weight, so the 350-pixel bottom inset is what pushes the label
        // toward the top of the page.
        gridconst.insets = new Insets(0, 10, 350, 0);
        // Any key pressed while the label has keyboard focus opens the same URL as a mouse click.
        jLabel1.addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                try {
                    FxBrowserLauncher.openURL(RegCustomdata.getInstance()
                            .getUploadPageURLCX());

                } catch (IOException e1) {
                    // A failure to launch the browser is only logged; the page stays as it is and
                    // the user sees no error.
                    JNfxLog.ERROR("Exception occurred: " + e1.getMessage(), //$NON-NLS-1$
                            "SaveSuccessOperation.jbInit()"); //$NON-NLS-1$
                }
            }
        });
        jLabel1.addMouseListener(new MouseAdapter() {
           
            // Uses the release rather than the press, so a press-and-release on the label triggers
            // the browser once.
            public void mouseReleased(MouseEvent e) {
                try {
                    FxBrowserLauncher.openURL(RegCustomdata.getInstance()
                            .getUploadPageURLCX());
                } catch (IOException e1) {
                    JNfxLog.ERROR("Exception occurred: " + e1.getMessage(), //$NON-NLS-1$
                            "SaveSuccessOperation.jbInit()"); //$NON-NLS-1$
                }
            }
        });
        add(jLabel1, gridconst);
    }

    /**
     * display initialization method
     */

    public void updateDisplay() {
        // _data must be set first, because every _enable helper below dereferences it.
        _data = getWizardData();
        // Finish is the only button left enabled, so from this page the user can neither go back
        // nor cancel.
        _enableFinishButton(true);
        this._enablePreviousButton(false);
        _enableCancelButton(false);
        _enableNextButton(false);

    }

    /**
     * data model update method
     */

    public void updateDataModel(boolean validData) {

    }

    /**
     * State navigation validation method
     */

    public String getNext(boolean validData) {

        RegUtilityWizardData wizData = (RegUtilityWizardData) getDataModel();
        ArrayList nextstates = new ArrayList();
        try {
            // _validData is the inherited flag, not the validData parameter. When it is false, the
            // state machine receives an empty candidate list.
            if (_validData) {
                nextstates.add(""); // add all next states when data is valid. //$NON-NLS-1$
            }
            wizData.getStateMachine();
            // The validData parameter and the candidate list are both passed to the state machine,
            // which returns the next state name.
            return (wizData.getStateMachine()).getNext(validData, nextstates);

        } catch (NullPointerException e) {
            JNfxLog.ERROR("Exception occurred: " + e.getMessage(), //$NON-NLS-1$
                    "SaveSuccessOperation.getNext()"); //$NON-NLS-1$
            return null;
        }

    }

    /******************************************************
     * Local utilities
     *******************************************************/

    /**
     * enable/disable next button
     * 
     * @param flag
     *            (true to enable/false to disable
     */

    private void _enableNextButton(boolean flag) {
        // Requires _data to be set already by updateDisplay or getWizardData.
        _data.getWizardNavigator().setNextEnabled(flag);
    }

    /**
     * enable/disable cancel button
     * 
     * @param flag
     *            (true to enable/false to disable
     */

    private void _enableCancelButton(boolean flag) {
        _data.getWizardNavigator().setCancelEnabled(flag);
    }

    /**
     * enable/disable finish button (in wizard navigator)
     * 
     * @param flag
     *            (true to enable/false to disable)
     */

    private void _enableFinishButton(boolean flag) {
        _data.getWizardNavigator().setFinishEnabled(flag);
    }

    /**
     * enable/disable previous button
     * 
     * @param flag
     *            (true to enable/false to disable)
     */

    private void _enablePreviousButton(boolean flag) {
        _data.getWizardNavigator().setBackEnabled(flag);
    }

    /**************************************************************************
     * get Wizard Data model container
     *************************************************************************/

    private RegUtilityWizardData getWizardData() {
        // Fetches and casts the data model once, so later calls reuse the same container.
        if (_data == null) {
            _data = (RegUtilityWizardData) getDataModel();
        }
        return _data;
    }
}
