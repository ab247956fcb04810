/*
 * Shows a bar chart whose data model is switched between the "most" view, the "least" view and a
 * user-chosen custom list of systems. It keeps that choice in a private serializable settings
 * object and, when self-persistence is on, saves and restores it through the
 * SectionPersistenceService. The customize dialog's source table and labels come from the
 * "customizeDialog" child of the XML node. Title-bar actions reach titleButtonPushed, which edits
 * _settings and calls setSettings. setSettings pushes the view and the selected names into the
 * IFcCapacityChartModel, sets the view block title and reloads data on a background worker, so the
 * view block must be injected first.
 */
package com.emc.fxcommon.guitoolkit.capacitypanel;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.core.xml.FxXMLLoader;
import com.emc.core.xml.FxXmlReferenceInsert;
import com.emc.guitoolkit.chartingpanel.FxBarChartDataModel;
import com.emc.guitoolkit.chartingpanel.FxBarChartPanel;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.listselector.FxListSelectorDialog;
import com.emc.guitoolkit.listselector.IFxSelectListLoadedCallBack;
import com.emc.guitoolkit.table.FxDefaultTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.viewblock.FxViewBlockPane;
import com.emc.guitoolkit.viewblock.IFxViewBlockActionListener;
import com.emc.services.persistenceservice.IFxPersistable;
import com.emc.services.sectionpersistenceservice.IFxSectionPersistenceService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.event.ActionEvent;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JSplitPane;

import org.w3c.dom.Node;

public class FcCapacityViewBlockPanel extends FxBarChartPanel implements IFxPersistable, IFxViewBlockActionListener, IFxSelectListLoadedCallBack
{
	//~ Constructors
	//=------------------------------------------------------------------------------------------=

	public FcCapacityViewBlockPanel()
	{
	}

	public FcCapacityViewBlockPanel(Node xmlNode) throws Exception
	{
		super(xmlNode);

		// When this is false, getPersistenceKey returns the class-name key and this panel neither
		// loads nor saves its own settings.
		this.setSelfPersistance(FxXMLLoader.getAttributeValueAsBoolean(xmlNode, "selfPersistance", false));

		// Read values for the customize dialog
		Node chartNode = FxXMLLoader.getChildNodeByTagName(xmlNode, "customizeDialog");

		// This model holds every row offered in the custom dialog; getSelectedRows filters it by
		// the saved selection.
		_selectFromModel = (FxDefaultTableModel)FxDefaultTableModel.getTableModel(chartNode);

		FxResourceBundle resourceBundle = FxResourceBundle.getBundle(FxResourceDisplayBuilder.getBundleName(xmlNode));
		// The attributes name resource keys, and the text is looked up in the bundle named by the
		// XML node, with "" as the second argument.
		_customizeDialogListNameLabel = resourceBundle.getString(FxXMLLoader.getAttributeValue(chartNode, "listNameLabel"), "");
		_customizeDialogTitle = resourceBundle.getString(FxXMLLoader.getAttributeValue(chartNode, "dialogTitle"), "");
		_customizeDialogHelpTopic = resourceBundle.getString(FxXMLLoader.getAttributeValue(chartNode, "helpID"), "");
	}

	//~ Methods
	//=------------------------------------------------------------------------------------------=

	public void setSelectFromModel(FxDefaultTableModel m)
	{
		_selectFromModel = m;

	}

	public void setCustomizeDialogListNameLabel(String label)
	{
		_customizeDialogListNameLabel = label;
	}

	public void setCustomizeDialogTitle(String title)
	{
		_customizeDialogTitle = title;
	}

	/**
	 * FcCapacityViewBlock also calls this from its constructor when this panel is its container;
	 * setSettings and the custom dialog both set titles through this reference.
	 */
	@FxXmlReferenceInsert
	public void setViewblock(FxViewBlockPane viewBlock)
	{
		_viewBlock = viewBlock;
	}

