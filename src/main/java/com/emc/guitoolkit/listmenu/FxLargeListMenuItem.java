/*
 * Lays out a large menu item with the icon in the left column and, in the right column, a bold
 * title above a read-only, word-wrapped description. Vertical glue under each column keeps the
 * content at the top. One mouse listener is attached to both the item and the description text
 * area. Hovering over either shows a translucent rounded border and starts the inherited fade, and
 * a click runs the action handler while the item is enabled. initialize() must run before
 * setEnabled or unInitialize, which use the text area and listener it creates, and
 * setInsideBigButtonPage only takes effect if called before initialize().
 */
package com.emc.guitoolkit.listmenu;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.view.IFxOrderableView;
import com.jidesoft.swing.StyleRange;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

import org.w3c.dom.Node;

/********************************************************************************
 * The large icon view of FxListMenuItem.
 ********************************************************************************/
public class FxLargeListMenuItem extends FxListMenuItem{

	/**
	 * Both fonts are read from UIManager keys in initialize().
	 */
	private Font           _titleLabelFont       = null; // custom title font ...
	private Font           _descriptionLabelFont = null; // custom label font ...
	/**
	 * RoundedBorder builds its translucent hover fill from the channels of this color.
	 */
	private Color          _mouseOverColor		= Color.white;
	/**
	 * Shows a copy of the text of _descriptionLabel with word wrap; set to null in unInitialize().
	 */
	private JTextArea      _descriptionText		= null;
	private MouseListener  _listener			= null;
	/**
	 * When true, initialize() skips capping the heights to the icon height.
	 */
	private boolean        _insideBigButtonPage = false;    
	
	/**********************************************************
	 * Constructor
	 *********************************************************/
	public FxLargeListMenuItem(){
	}
	
	/**********************************************************
	 * Constructor
	 * 
	 * @param xmlObject
	 * @throws Exception
	 **********************************************************/
	public FxLargeListMenuItem(Node xmlObject) throws Exception 
	{
		super(xmlObject);
	}

