/*
 * Exposes the remote-mirror feature of the object held in the inherited _naviObject as typed Java
 * calls. Property readers call testProperty with the property name, read the value through
 * getPropertyByName, and convert it to a boolean, a long or a String array. Method wrappers pack
 * their arguments into Param objects in a fixed positional order and call executeMethod with an
 * empty ParamArrayList for output arguments. They then convert the return value through a factory
 * and copy named outputs back into element 0 of caller-supplied arrays. Association readers turn
 * associators results into wrapper arrays, and conversion failures are logged through JNfxLog and
 * rethrown.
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

/**
 * Declares no fields of its own; each member works through the _naviObject handed to the
 * superclass constructor, so results reflect what that object reports at the time of each call.
 */
public class JEV_RemoteMirrorFeatureAuto extends JEV_Feature
{

   /**
    * Each constructor only forwards its arguments to the matching JEV_Feature constructor;
    * suppressExceptions and expandProps are handled there, not in this class.
    */
   public JEV_RemoteMirrorFeatureAuto( INaviObject naviObject )
   {
      super( naviObject );
   }

   public JEV_RemoteMirrorFeatureAuto( INaviObject naviObject,
         boolean suppressExceptions )
   {
      super( naviObject, suppressExceptions );
   }

   public JEV_RemoteMirrorFeatureAuto( INaviObject naviObject,
         String[] expandProps )
   {
      super( naviObject, expandProps );
   }

   public JEV_RemoteMirrorFeatureAuto( INaviObject naviObject,
         boolean suppressExceptions, String[] expandProps )
   {
      super( naviObject, suppressExceptions, expandProps );
   }