	/**
	 * This method gets called by the framework when the view block is initialized.
	 */
	public void initialize()
	{
		super.initialize();

		// Create the setting storage
		if (_settings == null)
			_settings = new FcCapacityPanelSettings();

		// Check if we need to load settings for ourself
		if (this.getIsSelfPersistance())
		{
			IFxSectionPersistenceService sectionPersistenceService = (IFxSectionPersistenceService)FxServiceFactory.getService("SectionPersistenceService");
			// _persistenceKey starts as "", so this check fails only when the key was explicitly
			// set to null.
			if ((sectionPersistenceService != null) && (_persistenceKey != null))
			{
				// If we find settings in persistence then restore them
				Serializable settings = sectionPersistenceService.getProfileObject(_persistenceKey);
				if ((settings != null) && (settings instanceof FcCapacityPanelSettings))
				{
					// Restoring goes through setSettings, so the title and chart data are applied
					// at once, not just stored.
					this.setSettings((FcCapacityPanelSettings)settings);
				}
			}
		}
	}

	/**
	 * This method gets called by the framework when the view block is unInitialized.
	 */
	public void unInitialize()
	{
		super.unInitialize();

		// Check if we need to save our settings
		if (this.getIsSelfPersistance())
		{
			IFxSectionPersistenceService sectionPersistenceService = (IFxSectionPersistenceService)FxServiceFactory.getService("SectionPersistenceService");
			if ((sectionPersistenceService != null) && (_persistenceKey != null))
			{
				// Save our settings to persistence
				sectionPersistenceService.setProfileObject(_persistenceKey, this.getSettings());
			}
		}
		// From here on, titleButtonPushed ignores events until initialize creates a new settings
		// object.
		_settings = null;
	}

	/**
	 * This method returns the persistence key for the object.
	 * @return the persistence key.
	 */
	public String getPersistenceKey()
	{
		String key = null;
		if (this.getIsSelfPersistance())
			key = _persistenceKey;
		else
			key = NON_SELF_PERSISTED_PERSISTENCE_KEY;

		return key;
	}

	public void setPersistenceKey(String key)
	{
		_persistenceKey = key;
	}

	/**
	 * This method returns the settings object for this object.
	 * @return the Serializable settings for this object.
	 */
	public Serializable getSettings()
	{
		// Just return our settings
		return _settings;
	}

	/**
	 * This methods sets the settings for this object and applies them to the chart.
	 * @param settings - the Serializable settings for this object.
	 * @return always false.
	 */
	public boolean setSettings(Serializable settings)
	{
		// Nothing reassigns this, so the method returns false on every path.
		boolean retVal = false;

		// Store the settings
		if (settings instanceof FcCapacityPanelSettings)
		{
			FcCapacityPanelSettings capacityPanelSettings = (FcCapacityPanelSettings)settings;

			// The values are copied into the existing object instead of replacing it; when
			// titleButtonPushed passes _settings itself, these copies change nothing and only the
			// apply step below matters.
			_settings.setView(capacityPanelSettings.getView());
			_settings.setChartTiltle(capacityPanelSettings.getChartTiltle());
			_settings.setSelectedSystems(capacityPanelSettings.getSelectedSystems());
		}

		// Notify the view that the chart model was changed
		if (this.getChartDataModel() instanceof IFcCapacityChartModel)
		{
			IFcCapacityChartModel fcDataModel = (IFcCapacityChartModel)this.getChartDataModel();
		
			fcDataModel.setViewType(_settings.getView(), _settings.getSelectedSystems());

			// Set the title
			String title = "";
			
	        FxResourceBundle bundle = FxResourceBundle.getBundle(_bundlePath);
			// The fixed views get fixed texts, and only a custom view uses its stored title; for
			// example, view "custom" with title "Group A" gives "Group A", and an empty title
			// gives CUSTOM_CAPACITY_TEXT.
			if (_settings.getView().equals("most"))
				title = bundle.getString("MOST_FREE_CAPACITY_TEXT");
			else if (_settings.getView().equals("least"))
				title = bundle.getString("LEAST_FREE_CAPACITY_TEXT");
			else if (_settings.getChartTiltle() != null && !_settings.getChartTiltle().isEmpty())
				title = _settings.getChartTiltle();
			else
				title = bundle.getString("CUSTOM_CAPACITY_TEXT");

			_viewBlock.setTitle(title);

			// Load the chart data
			_loadChartData();
		}
		else
			FxCoreLogManager.getCoreLogger(this).error("Chart model must implement IFcCapacityChartModel");

		return retVal;
	}

