/*
 * Wraps the JIDE quick filter field with a localized hint, icon and tooltip, XML-driven
 * visibility, naming and width, and a filter model of type FxFilterableTableModel. A display
 * builder feeds setDisplayBuilder, which copies only its non-null values onto the field.
 * initialize resets the search to a plain, case-insensitive, unanchored match over all columns.
 * createContextMenu relabels the inherited popup entries from the quickfilter bundle and strips
 * the entries that apply only to tree tables. setName pushes derived names down to the hint label,
 * label, button and text field.
 */
package com.emc.guitoolkit.component;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.table.FxFilterableTableModel;
import com.emc.guitoolkit.table.IFxTableModel;
import com.emc.guitoolkit.view.IFxView;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.grid.FilterableTableModel;
import com.jidesoft.grid.FilterableTreeTableModel;
import com.jidesoft.grid.QuickTableFilterField;
import com.jidesoft.plaf.UIDefaultsLookup;
import com.jidesoft.swing.JidePopupMenu;

import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.table.TableModel;

import org.w3c.dom.Node;

public class FxQuickTableFilterField extends QuickTableFilterField implements IFxView
{
	/**
	 * Bundle base name used both for the default FILTER_FOR hint and for relabeling the context
	 * menu.
	 */
	private String _bundlePath = "com.emc.guitoolkit.component.resources.quickfilter";
	private FxResourceBundle _bundle = null;
	/**
	 * Column count for the text field; 0 means initComponent takes the quickfield.width UI default
	 * instead.
	 */
	private int _quickFieldWidth = 0;

	public FxQuickTableFilterField()
	{
		IFxDisplayBuilder displayBuilder = new FxResourceDisplayBuilder( "FILTER_FOR", _bundlePath, 7L );
		setDisplayBuilder( displayBuilder );
	}

	public FxQuickTableFilterField( Node xmlNode )
	{
		super();
		IFxDisplayBuilder displayBuilder;
		// A resource_key attribute means the node itself describes the hint; otherwise the default
		// FILTER_FOR entry from the quickfilter bundle is used.
		String resourceKey = FxXMLLoader.getAttributeValue( xmlNode, "resource_key" );
		if( resourceKey != null )
			displayBuilder = new FxResourceDisplayBuilder( xmlNode );
		else
			displayBuilder = new FxResourceDisplayBuilder( "FILTER_FOR", _bundlePath, 7L );
		setDisplayBuilder( displayBuilder );
		boolean bVisible = FxXMLLoader.getAttributeValueAsBoolean( xmlNode, "visible", true );
		setVisible( bVisible );
		
		String name = FxXMLLoader.getAttributeValue( xmlNode, "UIDName" );
		if( name == null )
			name = "";
		// A missing UIDName still yields the bare prefix FxQFF, which setName then spreads to the
		// subcomponents.
		setName( "FxQFF" + name );
		
		_quickFieldWidth = FxXMLLoader.getAttributeValueAsInt( xmlNode, "width", 0 );
	}

	public FxQuickTableFilterField( IFxDisplayable displayable, IFxTableModel tableModel )
	{
		super( tableModel );
		setDisplayBuilder( displayable.getDisplayBuilder() );
	}

	public FxQuickTableFilterField( TableModel tableModel )
	{
		super( tableModel );
	}

	public FxQuickTableFilterField( TableModel tableModel, int[] ints )
	{
		super( tableModel, ints );
	}

	public FxQuickTableFilterField( TableModel tableModel, int[] ints, String[] strings )
	{
		super( tableModel, ints, strings );
	}

	/**
	 * The model passed in must be an IFxTableModel, otherwise the cast throws ClassCastException.
	 */
	protected FilterableTableModel createDisplayTableModel( TableModel tableModel )
	{
		return new FxFilterableTableModel( ( IFxTableModel )tableModel );
	}

	public static FxQuickTableFilterField getQuickTableFilterField( Node xmlNode ) throws Exception
	{
		return FxXMLLoader.getObject( xmlNode, "quickfilter", FxQuickTableFilterField.class, FxQuickTableFilterField.class );
	}

	public void setName( String name )
	{
		super.setName( name );

		// Each subcomponent is checked for null, so naming skips any that has not been created
		// yet; for the name FxQFFOrders the text field becomes FxQFFOrders_FxQFFTF.
		if( _hintLabel != null )
			_hintLabel.setName( getName() + "_Hint" );
		if( getLabel() != null )
			getLabel().setName( getName() + "_FxQFIL" );
		if( getButton() != null )
			getButton().setName( getName() + "_FxQFFB" );
		if( getTextField() != null )
			getTextField().setName( getName() + "_FxQFFTF" );
	}

	public int getQuickFieldWidth()
	{
		return _quickFieldWidth;
	}

