/*
 * Wraps one remote policy object, held in the inherited _naviObject, and adds policy operations to
 * JNaviNPO_NPOPolicyAuto. The write methods turn String arrays into Value arrays, wrap them with
 * scalar arguments in named Param objects, call executeMethod, and wrap any non-null return as a
 * JNavi_Error through its factory. The read helpers call the inherited State, ObjectState,
 * FailureAction and PolicyType accessors and map their numeric codes to strings and icons from the
 * "APMWrappers" resource bundle. getChangedProperties compares proposed values with the current
 * ones and returns attribute names in the same vocabulary that ChangeProperties sends as its
 * changedAttributes list.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.ImageIcon;

public class JNaviNPO_NPOPolicy extends JNaviNPO_NPOPolicyAuto
{

//**********************************************************************************************************
// constants

   
	final public static int ACTION_ON_FAIL_STOP               =1;
	/**
	 * Failure-action codes, with ACTION_ON_FAIL_STOP above, are compared against FailureAction()
	 * and map to and from the POLICY_CONVERG_AOF_* resource strings in getActionOnFailureString
	 * and getActionOnFailureValue.
	 */
	final public static int ACTION_ON_FAIL_CONTINUE           =2;
	final public static int ACTION_ON_FAIL_MEASURE            =3;

	/**
	 * Codes compared against State(); isRunning treats STATE_RUNNING_CONVERGED as running too, and
	 * isActive adds STATE_MONITORING.
	 */
	final public static int STATE_RUNNING                     =0;
	final public static int STATE_MONITORING                  =1;
	final public static int STATE_IDLE                        =2;
	final public static int STATE_DEGRADED                    =3;
	final public static int STATE_RUNNING_CONVERGED           =4;
   
	/**
	 * Codes compared against ObjectState() by isComplete, isIncomplete, isBroken and the
	 * object-state string, icon and tooltip helpers.
	 */
	final public static int COMPLETE                          =0;
	final public static int INCOMPLETE                        =1;
	final public static int BROKEN                            =2;
 

    /**
     * Each constructor only passes its arguments to the base class, which decides how bTraverseUp
     * and namespaces are used.
     */
    public JNaviNPO_NPOPolicy(final INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNaviNPO_NPOPolicy(final INaviObject naviObject, final boolean bTraverseUp)
    {
       super(naviObject, bTraverseUp);
    }

    public JNaviNPO_NPOPolicy(final INaviObject naviObject, final String[] namespaces)
    {
       super(naviObject, namespaces);
    }

    public JNaviNPO_NPOPolicy(final INaviObject naviObject, final boolean bTraverseUp, 
                             final String[] namespaces)
    {
       super(naviObject, bTraverseUp, namespaces);
    }

    //==================================================================================================

    public String toString()
    {
	String strRet;
	
	try //avoid exceptions here and just return the default string on failure
	{
	   // PolicyName() can throw; the catch below makes toString fall back to the base text instead
	   // of propagating the exception.
	   strRet = PolicyName();
	}
	catch (Exception e)
	{
	   strRet = super.toString();
	}
	
	return strRet;
    }

    //==================================================================================================

   public JNavi_Error ReplaceClassList(String[] saNPOClasses, boolean bSynchronous)
      throws Exception
   {
      // Stays null when executeMethod returns null, so callers must treat null as "no error object
      // returned".
      JNavi_Error erRet = null;

//==++ Set up input param
      Value[] saClassValues = new Value[saNPOClasses.length];
      
      //copy String Array to Value object
      for(int j=0; j < saNPOClasses.length; j++)
      {
         // One Value per class ID in the same order; an empty input array sends an empty list,
         // while a null array throws before any remote call.
         saClassValues[j] = new Value(saNPOClasses[j]);
      }
      
      // The Param names must match the remote method's parameter names exactly, or the call will
      // not bind its arguments.
      Param pClassList = new Param("npoClassUniqueIDs", saClassValues, "string");
      // The bSynchronous flag is sent under the name restartNPO.
      Param pSynchronous = new Param("restartNPO",bSynchronous);
      
      INaviActualParameter nActualParameter[] = { pClassList,pSynchronous };

//==++ Set up output param
      ParamArrayList outputParamList = new ParamArrayList();

//==++ Execute Method
      INaviValue rValue = _naviObject.executeMethod( "ReplaceClassList", nActualParameter, outputParamList );

//==++ extract Return Value
      if (rValue != null)
      {
	 try
	 {
	    // The raw return value is first copied into a Navi_Error object, and only then wrapped by
	    // the factory.
	    INaviObject tValue = WrapperUtility.CopyObjectFromValue(rValue, "Navi_Error"); 
				    
	    //the returned value corresponds to the Navi_Error class,
	    //so create the wrapper with its factory
	    erRet = JNavi_ErrorFactory.Create(tValue, true);
	 }
	 catch(Exception e)
	 {
	    // Logs and rethrows the same exception, so the caller still sees the original failure.
	    JNfxLog.ERROR("Exception generated in method ReplaceClassList" +
			  "obtaining return result", "ReplaceClassList");
	    throw e;//rethrow exception
	 }
      }//if rValue != null

      return erRet;
   }

//==================================================================================================
   
   public JNaviNPO_NPOClass[] NaviNPO_PolicyHasClass(String[] namespaces)
   {
      // Starts as a zero-length array, so this method returns an empty array rather than null when
      // associators yields nothing or null.
      JNaviNPO_NPOClass[] pols = new JNaviNPO_NPOClass[0];
      // Follows the NaviNPO_PolicyHasClass association from this policy, limited to the given
      // namespaces.
      INaviObject[] naviObjects=
	 CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviNPO_PolicyHasClass", "", namespaces));
      if(naviObjects != null)
      {
	 if(naviObjects.length == 0)
	    return pols;
	 int j = naviObjects.length;
	 // Each associated object is wrapped by the class factory with the same namespaces, keeping
	 // the association's order.
	 pols = new JNaviNPO_NPOClass[j];
	 for(int i = 0; i< j; i++)
	    pols[i] = JNaviNPO_NPOClassFactory.Create(naviObjects[i], namespaces);
      }
      
      return pols;
   }
   
   //==================================================================================================
   
   public String getActionOnFailureString()
   {
      JNfxResourceManager res;
      long lAOF=0;
      
      try
      {
	 res= new JNfxResourceManager("APMWrappers");
	 // The long code is cast to int for the switch; for example 2 returns the
	 // POLICY_CONVERG_AOF_CONTINUE text, while any code outside 1 to 3 falls through to the final
	 // null.
	 lAOF= FailureAction();
	 
	 switch ((int)lAOF)
	 {
	    case ACTION_ON_FAIL_STOP:           return res.getString("POLICY_CONVERG_AOF_STOP");
	    case ACTION_ON_FAIL_CONTINUE:       return res.getString("POLICY_CONVERG_AOF_CONTINUE");
	    case ACTION_ON_FAIL_MEASURE:        return res.getString("POLICY_CONVERG_AOF_MEASURE");
	 }
      }
      catch(Exception e)
      {
	 // Failures loading the bundle or reading FailureAction() also give null, without logging.
	 return null;
      }
      return null;
   }
   
   //==================================================================================================
     
   public long getActionOnFailureValue(String strAOF)
   {
      // Reverses getActionOnFailureString by exact, case-sensitive comparison with the localized
      // texts; any other string, including the continue text, yields ACTION_ON_FAIL_CONTINUE, and
      // a null strAOF throws NullPointerException.
      JNfxResourceManager res= new JNfxResourceManager("APMWrappers");
   
      if(strAOF.compareTo(res.getString("POLICY_CONVERG_AOF_STOP"))==0)
	 return ACTION_ON_FAIL_STOP;
      
      else if(strAOF.compareTo(res.getString("POLICY_CONVERG_AOF_MEASURE"))==0)
	 return ACTION_ON_FAIL_MEASURE;
      
      return ACTION_ON_FAIL_CONTINUE;
   }
   
   //==================================================================================================
   
   public JNavi_Error ChangeProperties(String sName, long lFailObs, long lAOF, long lEvalWind,
				       String[] sClassAry, String[] sChangedAttrs) throws Exception
   {
   
      // Stays null when executeMethod returns null.
      JNavi_Error erRet = null;
      //==++ Set up input params
      Param pName, pFailObs, pAOF, pEvalWind;
      // Both sClassAry and sChangedAttrs must be non-null; zero-length arrays send empty lists.
      Value[] vCVClassAry= new Value[sClassAry.length];
      Value[] vCVChangedAttrs= new Value[sChangedAttrs.length];
        
      // Scalar arguments are sent under these fixed names; getChangedProperties emits the same
      // names, so its output fits sChangedAttrs.
      pName= new Param("name", sName);
      pFailObs= new Param("failureObserveTime", lFailObs);
      pAOF= new Param("failureAction", lAOF);
      pEvalWind= new Param("evaluationWindow", lEvalWind);
      for(int i=0; i < sClassAry.length; i++)
	 vCVClassAry[i]= new Value(sClassAry[i]);
      Param pClassAry= new Param("npoClassIDs", vCVClassAry, "string");
      for(int i=0; i < sChangedAttrs.length; i++)
	 vCVChangedAttrs[i]= new Value(sChangedAttrs[i]);
      // The changedAttributes list holds names such as "name" or "npoClassIDs" for the other
      // parameters of this call.
      Param pChanged= new Param("changedAttributes", vCVChangedAttrs, "string");    
      
      // The argument order here is the order the parameters are passed to executeMethod.
      INaviActualParameter nActualParameter[] = { pName, pFailObs, pAOF,
						  pEvalWind, pClassAry, pChanged };
   
      //==++ Set up output param
      ParamArrayList outputParamList = new ParamArrayList();
          
      //==++ Execute Method
      INaviValue rValue = _naviObject.executeMethod("ChangeProperties", nActualParameter,
						    outputParamList);
     
      //==++ extract return result value
      if(rValue != null)
      {
	  try
	  {
	     INaviObject tValue = WrapperUtility.CopyObjectFromValue(rValue, "Navi_Error");
	     erRet = JNavi_ErrorFactory.Create(tValue, true);
	  }
	  catch(Exception e)
	  {
	     com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method ChangeProperties" +
						      "obtaining return result", "ChangeProperties");
	     throw e;
	  }
      }
	   
      return erRet;
   }
   
   //==================================================================================================

   public JNavi_Error SetAllProperties(String name, long lFailObs, long lAOF, long lEvalWind,
				       String[] classAry) throws Exception
   {
   
      // Stays null when executeMethod returns null.
      JNavi_Error erRet = null;
      //==++ Set up input params
      Param pName, pFailObs, pAOF, pEvalWind, pClassAry;
      Value[] vCVClassAry= new Value[classAry.length];
      
      pName= new Param("name", name);
      pFailObs= new Param("failureObserveTime", lFailObs);
      pAOF= new Param("failureAction", lAOF);
      pEvalWind= new Param("evaluationWindow", lEvalWind);
      for(int i=0; i < classAry.length; i++)
	 vCVClassAry[i]= new Value(classAry[i]);
      pClassAry= new Param("npoClassIDs", vCVClassAry, "string");
      
      // The same arguments as ChangeProperties, without the changedAttributes list.
      INaviActualParameter nActualParameter[] = { pName, pFailObs, pAOF,
						  pEvalWind, pClassAry };
   
      //==++ Set up output param
      ParamArrayList outputParamList = new ParamArrayList();
          
      //==++ Execute Method
      INaviValue rValue = _naviObject.executeMethod("SetAllProperties", nActualParameter,
				 outputParamList);
     
      //==++ extract return result value
      if(rValue != null)
      {
	  try
	  {
	     // Unlike ChangeProperties, the return value is wrapped straight from rValue.getAsObject()
	     // without copying through WrapperUtility.
	     erRet = JNavi_ErrorFactory.Create(rValue.getAsObject(), true);
	  }
	  catch(Exception e)
	  {
	     com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method SetAllProperties" +
						      "obtaining return result", "SetAllProperties");
	     throw e;
	  }
      }
	   
      return erRet;
   }
   
   //=================================================================================================
   // remove back ground class from the class list if any
   public JNaviNPO_NPOClass[] NaviNPO_PolicyHasClassBackGroundRemoved(
       String[] namespaces) throws Exception
   {
      // Zero-length default, kept when every class is a background class or none is associated.
      JNaviNPO_NPOClass[] returnvalue = new JNaviNPO_NPOClass[0];
      JNaviNPO_NPOClass[] allClasses = NaviNPO_PolicyHasClass(namespaces);
      if(allClasses != null)
      {
         ArrayList classArray = new ArrayList();
         for(int i=0; i<allClasses.length; i++)
         {
           // Keeps only classes whose isBackground() is false; for example three classes with one
           // background class give an array of two in their original order.
           if(!allClasses[i].isBackground())
              classArray.add(allClasses[i]);
         }
         if(classArray.size()>0)
         {
            returnvalue = new JNaviNPO_NPOClass[classArray.size()];
            // toArray fills the presized array, so the result length equals the number of kept
            // classes.
            classArray.toArray(returnvalue);
         }
      }
    
      return returnvalue;
   }
    
   //==================================================================================================
   public JNavi_Error AttachClassList(String[] classAry)throws Exception
   {
      // Stays null when executeMethod returns null.
      JNavi_Error erRet = null;
      
      //==++ Set up input param
      Value[] vCVClassAry= new Value[classAry.length];
      for(int i=0; i < classAry.length; i++)
         vCVClassAry[i]= new Value(classAry[i]);
      // Uses the same npoClassUniqueIDs parameter name as ReplaceClassList, but sends no restart
      // flag.
      Param pClassAry= new Param("npoClassUniqueIDs", vCVClassAry, "String");
      
      INaviActualParameter nActualParameter[] = { pClassAry };
   
      //==++ Set up output param
      ParamArrayList outputParamList = new ParamArrayList();
          
      //==++ Execute Method
      INaviValue rValue = _naviObject.executeMethod("AttachClassList", nActualParameter,
				 outputParamList);
     
      //==++ extract return result value
      if(rValue != null)
      {
	  try
	  {
	     // The return value is wrapped directly from getAsObject(), as in SetAllProperties.
	     erRet = JNavi_ErrorFactory.Create(rValue.getAsObject(), true);
	  }
	  catch(Exception e)
	  {
	     com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method AttachClassList" +
						      "obtaining return result", "AttachClassList");
	     throw e;
	  }
      }
	   
      return erRet;	   
   }//AttachClassList
   
   //==================================================================================================
   public JNavi_Error DetachClassList(String[] classAry)throws Exception
   {
      // Stays null when executeMethod returns null.
      JNavi_Error erRet = null;
      
      //==++ Set up input param
      Value[] vCVClassAry= new Value[classAry.length];
      for(int i=0; i < classAry.length; i++)
         vCVClassAry[i]= new Value(classAry[i]);
      // Same single-list argument as AttachClassList, sent to the DetachClassList method.
      Param pClassAry= new Param("npoClassUniqueIDs", vCVClassAry, "String");
      
      INaviActualParameter nActualParameter[] = { pClassAry };
   
      //==++ Set up output param
      ParamArrayList outputParamList = new ParamArrayList();
          
      //==++ Execute Method
      INaviValue rValue = _naviObject.executeMethod("DetachClassList", nActualParameter,
				 outputParamList);
     
      //==++ extract return result value
      if(rValue != null)
      {
	  try
	  {
	     erRet = JNavi_ErrorFactory.Create(rValue.getAsObject(), true);
	  }
	  catch(Exception e)
	  {
	     com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method DetachClassList" +
						      "obtaining return result", "DetachClassList");
	     throw e;
	  }
      }
	   
      return erRet;
   }//DetachClassList
   //===================================================================================================
   //find changed properties
   public String[] getChangedProperties(String newName, long newObsTime, 
                                        long newFailureAction, long newEvaluationWindow, 
                                        JNaviNPO_NPOClass[] newClasses) throws Exception
   {
     // Collects names in a fixed order: name, failureObserveTime, failureAction, evaluationWindow,
     // then npoClassIDs, each at most once.
     ArrayList stringProperties = new ArrayList();
     try
     {
       // A null newName makes compareTo throw; the catch below logs it and rethrows.
       if(PolicyName().compareTo(newName) != 0)
         stringProperties.add("name");
       if(FailureObserveTime() != newObsTime)
         stringProperties.add("failureObserveTime");
       if(FailureAction() != newFailureAction)
         stringProperties.add("failureAction");
       if(EvaluationWindow() != newEvaluationWindow)
         stringProperties.add("evaluationWindow");
       // Copied into a list so contains() can be used; membership depends on
       // JNaviNPO_NPOClass.equals.
       ArrayList updatedNewClasses = new ArrayList(Arrays.asList(newClasses));
       // Compares against the current non-background classes, with null passed as the namespaces.
       JNaviNPO_NPOClass[] classes = NaviNPO_PolicyHasClassBackGroundRemoved(null);
       if(classes != null)
       {
         // With equal sizes, every current class must appear in the new list; for example current
         // {A,B} against new {B,A} adds nothing, while new {A,C} adds npoClassIDs.
         if(updatedNewClasses.size() == classes.length)
         {//compare contents
           for(int i=0; i<classes.length; i++)
           {
              if(!updatedNewClasses.contains(classes[i]))
              {
                stringProperties.add("npoClassIDs");
                // The break keeps npoClassIDs from being added once per missing class.
                break;
              }
           }
         }
         else
         {//check length
           stringProperties.add("npoClassIDs");
         }
       }
       else if(updatedNewClasses.size() != 0)
         stringProperties.add("npoClassIDs");
      }
      catch (Exception e)
      {
	 JNfxLog.ERROR("Exception: " + e.getMessage(), "NPO: JNaviNPO_NPOPolicy.getChangedProperties()");
	 throw e;
      }
      // Returns a zero-length array when nothing differs.
      return (String[])stringProperties.toArray(new String[stringProperties.size()]);
   }

   //=================================================================================================
   //provide object equals method 
   public boolean equals(Object obj)
   {
     if(obj != null)
     {
        if(obj instanceof JNaviNPO_NPOPolicy)
        {
           try
           {
              // Two wrappers are equal when their UniqueID strings match, whichever underlying
              // object each wraps; subclasses also pass the instanceof test.
              return this.UniqueID().compareTo(((JNaviNPO_NPOPolicy)obj).UniqueID()) == 0;
           }
           catch (Exception e)
           {
	     // Any exception while reading UniqueID is logged and the method returns false.
	     JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::equals()");
	   }
        }
     }                    
     return false;
   }
   //==================================================================================================
   public boolean equalsINaviObject(Object p)
   {
      boolean bRet= false;
   
      if( (p != null) && (p instanceof JNaviNPO_NPOPolicy) )
      {
	 try
	 {
	    // Equal when both wrappers hold the same object reference, or otherwise when their
	    // instance names are both null or equal by equals().
	    INaviObject naviIN= this.getNaviObject();
	    INaviObject paramNaviIN= ((JEV_BASE)p).getNaviObject();
	    bRet= (naviIN == paramNaviIN);
	    if(!bRet)
		  bRet= (naviIN.getInstanceName() == paramNaviIN.getInstanceName()) ||
			((naviIN.getInstanceName() != null) && naviIN.getInstanceName().equals(paramNaviIN.getInstanceName()));
	 }
	 catch (Exception e)
	 {
	    // Exceptions are logged and leave the result false.
	    JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::equalsINaviObject()");
	 }
      }
   
      return bRet;
   }//equalsINaviObject
