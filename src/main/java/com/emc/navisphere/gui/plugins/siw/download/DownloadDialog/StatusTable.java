package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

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

/**
 * this table displays the status of downloadable files.
 */
class StatusTable extends JNfxTable {
  
  /**
   * Standard definition for Resources.
   */  
  private JNfxResourceManager _rscMgr = new JNfxResourceManager("DownloadTool");    

  /** 
   * definitions for the contents of the status table indexes.
   */
  private static final int NAME_INDEX = 0;
  /**
   * These indexes must follow the order of headerValues below and of the row built by
   * StatusTableModel.createStatusRow.
   */
  private static final int STATUS_INDEX = 1;
  private static final int ACTION_INDEX = 2;

  private static final int SIZE_INDEX = 3;
  private static final int MODIFIED_INDEX = 4;

  private static final int STATUS_INDEX_COUNT = 5;
  

  DownloadDialog downloadDialog = null;

  /**
   * The class provides the text strings for the gui to display the current state of
   * a file to be downloaded.
   */
  DownloadableView downloadableView = new DownloadableView();


  /**
   * This constructs this table as a component in the StatusPanel by supplying its model,
   * setting the cell width and row heights and specifying the custom cell renderers/editors.
   * The selection mode is set to single selection.
   */
  StatusTable(JNfxTableModel model, DownloadDialog downloadDialog) {
    this.downloadDialog = downloadDialog;

    /*
     * Setup the column headers.
     */
    String[] headerValues = {
      _rscMgr.getString("DOWNLOAD_STATUS_HEADER_FILENAME"),
      _rscMgr.getString("DOWNLOAD_STATUS_HEADER_STATUS"), _rscMgr.getString("DOWNLOAD_STATUS_HEADER_ACTION"),
      _rscMgr.getString("DOWNLOAD_STATUS_HEADER_SIZE"), _rscMgr.getString("DOWNLOAD_STATUS_HEADER_LAST_MODIFIED")
    };
    // Headers are set on the model before it is installed on the table.
    model.setHeader(headerValues);

    // set the model, renderers, etc.
    setModel(model);
    setAutosizeColumns(true);
    setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // set the column widths and row height
    setColWidth(SIZE_INDEX, 60);

    // create custom editor/renderer
    StatusTableCellRenderer renderer = new StatusTableCellRenderer();

    // This button is only measured, never added. Rows are one pixel taller than it and the action
    // column as wide as it, sized for the cancel text.
    JButton actionButton = new JButton(_rscMgr.getString("DOWNLOADABLE_ACTION_CANCEL"));
    actionButton.setMargin(new Insets(0, 2, 0, 2));

    Dimension buttonSize = actionButton.getPreferredSize();
    int buttonHeight = (int) buttonSize.getHeight();

    setRowHeight(buttonHeight + 1);
    setColWidth(ACTION_INDEX, (int) buttonSize.getWidth());

    // get the column model for setting custom editors/renderers
    TableColumnModel tcm = getColumnModel();

    // add custom editor renderer
    {
      // The renderer's button is only painted, so the action column also needs an editor whose
      // button can take the click.
      TableColumn column = tcm.getColumn(ACTION_INDEX);
      column.setCellRenderer(renderer);
      column.setCellEditor(new StatusTableCellEditor(this));
    }

    // add default renderer
    {
      TableColumn column = tcm.getColumn(STATUS_INDEX);
      column.setCellRenderer(renderer);
    }

    // add default renderer
    {
      TableColumn column = tcm.getColumn(SIZE_INDEX);
      column.setCellRenderer(renderer);
    }
  }

  /**
   * This class can be used by a renderer or an editor as a view.
   */
  class DownloadableActionView extends JPanel {
    JButton actionButton = new JButton();

    /**
     * This constructs the view by adding the button as a component.
     */
    DownloadableActionView() {
      actionButton.setMargin(new Insets(0, 2, 0, 2));

      setLayout(new GridBagLayout());
      GridBagConstraints constraints = new GridBagConstraints();
      add(actionButton, constraints);

      // Starts transparent; setSelected makes the panel opaque once a cell is drawn.
      setOpaque(false);
    }

    /**
     * Set the button text
     */
    public void setText(String text) {
      actionButton.setText(text);
    }

    /**
     * Returns the button created for the download action.
     */
    JButton getButton() {
      return actionButton;
    }

