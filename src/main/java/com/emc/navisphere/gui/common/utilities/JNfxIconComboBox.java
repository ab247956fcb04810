package com.emc.navisphere.gui.common.utilities;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

/**
 * A JNfxIconComboBox is a combo box that is able to show a list item with icon.
 */
public class JNfxIconComboBox extends JComboBox {


    public JNfxIconComboBox() {
        super();

        setRenderer( new MyComboBoxRenderer() );
        // enable tooltip
        setToolTipText(" ");
    }

    /**
     * Uses the selected IconInfo's tooltip. Returns null, so no tooltip, for plain items or an
     * IconInfo without one.
     */
    public String getToolTipText()
    {
        Object obj = getSelectedItem();
        if (obj instanceof IconInfo)
        {
            IconInfo iconInfo = (IconInfo)obj;
            if (iconInfo.getToolTip() != null)
                return iconInfo.getToolTip();
        }
        return null;
    }

    /**
     * set the selected item in the list by iterating the list and compare the object
     * in the iconInfo.
     * @param obj the object to select
     */
    public void setSelectedIconItem(Object obj)
    {
        int length = getModel().getSize();
        for (int i = 0; i < length; i++)
        {
            Object item = getModel().getElementAt(i);
            if (item instanceof IconInfo)
            {
                IconInfo iconInfo = (IconInfo) item;
                if (iconInfo.getObject().equals(obj))
                {
                    super.setSelectedItem(iconInfo);
                    break;
                }
            }
            else if (item.equals(obj))
            {
                super.setSelectedItem(obj);
                break;
            }
        }
    }

    /**
     * get the selected item in the list. Sine the selected item is a
     * IconInfo object, we need to extract the object from it and return.
     * @return the object of the selected IconInfo, or null
     */
    public Object getSelectedItemFromIconItem()
    {
        // Returns null both when nothing is selected and when the selection is a plain item.
        Object returnObj = null;
        Object obj = super.getSelectedItem();
        if (obj instanceof IconInfo)
        {
            IconInfo iconInfo = (IconInfo)obj;
            returnObj = iconInfo.getObject();
        }
        return returnObj;
    }

    public static class IconInfo
    {
        public IconInfo( Object object, Icon icon, String toolTip )
        {
            _icon = icon;
            _object = object;
            _strToolTip = toolTip;
        }

        public IconInfo( Object object, Icon icon)
        {
            _icon = icon;
            _object = object;
        }

        public IconInfo( Object object, String toolTip )
        {
            _object = object;
            _strToolTip = toolTip;
        }

        /**
         * The combo shows this text, so the wrapped object must not be null.
         */
        public String toString() {
           return _object.toString();
        }

        public Icon getIcon() {
            return _icon;
        }

        public Object getObject() {
            return _object;
        }

        public String getToolTip() {
            return _strToolTip;
        }

        protected Object _object;
        protected Icon   _icon;
        protected String _strToolTip;
    }

   /**
    * One label is reused to paint every cell in turn.
    */
   class MyComboBoxRenderer extends JLabel implements ListCellRenderer {
       public MyComboBoxRenderer() {
           // JLabel is not opaque by default; without this the selection background would not be
           // painted.
           setOpaque(true);
       }

       public Component getListCellRendererComponent(JList list,
           Object value,
           int index,
           boolean isSelected,
           boolean cellHasFocus)
       {
           if (isSelected) {
               setBackground(list.getSelectionBackground());
               setForeground(list.getSelectionForeground());
           } else {
               setBackground(list.getBackground());
               setForeground(list.getForeground());
           }

          //Set the icon and text.
          setIcon(null);
          if (value != null && value instanceof IconInfo)
          {
              IconInfo iconInfo = (IconInfo)value;
              if (iconInfo.getIcon()!= null)
                  setIcon(iconInfo.getIcon());
          }

          // Text comes from toString, so an IconInfo shows its wrapped object's text.
          if (value != null)
              setText(value.toString());

          return this;
      }
  }
}
