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

/**
 * Generated wrapper for a Navi_RulePackage object. Property getters read through the wrapped
 * INaviObject, and the task methods forward to remote methods of the same name, returning any
 * reported error as a JNavi_Error.
 */
public class JNavi_RulePackageAuto extends JEV_BASE
{

    /**
     * Constructor of the wrapper class.
     */
    public JNavi_RulePackageAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    /**
     * Secondary Constructor of the wrapper class.
     */
    public JNavi_RulePackageAuto(INaviObject naviObject, boolean cacheReferToObjects)
    {
        super(naviObject, cacheReferToObjects);
    }

    /**
     * Constructor of the wrapper class with the names of the properties to cache.
     */
    public JNavi_RulePackageAuto(INaviObject naviObject, String[] cachePropertyNames)
    {
        super(naviObject, cachePropertyNames);
    }

    /**
     * Constructor of the wrapper class with the caching flag and the names of the properties to cache.
     */
    public JNavi_RulePackageAuto(INaviObject naviObject, boolean cacheReferToObjects, String[] cachePropertyNames)
    {
        super(naviObject, cacheReferToObjects, cachePropertyNames);
    }

    /**
     * getter method for property name
     */
    public String name() throws Exception
    {
        String rv = "unavailable";

        // The property is checked before it is read. Any failure in the read below is logged and
        // rethrown, so the "unavailable" default is never returned to the caller.
        testProperty("name");

        try
        {
            rv = _naviObject.getPropertyByName("name").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property name in class Navi_RulePackage", "Navi_RulePackage");
            throw ex;            
        }
        return rv;
    }
    /**
     * getter method for property revision
     */
    public String revision() throws Exception
    {
        String rv = "unavailable";

        testProperty("revision");

        try
        {
            rv = _naviObject.getPropertyByName("revision").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property revision in class Navi_RulePackage", "Navi_RulePackage");
            throw ex;            
        }
        return rv;
    }
    /**
     * getter method for property resultPosted
     */
    public String resultPosted() throws Exception
    {
        String rv = "unavailable";

        testProperty("resultPosted");

        try
        {
            rv = _naviObject.getPropertyByName("resultPosted").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property resultPosted in class Navi_RulePackage", "Navi_RulePackage");
            throw ex;            
        }
        return rv;
    }
    /**
     * getter method for property taskCompleted
     */
    public String taskCompleted() throws Exception
    {
        String rv = "unavailable";

        testProperty("taskCompleted");

        try
        {
            rv = _naviObject.getPropertyByName("taskCompleted").getValue().getAsString();
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception detected obtaining property taskCompleted in class Navi_RulePackage", "Navi_RulePackage");
            throw ex;            
        }
        return rv;
    }
    /**
     * This method is used to get a list of rule task definitions which are applicable to a certain service configuration 
     * request.
     * INPUT PARAMETERS:
     * 
     * A RULECSMXML object that represents a service configuration request.
     * 
     * OUTPUT PARAMETERS:
     * 
     * A RuleList object that represents an array of applicable RULE objects.
     * 
     * RETURN VALUE:
     * 
     * An Navi_Error object that contains an error in case the request could not be processed.
     */
    public JNavi_Error getTaskRules(String rulecsmxml, Vector _rulelist) throws Exception 
    {
        // Stays null when executeMethod returns no result value, so null means no error object was
        // reported.
        JNavi_Error _rv = null;

        Param _rulecsmxml = new Param("rulecsmxml", rulecsmxml); 

        // _rulelist is both input and output. Its current entries are sent as instance names, and
        // the returned rules are appended after them.
        Value[] v1 = new Value[_rulelist.size()];
        for (int _i=0; _i<_rulelist.size(); _i++)
        {
            // Every element must be a JEV_BASE wrapper; any other element type throws
            // ClassCastException.
            JEV_BASE _j = (JEV_BASE)_rulelist.elementAt(_i);
            v1[_i] = new Value(_j.getNaviObject().getInstanceName());
        }
        
        // The "array" tag makes the parameter go out as an array even when it has zero or one
        // entry.
        Param _rulelist1 = new Param("rulelist", v1, "array");
        INaviActualParameter[] _inParms = {_rulecsmxml, _rulelist1};

        ParamArrayList _outParms = new ParamArrayList();
        // executeMethod fills _outParms with the output parameters, which are matched by name
        // below.
        INaviValue _result =  _naviObject.executeMethod("getTaskRules", _inParms, _outParms);

        if(_result != null)
        {
           try
           {
               INaviValue _rvV = WrapperUtility.CopyObjectFromValue(_result, "Navi_Error");
               _rv = JNavi_ErrorFactory.Create(_rvV, true);
           }
           catch (Exception Ex)
           {
               JNfxLog.ERROR("Exception generated in method getTaskRulesobtaining return result", "getTaskRules");
               throw Ex;
           }
        }

        INaviActualParameter[] _v = null;
        _v = (INaviActualParameter[])_outParms.toArray(new INaviActualParameter[_outParms.size()]);
        // Only an output named "rulelist" is used and others are ignored. If none comes back, the
        // vector keeps just its input entries.
        for(int i=0; i<_v.length; i++)
        {
                if(_v[i] != null && _v[i].getName().compareTo("rulelist") == 0)
                {
                    try
                    {
                        // An output may arrive as a single value or as an array, so both forms are
                        // accepted.
                        if(_v[i].getValue().getType().isArray())
                        {
                            INaviValue[] _tempVarray = _v[i].getValue().getAsArray();
                            for (int ii = 0; ii < _tempVarray.length; ii++) 
                            {
                                // The vector is never cleared. With 2 rules passed in and 3
                                // returned, it ends up holding 5 entries.
                                _rulelist.add(JNavi_RuleFactory.Create((_v[i].getValue().getAsArray())[ii].getAsObject(), true));
                            }   
                        }
                        else
                        {
                            _rulelist.add(JNavi_RuleFactory.Create(_v[i].getValue().getAsObject(), true));
                        }
                    }
                    catch(Exception Ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter rulelist in method getTaskRules", "getTaskRules");
                        throw Ex;
                    }
                    
                }
        }
        return(_rv);
    }
    /**
     * This method is used to run a list of rule task definitions in the context of a certain service configuration request.
     * INPUT PARAMETERS:
     * 
     * A RULECSMXML object that represents a service configuration request.
     * 
     * A RuleList object that contains an array of RULE objects to be executed.
     * 
     * OUTPUT PARAMETERS:
     * 
     * A string that represents the task instance ID to identify this executed task.
     * 
     * RETURN VALUE:
     * 
     * An Navi_Error object that contains an error in case the request could not be processed.
     */
    public JNavi_Error runTask(String rulecsmxml, JNavi_Rule[] rulelist, String[] _ruletaskid) throws Exception 
    {
        JNavi_Error _rv = null;

        Param _rulecsmxml = new Param("rulecsmxml", rulecsmxml); 

        // rulelist and each element must be non-null, or building the names throws
        // NullPointerException.
        Value[] v1 = new Value[rulelist.length];
        for (int _i=0; _i<rulelist.length; _i++)
            v1[_i] = new Value(rulelist[_i].getNaviObject().getInstanceName());
        Param _rulelist = new Param("rulelist", v1, "array");

        // _ruletaskid must have at least one slot. Its current value is sent as input, and the
        // same slot receives the output.
        Param _ruletaskidP = new Param("ruletaskid", _ruletaskid[0]); 

        INaviActualParameter[] _inParms = {_rulecsmxml, _rulelist, _ruletaskidP};

        ParamArrayList _outParms = new ParamArrayList();
        INaviValue _result =  _naviObject.executeMethod("runTask", _inParms, _outParms);

        if(_result != null)
        {
           try
           {
               INaviValue _rvV = WrapperUtility.CopyObjectFromValue(_result, "Navi_Error");
               _rv = JNavi_ErrorFactory.Create(_rvV, true);
           }
           catch (Exception Ex)
           {
               JNfxLog.ERROR("Exception generated in method runTaskobtaining return result", "runTask");
               throw Ex;
           }
        }

        INaviActualParameter[] _v = null;
        _v = (INaviActualParameter[])_outParms.toArray(new INaviActualParameter[_outParms.size()]);
        for(int i=0; i<_v.length; i++)
        {
                if(_v[i] != null && _v[i].getName().compareTo("ruletaskid") == 0)
                {
                    try
                    {
                        // If the ID comes back as an array, only its first element is kept. If no
                        // "ruletaskid" output arrives, the slot keeps the value passed in.
                        if(_v[i].getValue().getType().isArray())
                            _ruletaskid[0] =  (_v[i].getValue().getAsArray()[0]).getAsString();
                        else
                            _ruletaskid[0] =  _v[i].getValue().getAsString();
                    }
                    catch(Exception Ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter ruletaskid in method runTask", "runTask");
                        // The slot is set to "unavailable" before rethrowing, so a caller that
                        // catches the exception never sees the stale input ID.
                        _ruletaskid[0] =  "unavailable";
                        throw Ex;
                    }
                }
        }
        return(_rv);
    }
    /**
     * This method is used to retrieve the current execution state of the task with the given task instance ID.
     * INPUT PARAMETERS:
     * 
     * A task instance ID.
     * 
     * OUTPUT PARAMETERS:
     * 
     * A string that represents the progress information of the task.
     * 
     * A flag that indicates whether the task is still in progress.
     * 
     * RETURN VALUE:
     * 
     * An Navi_Error object that contains an error in case the request could not be processed.
     */
    public JNavi_Error getTaskResults(String ruletaskid, boolean[] _inprogress,  Vector _resultxml) throws Exception 
    {
        JNavi_Error _rv = null;

        Param _ruletaskid = new Param("ruletaskid", ruletaskid); 
        // _inprogress must have at least one slot. Its current value is sent as an input, and the
        // same slot receives the output flag.
        Param _inprogressP = new Param("inprogress", _inprogress[0]); 

        // Every element of _resultxml must be a String. The current entries are sent, and the
        // returned ones are appended after them.
        Value[] v1 = new Value[_resultxml.size()];
        for (int _i=0; _i<_resultxml.size(); _i++)
        {
            v1[_i] = new Value((String)_resultxml.elementAt(_i));
        }
        
        Param _resultxml1 = new Param("resultxml", v1, "array");
        
        
        
        INaviActualParameter[] _inParms = {_ruletaskid, _inprogressP, _resultxml1};

        ParamArrayList _outParms = new ParamArrayList();
        INaviValue _result =  _naviObject.executeMethod("getTaskResults", _inParms, _outParms);

        if(_result != null)
        {
           try
           {
               INaviValue _rvV = WrapperUtility.CopyObjectFromValue(_result, "Navi_Error");
               _rv = JNavi_ErrorFactory.Create(_rvV, true);
           }
           catch (Exception Ex)
           {
               JNfxLog.ERROR("Exception generated in method getTaskResultsobtaining return result", "getTaskResults");
               throw Ex;
           }
        }

        INaviActualParameter[] _v = null;
        _v = (INaviActualParameter[])_outParms.toArray(new INaviActualParameter[_outParms.size()]);
        // Each output entry is checked against both names, so the order of "inprogress" and
        // "resultxml" in _outParms does not matter.
        for(int i=0; i<_v.length; i++)
        {
                if(_v[i] != null && _v[i].getName().compareTo("inprogress") == 0)
                {
                    try
                    {
                        if(_v[i].getValue().getType().isArray())
                            _inprogress[0] =  (_v[i].getValue().getAsArray()[0]).getAsBool();
                        else
                            _inprogress[0] =  _v[i].getValue().getAsBool();
                    }
                    catch(Exception Ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter inprogress in method getTaskResults", "getTaskResults");
                        // The flag is reset to false before rethrowing, so a caller that catches
                        // the exception does not keep polling on a stale true.
                        _inprogress[0] =  false;
                        throw Ex;
                    }
                }
                
                if(_v[i] != null && _v[i].getName().compareTo("resultxml") == 0)
                {
                    try
                    {
                        if(_v[i].getValue().getType().isArray())
                        {
                            INaviValue[] _tempVarray = _v[i].getValue().getAsArray();
                            for (int ii = 0; ii < _tempVarray.length; ii++) 
                            {
                                // The vector is never cleared, so the returned result strings
                                // follow any entries it already held.
                                _resultxml.add(_tempVarray[ii].getAsString());
                            }
                        }
                        else
                        {
                            _resultxml.add(_v[i].getValue().getAsString());
                        }
                    }
                    catch(Exception Ex)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter resultxml in method getTaskResults", "getTaskResults");
                        throw Ex;
                    }
                }
        }
        return(_rv);
    }
    /**
     * This method is used to stop the execution of the task with the given task instance ID.
     * INPUT PARAMETERS:
     * 
     * A task instance ID.
     * 
     * OUTPUT PARAMETERS:
     * 
     * None
     * 
     * RETURN VALUE:
     * 
     * An Navi_Error object that contains an error in case the request could not be processed.
     */
    public JNavi_Error stopTask(String ruletaskid) throws Exception 
    {
        JNavi_Error _rv = null;

        Param _ruletaskid = new Param("ruletaskid", ruletaskid); 

        INaviActualParameter[] _inParms = {_ruletaskid};

        ParamArrayList _outParms = new ParamArrayList();
        INaviValue _result =  _naviObject.executeMethod("stopTask", _inParms, _outParms);

        if(_result != null)
        {
           try
           {
               INaviValue _rvV = WrapperUtility.CopyObjectFromValue(_result, "Navi_Error");
               _rv = JNavi_ErrorFactory.Create(_rvV, true);
           }
           catch (Exception Ex)
           {
               JNfxLog.ERROR("Exception generated in method stopTaskobtaining return result", "stopTask");
               throw Ex;
           }
        }
        // No OUT parameters for this method.
        return(_rv);
    }
    /**
     * Wrapper method for ths package association with features.
     */
    public JRule_Feature[] Rule_FeatureHasPackage(String[] selectProps)
    {
        // Returns null, not an empty array, when no associated features are found.
        JRule_Feature[] rv = null;

        INaviValue value = _naviObject.associators("Rule_FeatureHasPackage", "Rule_Feature", selectProps);

        INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(value);

        if ((objs == null) || (objs.length == 0))
            return rv;

        int length = objs.length;
        rv = new JRule_Feature[length];
        for (int i = 0 ; i < length ; ++i)
            rv[i] = JRule_FeatureFactory.Create(objs[i], selectProps);
            
        return rv;
    }
    /**
     * Wrapper method for ths package association with rules.
     */
    public JNavi_Rule[] Navi_PackageHasRule(String[] selectProps)
    {
        // Returns null, not an empty array, when no associated rules are found.
        JNavi_Rule[] rv = null;

        INaviValue value = _naviObject.associators("Navi_PackageHasRule", "Navi_Rule", selectProps);

        INaviObject[] objs = CIMAPI.NaviValuesToNaviObjects(value);

        if ((objs == null) || (objs.length == 0))
            return rv;

        int length = objs.length;
        rv = new JNavi_Rule[length];
        for (int i = 0 ; i < length ; ++i)
            rv[i] = JNavi_RuleFactory.Create(objs[i], selectProps);
            
        return rv;
    }
}
