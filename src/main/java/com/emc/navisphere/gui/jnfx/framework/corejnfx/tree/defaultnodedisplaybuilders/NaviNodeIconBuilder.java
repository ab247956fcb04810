package com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.w3c.dom.Node;

/**
 * Builder to build the icons to be displayed with a node.
 */
public class NaviNodeIconBuilder
{
	// Statics used for extracting node configuration
	/** Comma delimited list of properties used for calculating icon to display */
	protected static final String FILTER_PROPERTY = "FILTER_PROPERTY";
	
	/** Comma seperated list of status values that should be used with the filter -- defines order */
	protected static final String FILTER_DISPLAY = "FILTER_DISPLAY";
	
	/**Base key to use to get the icon */
	protected static final String ICON_KEY = "ICON_KEY";
	
	
	
	/** Name of the icon */
	private String _iconName = null;
	
	/** filter property */
	private String _filterProp = null;
	
	/** filter display properties */
	private String _filterDisplay = null;
	
	/** Display builder that this icon builder is currently working for */	
	private DefaultNaviNodeDisplayBuilder _displayBuilder = null;
	
	/**This the value of the filter property in the object that this object is
	 * using to build the icon image*/
	private String _filterPropValue = null;

	public NaviNodeIconBuilder(Node nodeDef, 
			DefaultNaviNodeDisplayBuilder displayBuilder)
	{											
		_displayBuilder = displayBuilder;
		
		_filterProp = FxXMLLoader.getAttributeValue(nodeDef, FILTER_PROPERTY);
		_filterDisplay = FxXMLLoader.getAttributeValue(nodeDef, FILTER_DISPLAY);
		_iconName = FxXMLLoader.getAttributeValue(nodeDef, ICON_KEY);
		// The configured key is passed through localization, so the stored name is the localized
		// value.
		_iconName = displayBuilder.getLocalizedValue(_iconName);
										
	}
	
	/** Pulls the filtered icon properties from the filter property tag */
	protected String[] getIconFilterProperties()
	{
		if (_filterProp != null)
		{
			// Parts are not trimmed, so "A, B" gives "A" and " B". Returns null when no filter
			// property is configured.
			return _filterProp.split(",");
		}else
		{
			return null;
		}		
	}
		
	
	/** Returns the base name of the icon that this icon builder is using */
	public String getIconName()
	{
		return _iconName;
	}
	
	/** COmma delimited list of properties that will be used for determining 
	 * which icon is returned 
	 * */
	public String getFilterProperties()
	{
		return _filterProp;
	}
	
	/** Comma delimited list of properties that the filter property will 
	 * be compared against to determine which icon is to be returned 
	 */
	public String getFilterDisplay()
	{
		return _filterDisplay;
	}
	
	/**Returns the value of the filter property in the object that this object is
	 * using to build the icon image */
	public String getFilterPropValue()
	{
		return _filterPropValue;
	}
		
	
	/*Returns the generic Icon if _filterProp or the navi object is NULL, 
	 *  otherwise returns the layered icon with generic icon set as Source and overlay on
	 *   it a layered filter property image */
	public Icon loadIcon()
	{
		ImageIcon ii = null;
		try
		{
			INaviObject eObj = _displayBuilder.getNaviObject();		
			// With no filter property or no object, the plain base icon for the current state is
			// used.
			if(_filterProp != null && eObj != null)				
			{
				// extracting filter Properties , if any like Status
				String tmpPropVal = eObj.getPropertyValueByName(_filterProp);
				// If the object reports no value, the last known value is kept, so the icon does
				// not fall back while the property is briefly missing.
				_filterPropValue = (tmpPropVal == null) ? _filterPropValue : tmpPropVal;
							
				// With no value ever seen, no icon is built and null is returned after logging.
				if (_filterPropValue != null)
				{
					ii = (ImageIcon)JNfxResourceManager.getInstance(). 
					  getLayeredIcon(_iconName, _filterProp,
							_filterDisplay,	_filterPropValue, _displayBuilder.getState());			
				}	
				else
				{
					FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).
						log(FxCoreLevel.ERROR, 
						"_filterPropValue is null when trying to create Icon, obj instance name: " + eObj.getInstanceName().toString());
				}
			}
			else
			{
				ii = JNfxResourceManager.getInstance(). 
							       	  getIcon(_iconName, _displayBuilder.getState());
				
			}
		}
		catch (Exception ex)
		{
			FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).
				log(FxCoreLevel.ERROR, "Error creating Icon", ex);
		}
		
		// Null is returned on any failure, including a layered icon that is not an ImageIcon.
		return ((Icon) ii);
	}
}
