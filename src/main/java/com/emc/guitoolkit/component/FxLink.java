package com.emc.guitoolkit.component;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.FxDefaultDisplayHandler;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.swing.StyleRange;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.List;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import org.w3c.dom.Node;

/**
 * <p>
 * FxLink extends the FxLabel Class. This class should be used to set Links in the screen. If an user lick on the link a specified action should be performed. A 
 * IFxActionHandler or an FxActionInformation object contains this action that should be performed. The processing of this click is done in a MouseAdapter object.
 * Only the performAction method of the IFxActionHandler will be called.
 * </p>
 *  
 */
public class FxLink extends FxLabel implements IFxOrderableActionView
{
   /**
    * The action handler which contains the action that has to be executed
    * on click event.
    */
   private IFxActionHandler _actionHandler = null;

   /**This contains the sorce objects on which the action can be executed*/
   private IFxActionSource[] _sourceObjects = null;

   /**The MouseAdapater class*/
   private MouseAdapter _actionHandlerAdapter = null;
   
   /** The MouseMotionListener Class**/
   private MouseMotionListener _mouseMotionListener = null;
   
   /**For making link orderable**/
   private int _nSortOrder = 0;
   
   /**
    * Defaults to NORMAL, so getToolTipText returns the plain tooltip unless TRUNCATED is set.
    */
   private TOOLTIP_MODE _tooltipMode = TOOLTIP_MODE.NORMAL;
   private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.component.resources.link"); 
   
   public static enum TOOLTIP_MODE {NORMAL, TRUNCATED};
   /**
    * Creates an FxLink from an implementation of IFxDisplayable.
    * @param displayable - Must not be null.
    */
   public FxLink(IFxDisplayable displayable)
   {
      super();
      applyDisplayableObject(displayable, (long)-1);
      setEnabled(true);
   }
   
   /**
    * Creates an enabled link. The action handler is taken from the
    * ActionInfo if it is not a null reference.
    * @param actionInfo Contain the reference to the IFxActionHandler.
    */
   public FxLink(FxActionInformation actionInfo)
   {
      // A null actionInfo is ignored by applyDisplayableObject, so the link is then created
      // without text and without a handler.
      this((IFxDisplayable)actionInfo);
      
      if(actionInfo != null)
      {
         setActionHandler(actionInfo.getActionHandler());
      }
    
      // Safe to repeat because setEnabled only adds listeners that are not already installed.
      setEnabled(true);
   }
      
   /**
    * Creates an FxLink based on the specified displayable object and
    * display builder type
    * @param displayable - Must not be null.
    * @param type - The display builder type.
    */
   public FxLink(IFxDisplayable displayable, long type)
   {
      super();
      applyDisplayableObject(displayable, type);
      
      setEnabled(true);
   }
   
   /**
    * Creates an enabled Link with the given text.
    * @param strText The Text which is displayed for the Link
    */
   public FxLink(String strText)
   {
      super();
      
      setLinkText(strText); 
      setEnabled(true);
    }
    
    /**
    * @param strText
    * @param nAlignment
    */
   public FxLink(String strText, int nAlignment)
   {
      super(strText, nAlignment);
      setEnabled(true);     
   }
   
   /**
    * Create a enabled Link with the text strText and the image icon and the tool tip strToolTipText.
    */
   public FxLink(String strText, Icon icon, String strToolTipText)
   {
      super();
      setLinkText(strText);
      setIcon(icon);
      setToolTipText(strToolTipText);
      
      setEnabled(true);
   }
   
   /** Create an enabled Link with out any text*/
   public FxLink()
   {
      super();
      setEnabled(true);
   }
   
   /**
    * Creates a FxLink object from its XML definition, reading the action handler,
    * the sort order and the UID name.
    * @param linkElement The XML node describing the link.
    * @throws Exception
    */
   public FxLink(Node linkElement) throws Exception
   {
      // The display is built from the XML node first, then the handler, sort order (0 if absent)
      // and UIDName are read from the same node.
      this(new FxResourceDisplayBuilder(linkElement));

      IFxActionHandler actionHandler = FxDefaultActionHandler.getActionHandler(linkElement);
      _nSortOrder = FxXMLLoader.getAttributeValueAsInt(linkElement, "sortorder",0);
      setName(FxXMLLoader.getAttributeValue(linkElement, "UIDName"));
      setActionHandler(actionHandler);
      setEnabled(true);
   }