	/**
	 * This methods returns whether or not the Chart is managing it's own persistence
	 * @return true if ChartPanel is responsible for persistence, else false.
	 */
	public boolean getIsSelfPersistance()
	{
		return _bSelfPersistance;
	}

	/**
	 * This methods sets whether or not the ChartPanel is managing it's own persistence
	 * @param selfPersistance - true if ChartPanel is responsible for persistence, else false.
	 */
	public void setSelfPersistance(boolean selfPersistance)
	{
		_bSelfPersistance = selfPersistance;
	}

	/**
	 * Loading runs in doInBackground and listeners are notified in done, so the chart redraws only
	 * after loadData has finished.
	 */
	private void _loadChartData()
	{
		FxCoreSwingWorker loadDataWorker = new FxCoreSwingWorker("") {
			public Object doInBackground()
			{
				getChartDataModel().loadData();
				return null;
			}

			public void done()
			{
				getChartDataModel().notifyListeners();
			}
		};

		loadDataWorker.execute();
	}

	/**
	 * Walks _selectFromModel in order and keeps IFcSystemRow rows whose unique name is in the
	 * saved selection; with the selection ["A","C"] and model rows A, B, C, it returns A and C,
	 * and non-IFcSystemRow rows are skipped.
	 */
	public List<FxTableRow> getSelectedRows(FxDefaultTableModel fxDefaultTableModel)
	{
		List<FxTableRow> rows = new ArrayList<FxTableRow>();

		int nNum = _selectFromModel.getRowCount();
		for (int j = 0; j < nNum; j++)
		{
			FxTableRow rv = _selectFromModel.getRowAt(j);
			if (rv instanceof IFcSystemRow)
			{
				IFcSystemRow row = (IFcSystemRow)rv;
				if (_settings.getSelectedSystems().contains(row.getUniqueName()))
					rows.add(rv);
			}
		}

		return rows;
	}