/*convenience methods*/
   
   public boolean isIdle() throws Exception
   {
      return (State() == STATE_IDLE);
   }
   // ========================================================================
   public boolean isMeasuring() throws Exception
   {
      return (State() == STATE_MONITORING);
   }
   // ========================================================================
   public boolean isRunning() throws Exception
   {
      // True for STATE_RUNNING or STATE_RUNNING_CONVERGED; State() may be read twice, once here
      // and once in isConverged.
      return ((State() == STATE_RUNNING) || isConverged());
   }
   // ========================================================================
   public boolean isConverged() throws Exception
   {
      return (State() == STATE_RUNNING_CONVERGED);
   }
   // ========================================================================
   public boolean isDegraded() throws Exception
   {
      return (State() == STATE_DEGRADED);
   }
   // ========================================================================
   public boolean isActive() throws Exception
   {
      // True when running, converged or monitoring; idle and degraded policies are not active.
      return (isRunning() || isMeasuring());
   }
   // ========================================================================
   public boolean isComplete() throws Exception
   {
      return (ObjectState() == COMPLETE);
   }
   // ========================================================================
   public boolean isIncomplete() throws Exception
   {
      return (ObjectState() == INCOMPLETE);
   }
   // ========================================================================
   public boolean isBroken() throws Exception
   {
      return (ObjectState() == BROKEN);
   }
   // ========================================================================
