/*
 * Turns one or two property names from the column's percentproperty attribute into an FxPercent
 * for each row. With one name, the percent is built from that property alone. With two, it is
 * built from a part and a total, optionally showing the total minus the part when getdifference is
 * true. The constructor parses the configuration once, and createDisplayInfo applies it per row.
 */
package com.emc.navisphere.common.table.column;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.utilities.FxPercent;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;

import org.w3c.dom.Node;

public class PercentTableColumnInfo extends TableColumnInfo
{
    static protected final String PERCENT_PROPERTY = "percentproperty";
    static protected final String DIFFERENCE_KEY = "getdifference";
    /**
     * Holds the comma-separated names from percentproperty; for example, "used,total" gives two
     * entries. Stays null when the attribute is absent.
     */
    protected String[] _strPropertiesForPercent = null;
    /**
     * Read only when more than one name is configured; otherwise it stays false.
     */
    protected boolean _bGetDifferenceForPart = false;    
    
    public PercentTableColumnInfo(Node nodeColumnInfo) throws Exception
    {
        super(nodeColumnInfo);
        
        if(FxXMLLoader.getAttributeValue(nodeColumnInfo, PERCENT_PROPERTY) != null)
        {
            _strPropertiesForPercent = FxXMLLoader.getAttributeValue(nodeColumnInfo, PERCENT_PROPERTY).split(",");
            if(_strPropertiesForPercent != null && _strPropertiesForPercent.length > 1)
            {
                _bGetDifferenceForPart = FxXMLLoader.getAttributeValueAsBoolean(nodeColumnInfo, DIFFERENCE_KEY, false);
            }
        }
        
    }
    
    public String[] getPropertyForPercentType()
    {
        return _strPropertiesForPercent;
    }
    
    public boolean needToGetDifference()
    {
        return _bGetDifferenceForPart;
    }

    public Class getCellTypeClass()
    {
        return FxPercent.class;
    }
    
    public Object getDisplayInfo(INaviObject object, String propertyName)
    {
        // The column key is ignored, since the properties to read come from configuration.
        return createDisplayInfo(object);
    }

    protected FxPercent createDisplayInfo(INaviObject naviObject)
    {
        FxPercent percent = null;
        
        if (_strPropertiesForPercent != null)
        {
            // Any other count, such as three names, yields null.
            if(_strPropertiesForPercent.length == 2)
            {
                if(_bGetDifferenceForPart)
                {
                    //get the difference to show the percentage
                    Object numPart = naviObject.getPropertyValue(_strPropertiesForPercent[0]);
                    Object numTotal = naviObject.getPropertyValue(_strPropertiesForPercent[1]);

                    if (numPart != null && numTotal != null)
                    {
                        long numDifferenceforPart = 0, numTotalValue = 0;
                        // Values that are not Numbers, or a total below the part, leave the result
                        // null. For example, part 30 and total 100 give FxPercent(70, 100).
                        if (numPart instanceof Number && numTotal instanceof Number)
                        {
                            if (((Number) numTotal).longValue() >= ((Number) numPart)
                                    .longValue())
                            {
                                numDifferenceforPart = ((Number) numTotal)
                                        .longValue()
                                        - ((Number) numPart).longValue();

                                numTotalValue = ((Number) numTotal).longValue();

                                percent = new FxPercent(numDifferenceforPart,
                                        numTotalValue);
                            }
                        }
                    }
                }
                else
                {
                    // Without the difference flag, the part and total property names are handed to
                    // FxPercent together with the object.
                    percent = new FxPercent(naviObject, _strPropertiesForPercent[0], _strPropertiesForPercent[1]);
                }
            }
            else if(_strPropertiesForPercent.length == 1)    
            {
                INaviProperty property = naviObject.getPropertyByName(_strPropertiesForPercent[0]);
                
                if (property != null)
                {
                    percent = new FxPercent(property);
                }
            }
        }

        return percent;
    }

}
