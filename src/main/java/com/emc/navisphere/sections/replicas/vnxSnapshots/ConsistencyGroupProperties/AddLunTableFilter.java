/*
 * Hides LUN table rows by pairing the filter's resource_key attribute with the class of each row's
 * data object; the cell value passed in is ignored.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxTableFilter;
import com.emc.navisphere.commapi.interfaces.INaviObject;

import org.w3c.dom.Node;

public class AddLunTableFilter
  extends FxTableFilter{
  
  protected String[] _props = null;
  private String _filterKey;
  public AddLunTableFilter( final Node dataNode)
  throws Exception {
			
			super(dataNode);
      
      _filterKey = FxXMLLoader.getAttributeValue(dataNode,"resource_key");  
  }

	/**
	 * Returns false, so the row is shown, only for an EV_SnapLU row under MOUNT_POINTS_FILTER or a
	 * non-EV_SnapLU row under POOL_LUNS_FILTER; any other pairing returns true. An exception is
	 * logged and also yields false.
	 */
	public boolean isValueFiltered(Object value) {
	 
    boolean isFiltered = false;
    try{
     INaviObject in = ((INaviObject)getRow().getDataObject());
     if(in.classIsA("EV_SnapLU") && _filterKey.equalsIgnoreCase("MOUNT_POINTS_FILTER") ){
        isFiltered = false;
     } else if(!in.classIsA("EV_SnapLU") && _filterKey.equalsIgnoreCase("POOL_LUNS_FILTER") ){
        isFiltered = false; 
     } else{
      return true;
     }
    }
    catch(Exception ex)
    {
      FxCoreLogManager.getCoreLogger(this).exception("AddLunTableFilter - isValueFiltered: ",ex);
    }
		  return isFiltered;
	}
	
}
