/*
 * Wizard step that runs diagnostic information collection, or a download only, and gates Next on
 * its outcome. setDataModel must be called before jbInit, which takes the navigator and builds
 * _iCallBack. When entered moving forward, updateDisplay disables Back and Next, builds a
 * MonitorPanel and hands it to a new DiagInfoCol, then starts the run. MonitorPanel updates its
 * title, progress bar or error view on the Swing thread and forwards each event to _iCallBack,
 * which records the result and enables Back and, on success or in engineering mode, Next.
 * onEngineeringModeChanged re-applies that rule once a run has ended, and onDestroy cancels any
 * collector that was created.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.common.utilities.NaviToolException;
import com.emc.navisphere.gui.interfaces.INaviToolCallback;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.DiagInfoCol;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.HCKErrorPanel;
import com.emc.navisphere.gui.plugins.siw.PlanningWizard.SPCollectParam;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.NaviToolCallBackAdapter;
import com.emc.navisphere.gui.plugins.siw.common.ui.ErrorMessagePanel;
import com.emc.navisphere.service.svccommon.events.Healthcheck.HCKProgressEvent;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class DiagInfoColStep extends JNfxWizardStep {
  private SwInstallWizardData _data = null;
  private JNfxResourceManager _rscMgr =
    new JNfxResourceManager("SIWCommon");
  private INaviToolCallback _iCallBack = null;
  /**
   * Cleared by updateDataModel(true); while false, updateDisplay keeps the current content and
   * starts no new collection.
   */
  private boolean _forwardToThisStep = true;
  private WizardNavigator _wN = null;
  /**
   * Last run outcome, kept so an engineering-mode change can re-apply the Next rule without
   * rerunning.
   */
  private boolean _success = false;
  /**
   * Starts true, so onEngineeringModeChanged does nothing until a completion, an error or a start
   * failure clears it.
   */
  private boolean _running = true;
  private JLabel _clickNextLabel = new JLabel();
  private DiagInfoCol _diagInfoCol = null;

  
     private IFxCoreLogger _logger;
    public DiagInfoColStep() {
          FxCoreLogManager.getInstance();
          _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
    }

  protected void jbInit() {
    setLayout(new java.awt.BorderLayout());
    _wN = _data.getWizardNavigator();

    // Both handlers queue their work with invokeLater, so navigator and label changes run on the
    // Swing event thread.
    _iCallBack = new INaviToolCallback() {
      public void notifyComplete(final boolean success, Object result) {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            _updateNextButtonStatus(success);
            _running = false;
          }
        });
      }

      public void notifyError(Object errorInfo) {
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            _updateNextButtonStatus(false);
            _running = false;
          }
        });
      }

      // Start and progress need no action here; MonitorPanel already shows them.
      public void notifyProgress(Object progressInfo) {}

      public void notifyStart(Object startInfo) {}
    };
  }

  private JPanel _createClickNextPanel() {
    JPanel jp = new JPanel(new java.awt.BorderLayout());
    _clickNextLabel.setText(_rscMgr.getString("WIZARD_DIAG_INFO_COL_CLICK_NEXT_TEXT"));
    // Stays hidden until _updateNextButtonStatus enables Next.
    _clickNextLabel.setVisible(false);
    _clickNextLabel.setBorder(new EmptyBorder(15, 0, 2, 0));
    jp.add(_clickNextLabel, BorderLayout.SOUTH);

    return jp;
  }

  private void _updateNextButtonStatus(boolean success) {
    _success = success;
    _wN.setBackEnabled(true);
    boolean enable = false;
    // Engineering mode overrides a failure. For example, a failed run with engineering mode on
    // still enables Next and shows the hint label.
    if (success || _data.getEngineeringMode())
      enable = true;
    if (enable) {
      _wN.setNextEnabled(true);
      _clickNextLabel.setVisible(true);
    } else {
      _wN.setNextEnabled(false);
      _clickNextLabel.setVisible(false);
    }
    revalidate();
    repaint();
  }

  public void onEngineeringModeChanged() {
    // Ignored while a run is active, so toggling the mode mid-collection cannot enable Next early.
    if (!_running) {
      _updateNextButtonStatus(_success);
    }
  }

  public void setDataModel(JNfxWizardData data) {
    _data = (SwInstallWizardData)data;
  }

  public JNfxWizardData getDataModel() {
    return _data;
  }

  public void updateDisplay() {
    _logger.warning(
                    "Displaying collecting diagnostics information step [DiagInfoColStep]");
    if (!_forwardToThisStep)
      return;
    // Back and Next stay off until a callback or the start-failure path turns them back on.
    _disableButtonsWhileCollectingData();
    try {
      SPCollectParam spColParam = _data.getSpCollectParam();
      MonitorPanel panel = new MonitorPanel(spColParam.getType());
      panel.setExternalCallBack(_iCallBack);
      _diagInfoCol = new DiagInfoCol(spColParam, panel);
      _diagInfoCol.start(
          _data.getEngineeringMode(), _data.getScope());
      // Marks the run active until a callback clears it through the event queue.
      _running = true;
      removeAll();
      add(panel, java.awt.BorderLayout.NORTH);
      add(_createClickNextPanel(), java.awt.BorderLayout.SOUTH);
      revalidate();
      repaint();
    } catch (NaviToolException e) {
          FxCoreLogManager.getInstance();
          FxCoreLogManager.getCoreLogger(getClass().getName()).exception(e);
      //Display internal error. About how to download the diagnostics files
      _running = false;
      _displayInternalError();
      _wN.setBackEnabled(true);
    }
  }

  public void onDestroy() {
    if (_diagInfoCol != null)
      _diagInfoCol.cancel();
  }

  private void _disableButtonsWhileCollectingData() {
    _wN.setBackEnabled(false);
    _wN.setNextEnabled(false);
  }

  private void _displayInternalError() {
    removeAll();
    String svcProviderName = RegCustomdata.getInstance()
                                          .getServiceProviderName();
    String pattern = _rscMgr.getString(
        "WIZARD_DIAG_INFO_STEP_INTERNAL_ERROR");
    // The pattern's {0} is filled with the service provider name.
    String message = MessageFormat.format(pattern, svcProviderName);

    ErrorMessagePanel inernalErrorPanel = new ErrorMessagePanel(message);

    add(inernalErrorPanel, java.awt.BorderLayout.NORTH);
    revalidate();
    repaint();
  }

  public void updateDataModel(boolean backward) {
    _forwardToThisStep = !backward;
  }

  private class MonitorPanel extends JPanel implements INaviToolCallback {
    private JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
    private JLabel _title = null;
    private JProgressBar _jpb = null;
    private static final int MAX_PROGRESS = 100;
    private INaviToolCallback _callBack = null;

    public MonitorPanel(SPCollectParam.SPCollectType type) {
      this.setLayout(new BorderLayout());
      // Only DOWNLOAD_ONLY gets the download title; every other type shows the collection title.
      if (type == SPCollectParam.SPCollectType.DOWNLOAD_ONLY){
        _title = new JLabel(_rscMgr.getString("WIZARD_DIAG_INFO_DOWNLOAD_RUNNING"));  
      } else {
        _title = new JLabel(_rscMgr.getString("WIZARD_DIAG_INFO_COL_RUNNING"));
      }
      this.add(_title, java.awt.BorderLayout.NORTH);
      _jpb = new JProgressBar();
      // Progress is measured in percent, 0 to 100.
      _jpb.setMaximum(MAX_PROGRESS); //0 to 100
      _jpb.setValue(0);
      this.add(_jpb, java.awt.BorderLayout.CENTER);
      revalidate();
      repaint();
    }

    public void setExternalCallBack(INaviToolCallback cb) {
      // A null callback is replaced by an adapter, so the forwarding calls below need no null
      // check once this has been called.
      if (cb == null)
        _callBack = new NaviToolCallBackAdapter();
      else
        _callBack = cb;
    }

    public void notifyComplete(final boolean success, Object result) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          // On failure the title and bar are left as they were.
          if (!success)
            return;
          _title.setText(_rscMgr.getString("WIZARD_DIAG_INFO_COL_SUCCESS"));
          _jpb.setValue(MAX_PROGRESS);
          revalidate();
          repaint();
        }
      });
      // Forwarded right away on the caller's thread, while this panel's own update is queued.
      _callBack.notifyComplete(success, result);
    }

    public void notifyError(final Object errorInfo) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          // Replaces the title and progress bar with an HCKErrorPanel built from the error info.
          DiagInfoColStep.MonitorPanel.this.removeAll();
          add(new HCKErrorPanel(errorInfo), java.awt.BorderLayout.NORTH);
          revalidate();
          repaint();
        }
      });
      _callBack.notifyError(errorInfo);
    }

    public void notifyProgress(final Object progressInfo) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          // Other progress types leave the bar unchanged but are still forwarded.
          if (progressInfo instanceof HCKProgressEvent) {
            HCKProgressEvent progress = (HCKProgressEvent)progressInfo;
            int percentage = progress.getPercentComplete();
            _jpb.setValue(percentage);
          }
        }
      });
      _callBack.notifyProgress(progressInfo);
    }

    /**
     * No display change; the event is only forwarded.
     */
    public void notifyStart(Object startInfo) {
      _callBack.notifyStart(startInfo);
    }
  }
}