   public static FxLink getLink(Node link) throws Exception
   {
      return FxXMLLoader.getObject(link, "link", FxLink.class, FxLink.class);
   }

   public static List<FxLink> getLinks(Node linksNode) throws Exception
   {
      return  FxXMLLoader.getObjects(linksNode, "link",FxLink.class, FxLink.class);
      
   }
   /**Links Initialize method*/
   public void initialize()
   {
      // A disabled result removes the click and cursor listeners through setEnabled, so a hidden
      // or disabled link cannot fire.
      if(_actionHandler != null)
      {
         int nEffectMask = _actionHandler.getDisplayEffectMask(getSourceObjects());
         // 2 = visibility effect, 1 = enabling effect
         setVisible(FxDefaultDisplayHandler.hasDisplayEffect(2, nEffectMask));
         setEnabled(FxDefaultDisplayHandler.hasDisplayEffect(1, nEffectMask));
      }
      else
      {
         // Without a handler the link is always shown and enabled; a click still calls
         // handleClick.
         setVisible(true);
         setEnabled(true);
      }      
   }
   
   /**
    * Set the Link enabled or disabled. The MouseAdapter object for the click method is removed 
    * here.
    * @param bEnabled True : Link is enable; False : Link is disabled
    */
   public void setEnabled(boolean bEnabled)
   {
      super.setEnabled(bEnabled);
      
      // Listeners are created only when their field is null, so enabling twice never registers
      // duplicates; the underline style is reapplied only with a new mouse adapter.
      if(isEnabled())
      {
         if(_actionHandlerAdapter == null)
         {
            _actionHandlerAdapter = new FxLinkMouseAdapter();
            addMouseListener(_actionHandlerAdapter);
            setDefaultStyle();
         }
         if(_mouseMotionListener == null)
         {
            _mouseMotionListener = new FxLinkMouseMotionListener();
            addMouseMotionListener(_mouseMotionListener);
         }
      }
      else if(!isEnabled()) 
      {
         if(_mouseMotionListener != null)
         {
            removeMouseMotionListener(_mouseMotionListener);
         }
         if(_actionHandlerAdapter != null)
         {
            setDefaultDisabledStyle();
            removeMouseListener(_actionHandlerAdapter);
         }
         _actionHandlerAdapter = null;
         _mouseMotionListener = null;
      }
   }
   
   /**
    * Class to setup the default Link's style.
    */
   public void setDefaultStyle()
   {
      // 8 = underlined
      StyleRange sr = new StyleRange(0, Color.BLUE, StyleRange.STYLE_UNDERLINED, Color.BLUE);
      setStyleRanges(new StyleRange[] {sr});
   }
   
   /** 
    * Class to setup the default disabled Link's style. 
    */
   public void setDefaultDisabledStyle()
   {
      clearStyleRanges();
   }
   
   /**
    * Raise an mouse event to perform the action of the referenced IFxActionHandler.
    * If the Link is disabled nothing is happen here.
    */
   public void  doClick()
   {  
      if(_actionHandlerAdapter != null)
      {
         // A null event counts as a valid click only if getTextRectangle is not null, so a link
         // with neither text nor icon ignores doClick.
         _actionHandlerAdapter.mousePressed(null);
      }
   }
   
   /**
    * Return the reference to the ActionHandler object.
    * @return IFxActionHandler The reference to the ActionHandler. 
    */
   public IFxActionHandler getActionHandler()
   {
      return _actionHandler;
   }
   