   /**
    * Reads a boolean property; testProperty runs outside the try block, so anything it throws
    * reaches the caller without the log entry written below.
    */
   public boolean IsWriteIntentLogAllocated( ) throws Exception
   {
      // Returned only if the conversion succeeds; a failure rethrows instead, so false never
      // stands in for a value that could not be read.
      boolean valueGot = false;
      testProperty( "IsWriteIntentLogAllocated" );
      try
      {
         // Looks up the property by name and converts it with getAsBool; a null from
         // getPropertyByName or getValue makes the next call in the chain throw inside the try, so
         // the catch logs it.
         valueGot = this._naviObject.getPropertyByName(
               "IsWriteIntentLogAllocated" ).getValue( ).getAsBool( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property IsWriteIntentLogAllocated in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         // Rethrowing the same exception object keeps its type and stack trace for the caller; the
         // log line only adds which property failed.
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Same read pattern as IsWriteIntentLogAllocated, for CanWriteIntentLogBeAllocated; the string
    * given to testProperty and to getPropertyByName must stay identical when edited.
    */
   public boolean CanWriteIntentLogBeAllocated( ) throws Exception
   {
      boolean valueGot = false;
      testProperty( "CanWriteIntentLogBeAllocated" );
      try
      {
         valueGot = this._naviObject.getPropertyByName(
               "CanWriteIntentLogBeAllocated" ).getValue( ).getAsBool( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property CanWriteIntentLogBeAllocated in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Same read pattern for CanWriteIntentLogBeDeallocated, including the rethrow, so false is
    * returned only when the property itself reads false.
    */
   public boolean CanWriteIntentLogBeDeallocated( ) throws Exception
   {
      boolean valueGot = false;
      testProperty( "CanWriteIntentLogBeDeallocated" );
      try
      {
         valueGot = this._naviObject.getPropertyByName(
               "CanWriteIntentLogBeDeallocated" ).getValue( ).getAsBool( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property CanWriteIntentLogBeDeallocated in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Numeric properties start from 0 and are converted with getAsUInt into the long return type;
    * the 0 default is never returned on failure because the catch rethrows.
    */
   public long SizeOfWILLUN( ) throws Exception
   {
      long valueGot = 0;
      testProperty( "SizeOfWILLUN" );
      try
      {
         valueGot = this._naviObject.getPropertyByName( "SizeOfWILLUN" )
               .getValue( ).getAsUInt( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property SizeOfWILLUN in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Same numeric read for SizeOfWILLUNInBlocks; it is a separate property and is not derived here
    * from SizeOfWILLUN.
    */
   public long SizeOfWILLUNInBlocks( ) throws Exception
   {
      long valueGot = 0;
      testProperty( "SizeOfWILLUNInBlocks" );
      try
      {
         valueGot = this._naviObject.getPropertyByName( "SizeOfWILLUNInBlocks" )
               .getValue( ).getAsUInt( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property SizeOfWILLUNInBlocks in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Boolean read of CanCreateRemoteMirror, following the same testProperty, lookup, convert and
    * rethrow steps as the other boolean readers.
    */
   public boolean CanCreateRemoteMirror( ) throws Exception
   {
      boolean valueGot = false;
      testProperty( "CanCreateRemoteMirror" );
      try
      {
         valueGot = this._naviObject.getPropertyByName( "CanCreateRemoteMirror" )
               .getValue( ).getAsBool( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property CanCreateRemoteMirror in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Numeric read of MaxPotentialRMBasedOnWIL through getAsUInt; nothing in this class combines it
    * with the other counts.
    */
   public long MaxPotentialRMBasedOnWIL( ) throws Exception
   {
      long valueGot = 0;
      testProperty( "MaxPotentialRMBasedOnWIL" );
      try
      {
         valueGot = this._naviObject.getPropertyByName(
               "MaxPotentialRMBasedOnWIL" ).getValue( ).getAsUInt( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property MaxPotentialRMBasedOnWIL in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Numeric read of NumberOfRemoteMirrors; it is read from the property and not counted from
    * GetRemoteMirrorsList.
    */
   public long NumberOfRemoteMirrors( ) throws Exception
   {
      long valueGot = 0;
      testProperty( "NumberOfRemoteMirrors" );
      try
      {
         valueGot = this._naviObject.getPropertyByName( "NumberOfRemoteMirrors" )
               .getValue( ).getAsUInt( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property NumberOfRemoteMirrors in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Numeric read of MaxRemoteImagesPerMirror, with the same error logging and rethrow as the
    * other readers.
    */
   public long MaxRemoteImagesPerMirror( ) throws Exception
   {
      long valueGot = 0;
      testProperty( "MaxRemoteImagesPerMirror" );
      try
      {
         valueGot = this._naviObject.getPropertyByName(
               "MaxRemoteImagesPerMirror" ).getValue( ).getAsUInt( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property MaxRemoteImagesPerMirror in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Numeric read of MaxLUsPerImage; nothing in this class checks the LUs passed to CreateMirror
    * against it.
    */
   public long MaxLUsPerImage( ) throws Exception
   {
      long valueGot = 0;
      testProperty( "MaxLUsPerImage" );
      try
      {
         valueGot = this._naviObject.getPropertyByName( "MaxLUsPerImage" )
               .getValue( ).getAsUInt( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property MaxLUsPerImage in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Boolean read of IsExplicitConnectionUsed, following the same pattern as the other boolean
    * readers.
    */
   public boolean IsExplicitConnectionUsed( ) throws Exception
   {
      boolean valueGot = false;
      testProperty( "IsExplicitConnectionUsed" );
      try
      {
         valueGot = this._naviObject.getPropertyByName(
               "IsExplicitConnectionUsed" ).getValue( ).getAsBool( );
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property IsExplicitConnectionUsed in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }
      return( valueGot );
   }

   /**
    * Reads an array-valued property and converts each element with getAsString into a new String
    * array of the same length, keeping the order in which the elements are returned.
    */
   public String[] ListOfAllMirrorableArrayWWNs( ) throws Exception
   {
      // Stays null only when an exception is thrown, and then the method rethrows, so a normal
      // return is a non-null array, possibly of length zero.
      String[] valueArrayGot = null;
      testProperty( "ListOfAllMirrorableArrayWWNs" );
      try
      {
         INaviValue[] valArrayGot = this._naviObject.getPropertyByName(
               "ListOfAllMirrorableArrayWWNs" ).getValue( ).getAsArray( );
               
         // If getAsArray returns null, reading length throws inside the try, which logs and
         // rethrows rather than returning null.
         int valArrayGotSize = valArrayGot.length;
         valueArrayGot = new String[ valArrayGotSize ];
         for ( int i = 0; i < valArrayGotSize; i++ )
         {
            valueArrayGot[ i ] = valArrayGot[ i ].getAsString( );
         }
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property ListOfAllMirrorableArrayWWNs in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }

      return( valueArrayGot );
   }

   /**
    * Same conversion for the ListOfMirrorEnabledArrayWWNs property; compare
    * GetListOfMirrorEnabledArrayWWNs, which invokes a method instead and can return null.
    */
   public String[] ListOfMirrorEnabledArrayWWNs( ) throws Exception
   {
      String[] valueArrayGot = null;
      testProperty( "ListOfMirrorEnabledArrayWWNs" );
      try
      {
         INaviValue[] valArrayGot = this._naviObject.getPropertyByName(
               "ListOfMirrorEnabledArrayWWNs" ).getValue( ).getAsArray( );
               
         int valArrayGotSize = valArrayGot.length;
         valueArrayGot = new String[ valArrayGotSize ];
         for ( int i = 0; i < valArrayGotSize; i++ )
         {
            valueArrayGot[ i ] = valArrayGot[ i ].getAsString( );
         }
      } catch ( Exception ex )
      {
         JNfxLog
               .ERROR(
                     "Exception detected obtaining property ListOfMirrorEnabledArrayWWNs in class EV_RemoteMirrorFeature",
                     "EV_RemoteMirrorFeature" );
         throw ex;
      }

      return( valueArrayGot );
   }

   /**
    * Invokes AllocateIntentLog with two in/out LU slots; only element 0 of lunA and of lunB is
    * sent, and only element 0 may be replaced by an output, so arrays of length one are enough.
    */
   public JEV_MultiError AllocateIntentLog(
         JEV_LU[] lunA,
         JEV_LU[] lunB,
         boolean  unbindCurrAlloc,
         boolean  modifyLUVisibility ) throws Exception
   {
      // Reused for each output argument examined in the loop below.
      String outputParameterName = null;

      JEV_MultiError retValue = null;
      // lunA[0] and lunB[0] must be non-null: their instance names are read before the remote
      // call, so a null entry or an empty array throws here and nothing is executed.
      Param arg1 = new Param( "lunA",lunA[0].getNaviObject( ).getInstanceName( ) );
      Param arg2 = new Param( "lunB",lunB[0].getNaviObject( ).getInstanceName( ) );
      Param arg3 = new Param( "unbindCurrAlloc",unbindCurrAlloc );
      Param arg4 = new Param( "modifyLUVisibility",modifyLUVisibility );

      // The slot order is the positional order passed to executeMethod; each Param also carries
      // its name, and outputs are matched back by name rather than by position.
      INaviActualParameter[] params = new INaviActualParameter[ 4 ];
      params[ 0 ] = arg1;
      params[ 1 ] = arg2;
      params[ 2 ] = arg3;
      params[ 3 ] = arg4;

      // Passed empty to executeMethod and read only after the return value has been handled, to
      // pick up output arguments.
      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "AllocateIntentLog", params, output );
      // A null return leaves retValue null, so callers receive null rather than an error object;
      // output arguments are still processed in that case.
      if ( resultGot != null )
      {
         try
         {
            // The return value goes through WrapperUtility.CopyObjectFromValue with the class name
            // EV_MultiError before the factory wraps it; if this throws, the output loop never
            // runs and lunA and lunB keep their input values.
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_MultiError" );
            retValue = JEV_MultiErrorFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog.ERROR(
                  "Exception generated in method AllocateIntentLog obtaining return result",
                  "AllocateIntentLog" );
            throw ex;
         }
      }
      // Copies the list into an array sized by output.size(), so an empty list gives a zero-length
      // array and the loop body is skipped.
      INaviActualParameter[] outputArguments = ( ( INaviActualParameter[ ] ) ( output
            .toArray( new INaviActualParameter[ output.size( ) ] ) ) );

      for ( int i = 0; i < outputArguments.length; i++ )
      {
         // Null entries are skipped, and any name other than lunA or lunB is ignored.
         if ( outputArguments[ i ] != null )
         {
            outputParameterName = outputArguments[ i ].getName( );
            // compareTo returns 0 only for equal strings, so this is an exact, case-sensitive name
            // match.
            if ( outputParameterName.compareTo( "lunA" ) == 0 )
            {
               try
               {
                  // The output may arrive as an array or as a single value; the array form
                  // contributes only its first element.
                  boolean isArray = outputArguments[ i ].getValue( )
                        .getType( ).isArray( );
                  if ( isArray )
                  {
                     INaviValue[] outputValues = outputArguments[ i ].getValue( ).getAsArray( );
                     // A null or empty array leaves lunA[0] as it was, so the caller keeps the LU
                     // it passed in.
                     if ( outputValues != null && outputValues.length > 0)
                     {
                        INaviObject objGot = outputArguments[ i ].getValue( )
                                .getAsArray( )[0].getAsObject( );
                        lunA[0] = JEV_LUFactory.Create( objGot, true );
                     }
                  }
                  else
                  {
                     // A non-array output is taken as a single object and wrapped, replacing
                     // lunA[0] without a further check.
                     INaviObject objGot = outputArguments[ i ].getValue( )
                               .getAsObject( );
                     lunA[0] = JEV_LUFactory.Create( objGot, true );
                  }
               } catch ( Exception ex )
               {
                  JNfxLog
                        .ERROR(
                              "Exception retrieving output parameter lunA in method AllocateIntentLog",
                              "AllocateIntentLog" );
                  // On failure the slot is cleared before rethrowing, so a caller that catches the
                  // exception finds null there instead of the input LU; outputs later in the list
                  // are not processed.
                  lunA[0] = null;
                  throw ex;
               }
            }
            // A separate if rather than else, but one name can equal only one of the two strings,
            // so at most one branch runs for each argument.
            if ( outputParameterName.compareTo( "lunB" ) == 0 )
            {
               try
               {
                  boolean isArray = outputArguments[ i ].getValue( )
                        .getType( ).isArray( );
                  if ( isArray )
                  {
                     INaviValue[] outputValues = outputArguments[ i ].getValue( ).getAsArray( );
                     if ( outputValues != null && outputValues.length > 0)
                     {
                        INaviObject objGot = outputArguments[ i ].getValue( )
                                .getAsArray( )[0].getAsObject( );
                        lunB[0] = JEV_LUFactory.Create( objGot, true );
                     }
                  }
                  else
                  {
                     INaviObject objGot = outputArguments[ i ].getValue( )
                               .getAsObject( );
                     lunB[0] = JEV_LUFactory.Create( objGot, true );
                  }
               } catch ( Exception ex )
               {
                  JNfxLog
                        .ERROR(
                              "Exception retrieving output parameter lunB in method AllocateIntentLog",
                              "AllocateIntentLog" );
                  lunB[0] = null;
                  throw ex;
               }
            }
         }
      }
      // Returns the converted error object or null; the lunA and lunB updates are side effects on
      // the caller's arrays.
      return( retValue );
   }

   /**
    * Invokes DeallocateWriteIntentLog with two flags; no output arguments are read back, and the
    * list is passed only because executeMethod takes one.
    */
   public JEV_MultiError DeallocateWriteIntentLog( boolean unbindCurrAlloc,
         boolean makePublic ) throws Exception
   {
      JEV_MultiError retValue = null;
      Param arg1 = new Param( "unbindCurrAlloc",unbindCurrAlloc );
      Param arg2 = new Param( "makePublic",makePublic );

      INaviActualParameter[] params = new INaviActualParameter[ 2 ];
      params[ 0 ] = arg1;
      params[ 1 ] = arg2;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "DeallocateWriteIntentLog", params, output );
      // A null return gives null; otherwise the value is converted into an EV_MultiError wrapper,
      // and a conversion failure is logged and rethrown.
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_MultiError" );
            retValue = JEV_MultiErrorFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method DeallocateWriteIntentLog obtaining return result",
                        "DeallocateWriteIntentLog" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes BindIntentLogLUN with lunNumber as an in/out slot: lunNumber[0] is sent, and an
    * output named lunNumber overwrites it, while the other three values are passed as given.
    */
   public JEV_ERROR BindIntentLogLUN(
         long lunNumber[],
         long rgID,
         long raidTypeToUse,
         long whichSP ) throws Exception
   {
      String outputParameterName = null;
      // Holds the single value read from the lunNumber output, whether it came as an array element
      // or directly.
      INaviValue outputParameterValue = null;

      JEV_ERROR retValue = null;
      // lunNumber[0] is a primitive long read here, so later changes to the array do not affect
      // what is sent; an empty array throws before the call.
      Param arg1 = new Param( "lunNumber",lunNumber[0] );
      Param arg2 = new Param( "rgID",rgID );
      Param arg3 = new Param( "raidTypeToUse",raidTypeToUse );
      Param arg4 = new Param( "whichSP",whichSP );

      INaviActualParameter[] params = new INaviActualParameter[ 4 ];
      params[ 0 ] = arg1;
      params[ 1 ] = arg2;
      params[ 2 ] = arg3;
      params[ 3 ] = arg4;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "BindIntentLogLUN", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_ERROR" );
            retValue = JEV_ERRORFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog.ERROR(
                  "Exception generated in method BindIntentLogLUN obtaining return result",
                  "BindIntentLogLUN" );
            throw ex;
         }
      }
      INaviActualParameter[] outputArguments = ( ( INaviActualParameter[ ] ) ( output
            .toArray( new INaviActualParameter[ output.size( ) ] ) ) );

      for ( int i = 0; i < outputArguments.length; i++ )
      {
         if ( outputArguments[ i ] != null )
         {
            outputParameterName = outputArguments[ i ].getName( );
            if ( outputParameterName.compareTo( "lunNumber" ) == 0 )
            {
               try
               {
                  boolean isArray = outputArguments[ i ].getValue( )
                        .getType( ).isArray( );
                  // Either form ends in getAsUInt on one value; for an array output such as [7,
                  // 9], lunNumber[0] becomes 7 and 9 is dropped.
                  if ( isArray )
                  {
                     // Index 0 is read without a length check; an empty array throws
                     // ArrayIndexOutOfBoundsException, which the catch turns into lunNumber[0] = 0
                     // followed by a rethrow.
                     outputParameterValue = outputArguments[ i ].getValue( )
                           .getAsArray( )[0];
                     lunNumber[0] = outputParameterValue.getAsUInt( );
                  }
                  else
                  {
                     outputParameterValue = outputArguments[ i ].getValue( );
                     lunNumber[0] = outputParameterValue.getAsUInt( );
                  }
               } catch ( Exception ex )
               {
                  JNfxLog
                        .ERROR(
                              "Exception retrieving output parameter lunNumber in method BindIntentLogLUN",
                              "BindIntentLogLUN" );
                  // Resets the slot to 0 before rethrowing, whereas the LU-valued outputs
                  // elsewhere are reset to null.
                  lunNumber[0] = 0;
                  throw ex;
               }
            }
         }
      }
      return( retValue );
   }

   /**
    * Invokes CreateMirror with eleven positional arguments. mirrorWWN is an in/out slot whose
    * element 0 is sent and may be replaced by an output of that name; LUs is sent in full, but
    * only LUs[0] can be replaced from the output.
    */
   public JEV_ERROR CreateMirror(
         String mirrorWWN[],
         String mirrorName,
         String description,
         JEV_LU[] LUs,
         long minimumImages,
         long synchronizationDelay,
         boolean activationPolicyManual,
         boolean useWriteIntentLog,
         long writePolicy,
         long synchronizationPriority,
         boolean addDriver ) throws Exception
   {
      String outputParameterName = null;
      INaviValue outputParameterValue = null;

      JEV_ERROR retValue = null;
      // mirrorWWN needs at least one element or this line throws before anything is sent.
      Param arg1 = new Param( "mirrorWWN",mirrorWWN[0] );
      Param arg2 = new Param( "mirrorName",mirrorName );
      Param arg3 = new Param( "description",description );
      
      // Builds one Value per LU from its instance name, in input order; three LUs give a
      // three-element array. Every entry must be non-null, and an empty LUs array produces an
      // empty value array.
      Value[] valArray = new Value[ LUs.length ];
      for ( int i = 0; i < LUs.length; i++ )
         valArray[ i ] = new Value( LUs[ i ].getNaviObject( ).getInstanceName( ) );
      // Built with the three-argument constructor and the type string array, unlike the scalar
      // Params around it; the name LUs is also the key used to find the matching output.
      Param arg4 = new Param( "LUs", valArray, "array" );
      Param arg5 = new Param( "minimumImages",minimumImages );
      Param arg6 = new Param( "synchronizationDelay",synchronizationDelay );
      Param arg7 = new Param( "activationPolicyManual",activationPolicyManual );
      Param arg8 = new Param( "useWriteIntentLog",useWriteIntentLog );
      Param arg9 = new Param( "writePolicy",writePolicy );
      Param arg10 = new Param( "synchronizationPriority",synchronizationPriority );
      Param arg11 = new Param( "addDriver",addDriver );

      // Index order 0 to 10 follows arg1 to arg11; changing it changes which positional slot each
      // value occupies.
      INaviActualParameter[] params = new INaviActualParameter[ 11 ];
      params[ 0 ] = arg1;
      params[ 1 ] = arg2;
      params[ 2 ] = arg3;
      params[ 3 ] = arg4;
      params[ 4 ] = arg5;
      params[ 5 ] = arg6;
      params[ 6 ] = arg7;
      params[ 7 ] = arg8;
      params[ 8 ] = arg9;
      params[ 9 ] = arg10;
      params[ 10 ] = arg11;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod("CreateMirror",
            params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_ERROR" );
            retValue = JEV_ERRORFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog.ERROR(
                  "Exception generated in method CreateMirror obtaining return result",
                  "CreateMirror" );
            throw ex;
         }
      }
      INaviActualParameter[] outputArguments = ( ( INaviActualParameter[ ] ) ( output
            .toArray( new INaviActualParameter[ output.size( ) ] ) ) );

      for ( int i = 0; i < outputArguments.length; i++ )
      {
         if ( outputArguments[ i ] != null )
         {
            outputParameterName = outputArguments[ i ].getName( );
            // Matches the mirrorWWN output, read with getAsString from the first array element or
            // from the value itself.
            if ( outputParameterName.compareTo( "mirrorWWN" ) == 0 )
            {
               try
               {
                  boolean isArray = outputArguments[ i ].getValue( )
                        .getType( ).isArray( );
                  if ( isArray )
                  {
                     outputParameterValue = outputArguments[ i ].getValue( )
                           .getAsArray( )[0];
                     mirrorWWN[0] = outputParameterValue.getAsString( );
                  }
                  else
                  {
                     outputParameterValue = outputArguments[ i ].getValue( );
                     mirrorWWN[0] = outputParameterValue.getAsString( );
                  }
               } catch ( Exception ex )
               {
                  JNfxLog
                        .ERROR(
                              "Exception retrieving output parameter mirrorWWN in method CreateMirror",
                              "CreateMirror" );
                  // On failure the slot receives the literal unavailable rather than null, and the
                  // exception is then rethrown.
                  mirrorWWN[0] = "unavailable";
                  throw ex;
               }
            }
            if ( outputParameterName.compareTo( "LUs" ) == 0 )
            {
               try
               {
                  boolean isArray = outputArguments[ i ].getValue( )
                        .getType( ).isArray( );
                  if ( isArray )
                  {
                     INaviValue[] outputValues = outputArguments[ i ].getValue( ).getAsArray( );
                     if ( outputValues != null && outputValues.length > 0)
                     {
                        INaviObject objGot = outputArguments[ i ].getValue( )
                                .getAsArray( )[0].getAsObject( );
                        // Only the first slot is replaced even when LUs held several entries on
                        // input; the remaining entries keep the caller's objects.
                        LUs[0] = JEV_LUFactory.Create( objGot, true );
                     }
                  }
                  else
                  {
                     INaviObject objGot = outputArguments[ i ].getValue( )
                               .getAsObject( );
                     LUs[0] = JEV_LUFactory.Create( objGot, true );
                  }
               } catch ( Exception ex )
               {
                  JNfxLog
                        .ERROR(
                              "Exception retrieving output parameter LUs in method CreateMirror",
                              "CreateMirror" );
                  LUs[0] = null;
                  throw ex;
               }
            }
         }
      }
      return( retValue );
   }

   /**
    * Same flow as CreateMirror, but LUs are identified by WWN strings instead of LU wrappers; the
    * remote method is CreateMirrorA and the array parameter is named luWWNs.
    */
   public JEV_ERROR CreateMirrorA(
         String mirrorWWN[],
         String mirrorName,
         String description,
         String luWWNs[],
         long minimumImages,
         long synchronizationDelay,
         boolean activationPolicyManual,
         boolean useWriteIntentLog,
         long writePolicy,
         long synchronizationPriority,
         boolean addDriver ) throws Exception
   {
      String outputParameterName = null;
      INaviValue outputParameterValue = null;

      JEV_ERROR retValue = null;
      Param arg1 = new Param( "mirrorWWN",mirrorWWN[0] );
      Param arg2 = new Param( "mirrorName",mirrorName );
      Param arg3 = new Param( "description",description );
      
      // Each string is wrapped as a Value directly, so no LU object or instance name lookup is
      // involved.
      Value[] valArray = new Value[ luWWNs.length ];
      for ( int i = 0; i < luWWNs.length; i++ )
         valArray[ i ] = new Value( luWWNs[ i ] );
      Param arg4 = new Param( "luWWNs", valArray, "array" ); 
      Param arg5 = new Param( "minimumImages",minimumImages );
      Param arg6 = new Param( "synchronizationDelay",synchronizationDelay );
      Param arg7 = new Param( "activationPolicyManual",activationPolicyManual );
      Param arg8 = new Param( "useWriteIntentLog",useWriteIntentLog );
      Param arg9 = new Param( "writePolicy",writePolicy );
      Param arg10 = new Param( "synchronizationPriority",synchronizationPriority );
      Param arg11 = new Param( "addDriver",addDriver );

      INaviActualParameter[] params = new INaviActualParameter[ 11 ];
      params[ 0 ] = arg1;
      params[ 1 ] = arg2;
      params[ 2 ] = arg3;
      params[ 3 ] = arg4;
      params[ 4 ] = arg5;
      params[ 5 ] = arg6;
      params[ 6 ] = arg7;
      params[ 7 ] = arg8;
      params[ 8 ] = arg9;
      params[ 9 ] = arg10;
      params[ 10 ] = arg11;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod("CreateMirrorA",
            params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_ERROR" );
            retValue = JEV_ERRORFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog.ERROR(
                  "Exception generated in method CreateMirrorA obtaining return result",
                  "CreateMirrorA" );
            throw ex;
         }
      }
      INaviActualParameter[] outputArguments = ( ( INaviActualParameter[ ] ) ( output
            .toArray( new INaviActualParameter[ output.size( ) ] ) ) );

      for ( int i = 0; i < outputArguments.length; i++ )
      {
         if ( outputArguments[ i ] != null )
         {
            outputParameterName = outputArguments[ i ].getName( );
            if ( outputParameterName.compareTo( "mirrorWWN" ) == 0 )
            {
               try
               {
                  boolean isArray = outputArguments[ i ].getValue( )
                        .getType( ).isArray( );
                  if ( isArray )
                  {
                     outputParameterValue = outputArguments[ i ].getValue( )
                           .getAsArray( )[0];
                     mirrorWWN[0] = outputParameterValue.getAsString( );
                  }
                  else
                  {
                     outputParameterValue = outputArguments[ i ].getValue( );
                     mirrorWWN[0] = outputParameterValue.getAsString( );
                  }
               } catch ( Exception ex )
               {
                  JNfxLog
                        .ERROR(
                              "Exception retrieving output parameter mirrorWWN in method CreateMirrorA",
                              "CreateMirrorA" );
                  mirrorWWN[0] = "unavailable";
                  throw ex;
               }
            }
            if ( outputParameterName.compareTo( "luWWNs" ) == 0 )
            {
               try
               {
                  boolean isArray = outputArguments[ i ].getValue( )
                        .getType( ).isArray( );
                  if ( isArray )
                  {
                     outputParameterValue = outputArguments[ i ].getValue( )
                           .getAsArray( )[0];
                     // Only luWWNs[0] is overwritten from the output, read as a string; with two
                     // WWNs passed in, the second stays as given.
                     luWWNs[0] = outputParameterValue.getAsString( );
                  }
                  else
                  {
                     outputParameterValue = outputArguments[ i ].getValue( );
                     luWWNs[0] = outputParameterValue.getAsString( );
                  }
               } catch ( Exception ex )
               {
                  JNfxLog
                        .ERROR(
                              "Exception retrieving output parameter luWWNs in method CreateMirrorA",
                              "CreateMirrorA" );
                  // As with mirrorWWN, a failed read stores the literal unavailable in the slot
                  // before rethrowing.
                  luWWNs[0] = "unavailable";
                  throw ex;
               }
            }
         }
      }
      return( retValue );
   }

   /**
    * Invokes AddRemoteDriverToLUN for one LU WWN; no output arguments are examined, and a null
    * return gives null.
    */
   public JEV_ERROR AddRemoteDriverToLUN( String luWWN ) throws Exception
   {
      JEV_ERROR retValue = null;
      Param arg1 = new Param( "luWWN",luWWN );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "AddRemoteDriverToLUN", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_ERROR" );
            retValue = JEV_ERRORFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method AddRemoteDriverToLUN obtaining return result",
                        "AddRemoteDriverToLUN" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes RemoveRMDriverFromLUN with the same single parameter name luWWN and the same result
    * handling as AddRemoteDriverToLUN.
    */
   public JEV_ERROR RemoveRMDriverFromLUN( String luWWN ) throws Exception
   {
      JEV_ERROR retValue = null;
      Param arg1 = new Param( "luWWN",luWWN );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod("RemoveRMDriverFromLUN",
            params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_ERROR" );
            retValue = JEV_ERRORFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method RemoveRMDriverFromLUN obtaining return result",
                        "RemoveRMDriverFromLUN" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes DestroyRemoteMirror with the mirror WWN and two flags, returning an EV_MultiError
    * wrapper or null when nothing is returned.
    */
   public JEV_MultiError DestroyRemoteMirror( String mirrorWWN,
         boolean isOrphan, boolean removeDriver ) throws Exception
   {
      JEV_MultiError retValue = null;
      Param arg1 = new Param( "mirrorWWN",mirrorWWN );
      Param arg2 = new Param( "isOrphan",isOrphan );
      Param arg3 = new Param( "removeDriver",removeDriver );

      INaviActualParameter[] params = new INaviActualParameter[ 3 ];
      params[ 0 ] = arg1;
      params[ 1 ] = arg2;
      params[ 2 ] = arg3;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "DestroyRemoteMirror", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_MultiError" );
            retValue = JEV_MultiErrorFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method DestroyRemoteMirror obtaining return result",
                        "DestroyRemoteMirror" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes IsRMNameADuplicate and reads its result with getAsBool.
    */
   public boolean IsRMNameADuplicate( String rmName ) throws Exception
   {
      // false is returned when the call yields null, so a missing result cannot be told apart from
      // a plain false.
      boolean retValue = false;
      Param arg1 = new Param( "rmName",rmName );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "IsRMNameADuplicate", params, output );
      if ( resultGot != null )
      {
         try
         {
            retValue = resultGot.getAsBool( );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method IsRMNameADuplicate obtaining return result",
                        "IsRMNameADuplicate" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetPossibleWILRAIDGroups and wraps each returned element as a RAID-group wrapper,
    * keeping the returned order.
    */
   public JEV_RAIDGroup[] GetPossibleWILRAIDGroups( long numLogs )
         throws Exception
   {
      JEV_RAIDGroup[] retValue = null;
      Param arg1 = new Param( "numLogs",numLogs );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetPossibleWILRAIDGroups", params, output );
      if ( resultGot != null )
      {
         try
         {
            // getAsArray must return a non-null array; a null here throws on length inside the try
            // and is logged and rethrown.
            INaviValue[] valArrayGot = resultGot.getAsArray( );
            int valArrayGotSize = valArrayGot.length;
            // A zero-length result yields a zero-length array, while a null return skips this
            // block and yields null, so callers must handle both.
            retValue = new JEV_RAIDGroup[ valArrayGotSize ];
            for ( int i = 0; i < valArrayGotSize; i++ )
            {
               INaviObject objGot = valArrayGot[ i ].getAsObject( );
               retValue[ i ] = JEV_RAIDGroupFactory.Create(
                     objGot, true );
            }
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetPossibleWILRAIDGroups obtaining return result",
                        "GetPossibleWILRAIDGroups" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetRAIDTypeForWIL with rg as an in/out slot: the instance name of rg[0] is sent, the
    * numeric result is returned, and an output named rg may replace rg[0].
    */
   public long GetRAIDTypeForWIL( JEV_RAIDGroup[] rg ) throws Exception
   {
      String outputParameterName = null;

      long retValue = 0;
      // rg must contain a non-null first element; otherwise this throws before the call is made.
      Param arg1 = new Param( "rg",rg[0].getNaviObject( ).getInstanceName( ) );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod("GetRAIDTypeForWIL",
            params, output );
      if ( resultGot != null )
      {
         try
         {
            // Returns 0 when the call gives null; a non-null result is converted with getAsUInt.
            retValue = resultGot.getAsUInt( );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetRAIDTypeForWIL obtaining return result",
                        "GetRAIDTypeForWIL" );
            throw ex;
         }
      }
      INaviActualParameter[] outputArguments = ( ( INaviActualParameter[ ] ) ( output
            .toArray( new INaviActualParameter[ output.size( ) ] ) ) );

      for ( int i = 0; i < outputArguments.length; i++ )
      {
         if ( outputArguments[ i ] != null )
         {
            outputParameterName = outputArguments[ i ].getName( );
            if ( outputParameterName.compareTo( "rg" ) == 0 )
            {
               try
               {
                  boolean isArray = outputArguments[ i ].getValue( )
                        .getType( ).isArray( );
                  if ( isArray )
                  {
                     INaviValue[] outputValues = outputArguments[ i ].getValue( ).getAsArray( );
                     if ( outputValues != null && outputValues.length > 0)
                     {
                        INaviObject objGot = outputArguments[ i ].getValue( )
                                .getAsArray( )[0].getAsObject( );
                        rg[0] = JEV_RAIDGroupFactory.Create( objGot, true );
                     }
                  }
                  else
                  {
                     INaviObject objGot = outputArguments[ i ].getValue( )
                               .getAsObject( );
                     rg[0] = JEV_RAIDGroupFactory.Create( objGot, true );
                  }
               } catch ( Exception ex )
               {
                  JNfxLog
                        .ERROR(
                              "Exception retrieving output parameter rg in method GetRAIDTypeForWIL",
                              "GetRAIDTypeForWIL" );
                  // Clearing rg[0] on failure means the caller's input wrapper is gone from the
                  // array once this exception propagates.
                  rg[0] = null;
                  throw ex;
               }
            }
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetWriteIntentLogLUN for the given whichSP value and wraps the single returned LU.
    */
   public JEV_LU GetWriteIntentLogLUN( long whichSP ) throws Exception
   {
      JEV_LU retValue = null;
      Param arg1 = new Param( "whichSP",whichSP );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetWriteIntentLogLUN", params, output );
      if ( resultGot != null )
      {
         try
         {
            // Taken with getAsObject directly, without the CopyObjectFromValue step used for the
            // error results above.
            INaviObject objGot = resultGot.getAsObject( );
            retValue = JEV_LUFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetWriteIntentLogLUN obtaining return result",
                        "GetWriteIntentLogLUN" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetRemoteMirrorsList and wraps each returned object with JEV_RemoteMirrorFactory, or
    * returns null when nothing comes back.
    */
   public JEV_RemoteMirror[] GetRemoteMirrorsList( ) throws Exception
   {
      JEV_RemoteMirror[] retValue = null;
      // An empty parameter array is still passed, since executeMethod takes one.
      INaviActualParameter[] params = new INaviActualParameter[ 0 ];

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetRemoteMirrorsList", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviValue[] valArrayGot = resultGot.getAsArray( );
            int valArrayGotSize = valArrayGot.length;
            retValue = new JEV_RemoteMirror[ valArrayGotSize ];
            for ( int i = 0; i < valArrayGotSize; i++ )
            {
               INaviObject objGot = valArrayGot[ i ].getAsObject( );
               retValue[ i ] = JEV_RemoteMirrorFactory
                     .Create( objGot, true );
            }
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetRemoteMirrorsList obtaining return result",
                        "GetRemoteMirrorsList" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetRemoteMirrorByName with the given user name and wraps the single returned object,
    * or returns null.
    */
   public JEV_RemoteMirror GetRemoteMirrorByName( String userName )
         throws Exception
   {
      JEV_RemoteMirror retValue = null;
      Param arg1 = new Param( "userName",userName );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetRemoteMirrorByName", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = resultGot.getAsObject( );
            retValue = JEV_RemoteMirrorFactory.Create(
                  objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetRemoteMirrorByName obtaining return result",
                        "GetRemoteMirrorByName" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Same lookup through GetRemoteMirrorByWWN, keyed by the mirror WWN instead of the name.
    */
   public JEV_RemoteMirror GetRemoteMirrorByWWN( String mirrorWWN )
         throws Exception
   {
      JEV_RemoteMirror retValue = null;
      Param arg1 = new Param( "mirrorWWN",mirrorWWN );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetRemoteMirrorByWWN", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = resultGot.getAsObject( );
            retValue = JEV_RemoteMirrorFactory.Create(
                  objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetRemoteMirrorByWWN obtaining return result",
                        "GetRemoteMirrorByWWN" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Identical to GetRemoteMirrorByWWN except that it invokes GetRemoteMirrorByWWNA.
    */
   public JEV_RemoteMirror GetRemoteMirrorByWWNA( String mirrorWWN )
         throws Exception
   {
      JEV_RemoteMirror retValue = null;
      Param arg1 = new Param( "mirrorWWN",mirrorWWN );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetRemoteMirrorByWWNA", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = resultGot.getAsObject( );
            retValue = JEV_RemoteMirrorFactory.Create(
                  objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetRemoteMirrorByWWNA obtaining return result",
                        "GetRemoteMirrorByWWNA" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetAllAvailableLUNs with includeUnmarkedLUs and wraps each returned object with
    * JEV_LUFactory.
    */
   public JEV_LU[] GetAllAvailableLUNs( boolean includeUnmarkedLUs )
         throws Exception
   {
      JEV_LU[] retValue = null;
      Param arg1 = new Param( "includeUnmarkedLUs",includeUnmarkedLUs );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetAllAvailableLUNs", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviValue[] valArrayGot = resultGot.getAsArray( );
            int valArrayGotSize = valArrayGot.length;
            retValue = new JEV_LU[ valArrayGotSize ];
            for ( int i = 0; i < valArrayGotSize; i++ )
            {
               INaviObject objGot = valArrayGot[ i ].getAsObject( );
               retValue[ i ] = JEV_LUFactory.Create( objGot, true );
            }
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetAllAvailableLUNs obtaining return result",
                        "GetAllAvailableLUNs" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetAllMirrorableLUNs with no parameters; compare EV_HasAllMirrorableLUNs, which reads
    * an association and returns null for an empty result.
    */
   public JEV_LU[] GetAllMirrorableLUNs( ) throws Exception
   {
      JEV_LU[] retValue = null;
      INaviActualParameter[] params = new INaviActualParameter[ 0 ];

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetAllMirrorableLUNs", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviValue[] valArrayGot = resultGot.getAsArray( );
            int valArrayGotSize = valArrayGot.length;
            retValue = new JEV_LU[ valArrayGotSize ];
            for ( int i = 0; i < valArrayGotSize; i++ )
            {
               INaviObject objGot = valArrayGot[ i ].getAsObject( );
               retValue[ i ] = JEV_LUFactory.Create( objGot, true );
            }
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetAllMirrorableLUNs obtaining return result",
                        "GetAllMirrorableLUNs" );
            throw ex;
         }
      }
      return( retValue );
   }

   public JEV_LU[] GetRemoteLUNsWithMasterSize( long masterSize )
         throws Exception
   {
      JEV_LU[] retValue = null;
      // Built with the three-argument Param constructor and the flag true, as masterSize is in
      // GetAutoSelectRemoteLUN; the other long parameters in this class use two arguments.
      Param arg1 = new Param( "masterSize",masterSize, true );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetRemoteLUNsWithMasterSize", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviValue[] valArrayGot = resultGot.getAsArray( );
            int valArrayGotSize = valArrayGot.length;
            retValue = new JEV_LU[ valArrayGotSize ];
            for ( int i = 0; i < valArrayGotSize; i++ )
            {
               INaviObject objGot = valArrayGot[ i ].getAsObject( );
               retValue[ i ] = JEV_LUFactory.Create( objGot, true );
            }
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetRemoteLUNsWithMasterSize obtaining return result",
                        "GetRemoteLUNsWithMasterSize" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetAllRemoteLus; the method name string, including its casing, is passed as written.
    */
   public JEV_LU[] GetAllRemoteLus( ) throws Exception
   {
      JEV_LU[] retValue = null;
      INaviActualParameter[] params = new INaviActualParameter[ 0 ];

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod("GetAllRemoteLus",
            params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviValue[] valArrayGot = resultGot.getAsArray( );
            int valArrayGotSize = valArrayGot.length;
            retValue = new JEV_LU[ valArrayGotSize ];
            for ( int i = 0; i < valArrayGotSize; i++ )
            {
               INaviObject objGot = valArrayGot[ i ].getAsObject( );
               retValue[ i ] = JEV_LUFactory.Create( objGot, true );
            }
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetAllRemoteLus obtaining return result",
                        "GetAllRemoteLus" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetAutoSelectRemoteLUN with four master values and wraps the single returned LU, or
    * returns null.
    */
   public JEV_LU GetAutoSelectRemoteLUN( long masterSize, long masterRAIDType,
         long masterRGID, long masterLUNNumber ) throws Exception
   {
      JEV_LU retValue = null;
      // Uses the same three-argument form for masterSize as GetRemoteLUNsWithMasterSize, while the
      // other three values use the plain form.
      Param arg1 = new Param( "masterSize",masterSize, true );
      Param arg2 = new Param( "masterRAIDType",masterRAIDType );
      Param arg3 = new Param( "masterRGID",masterRGID );
      Param arg4 = new Param( "masterLUNNumber",masterLUNNumber );

      INaviActualParameter[] params = new INaviActualParameter[ 4 ];
      params[ 0 ] = arg1;
      params[ 1 ] = arg2;
      params[ 2 ] = arg3;
      params[ 3 ] = arg4;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetAutoSelectRemoteLUN", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = resultGot.getAsObject( );
            retValue = JEV_LUFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetAutoSelectRemoteLUN obtaining return result",
                        "GetAutoSelectRemoteLUN" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetAutoSelectWILRAIDGroup. accommodateBothSPs is an in/out slot: its first element is
    * sent by instance name and may be replaced from an output of that name.
    */
   public JEV_RAIDGroup GetAutoSelectWILRAIDGroup(
         boolean bothSPs,
         long whichSP,
         JEV_RAIDGroup[] accommodateBothSPs ) throws Exception
   {
      String outputParameterName = null;

      JEV_RAIDGroup retValue = null;
      Param arg1 = new Param( "bothSPs",bothSPs );
      Param arg2 = new Param( "whichSP",whichSP );
      // accommodateBothSPs[0] must already hold a RAID-group wrapper even though the method also
      // writes to it; a null slot throws here before any call.
      Param arg3 = new Param( "accommodateBothSPs",accommodateBothSPs[0].getNaviObject( ).getInstanceName( ) );

      INaviActualParameter[] params = new INaviActualParameter[ 3 ];
      params[ 0 ] = arg1;
      params[ 1 ] = arg2;
      params[ 2 ] = arg3;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetAutoSelectWILRAIDGroup", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = resultGot.getAsObject( );
            retValue = JEV_RAIDGroupFactory.Create( objGot,
                  true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetAutoSelectWILRAIDGroup obtaining return result",
                        "GetAutoSelectWILRAIDGroup" );
            throw ex;
         }
      }
      INaviActualParameter[] outputArguments = ( ( INaviActualParameter[ ] ) ( output
            .toArray( new INaviActualParameter[ output.size( ) ] ) ) );

      for ( int i = 0; i < outputArguments.length; i++ )
      {
         if ( outputArguments[ i ] != null )
         {
            outputParameterName = outputArguments[ i ].getName( );
            if ( outputParameterName.compareTo( "accommodateBothSPs" ) == 0 )
            {
               try
               {
                  boolean isArray = outputArguments[ i ].getValue( )
                        .getType( ).isArray( );
                  if ( isArray )
                  {
                     INaviValue[] outputValues = outputArguments[ i ].getValue( ).getAsArray( );
                     if ( outputValues != null && outputValues.length > 0)
                     {
                        INaviObject objGot = outputArguments[ i ].getValue( )
                                .getAsArray( )[0].getAsObject( );
                        accommodateBothSPs[0] = JEV_RAIDGroupFactory.Create(
                              objGot, true );
                     }
                  }
                  else
                  {
                     INaviObject objGot = outputArguments[ i ].getValue( )
                               .getAsObject( );
                     accommodateBothSPs[0] = JEV_RAIDGroupFactory.Create(
                           objGot, true );
                  }
               } catch ( Exception ex )
               {
                  JNfxLog
                        .ERROR(
                              "Exception retrieving output parameter accommodateBothSPs in method GetAutoSelectWILRAIDGroup",
                              "GetAutoSelectWILRAIDGroup" );
                  // A failed output read clears the slot and rethrows, so the return value
                  // converted above is not delivered.
                  accommodateBothSPs[0] = null;
                  throw ex;
               }
            }
         }
      }
      return( retValue );
   }

   /**
    * Invokes UpdateRMFeature, sending only the instance name of updateSource, and returns its
    * boolean result or false for a null return.
    */
   public boolean UpdateRMFeature( JEV_RemoteMirrorFeature updateSource )
         throws Exception
   {
      boolean retValue = false;
      Param arg1 = new Param( "updateSource",updateSource.getNaviObject( ).getInstanceName( ) );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod("UpdateRMFeature",
            params, output );
      if ( resultGot != null )
      {
         try
         {
            retValue = resultGot.getAsBool( );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method UpdateRMFeature obtaining return result",
                        "UpdateRMFeature" );
            throw ex;
         }
      }
      return( retValue );
   }

   // overridden methods
   @Override
   public boolean CallUpdate( JEV_Feature updateSource ) throws Exception
   {
      // Invokes CallUpdate on the remote object with the instance name of updateSource; unlike
      // UpdateRMFeature it accepts any JEV_Feature.
      boolean retValue = false;
      Param arg1 = new Param( "updateSource",updateSource.getNaviObject( ).getInstanceName( ) );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod("CallUpdate",
            params, output );
      if ( resultGot != null )
      {
         try
         {
            retValue = resultGot.getAsBool( );
         } catch ( Exception ex )
         {
            JNfxLog.ERROR(
                  "Exception generated in method CallUpdate obtaining return result",
                  "CallUpdate" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetStatus and converts each returned element to a String in order; a null return
    * gives null.
    */
   @Override
   public String[] GetStatus( ) throws Exception
   {
      String[] retValue = null;
      INaviActualParameter[] params = new INaviActualParameter[ 0 ];

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod("GetStatus", params,
            output );
      if ( resultGot != null )
      {
         try
         {
            INaviValue[] valArrayGot = resultGot.getAsArray( );
            int valArrayGotSize = valArrayGot.length;
            retValue = new String[ valArrayGotSize ];
            for ( int i = 0; i < valArrayGotSize; i++ )
            {
               retValue[ i ] = valArrayGot[ i ].getAsString( );
            }
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetStatus obtaining return result",
                        "GetStatus" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Method-call counterpart of ListOfAllMirrorableArrayWWNs: it skips testProperty and returns
    * null when the call yields nothing, whereas the property reader returns an array.
    */
   public String[] GetListOfAllMirrorableArrayWWNs( ) throws Exception
   {
      String[] retValue = null;
      INaviActualParameter[] params = new INaviActualParameter[ 0 ];

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetListOfAllMirrorableArrayWWNs", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviValue[] valArrayGot = resultGot.getAsArray( );
            int valArrayGotSize = valArrayGot.length;
            retValue = new String[ valArrayGotSize ];
            for ( int i = 0; i < valArrayGotSize; i++ )
            {
               retValue[ i ] = valArrayGot[ i ].getAsString( );
            }
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetListOfAllMirrorableArrayWWNs obtaining return result",
                        "GetListOfAllMirrorableArrayWWNs" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Method-call counterpart of ListOfMirrorEnabledArrayWWNs, with the same null-on-no-result rule
    * as GetListOfAllMirrorableArrayWWNs.
    */
   public String[] GetListOfMirrorEnabledArrayWWNs( ) throws Exception
   {
      String[] retValue = null;
      INaviActualParameter[] params = new INaviActualParameter[ 0 ];

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetListOfMirrorEnabledArrayWWNs", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviValue[] valArrayGot = resultGot.getAsArray( );
            int valArrayGotSize = valArrayGot.length;
            retValue = new String[ valArrayGotSize ];
            for ( int i = 0; i < valArrayGotSize; i++ )
            {
               retValue[ i ] = valArrayGot[ i ].getAsString( );
            }
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetListOfMirrorEnabledArrayWWNs obtaining return result",
                        "GetListOfMirrorEnabledArrayWWNs" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes GetRemoteMirrorConnectionState for one remote array WWN and returns the value from
    * getAsUInt, or 0 when nothing is returned.
    */
   public long GetRemoteMirrorConnectionState( String remoteArrayWWN )
         throws Exception
   {
      long retValue = 0;
      Param arg1 = new Param( "remoteArrayWWN",remoteArrayWWN );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "GetRemoteMirrorConnectionState", params, output );
      if ( resultGot != null )
      {
         try
         {
            retValue = resultGot.getAsUInt( );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method GetRemoteMirrorConnectionState obtaining return result",
                        "GetRemoteMirrorConnectionState" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes CanAttemptEnablingRMConnection with the remote array WWN and whichSP; false is
    * returned for a null result.
    */
   public boolean CanAttemptEnablingRMConnection( String remoteArrayWWN,
         long whichSP ) throws Exception
   {
      boolean retValue = false;
      Param arg1 = new Param( "remoteArrayWWN",remoteArrayWWN );
      Param arg2 = new Param( "whichSP",whichSP );

      INaviActualParameter[] params = new INaviActualParameter[ 2 ];
      params[ 0 ] = arg1;
      params[ 1 ] = arg2;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "CanAttemptEnablingRMConnection", params, output );
      if ( resultGot != null )
      {
         try
         {
            retValue = resultGot.getAsBool( );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method CanAttemptEnablingRMConnection obtaining return result",
                        "CanAttemptEnablingRMConnection" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes EnableRemoteMirrorConnection; the EV_MultiError wrapper, when present, carries the
    * result, since no output arguments are read.
    */
   public JEV_MultiError EnableRemoteMirrorConnection( String remoteArrayWWN )
         throws Exception
   {
      JEV_MultiError retValue = null;
      Param arg1 = new Param( "remoteArrayWWN",remoteArrayWWN );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "EnableRemoteMirrorConnection", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_MultiError" );
            retValue = JEV_MultiErrorFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method EnableRemoteMirrorConnection obtaining return result",
                        "EnableRemoteMirrorConnection" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Invokes DisableRemoteMirrorConnection with the same parameter and result handling as
    * EnableRemoteMirrorConnection.
    */
   public JEV_MultiError DisableRemoteMirrorConnection( String remoteArrayWWN )
         throws Exception
   {
      JEV_MultiError retValue = null;
      Param arg1 = new Param( "remoteArrayWWN",remoteArrayWWN );

      INaviActualParameter[] params = new INaviActualParameter[ 1 ];
      params[ 0 ] = arg1;

      ParamArrayList output = new ParamArrayList( );
      INaviValue resultGot = this._naviObject.executeMethod(
            "DisableRemoteMirrorConnection", params, output );
      if ( resultGot != null )
      {
         try
         {
            INaviObject objGot = WrapperUtility.CopyObjectFromValue( resultGot,
                  "EV_MultiError" );
            retValue = JEV_MultiErrorFactory.Create( objGot, true );
         } catch ( Exception ex )
         {
            JNfxLog
                  .ERROR(
                        "Exception generated in method DisableRemoteMirrorConnection obtaining return result",
                        "DisableRemoteMirrorConnection" );
            throw ex;
         }
      }
      return( retValue );
   }

   /**
    * Reads the EV_HasRemoteMirrorsList association to EV_RemoteMirror objects, passing keys to
    * associators and to each created wrapper; unlike the method wrappers it declares no checked
    * exception and writes no log entry.
    */
   public JEV_RemoteMirror[] EV_HasRemoteMirrorsList( String[] keys )
   {
      JEV_RemoteMirror[] retValue = null;
      // The values from associators are turned into objects by CIMAPI.NaviValuesToNaviObjects
      // before any wrapping.
      INaviObject[] assocArrayGot = CIMAPI.NaviValuesToNaviObjects( this._naviObject.associators(
            "EV_HasRemoteMirrorsList", "EV_RemoteMirror", keys ) );

      // Null and empty results both return null, so a caller never receives a zero-length array
      // from this method.
      if ( assocArrayGot == null || assocArrayGot.length == 0 )
      {
         return( null );
      }

      int assocArrayGotSize = assocArrayGot.length;
      retValue = new JEV_RemoteMirror[ assocArrayGotSize ];
      for ( int i = 0; i < assocArrayGotSize; i++ )
      {
         // The factory is given keys rather than the true flag used by the method wrappers, so
         // each wrapper is created with the same keys that were passed to associators.
         retValue[ i ] = JEV_RemoteMirrorFactory.Create( assocArrayGot[ i ], keys );
      }
      return( retValue );
   }

   /**
    * Same association read through EV_HasRemoteMirror; the two methods differ only in the
    * association name.
    */
   public JEV_RemoteMirror[] EV_HasRemoteMirror( String[] keys )
   {
      JEV_RemoteMirror[] retValue = null;
      INaviObject[] assocArrayGot = CIMAPI.NaviValuesToNaviObjects( this._naviObject.associators(
            "EV_HasRemoteMirror", "EV_RemoteMirror", keys ) );

      if ( assocArrayGot == null || assocArrayGot.length == 0 )
      {
         return( null );
      }

      int assocArrayGotSize = assocArrayGot.length;
      retValue = new JEV_RemoteMirror[ assocArrayGotSize ];
      for ( int i = 0; i < assocArrayGotSize; i++ )
      {
         retValue[ i ] = JEV_RemoteMirrorFactory.Create( assocArrayGot[ i ], keys );
      }
      return( retValue );
   }

   /**
    * Association read for EV_HasAllMirrorableLUNs producing LU wrappers, returning null when there
    * are no results.
    */
   public JEV_LU[] EV_HasAllMirrorableLUNs( String[] keys )
   {
      JEV_LU[] retValue = null;
      INaviObject[] assocArrayGot = CIMAPI.NaviValuesToNaviObjects( this._naviObject.associators(
            "EV_HasAllMirrorableLUNs", "EV_LU", keys ) );

      if ( assocArrayGot == null || assocArrayGot.length == 0 )
      {
         return( null );
      }

      int assocArrayGotSize = assocArrayGot.length;
      retValue = new JEV_LU[ assocArrayGotSize ];
      for ( int i = 0; i < assocArrayGotSize; i++ )
      {
         retValue[ i ] = JEV_LUFactory.Create( assocArrayGot[ i ], keys );
      }
      return( retValue );
   }

   /**
    * Association read for EV_HasAllRemoteLus, with the same null-on-empty rule and key handling.
    */
   public JEV_LU[] EV_HasAllRemoteLus( String[] keys )
   {
      JEV_LU[] retValue = null;
      INaviObject[] assocArrayGot = CIMAPI.NaviValuesToNaviObjects( this._naviObject.associators(
            "EV_HasAllRemoteLus", "EV_LU", keys ) );

      if ( assocArrayGot == null || assocArrayGot.length == 0 )
      {
         return( null );
      }

      int assocArrayGotSize = assocArrayGot.length;
      retValue = new JEV_LU[ assocArrayGotSize ];
      for ( int i = 0; i < assocArrayGotSize; i++ )
      {
         retValue[ i ] = JEV_LUFactory.Create( assocArrayGot[ i ], keys );
      }
      return( retValue );
   }
}
