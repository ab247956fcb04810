/*
 * A wizard step that shows the shared DownloadGuiHandler's status panel and, unless told to skip,
 * starts the download when displayed. updateDataModel decides whether the next updateDisplay
 * downloads, so a skip takes effect only if it is called before display.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.download;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;

import java.awt.BorderLayout;

import javax.swing.JPanel;

public class DownloadStep
extends JNfxWizardStep {
    private OdfuDownloadWizardData _data = null;
    /**
     * Defaults to true, so a display without an earlier updateDataModel call starts a download.
     */
    private boolean _requireDownload = true;
    private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this);

    protected void jbInit() {
        this.setLayout(new BorderLayout());
    }

    public void updateDisplay() {
        try {
            DownloadGuiHandler downloadGuiHandler = this._data.getDownloadGuiHandler();
            JPanel statusPanel = downloadGuiHandler.getDownloadStatusPanel();
            downloadGuiHandler.updateDisplay();
            this.removeAll();
            this.add(statusPanel, "Center");
            this.revalidate();
            this.repaint();
            // Next is turned off before the download is started.
            if (this._requireDownload) {
                this.getDataModel().getWizardNavigator().setNextEnabled(false);
                downloadGuiHandler.startDownload();
            }
        }
        catch (Exception e) {
            // Failures are logged and not rethrown, so the step stays as far as it got.
            this._logger.exception(e);
        }
    }

    public void updateDataModel(boolean skipDownload) {
        this._requireDownload = !skipDownload;
    }

    public void setDataModel(JNfxWizardData data) {
        this._data = (OdfuDownloadWizardData)data;
    }

    @Override
    public JNfxWizardData getDataModel() {
        return this._data;
    }
}
