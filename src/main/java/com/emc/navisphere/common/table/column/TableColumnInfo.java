/*
 * Holds the settings of one table column read from its XML node. These are whether the column
 * passes the rules for the selected subsystem scope, its header label, and the property it shows,
 * optionally qualified by an object class. Subclasses override getCellTypeClass and getDisplayInfo
 * to change the cell type and the per-row data, while this base version shows the property as a
 * label string.
 */
package com.emc.navisphere.common.table.column;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.common.JNfxRuleHelper;
import com.emc.navisphere.common.table.TableUtilities;

import org.w3c.dom.Node;

public class TableColumnInfo
{
    static protected final String HEADER_LABEL = "headerlabel";
    static protected final String PROPERTY_NAME = "propertyname";
    static protected final String SEPERATOR_KEY = ":";
    
    protected String _strPropertyClassName = null;
    protected String _strPropertyName = null;
    protected String _strHeaderLabel = null;
    /**
     * Starts true, so a null node is treated as passing but leaves every other field null.
     */
    protected boolean _bPassedRules = true;
    protected boolean _bColumnHidden = false;


    public TableColumnInfo (Node nodeColumnInfo) throws Exception
    {
        if (nodeColumnInfo != null)
        {
            // When the rules fail, the node's attributes are never read, and the header and
            // property stay null.
            _bPassedRules = JNfxRuleHelper.canObjectPassedRules(nodeColumnInfo, NaviScope.getSelectedSubsystemScope());
            if (_bPassedRules)
            {
                String[] strClassName_PropertyName = new String[2];

                if(FxXMLLoader.getAttributeValue(nodeColumnInfo, PROPERTY_NAME) != null)
                {
                    _strPropertyName = FxXMLLoader.getAttributeValue(nodeColumnInfo, PROPERTY_NAME);
                }

                _strHeaderLabel = FxXMLLoader.getAttributeValue(nodeColumnInfo, HEADER_LABEL);

                // A header label containing a colon overrides propertyname; for example,
                // "Disk:Size" gives class "Disk" and property "Size".
                if(_strHeaderLabel != null && _strHeaderLabel.contains(SEPERATOR_KEY))
                {
                    strClassName_PropertyName = getObjectClassNameAndPropertyName(_strHeaderLabel);

                    _strPropertyClassName = strClassName_PropertyName[0];
                    _strPropertyName = strClassName_PropertyName[1];
                }   
            }
        }
    }
    
    public boolean columnRulesPassed()
    {
        return _bPassedRules;
    }

    public String getHeaderLabel()
    {
        return _strHeaderLabel;
    }

    public String getPropertyClassName()
    {
        return _strPropertyClassName;
    }

    public String getPropertyName()
    {
        return _strPropertyName;
    }

    public Object getDisplayInfo(INaviObject naviObject, String strColumnKey)
    {
        Object objInfo = null;
        
        objInfo = getPropertyValueString(naviObject, strColumnKey);
        
        return objInfo;
    }

    public Class getCellTypeClass()
    {
        return FxLabel.class;
    }

    protected String[] getObjectClassNameAndPropertyName(String strHeaderLabel)
    {
        String[] strClassName_PropertyName = new String[2];
        
        if(strHeaderLabel != null && strHeaderLabel.contains(SEPERATOR_KEY))
        {
            // Only the first two pieces are used, so "a:b:c" gives "a" and "b". A trailing colon
            // gives an empty property name, because the limit of -1 keeps empty pieces.
            strClassName_PropertyName[0] = strHeaderLabel.split(SEPERATOR_KEY, -1)[0];
            strClassName_PropertyName[1] = strHeaderLabel.split(SEPERATOR_KEY, -1)[1];
        }
        
        return strClassName_PropertyName;
    }

    protected String getPropertyValueString(INaviObject naviObject, String strColumnKey)
    {
        String strValue = "";

        if(_strPropertyName != null && !_strPropertyName.equals(""))
        {
            // The column key replaces the stored property name, so later calls keep the key last
            // passed, and the key must not be null. An unset or empty property name gives an empty
            // string.
            if(!strColumnKey.equals(_strPropertyName))
            {
                _strPropertyName = strColumnKey;
            }
            strValue = TableUtilities.getPropertyValueStringForDisplay(naviObject, _strPropertyName);
        }
        
        return strValue;
    }
}
