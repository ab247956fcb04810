package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.SwInstallWizardData;
import com.emc.navisphere.gui.plugins.utilities.namechooser.NameChooserUtil;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.awt.BorderLayout;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.text.MessageFormat;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Creates a table which contains storage system information.
 */

public class StorageSystemInfoPanel extends JPanel {
	private static final long serialVersionUID = -6486387531621243443L;

	private JNfxResourceManager _rscMgr = null;

	private StorageSystemInfoTable _systemInfoTable = null; // displays the
															// table of Storage
															// System data

	private boolean _hasUnavailableInfo = false; // at least one property has no
													// value.

	public StorageSystemInfoPanel(SwInstallWizardData siwData) {
		_rscMgr = new JNfxResourceManager("SIWUI");
		// The table has to be built before the check below, because populating it is what sets
		// _hasUnavailableInfo on this panel.
		_systemInfoTable = new StorageSystemInfoTable(siwData);

		setLayout(new BorderLayout());
		
		// add an empty border around the table
		Border border = BorderFactory.createEmptyBorder(10, 30, 20, 0);
		
		JPanel pnlOutside = new JPanel(new BorderLayout());
		pnlOutside.setBorder(border);
		
		// WEST keeps the table at its preferred width instead of stretching it across the panel.
		pnlOutside.add(_systemInfoTable, BorderLayout.WEST);
		
		// add the panel to hold the table information
		setLayout(new BorderLayout());
		add(pnlOutside, BorderLayout.CENTER);
		
		// This is true only if a required property was blank while the table was being populated;
		// a blank SP B address alone never shows the warning.
		if (_hasUnavailableInfo) {
			ImageIcon icon = _rscMgr.getIcon("WARNING_ICON_STR");
			String productDisplayName = RegCustomdata.getInstance().getServiceProviderName();
            // The resource text is formatted with the service provider name as its only argument.
            String msg= MessageFormat.format(_rscMgr.getString("ARRAY_INFORMATION_UNAVAILABLE"),
                    new Object[]{productDisplayName});
			JLabel label = new JLabel(msg, icon, SwingConstants.LEADING);
			label.setOpaque(false);
			add(label, BorderLayout.SOUTH);
		}		
	}

	/**
	 * indicates whether any of the table properties are displaying pre-defined
	 * string rather than a value.
	 * 
	 * @return true if at least one of the properties has a predefined value
	 *         rather than a real value to display
	 */
	public boolean hasUnavailableInfo() {
		return _hasUnavailableInfo;
	}

	class StorageSystemInfoTable extends JNfxTable {

		private static final long serialVersionUID = -1959176203890477386L;

		private SwInstallWizardData _data = null;

		/**
		 * These are row indexes into infoList. They must stay distinct and below
		 * SYS_INFO_TABLE_ROW.
		 */
		private static final int SYSNAME = 0;       			// getSysName()
		private static final int SPNAME = 1;       			// getSPNetworkName()
		private static final int SERIALNUM = 2;     			// getSysId()
		private static final int SPAIPADDRESS = 3;  			// getSpaIpAddress() from data
		private static final int SPBIPADDRESS = 4;  			// getSpbIpAddress() from data
		private static final int HWMODEL = 5;       			// getHWModel()
		private static final int RELEASE = 6;  				// getFlareRev()

		/**
		 * This must equal the number of row constants above (7), or rows are lost or left null.
		 */
		private static final int SYS_INFO_TABLE_ROW = 7;
		private static final int SYS_INFO_TABLE_COLUMN = 2;

		private JNfxTableModel _systemInfoTableModel = new JNfxTableModel();

		public StorageSystemInfoTable(SwInstallWizardData siwData) {
			super();
			_data = siwData;
			_init();
		}

		/**
		 * Initialize the System Info Table used in the panel.
		 */
		public void _init() {
			_systemInfoTableModel.setHeader(SYS_INFO_TABLE_COLUMN);
			setModel(_systemInfoTableModel);
			_populateTable();
			_setTableProperties();
			setOpaque(false);
		}

