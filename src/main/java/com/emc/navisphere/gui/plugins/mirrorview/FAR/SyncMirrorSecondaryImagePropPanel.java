/*
 * Lays out the secondary image properties of a synchronous mirror: a percent-synced label with a
 * value label and progress bar on top, and below them titled boxes for recovery policy
 * (auto/manual) and sync rate (high/medium/low). Each set of radio buttons sits in its own
 * ButtonGroup, so only one per set can be selected; jbInit selects Auto and Medium. The panel
 * itself reads and writes no mirror data; the getters hand out the live components so other code
 * can fill the progress display and read or set the choices. initialize() starts a background
 * worker whose steps are empty.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.utilities.TitledBorderUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

public class SyncMirrorSecondaryImagePropPanel extends BaseMirrorSecondaryImagePropPanel {
    /**
     * Loaded with the "MirrorProperties" bundle in jbInit; every label and mnemonic below comes
     * from it.
     */
    private JNfxResourceManager _rscMgr;
    
    JPanel _parent = null;

    JRadioButton jRadioButtonMedium = new JRadioButton();

    JRadioButton jRadioButtonAuto = new JRadioButton();

    JRadioButton jRadioButtonManual = new JRadioButton();

    JRadioButton jRadioButtonHigh = new JRadioButton();

    JRadioButton jRadioButtonLow = new JRadioButton();

    BorderLayout borderLayout16 = new BorderLayout();

    JPanel RecoveryPolicy = new JPanel();

    GridLayout gridLayout2 = new GridLayout();

    JPanel jPanel9 = new JPanel();

    GridLayout gridLayout1 = new GridLayout();

    JPanel jPanel3 = new JPanel();

    BorderLayout borderLayout1 = new BorderLayout();

    TitledBorder titledBorder2;

    TitledBorder titledBorder4;

    JPanel jPanel1 = new JPanel();

    JLabel jLabelSync = new JLabel();

    BorderLayout borderLayout2 = new BorderLayout();

    JLabel jLabelSyncValue = new JLabel();

    JPanel jPanel2 = new JPanel();

    BorderLayout borderLayout5 = new BorderLayout();

    BorderLayout borderLayout4 = new BorderLayout();

    JProgressBar progressBar = new JProgressBar();

    JPanel jPanel10 = new JPanel();

    /**
     * Makes Auto and Manual mutually exclusive.
     */
    ButtonGroup recoveryGroup = new ButtonGroup();

    /**
     * Makes Low, Medium and High mutually exclusive; the order buttons are added here doesn't
     * affect their on-screen order.
     */
    ButtonGroup syncRateGroup = new ButtonGroup();

    public SyncMirrorSecondaryImagePropPanel(JPanel parent) {
        super();
        _parent = parent;
        try {
            // A layout failure is only printed, leaving a partly built panel.
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("MirrorProperties");
        // Both titled borders use an etched line with a white highlight and a gray shadow.
        titledBorder2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
                _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_RECOVERY_POLICY"));
        titledBorder4 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)),
                _rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_SYNC_RATE"));

        RecoveryPolicy.setLayout(gridLayout1);
        jRadioButtonManual.setMnemonic(_rscMgr.getString("MNEMONIC_M").charAt(0));
        jRadioButtonManual.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MANUAL"));
        jRadioButtonAuto.setMnemonic(_rscMgr.getString("MNEMONIC_U").charAt(0));
        jRadioButtonAuto.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_AUTO"));
        // Auto is the initial recovery policy.
        jRadioButtonAuto.setSelected(true);

        recoveryGroup.add(jRadioButtonAuto);
        recoveryGroup.add(jRadioButtonManual);

        jRadioButtonMedium.setMnemonic(_rscMgr.getString("MNEMONIC_D").charAt(0));
        jRadioButtonMedium.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_MEDIUM"));
        // Medium is the initial sync rate.
        jRadioButtonMedium.setSelected(true);

        gridLayout2.setColumns(1);
        gridLayout2.setRows(3);

        jRadioButtonHigh.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_HIGH"));
        jRadioButtonHigh.setMnemonic(_rscMgr.getString("MNEMONIC_G").charAt(0));

        jPanel9.setLayout(gridLayout2);
        gridLayout1.setColumns(1);
        // Three rows for only two recovery buttons leave the third row empty, so each recovery row
        // has the same height as a sync rate row beside it.
        gridLayout1.setRows(3);
        jRadioButtonLow.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_LOW"));
        jRadioButtonLow.setMnemonic(_rscMgr.getString("MNEMONIC_W").charAt(0));

        syncRateGroup.add(jRadioButtonLow);
        syncRateGroup.add(jRadioButtonMedium);
        syncRateGroup.add(jRadioButtonHigh);

        jPanel3.setLayout(borderLayout16);
        this.setLayout(borderLayout1);
        jLabelSync.setText(_rscMgr.getString("REMOTEMIRRORPROPERTIES_STR_PCT_SYNC"));
        jPanel1.setLayout(borderLayout2);
        jPanel2.setLayout(borderLayout5);
        borderLayout4.setHgap(5);
        // With the default minimum of 0, the bar value can be a percentage directly, e.g. 42 fills
        // 42% of the bar.
        progressBar.setMaximum(100);
        jPanel10.setLayout(borderLayout4);
        borderLayout2.setHgap(5);
        borderLayout1.setVgap(10);

        RecoveryPolicy.add(jRadioButtonAuto, null);
        RecoveryPolicy.add(jRadioButtonManual, null);
        // jPanel1 puts the "% synced" label on the west and jPanel10 in the center; jPanel10 in
        // turn puts the value label before the progress bar.
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel10.add(jLabelSyncValue, BorderLayout.WEST);
        jPanel10.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(progressBar, BorderLayout.WEST);
        jPanel1.add(jLabelSync, BorderLayout.WEST);
        jPanel1.add(jPanel10, BorderLayout.CENTER);
        RecoveryPolicy.setBorder(titledBorder2);
        jPanel3.add(jPanel9, BorderLayout.CENTER);
        jPanel3.add(RecoveryPolicy, BorderLayout.WEST);
        // Rows read top to bottom High, Medium, Low.
        jPanel9.add(jRadioButtonHigh, null);
        jPanel9.add(jRadioButtonMedium, null);
        jPanel9.add(jRadioButtonLow, null);
        jPanel9.setBorder(titledBorder4);
        TitledBorderUtility.setTitledPanelPreferredSize(RecoveryPolicy);
        this.add(jPanel3, BorderLayout.CENTER);
    }

    @Override
    public void initialize() {
        // Both steps do nothing, so initialize leaves the defaults set in jbInit unchanged.
        FxCoreSwingWorker worker = new FxCoreSwingWorker() {
            public Object doInBackground() {
                return null;
            }

            public void done() {
            }
        };
        worker.execute();
    }

    @Override
    public JRadioButton getAutoButton() {
        return jRadioButtonAuto;
    }

    @Override
    public JRadioButton getManualButton() {
        return jRadioButtonManual;
    }

    @Override
    public JRadioButton getHighButton() {
        return jRadioButtonHigh;
    }

    @Override
    public JRadioButton getMediumButton() {
        return jRadioButtonMedium;
    }

    @Override
    public JRadioButton getLowButton() {
        return jRadioButtonLow;
    }

    // Sync mirror
    public JLabel getSyncLabel() {
        // The sync label, value label and progress bar get no value in this class; the value label
        // starts empty until a caller sets it through these getters.
        return jLabelSync;
    }

    // Sync mirror
    public JLabel getSyncLabelValue() {
        return jLabelSyncValue;
    }

    // Sync mirror
    public JProgressBar getProgressBar() {
        return progressBar;
    }
}
