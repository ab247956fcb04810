/*
 * Turns the table control into a headerless, gridless, two-column property display. The first
 * column is left-aligned with a configurable right gap, and the second is centered. Both
 * constructors hide the selection-panel counts and the quick filter by default; the XML
 * constructor lets child elements turn them back on and reads the gap from a space attribute.
 * Styling happens in initialize, which runs after construction and needs a table with at least two
 * columns.
 */
package com.emc.guitoolkit.component;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.table.renderers.FxMultiLineCellRenderer;
import com.emc.guitoolkit.tablecontrol.FxTableControl;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import org.w3c.dom.Node;

public class FxPropertyControl extends FxTableControl
{
	/**
	 * Right padding in pixels added to every first-column cell; it is 10 unless the XML space
	 * attribute or setSpace changes it.
	 */
	private int _nSpace = 10;

	public FxPropertyControl( Node xmlNode ) throws Exception
	{
		super( xmlNode );

		_nSpace = FxXMLLoader.getAttributeValueAsInt( xmlNode, "space", _nSpace );
		

		boolean bFilterCountVisible = false;
		boolean bSelectedCountVisible = false;
		Node selectionControlXMLNode = FxXMLLoader.getChildNodeByTagName( xmlNode, "selectionpanel" );
		if( selectionControlXMLNode != null )
		{
			bFilterCountVisible = FxXMLLoader.getAttributeValueAsBoolean( selectionControlXMLNode, "filterCountVisible", false );
			bSelectedCountVisible = FxXMLLoader.getAttributeValueAsBoolean( selectionControlXMLNode, "selectedCountVisible", false );
		}
		getSelectionPanel().setFilterCountVisible( bFilterCountVisible );
		getSelectionPanel().setSelectedCountVisible( bSelectedCountVisible );
		

		boolean bFilterVisible = false;
		Node filterControlXMLNode = FxXMLLoader.getChildNodeByTagName( xmlNode, "filterpanel" );
		if( filterControlXMLNode != null )
		{
			Node quickFilterXMLNode = FxXMLLoader.getChildNodeByTagName( filterControlXMLNode, "quickfilter" );
			if( quickFilterXMLNode != null )
			{
				bFilterVisible = FxXMLLoader.getAttributeValueAsBoolean( quickFilterXMLNode, "visible", false );
			}
		}
		getFilterPanel().getQuickFilterField().setVisible( bFilterVisible );
		

		// Row selection is turned off only when a table element exists without a selectionInterval
		// attribute; with no table element at all, the base control's selection setting is kept.
		Node tableXMLNode = FxXMLLoader.getChildNodeByTagName( xmlNode, "table" );
		if( tableXMLNode != null )
		{
			String selectionIntervalXMLNodeValue = FxXMLLoader.getAttributeValue(tableXMLNode, "selectionInterval" );
			if( selectionIntervalXMLNodeValue == null )
			{
				getTable().setRowSelectionAllowed(false);
			}
		}


	}

	public FxPropertyControl( IFxTableModel dataModel )
	{
		super( dataModel );
		
		getSelectionPanel().setFilterCountVisible( false );
		getSelectionPanel().setSelectedCountVisible( false );

		getFilterPanel().getQuickFilterField().setVisible( false );

		getTable().setRowSelectionAllowed(false);
	}

	public void initialize()
	{
		super.initialize();
		
		// getTable can return null, in which case nothing is restyled.
		FxDefaultTable defaultTable = getTable();
		if( defaultTable != null )
		{
			defaultTable.setCellStyleProvider( null );
			// Setting both the size and the preferred size to zero, as well as hiding the header,
			// keeps it from taking up layout space.
			defaultTable.getTableHeader().setVisible( false );
			defaultTable.getTableHeader().setSize( 0, 0 );
			defaultTable.getTableHeader().setPreferredSize( new Dimension( 0, 0 ) );
			defaultTable.setShowGrid( false );
			// The column model must hold at least two columns, or getColumn on a missing index
			// throws.
			defaultTable.getColumnModel().getColumn( 0 ).setCellRenderer( new FxPropertyMultiLineCellRenderer( SwingConstants.LEFT ) );
			defaultTable.getColumnModel().getColumn( 1 ).setCellRenderer( new FxMultiLineCellRenderer( SwingConstants.CENTER ) );
			
			getScrollPane().setBorder( BorderFactory.createEmptyBorder() );
		}
	}

	private class FxPropertyMultiLineCellRenderer extends FxMultiLineCellRenderer
	{
		public FxPropertyMultiLineCellRenderer( int nHorizontalAlignment )
		{
			super( nHorizontalAlignment );
		}

		public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
		{
			JComponent component = ( JComponent )super.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
			// The border is rebuilt on every render from getSpace, so a later setSpace shows on
			// the next repaint; with space 10 the insets are top 1, left 1, bottom 1, right 10.
			Border border = BorderFactory.createEmptyBorder( 1, 1, 1, FxPropertyControl.this.getSpace() );
			component.setBorder( border );

			return component;
		}
	}

	public int getSpace()
	{
		return _nSpace;
	}

	public void setSpace( int nSpace )
	{
		_nSpace = nSpace;
	}


}
