/*
 * Wraps a rule-package management object, exposing four string properties, remote methods to list,
 * run, poll and stop rule tasks, and two association lookups. Each property getter checks the name
 * with testProperty, reads the value as a string, and logs then rethrows any failure. Each remote
 * method packs its arguments into Param objects and calls executeMethod by name. It turns a
 * non-null result into a JNavi_Error, then scans the output parameters by name and writes them
 * back into caller-supplied arrays or Vectors. runTask hands back a ruletaskid through its array
 * argument, and getTaskResults and stopTask each take a ruletaskid string.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

public class JNavi_RulePackageAuto extends JEV_BASE
{
    /**
     * All four constructors only forward to JEV_BASE; the inherited _naviObject is what every
     * getter and method below reads from or invokes on.
     */
    public JNavi_RulePackageAuto (INaviObject naviObject)
    {
        super(naviObject);
    }
 
    public JNavi_RulePackageAuto (INaviObject naviObject, boolean instrument)
    {
        super(naviObject, instrument);
    }

    public JNavi_RulePackageAuto (INaviObject naviObject, String propertySet[] )
    {
        super(naviObject, propertySet);
    }

    public JNavi_RulePackageAuto (INaviObject naviObject, boolean instrument, String propertySet[] )
    {
        super(naviObject, instrument, propertySet);
    }

    /**
     * The four property getters share one shape: testProperty runs first with the property name,
     * then the value is read as a string. On failure the error is logged under Navi_RulePackage
     * and the exception is rethrown, so a caller gets either the string or an exception.
     */
    public String name () throws Exception
    {
        String returnVal = "unavailable";
        String op = "name";
        testProperty(op);

            try
            {
                returnVal=_naviObject.getPropertyByName("name").getValue().getAsString();
            }                                                    
            catch (Exception ex_name)                              
            {                                                    
                JNfxLog.ERROR("Exception detected obtaining property " + op + " in class Navi_RulePackage",
                "Navi_RulePackage" );                            
                throw ex_name;                                     
            }                                                    
                                                                 
        return (returnVal);

    }

    public String revision () throws Exception
    {
        String returnVal = "unavailable";
        String op = "revision";
        testProperty(op);

            try
            {
                returnVal=_naviObject.getPropertyByName("revision").getValue().getAsString();
            }                                                    
            catch (Exception ex_revision)                              
            {                                                    
                JNfxLog.ERROR("Exception detected obtaining property " + op + " in class Navi_RulePackage",
                "Navi_RulePackage" );                            
                throw ex_revision;                                     
            }                                                    
                                                                 
        return (returnVal);

    }

    public String resultPosted () throws Exception
    {
        String returnVal = "unavailable";
        String op = "resultPosted";
        testProperty(op);

            try
            {
                returnVal=_naviObject.getPropertyByName("resultPosted").getValue().getAsString();
            }                                                    
            catch (Exception ex_resultPosted)                              
            {                                                    
                JNfxLog.ERROR("Exception detected obtaining property " + op + " in class Navi_RulePackage",
                "Navi_RulePackage" );                            
                throw ex_resultPosted;                                     
            }                                                    
                                                                 
        return (returnVal);

    }

    public String taskCompleted () throws Exception
    {
        String returnVal = "unavailable";
        String op = "taskCompleted";
        testProperty(op);

            try
            {
                returnVal=_naviObject.getPropertyByName("taskCompleted").getValue().getAsString();
            }                                                    
            catch (Exception ex_taskCompleted)                              
            {                                                    
                JNfxLog.ERROR("Exception detected obtaining property " + op + " in class Navi_RulePackage",
                "Navi_RulePackage" );                            
                throw ex_taskCompleted;                                     
            }                                                    
                                                                 
        return (returnVal);

    }

    /**
     * Sends rulecsmxml and the instance names of the wrappers currently in the Vector as the array
     * parameter rulelist, then appends one JNavi_Rule per returned rulelist element to that same
     * Vector. Elements already present are kept, so two wrappers in and three rules back leave
     * five entries. Every element passed in must be a JEV_BASE, or the cast throws.
     */
    public JNavi_Error getTaskRules(String rulecsmxml,Vector JNavi_RulePackage_rulelist) throws Exception
    {

		JNavi_Error returnVal = null;
		Param p1 = new Param("rulecsmxml",rulecsmxml);
		
		Value vList2[] = new Value[JNavi_RulePackage_rulelist.size()];
		for (int i=0; i<JNavi_RulePackage_rulelist.size(); i++)
			vList2[i] = new Value(((JEV_BASE) JNavi_RulePackage_rulelist.elementAt(i)).getNaviObject().getInstanceName());
		Param p2 = new Param("rulelist",vList2,"array");
		
		INaviActualParameter act_p[] = {p1, p2};
		ParamArrayList passList = new ParamArrayList();
		// passList starts empty and is read after the call for the output parameters handled in
		// the loop below.
		INaviValue retVal = _naviObject.executeMethod("getTaskRules",act_p,passList);
		// A null result builds no JNavi_Error and null is returned. A non-null result is copied as
		// a Navi_Error object, and a copy failure is logged and rethrown before any output
		// parameter is read.
		if( retVal != null)
			 try
			 {
			 	returnVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"),true);
			 }catch (Exception ex) 
			  {
				 JNfxLog.ERROR( "Exception generated in method getTaskRules obtaining return result","getTaskRules");
				 throw ex;
			  }
		// The list is copied into a typed array so each entry can be examined as an
		// INaviActualParameter; null entries are skipped and names must match exactly under
		// compareTo.
		Object oList[] = passList.toArray();
		INaviActualParameter ipList[] = new INaviActualParameter[oList.length];
		System.arraycopy(oList,0,ipList,0,oList.length);

		for ( int i = 0; i < ipList.length; i++)
		{
			if (ipList[i] == null) continue;
			if (ipList[i].getName().compareTo("rulelist") == 0)
			{
				try 
				{
					// An array value yields one rule per element; a scalar value is treated as a
					// single rule object.
					if (ipList[i].getValue().getType().isArray() )
					{
						INaviValue[] map = ipList[i].getValue().getAsArray();
						for (int j=0;j< map.length ;j++)
						{
							JNavi_RulePackage_rulelist.add(JNavi_RuleFactory.Create(ipList[i].getValue().getAsArray()[j].getAsObject(),true));
						}
					}
					else
               {
	

					JNavi_RulePackage_rulelist.add( JNavi_RuleFactory.Create(ipList[i].getValue().getAsObject(), true));

                }
				} catch (Exception ex)
				{
					// A failure partway through leaves the rules already appended in the Vector
					// when the exception propagates.
					JNfxLog.ERROR( "Exception retrieving output parameter rulelist in method getTaskRules" ,"getTaskRules");
					throw ex;
				}
			}
		}

		return (returnVal);

    }

    /**
     * Sends the rule instance names as an array along with ruletaskid[0] as input, then overwrites
     * ruletaskid[0] with the returned ruletaskid output. An array-valued output contributes only
     * its first element.
     */
    public JNavi_Error runTask(String rulecsmxml,JNavi_Rule rulelist[],String[] ruletaskid) throws Exception
    {

		JNavi_Error returnVal = null;
		Param p1 = new Param("rulecsmxml",rulecsmxml);
		Value vList1[] = new Value[rulelist.length];
		for (int i=0; i < rulelist.length; i++)
			vList1[i] = new Value(rulelist[i].getNaviObject().getInstanceName());
		Param p2 = new Param("rulelist",vList1,"array");
		// Index 0 is read here, so an empty ruletaskid array throws before the remote call is
		// made.
		Param p3 = new Param("ruletaskid",ruletaskid[0]);
		
		INaviActualParameter act_p[] = {p1, p2, p3};
		ParamArrayList passList = new ParamArrayList();
		INaviValue retVal = _naviObject.executeMethod("runTask",act_p,passList);
		if( retVal != null)
			 try
			 {
			 	returnVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"),true);
			 }catch (Exception ex) 
			  {
				 JNfxLog.ERROR( "Exception generated in method runTask obtaining return result","runTask");
				 throw ex;
			  }
		Object oList[] = passList.toArray();
		INaviActualParameter ipList[] = new INaviActualParameter[oList.length];
		System.arraycopy(oList,0,ipList,0,oList.length);

		for ( int i = 0; i < ipList.length; i++)
		{
			if (ipList[i] == null) continue;
			if (ipList[i].getName().compareTo("ruletaskid") == 0)
			{
				try 
				{
					if (ipList[i].getValue().getType().isArray() )
					{
						ruletaskid[0] = ipList[i].getValue().getAsArray()[0].getAsString();
					}
					else
               {
	

					ruletaskid[0] =  ipList[i].getValue().getAsString();

                }
				} catch (Exception ex)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter ruletaskid in method runTask" ,"runTask");
					// The slot is set to "unavailable" before rethrowing, so the caller's array
					// never keeps the stale input id after a failed read.
					ruletaskid[0] =  "unavailable";
					throw ex;
				}
			}
		}

		return (returnVal);

    }

    /**
     * inprogress[0] and the current resultxml strings are sent as inputs, and both come back
     * through the same containers. inprogress[0] is replaced by the returned flag, and returned
     * strings are appended after the existing Vector contents. For example, a Vector holding one
     * string that gets back an array of two ends with three. Every Vector element must be a String
     * for the cast that builds vList3.
     */
    public JNavi_Error getTaskResults(String ruletaskid,boolean[] inprogress,Vector resultxml) throws Exception
    {

		JNavi_Error returnVal = null;
		Param p1 = new Param("ruletaskid",ruletaskid);
		Param p2 = new Param("inprogress",inprogress[0]);
		Value vList3[] = new Value[resultxml.size()];
		for (int i=0; i < resultxml.size(); i++)
			vList3[i] = new Value((String) resultxml.elementAt(i));
		Param p3 = new Param("resultxml",vList3,"array");
		
		INaviActualParameter act_p[] = {p1, p2, p3};
		ParamArrayList passList = new ParamArrayList();
		INaviValue retVal = _naviObject.executeMethod("getTaskResults",act_p,passList);
		if( retVal != null)
			 try
			 {
			 	returnVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"),true);
			 }catch (Exception ex) 
			  {
				 JNfxLog.ERROR( "Exception generated in method getTaskResults obtaining return result","getTaskResults");
				 throw ex;
			  }
		Object oList[] = passList.toArray();
		INaviActualParameter ipList[] = new INaviActualParameter[oList.length];
		System.arraycopy(oList,0,ipList,0,oList.length);

		for ( int i = 0; i < ipList.length; i++)
		{
			if (ipList[i] == null) continue;
			if (ipList[i].getName().compareTo("inprogress") == 0)
			{
				try 
				{
					if (ipList[i].getValue().getType().isArray() )
					{
						// An array-valued flag contributes only its first element.
						inprogress[0] = ipList[i].getValue().getAsArray()[0].getAsBool();
					}
					else
               {
	

					inprogress[0] =  ipList[i].getValue().getAsBool();

                }
				} catch (Exception ex)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter inprogress in method getTaskResults" ,"getTaskResults");
					// The flag is reset to false before the exception propagates.
					inprogress[0] =  false;
					throw ex;
				}
			}
			// Not an else-if, so each parameter is tested against both names, though any one name
			// can match only one branch.
			if (ipList[i].getName().compareTo("resultxml") == 0)
			{
				try 
				{
					if (ipList[i].getValue().getType().isArray() )
					{
						INaviValue[] map = ipList[i].getValue().getAsArray();
						for (int j=0;j< map.length ;j++)
						{
							resultxml.add( map[j].getAsString());
						}
					}
					else
               {
	

					// A scalar value is appended as a single string.
					resultxml.add(  ipList[i].getValue().getAsString());

                }
				} catch (Exception ex)
				{
					JNfxLog.ERROR( "Exception retrieving output parameter resultxml in method getTaskResults" ,"getTaskResults");
					throw ex;
				}
			}
		}

		return (returnVal);

    }

    /**
     * Sends only the task id and reads no output parameters; the result is a JNavi_Error when the
     * call returns a value, null otherwise.
     */
    public JNavi_Error stopTask(String ruletaskid) throws Exception
    {

		JNavi_Error returnVal = null;
		Param p1 = new Param("ruletaskid",ruletaskid);
		
		INaviActualParameter act_p[] = {p1};
		ParamArrayList passList = new ParamArrayList();
		INaviValue retVal = _naviObject.executeMethod("stopTask",act_p,passList);
		if( retVal != null)
			 try
			 {
			 	returnVal = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retVal,"Navi_Error"),true);
			 }catch (Exception ex) 
			  {
				 JNfxLog.ERROR( "Exception generated in method stopTask obtaining return result","stopTask");
				 throw ex;
			  }

		return (returnVal);

    }
    /**
     * Fetches objects linked through Rule_FeatureHasPackage whose class is Rule_Feature, limited
     * to propertySet, and wraps each with JRule_FeatureFactory. A null or empty lookup gives null
     * rather than an empty array, so callers must null-check.
     */
    public JRule_Feature[] Rule_FeatureHasPackage(String[] propertySet)
    {
        JRule_Feature[] associationArray = null;
        INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Rule_FeatureHasPackage","Rule_Feature",propertySet));
        if (naviObjectArray != null && naviObjectArray.length != 0)
        {
            int objectCount = naviObjectArray.length;
            associationArray = new JRule_Feature[objectCount];
            for (int temp = 0; temp < objectCount; temp++)
                associationArray[temp] = JRule_FeatureFactory.Create(naviObjectArray[temp],propertySet);
        }
        return associationArray;
    }

    /**
     * Same lookup pattern over Navi_PackageHasRule, wrapping each Navi_Rule through
     * JNavi_RuleFactory; no matches also give null.
     */
    public JNavi_Rule[] Navi_PackageHasRule(String[] propertySet)
    {
        JNavi_Rule[] associationArray = null;
        INaviObject[] naviObjectArray = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_PackageHasRule","Navi_Rule",propertySet));
        if (naviObjectArray != null && naviObjectArray.length != 0)
        {
            int objectCount = naviObjectArray.length;
            associationArray = new JNavi_Rule[objectCount];
            for (int temp = 0; temp < objectCount; temp++)
                associationArray[temp] = JNavi_RuleFactory.Create(naviObjectArray[temp],propertySet);
        }
        return associationArray;
    }

}