	public void setQuickFieldWidth( int quickFieldWidth )
	{
		_quickFieldWidth = quickFieldWidth;
		// The new width is applied to the text field immediately.
		getTextField().setColumns( _quickFieldWidth );
	}

	public void updateUI()
	{
		super.updateUI();
		
		// The outer line border and the background come from UI defaults, chosen by enabled state;
		// the inner text field's border is cleared below so only this outline shows.
		setBorder( BorderFactory.createLineBorder( UIDefaultsLookup.getColor( "TextBox.Border.Color" ) ) );
		
		if( isEnabled() )
			LookAndFeel.installColors( this, "TextBox.Background.Color", "TextField.foreground" );
		else
			LookAndFeel.installColors( this, "TextBox.Background.Disabled.Color", "TextField.foreground" );
		// The null check lets this run when the text field has not been created.
		if( _textField != null )
			_textField.setBorder( BorderFactory.createEmptyBorder() );
	}

	public void initialize()
	{
		// -1 searches all columns
		int searchColumns[] = new int[ 1 ];
		searchColumns[ 0 ] = -1;

		setSearchingColumnIndices( searchColumns );
		setText( "" );
		setCaseSensitive( false );
		setWildcardEnabled( false );
		// With both fromStart and fromEnd false, matches are anchored to neither end of the cell
		// text.
		setFromStart( false );
		setFromEnd( false );
		// For tree tables, the filter model is expected here to be an FxFilterableTableModel; it
		// keeps the parents and all children of matching rows.
		if( getTableModel() instanceof FilterableTreeTableModel )
		{
			FxFilterableTableModel tableModel = ( FxFilterableTableModel )getTableModel();
			tableModel.setKeepAllChildren( true );
			tableModel.setKeepParentNode( true );
		}

	}

	public void unInitialize()
	{
	}

	protected void initComponent()
	{
		super.initComponent();
		
		// UIDefaults.getInt returns 0 when quickfield.width is unset, so the width can stay 0.
		if( _quickFieldWidth == 0 )
			_quickFieldWidth = UIManager.getDefaults().getInt( "quickfield.width" );
		
		getTextField().setColumns( _quickFieldWidth );
	}

	private void setDisplayBuilder( IFxDisplayBuilder displayBuilder )
	{
		// A null builder leaves the inherited hint, icon and tooltip untouched, and each builder
		// value is applied only when it is non-null.
		if( null == displayBuilder )
			return;

		String text = displayBuilder.getLocalizedText();
		if( text != null )
			setHintText( text );
		Icon icon = displayBuilder.getIcon();
		if( icon != null )
			setFilterIcon( icon );
		String tooltip = displayBuilder.getToolTip();
		if( tooltip != null )
			setToolTipText( tooltip );
	}

