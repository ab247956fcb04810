package com.emc.navisphere.gui.jnfx.framework;

import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.IViewFilter;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.displayInterfaces.ITreeTableColumnValueInterface;
import com.emc.navisphere.gui.plugins.utilities.LUUtility;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Object;
import com.emc.navisphere.logging.JNfxLog;

import java.text.DecimalFormat;
import java.util.Vector;

/**
 * 
 * <B>JNavi</B> <BR>
 * Storage Manager project <BR>
 *
 */

public class FolderLUFilter implements IViewFilter
{
	public FolderLUFilter()
	{
		// Column names and the not-available text are looked up under this resource name.
		_rscMgr = new JNfxResourceManager("FolderLUFilter");		
	}

	/**
	 * Returns the list of objects which are considered for view.
	 * @return Vector 
	 */	
	public Vector getFilteredObjects()
	{
		return _filteredObjects;
	}
	
	/**
	 * Sets a list of the filtered objects which should be considered for display.
	 * @param filtered
	 */
	public void setFilteredObjects( Vector filtered )
	{
		_filteredObjects = filtered;
	}

	/**
	 * Sets the list of columns that will be displayed.  Used in conjunction
	 * with getValueAt().
	 * @param displayColumns String[]
	 */
	public void setDisplayColumns( String[] displayColumns )
	{
		_columnNames = displayColumns; 
	}
	

