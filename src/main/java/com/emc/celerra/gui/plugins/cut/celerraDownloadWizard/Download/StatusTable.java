/*
 * Shows a Swing table of download items with file name, status, action, size and last-modified
 * columns. A single renderer draws four of the columns. Its action column is a panel holding a
 * button whose label comes from DownloadableView.getActionName, and its status column is a panel
 * showing either a label or a progress bar. The cell editor on the action column turns button
 * clicks into DownloadDialog.performDownloadAction calls, using the button text as the action
 * name. The renderer and editor reuse one set of components for every row, so each call resets
 * their visibility, text and colors before returning them.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.Download;

import com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.DownloadWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

class StatusTable extends JNfxTable {
  private static final long                      serialVersionUID  = -3994077623290624956L;
  /**
   * These indices must follow the header order set in the constructor; column 4, last modified,
   * has no custom renderer and uses the table default.
   */
  private static final int                       STATUS_INDEX      = 1;
  private static final int                       ACTION_INDEX      = 2;
  private static final int                       SIZE_INDEX        = 3;
  private static final int                       NAME_INDEX        = 0;

  /**
   * Every user-visible string in this table, including the status texts and confirmation messages,
   * is looked up by key through this manager.
   */
  private final JNfxResourceManager                     _rscMgr           = new JNfxResourceManager(
                                                                              "CelerraDownloadWizard"
                                                                          );
  DownloadDialog                                 downloadDialog    = null;
  DownloadWizardData                               _wizData          ;
  /**
   * Shared by the renderer and editor to derive status text, error text and the action name for
   * each Downloadable.
   */
  DownloadableView                               downloadableView  = new DownloadableView();

  /**
   * A single button centered in a GridBag panel with default constraints; its zero top and bottom
   * margins match the row height computed in the constructor.
   */
  class DownloadableActionView extends JPanel {
    private static final long serialVersionUID = -478119853771240856L;
    JButton                   actionButton     = new JButton();

    DownloadableActionView() {
      actionButton.setMargin(new java.awt.Insets(0, 2, 0, 2));
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new java.awt.GridBagConstraints();
      add(actionButton, gbc);
      setOpaque(false);
    }

    JButton getButton() {
      return (actionButton);
    }

    /**
     * Both branches make the panel opaque, so after the first call the panel always paints its own
     * background, either in selection colors or in plain table colors.
     */
    void setSelected(boolean isSelected, JTable table) {
      if (isSelected) {
        setOpaque(true);
        setBackground(table.getSelectionBackground());
        setForeground(table.getSelectionForeground());
      } else {
        setOpaque(true);
        setBackground(table.getBackground());
        setForeground(table.getForeground());
      }
    }

    public void setText(String text) {
      actionButton.setText(text);
    }
  }

  /**
   * Status cell that shows either a text label or a progress bar for one Downloadable, chosen by
   * setDownloadable.
   */
  class DownloadableStatusView extends JPanel {
    private static final long serialVersionUID = -2677219818195466596L;
    Downloadable              downloadable     = null;
    JProgressBar              progressBar;
    JLabel                    label            = new JLabel();

    DownloadableStatusView() {
      progressBar = new JProgressBar(0, 100);
      progressBar.setValue(0);
      progressBar.setStringPainted(true);
      progressBar.setPreferredSize(new java.awt.Dimension(100, 20));
      setLayout(new GridBagLayout());
      GridBagConstraints gbc = new java.awt.GridBagConstraints();
      gbc.gridx = GridBagConstraints.RELATIVE;
      // Progress and Label will be centered.
      gbc.weightx = 1.0;
      gbc.weighty = 1.0;
      gbc.fill = GridBagConstraints.BOTH;
      add(label, gbc);
      gbc.gridy = 1;
      gbc.insets = new java.awt.Insets(1, 1, 1, 1);
      gbc.fill = GridBagConstraints.HORIZONTAL;
      add(progressBar, gbc);
      setOpaque(false);
    }

    /**
     * Applies its checks in a fixed order. The skipped case returns early, then a status code
     * picks label or bar, and last a non-empty error string overrides whatever the status chose.
     */
    void setDownloadable(Downloadable d, JTable table, boolean isSelected) {

      downloadable = d;

      // A local file with no file container counts as skipped, so only the skipped text is shown
      // and the progress values are never read.
      if (d.getFile() != null && // Only if skipped.
          d.getFileContainer() == null) {
        progressBar.setVisible(false);
        label.setVisible(true);
        label.setText(_rscMgr.getString("DOWNLOADABLE_STATUS_SKIPPED"));
        setSelected(isSelected, table);
        return;
      }
      long progress = d.getProgress();
      long size = d.getSize();
      // A size beyond the int range scales both values down by the same factor.
      long scale = size > Integer.MAX_VALUE ? size / Integer.MAX_VALUE + 1 : 1;
      int iprogress = (int) Math.min(progress / scale, Integer.MAX_VALUE);
      int isize = (int) (size / scale);
      progressBar.setMaximum(isize);
      progressBar.setValue(iprogress);
      // Defaults before the status branches: the bar is hidden, the label is visible, and a null
      // bar string makes the bar paint its own percentage.
      progressBar.setVisible(false);
      progressBar.setString(null);
      String text = downloadableView.getStatusString(d);
      label.setVisible(true);
      int status = d.getStatus();
      // Statuses 1 and 4 show the bar in place of the label. Any status not named in these
      // branches keeps the label with the text from getStatusString.
      if (status == 1) {
        progressBar.setVisible(true);
        label.setVisible(false);
      } else if (status == 4) {
        // Show progress bar.
        progressBar.setVisible(true);
        // With the string just cleared, getString returns the computed percentage text, so this
        // pins the bar's string to that value.
        progressBar.setString(progressBar.getString());
        label.setVisible(false);
      } else if (status == 2) {
        text = text + " ";
      } else if (status == 6) {
        // Do nothing
      } else if (status == -1) {
        text = _rscMgr.getString("DOWNLOADABLE_STATUS_FAILED");
        progressBar.setVisible(false);
        label.setVisible(true);
      } else if (status == 9 ||
          status == 7) {
        text = _rscMgr.getString("DOWNLOADABLE_STATUS_FAILED");
        progressBar.setVisible(false);
        label.setVisible(true);
      }
      // Takes precedence even over statuses 1 and 4, hiding a bar they made visible.
      String err = downloadableView.getErrorString(d);
      if (err != null && !err.equals("")) {
        text = _rscMgr.getString("DOWNLOADABLE_STATUS_FAILED");
        progressBar.setVisible(false);
        label.setVisible(true);
      }
      label.setText(text);
      setSelected(isSelected, table);
    }

    /**
     * Only the label gets the selection colors; the panel itself stays non-opaque.
     */
    void setSelected(boolean isSelected, JTable table) {
      if (isSelected) {
        label.setOpaque(true);
        label.setBackground(table.getSelectionBackground());
        label.setForeground(table.getSelectionForeground());
      } else {
        label.setOpaque(true);
        label.setBackground(table.getBackground());
        label.setForeground(table.getForeground());
      }
    }
  }

  /**
   * Editor for the action column. The value it holds is set in getTableCellEditorComponent, and
   * the button listener reads it when clicked.
   */
  class StatusTableCellEditor extends AbstractCellEditor implements
      TableCellEditor {
    private static final long   serialVersionUID = 7521272691713528277L;
    JLabel                      notEditor        = new JLabel();
    JTable                      table;
    JButton                     actionButton;
    DownloadableActionView      actionView       = new DownloadableActionView();
    Object                      value;

    StatusTableCellEditor(JTable table) {
      this.table = table;
      actionButton = actionView.getButton();
      actionButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          if (value != null && value instanceof Downloadable) {
            Downloadable d = (Downloadable) value;
            // Items whose description matches either NAS description key first show a confirmation
            // box. Only a return value of 16 performs the action and ends editing; any other
            // answer leaves the cell in editing mode.
            if (d.getDescription().equalsIgnoreCase( _rscMgr.getString("NAS_TAR_DESC")) ||
                d.getDescription().equalsIgnoreCase( _rscMgr.getString("NAS_ISO_DESC"))) {
              int returnType = JNfxMessageBox.showConfirmationMessage(
                  (_rscMgr.getString("CANCEL_DOWNLOAD_FILE_MESSAGE")),
                  (_rscMgr.getString("CANCEL_DOWNLOAD_FILE_TITLE")));
              if (returnType == 16) {
                String actionName = actionButton.getText();
                downloadDialog.performDownloadAction(d, actionName);
                // Ending editing hands the cell back to the renderer, which then shows the action
                // name for the item's new state.
                fireEditingStopped();
              }
            } else {
              String actionName = actionButton.getText();
              downloadDialog.performDownloadAction(d, actionName);
              fireEditingStopped();
            }
          }
        }
      });
    }

    protected void fireEditingStopped() {
      super.fireEditingStopped();
    }

    public Object getCellEditorValue() {
      return value;
    }

    /**
     * A single click starts editing, so the action button becomes live after one click instead of
     * the default double click.
     */
    public int getClickCountToStart() {
      return 1;
    }

    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected, int row,
                                                 int column) {
      // For the action column the row's item data replaces the cell value. That cast requires the
      // table's model to be a StatusTableModel.
      this.value = value; // value might be replaced below...
      if (column == ACTION_INDEX) {
        StatusTableModel model = (StatusTableModel) table.getModel();
        value = model.getItemData(row);
        if (value instanceof Downloadable) {
          // should always be
          Downloadable d = (Downloadable) value;
          this.value = d;
          String actionName = downloadableView.getActionName(d);
          if (actionName != null) {
            // If it's still editable (actionable)
            actionButton.setVisible(true);
            actionButton.setText(actionName);
            return (actionView);
          }
        }
      }
      // Fallback for any other column, a non-Downloadable item, or a null action name: the panel
      // is returned with its button hidden and its text cleared.
      actionButton.setVisible(false);
      actionButton.setText(null);
      actionView.setSelected(isSelected, table);
      return actionView;
    }

    public boolean stopCellEditing() {
      return super.stopCellEditing();
    }
  }

  /**
   * One instance renders the name, status, action and size columns. Cases that do not return early
   * fall through to the default label rendering at the end.
   */
  class StatusTableCellRenderer extends DefaultTableCellRenderer {
    private static final long serialVersionUID = 4227476754143783696L;
    JButton                   actionButton     = new JButton();
    DownloadableActionView    actionView       = new DownloadableActionView();
    DownloadableStatusView    statusView       = new DownloadableStatusView();

    StatusTableCellRenderer() {
      actionButton = actionView.getButton();
    }

    /*****************************************************************************
     * Render the table cell
     * 
     * @param table
     *                download wizard table
     * @param value
     *                cell value
     * @param isSelected
     *                boolean selected
     * @param hasFocus
     *                boolean focus
     * @param row
     *                current row
     * @param column
     *                current column
     * @return cell renderer
     */
    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus, int row,
                                                   int column) {

      // Requires a valid row and non-null item data; otherwise the cell falls through to plain
      // text rendering.
      if (column == StatusTable.ACTION_INDEX) {
        JNfxTableModel model = (JNfxTableModel) table.getModel();
        if (row >= 0) {
          Downloadable d = (Downloadable) model.getItemData(row);
          if (d != null) {
            String actionName = null;
            actionButton.setVisible(true);
            actionButton.setEnabled(true);

            actionName = downloadableView.getActionName(d);
            if (actionName != null) {
              actionButton.setText(actionName);
              actionButton.setVisible(true);
              actionView.setSelected(false, table); // Never highlight these.
            } else {
              // With no action available the button is hidden, and the empty panel takes the
              // normal selection colors.
              actionButton.setVisible(false);
              actionView.setSelected(isSelected, table);
            }
            return actionView;
          }
        }
      } else if (column == StatusTable.STATUS_INDEX) {
        JNfxTableModel model = (JNfxTableModel) table.getModel();
        Downloadable d = (Downloadable) model.getItemData(row);
        if (d != null) {
          statusView.setDownloadable(d, table, isSelected);
          return statusView;
        }
      } else if (column == StatusTable.SIZE_INDEX) {
        // Size is right aligned.
        Component comp = super.getTableCellRendererComponent(table, value,
                                                             isSelected,
                                                             hasFocus, row,
                                                             column);
        if (comp instanceof JLabel) {
          JLabel jl = (JLabel) comp;
          jl.setHorizontalAlignment(JLabel.RIGHT);
          // The superclass returns the same reused label for every column, so the filename tooltip
          // set for the name column must be cleared here.
          jl.setToolTipText(null);
        }
        return comp;
      } else if (column == StatusTable.NAME_INDEX) {
        JNfxTableModel model = (JNfxTableModel) table.getModel();
        Component comp = super.getTableCellRendererComponent(table, value,
                                                             isSelected,
                                                             hasFocus, row,
                                                             column);
        // The full filename becomes the tooltip, so a name cut off by a narrow column can still be
        // read.
        if (row >= 0) {
          Downloadable d = (Downloadable) model.getItemData(row);
          if (d != null) {
            JLabel jl = (JLabel) comp;
            jl.setToolTipText(d.getFilename());
            jl.setHorizontalAlignment(JLabel.LEFT);
          }
          return comp;
        }
      }
      // Reached for the last-modified column and for every case above that did not return.
      return super.getTableCellRendererComponent(table, value, isSelected,
                                                 hasFocus, row, column);
    }
  }

  /****************************************************************************
   * Constructor
   * 
   * @param model
   *                table model
   * @param dlg
   *                download dialog
   */
  StatusTable(JNfxTableModel model, DownloadDialog dlg) {
    // The dialog must be non-null, because it is used here for the wizard data and later by the
    // editor to perform actions.
    downloadDialog = dlg;
    _wizData = dlg.getDownloadGuiHandler().getWizardData();
    // This header order defines the column positions that the index constants rely on.
    String[] columnNames = {
      _rscMgr.getString("DOWNLOAD_STATUS_HEADER_FILENAME"),
      _rscMgr.getString("DOWNLOAD_STATUS_HEADER_STATUS"),
      _rscMgr.getString("DOWNLOAD_STATUS_HEADER_ACTION"),
      _rscMgr.getString("DOWNLOAD_STATUS_HEADER_SIZE"),
      _rscMgr.getString("DOWNLOAD_STATUS_HEADER_LAST_MODIFIED") };
    model.setHeader(columnNames);

    setModel(model);
    setAutosizeColumns(true);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    setColWidth(ACTION_INDEX, 60);
    setColWidth(SIZE_INDEX, 40);
    // Set the height to the height of our action button.
    JButton jb = new JButton("nothing");
    jb.setMargin(new java.awt.Insets(0, 2, 0, 2));
    Dimension dim = jb.getPreferredSize();
    setRowHeight((int) dim.getHeight() + 1);
    // The editor is attached only to the action column. Whether a given row can be edited is
    // decided by the model's isCellEditable.
    StatusTableCellRenderer renderer = new StatusTableCellRenderer();
    TableColumnModel columnModel = getColumnModel();
    TableColumn column = columnModel.getColumn(ACTION_INDEX);
    column.setCellRenderer(renderer);
    column.setCellEditor(new StatusTableCellEditor(this));
    column = columnModel.getColumn(NAME_INDEX);
    column.setCellRenderer(renderer);
    column = columnModel.getColumn(STATUS_INDEX);
    column.setCellRenderer(renderer);
    column = columnModel.getColumn(SIZE_INDEX);
    column.setCellRenderer(renderer);
  }
}