   /**
    * Remove  ActionHandlerAdapter and MouseMotionListener  from the Link
    */
   public void unInitialize()
   {
      // Leaves the enabled flag and style as they are; a later setEnabled(true) reinstalls the
      // listeners.
      if(_actionHandlerAdapter != null)
      {
         removeMouseListener(_actionHandlerAdapter);
      }
      if(_mouseMotionListener != null)
      {
         removeMouseMotionListener(_mouseMotionListener);
      }
      _actionHandlerAdapter = null;
      _mouseMotionListener = null;
   }
      
   /**
    * Returns the text rectangle boundaries enclosing the text but not
    * including surrounding whitespace.
    * @return Rectangle The text boundary rectangle.
    */
   public Rectangle getTextRectangle()
   {
      String strText = getText();
      Icon icon = (isEnabled()) ? getIcon() : getDisabledIcon();
      
      // Null only when both text and icon are missing; callers treat null as "not clickable".
      if ((icon == null) && (strText == null))
      {
         return null;
      }

      Rectangle paintIconR = new Rectangle();
      Rectangle paintTextR = new Rectangle();
      Rectangle paintViewR = new Rectangle();
      Insets paintViewInsets = getInsets(new Insets(0, 0, 0, 0));

      paintViewR.x = paintViewInsets.left;
      paintViewR.y = paintViewInsets.top;
      // The view is the component minus insets, e.g. width 100 with left and right insets of 2
      // gives 96.
      paintViewR.width = this.getWidth() - (paintViewInsets.left + paintViewInsets.right);
      paintViewR.height = getHeight() - (paintViewInsets.top + paintViewInsets.bottom);
         
      // Without Graphics the rectangles stay empty at 0,0, so contains() is false for every point
      // and clicks with an event are ignored.
      Graphics g = getGraphics();
      if(g != null)
      {
         FontMetrics fm = g.getFontMetrics();
         g.dispose();
         SwingUtilities.layoutCompoundLabel(
                 this,
                 fm,
                 strText,
                 icon,
                 getVerticalAlignment(),
                 getHorizontalAlignment(),
                 getVerticalTextPosition(),
                 getHorizontalTextPosition(),
                 paintViewR,
                 paintIconR,
                 paintTextR,
                 getIconTextGap());
      }

      return paintTextR;
   }
   
   
   /**
    * Set the IFxActionHandler object which will be referenced by the Link.
    * @param actionHandler The action handler.
    */
   public void setActionHandler(IFxActionHandler actionHandler)
   {
      _actionHandler = actionHandler;
   }
   
   /**
    * Called on a valid click, before the action handler is invoked.
    */
   public void handleClick(){
 	   
   }
      
   /**
    * Sets the Text of the Link.
    * @param strText The text of the Link.
    */
   public void setLinkText(String strText)
   {
      // Null is ignored, so setText(null) never clears existing link text.
      if(strText != null)
      {
         StringBuffer buf = new StringBuffer(strText.length()+20);
         buf.append(strText);
         
     	  super.setText(buf.toString());
      }
   }
   
   /**
    * Sets the text of the Link.
    * @param strText The text of the Link.
    */
   public void setText(String strText)
   {
      // Routes every text change, including calls made by the superclass, through the null check
      // in setLinkText.
      setLinkText(strText);
   }
      
   /**
    * Returns the order of FxLink regarding to another FxLink
    * This comparison will be done alphabetically 
    *
    */
   public int compareTo(FxLabel label)
   {
	   // Null labels and labels that are not FxLink compare as equal (0); links compare by
	   // case-sensitive String.compareTo of their text.
	   int iReturn =0;	  
	   if(label!= null&&(label instanceof FxLink)){	
		   iReturn =  this.getText().compareTo(((FxLink)label).getText());
	   }	  
	   return iReturn;	   
	   
   }
      
  /**
	* Applies all properties from a displayable object to this link.
	* The displayable object supplies the link's text.
	* @param displayableObject The displayable object to apply.
	*/
   public void applyDisplayableObject(IFxDisplayable displayableObject, long strBuilderD)
   {  	   
      // A null displayable is ignored; the link text always comes from the display builder's
      // localized text.
      if (displayableObject != null)
      {
		 super.applyDisplayableObject(displayableObject, strBuilderD);
		 setLinkText(displayableObject.getDisplayBuilder().getLocalizedText());
      }
   }
   
