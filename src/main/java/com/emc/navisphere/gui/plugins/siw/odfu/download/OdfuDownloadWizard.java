/*
 * The dialog for the ODFU download wizard. It fixes the preferred size and closes the window when
 * the wizard is cancelled or finished. A wait cursor shows from the data request until the data
 * arrives, and then the title is set from resources.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.download;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardListener;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.PlanningWizard;

import java.awt.Cursor;
import java.awt.Dimension;

public class OdfuDownloadWizard
extends PlanningWizard {
    private static final int PREFERRED_DIALOG_WIDTH = 637;
    private static final int PREFERRED_DIALOG_HEIGHT = 540;
    private OdfuDownloadWizardData _data = null;
    private JNfxResourceManager _rscMgr = null;

    public OdfuDownloadWizard(OdfuDownloadWizardData data) {
        super(data);
        this._data = data;
        this._rscMgr = data.getResources();
    }

    @Override
    public void onInit() {
        super.onInit();
        // 637 by 540 pixels, the same values as the size constants.
        this.setPreferredSize(new Dimension(637, 540));
        this.addWizardListener(new WizardListener(){

            public void canceled() {
                OdfuDownloadWizard.this.closeWindow();
            }

            public void finished(Object result) {
                OdfuDownloadWizard.this.closeWindow();
            }
        });
    }

    @Override
    public void onRequestData() {
        // 3 is Cursor.WAIT_CURSOR; onReceivedData puts back the default cursor (0).
        this.setCursor(Cursor.getPredefinedCursor(3));
    }

    @Override
    public void onReceivedData() {
        this._data.setWizardTitle(this._rscMgr.getString("ODFU_DOWNLOAD_WIZARD_TITLE"));
        this.setCursor(Cursor.getPredefinedCursor(0));
    }
}