		/**
		 * Populates table with the storage array information.
		 */
		private void _populateTable() {
			String displayName, value;
			Object[] params = null;
			Object[][] infoList = new Object[SYS_INFO_TABLE_ROW][SYS_INFO_TABLE_COLUMN];

			displayName = _rscMgr.getString("SYSTEM_NAME_LABEL");
			value = _data.getSysName();
			// A null, empty or whitespace-only value is shown as the unavailable text.
			if (value == null || value.trim().length() == 0) {
				value = _rscMgr.getString("INFO_UNAVAILABLE");
				_hasUnavailableInfo = true;
			}
			infoList[SYSNAME] = new Object[] { displayName, value };

			displayName = _rscMgr.getString("SP_NETWORK_NAME_LABEL");
			value = _data.getSPNetworkName();
			if (value == null || value.trim().length() == 0) {
				value = _rscMgr.getString("INFO_UNAVAILABLE");
				_hasUnavailableInfo = true;
			}
			infoList[SPNAME] = new Object[] { displayName, value };

			displayName = _rscMgr.getString("SERIAL_NUMBER_LABEL");
			value = _data.getSysId();
			if (value == null || value.trim().length() == 0) {
				value = _rscMgr.getString("INFO_UNAVAILABLE");
				_hasUnavailableInfo = true;
			}
			infoList[SERIALNUM] = new Object[] { displayName, value };

			displayName = _rscMgr.getString("SPA_IP_ADDRESS_LABEL");
			value = _data.getSpaIpAddress();
			if (value == null || value.trim().length() == 0) {
				value = _rscMgr.getString("INFO_UNAVAILABLE");
				_hasUnavailableInfo = true;
			}
			infoList[SPAIPADDRESS] = new Object[] { displayName, value };

			displayName = _rscMgr.getString("SPB_IP_ADDRESS_LABEL");
			value = _data.getSpbIpAddress();
			if (value == null || value.trim().length() == 0) {
				// a missing SP B address does not mark the info as unavailable
				value = _rscMgr.getString("INFO_UNAVAILABLE");
			}
			infoList[SPBIPADDRESS] = new Object[] { displayName, value };

			displayName = _rscMgr.getString("HW_MODEL_LABEL");
			value = _data.getHWModel();
			// Only null or empty counts as missing here; a whitespace-only model is shown as it
			// is.
			if (value == null || value.length() == 0) {
				value = _rscMgr.getString("INFO_UNAVAILABLE");
				_hasUnavailableInfo = true;
			}
			infoList[HWMODEL] = new Object[] { displayName, value };
			
			com.emc.services.scopeservice.IFxScope arrayKey = _data.getScope();
		    // The release label is picked from one of two resource keys, depending on the wizard's
		    // scope.
		    displayName = NameChooserUtil.getString(arrayKey, "FLARE_RELEASE_LABEL", "VNX_BLOCK_RELEASE_LABEL");
			value = _data.getFlareRev();
			if (value == null || value.length() == 0) {
				value = _rscMgr.getString("INFO_UNAVAILABLE");
				_hasUnavailableInfo = true;
			}
			infoList[RELEASE] = new Object[] { displayName, value };

			// Existing rows are cleared first, so populating the table again does not duplicate
			// rows.
			_systemInfoTableModel.removeAllRows();
			_systemInfoTableModel.addRows(infoList);

		}

		/**
		 * Sets the properties for the table
		 */
		private void _setTableProperties() {
			setReadOnly();
			// Column 0 holds the labels (150 px) and column 1 holds the values (250 px).
			setColWidth(0, 150); // setting column widths
			setColWidth(1, 250);
			setRowHeight(20);

			// Each column gets its own renderer instance.
			for (int col = 0; col < getColumnCount(); col++) {
				getColumnModel().getColumn(col).setCellRenderer(
						new StorageInfoTableCellRenderer());
			}
		}

		/**
		 * Sets the tool tip for the table to be displayed if the text in any
		 * table cell is cut off
		 */
		@Override
		public String getToolTipText(MouseEvent e) {
			Point pt = e.getPoint();
			int row = rowAtPoint(pt);
			int col = columnAtPoint(pt);
			if (row < 0 || col < 0)
				return null;
			FontMetrics fm = getFontMetrics(getFont());
			JLabel comp = null;

			String txt, rtn;
			rtn = null;
			// Every cell is expected to hold a String; any other value type would fail this cast.
			txt = (String) getModel().getValueAt(row, col);
			if (txt != null && !txt.trim().equals("")) {
				int width = fm.stringWidth(txt);
				// The renderer has to be a JLabel with a border, because its insets are subtracted
				// from the column width.
				comp = (JLabel) getCellRenderer(row, col);
				Border b = comp.getBorder();
				Insets ins = b.getBorderInsets(comp);
				// For example, with a 150 px column and insets of 2 + 2, text that is 146 px or
				// wider gets a tooltip.
				int w = getColumnModel().getColumn(col).getWidth()
						- ins.left - ins.right;
				if (width >= w)
					rtn = txt;
			}
			// A null result shows no tooltip; text that fits, and empty cells, return null.
			return rtn;
		}
	}// end of class StorageSystemInfoTable
}