   /**
    * Return the Text of the Link. 
	* @return Returns the displayed text.
    */
   public String toString()
   {
      return this.getText();
   }
   
   /**Set the Source Objects for the actions*/
   public void setSourceObjects( IFxActionSource[] actionObjects)
   {
      _sourceObjects = actionObjects;  
   }
   
   public IFxActionSource[] getSourceObjects()
   {
      return _sourceObjects;
   }
   
   /**
    * implementation of IFxOrderableActionView interface
    */
   /**
    * Preference of this view within the container.
    * @return int Sort order preference within the container.
    */
   public int getSortOrder()
   {
      return _nSortOrder;
   }

   /**
    * Sets the preferred order
    * @param nSortOrder The order preference.
    **/
   public void setSortOrder(int nSortOrder)
   {
      _nSortOrder = nSortOrder;
   }
  
   /**
    * Get the tooltip associated with the link
    * @return tooltip text to display, null for no tooltip
    */
   public String getToolTipText() {
      String strTip = super.getToolTipText();
         // Only in TRUNCATED mode and only when narrower than the preferred width, so the tooltip
         // then reveals the full text.
         if(getTooltipMode() == TOOLTIP_MODE.TRUNCATED && this.getWidth() < this.getPreferredSize().width) {
         // A non-blank existing tooltip is merged with the text through the CELL_TOOLTIP pattern;
         // otherwise the text alone is used.
         if(strTip!=null && strTip.trim().length() > 0)
            strTip = _bundle.getFormattedString("CELL_TOOLTIP", new String[] {this.getText(), strTip});
         else
            strTip = this.getText();
      }
      
      return strTip;
   }
   
   public TOOLTIP_MODE getTooltipMode() {
      return _tooltipMode;
   }

   public void setTooltipMode(TOOLTIP_MODE tooltipMode) {
      this._tooltipMode = tooltipMode;
   }

   /** The Inner Class*/
   private  class FxLinkMouseAdapter extends MouseAdapter
   {
      public void mousePressed(MouseEvent evt)
	   {	 	    
         
         boolean isValid = false;
         
         // Make sure Rectangle is valid
         if ( getTextRectangle() != null ) {
            // A null MouseEvent (from doClick) is always valid
            if ( evt != null ) {
               // Only the first press of a multi-click fires; a double click runs the action once,
               // because the second press has a click count of 2.
               if ( evt.getClickCount() == 1 ) {
                  // The rectangle is recomputed here; the else branch is reached only if it became
                  // null since the check above.
                  if ( getTextRectangle() != null ) {
                     if ( getTextRectangle().contains( evt.getPoint() ) ) {
                        isValid = true;  
                     }
                  } else {
                     isValid = true;
                  } 
               }
            } else {
               isValid = true;
            }
         }

		 // Enabled state is checked again at click time; handleClick runs before the handler even
		 // when no handler is set.
		 if( isEnabled() && isValid )
		 {		    
			 //Add Handle Click
			 handleClick();
			 if(_actionHandler != null)
			 {				 
				 _actionHandler.performAction(getSourceObjects());
			 }
		 }		 
	   }
   }
   
   private class FxLinkMouseMotionListener implements MouseMotionListener{

	 /**
	  * Invoked when a mouse button is pressed on a component and then dragged.
	  **/
	   	public void mouseDragged(MouseEvent e){
		}

		/**
		 * Invoked when the mouse cursor has been moved onto a component
		 **/
		public void mouseMoved(MouseEvent e){
			// The hand cursor is shown only over the laid-out text area, not the whole label.
			if ( (getTextRectangle() != null) && (e != null) ) {
				 if ( (getTextRectangle() != null) ) {
					 if ( getTextRectangle().contains( e.getPoint() ) ) {
						 setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					 } else {
						 setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
					 } 
				 }
			  }
		}
	   
   }   
}
