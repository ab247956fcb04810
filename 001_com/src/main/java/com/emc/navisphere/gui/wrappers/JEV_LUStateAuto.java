/*
 * Wraps a remote object held in the inherited _naviObject and exposes two property reads and two
 * remote method calls. The property getters call testProperty with the property name, then read
 * that property's value, and log and rethrow any failure. The method wrappers pack arguments into
 * named Param entries and invoke executeMethod by name. A non-null return value is converted, and
 * UpdateLUState also copies named output parameters back into one-element arrays supplied by the
 * caller. Each of the four constructors only forwards its arguments to the JEV_Object constructor
 * of the same shape.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JEV_LUStateAuto extends JEV_Object {
    public JEV_LUStateAuto(INaviObject naviObject){
        super(naviObject);
    }

    public JEV_LUStateAuto(INaviObject naviObject, boolean loadProperties){
        super(naviObject, loadProperties);
    }

    public JEV_LUStateAuto(INaviObject naviObject, String[] keyProperties){
        super(naviObject, keyProperties);
    }

    public JEV_LUStateAuto(INaviObject naviObject, boolean loadProperties, String[] keyProperties){
        super(naviObject, loadProperties, keyProperties);
    }

    /**
     * Reads the WWN property as a string. Any failure in the lookup or the conversion is logged
     * and rethrown, so the caller sees the exception.
     */
    public java.lang.String WWN() throws Exception {
        java.lang.String stringResult = "unavailable";
        testProperty("WWN");

        try {
            stringResult = (java.lang.String)_naviObject.getPropertyByName("WWN").getValue().getAsString();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property WWN in class EV_LUState", "EV_LUState");
            throw exception;
        }

        return stringResult;
    }

    /**
     * LUNumber is read with getAsUInt and cast to long, and failures are logged and rethrown.
     */
    public long LUNumber() throws Exception {
        long longResult = 0;
        testProperty("LUNumber");

        try {
            longResult = (long)_naviObject.getPropertyByName("LUNumber").getValue().getAsUInt();
        } catch(Exception exception) {
            JNfxLog.ERROR("Exception detected obtaining property LUNumber in class EV_LUState", "EV_LUState");
            throw exception;
        }
        return longResult;
    }

    /**
     * Asks the remote object to update itself from RHS, which is passed by its instance name and
     * not by value. NotifyApplication and CurrentOwnerChanged act as in/out slots: element 0 of
     * each is sent, and the call overwrites element 0 when a matching output parameter comes back.
     * Both arrays need at least one element, or building the argument list throws
     * ArrayIndexOutOfBoundsException. Returns false if the call yields no return value.
     */
    public boolean UpdateLUState(JEV_LUState RHS,boolean NotifyApplication[],boolean CurrentOwnerChanged[]) throws Exception{
        boolean returnValue = false;

        Param param1;
        Param param2;
        Param param3;
        // Each argument travels under the string name given here, and RHS is identified only by
        // its instance name.
        INaviActualParameter   parameters[] = {
            param1 = new Param("updateSource",RHS.getNaviObject().getInstanceName()),
            param2 = new Param("NotifyApplication", NotifyApplication[0]),
            param3 = new Param("CurrentOwnerChanged",CurrentOwnerChanged[0]),
        };


        // executeMethod fills this list with the output parameters the remote method sends back.
        ParamArrayList returnParams = new ParamArrayList();
        INaviValue returnValue1 = _naviObject.executeMethod("UpdateLUState", parameters,returnParams);

        // A null result leaves returnValue false instead of failing.
        if(returnValue1 != null){
            try{

                returnValue =  returnValue1.getAsBool();
            }catch(Exception exception) {
                JNfxLog.ERROR("Exception generated in method UpdateLUState" +
                        "obtaining return result", "UpdateLUState");
                throw exception;
            }
        }


        // Copies the returned list into a typed array so the output parameters can be matched by
        // name.
        INaviActualParameter outParams[] = new INaviActualParameter[returnParams.size()];
        outParams = (INaviActualParameter[]) returnParams.toArray(outParams);

        for(int i=0; i<outParams.length;i++) {
            // Null entries are skipped. Names are matched exactly and case-sensitively through
            // compareTo. An output under any other name is ignored, and the caller's slot keeps
            // the value that was sent.
            if(outParams[i]!=null) {

                if(outParams[i].getName().compareTo("NotifyApplication")==0){
                    try {
                        // The value may arrive as an array or as a scalar. For an array only its
                        // first element is used, so an array [true, false] sets the slot to true.
                        if (outParams[i].getValue().getType().isArray())
                            NotifyApplication[0] =  outParams[i].getValue().getAsArray()[0].getAsBool();
                        else
                            NotifyApplication[0] =  outParams[i].getValue().getAsBool();
                    } catch(Exception exception) {
                        JNfxLog.ERROR("Exception retrieving output parameter NotifyApplication in method UpdateLUState",
                                "UpdateLUState");
                        // On a failed conversion the slot is reset to false before rethrowing, so
                        // the input value is not left looking like a result.
                        NotifyApplication[0] = false;
                        throw exception;
                    }
                }

                if(outParams[i].getName().compareTo("CurrentOwnerChanged")==0){
                    try {
                        if (outParams[i].getValue().getType().isArray())
                            CurrentOwnerChanged[0] =  outParams[i].getValue().getAsArray()[0].getAsBool();
                        else
                            CurrentOwnerChanged[0] =  outParams[i].getValue().getAsBool();
                    } catch(Exception exception) {
                        JNfxLog.ERROR("Exception retrieving output parameter CurrentOwnerChanged in method UpdateLUState",
                                "UpdateLUState");
                        // Uses the same reset-then-rethrow handling as NotifyApplication.
                        CurrentOwnerChanged[0] = false;
                        throw exception;
                    }
                }

            }
        }


        return returnValue;
    }

    /**
     * Sends convertThis to the remote ConvertLUType method and returns the result read with
     * getAsUInt and cast to long. Returns 0 when no result comes back. Conversion failures are
     * logged and rethrown.
     */
    public long ConvertLUType(long convertThis) throws Exception{
        long returnValue = 0;

        Param param1;
        INaviActualParameter   parameters[] = {
            param1 = new Param("convertThis",convertThis),
        };


        ParamArrayList returnParams = new ParamArrayList();
        INaviValue returnValue1 = _naviObject.executeMethod("ConvertLUType", parameters,returnParams);

        if(returnValue1 != null){
            try{

                returnValue =  (long)returnValue1.getAsUInt();
            }catch(Exception exception) {
                JNfxLog.ERROR("Exception generated in method ConvertLUType" +
                        "obtaining return result", "ConvertLUType");
                throw exception;
            }
        }

        return returnValue;
    }



}
