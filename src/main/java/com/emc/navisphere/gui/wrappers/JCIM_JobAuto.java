/*
 * Wraps a job object reached through INaviObject and exposes its properties as typed getters, plus
 * one remote method call. Each getter calls the inherited testProperty with the property name,
 * fetches that property by name from the inherited _naviObject, and converts its value with the
 * accessor that matches the return type. If the fetch or conversion throws, the getter writes an
 * error to JNfxLog and rethrows the same exception. KillJob instead invokes a named method on the
 * same object with one boolean argument and converts its result. Nothing is cached here, so every
 * call goes back to _naviObject.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/*! @class JCIM_JobAuto
*
* @brief A Job is a Unit of Work
*
 *
* @note 
* This class extends LogicalElement<br>
*
 *
* A Job is a Unit of Work<br>
* <ul>
*     <li> JCIM_JobAuto(INaviObject aNaviObj)</li>
*     <li> JCIM_JobAuto(INaviObject aNaviObj, boolean callRefresh)</li>
*     <li> JCIM_JobAuto(INaviObject aNaviObj, String[] includeProperties)</li>
*     <li> JCIM_JobAuto(INaviObject aNaviObj, boolean callRefresh, String[] includeProperties)</li>
* </ul>
<br>
* <ul>
* 
     <li>String JobStatus() throws Exception</li>
     <li>long TimeSubmitted() throws Exception</li>
     <li>long ScheduledStartTime() throws Exception</li>
     <li>long StartTime() throws Exception</li>
     <li>long ElapsedTime() throws Exception</li>
     <li>long JobRunTimes() throws Exception</li>
     <li>int RunMonth() throws Exception</li>
     <li>int RunDay() throws Exception</li>
     <li>int RunDayOfWeek() throws Exception</li>
     <li>long RunStartInterval() throws Exception</li>
     <li> int LocalOrUtcTime() throws Exception</li>
     <li>long UntilTime() throws Exception</li>
     <li>String Notify() throws Exception</li>
     <li>String Owner() throws Exception</li>
     <li>long Priority() throws Exception</li>
     <li>int PercentComplete() throws Exception</li>
     <li>boolean DeleteOnCompletion() throws Exception</li>
     <li>int ErrorCode() throws Exception</li>
     <li>String ErrorDescription() throws Exception</li>
     <li>int RecoveryAction() throws Exception</li>
     <li>String OtherRecoveryAction() throws Exception</li>
* </ul>
* <ul>
*
     <li>long KillJob(boolean DeleteOnKill) throws Exception</li>
* </ul>
*/
///////////////////////////////////////////////////////////
//  Derived Class: JCIM_JobAuto
///////////////////////////////////////////////////////////

public class JCIM_JobAuto extends JCIM_LogicalElement
{

    /**
     * Passes the wrapped object straight to the JCIM_LogicalElement constructor; the overloads
     * below differ only in which of callRefresh and includeProperties they forward, and this class
     * declares no state of its own.
     */
    public JCIM_JobAuto(INaviObject aNaviObj)
    {super(aNaviObj);}

    /**
     * Forwards callRefresh unchanged; its effect is decided in the superclass chain.
     */
    public JCIM_JobAuto(INaviObject aNaviObj,boolean callRefresh)
    {super(aNaviObj,callRefresh);}

    /**
     * Forwards only the list of property names; this overload passes no callRefresh value to the
     * superclass.
     */
    public JCIM_JobAuto(INaviObject aNaviObj,String[] includeProperties)
    {super(aNaviObj,includeProperties);}

    /**
     * Forwards both arguments in the order callRefresh then includeProperties, matching the
     * four-argument superclass constructor.
     */
    public JCIM_JobAuto(INaviObject aNaviObj,boolean callRefresh,String[] includeProperties)
    {super(aNaviObj,callRefresh,includeProperties);}


