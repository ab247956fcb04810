/*
 * Shows the download wizard's first step. On its first display it shows a gathering-info message,
 * disables Next and fetches the Celerra configuration in a background worker. When the worker
 * finishes, it rebuilds the panel with a description, an attributes table and a table of connected
 * storage systems, then enables Next again. setResources and setDataModel must both be called
 * before updateDisplay, because init, displayGUI and jbInit read _rscMgr and _data.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard;

import com.emc.celerra.gui.plugins.cut.DialogHelper;
import com.emc.celerra.gui.plugins.cut.common.AttributesTable;
import com.emc.celerra.gui.plugins.cut.common.EditorPaneRenderer;
import com.emc.celerra.util.CelerraException;
import com.emc.celerra.util.CutServiceUtils;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

public class StartStep extends JNfxWizardStep
{

    /**
     * Generated serial version ID
     */
    private static final long serialVersionUID = 1L;
    private JNfxResourceManager _rscMgr = null;
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jDescriptionLabel = new JLabel();
    private DownloadWizardData _data = null;
    static final int NAME_COLUMN = 0;
    static final int MODEL_COLUMN = 1;
    static final int VERSION_COLUMN = 2;
    private JTable table;
    String[] columnNames = new String[3];
    /**
     * Starts empty, so the storage table has zero rows if setNasAndBackendInfo returns null.
     */
    Object[][] data = new Object[0][];
    /**
     * Set in init before the worker starts, so later updateDisplay calls only revalidate and never
     * start a second fetch.
     */
    private boolean m_initialized = false;

    protected void jbInit()
    {
	// Needs setResources first; with _rscMgr still null these lookups would throw a
	// NullPointerException.
	columnNames[0] = _rscMgr.getString("STORAGE_SYSTEM_NAME");
	columnNames[1] = _rscMgr.getString("STORAGE_SYSTEM_MODEL");
	columnNames[2] = _rscMgr.getString("FLARE_VERSION");
    }

    /**
     * @param resources
     *            the resource manager used for labels
     */
    public void setResources(JNfxResourceManager resources)
    {
	_rscMgr = resources;
    }

    /**
     * Adds a temporary panel to CENTER; displayGUI's removeAll clears it once the fetch finishes.
     */
    private void setGatheringInfo()
    {

	JPanel infoPanel = new JPanel(new BorderLayout());
	JLabel _infoLabel = new JLabel(_rscMgr
		.getString("GATHERING_INFO_LABEL_CELERRA_ATTRIBUTES"));
	infoPanel.add(_infoLabel, BorderLayout.CENTER);
	add(infoPanel, BorderLayout.CENTER);
    }

    public void updateDisplay()
    {

	if (!m_initialized)
	{
	    setGatheringInfo();
	    init();
	}

	revalidate();
	repaint();
    }

    public void updateDataModel(boolean bDirectForward)
    {

    }

    public void setDataModel(JNfxWizardData model)
    {
	_data = (DownloadWizardData) model;
    }

    public JNfxWizardData getDataModel()
    {
	return _data;
    }

    private void init()
    {
	// Next stays disabled until done() enables it, so the user cannot move on before the
	// configuration is loaded.
	_data.getWizardNavigator().setNextEnabled(false);
	m_initialized = true;
	FxCoreSwingWorker sw = new FxCoreSwingWorker()
	{
	    // A CelerraException shows an error and closes the wizard. The boolean from
	    // getCelerraConfigurationResponse only decides whether a log line is written, and the
	    // returned null is not used.
	    public Object doInBackground()
	    {
		try
		{
		    if (CutServiceUtils
			    .getCelerraConfigurationResponse(_data
				    .getCutHost()))
		    {
			_data
				.log("Got the detailed Celerra information , including storage version, Flare etc");
		    }
		} catch (CelerraException ce)
		{
		    DialogHelper.showErrorMessageAndCloseWizard(getWizardPanel(), ce.getDisplayMessage());
		}

		return null;
	    }

	    // doInBackground catches CelerraException itself, so this path also runs after a failed
	    // fetch that was reported.
	    public void done()
	    {
		displayGUI();
		// enable Next button
		getDataModel().getWizardNavigator().setNextEnabled(true);
		getDataModel().getWizardNavigator().requestNextFocus();

	    }
	};
	sw.execute();

    }

    public void displayGUI()
    {
	// Clears the placeholder and any earlier content, so calling displayGUI again does not stack
	// duplicate components.
	removeAll();
	try
	{
	    setLayout(borderLayout1);
	    // Description label
	    jDescriptionLabel.setFont(getFont());
	    jDescriptionLabel.setVerticalAlignment(JLabel.TOP);
	    String strDescription = _rscMgr
		    .getString("WIZARD_START_STEP_DESCRIPTION");
	    jDescriptionLabel.setText(strDescription);
	    add(jDescriptionLabel, BorderLayout.NORTH);

	    // Show attributes pane
	    if (_data.getCutHost().getPrimaryLogin() != null)
	    {
		// The attributes and storage tables appear only when the host has a primary login;
		// otherwise only the top and bottom labels are added.
		JPanel tablesPanel = getCenterPanel();
		add(tablesPanel, BorderLayout.CENTER);
	    }

	    JLabel nextLabel = new JLabel(_rscMgr
		    .getString("CLICK_NEXT_TO_DETERMINE_CELERRA_VERSION"));
	    add(nextLabel, BorderLayout.SOUTH);
	    jDescriptionLabel.setName("DL_Welcome_MainPanel_LBL_Description");
	    nextLabel.setName("DL_Welcome_MainPanel_LBL_NextLabel");
	    revalidate();
	    repaint();
	} catch (Exception e)
	{
	    // Any exception while building is only logged, which can leave the panel partly built.
	    _data.log("Exception occurred in Start step initialization", e);
	}
    }

    private JPanel getCenterPanel()
    {
	// A non-null result replaces data. A null result keeps the current rows, which are empty on
	// the first call.
	Object[][] info = CutServiceUtils.setNasAndBackendInfo(_data);
	if (info != null)
	{
	    data = info;
	    _data.log("Connected Celerra information : Model - "
		    + _data.getNasModel() + ", Version - "
		    + _data.getNasVersion());
	    _data.log("Connected Storage System information:" +
		    _data.getSelectedBackendStorageVersions().toString());
	}

	JPanel tablesPanel = new JPanel();
	tablesPanel.setLayout(new GridBagLayout());

	JPanel _attributesPanel = new AttributesTable(_data, _rscMgr);
	GridBagConstraints c = new GridBagConstraints();
	c.gridx = 0;
	c.gridy = 1;
	// Row 1 holds the attributes table across six grid columns, with 200 pixels of extra internal
	// width.
	c.ipadx = 200;
	c.ipady = 0;
	c.gridwidth = 6;
	c.insets = new Insets(0, 0, 0, 0);
	tablesPanel.add(_attributesPanel, c);

	JLabel backendsDesc = new JLabel(_rscMgr
		.getString("CONNECTED_BACKENDS_DESC"));
	c.gridx = 0;
	c.gridy = 2;
	c.ipadx = 80;
	c.ipady = 10;
	c.gridwidth = 3;
	// The 20-pixel top inset separates the backends caption from the attributes table above it.
	c.insets = new Insets(20, 0, 0, 0);
	tablesPanel.add(backendsDesc, c);

	// initialize Version Details Table
	c.gridx = 0;
	// The same constraints object is reused. Fill and anchor are set only here, so the earlier two
	// components keep the default NONE and CENTER values.
	c.gridy = 3;
	c.gridwidth = 5;
	c.gridheight = 3;
	c.ipadx = 80;
	c.ipady = 10;
	c.insets = new Insets(2, 0, 10, 0);
	c.fill = GridBagConstraints.HORIZONTAL;
	c.anchor = GridBagConstraints.NORTH;
	// The model keeps a reference to the current data and columnNames arrays, so getCenterPanel
	// must run after jbInit has filled the headers.
	table = new JTable(new StorageSystemTableModel(data, columnNames));
	// A 30-pixel viewport keeps the table short; the scroll pane handles any extra rows.
	table.setPreferredScrollableViewportSize(new Dimension(250, 30));

	// header renderer that wraps the column titles
	EditorPaneRenderer wrapRenderer = new EditorPaneRenderer();

	// name column
	TableColumn nameColumn = table.getColumnModel().getColumn(0);
	nameColumn.setHeaderRenderer(wrapRenderer);

	// model column
	TableColumn modelColumn = table.getColumnModel().getColumn(1);
	modelColumn.setHeaderRenderer(wrapRenderer);

	// Version column
	TableColumn versionColumn = table.getColumnModel().getColumn(2);
	versionColumn.setHeaderRenderer(wrapRenderer);

	// Create the scroll pane and add the table to it.
	JScrollPane scrollPane = new JScrollPane(table);
	// add table to tablespanel
	tablesPanel.add(scrollPane, c);
	return tablesPanel;
    }

    /**
     * Read-only model over a row array. Each row needs at least as many entries as there are
     * column names (three here), or getValueAt throws ArrayIndexOutOfBoundsException.
     */
    class StorageSystemTableModel extends AbstractTableModel
    {
	private String[] columnNames;
	private Object[][] data;

	public StorageSystemTableModel(Object[][] data, String[] columnNames)
	{
	    this.data = data;
	    this.columnNames = columnNames;
	}

	public int getColumnCount()
	{
	    return columnNames.length;
	}

	public int getRowCount()
	{
	    return data.length;
	}

	public String getColumnName(int col)
	{
	    return columnNames[col];
	}

	public Object getValueAt(int row, int col)
	{
	    return data[row][col];
	}

	public Class getColumnClass(int c)
	{
	    // Column type is taken from row 0, or is Object when there is no row or no value.
	    Object value = (data.length > 0) ? getValueAt(0, c) : null;
	    return (value != null) ? value.getClass() : Object.class;
	}

	public boolean isCellEditable(int row, int col)
	{
	    // disallow editing of columns in every row
	    return false;
	}
    }

}
