/*
 * Renders table cells normally and, in tables that have a provider column, sets an HTML tooltip
 * that lists the comma-separated providers with a line break after every three. A provider column
 * is one whose name matches either provider header from the Directory resources; the list itself
 * is read from column 2 of the rendered row.
 */
package com.emc.navisphere.gui.plugins.directory;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.Component;
import java.util.StringTokenizer;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ProviderCellTooltipRenderer extends DefaultTableCellRenderer
{
    
    /**
     * Resource lookup for the two provider header names, created once per renderer.
     */
    private JNfxResourceManager  _rscMgr                = null;
    
    public ProviderCellTooltipRenderer ()
    {
	     _rscMgr = new JNfxResourceManager ("Directory");
    }
    
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
	                                               boolean hasFocus,
                                                   int row,
                                                   int column)
    {
        super.getTableCellRendererComponent (table, value, isSelected, hasFocus, row, column);
        
        int providerColumnId    = -1;
        // If several columns match, the last one wins; only whether any match exists is used
        // below.
        for (int i = 0; i < table.getColumnCount(); i++)
        {
            if (table.getColumnName(i).equals(_rscMgr.getString ("SELECT_MASTER_PROVIDER_INFO_HEADER")) || table.getColumnName(i).equals(_rscMgr.getString ("CONFIGURE_DOMAIN_PROVIDER_INFO_HEADER")))
            {
                providerColumnId = i;
            }
        }
        
        if (providerColumnId != -1)
        {
            // pull the comma delimited providers from column 2 and insert a line break
            // after every 3 providers
            String providers = (String) table.getValueAt (row, 2);
            
            // Example: providers a,b,c,d,e give a,b,c, then <br> when the fourth token is due,
            // then d,e, which becomes a,b,c,<br>d,e once the trailing comma is cut.
            StringBuffer newToolTip = new StringBuffer ("");
            StringTokenizer strtok = new StringTokenizer (providers, ",");
            int count = 0;
            
            while (strtok.hasMoreTokens())
            {
                if (count < 3)
                {
                    count++;
                    newToolTip.append (strtok.nextToken() + ",");
                }
                else
                {
                    newToolTip.append ("<br>");
                    count = 0;
                }
            }
            
            String tmpString = newToolTip.toString();
            
            // remove trailing comma
            if (tmpString.endsWith(","))
            {
                tmpString = tmpString.substring(0, tmpString.length() - 1);
            }
            
            // The html wrapper makes Swing render the <br> tags as line breaks in the tooltip.
            setToolTipText ("<html>" + tmpString + "</html>");
        }
        
        return this;
    }
}