    /**
     * Set itself to selected (any mouse action over it) or not.
     */
    void setSelected(boolean selected, JTable table) {
      if (selected) {
        setOpaque(true);
        setBackground(table.getSelectionBackground());
        setForeground(table.getSelectionForeground());
      } else {
        setOpaque(true);
        setBackground(table.getBackground());
        setForeground(table.getForeground());
      }
    }
  }

  /**
   * This class is used by the renderer and can be thought of as a view of the
   * Downloadable underlying data. The status panel shows the progress of the
   * download and various states of its health or error status for the download.
   */
  class DownloadableStatusView extends JPanel {
    Downloadable downloadable = null;
    JProgressBar progressBar;
    JLabel label = new JLabel();

    /**
     * This constructs by adding both the progressbar and label to the view.
     */
    DownloadableStatusView() {
      // The 0 to 100 range is only a starting point; setDownloadable resets the maximum to the
      // file size.
      progressBar = new JProgressBar(0, 100);
      progressBar.setValue(0);
      progressBar.setStringPainted(true);
      progressBar.setPreferredSize(new Dimension(100, 20));

      setLayout(new GridBagLayout());

      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridx = GridBagConstraints.RELATIVE;
      constraints.weightx = 1;
      constraints.weighty = 1;
      constraints.fill = GridBagConstraints.BOTH;
      // Label in the first grid row and progress bar in the second; setDownloadable keeps only one
      // of them visible.
      add(label, constraints);

      constraints.gridy = 1;
      constraints.insets = new Insets(1, 1, 1, 1);
      constraints.fill = GridBagConstraints.HORIZONTAL;
      add(progressBar, constraints);

      setOpaque(false);
    }

    /**
     * Based on the data, fills out the appropiate status information either
     * with the label or progress bar.
     */
    void setDownloadable(Downloadable downloadable, JTable table, boolean isSelected) {
      this.downloadable = downloadable;

      // A file on disk with no container is a finished download: an empty label and no progress
      // bar.
      if ((downloadable.getFile() != null) && (downloadable.getFileContainer() == null)) {
        progressBar.setVisible(false);
        label.setVisible(true);
        label.setText(null);
        setSelected(isSelected, table);
        return;
      }

      long progress = downloadable.getProgress();
      long size = downloadable.getSize();

      // JProgressBar takes ints, so a size beyond the int range scales both values down by the
      // same factor.
      long scale = size > Integer.MAX_VALUE ? size / Integer.MAX_VALUE + 1 : 1;
      int progressInt = (int) Math.min(progress / scale, Integer.MAX_VALUE);

      int sizeInt = (int) (size / scale);

      progressBar.setMaximum(sizeInt);
      progressBar.setValue(progressInt);
      progressBar.setVisible(false);
      // A null string makes the bar paint its own percentage text.
      progressBar.setString(null);

      String statusString = downloadableView.getStatusString(downloadable);
      label.setVisible(true);
      int status = downloadable.getStatus();
      // Statuses 1 and 4 show the progress bar in place of the label; every other status shows the
      // label.
      if (status == 1) {
        progressBar.setVisible(true);
        label.setVisible(false);
      } else if (status == 4) {
        progressBar.setVisible(true);
        progressBar.setString(progressBar.getString());
        label.setVisible(false);
      } else if (status == 2) {
    	  // pad the label with a trailing space
    	  statusString += " ";
      }

      // A non-empty error string overrides any status: the label shows the error and the bar is
      // hidden.
      String error = downloadableView.getErrorString(downloadable);
      if ((error != null) && (!error.equals(""))) {
        statusString = error;
        progressBar.setVisible(false);
        label.setVisible(true);
      }
      label.setText(statusString);

      setSelected(isSelected, table);
    }

    /**
     * Set itself to selected (any mouse action over it) or not.  
     */
    void setSelected(boolean selected, JTable table) {
      // Only the label is coloured; the panel around it keeps its own background.
      if (selected) {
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
   * This class creates the editor whose button performs the download action
   * shown on it.
   */
  class StatusTableCellEditor extends AbstractCellEditor implements TableCellEditor {

    JLabel notEditor = new JLabel();
    JTable table;
    JButton actionButton;
    DownloadableActionView actionView = new DownloadableActionView();
    Object value;

    /** 
     * Set while the editor shows an action button.
     */
    private boolean isPushed = false;

    /**
     * This constructs the editor and adds a listener to the action button that
     * performs the download action and stops editing.
     */
    StatusTableCellEditor(JTable table) {
      this.table = table;
      this.actionButton = actionView.getButton();

      actionButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent event) {
          // update downloadable data
          if ((value != null) && (value instanceof Downloadable)) {
            Downloadable downloadable = (Downloadable) value;
            // The action performed is whatever text getTableCellEditorComponent put on the button.
            String action = actionButton.getText();
            downloadDialog.performDownloadAction(downloadable, action);
          }

          // stop editing
          fireEditingStopped();
        }
      });
    }

