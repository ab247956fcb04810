/*
 * Shows the matched-disk table for the firmware dry run picked in another view, and colors
 * revision and status cells by each row's upgrade type. Master events count only from views
 * registered through addSource. An accepted single dry-run selection is handed to a
 * MatchedDiskTableModel, which reloads on refreshData. _lastObject remembers the shown result, so
 * reselecting the same firmware file does not reload, and a null, empty or multi-object selection
 * clears the table.
 */
package com.emc.navisphere.gui.plugins.siw.odfu.tables;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.guitoolkit.masterdetail.FxMasterEvent;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.table.FxTableRow;
import com.emc.guitoolkit.view.IFxView;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareDryRunResult;
import com.jidesoft.grid.ContextSensitiveCellRenderer;

import java.awt.Color;
import java.awt.Component;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.w3c.dom.Node;

public class MatchedDiskTable extends FxDefaultTable
{
	/**
	 * The dry run now shown, or null after clearing; compared to new selections by firmware file
	 * only.
	 */
	private FirmwareDryRunResult _lastObject = null;
	/**
	 * Views whose master events are accepted; the copy-on-write set lets readers iterate over a
	 * snapshot while sources are added or removed.
	 */
	private final Set<IFxView> sources = new CopyOnWriteArraySet<IFxView>();
	
	public MatchedDiskTable(Node xmlTree) throws Exception
	{
		super(xmlTree);
	}
	
	public void addSource(IFxView view)
	{
		if (view != null)
			sources.add(view);
		else
			FxCoreLogManager.getCoreLogger(this).warning("Trying to add NULL to sources");
	}
	
	/**
	 * A null view logs a warning and returns true even though nothing was removed.
	 */
	public boolean removeSource(IFxView view)
	{
		if (view != null)
			return sources.remove(view);
		else
			FxCoreLogManager.getCoreLogger(this).warning("Trying to remove NULL from sources");
		return true;
	}
	
	public void removeAllSources()
	{
		sources.clear();
	}
	
	public boolean isAcceptMasterEventFrom(IFxView view)
	{
		if (view != null)
			return sources.contains(view);
		else
			FxCoreLogManager.getCoreLogger(this).warning("Do not accept MasterEvent from NULL");
		
		return false;
	}	
	
	@Override
	public void initialize()
	{
		super.initialize();
		// Revision cells turn red only for downgrades; status cells also turn blue for OFFLINE
		// rows.
		getColumnModel().getColumn(MatchedDiskTableModel.DISK_REVSION_INDEX).setCellRenderer(new HighligtedColumnRender(false));
		getColumnModel().getColumn(MatchedDiskTableModel.DISK_STATUS_INDEX).setCellRenderer(new HighligtedColumnRender(true));
	}
	
	@Override
	public void unInitialize()
	{
		// Sources are dropped before the base teardown, so later master events are ignored.
		removeAllSources();
		super.unInitialize();
	}
	
	protected void onMasterChange(FxMasterEvent masterEvent)
	{
		Object[] objects = masterEvent.getObjects();
		MatchedDiskTableModel model = null;
		
		// Events from unregistered or null masters are ignored, as are events while the model is
		// not a MatchedDiskTableModel.
		if( !isAcceptMasterEventFrom(masterEvent.getMaster()) )
			return;
		
		if ( ! ( getBaseModel() instanceof MatchedDiskTableModel) )
			return;
		else 
			model = (MatchedDiskTableModel)getBaseModel();
		
		// Exactly one FirmwareDryRunResult loads it; a null, empty or multi-object selection
		// clears shown rows, and a single object of another type changes nothing.
		if(objects != null && objects.length == 1)
		{	
			if( ( objects[0] != null ) && ( objects[0] instanceof FirmwareDryRunResult) )
			{
				FirmwareDryRunResult dryRunResult = (FirmwareDryRunResult)objects[0];
				// If LastObject equals this object, no need to refresh.
				if( null != _lastObject)
				{
					// Only firmware files are compared, so a new result for the same file keeps
					// the old rows until clearAllRows or another selection resets _lastObject.
					if (dryRunResult.getFirmwareFile().equals(_lastObject.getFirmwareFile()))
							return;
				}
				_lastObject = dryRunResult;
				model.setDryRunResult(_lastObject);
				model.refreshData();
			}
		}
		else
		{
			// if last object exist, clear the table
			if (null != _lastObject)
			{
				_lastObject = null;
				model.setDryRunResult(null);
				model.refreshData();
			}
		}
   }
	
	public void clearAllRows()
	{
		MatchedDiskTableModel  model = null;
		if (getBaseModel() instanceof MatchedDiskTableModel)
			model = (MatchedDiskTableModel) getBaseModel();
		else
			return;

		// Resetting _lastObject lets the next selection of the same firmware file load again.
		_lastObject = null;
		model.setDryRunResult(null);
		model.refreshData();		
	}
	
	/**
	 * Colors a cell from its row's DiskUpgradeType: red for DOWNGRADE, blue for OFFLINE only when
	 * built with true, black otherwise, including rows whose data object is not a DiskUpgradeType.
	 */
	public static class HighligtedColumnRender extends ContextSensitiveCellRenderer
	{
		private boolean _highLightDFU;
		public HighligtedColumnRender(boolean highLightDFU)
		{
			_highLightDFU = highLightDFU;
		}
		/**
		 * Swing reuses one renderer component for many cells, so the icon and foreground are reset
		 * on every call. Otherwise a red or blue color would carry over to later cells. The
		 * table's model must be an IFxTableModel.
		 */
		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			// A null cell value renders as empty text with an empty tooltip.
			final String valueString = value != null ? value.toString() : "";
			Component renderer = super.getTableCellRendererComponent(table, valueString, isSelected, hasFocus, row, column);
			if(renderer instanceof JLabel)
			{
				JLabel label = (JLabel)renderer;
				label.setIcon(null);
				// set tool tip
				label.setToolTipText(valueString);

				// set color
				Color color = Color.BLACK;

				FxTableRow tableRow = ((IFxTableModel)table.getModel()).getRowAt(row);
				Object dataObject = tableRow.getDataObject();

				if (dataObject instanceof MatchedDiskTableModel.DiskUpgradeType)
				{
					MatchedDiskTableModel.DiskUpgradeType discUpgradeType = (MatchedDiskTableModel.DiskUpgradeType) dataObject;
					switch(discUpgradeType)
					{
					case NORMAL:
						break;
					case DOWNGRADE:
						color = Color.RED;
						break;
					case OFFLINE:
						if (_highLightDFU == true)
							color = Color.BLUE;
						break;
					}
				}
				if( color != null)
				{
					label.setForeground(color);
				}
			}
			return renderer;
		}
	}
}