	/*********************************************************
	 * {@inheritDoc}
	 **********************************************************/
	@Override
	public void initialize() 
	{
		// The same listener instance goes on the item and the text area, so its hover flag is
		// shared between them and unInitialize can remove it from both.
		_listener = new MenuItemMouseListener();
		this.addMouseListener(_listener);
		
		// Over the description, the text area is the deepest component under the pointer, so mouse
		// events go to it rather than to the item; that is why the listener is added here too.
		_descriptionText = new JTextArea();
		_descriptionText.addMouseListener(_listener);
		
		_titleLabelFont       = UIManager.getDefaults().getFont("LargeListMenuItem.TitleLabel.font");
		_descriptionLabelFont = UIManager.getDefaults().getFont("LargeListMenuItem.DescriptionLabel.font");
		
		// The empty border of 20 pixels at top, left and bottom matches the insets of
		// RoundedBorder, so the content does not shift when hovering swaps the borders.
		this.setBorder(BorderFactory.createEmptyBorder(20,20, 20, 0));
		
		FxPanel textPanel = new FxPanel();
		// Use a grid bag layout to force all the children together on the left leaving blank space on the right.
		this.setLayout(new GridBagLayout());
		GridBagConstraints gridC = new GridBagConstraints();
		
		_iconLabel.setAlignmentX(LEFT_ALIGNMENT);
		_iconLabel.setAlignmentY(TOP_ALIGNMENT);
		gridC.fill    = GridBagConstraints.NONE;
		gridC.gridx   = 0;
		gridC.gridy   = 0;
		gridC.weightx = 0.0;
		gridC.weighty = 0.0;
		gridC.anchor  = GridBagConstraints.NORTHWEST;
		// Column 0 holds the icon at its natural size, anchored in the top-left cell.
		this.add(_iconLabel, gridC);
		
		gridC.gridy   = 1;
		gridC.weighty = 1.0;
		// With weighty 1, this glue takes all the extra height, which keeps the icon at the top.
		this.add(Box.createVerticalGlue(), gridC);  // spring at the bottom.

		textPanel.setLayout(new BoxLayout(textPanel, BoxLayout.Y_AXIS));
		textPanel.setBorder(BorderFactory.createEmptyBorder(0,15,0,0));
		_titleLabel.setFont(_titleLabelFont);
		// A JIDE style range renders the title in bold.
		_titleLabel.setStyleRanges(new StyleRange[] { new StyleRange(Font.BOLD) });
		_titleLabel.setForeground(Color.BLACK);
		_titleLabel.setAlignmentX(LEFT_ALIGNMENT);
		_titleLabel.setAlignmentY(TOP_ALIGNMENT);
		textPanel.add(_titleLabel);
		
		_descriptionText.setOpaque(false);
		_descriptionText.setEditable(false);
		_descriptionText.setForeground(Color.BLACK);
		// The text of _descriptionLabel is copied once, when initialize() runs.
		_descriptionText.setText(_descriptionLabel.getText());
		_descriptionText.setFont(_descriptionLabelFont);
		_descriptionText.setBorder(BorderFactory.createEmptyBorder(7,0,0,10));
		_descriptionText.setAlignmentX(LEFT_ALIGNMENT);
		_descriptionText.setAlignmentY(TOP_ALIGNMENT);
		_descriptionText.setLineWrap(true);
		_descriptionText.setWrapStyleWord(true);
		// For example, a 48-pixel-high icon caps both the description and the item at a maximum
		// height of 48 while leaving the width unchanged. Items without an icon, and items inside
		// big-button pages, skip the cap.
		if (getIcon() != null && !_insideBigButtonPage){
			_descriptionText.setMaximumSize(new Dimension(_descriptionText.getMaximumSize().width, getIcon().getIconHeight()));
			setMaximumSize(new Dimension(getMaximumSize().width, getIcon().getIconHeight())); 	
		}
		textPanel.add(_descriptionText);
		
		textPanel.setAlignmentX(LEFT_ALIGNMENT);
		textPanel.setAlignmentY(TOP_ALIGNMENT);
		gridC.fill    = GridBagConstraints.HORIZONTAL;
		gridC.gridx   = 1;
		gridC.gridy   = 0;
		gridC.weightx = 1.0;
		gridC.weighty = 0.0;
		gridC.anchor = GridBagConstraints.NORTHWEST;
		// Column 1 has weightx 1 and fills horizontally, so the text takes all spare width and
		// wraps within it.
		this.add(textPanel, gridC);

		gridC.gridy = 1;
		gridC.weighty = 1.0;
		this.add(Box.createVerticalGlue(), gridC);  // spring at the bottom.
		
		super.setDisplayEffect();
		super.setToolTipText(_tooltip);
	}
	
	/************************************************************
	 * {@inheritDoc}
	 ***********************************************************/
	public void setEnabled ( boolean enabled )
	{
		// Uses _descriptionText, so this works only after initialize() and before unInitialize().
		super.setEnabled(enabled);
		Color fontColor = Color.BLACK;  // default font color when state is enabled
		
		if (!enabled){   // change to disabled font color
			// Disabled description text takes whatever foreground _descriptionLabel currently has;
			// enabled text is black.
			fontColor = this._descriptionLabel.getForeground();
		}
		this._descriptionText.setForeground(fontColor);
	}	
	
	/**************************************************************
	 * Alter the behavior of this icon to support being in the button pages.
	 * 
	 * @param insideBigButtonPage
	 *************************************************************/
	public void setInsideBigButtonPage(Boolean insideBigButtonPage){
		// Read only by initialize(), so it must be set before that call.
		_insideBigButtonPage = insideBigButtonPage;
	}

	/********************************************************
	 * Loads the large list menu items defined under the given node.
	 *******************************************************/
	public static List<IFxOrderableView> getLargeListMenuItems( Node view )throws Exception
	{
		// Asks FxXMLLoader for the "largelistmenuitem" entries under view, built as
		// FxLargeListMenuItem and typed as IFxOrderableView.
		return FxXMLLoader.getObjects(view, "largelistmenuitem", IFxOrderableView.class, FxLargeListMenuItem.class);
	}