	protected JidePopupMenu createContextMenu()
	{
		JidePopupMenu popupMenu = new JidePopupMenu();
		popupMenu = super.createContextMenu();
		
		popupMenu.setName( getName() + "FxQuickFilterMenu" );
		
		_bundle = FxResourceBundle.getBundle( _bundlePath );
		
		// Without the bundle, the inherited menu is returned without relabeling or pruning.
		if( _bundle != null )
		{
			Component[] item;
			item = popupMenu.getComponents();
			int count = 0;
			count = popupMenu.getComponentCount();
			
			// item is a snapshot array, so removing entries inside the loop leaves this pass's
			// indices and count valid.
			for( int i = 0; i < count; i++ )
			{
				if( null != item[ i ].getName() )
				{
					// Each recognized entry gets its text, plus a mnemonic taken from the first
					// character of a second bundle string; only the wildcard entry also gets a
					// tooltip.
					if( item[ i ].getName().equals( "Filter.useWildcards" ) )
					{
						if( item[ i ] instanceof JMenuItem )
						{
							( ( JMenuItem )item[ i ] ).setText( _bundle.getString( "FILTER_USE_WILD_CARDS_TEXT" ) );
							( ( JMenuItem )item[ i ] ).setMnemonic( ( _bundle.getString( "FILTER_USE_WILD_CARDS_MNEMONIC_TEXT" ).charAt( 0 ) ) );
							( ( JMenuItem )item[ i ] ).setToolTipText( _bundle.getString( "USE_WILDCARDS_TOOLTIP_TEXT" ) );
						}
					}
					else if( item[ i ].getName().equals( "Search.all" ) )
					{
						if( item[ i ] instanceof JMenuItem )
						{
							( ( JMenuItem )item[ i ] ).setText( _bundle.getString( "SEARCH_ALL_TEXT" ) );
							( ( JMenuItem )item[ i ] ).setMnemonic( ( _bundle.getString( "SEARCH_ALL_MNEMONIC_TEXT" ).charAt( 0 ) ) );
						}
					}
					else if( item[ i ].getName().equals( "Filter.caseSensitive" ) )
					{
						if( item[ i ] instanceof JMenuItem )
						{
							( ( JMenuItem )item[ i ] ).setText( _bundle.getString( "FILTER_CASE_SENSITIVE_TEXT" ) );
							( ( JMenuItem )item[ i ] ).setMnemonic( ( _bundle.getString( "FILTER_CASE_SENSITIVE_MNEMONIC_TEXT" ).charAt( 0 ) ) );
						}
					}
					else if( item[ i ].getName().equals( "Filter.caseInsensitive" ) )
					{
						if( item[ i ] instanceof JMenuItem )
						{
							( ( JMenuItem )item[ i ] ).setText( _bundle.getString( "FILTER_CASE_INSENSITIVE_TEXT" ) );
							( ( JMenuItem )item[ i ] ).setMnemonic( ( _bundle.getString( "FILTER_CASE_INSENSITIVE_MNEMONIC_TEXT" ).charAt( 0 ) ) );
						}
					}
					else if( item[ i ].getName().equals( "Filter.matchFromStart" ) )
					{
						if( item[ i ] instanceof JMenuItem )
						{
							( ( JMenuItem )item[ i ] ).setText( _bundle.getString( "FILTER_MATCH_FROM_START_TEXT" ) );
							( ( JMenuItem )item[ i ] ).setMnemonic( ( _bundle.getString( "FILTER_MATCH_FROM_START_MNEMONIC_TEXT" ).charAt( 0 ) ) );
						}
					}
					else if( item[ i ].getName().equals( "Filter.matchExactly" ) )
					{
						if( item[ i ] instanceof JMenuItem )
						{
							( ( JMenuItem )item[ i ] ).setText( _bundle.getString( "FILTER_MATCH_EXACTLY_TEXT" ) );
							( ( JMenuItem )item[ i ] ).setMnemonic( ( _bundle.getString( "FILTER_MATCH_EXACTLY_MNEMONIC_TEXT" ).charAt( 0 ) ) );
						}
					}
					else if( item[ i ].getName().equals( "Filter.matchAnywhere" ) )
					{
						if( item[ i ] instanceof JMenuItem )
						{
							( ( JMenuItem )item[ i ] ).setText( _bundle.getString( "FILTER_MATCH_ANYWHERE_TEXT" ) );
							( ( JMenuItem )item[ i ] ).setMnemonic( ( _bundle.getString( "FILTER_MATCH_ANYWHERE_MNEMONIC_TEXT" ).charAt( 0 ) ) );
						}
					}
					else if( item[ i ].getName().equals( "Filter.keepParentRow" ) )
					{
						if( item[ i ] instanceof JMenuItem )
						{
							( ( JMenuItem )item[ i ] ).setText( _bundle.getString( "FILTER_KEEP_PARENT_ROW_TEXT" ) );
							( ( JMenuItem )item[ i ] ).setMnemonic( ( _bundle.getString( "FILTER_KEEP_PARENT_ROW_MNEMONIC_TEXT" ).charAt( 0 ) ) );
						}
					}
					else if( item[ i ].getName().equals( "Filter.keepAllChildren" ) )
					{
						if( item[ i ] instanceof JMenuItem )
						{
							( ( JMenuItem )item[ i ] ).setText( _bundle.getString( "FILTER_KEEP_ALL_CHILDREN_TEXT" ) );
							( ( JMenuItem )item[ i ] ).setMnemonic( ( _bundle.getString( "FILTER_KEEP_ALL_CHILDREN_MNEMONIC_TEXT" ).charAt( 0 ) ) );
						}
					}
					// The keep-parent and keep-all-children entries are dropped when the model is
					// not a tree table; getTableModel must be an IFxTableModel for this cast.
					if( ( item[ i ].getName().equals( "Filter.keepParentRow" ) || item[ i ].getName().equals( "Filter.keepAllChildren" ) ) && !( ( IFxTableModel )getTableModel() ).isTreeTable() )
					{
						popupMenu.remove( item[ i ] );
					}
				}
			}
			count = popupMenu.getComponentCount();
			item = popupMenu.getComponents();
			// Pruning can leave two separators next to each other, and only the first such pair
			// found loses its first separator. Example: caseSensitive, separator, keepParentRow,
			// keepAllChildren, separator prunes to caseSensitive, separator, separator, and this
			// step leaves caseSensitive, separator.
			for( int i = 0; i < count - 1; i++ )
			{
				if( item[ i ] instanceof JSeparator && item[ i + 1 ] instanceof JSeparator )
				{
					popupMenu.remove( item[ i ] );
					break;
				}
			}
			// A separator left in last place is removed too, so the example above ends with
			// caseSensitive alone.
			if( popupMenu.getComponent( popupMenu.getComponentCount() - 1 ) instanceof JSeparator )
			{
				popupMenu.remove( popupMenu.getComponentCount() - 1 );
			}
			return popupMenu;
		}
		return popupMenu;
	}
}
