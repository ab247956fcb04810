/*
 * Extends the schedule-event wrapper with named codes for recurrence type and state, plus
 * day-of-week bit masks. Its ChangeProperties override sends the recurrence values under the
 * server names recurPattern, recurInterval and weeklyPattern. getChangedProperties compares
 * proposed values with the current ones and lists, under those same names, the attributes that
 * differ. StateString and RecurString turn state and recurrence into localized text from the
 * APMWrappers resource bundle; on failure they log the error and return null. Two events are equal
 * when their UniqueID values match.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

public class JNaviNPO_ScheduleEvent extends JNaviNPO_ScheduleEventAuto
{
  /**
   * These recurrence type codes are compared with RecurPattern() in RecurString.
   */
  public static final int RECUR_TYPE_NONE   = 0;
  public static final int RECUR_TYPE_DAILY  = 1;
  public static final int RECUR_TYPE_WEEKLY = 2;

  /**
   * These state codes are matched in StateString, where State() is first cast to int.
   */
  public static final int STATE_RUNNING   = 1;
  public static final int STATE_IDLE      = 2;
  public static final int STATE_SUSPENDED = 3;
  public static final int STATE_BROKEN    = 4;

  /**
   * There is one bit per weekday, from Sunday in bit 0 to Saturday in bit 6 (values 1 to 64); a
   * weekly pattern ORs them together, for example MON_MASK | FRI_MASK = 2 + 32 = 34.
   */
  public static final int SUN_MASK  = ( 1 << 0 );
  public static final int MON_MASK  = ( 1 << 1 );
  public static final int TUE_MASK  = ( 1 << 2 );
  public static final int WED_MASK  = ( 1 << 3 );
  public static final int THU_MASK  = ( 1 << 4 );
  public static final int FRI_MASK  = ( 1 << 5 );
  public static final int SAT_MASK  = ( 1 << 6 );

  /**
   * Bit 7, value 128, is the next bit above SAT_MASK.
   */
  public static final int DAY_MASK  = ( 1 << 7 );

  /**
   * Every constructor form hands its arguments unchanged to JNaviNPO_ScheduleEventAuto.
   */
  public JNaviNPO_ScheduleEvent(INaviObject obj)
  {
    super(obj);
  }
  
  public JNaviNPO_ScheduleEvent(INaviObject obj, boolean caching) {
    super(obj, caching);
  }

  public JNaviNPO_ScheduleEvent(INaviObject obj, String[] attrArray)
  {
    super(obj, attrArray);
  }

  public JNaviNPO_ScheduleEvent(INaviObject obj, boolean caching, String[] attrArray)
  {
    super(obj, caching, attrArray);
  }


  /**
   * @return the error reported by the server, or null if none
   * @see JNavi_Error
   */
  @Override
  public JNavi_Error ChangeProperties ( 
                                        String   name               , 
                                        long     startTime          ,
                                        long     endTime            ,
                                        String   policyID           ,
                                        long     recurType          ,
                                        long     recurCount         ,
                                        long     recurDayMask       ,
                                        String[] changedAttributes
                                        )  throws Exception
  {
    JNavi_Error ret = null;

     Param prm0 = new Param( "name" , name );
     // startTime and endTime use the three-argument Param form with true, unlike the other scalar
     // arguments.
     Param prm1 = new Param( "startTime" , startTime , true );
     Param prm2 = new Param( "endTime" , endTime , true );
     Param prm3 = new Param( "policyID" , policyID );
     // The Java arguments recurType, recurCount and recurDayMask go out as recurPattern,
     // recurInterval and weeklyPattern, the same names that getChangedProperties reports.
     Param prm4 = new Param( "recurPattern" , recurType  );
     Param prm5 = new Param( "recurInterval" , recurCount  );
     Param prm6 = new Param( "weeklyPattern" , recurDayMask  );
     // changedAttributes must not be null; each entry becomes a Value, and the array is sent with
     // the type tag string.
     Value[] arrayprm7 = new Value[changedAttributes.length];
     for (int i=0; i < changedAttributes.length; i++)
     arrayprm7[i] = new Value(changedAttributes[i]);
     Param prm7 = new Param("changedAttributes", arrayprm7, "string");

     INaviActualParameter[] prms = {
       prm0, prm1, prm2, prm3, prm4, prm5, prm6, prm7
     };

     ParamArrayList outprms = new ParamArrayList();
     INaviValue msgval =
       _naviObject.executeMethod( "ChangeProperties", prms, outprms );

     // A null result returns null; otherwise the result is wrapped as a JNavi_Error, with any
     // failure in that step logged and rethrown.
     if (msgval != null) {
       try {
         ret = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(msgval, "Navi_Error"), true);
       }
       catch (Exception e) {
         JNfxLog.ERROR( "Exception generated in method ChangeProperties" +
                        "obtaining return result",
                        "ChangeProperties"
         );
         throw e;
       }

     }
     return ret;
  } 


  /**
   * Fetches each current value from the server and compares it with the proposed one. If only
   * endTime and recurInterval differ, for example, the result is {"endTime", "recurInterval"}.
   * Names come out in the order of the checks below, and an unchanged event yields an empty array,
   * never null.
   */
  public String[] getChangedProperties ( 
                                         String   name               , 
                                         long     startTime          ,
                                         long     endTime            ,
                                         String   policyID           ,
                                         long     recurType          ,
                                         long     recurCount         ,
                                         long     recurDayMask       
                                         ) throws Exception
  {
    ArrayList changedAttributes = new ArrayList();

    try
      {
        // compareTo throws if either name or the current Name() is null; like any other failure in
        // this block, the catch below logs it and rethrows it.
        if( Name().compareTo( name ) != 0 )
	  { changedAttributes.add( "name" ); }
      
        if( StartTime()     != startTime )
          { changedAttributes.add( "startTime" ); }
        
        if( EndTime()     != endTime )
          { changedAttributes.add( "endTime" ); }
        
        // Only the first associated policy is compared, so when the event has no policy, policyID
        // is never reported as changed, whatever value is passed.
        JNaviNPO_NPOPolicy policies[] = NaviNPO_EventHasPolicy(null);
        if( ( policies != null ) && 
            ( policies.length > 0 ) )
          {
            String currentPolicyID = policies[0].UniqueID();
            // This comparison handles null: a null current ID counts as changed only when the new
            // ID is non-null.
            if( currentPolicyID == null ? policyID != null : !currentPolicyID.equals( policyID ) )
              { changedAttributes.add( "policyID" ); }
          }
        
        if( RecurPattern()  != recurType )
          { changedAttributes.add( "recurPattern" ); }
        
        if( RecurInterval() != recurCount )
          { changedAttributes.add( "recurInterval" ); }
        
        if( WeeklyPattern() != recurDayMask )
          { changedAttributes.add( "weeklyPattern" ); }
        
      }
    
    catch( Exception e )
      {
        JNfxLog.ERROR( 
                      "Exception: " + e.getMessage(),
                      "NPO: JNaviNPO_ScheduleEvent.getChangedProperties()" );
        throw e;
      }
    
    // toArray with a String array of the collected size returns exactly the names gathered above.
    return (String[])changedAttributes.toArray( new String[ changedAttributes.size() ] );
  }
  

  /**
   * Maps State() to a localized label. A state outside 1 to 4 falls through the switch and returns
   * null, and so does any exception, which is logged first.
   */
  public String StateString()
  {
    try
      {
        JNfxResourceManager rb = new JNfxResourceManager( "APMWrappers" );
        switch( (int) State() )
          {
          case STATE_RUNNING:
            return rb.getString( "EVENT_STATE_RUNNING" );
            
          case STATE_IDLE:
            return rb.getString( "EVENT_STATE_IDLE" );
          
          case STATE_SUSPENDED:
            return rb.getString( "EVENT_STATE_SUSPENED" );

          case STATE_BROKEN:
            return rb.getString( "EVENT_STATE_BROKEN" );

          }
      }
    
    catch( Exception e )
      {
        JNfxLog.ERROR( "Exception: " + e.getMessage(),
                       "JNaviNPO_NPOPolicy::StateString()" );
      }
    return null;
  }
  
  /**
   * For a recurring event, fills the daily or weekly format with the interval (and, for weekly,
   * the day list), then appends the start and end times. A non-recurring event returns only the
   * EVENT_NOT_RECURRING text, without times.
   */
  public String RecurString()
  {
    try
      {
        JNfxResourceManager rb = new JNfxResourceManager( "APMWrappers" );
        
        long recurType = RecurPattern();
        long weeklyPattern = 0;
        long recurInterval = 0;
        if( recurType == RECUR_TYPE_NONE )
          return rb.getString( "EVENT_NOT_RECURRING" );
        
        StringBuffer buf = new StringBuffer();

        java.text.MessageFormat msg = null;
        String[] args = null;
        
        recurInterval = RecurInterval();
        // Only the daily and weekly branches set msg and args; for any other type the format call
        // throws, and the catch makes the method return null.
        if( recurType == RECUR_TYPE_DAILY )
          {
            msg = new java.text.MessageFormat( rb.getString( "EVENT_RECUR_DAILY_FMT" ) );
            args = new String[] {
              java.lang.Long.toString( recurInterval ),        
            };
          }
        else if( recurType == RECUR_TYPE_WEEKLY )
          {
            msg = new java.text.MessageFormat( rb.getString( "EVENT_RECUR_WEEKLY_FMT" ) );
            weeklyPattern = WeeklyPattern();
            args = new String[] {
              java.lang.Long.toString( recurInterval ),
              weeklyDaysString( weeklyPattern, rb )
            };
          }

        buf.append( msg.format( args ) );
        
        // StartTime() and EndTime() are taken by java.util.Date as milliseconds since the epoch,
        // and only the time of day is shown, in the default locale's time format.
        java.text.DateFormat fmt = java.text.DateFormat.getTimeInstance();
        buf.append( " " +
                    fmt.format( new java.util.Date( StartTime() ) ) +
                    " - " +
                    fmt.format( new java.util.Date( EndTime() ) )
                    );
        
        return buf.toString();
      }

    catch( Exception e )
      {
        JNfxLog.ERROR( "Exception: " + e.getMessage(),
                       "JNaviNPO_NPOPolicy::RecurString()" );
      }

    return null;
  }

   /**
    * Two events are equal when their UniqueID strings compare equal. A null or non-event argument
    * makes the cast or the call throw, which is logged and yields false.
    */
   @Override
   public boolean equals ( Object obj )
   {
     try
       {
         return ( UniqueID().compareTo ( ((JNaviNPO_ScheduleEvent) obj).UniqueID() ) == 0 );
       }
   
     catch( Exception e )
       {
         JNfxLog.ERROR( "Exception: " + e.getMessage(),
                        "JNaviNPO_NPOPolicy::equals()" );
       }
     return false;
   }
  
  /*-----------------------------------------------------------------------
   *                      p r i v a t e   m e t h o d s
   */
  
  // Lists the days set in the mask, Monday first and Sunday last.
  private static String weeklyDaysString( long weeklyPattern, JNfxResourceManager rb )
  {
    // Adds a single space before a day only when something already precedes it. For a pattern of
    // 35 (SUN 1 + MON 2 + FRI 32), the result is the Monday, Friday and Sunday labels in that
    // order; a pattern with none of bits 0 to 6 set gives an empty string.
    StringBuffer buf = new StringBuffer();

    if( ( weeklyPattern & MON_MASK ) != 0 )
      buf.append( rb.getString( "EVENT_WEEKLY_RECUR_MON" ) );

    if( ( weeklyPattern & TUE_MASK ) != 0 )
      {
        if( buf.length() > 0 )
          buf.append( " " );
        buf.append( rb.getString( "EVENT_WEEKLY_RECUR_TUE" ) );
      }

    if( ( weeklyPattern & WED_MASK ) != 0 )
      {
        if( buf.length() > 0 )
          buf.append( " " );
        buf.append( rb.getString( "EVENT_WEEKLY_RECUR_WED" ) );
      }

    if( ( weeklyPattern & THU_MASK ) != 0 )
      {
        if( buf.length() > 0 )
          buf.append( " " );
        buf.append( rb.getString( "EVENT_WEEKLY_RECUR_THU" ) );
      }

    if( ( weeklyPattern & FRI_MASK ) != 0 )
      {
        if( buf.length() > 0 )
          buf.append( " " );
        buf.append( rb.getString( "EVENT_WEEKLY_RECUR_FRI" ) );
      }

    if( ( weeklyPattern & SAT_MASK ) != 0 )
      {
        if( buf.length() > 0 )
          buf.append( " " );
        buf.append( rb.getString( "EVENT_WEEKLY_RECUR_SAT" ) );
      }

    // Sunday is tested last even though it is bit 0, so it appears at the end of the list.
    if( ( weeklyPattern & SUN_MASK ) != 0 )
      {
        if( buf.length() > 0 )
          buf.append( " " );
        buf.append( rb.getString( "EVENT_WEEKLY_RECUR_SUN" ) );
      }


    return buf.toString();
  }

}