	/**********************************************************
	 * {@inheritDoc}
	 **********************************************************/
    @Override
	public void unInitialize(){
    	this.removeAll();
    	this.removeMouseListener(_listener);
    	this._descriptionText.removeMouseListener(_listener);
    	// After this, the item needs initialize() again before setEnabled can be used.
    	this._descriptionText = null;
	}
	  	
	/**********************************************************
	 * Inner class for listening to mouse action on the item.
	 *********************************************************/
	private class MenuItemMouseListener extends MouseAdapter
	{
		/**
		 * Shared by the item and its text area, so moving between the two does not restart the
		 * hover.
		 */
		private boolean bMouseOver = false;
		
		public void mouseClicked(java.awt.event.MouseEvent evt) 
		{ 
			// Clicks are ignored when the item is disabled or has no action handler; otherwise the
			// handler receives getSourceObjects().
			if(isEnabled() && _actionHandler != null)
				_actionHandler.performAction(getSourceObjects()); 
		}
		
		public void mouseEntered(java.awt.event.MouseEvent evt) 
		{ 
		    FxLargeListMenuItem.this.setCursor(handCursor);
			if(isEnabled())
			{
				// sanitize coordinate if mouse event is from the text area
				if (evt.getComponent() == _descriptionText){
					// Converting the point to the item's coordinates lets the contains check below
					// test it against the item's own bounds.
					evt = SwingUtilities.convertMouseEvent(_descriptionText, evt, FxLargeListMenuItem.this);
				}
				
				// if the mouse has entered this item, set the border
				if(!FxLargeListMenuItem.this.contains(evt.getPoint())){
					// do nothing.
				}else if (!bMouseOver){
					// Moving from the item onto its text area fires another enter event; the flag
					// keeps the fade and border from starting twice.
					bMouseOver = true;
					beginFade();
					FxLargeListMenuItem.this.setBorder(new RoundedBorder());
				}
			}
		}
		
		public void mouseExited(java.awt.event.MouseEvent evt) { 
		    FxLargeListMenuItem.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			if(isEnabled())
			{
				// sanitize coordinate if mouse event is from the text area
				if (evt.getComponent() == _descriptionText){
					evt = SwingUtilities.convertMouseEvent(_descriptionText, evt, FxLargeListMenuItem.this);
				}

				// sanitize coordinate check if the mouse is outside the border		
				if (!FxLargeListMenuItem.this.contains(evt.getPoint())){
					// Exiting into the text area leaves the point inside the item, so the hover
					// stays; only leaving the item's bounds restores the plain border and stops
					// the fade.
					FxLargeListMenuItem.this.setBorder(BorderFactory.createEmptyBorder(20,20, 20, 0));
					stopFade();
					bMouseOver = false;
				}
			}
		}
	}
	
	/**********************************************************
	 * Inner class for drawing the border.
	 *********************************************************/
	public class RoundedBorder extends AbstractBorder 
	{
		
		/**
		 * Serves as the top, left and bottom inset and as the arc width and height of the rounded
		 * corners.
		 */
		private static final int MARGIN = 20;
		
		@Override
		public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) 
		{
			// The outline uses the graphics' current color, because the fill color is set only
			// afterwards; subtracting 1 from width and height keeps the stroke inside the
			// component.
			g.drawRoundRect(x, y, width -1, height -1, MARGIN, MARGIN);
			// An alpha of 40 out of 255 makes the fill mostly transparent over the item.
			g.setColor(new Color(_mouseOverColor.getRed(), _mouseOverColor.getBlue(), _mouseOverColor.getGreen(), 40));
			g.fillRoundRect(x, y, width -1, height -1, MARGIN, MARGIN);			
		}

		public Insets getBorderInsets(Component c){
			// The right inset of 0 matches the empty border set in initialize() and on mouse exit.
			return new Insets(MARGIN, MARGIN, MARGIN, 0);
		}
		
		public Insets getBorderInsets(Component c, Insets i) {
		      // Fills the Insets passed in instead of allocating a new one, as AbstractBorder
		      // allows.
		      i.bottom = MARGIN;
		      i.right = 0;
		      i.top = MARGIN;
		      i.left = MARGIN;
		      return i;
		}
	}
}