	/**
	 * Returns "" when the column index is not below the number of display columns, when the column
	 * name matches none of the four localized names (compared ignoring case), or when an error is
	 * caught.
	 */
	public Object getValueAt(Object obj, int column)
	{
		String value="";
		INaviObject naviObj = getNaviObject(obj);
		boolean bUseDisplayBuilder=false;
		JEV_LU lu = null;
		
		// On CIMOM 6.24.0 or later, displayable nodes take their values from their display
		// builder. Otherwise the values come from the LU wrapper and the raw object.
		if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
		      naviObj, "6.24.0") == true && obj instanceof ICoreDisplayable)
		{
		   bUseDisplayBuilder=true;
		} 
		
		if (bUseDisplayBuilder==false)
		   lu = JEV_LUFactory.Create(naviObj);

        // setDisplayColumns must be called first, because _columnNames starts as null.
        if(column < _columnNames.length){
            String column_name = _columnNames[column]; 
            try{
                if(column_name.compareToIgnoreCase(_rscMgr.getString("LU_PROP_NAME"))==0){
                    // The builder path returns null when the object has no tree-table column
                    // builder.
                    if (bUseDisplayBuilder==true)
                      value=_getPropValue(obj,"Name");
                    else if (lu!=null)
                      value=lu.Name();
                }
                else if(column_name.compareToIgnoreCase(_rscMgr.getString("LU_PROP_ID"))==0){
                    if (bUseDisplayBuilder==true)
                      value=_getPropValue(obj,"ID");
                    else if (lu!=null) 
					  value=getLUID(naviObj);
                }
                else if(column_name.compareToIgnoreCase(_rscMgr.getString("LU_PROP_CAPACITY"))==0){
                    if (bUseDisplayBuilder==true)
                      value=_getPropValue(obj,"Capacity");
                    else if (lu!=null) 
					  value=getLUCapacity(naviObj);
                }
                else if(column_name.compareToIgnoreCase(_rscMgr.getString("LU_PROP_DRIVETYPE"))==0){
                    if (bUseDisplayBuilder==true)
                      value=_getPropValue(obj,"DriveType");
                    else if (lu!=null) 
					  value=_getDriveType(naviObj);
                }
            }catch(Exception ex){
                JNfxLog.ERROR("Error in getValueAt","FolderLUFilter");
            }
        }
		return value;
	}

	/**
	 * Only these exact class names get a number, so a subclass not listed here gets the
	 * not-available text. A failure reading LUNumber also gets the not-available text.
	 */
	public String getLUID(INaviObject naviObj)
	{
		  String sValue = _rscMgr.getString("MSG_NA_STR");
		  try {
				if(naviObj.getInstanceName().getClassName().equals("EV_SLU") || 
						naviObj.getInstanceName().getClassName().equals("EV_ConcreteLU") ||
						naviObj.getInstanceName().getClassName().equals("EV_LUN") || 
						naviObj.getInstanceName().getClassName().equals("EV_ThinLU") || 
						naviObj.getInstanceName().getClassName().equals("EV_DLU")) {
					// LUNumber is fetched from the server only when the cached object lacks it.
					if (naviObj.getPropertyByName("LUNumber")==null)
							naviObj.refreshProperties(new String [] {"LUNumber"});
						sValue = Integer.toString(naviObj.getPropertyByName("LUNumber").getValue().getAsInt());
				}
		  }
		  catch(Exception ex1) {
				JNfxLog.DEBUG("Cannot get LUNNumber or LUNumber Property.","FolderLUFilter");
		  }
		  			  
		  return sValue;
	}

	/**
	 * Objects with ObjectType 193 keep the not-available text. Other objects show their block
	 * Capacity converted to GB. A missing property or a parse failure also gives the not-available
	 * text.
	 */
	public String getLUCapacity(INaviObject naviObj)
	{
		  String sValue = _rscMgr.getString("MSG_NA_STR");
		  try
		  {
                                if(naviObj.getPropertyByName("ObjectType").getValue().getAsInt() != 193)
                                    sValue = GetCapacityConvertedToGB(naviObj.getPropertyValueByName("Capacity"));
		  }
		  catch(Exception ex1)
		  {
				sValue = _rscMgr.getString("MSG_NA_STR");
				JNfxLog.DEBUG("Cannot get Capacity Property.","StorageGroupPropDialog");
		  }
		  
		  return sValue;
	}

   	private String _getDriveType(INaviObject naviObj)
	{
		return LUUtility.getCacheLUDriveTypeAsString(naviObj);
		
	}
   	
	/**
	 * Returns the core displayable's builder.
	 * @param obj
	 * @return ITreeTableColumnValueInterface
	 */
	private ITreeTableColumnValueInterface _getBuilder(Object obj)
	{
		// Returns null unless obj is displayable and its display builder implements the tree-table
		// column interface.
		ITreeTableColumnValueInterface builder = null;
		if (obj instanceof ICoreDisplayable)
		{
			
			ICoreDisplayBuilder displayBuilder = ((ICoreDisplayable)obj).getDisplayBuilder();
			if (displayBuilder instanceof ITreeTableColumnValueInterface)
			{
				builder=(ITreeTableColumnValueInterface)displayBuilder;
			}			
		}
		return builder;
	}

	/**
	 * Returns the value of the property obtained from the builder of the supplied object
	 * @param obj
	 * @param propName
	 * @return String
	 */
	private String _getPropValue(Object obj, String propName)
	{
		String value=null;
		ITreeTableColumnValueInterface  builder = _getBuilder( obj);
		if (builder!=null)
		{
			value = builder.getPropertyValue(propName);
		}
		return value;
	}
	
	
	/**
	 * Every object passes; this filter only supplies column values.
	 */
	public boolean pass(Object obj)
	{
		return true;
	}

	/**
	 * Returns the object stored internally for the object representing
	 * a node in the tree.  This is typically a CIMInstanceName.  A JEV_Object
	 * can also be passed.
	 * @param obj The object which may be an CIMInstanceName, JEV_ Object, or a Tree Node (or core node)
	 * @return INaviObject for supplied node.
	 */
	public static INaviObject getNaviObject( Object obj )
	{
		// The type checks run in this order, so an object of several of these types takes the
		// first matching branch. Unknown types, and tree nodes whose user object is not an
		// ExtendedUserObject, give null.
		INaviObject result = null;
		if ( obj == null )
		{
			return result;
		}

		if (obj instanceof INaviObject)
		{
			result = (INaviObject)obj;
		}
		else if (obj instanceof ICoreDisplayable)
		{
			ICoreDisplayable node = (ICoreDisplayable)obj;
			Object userObject = node.getCoreTreeNode().getUserObject();
			if (userObject instanceof ExtendedUserObject)
			{
				result = _getNaviObject((ExtendedUserObject)userObject);
			}
		}
		else if (obj instanceof ExtendedUserObject)
		{
			result = _getNaviObject((ExtendedUserObject)obj);
		}
		else if (obj instanceof JEV_Object)
		{
			result = ((JEV_Object)obj).getNaviObject();
		}
		
		return result;
	}
		
		

	/**
	 * Extracts the navi object instance from the user object, if possible.
	 * @param userObject The user object containing the navi object
	 * @return Navi object instance for supplied user object
	 */
	private static INaviObject _getNaviObject(ExtendedUserObject userObject)
	{
		// Obtain the object which should be a (CIMInstanceName)
		Object object = userObject.getObject();
		if (object instanceof CIMInstanceName)
		{
			CIMInstanceName name = (CIMInstanceName)object;
			// Creates the pooled object if it is not already there. Any other kind of user object
			// gives null.
			return ObjectPool.getInstance().getOrCreateObject(name);
		}

		return null;
	}
	
    // Gets arg object in string format in blocks convert that to
    // GB  
    public static String GetCapacityConvertedToGB(String Capacity)
    {
        // Capacity is a count of 512-byte blocks. Long.valueOf throws NumberFormatException for a
        // null or non-numeric string.
        final Float LUN_BYTES_PER_BLOCK = new Float(512);
        final Float LUN_KILOBYTE = new Float(1024);

        Long       IntCapacityInBlocks    = Long.valueOf(Capacity);
        // Each block is 512/1024^3 GB. For example, 2097152 blocks equal 1073741824 bytes, which
        // prints as "1.000 GB".
        double     fGBytesPerBlock        = LUN_BYTES_PER_BLOCK/(LUN_KILOBYTE*LUN_KILOBYTE*LUN_KILOBYTE);

        double     TotalCapacity          = IntCapacityInBlocks.longValue()*fGBytesPerBlock ;
                      
        // Always prints three decimals using DecimalFormat's default half-even rounding, so 1000
        // blocks (about 0.00048 GB) prints as "0.000 GB".
        DecimalFormat df = new DecimalFormat("0.000 GB");
        String capacity = df.format(TotalCapacity);

        return capacity;
    }



	/**
	 * The entire list of LU
	 */
	protected Vector		_filteredObjects = new Vector();
	/**
	 * Stays null until setDisplayColumns is called.
	 */
	protected String[]		_columnNames = null;
	protected String		_name = null;
	protected String		_driveType = null;
	protected String		_id	   = null;
	protected String		_capacity = null;
	protected JNfxResourceManager _rscMgr=null;
}
