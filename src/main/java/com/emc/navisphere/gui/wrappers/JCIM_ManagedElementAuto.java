package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

/*! @class JCIM_ManagedElementAuto
*
* @brief The Managed Element class is the root of all managed elements in CIM
*
 *
* @note 
* This class extends JEV_BASE<br>
*
 *
* The Managed Element class is the root of all managed elements in CIM<br>
* <ul>
*     <li> JCIM_ManagedElementAuto(INaviObject aNaviObj)</li>
*     <li> JCIM_ManagedElementAuto(INaviObject aNaviObj, boolean callRefresh)</li>
*     <li> JCIM_ManagedElementAuto(INaviObject aNaviObj, String[] includeProperties)</li>
*     <li> JCIM_ManagedElementAuto(INaviObject aNaviObj, boolean callRefresh, String[] includeProperties)</li>
* </ul>
<br>
* <ul>
* 
     <li>String Caption() throws Exception</li>
     <li>String Description() throws Exception</li>
     <li>String ElementName() throws Exception</li>
* </ul>
<br>
    <li>JCIM_Collection[] CIM_MemberOfCollection(String[] includeProperties)</li>
    <li>JCIM_Collection[] CIM_OrderedMemberOfCollection(String[] includeProperties)</li>
*/
///////////////////////////////////////////////////////////
//  Derived Class: JCIM_ManagedElementAuto
///////////////////////////////////////////////////////////

public class JCIM_ManagedElementAuto extends JEV_BASE
{
    /**
     * Constructors only forward to JEV_BASE. The shorter forms leave callRefresh and
     * includeProperties to its defaults.
     */
    public JCIM_ManagedElementAuto(INaviObject aNaviObj)
    {super(aNaviObj);}



    public JCIM_ManagedElementAuto(INaviObject aNaviObj,boolean callRefresh)
    {super(aNaviObj,callRefresh);}



    public JCIM_ManagedElementAuto(INaviObject aNaviObj,String[] includeProperties)
    {super(aNaviObj,includeProperties);}



    public JCIM_ManagedElementAuto(INaviObject aNaviObj,boolean callRefresh,String[] includeProperties)
    {super(aNaviObj,callRefresh,includeProperties);}



    //
    // property: Caption 
    //
    public String Caption()throws Exception
    {
        String rv="unavailable";

        testProperty("Caption");
        // Any failure in the lookup chain is logged under "CIM_ManagedElement" and rethrown.
        // Callers get either the value or the exception.
        try{rv=_naviObject.getPropertyByName("Caption").getValue().getAsString();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Caption in class CIM_ManagedElement","CIM_ManagedElement");
            throw e;
        }

        return rv;
    }



    //
    // property: Description 
    //
    public String Description()throws Exception
    {
        String rv="unavailable";

        testProperty("Description");
        try{rv=_naviObject.getPropertyByName("Description").getValue().getAsString();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Description in class CIM_ManagedElement","CIM_ManagedElement");
            throw e;
        }

        return rv;
    }



    //
    // property: ElementName 
    //
    public String ElementName()throws Exception
    {
        String rv="unavailable";

        testProperty("ElementName");
        try{rv=_naviObject.getPropertyByName("ElementName").getValue().getAsString();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ElementName in class CIM_ManagedElement","CIM_ManagedElement");
            throw e;
        }

        return rv;
    }




    //
    // Associated with the CIM_MemberOfCollection class
    //
    public JCIM_Collection[] CIM_MemberOfCollection(String[] includeProperties)
    {
        JCIM_Collection[] rv=null;

        // Collects the objects linked to this element through CIM_MemberOfCollection, restricted
        // to the result class CIM_Collection. includeProperties is passed on to limit the
        // properties fetched.
        INaviValue[] vArray=_naviObject.associators("CIM_MemberOfCollection",
            "CIM_Collection",includeProperties);
        INaviObject[] tmpArray=CIMAPI.NaviValuesToNaviObjects(vArray);

        // Both a null and an empty result return null rather than an empty array. Callers must
        // check for null before reading length.
        if((tmpArray!=null)&&(tmpArray.length!=0))
        {
            int count=tmpArray.length;
            rv=new JCIM_Collection[count];
            for(int i=0;i<count;i++)
            {
                // The includeProperties overload of the factory always refreshes. The factory
                // returns null for a class name it does not recognise, so entries in rv can be
                // null.
                rv[i]=JCIM_CollectionFactory.Create(tmpArray[i],includeProperties);
            }
        }

        return rv;
    }




    //
    // Associated with the CIM_OrderedMemberOfCollection class
    //
    public JCIM_Collection[] CIM_OrderedMemberOfCollection(String[] includeProperties)
    {
        JCIM_Collection[] rv=null;

        // Same as CIM_MemberOfCollection, but through the CIM_OrderedMemberOfCollection
        // association. The result order is whatever the associators call returns.
        INaviValue[] vArray=_naviObject.associators("CIM_OrderedMemberOfCollection",
            "CIM_Collection",includeProperties);
        INaviObject[] tmpArray=CIMAPI.NaviValuesToNaviObjects(vArray);

        // A null or empty result returns null, not an empty array.
        if((tmpArray!=null)&&(tmpArray.length!=0))
        {
            int count=tmpArray.length;
            rv=new JCIM_Collection[count];
            for(int i=0;i<count;i++)
            {
                // Entries can be null when the factory does not recognise an object's class name.
                rv[i]=JCIM_CollectionFactory.Create(tmpArray[i],includeProperties);
            }
        }

        return rv;
    }

}
