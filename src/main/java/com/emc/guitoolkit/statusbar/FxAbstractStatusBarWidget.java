package com.emc.guitoolkit.statusbar;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxPanel;

import java.awt.Color;
import java.awt.Font;

import javax.swing.UIManager;

import org.w3c.dom.Node;

/**
 * Base for status bar widgets. It keeps the id, location and position, and orders widgets by
 * position alone. The default label color and font are read from UIManager once, when each widget
 * is built, so later look-and-feel changes do not reach existing widgets.
 */
public abstract class FxAbstractStatusBarWidget extends FxPanel implements IFxStatusBarWidget {
   /**
    * location widget attribute.
    */
   private static String   LOCATION   = "location";
   /**
    * position widget attribute.
    */
   private static String   POSITION   = "position";
   /**
    * widgetID widget attribute.
    */
   private static String   WIDGETID   = "id";
   /**
    * position private member.
    */
   private int             _position;
   /**
    * location private member.
    */
   private String          _location;
   /**
    * widget id.
    */
   private String          _id;
   /**
    * the defaul label color.
    */
   private final Color     _defaultLabelColor = UIManager.getDefaults().getColor("StatusBar.label.color");
   /**
    * default label font.
    */
   private final Font      _defaultLabelFont  = UIManager.getFont("Widget.labelFont");
   /**
    * Constructor that obtains all necessary data from the provided instance node.
    * 
    * @param xmlNode current node in the xml document.
    */
   public FxAbstractStatusBarWidget(Node xmlNode){
      _location = FxXMLLoader.getAttributeValue(xmlNode, LOCATION);
      // A missing position attribute yields 0. The status bar rejects positions of 0 or less, so
      // such a widget never appears.
      _position = FxXMLLoader.getAttributeValueAsInt(xmlNode, POSITION, 0);
      _id = FxXMLLoader.getAttributeValue(xmlNode, WIDGETID);      
   }   
   /**
    * Constructor with explicit id, location and position.
    * @param id the id 
    * @param location the location
    * @param position the position
    */
   public FxAbstractStatusBarWidget(String id, String location, int position){
      _location = location;
      _id = id;
      _position = position;
     
   }
   /** 
    * @return _position
    */
   public int getWidgetPosition(){
      return _position;
   }
   /**
    * @return _location
    */
   public String getWidgetLocation(){
      return _location;
   }
   /**
    * @return _id
    */
   public String getWidgetID(){
      return _id;
   }
   /**
    * Allow compare check.
    * 
    * @param widget to compare 
    * @return compare result
    */
   public int compareTo(IFxStatusBarWidget widget){        
      // Only positions are compared, so two widgets with different ids but the same position
      // compare as equal, and a stable sort keeps them in insertion order. Example: this widget at
      // 3 against one at 1 returns 1, placing this widget after it.
      if(_position == widget.getWidgetPosition()){
        return 0;
      }
      if(_position > widget.getWidgetPosition()){
        return 1;
     }else{
         return -1;
     }
    }      
   /**
    * Refreshes status bar widget. Does nothing by default.
    * 
    * @see com.emc.guitoolkit.view.IFxView#refresh()
    */
   public void refresh() {
      // refresh may be overridden in the child class to provide custom
      // refresh functionality
   }
   /**
    * @return _defaultLabelColor the Labels default color
    */
   public Color getDefaultLabelColor(){
      return _defaultLabelColor;
   }
   /**
    * @return _defaultLabelFont the Labels default font
    */
   public Font getDefaultLabelFont(){
      return _defaultLabelFont;
   }
}
