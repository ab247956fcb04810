/*
 * Shows a modal dialog whose text area holds a log assessment of the owner window's CapObject, and
 * lets the user retune the report with four combo boxes and a day-count spinner. Each control
 * writes its choice into the CapObject's health-check config and then calls applyButtonClick,
 * which reruns CapIssues.ArrayLogAssessment and replaces all the text. That config is the only
 * state the controls share, so the constructor installs it before any control is built.
 */
package cap;

import HealthCheck.HealthReportConfig;

import com.emc.clariion.capdata.CapIssues;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.svcframework.WindowManager.GenericWindow;
import com.emc.clariion.utility.JLabelledComboBox;
import com.emc.clariion.utility.Logger;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CapAssessmentDialog extends JDialog {
  private JButton applyButton = new JButton("Apply");
  private JTextArea textArea = null;

  /**
   * Taken from the owner in the constructor; every listener and applyButtonClick read its
   * health-check config.
   */
  private CapObject capObject = null;
  private CapMainReport main;

  public CapAssessmentDialog(GenericWindow window) {
    super(window, "Storage System Log Assessment", true);
    main = (CapMainReport) window;

    HealthReportConfig hconfig = null;
    CapObject cap = null;
    if (main != null) {
      capObject = main.GetCapObject();
    }

    // hconfig is still null here, so this branch always runs and the CapObject gets a new config
    // with report type CapHealthCheck before any control reads it.
    if (hconfig == null) {
      hconfig = new HealthReportConfig();
      hconfig.setReportType("CapHealthCheck");
      capObject.setHealthcheckConfig(hconfig);
    }

    // jbInit creates textArea, so it must run before the first applyButtonClick; the dialog is
    // modal, so setVisible(true) blocks until it is hidden. An exception in these steps is only
    // printed.
    try {
      jbInit();
      pack();
      ((CapMainReport) getOwner()).overlayDisplayPane(this);
      applyButtonClick();
      setVisible(true);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() {
    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());

    JPanel settings = makeSettingsPanel();
    contentPane.add(settings, BorderLayout.NORTH);

    textArea = new JTextArea(12, 80);
    textArea.setEditable(false);
    textArea.setLineWrap(false);
    textArea.setFont(new Font("Monospaced", Font.PLAIN, 12));
    textArea.setDragEnabled(true);

    JScrollPane textPanel = new JScrollPane(textArea);

    contentPane.add(textPanel, BorderLayout.CENTER);
  }

  private JPanel makeSettingsPanel() {
    JPanel dateRangePanel = makeDateRangePanel();

    JPanel settings = new JPanel();
    // Two rows of three cells with 5-pixel horizontal and 10-pixel vertical gaps; the four panels
    // fill the first row and the first cell of the second.
    settings.setLayout(new GridLayout(2, 3, 5, 10));
    settings.setName("Settings");
    settings.setBorder(BorderFactory.createTitledBorder(settings.getName()));
    settings.add(makeDetailControl());
    settings.add(makeSortControl());
    settings.add(makeReportTypeControl());
    settings.add(dateRangePanel);

    return settings;
  }

  private JPanel makeReportTypeControl() {
    DefaultComboBoxModel reportModel = new DefaultComboBoxModel();
    // The combo shows only each Option's name; its int code is what reaches setReportType.
    reportModel.addElement(new Option("CAP Healthcheck", 2));
    reportModel.addElement(new Option("Standalone Healthcheck", 1));
    reportModel.addElement(new Option("FCO Scan", 4));
    reportModel.addElement(new Option("Triage", 3));

    JLabelledComboBox reportType = new JLabelledComboBox("Report Type");
    reportType.setModel(reportModel);
    reportType.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        // A selection change also fires DESELECTED for the old item; acting only on SELECTED
        // reruns the report once per change.
        if (e.getStateChange() == ItemEvent.SELECTED) {
          capObject.getHealthcheckConfig().setReportType( ( (Option) e.getItem()).
              getValue());
          applyButtonClick();
        }
      }
    });

    JPanel panel = new JPanel();
    panel.add(reportType);

    return panel;
  }

  private JPanel makeDateRangePanel() {
    JPanel rangePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

    int win;

    if (capObject.getHealthcheckConfig() != null) {
      win = capObject.getHealthcheckConfig().getWindow();
    }
    else {
      win = -1;
    }

    // The spinner model allows only 1 to 365, so a missing config or a window of zero or less
    // starts it at 7; e.g. a stored window of -1 shows 7 days.
    if (win <= 0) {
      win = 7;
    }

    final JSpinner w_value = new JSpinner(new SpinnerNumberModel(win, 1, 365, 1));

    DefaultComboBoxModel reportModel = new DefaultComboBoxModel();
    // The codes double as window values: -1 and 0 are stored as they are, while 1 means take the
    // spinner's day count.
    reportModel.addElement(new Option("Default", -1));
    reportModel.addElement(new Option("Standalone Healthcheck", 0));

    reportModel.addElement(new Option("Limit report to", 1));

    JLabelledComboBox reportType = new JLabelledComboBox("Report Type");
    reportType.setModel(reportModel);
    reportType.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {

          int v = ( (Option) e.getItem()).getValue();
          // e.g. picking Limit report to with the spinner at 14 stores a window of 14, and picking
          // Default stores -1.
          if (v < 1) {
            capObject.getHealthcheckConfig().setWindow(v);
          }
          else {
            v = ( (SpinnerNumberModel) w_value.getModel()).getNumber().intValue();
            capObject.getHealthcheckConfig().setWindow(v);
          }

          applyButtonClick();
        }
      }
    });

    rangePanel.add(reportType);
    rangePanel.add(w_value);
    rangePanel.add(new JLabel("days"));

    // The spinner changes the config only while a positive window is stored, that is while a day
    // limit is in force; with Default or Standalone selected a spinner change still reruns the
    // report but the window stays -1 or 0.
    class RangeChangeListener implements ChangeListener {
      public void stateChanged(ChangeEvent ev) {
        if (capObject.getHealthcheckConfig() != null) {
          if ( (capObject.getHealthcheckConfig().getWindow() > 0)) {
            int v = ( (SpinnerNumberModel) w_value.getModel()).getNumber().
                intValue();
            capObject.getHealthcheckConfig().setWindow(v);
          }

          applyButtonClick();
        }
      }
    }
    ChangeListener cl = new RangeChangeListener();

    w_value.addChangeListener(cl);

    return rangePanel;
  }

  private JPanel makeSortControl() {
    int srt;
    if (capObject.getHealthcheckConfig() != null) {
      srt = capObject.getHealthcheckConfig().getSortKey();
    }
    else {
      srt = -1;
    }

    DefaultComboBoxModel sortModel = new DefaultComboBoxModel();
    sortModel.addElement(new Option("Default", -1));
    sortModel.addElement(new Option("Date", 1));
    sortModel.addElement(new Option("FRU / Date", 4));

    JLabelledComboBox sortControl = new JLabelledComboBox("Sort Order");
    sortControl.setModel(sortModel);
    sortControl.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
          capObject.getHealthcheckConfig().setSortKey( ( (Option) e.getItem()).
              getValue());
          applyButtonClick();
        }
      }
    });

    JPanel panel = new JPanel();
    panel.add(sortControl);

    return panel;
  }

  private JPanel makeDetailControl() {
    int det;
    if (capObject.getHealthcheckConfig() != null) {
      det = capObject.getHealthcheckConfig().getReportDetail();
    }
    else {
      det = -1;
    }

    DefaultComboBoxModel model = new DefaultComboBoxModel();
    model.addElement(new Option("Default", -1));
    model.addElement(new Option("Summary", 1));
    model.addElement(new Option("Detailed", 4));
    model.addElement(new Option("Summary plus Per-Fru Counts", 2));
    model.addElement(new Option("Per-Fru Counts plus Detail", 3));

    JLabelledComboBox detail = new JLabelledComboBox("Detail Level");
    detail.setModel(model);
    detail.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        if (e.getStateChange() == ItemEvent.SELECTED) {
          try {
            capObject.getHealthcheckConfig().setDetail( ( (Option) e.getItem()).
                getValue());
            applyButtonClick();
          }
          catch (Exception ex) {
            Logger.report(ex);
          }
        }
      }
    });

    JPanel panel = new JPanel();
    panel.add(detail);

    return panel;
  }

  private void applyButtonClick() {
    try {
      // Each returned element is cast to String; any exception, including a failed cast, is logged
      // and leaves the text area unchanged or partly filled.
      ArrayList results = CapIssues.ArrayLogAssessment(capObject, false);
      textArea.setText("");
      for (int i = 0; i < results.size(); i++) {
        // Each line is indented two spaces and ended with a newline.
        textArea.append("  " + (String) results.get(i) + "\n");
      }
      this.validate();
    } catch (Exception ex) {
      Logger.report(ex);
    }
  }

  private void cancelButtonClick() {
    this.setVisible(false);
  }

  /**
   * Pairs a display name with an int code; toString returns the name so the combo boxes render it
   * while the listeners read getValue.
   */
  public static class Option {
    private String name;
    private int value;

    public Option(String name, int value) {
      this.name = name;
      this.value = value;
    }

    public String getName() {
      return name;
    }

    public int getValue() {
      return value;
    }

    public String toString() {
      return name;
    }
  }

}