    //
    // property: JobStatus 
    //
    public String JobStatus()throws Exception
    {
        // The read below overwrites this value, and any exception leaves the method through the
        // rethrow, so the caller gets either the property text or the exception.
        String rv="unavailable";

        // Runs outside the try block, so if testProperty throws, that exception reaches the caller
        // without the JNfxLog entry written below.
        testProperty("JobStatus");
        // The property is looked up by its exact name string; if the lookup or getValue yields
        // null, the chained call throws NullPointerException, which the catch below also logs and
        // rethrows.
        try{rv=_naviObject.getPropertyByName("JobStatus").getValue().getAsString();}
        catch (Exception e)
        {
            // The second argument is a fixed tag naming the CIM class rather than the Java
            // wrapper; every getter repeats this pattern with only the property name changed.
            JNfxLog.ERROR("Exception detected obtaining property JobStatus in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: TimeSubmitted 
    //
    public long TimeSubmitted()throws Exception
    {
        long rv=0;

        testProperty("TimeSubmitted");
        // TimeSubmitted, ScheduledStartTime, StartTime, ElapsedTime and UntilTime are all read
        // through getAsDateTime into a long, and this class applies no unit or time zone
        // conversion on top of it.
        try{rv=_naviObject.getPropertyByName("TimeSubmitted").getValue().getAsDateTime();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property TimeSubmitted in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: ScheduledStartTime 
    //
    public long ScheduledStartTime()throws Exception
    {
        long rv=0;

        testProperty("ScheduledStartTime");
        try{rv=_naviObject.getPropertyByName("ScheduledStartTime").getValue().getAsDateTime();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ScheduledStartTime in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: StartTime 
    //
    public long StartTime()throws Exception
    {
        long rv=0;

        testProperty("StartTime");
        try{rv=_naviObject.getPropertyByName("StartTime").getValue().getAsDateTime();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property StartTime in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: ElapsedTime 
    //
    public long ElapsedTime()throws Exception
    {
        long rv=0;

        testProperty("ElapsedTime");
        try{rv=_naviObject.getPropertyByName("ElapsedTime").getValue().getAsDateTime();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ElapsedTime in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: JobRunTimes 
    //
    public long JobRunTimes()throws Exception
    {
        long rv=0;

        testProperty("JobRunTimes");
        // Read through getAsUInt and returned as a long, as Priority is; the value is passed on
        // unchanged.
        try{rv=_naviObject.getPropertyByName("JobRunTimes").getValue().getAsUInt();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property JobRunTimes in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: RunMonth 
    //
    public int RunMonth()throws Exception
    {
        int rv=0;

        testProperty("RunMonth");
        // RunMonth, RunDay, RunDayOfWeek, LocalOrUtcTime, PercentComplete, ErrorCode and
        // RecoveryAction are returned as raw integers from getAsInt; no range check or mapping to
        // names happens here, so a PercentComplete outside 0 to 100, for example, would reach the
        // caller as is.
        try{rv=_naviObject.getPropertyByName("RunMonth").getValue().getAsInt();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property RunMonth in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: RunDay 
    //
    public int RunDay()throws Exception
    {
        int rv=0;

        testProperty("RunDay");
        try{rv=_naviObject.getPropertyByName("RunDay").getValue().getAsInt();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property RunDay in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: RunDayOfWeek 
    //
    public int RunDayOfWeek()throws Exception
    {
        int rv=0;

        testProperty("RunDayOfWeek");
        try{rv=_naviObject.getPropertyByName("RunDayOfWeek").getValue().getAsInt();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property RunDayOfWeek in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: RunStartInterval 
    //
    public long RunStartInterval()throws Exception
    {
        long rv=0;

        testProperty("RunStartInterval");
        // RunStartInterval uses the same getAsDateTime conversion as the timestamps above, so
        // callers receive it in that same long form.
        try{rv=_naviObject.getPropertyByName("RunStartInterval").getValue().getAsDateTime();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property RunStartInterval in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: LocalOrUtcTime 
    //
    public int LocalOrUtcTime()throws Exception
    {
        int rv=0;

        testProperty("LocalOrUtcTime");
        try{rv=_naviObject.getPropertyByName("LocalOrUtcTime").getValue().getAsInt();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property LocalOrUtcTime in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: UntilTime 
    //
    public long UntilTime()throws Exception
    {
        long rv=0;

        testProperty("UntilTime");
        try{rv=_naviObject.getPropertyByName("UntilTime").getValue().getAsDateTime();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property UntilTime in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: Notify 
    //
    public String Notify()throws Exception
    {
        String rv="unavailable";

        testProperty("Notify");
        try{rv=_naviObject.getPropertyByName("Notify").getValue().getAsString();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Notify in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: Owner 
    //
    public String Owner()throws Exception
    {
        String rv="unavailable";

        testProperty("Owner");
        try{rv=_naviObject.getPropertyByName("Owner").getValue().getAsString();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Owner in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: Priority 
    //
    public long Priority()throws Exception
    {
        long rv=0;

        testProperty("Priority");
        try{rv=_naviObject.getPropertyByName("Priority").getValue().getAsUInt();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property Priority in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: PercentComplete 
    //
    public int PercentComplete()throws Exception
    {
        int rv=0;

        testProperty("PercentComplete");
        try{rv=_naviObject.getPropertyByName("PercentComplete").getValue().getAsInt();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property PercentComplete in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: DeleteOnCompletion 
    //
    public boolean DeleteOnCompletion()throws Exception
    {
        boolean rv= false;

        testProperty("DeleteOnCompletion");
        // Converted with getAsBool; the false default never reaches the caller on failure, because
        // a failed conversion is rethrown.
        try{rv=_naviObject.getPropertyByName("DeleteOnCompletion").getValue().getAsBool();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property DeleteOnCompletion in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: ErrorCode 
    //
    public int ErrorCode()throws Exception
    {
        int rv=0;

        testProperty("ErrorCode");
        try{rv=_naviObject.getPropertyByName("ErrorCode").getValue().getAsInt();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ErrorCode in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: ErrorDescription 
    //
    public String ErrorDescription()throws Exception
    {
        String rv="unavailable";

        testProperty("ErrorDescription");
        try{rv=_naviObject.getPropertyByName("ErrorDescription").getValue().getAsString();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property ErrorDescription in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: RecoveryAction 
    //
    public int RecoveryAction()throws Exception
    {
        int rv=0;

        testProperty("RecoveryAction");
        try{rv=_naviObject.getPropertyByName("RecoveryAction").getValue().getAsInt();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property RecoveryAction in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // property: OtherRecoveryAction 
    //
    public String OtherRecoveryAction()throws Exception
    {
        String rv="unavailable";

        testProperty("OtherRecoveryAction");
        try{rv=_naviObject.getPropertyByName("OtherRecoveryAction").getValue().getAsString();}
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property OtherRecoveryAction in class CIM_Job","CIM_Job");
            throw e;
        }

        return rv;
    }


    //
    // method: KillJob 
    //        param: DeleteOnKill
    public long KillJob(boolean DeleteOnKill)throws Exception
    {
        // Stays 0 when executeMethod returns null, so a result of 0 can mean either a null return
        // or a converted value of 0.
        long rv=0;

        // The argument is named DeleteOnKill, the name the remote method receives, and carries the
        // caller's boolean as its value.
        Param DeleteOnKillParam=new Param("DeleteOnKill",DeleteOnKill);
        // Exactly one actual parameter is sent, with Param used where INaviActualParameter is
        // expected.
        INaviActualParameter[] actualparams={DeleteOnKillParam};
        ParamArrayList outputParams=new ParamArrayList();

        // Invokes KillJob by name on the wrapped object; this call sits outside any try block, so
        // an exception from it propagates without a JNfxLog entry.
        INaviValue retval=_naviObject.executeMethod("KillJob",actualparams,outputParams);

        if(retval!=null)
        {
            // Only the conversion of a non-null return is guarded; if it fails, the failure is
            // logged under the KillJob tag and rethrown.
            try{rv=retval.getAsUInt();}
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method KillJob obtaining return result","KillJob");
                throw e;
            }
        }

        // For example, a null return gives 0, while any returned value is converted through
        // getAsUInt and passed back as a long.
        return rv;
    }

}
