package com.emc.celerra.gui.plugins.cut.common;

import com.emc.celerra.jaxb.Blade;
import com.emc.celerra.jaxb.Blades;
import com.emc.celerra.jaxb.Configuration;
import com.emc.celerra.jaxb.ControlStation;
import com.emc.celerra.jaxb.GetCelerraConfigurationResponse;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;

/**
 * Panel showing a read-only two-column table of attributes for the primary login's host. Values
 * are read once, in the constructor.
 */
public class AttributesTable extends JPanel
{

	private JTable AttrTable;

	private String controlStationText = "";
	private String ipAddressText = "";
	private String serialNumberText = "";
	private String nasModelText = "";
	private String nasVersionText = "";
	private String bladeValueText = "";

	private String controlStationValue = "";
	private String ipAddressValue = "";
	private String serialNumberValue = "";
	private String nasModelValue = "";
	private String nasVersionValue = "";
	private String bladeValue = "";

	private String NOTAVAILABLE = "Not available";

	private CelerraWizardData _data = null;
	private JNfxResourceManager _rscMgr = null;
	
	public AttributesTable(CelerraWizardData data, JNfxResourceManager rscMgr)
	{

		_rscMgr = rscMgr;

		_data = data;

		setLayout(new BorderLayout());
		// Must run before the rows are added. addRow copies the current field values, and later
		// calls to updateTableValues do not change the model.
		updateTableValues();
		DefaultTableModel dm = new DefaultTableModel();
		dm.addColumn("celerraAttributes");
		dm.addColumn("attributeValues");
		dm.addRow(new String[] { controlStationText, controlStationValue });
		dm.addRow(new String[] { ipAddressText, ipAddressValue });
		dm.addRow(new String[] { serialNumberText, serialNumberValue });
		dm.addRow(new String[] { nasModelText, nasModelValue });
		dm.addRow(new String[] { nasVersionText, nasVersionValue });
		dm.addRow(new String[] { bladeValueText, bladeValue });
		AttrTable = new JTable(dm);
		AttrTable.setRowHeight(20);
		AttrTable.setBackground(getBackground());
		AttrTable.setOpaque(false);
		// A disabled table cannot be edited or selected.
		AttrTable.setEnabled(false);
		AttrTable.setBorder(BorderFactory.createLineBorder(Color.gray));

		// Must come after the rows are filled. Each row grows to its tallest rendered cell, so the
		// multi-line blade cell is not clipped.
		packRows(AttrTable, 2);
		add(AttrTable);

	}