	public void titleButtonPushed(ActionEvent e)
	{
		// Before initialize and after unInitialize, every action is ignored.
		if (_settings != null)
		{
			// The fixed views switch straight away with no dialog; the selected-systems list is
			// left as it was.
			if (e.getActionCommand().equals(MOST) || e.getActionCommand().equals(LEAST))
			{
				_settings.setView(e.getActionCommand());
				this.setSettings(_settings);
			}

			if (e.getActionCommand().equals(CUSTOM))
			{
				// Stored in a field so the anonymous onOkButton can set the view to it later.
				_actionCommand = e.getActionCommand();
				FxListSelectorDialog dialog = null;
				try
				{
					dialog = new FxListSelectorDialog(_selectFromModel, this)
					{
						@Override
						public void onOkButton()
						{
							ArrayList<String> selectedSystemList = new ArrayList<String>();

							// Get the selected array rows
							ArrayList<FxTableRow> selectedRows = this.getSelectedRows();
							// With nothing selected, a message is shown and the method returns
							// before any settings change and before super.onOkButton runs.
							if (selectedRows.size() == 0)
							{
						        FxResourceBundle bundle = FxResourceBundle.getBundle(_bundlePath);
								FxOptionPane.showMessageDialog(bundle.getString("OVERALL_CAPACITY_MSG_DLG_TEXT"), bundle.getString("OVERALL_CAPACITY_MSG_DLG_TITLE"), JOptionPane.INFORMATION_MESSAGE);
								return;
							}
							_settings.setView(_actionCommand);
							// The list name typed in the dialog becomes both the visible title and
							// the stored custom title.
							_viewBlock.setTitle(this.getListName());
							_settings.setChartTiltle(this.getListName());

							for (FxTableRow row : selectedRows)
							{
								// Non-IFcSystemRow rows are logged and left out of the saved list.
								if (row instanceof IFcSystemRow)
									selectedSystemList.add(((IFcSystemRow)row).getUniqueName());
								else
									FxCoreLogManager.getCoreLogger(this).error("Row must be instanceof IFcSystemRow");

							}

							_settings.setSelectedSystems(selectedSystemList);
							setSettings(_settings);
							super.onOkButton();
						}
					};

					dialog.setListNameLabel(_customizeDialogListNameLabel);
					dialog.setHelpTopic(_customizeDialogHelpTopic);
					FxResourceBundle bundle = FxResourceBundle.getBundle(_bundlePath);

					// The dialog is prefilled with the previous custom title, or the default
					// custom text if none is stored.
					if (_settings.getChartTiltle() != null && !_settings.getChartTiltle().isEmpty())
						dialog.setListName(_settings.getChartTiltle());
					else
						dialog.setListName(bundle.getString("CUSTOM_CAPACITY_TEXT"));
					dialog.getListSelector().setSelectFromTableTitle(bundle.getString("AVAILABLE_SYSTEMS"));
					dialog.getListSelector().setSelectedTableTitle(bundle.getString("SELECTED_SYSTEMS"));
					dialog.getListSelector().setOrientaion(JSplitPane.HORIZONTAL_SPLIT);
					dialog.showModalContainer(_customizeDialogTitle);
				}
				catch (Exception exception)
				{
					FxCoreLogManager.getCoreLogger(this).exception(exception);
				}
			}
			// Reloads data for the current view and selection without changing any settings.
			if (e.getActionCommand().equals("Refresh"))
			{
				_loadChartData();
			}

		}
	}

	//~ Instance Fields
	//=------------------------------------------------------------------------------------------=

	// The name only needs to be unique when compared to other persisted keys,
	// so this name should be unique
	private String NON_SELF_PERSISTED_PERSISTENCE_KEY = FcCapacityViewBlockPanel.class.getCanonicalName();

	private String _persistenceKey = "";
	private boolean _bSelfPersistance = false;

	/**
	 * These command strings must match the ones sent by the tools button menu handlers.
	 */
	public static final String MOST = "most";
	public static final String LEAST = "least";
	public static final String CUSTOM = "custom";

	private FxViewBlockPane _viewBlock;
	
	private FcCapacityPanelSettings _settings = new FcCapacityPanelSettings();
	private FxDefaultTableModel _selectFromModel;
	private String _customizeDialogListNameLabel;
	private String _customizeDialogTitle;

	private static final String _bundlePath = "com.emc.fxcommon.guitoolkit.capacitypanel.resources.capacitypanel";
	private String _actionCommand = null;
	private String _customizeDialogHelpTopic = null;

	
	/**
	 * Holds only the view name, the custom title and the selected unique names, so these are all
	 * that persistence saves and restores.
	 */
	private static final class FcCapacityPanelSettings implements Serializable
	{
		/**
		 * A fixed serialVersionUID keeps saved profile objects readable as long as the class stays
		 * compatible.
		 */
		private static final long serialVersionUID = 6381278085405214358L;

		private String _chartTitle = "";
		private ArrayList<String> _selectedSystems = new ArrayList<String>();
		private String _view = MOST;
		
		public FcCapacityPanelSettings()
		{
			super();
		}

		public String getChartTiltle()
		{
			return _chartTitle;
		}
		public void setChartTiltle(String s)
		{
			_chartTitle = s;
		}

		public ArrayList<String> getSelectedSystems()
		{
			return _selectedSystems;
		}
		public void setSelectedSystems(ArrayList<String> s)
		{
			_selectedSystems = s;
		}

		public String getView()
		{
			return _view;
		}
		public void setView(String s)
		{
			_view = s;
		}
	}
}