/**
* String for text output corresponding to policy state or NULL if invalid
*/
   public String FullStatesString()
   {
      JNfxResourceManager res;
      String strRet= null;
      String strFMT;
    
      try
      {
	 res= new JNfxResourceManager("APMWrappers");
	 // Arguments are passed as StateString() then ObjectStateString(), so the pattern's {0} gets
	 // the state text and {1} the object-state text; a null from either is formatted by
	 // MessageFormat as "null".
	 strFMT= res.getString("POLICY_STATE_FMT");
	 strRet= new MessageFormat(strFMT).format(new String[]{
		 StateString(), ObjectStateString()} );
      }
      catch(Exception e)
      {
	 // On any exception the method logs and returns null.
	 JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::FullStatesString()");
      }
   
      return strRet;
   }
   // ========================================================================
   /**
    * String for text output corresponding to object state
    */
   public String ObjectStateString()
   {
      JNfxResourceManager res;
      String strRet= null;
      long lObSt= 0;
   
      try
      {
	 // Any code other than COMPLETE, INCOMPLETE or BROKEN leaves the result null.
	 lObSt= ObjectState();
      
	 res= new JNfxResourceManager("APMWrappers");
	 switch((int) lObSt)
	 {
	    case COMPLETE:
	       strRet= res.getString("POLICY_OBJECT_STATE_COMPLETE");
	       break;
	 
	    case INCOMPLETE:
	       strRet= res.getString("POLICY_OBJECT_STATE_INCOMPLETE");
	       break;
	   
	    case BROKEN:
	       strRet= res.getString("POLICY_OBJECT_STATE_BROKEN");
	       break;
	 }
      }
      catch(Exception e)
      {
	 JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::ObjectStateString()");
      }
   
      return strRet;
   }
   // ========================================================================
   /**
    * Icon corresponding to object state or NULL if invalid
    */
   public ImageIcon ObjectStateIcon()
   {
      // The resource manager is built outside the try, so a failure creating it propagates instead
      // of returning null.
      JNfxResourceManager res= new JNfxResourceManager("APMWrappers");
      ImageIcon iconRet= null;
      long lObSt= 0;
   
      try
      {
	 lObSt= ObjectState();
      
	 // Unknown codes and caught exceptions both give a null icon.
	 switch((int) lObSt)
	 {
	    case COMPLETE:
	       iconRet=
		  res.getIcon("APM_ICON_COMPLETE");
	       break;
	 
	    case INCOMPLETE:
	       iconRet=
		  res.getIcon("APM_ICON_INCOMPLETE");
	       break;
	   
	    case BROKEN:
	       iconRet=
		  res.getIcon("APM_ICON_BROKEN");
	       break;
	 }
      }
      catch(Exception e)
      {
	 JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::ObjectStateIcon()");
      }
   
      return iconRet;
   }
   // ========================================================================
   public String ObjectStateToolTip()
   {
      // Built outside the try, as in ObjectStateIcon, so its failure propagates.
      JNfxResourceManager res= new JNfxResourceManager("APMWrappers");
      String iconRet= null;
      long lObSt= 0;
   
      try
      {
	 lObSt= ObjectState();
      
	 // Unknown codes and caught exceptions both give a null tooltip.
	 switch((int) lObSt)
	 {
	    case COMPLETE:
	       iconRet=
		  res.getString("POLICY_TOOLTIP_COMPLETE");
	       break;
	 
	    case INCOMPLETE:
	       iconRet=
		  res.getString("POLICY_TOOLTIP_INCOMPLETE");
	       break;
	   
	    case BROKEN:
	       iconRet=
		  res.getString("POLICY_TOOLTIP_BROKEN");
	       break;
	 }
      }
      catch(Exception e)
      {
	 JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::ObjectStateIcon()");
      }
   
      return iconRet;
   }
   // ========================================================================
   public String PolicyTypeString()
   {
      JNfxResourceManager res;
      String strRet= null;
      long lPolType;
   
      try
      {
	 res= new JNfxResourceManager("APMWrappers");
	 lPolType= PolicyType();
	 // Codes 0 to 3 map to the four GOAL_TYPE keys by literal value; any other code gives null.
	 switch ((int)lPolType)
	 {
	    case 0:
	       strRet= res.getString("GOAL_TYPE_NONE");
	       break;
	     
	    case 1:
	       strRet= res.getString("GOAL_TYPE_TARGET");
	       break;
	      
	    case 2:
	       strRet= res.getString("GOAL_TYPE_LIMIT");
	       break;
	      
	    case 3:
	       strRet= res.getString("GOAL_TYPE_QUEUE_DEPTH");
	       break;
	 }
      }
      catch(Exception e)
      {
	 JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::PolicyTypeString()");
      }
      return strRet;
   }
   // ========================================================================
   public String StateString()
   {
      long lState;
      String strRet= null;
   
      try
      {
	 // Reads the current state and delegates to the static overload; exceptions are logged and
	 // give null.
	 lState= this.State();
	 strRet= StateString((int) lState);
      }
      catch(Exception e)
      {
	 JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::StateString()");
      }
   
      return strRet;
   }
   // ========================================================================
   public static String StateString(int state)
   {
      // Static so callers can turn a state code into text without a policy instance; a new
      // resource manager is built on each call.
      JNfxResourceManager res;
      String strRet= null;

      res= new JNfxResourceManager("APMWrappers");
      // A code outside the five STATE_* constants returns null.
      switch(state)
      {
	 case STATE_IDLE:
	    strRet= res.getString("FEATURE_STATE_IDLE");
	    break;
	
	 case STATE_MONITORING:
	    strRet= res.getString("FEATURE_STATE_MONITORING");
	    break;
	   
	 case STATE_RUNNING:
	    strRet= res.getString("FEATURE_STATE_RUNNING");
	    break;
	   
	 case STATE_DEGRADED:
	    strRet= res.getString("FEATURE_STATE_DEGRADED");
	    break;

	 case STATE_RUNNING_CONVERGED:
	    strRet= res.getString("FEATURE_STATE_RUNNING_CONVER");
	    break;
      }
   
      return strRet;
   }      
   // ========================================================================
   /**
    * start policy
    */
   public JNavi_Error RunPolicy() throws Exception
   {
      try
      {
	 // Passes false to the inherited StartNPO; MeasurePolicy passes true. Exceptions are logged
	 // and rethrown.
	 return StartNPO(false);
      }
      catch(Exception e)
      {
	 JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::RunPolicy()");
	 throw e;
      }
   }
   // ========================================================================
   /**
    * start policy in measuring mode
    */
   public JNavi_Error MeasurePolicy() throws Exception
   {
      try
      {
	 // Same as RunPolicy except for the true argument, logged under its own method name.
	 return StartNPO(true);
      }
      catch(Exception e)
      {
	 JNfxLog.ERROR("Exception: " + e.getMessage(), "JNaviNPO_NPOPolicy::MeasurePolicy()");
	 throw e;
      }
   }

}