	// this is to add string supplied by wizard to the table
	public void updateTableValues()
	{
		if (_rscMgr != null)
		{
			controlStationText = _rscMgr.getString("CONTROL_STATION");
			ipAddressText = _rscMgr.getString("IP_ADDRESS");
			serialNumberText = _rscMgr.getString("SERIAL_NO");
			nasModelText = _rscMgr.getString("MODEL");
			nasVersionText = _rscMgr.getString("VERSION");
			bladeValueText = _rscMgr.getString("BLADES");
			NOTAVAILABLE = _rscMgr.getString("NOT_AVAILABLE");
		}

		// Every value starts as the not-available text, so an early return leaves the remaining
		// rows showing it.
		controlStationValue = NOTAVAILABLE;
		ipAddressValue = NOTAVAILABLE;
		serialNumberValue = NOTAVAILABLE;
		nasModelValue = NOTAVAILABLE;
		nasVersionValue = NOTAVAILABLE;
		bladeValue = NOTAVAILABLE;
		String primaryHost = _data.getCutHost().getPrimaryLogin().getHost();
		String primaryIP = null;
		try 
		{
			InetAddress address = InetAddress.getByName(primaryHost);
			if(address == null)
			{
				_data.log("Cannot get ip address for " + primaryHost);
				// Returning here skips the configuration too, so every value row stays not
				// available.
				return;
			}
			primaryIP= address.getHostAddress();
			ipAddressValue = primaryIP;
			_data.log("Celerra Attribute value for IP Address  " + ipAddressValue);
		}
		catch(UnknownHostException ex)
		{
			_data.log("Unknown host " + primaryHost + ": " + ex.getMessage());
			// An unresolvable host leaves all value rows not available, including the IP row.
			return;
		}
		

		GetCelerraConfigurationResponse celerraConfigurationReponse = _data.getCutHost().getPrimaryLogin().getCelConfigurationResponse();
		
		if(celerraConfigurationReponse == null)
			return;

		Configuration conf = celerraConfigurationReponse.getConfiguration();

		if(conf.getControlStations() != null)
		{
			for (Iterator controlStationIterator = conf.getControlStations().getControlStation().iterator(); controlStationIterator
					.hasNext();)
			{
				ControlStation cs = (ControlStation) controlStationIterator.next();
				String externalIP = cs.getExternalIp();
				
				// The control station is matched by comparing its external IP with the resolved
				// address, ignoring case. The first match wins, and with no match the hostname
				// stays not available.
				if ((externalIP != null) && externalIP.equalsIgnoreCase(primaryIP))
				{
					controlStationValue =  cs.getHostname();
					break;
				}
			}
		}

		String tempValue = conf.getSerialNumber();
		// An empty string counts as missing, the same as null.
		if (tempValue != null && !tempValue.equals(""))
		{
			serialNumberValue = tempValue;
		}

		tempValue = conf.getModel();
		if (tempValue != null && !tempValue.equals(""))
		{
			nasModelValue = tempValue;
		}

		tempValue = conf.getNasVersion();
		if (tempValue != null && !tempValue.equals(""))
		{
			nasVersionValue = tempValue;
		}

		Blades blades = conf.getBlades();
		if(blades != null && blades.getBlade() != null && !blades.getBlade().isEmpty())
		{
			bladeValue = "";
			List<Blade> bladeList = blades.getBlade();
			for (Iterator<Blade> i = bladeList.iterator(); i.hasNext();)
			{
				Blade b = i.next();
				if (b.getName() != null)
				{
					bladeValue += b.getName() + "<BR>";
				}
			}
			// Drops the trailing "<BR>" (4 characters) and wraps the result in HTML so each name
			// gets its own line. For example, "a<BR>b<BR>" becomes "<HTML>a<BR>b</HTML>".
			bladeValue = bladeValue.equals("") ? NOTAVAILABLE : "<HTML>" + bladeValue.substring(0, bladeValue.length() - 4) + "</HTML>";
		}
	}

	/**
	 * Returns the preferred height of a row. The result is equal to the tallest
	 * cell in the row.
	 * 
	 * @param table
	 *            the table
	 * @param rowIndex
	 *            the row index
	 * @param margin
	 *            the margin between cells
	 * @return the preferred height
	 */

	public int getPreferredRowHeight(JTable table, int rowIndex, int margin)
	{
		// Get the current default height for all rows
		int height = table.getRowHeight();

		// Determine highest cell in the row
		for (int c = 0; c < table.getColumnCount(); c++)
		{
			TableCellRenderer renderer = table.getCellRenderer(rowIndex, c);
			Component comp = table.prepareRenderer(renderer, rowIndex, c);
			// The margin is added above and below. A 16 px cell with margin 2 gives 16 + 2*2 = 20.
			int h = comp.getPreferredSize().height + 2 * margin;
			height = Math.max(height, h);
		}
		return height;
	}

	/**
	 * Examines the cell contents and adjusts the row height to the maximum
	 * preferred for both cells.
	 * 
	 * @param table
	 *            the table
	 * @param margin
	 *            the margin between cells
	 */
	public void packRows(JTable table, int margin)
	{
		packRows(table, 0, table.getRowCount(), margin);
	}

	/**
	 * For each row of the table, examines the cell contents and adjusts
	 * the row height to the maximum preferred in either cell.
	 * 
	 * @param table
	 *            the table
	 * @param start
	 *            not used, every row is packed
	 * @param end
	 *            not used, every row is packed
	 * @param margin
	 *            the margin between cells
	 */
	public void packRows(JTable table, int start, int end, int margin)
	{
		// The start and end arguments are ignored; every row is measured.
		for (int r = 0; r < table.getRowCount(); r++)
		{
			// Get the preferred height
			int h = getPreferredRowHeight(table, r, margin);

			// Now set the row height using the preferred height
			if (table.getRowHeight(r) != h)
			{
				table.setRowHeight(r, h);
			}
		}
	}

}
