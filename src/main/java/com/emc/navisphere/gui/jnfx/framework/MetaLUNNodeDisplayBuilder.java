package com.emc.navisphere.gui.jnfx.framework;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPoolFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * <p>
 * Title: MetaLUNNodeDisplayBuilder
 * </p>
 * <p>
 * Description: node display builder for meta lun nodes in LUN profile
 * </p>
 */
public class MetaLUNNodeDisplayBuilder extends LUNLabelBuilder
{
  /********************************************************************************************
   *******************************  A t t r i b u t e s  **************************************
   ********************************************************************************************/

  private String _driveType = null;

  // USed during initialization only for getting the drive type.
  private INaviObject _lUNObject = null;

  /********************************************************************************************
   **************************  C o n s t r u c t o r s  ***************************************
   ********************************************************************************************/

  public MetaLUNNodeDisplayBuilder()
  {
    super();
  }

  /********************************************************************************************
   *************************  P u b l i c   M e t h o d s  ************************************
   ********************************************************************************************/

  /**
   * Fetches the LUN object from the object pool, then returns the superclass requests.
   * 
   * @return the instance request objects of the superclass
   */
  public IRequest[] getInstanceRequestObjects()
  {
    // The pool object for this instance is fetched, or created, before requests are built. The
    // field is cleared again in getExtendedInfoRequestObjects.
    _lUNObject = ObjectPool.getInstance().getOrCreateObject(getInstanceName());
    return super.getInstanceRequestObjects();
  }

  /**
   * Returns drive type based on class of object.
   * 
   * @return the drive type fetched by the drive type request if object is a concrete LU.
   * @see com.emc.navisphere.gui.jnfx.framework.LUNLabelBuilder#getDriveType()
   */
  protected String getDriveType()
  {
    // Only concrete LUs wait for the asynchronous DriveTypeRequest. Other classes read the drive
    // type from their own properties.
    if (getNaviObject().classIsA("EV_ConcreteLU"))
    {
      // until the drive type request has answered, show a placeholder
      if (_driveType == null)
      {
        // The placeholder is stored in _driveType, so it is shown until postRequest replaces it.
        if (_resourceMgr != null)
          _driveType = _resourceMgr.getString("DRIVE_TYPE_NOT_AVAILABLE");
        else
          _driveType = " ";
      }
      return _driveType;
    }
    else
    {
      return super.getDriveType();
    }
  } // getDriveType

  /**
   * Build minimum set we need for entire node.
   */
  public IRequest[] getExtendedInfoRequestObjects()
  {
    IRequest requests[] = super.getExtendedInfoRequestObjects();
    Collection allReqs = new ArrayList();
    // Concrete LUs take the drive type from their associated ALU and thin LUs from their thin
    // pool. The extra request is placed ahead of the superclass requests.
    if (getNaviObject().classIsA("EV_ConcreteLU"))
    {
      IRequest driveRequest = new DriveTypeRequest(getNaviObject(), "NaviALU_ALUHasConcreteLU",
          "NaviALU_ALU", new String[]
      { "DriveType", "DriveTypeList", "CLASSNAME" });
      allReqs.add(driveRequest);
    }
    else if (getNaviObject().classIsA("EV_ThinLU"))
    {
      IRequest driveRequest = new DriveTypeRequest(getNaviObject(), "NaviProvision_ThinPoolHasThinLUs",
          "NaviProvision_ThinPool", new String[]
      { "driveTypeList", "CLASSNAME" });
      allReqs.add(driveRequest);
    }
    Collections.addAll(allReqs, requests);

    requests = new IRequest[allReqs.size()];
    allReqs.toArray(requests);
    // help garbage collector
    _lUNObject = null;
    // return array objects
    return requests;
  }

  /**
   * A non-static inner class, so that postRequest can set the outer builder's _driveType and
   * reload its label.
   */
  public class DriveTypeRequest extends AssociatorRequest
  {
    INaviObject _navObject = null;

    public DriveTypeRequest(INaviObject obj, String associationName, String resultClassName,
        String[] propertyNames)
    {
      super(obj.getInstanceName(), associationName, resultClassName, propertyNames);
      _navObject = obj;
    }

    /**
     * Takes the drive type from the associated ALU or thin pool and reloads the label.
     * 
     * @param responses -
     *          responses from request
     */
    public void postRequest(INaviValue[] responses)
    {
      // Let our superclass fill the response objects array
      super.postRequest(responses);

      INaviObject[] respObjects = getResponseObjects();

      // Only the first associated object is used. With no response, the label is not reloaded.
      if (respObjects != null && respObjects.length > 0 && respObjects[0] != null)
      {

        INaviObject naviObj = respObjects[0];
        try
        {
          if (null != naviObj)
          {

            if (naviObj.classIsA("NaviALU_ALU"))
            {
              JNaviALU_ALU alu = JNaviALU_ALUFactory.Create(naviObj);
              _driveType = DiskUtils.getDriveTypesAsString(alu.DriveTypeList());
            }
            else if (naviObj.classIsA("NaviProvision_ThinPool"))
            {

              JNaviProvision_ThinPool thinParent = JNaviProvision_ThinPoolFactory.Create(naviObj);
              _driveType = DiskUtils.getDriveTypesAsString(thinParent.driveTypeList());
            }
          }
        }
        catch (Exception ex)
        {
          _logger.log(FxCoreLevel.ERROR, "Error getting the drive type", ex);
        }
        // The label is rebuilt after _driveType is set, so getDriveType returns the new value, and
        // then listeners are notified.
        _strBaseLabel = loadLabel();
        loadFullLabel();
        informChangeListeners(1L);
      }

      // release string, and the request (for garbage collection)
      _response = null;
    }

  }

  /**
   * For thin LUs the request result appears only here, because getDriveType does not use
   * _driveType for that class.
   */
  public String getDriveTypeLabel()
  {
    return _driveType;
  }
}