    /**
     * Returns the action view for the given cell, showing the action button
     * when the row's Downloadable has an action.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
      // isPushed is cleared on every call and set again only when an action button is shown.
      isPushed = false;
      this.value = value;

      // setup button
      if (column == ACTION_INDEX) {
        // The table's model must be a StatusTableModel, or this cast throws.
        StatusTableModel model = (StatusTableModel) table.getModel();
        Object rowObject = model.getItemData(row);

        if (rowObject instanceof Downloadable) {
          Downloadable downloadable = (Downloadable) rowObject;
          this.value = downloadable;

          // With no action name the button is hidden and the cell is drawn empty in the row's
          // selection colours.
          String action = downloadableView.getActionName(downloadable);
          if (action != null) {
            actionButton.setVisible(true);
            actionButton.setText(action);
            isPushed = true;

            return actionView;
          }
        }
      }

      actionButton.setVisible(false);
      actionButton.setText(null);

      actionView.setSelected(isSelected, table);
      return actionView;
    }

    /**
     * One click starts editing, so a single click presses the button.
     */
    public int getClickCountToStart() {
      return 1;
    }

    /**
     * Returns the value contained in the editor.
     */
    public Object getCellEditorValue() {
      isPushed = false;
      return value;
    }

    /**
     * Stops editing.
     */
    public boolean stopCellEditing() {
      isPushed = false;

      return super.stopCellEditing();
    }
  }

  /**
   * This class renderers the "Action" column, which usually holds a button to
   * cancel a download, and the "Status" column which shows the status bar. The
   * status panel includes both a progressbar and a label, and the status panel
   * is always showing either one or the other.
   */
  class StatusTableCellRenderer extends DefaultTableCellRenderer {
    JButton actionButton = new JButton();
    DownloadableActionView actionView = new DownloadableActionView();
    DownloadableStatusView statusView = new DownloadableStatusView();

    /**
     * This saves the action button in the actionView.
     */
    StatusTableCellRenderer() {
      // Replaces the field's initial button so that actionButton is the one shown inside
      // actionView.
      actionButton = actionView.getButton();
    }

    /**
     * Gets the downloadable data from the cell. If it is NULL, display the
     * default table cell renderer. Otherwise, we want to display the small
     * status panel for the Status column and an action button for the Action
     * column.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
        int row, int column) {
      if (column == ACTION_INDEX) {
        JNfxTableModel model = (JNfxTableModel) table.getModel();
        // Each row's item data must be a Downloadable or null; a null row falls through to the
        // default rendering.
        Downloadable downloadable = (Downloadable) model.getItemData(row);

        if (downloadable != null) {
          value = null;
          actionButton.setVisible(true);
          actionButton.setEnabled(true);

          String action = downloadableView.getActionName(downloadable);
          // Actions for which isActionView is true get no button, only the row's selection
          // colours; a shown button always sits on the unselected background.
          if ((action != null) && (!downloadableView.isActionView(action))) {
            actionButton.setText(action);
            actionButton.setVisible(true);
            actionView.setSelected(false, table);
          } else {
            actionButton.setVisible(false);
            actionView.setSelected(isSelected, table);
          }

          return actionView;
        }
      } else if (column == STATUS_INDEX) {
        JNfxTableModel model = (JNfxTableModel) table.getModel();
        Downloadable downloadable = (Downloadable) model.getItemData(row);

        if (downloadable != null) {
          value = null;
          statusView.setDownloadable(downloadable, table, isSelected);
          return statusView;
        }
      } else if (column == SIZE_INDEX) {
        Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        // Sizes are right-aligned.
        if (comp instanceof JLabel) {
          ((JLabel) comp).setHorizontalAlignment(JLabel.RIGHT);
        }
        return comp;
      }
      Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      return comp;
    }
  }

}
