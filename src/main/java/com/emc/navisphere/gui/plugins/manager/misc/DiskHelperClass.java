/*
 * Static helpers that read disk, LUN, RAID group and subsystem objects through the Navisphere
 * management API and turn their properties into display text, sizes, lookups and yes/no answers.
 * Most methods read one or two properties and format them with patterns from a shared resource
 * manager. The owner and LUN lookups build on getSubsystem, which walks from a disk through its
 * cabinet to a subsystem, and on getDiskLUNIDs. CIMOM version checks through a shared version
 * manager decide which server methods are called and which drive checks apply. Failures are mostly
 * turned into "", the N/A text, false, 0 or null rather than thrown.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxConversions;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.BindUtility;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JEV_DiskDeviceFactory;
import com.emc.navisphere.gui.wrappers.JEV_RAIDGroup;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.logging.JNfxLog;

import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Vector;

/*! \class DiskHelperClass
 *  \brief Utility routines for disk helper.
 */
public class DiskHelperClass
{
   /**
    * All user-facing text and all MessageFormat and DecimalFormat patterns in this class come from
    * this one resource manager, so changing a key in its bundle changes every method that formats
    * output with it.
    */
   static  private  JNfxResourceManager   _rscMgr                   = new JNfxResourceManager("DiskProperties");
   /**
    * Singleton used to compare a subsystem object's CIMOM version against version strings; those
    * comparisons choose which server method is called in getHotSpareReplacing and whether the
    * NL-SAS checks apply at all.
    */
   static  private  JNfxVersionManager    _versionManager           = JNfxVersionManager.getInstance();

   /**
    * Kept as a double so sizes computed from it are done in floating point and keep their
    * fraction, e.g. 1536 / ONE_K gives 1.5 rather than 1.
    */
   static  private  final  double   ONE_K              = 1024;
   /**
    * Bytes per sector, used to turn the NumberOfUserSectors count into bytes and gigabytes.
    */
   static  private  final  double   SIZE_OF_BLOCKS     = 512;

//=================================================================================================

   static  public   String    getDiskState(INaviObject disk)
   {
      // Pure delegation; the state text is worked out entirely by DiskUtils.
      return DiskUtils.getDiskState(disk); 
   }


   /**
    * Vault takes precedence over database, so a disk reporting both flags is labelled as vault. A
    * disk with neither flag gets the generic disk label. A missing property or a failed read
    * returns "" rather than any label.
    */
   static  public   String    getDiskType( INaviObject  disk )
   {
      if ( null == disk )
      {
         return  "";
      }

      try 
      {

         if ( (disk.getPropertyByName("IsVaultDrive").getValue().getAsBool())  )
         {
            return  _rscMgr.getString("JNFX_STR_VAULT");
         }

         if ( (disk.getPropertyByName("IsDatabaseDrive").getValue().getAsBool()) )
         {
            return  _rscMgr.getString("JNFX_STR_DATABASE");
         }
     }
      catch (Exception e) {
         System.out.println("Exception DiskHelperClass::getDiskType");
         return "";
      }

      return  _rscMgr.getString("JNFX_STR_DISK");
   }

//=================================================================================================

   static  public  String  getRawCapacity( INaviObject  disk )
   {
      if ( null == disk )
      {
         return  "";
      }

      double  rawGB = 0;
      try {
         // Capacity is scaled as megabytes here: a value of 286102 gives 286102 / 1024 =
         // 279.396..., which _formatAsGB prints as "279.396" followed by the GB suffix.
         rawGB = disk .getPropertyByName("Capacity").getValue().getAsUInt64() / ONE_K ;
      }
      catch (Exception e) {
         System.out.println("Exception DiskHelperClass::getRawCapacity");
         return "";
      }

      return  _formatAsGB(rawGB);
   }


//=================================================================================================

   
   static  public  String  getUserCapacity( INaviObject  disk )
   {
      if ( null == disk )
      {
         return  "";
      }

      double  userGB = 0;
      try {
         // Sectors times 512 bytes, divided by 1024 cubed; e.g. 2,097,152 sectors give
         // 1,073,741,824 bytes, which prints as "1.000" plus the GB suffix.
         userGB = disk .getPropertyByName("NumberOfUserSectors").getValue().getAsUInt64() * SIZE_OF_BLOCKS / (ONE_K * ONE_K * ONE_K);
      } catch (Exception e) {
         System.out.println("Exception DiskHelperClass::getUserCapacity");         
         return "";
      }

      return  _formatAsGB(userGB);
   }

//=================================================================================================

   static  public  String  getRawCapacityInBytes(INaviObject  disk)
   {
      if ( null == disk )
      {
         return  "";
      }

      long  rawBytes = 0;
      try {
         // Uses the same megabyte scaling as getRawCapacity. Because test is a long and 1024L is a
         // long, the product stays in 64-bit arithmetic, so a Capacity of 1024 becomes
         // 1,073,741,824 without int overflow.
         long test = disk .getPropertyByName("Capacity").getValue().getAsUInt64();
         rawBytes = ((test * 1024 * 1024L));
      } catch (Exception e) {
         System.out.println("Exception DiskHelperClass::getRawCapacityInBytes");
         return "";
      }

      return  _formatAsBytes(rawBytes);
   }

//=================================================================================================

   static  public   String    getUserCapacityInBytes( INaviObject  disk )
   {
      if ( null == disk )
      {
         return  "";
      }
      long  userBytes = 0;
      try {
         // SIZE_OF_BLOCKS is a double, so the product is computed in floating point and then cast
         // back to long before the byte formatting.
         userBytes = (long) (disk.getPropertyByName("NumberOfUserSectors").getValue().getAsUInt64() * SIZE_OF_BLOCKS);
         
      }catch (Exception e) {
    	  System.out.println("Exception DiskHelperClass::getUserCapacityInBytes");         
          return ""; }
      
      return  _formatAsBytes(userBytes);
   }

//=================================================================================================

   static  public   String   getBindSignature(INaviObject  disk)
   {
      // There is no null check, so a null disk throws inside the try and returns "", the same
      // result as a missing property.
      int	 bindSignature = 0;

      try {
         bindSignature = disk.getPropertyByName("BindSignature").getValue().getAsInt();
         }catch (Exception e) {
        	 System.out.println("Exception DiskHelperClass::getBindSignature");      
        	 return "";}
      
      // Integer.toHexString gives lowercase digits without padding, e.g. 255 gives "0xff". A
      // negative signature shows as its 32-bit two's complement, e.g. -1 gives "0xffffffff".
      return  "0x" + Integer.toHexString(bindSignature);
   }

//=================================================================================================

   static  public   String    getOwnerName( INaviObject  disk )
   {
      // Looks up the subsystem and the first LUN before delegating. getSubsystem dereferences
      // disk, so this overload needs a non-null disk even though the longer overloads accept null.
      return  getOwnerName(disk, getSubsystem(disk), getLUN(disk));
   }

   static  public   String    getOwnerName( INaviObject  disk, INaviObject  subsystem, INaviObject  lun )
   {
      // Delegates with no thin pool, so the owner is resolved through the feature check, which
      // leads to either the LUN number or the RAID group name.
      return  getOwnerName(disk, subsystem, lun, null);
   }


   /**
    * Resolution order: a thin pool's name wins outright. Next, a missing disk or subsystem gives
    * N/A. Then the subsystem's GetFeatureByID call with FeatureID 1 decides between LUN numbering
    * and RAID group naming. Any exception along the way gives the N/A text.
    */
   static  public   String    getOwnerName( INaviObject  disk, INaviObject  subsystem, INaviObject  lun, JNaviProvision_ThinPool  tp )
   {
	   try {
	      if ( null != tp )
		   {
		      return  tp.niceName();
		   }
		      
	      if ( (null == disk) || (null == subsystem))
	      {
	         return  _rscMgr.getString("JNFX_STR_NA");
	      }
	
	      ParamArrayList  plFailOnNotSupported  = new ParamArrayList();
	      Param           pFeatureID            = new Param("FeatureID", 1 );
	      //------------------------------------------------------------------
	      INaviValue  rval = subsystem.executeMethod("GetFeatureByID", new INaviActualParameter[]{ pFeatureID }, plFailOnNotSupported);
	      // When the call returns nothing, or a value with no object, the owner is reported by LUN
	      // number, falling back to N/A if no LUN was given.
	      if ( (null == rval) 
	      || (     (null != rval)
	            && (null == rval.getAsObject()) ) )
	      {
	         if ( (null == lun) )
	         {
	            return  _rscMgr.getString("JNFX_STR_NA");
	         }
	
	         // The LUN number comes back already as a string, so no number formatting is applied
	         // on this path.
	         return  lun.getPropertyValueByName("LUNNumber");
	      }
      
	      int		 iRaidGroupID = -1;
	   
	      // A negative RaidGroupID skips the formatting below and falls through to N/A at the end.
	      iRaidGroupID = disk.getPropertyByName("RaidGroupID").getValue().getAsInt();
	      
	      if ( iRaidGroupID >= 0 )
	      {
	         String  pattern = _rscMgr.getString("JNFX_STR_RAID_GROUP_NAME");
	
	         Object  arrayObjs[] = new Object[1];
	
	         // Example: RaidGroupID 5 fills placeholder {0} of the JNFX_STR_RAID_GROUP_NAME
	         // pattern with 5. MessageFormat formats an Integer with locale grouping, so 1200
	         // would show as "1,200" in an English locale.
	         arrayObjs[0] = Integer.valueOf(iRaidGroupID);
	
	         MessageFormat  messageFormat = new MessageFormat(pattern);
	
	         return  messageFormat.format(arrayObjs);
	      }
	   } catch (Exception e) {
     	 System.out.println("Exception DiskHelperClass::getOwnerName");      
     	 return  _rscMgr.getString("JNFX_STR_NA");}

      return  _rscMgr.getString("JNFX_STR_NA");
   }

//=================================================================================================

   static  public   String    getOwnerType( INaviObject  disk, INaviObject  subsystem, INaviObject  lun )
   {
      // Defaults to no thin pool and the non-Unisphere path.
      return  getOwnerType(disk, subsystem, lun, null);
   }

   static  public   String    getOwnerType( INaviObject  disk, INaviObject  subsystem, INaviObject  lun, boolean bInUnisphere )
   {
      // Defaults to no thin pool but keeps the caller's Unisphere flag.
      return  getOwnerType(disk, subsystem, lun, null, bInUnisphere);
   }

   static  public   String    getOwnerType( INaviObject  disk, INaviObject  subsystem, INaviObject  lun, JNaviProvision_ThinPool  tp )
   {
      // Keeps the thin pool and uses the non-Unisphere path.
      return  getOwnerType(disk, subsystem, lun, tp, false /* not going for unisphere*/);
   }

   /**
    * Resolution order: in Unisphere mode the disk's own RAID group, reached through the JEV
    * wrappers, comes first. Next comes the thin pool's RAID type. After N/A for a missing disk or
    * subsystem, the GetFeatureByID result chooses between the LUN's own RAID type text and a
    * lookup of the disk's RAID group. Exceptions and unmatched cases return "" here, not N/A as in
    * getOwnerName.
    */
   static  public   String    getOwnerType( INaviObject  disk, INaviObject  subsystem, INaviObject  lun, JNaviProvision_ThinPool  tp, boolean  bInUnisphere )
   {
	   try {
	      if ( true == bInUnisphere   && null != disk )
	      {
	     	 // If the disk has no RAID group, the method carries on to the thin pool and feature
	     	 // checks instead of returning.
	     	 JEV_DiskDevice	jEV_DiskDevice		= JEV_DiskDeviceFactory.Create(disk);
	     	 JEV_RAIDGroup  jEV_RAIDGroup		= jEV_DiskDevice.GetRAIDGroup();
	     	 
	     	 if ( null != jEV_RAIDGroup )
	          {
	             return  JNfxConversions.getEnumRAIDTypeAsString( jEV_RAIDGroup.RGRaidType() );
	          }
	      }
	
	      if ( null != tp )
		  {
	     	 // This path and the Unisphere path use getEnumRAIDTypeAsString, while the RAID group
	     	 // path below uses the bitmap converter. Keep each value paired with the converter it
	     	 // uses now.
	     	 return  JNfxConversions.getEnumRAIDTypeAsString( (int) tp.raidType() );
	      }	 
	      
	      if ( (null == disk) || (null == subsystem) )
	      {
	         return  _rscMgr.getString("JNFX_STR_NA");
	      }
	
	      ParamArrayList  plFailOnNotSupported  = new ParamArrayList();
	      Param           pFeatureID            = new Param("FeatureID", 1);
	      //------------------------------------------------------------------
	      INaviValue rval = subsystem.executeMethod("GetFeatureByID", new INaviActualParameter[]{ pFeatureID }, plFailOnNotSupported );
	      
	      // When the feature value is missing and no LUN was given, execution continues to the
	      // RAID group read below instead of returning here.
	      if ( ((null == rval) || (null == rval.getAsObject())) && null != lun )
	      {
	         return  lun.getPropertyByName("RaidTypeAsString").getValue().getAsString();
	      }
	
	      int		 iRaidGroupID = -1;
	      iRaidGroupID 	= disk.getPropertyByName("RaidGroupID").getValue().getAsInt();
	      
	      if ( iRaidGroupID >= 0 && null != rval )
	      {
	         // Finds the RAID group with this ID inside the object returned by GetFeatureByID; no
	         // match gives N/A.
	         INaviObject  rg = BindUtility.GetRaidGroupByID(rval.getAsObject(), iRaidGroupID);
	         if ( null == rg )
	         {
	            return  _rscMgr.getString("JNFX_STR_NA");
	         }
	
	         // Only RaidType is refreshed, the single property read from rg.
	         rg.refreshProperties(new String[] { "RaidType" });
		     int iRT = rg.getPropertyByName("RaidType").getValue().getAsInt(); 

	         return  getRaidTypeAsString(iRT);
	      }
	   } catch (Exception e) {
	     	 System.out.println("Exception DiskHelperClass::getOwnerType");      
	     	 return "";}

      return  "";
   }

//=================================================================================================

   static  public   String    getHotSpareReplacing( INaviObject  disk, INaviObject  subsystem, INaviObject  tp )
   {
      // The N/A text is the result whenever disk or subsystem is missing.
      String  text    = _rscMgr.getString("JNFX_STR_NA");
      // This is the minimum CIMOM version for the five-output IsHotSpareActiveC call. The same
      // value is tested again when the output text is formatted, so both checks must keep using
      // it.
      String  version = new String("7.31.25");

      //------------------------------------------------------------------
      // Check for the existence of Disk and SP object.
      //------------------------------------------------------------------

      if ( (null == disk) || (null == subsystem) )
      {
         return  text;
      }

		//------------------------------------------------------------------

      int		 iRaidType = 0;
      try {
    	  // A failed read leaves iRaidType at 0, so the disk fails the check below and gets the
    	  // hot spare N/A text.
    	  iRaidType = subsystem.getPropertyByName("RAIDType").getValue().getAsInt();
      }catch (Exception e ) {
    	  e.printStackTrace();
    	  System.err.println("Navisphere Manager exception caught.");
      }

      int		 iFaultedPrefix = 0;
      int		 iFaultedSuffix = 0;

      int  busIDFaulted  = 0;
      // -1 means no bank was reported. Only the five-output branch replaces it, and the formatter
      // below tests for it.
      int  bankFaulted  = -1;

      String     sFaultedBusID   = "";
      String     sFaultedBank   = "";

      _rscMgr.getString("JNFX_STR_DISK_BANK_INVALID");
      
      //------------------------------------------------------------------
      //	Check for hot spare
      //------------------------------------------------------------------
      if ( iRaidType == 6 )
      {
    	  
    	 /////////////////////////////////////// 
    	 //
    	 //  Get faulted disk replaced by this disk
    	 //
    	 ////////////////////////////////////
    	 
         //------------------------------------------------------------------
	      int        iFaultedLUN = 0;
	      boolean    bIsHotSpareActive = false;
	      INaviValue rval = null;
	
	      // Receives the output parameters of whichever IsHotSpareActive variant runs. Its size
	      // later tells which branch reads the results.
	      ParamArrayList plFailOnNotSupported = new ParamArrayList();
	
         //------------------------------------------------------------------
	      if ( _versionManager.IsCimomAtLeastVersion( subsystem, version ) )
	      {		    
	    	  Param pFaultedLunNumber  			= new Param("FaultedLunNumber",  0);
	    	  Param pFaultedDiskPrefix 			= new Param("FaultedDiskPrefix", 0);
	    	  Param pFaultedDiskSuffix 			= new Param("FaultedDiskSuffix", 0);
	    	  Param pFaultedDiskBusID  			= new Param("FaultedDiskBusID",  0);
	    	  Param pFaultedDiskBank    		= new Param("FaultedBank",       0);
	    	  
	    	  rval = subsystem.executeMethod("IsHotSpareActiveC", 
	                     				new INaviActualParameter[] { pFaultedLunNumber, 
	                                                    	pFaultedDiskPrefix,
	                                                    	pFaultedDiskSuffix,
	                                                    	pFaultedDiskBusID,
	                                                    	pFaultedDiskBank,
	                                                  }, 
	                     plFailOnNotSupported );
	      }
	      else if ( _versionManager.IsCimomAtLeastVersion(subsystem, "6.1.0")
	    		  && JEV_Subsystem.IsChameleonOrBeyond(tp) )
	      {
	    	  Param pFaultedLunNumber  = new Param("FaultedLunNumber",  0);
	          Param pFaultedDiskPrefix = new Param("FaultedDiskPrefix", 0);
	          Param pFaultedDiskSuffix = new Param("FaultedDiskSuffix", 0);
	          Param pFaultedDiskBusID  = new Param("FaultedDiskBusID",  0);

	          rval = subsystem.executeMethod("IsHotSpareActiveB", 
	                     new INaviActualParameter[] { pFaultedLunNumber, 
	                                                  pFaultedDiskPrefix,
	                                                  pFaultedDiskSuffix,
	                                                  pFaultedDiskBusID,
	                                                }, plFailOnNotSupported );
	      }
	      else 
	      {
	           Param pFaultedLunNumber  = new Param("FaultedLunNumber",  0);
	           Param pFaultedDiskPrefix = new Param("FaultedDiskPrefix", 0);
	           Param pFaultedDiskSuffix = new Param("FaultedDiskSuffix", 0);
	
	           rval = subsystem.executeMethod("IsHotSpareActiveA", 
	                     new INaviActualParameter[] { pFaultedLunNumber, 
	                                                  pFaultedDiskPrefix,
	                                                  pFaultedDiskSuffix, }, plFailOnNotSupported );
	      }
	
	      // A null result, or a value that cannot be read as a boolean, leaves the spare treated
	      // as inactive, which leads to the inactive text.
	      bIsHotSpareActive = false;
	      if ( null != rval )
          {
             try 
             {
                bIsHotSpareActive = rval.getAsBool();
             }
          	 catch (NaviAPIException  naviAPIException) 
          	 {
          	    //
          	    // (bIsHotSpareActive == false)
          	    //
          		System.err.println("Navisphere Manager exception caught.");
          	 }
          }
	      
	      // This is set only when the outputs come back with the expected names, in the expected
	      // order, and all values read. Otherwise the inactive text is shown even if the call
	      // reported the spare as active.
	      boolean  bIsHotSpareActiveSuccess = false;
         //------------------------------------------------------------------
	
	      if ( bIsHotSpareActive )
	      {
		     // The number of returned outputs decides how many values are read: 3 as passed to A,
		     // 4 as passed to B, 5 as passed to C. Any other count leaves bIsHotSpareActiveSuccess
		     // false.
		     if ( plFailOnNotSupported.size() == 3 )
		     {
		         try 
		         {
		        	INaviActualParameter pFaultedLun = null;
		            pFaultedLun = (INaviActualParameter)plFailOnNotSupported.get(0);
		    
			        INaviActualParameter  pFaultedPrefix = (INaviActualParameter)plFailOnNotSupported.get(1);
			        INaviActualParameter  pFaultedSuffix = (INaviActualParameter)plFailOnNotSupported.get(2);

	
			        //------------------------------------------------------------------
			        // Only use the output parameters if they come back in the
			        // expected order.
			        //------------------------------------------------------------------
			        
			        String sFaultedLunName = pFaultedLun.getName();
			        String sFaultedPrefix = pFaultedPrefix.getName();
			        String sFaultedSuffix = pFaultedSuffix.getName();
			
			        if(  sFaultedLunName.equals( "FaultedLunNumber" ) &&
			    		 sFaultedPrefix.equals(  "FaultedDiskPrefix" ) &&
				    	 sFaultedSuffix.equals(  "FaultedDiskSuffix" ) )
			        {
			           iFaultedLUN 		= pFaultedLun.getValue().getAsInt();
			           iFaultedPrefix 		= pFaultedPrefix.getValue().getAsInt();
			           iFaultedSuffix 		= pFaultedSuffix.getValue().getAsInt();
			           bIsHotSpareActiveSuccess = true;
			        }
		         } 
		         catch(Exception e) 
		         {
		        	System.err.println("Navisphere Manager exception caught.");
		         	bIsHotSpareActiveSuccess = false;
		         }
      		  }
		     else if ( plFailOnNotSupported.size() == 4 )
	    	  {
	            try 
	            {
		        	INaviActualParameter pFaultedLun = null;
		            pFaultedLun = (INaviActualParameter)plFailOnNotSupported.get(0);
		    
			        INaviActualParameter  pFaultedPrefix = (INaviActualParameter)plFailOnNotSupported.get(1);
			        INaviActualParameter  pFaultedSuffix = (INaviActualParameter)plFailOnNotSupported.get(2);
			        INaviActualParameter  pFaultedBusID  	= (INaviActualParameter)plFailOnNotSupported.get(3);
	
			        //------------------------------------------------------------------
			        // Only use the output parameters if they come back in the
			        // expected order.
			        //------------------------------------------------------------------
			        
			        String sFaultedLunName = pFaultedLun.getName();
			        String sFaultedPrefix = pFaultedPrefix.getName();
			        String sFaultedSuffix = pFaultedSuffix.getName();
			        String sFaultedBusIDName  = pFaultedBusID.getName();
			
			        if(  sFaultedLunName.equals( "FaultedLunNumber" ) &&
			    		 sFaultedPrefix.equals(  "FaultedDiskPrefix" ) &&
				    	 sFaultedSuffix.equals(  "FaultedDiskSuffix" ) &&
				    	 sFaultedBusIDName.equals( "FaultedDiskBusID" ))
			        {
			           iFaultedLUN 		= pFaultedLun.getValue().getAsInt();
			           iFaultedPrefix 		= pFaultedPrefix.getValue().getAsInt();
			           iFaultedSuffix 		= pFaultedSuffix.getValue().getAsInt();
			           // In the three-output case busIDFaulted keeps its default of 0, and the
			           // old-CIMOM format below does not show a bus.
			           busIDFaulted        = pFaultedBusID.getValue().getAsInt();
			           bIsHotSpareActiveSuccess = true;
			        }
		         } 
		         catch(Exception e) 
		         {
		        	System.err.println("Navisphere Manager exception caught.");
		         	bIsHotSpareActiveSuccess = false;
		         }
		         
	    	  }
	    	  else if ( plFailOnNotSupported.size() == 5 )
			  {
	              try 
	              {
	        	     INaviActualParameter pFaultedLun = null;
	                 pFaultedLun = (INaviActualParameter)plFailOnNotSupported.get(0);

			         INaviActualParameter  pFaultedPrefix = (INaviActualParameter)plFailOnNotSupported.get(1);
			         INaviActualParameter  pFaultedSuffix = (INaviActualParameter)plFailOnNotSupported.get(2);
			         INaviActualParameter  pFaultedBusID  	= (INaviActualParameter)plFailOnNotSupported.get(3);
		             INaviActualParameter  pFaultedBank  	= (INaviActualParameter)plFailOnNotSupported.get(4);


					//------------------------------------------------------------------
					// Only use the output parameters if they come back in the
					// expected order.
					//------------------------------------------------------------------
					
					String sFaultedLunName = pFaultedLun.getName();
					String sFaultedPrefix = pFaultedPrefix.getName();
					String sFaultedSuffix = pFaultedSuffix.getName();
					String sFaultedBusIDName  = pFaultedBusID.getName();
					String sFaultedBankName   = pFaultedBank.getName();
					
					if(  sFaultedLunName.equals( "FaultedLunNumber" ) &&
					    	 sFaultedPrefix.equals(  "FaultedDiskPrefix" ) &&
					    	 sFaultedSuffix.equals(  "FaultedDiskSuffix" ) &&
					    	 sFaultedBusIDName.equals( "FaultedDiskBusID" ) &&
					    	 sFaultedBankName.equals( "FaultedBank" ))
					{
				        iFaultedLUN      = pFaultedLun.getValue().getAsInt();
				        iFaultedPrefix   = pFaultedPrefix.getValue().getAsInt();
				        iFaultedSuffix   = pFaultedSuffix.getValue().getAsInt();
				        busIDFaulted     = pFaultedBusID.getValue().getAsInt();
				        // When a bank is reported, the formatter below shows a bank-based suffix
				        // instead of the plain slot suffix.
				        bankFaulted      = pFaultedBank.getValue().getAsInt();
			            
			            bIsHotSpareActiveSuccess = true; 
					}
		         }
		         catch(Exception e) 
		         {
		        	System.err.println("Exception caught in RaidGroupUtil::getHotSpareReplacing() -- Faulted disk.");
		            bIsHotSpareActiveSuccess = false;
		         }
		     }
	      }
    	  
    	  if ( bIsHotSpareActiveSuccess ) 
	      {
    	      // DiskUtils turns the numeric faulted-disk prefix and suffix into their display
    	      // form.
    	      String  sSpacePrefix        = DiskUtils.getDevicePrefix(iFaultedPrefix);
    	      String    sFormattedSuffix    = DiskUtils.getDeviceSuffix(iFaultedSuffix);

    	      // The format branch checks the CIMOM version and tp, not the output count. It
    	      // must stay in step with the method choice above so each placeholder gets a value
    	      // that was really read.
    	      if ( _versionManager.IsCimomAtLeastVersion(subsystem, version) )
    	      {
    	    	 sFaultedBusID = Integer.toString(busIDFaulted);
    	    	 MessageFormat messageFormat = new MessageFormat(_rscMgr.getString("JNFX_STR_DISK_HOT_SPARE_FORMAT"));

    	    	 // If bankFaulted is still -1, no bank was read and the plain suffix is used.
    	    	 // Otherwise getDeviceBankSuffix combines the bank and the suffix.
    	    	 if ( bankFaulted == -1 )
    	    	 {
    	    		text = messageFormat.format(new Object[] { sFaultedBusID, sSpacePrefix, sFormattedSuffix });
    	    	 }
    	    	 else
    	    	 {
    	    		sFaultedBank = DiskUtils.getDeviceBankSuffix(bankFaulted, iFaultedSuffix);
    	    		text = messageFormat.format(new Object[] { sFaultedBusID, sSpacePrefix, sFaultedBank });
    	    	 }
    	      }
    	      else if ( _versionManager.IsCimomAtLeastVersion(subsystem, "6.1.0") && JEV_Subsystem.IsChameleonOrBeyond(tp) )
    	      {
    	    	 sFaultedBusID = Integer.toString(busIDFaulted);
    	    	 MessageFormat messageFormat = new MessageFormat(_rscMgr.getString("JNFX_STR_DISK_HOT_SPARE_FORMAT"));
    	    	 text = messageFormat.format(new Object[] { sFaultedBusID, sSpacePrefix, sFormattedSuffix });
    	      }
    	      else 
    	      {
    	    	 // Older CIMOMs use a two-placeholder pattern holding only the prefix and the
    	    	 // suffix, because no bus ID was requested.
    	    	 text = _rscMgr.getString("JNFX_STR_DISK_HOT_SPARE_FORMAT2");
    	    	
    	    	 MessageFormat messageFormat = new MessageFormat(text);
    	    	 text = messageFormat.format(new Object[] { sSpacePrefix, sFormattedSuffix });
    	      }

         } else {
            // Reached when the spare is not active, or when its outputs could not be read in the
            // expected form.
            text = _rscMgr.getString("JNFX_STR_DP_HOT_SPARE_INACTIVE");
         }
      } else {
             //--------------------------------------------------------------
             // Not a global hot spare so do not display hot spare string.
             //--------------------------------------------------------------
             text = _rscMgr.getString("JNFX_STR_DP_HOT_SPARE_NA");
          }

      return  text;
   }

//=================================================================================================

   static  public   INaviObject      getSubsystem(INaviObject  disk)
   {
      // Only the Name property is requested for each associated object at both hops.
      String[]  arrayCab = new String[] { "Name" };
      String[]  arraySP = new String[] { "Name" };

      // Walks from the disk to a cabinet and then to a subsystem through two association hops,
      // taking the first result at each hop. An empty hop returns null.
      INaviValue[]  arrayCabValues = disk.associators( "EV_HasCabinet", 
                                                       "",
                                                       arrayCab       );
      INaviObject[]  aryCabObjs = CIMAPI.NaviValuesToNaviObjects(arrayCabValues);

      if ( 0 == aryCabObjs.length )
      {
         return  null;
      }

      INaviValue[]  arraySPValues = aryCabObjs[0].associators( "EV_HasSubsystem", 
                                                               "", 
                                                               arraySP           );
      INaviObject[]  arraySPObjs = CIMAPI.NaviValuesToNaviObjects(arraySPValues);
      if ( arraySPObjs.length == 0 )
      {
         return  null;
      }   

      // The subsystem's properties are refreshed before it is returned, so callers read values
      // from this refresh.
      arraySPObjs[0].refreshProperties(null);
      return  arraySPObjs[0]; 
   }
   

   /**
    * Finds the LUN object for the disk's first LUN ID by scanning every LUN associated with the
    * disk's subsystem and matching on LUNNumber. Returns null when the disk, subsystem or LUN IDs
    * are missing, when no LUN matches, or when any scanned LUN's number cannot be read.
    */
   static  public   INaviObject      getLUN(INaviObject disk)
   {
      INaviObject  lun = null;
      int            aryLUN[] = null;
      INaviObject    arraySubs = null;
      INaviObject[]  aryLUNObjs = null;

      int		 iLunID = -1;
      
      //------------------------------------------------------------------
      if ( disk == null )
      {
         return  null;
      }

      arraySubs = getSubsystem(disk);
      if ( arraySubs == null )
      {
         return  null;
      }

      //------------------------------------------------------------------
      aryLUN = getDiskLUNIDs(disk);

      if ( (aryLUN == null) || (aryLUN.length <= 0))
         return  lun;

      String[]  arrayLUN = new String[] { "LUNNumber", "RAIDType" };         
     
      // Only the first ID is used, so a disk in several LUNs resolves to the LUN listed first by
      // GetAllLUNIDs.
      iLunID = aryLUN[0];
  
      INaviValue[]  arrayLunValues = arraySubs.associators( "EV_HasLUN", 
                                                            "",
                                                            arrayLUN       );
      aryLUNObjs = CIMAPI.NaviValuesToNaviObjects(arrayLunValues);
      if(aryLUNObjs  == null)
    	  return lun;

      
      for(int index = 0; index < aryLUNObjs.length; index++)
      {
    	  int 	iCurLUN1 = -1;
    	  try
    	  {
    		  iCurLUN1   = aryLUNObjs[index].getPropertyByName("LUNNumber").getValue().getAsInt();
    	  } catch (Exception ex) {
    		  // lun is still null here, because a match breaks out of the loop before later
    		  // entries are read. One unreadable LUN therefore hides any match further down the
    		  // list.
    		  return  lun;
    		  }
    	  if(  iLunID  == iCurLUN1   ) 
    	  {
    		  lun = aryLUNObjs[index];
			  // Only the matched LUN is refreshed, so callers such as getOwnerName and
			  // getOwnerType read its properties from this refresh.
			  lun.refreshProperties(null);
			  break;
    	  }
      } 
      return  lun;
   }

//=================================================================================================

   static  public   INaviObject      getInternalLUN(INaviObject disk)
   {
      // This is the same lookup as getLUN, applied to internal LUNs. The IDs come from the
      // AllInternalLUNIDs property, the association is EV_HasInternalLUN, and matching uses the
      // LUNumber property as spelled here. Read failures are logged through JNfxLog instead of
      // being dropped.
      INaviObject  lun = null;
      int            aryLUN[] = null;
      INaviObject    arraySubs = null;
      INaviObject[]  aryLUNObjs = null;

      int		 iLunID = -1;

      //------------------------------------------------------------------
      if ( disk == null )
      {
         return  null;
      }

      arraySubs = getSubsystem(disk);
      if ( arraySubs == null )
      {
         return  null;
      }

      //------------------------------------------------------------------
      aryLUN = getDiskInternalLUNIDs(disk);

      if ( (aryLUN == null) || (aryLUN.length <= 0))
         return  lun;

      String[]  arrayLUN = new String[] { "LUNumber", "LUType" };           
      
	  iLunID = aryLUN[0];
	
	  INaviValue[]  arrayLunValues = arraySubs.associators( "EV_HasInternalLUN", 
	                                                          "",
	                                                          arrayLUN       );
	  aryLUNObjs = CIMAPI.NaviValuesToNaviObjects(arrayLunValues);
	  if(aryLUNObjs  == null)
		  return lun;
	
	  
	  for(int index = 0; index < aryLUNObjs.length; index++)
	  {
		  int 	iCurLUN1 = -1;
		  try
		  {
			  iCurLUN1   = aryLUNObjs[index].getPropertyByName("LUNumber").getValue().getAsInt();
		  } catch (Exception ex) {
				JNfxLog.handleException(ex, "DiskHelper.getInternalLUN()");
			  return  lun;
			  }
		  if(  iLunID  == iCurLUN1   ) 
		  {
			  lun = aryLUNObjs[index];
		      lun.refreshProperties(null);
			  break;
		  }
      }
	  
      return  lun;
   }

//=================================================================================================
   
   static   public   String    getRaidTypeAsString(int raidType)
   {
      // Handles bitmap-coded RAID types only; enum-coded values go through getEnumRAIDTypeAsString
      // instead, as getOwnerType does.
      return  JNfxConversions.getBitmapRAIDTypeAsString(raidType);
   }

//=================================================================================================

   static  private  String    _formatAsGB( double  rawCapacityGB )
   {
      // The GB suffix from the resource bundle becomes literal text in the pattern. The pattern
      // always prints three decimals and no grouping. With only # integer digits, a value below 1
      // prints without a leading zero: 0.5 gives ".500" plus the suffix, and 1234.5678 gives
      // "1234.568" plus the suffix.
      DecimalFormat  df = new DecimalFormat("####.000 " + _rscMgr.getString("JNFX_STR_CAP_GB"));

      return  df.format(rawCapacityGB);
   }

//=================================================================================================

   private static String    _formatAsBytes( long  rawCapacityBytes )
   {
      String  capacityInBytesStr   = "";
      // The default-locale NumberFormat adds grouping, so 1073741824 becomes "(1,073,741,824 "
      // plus the bytes label and ")" in an English locale.
      NumberFormat numberFormat = NumberFormat.getInstance();
      String  capacityStr = numberFormat.format(rawCapacityBytes);
      capacityInBytesStr = "(" + capacityStr + " " + _rscMgr.getString("JNFX_STR_CAP_BYTES") + ")";

      return capacityInBytesStr;
   }
   
//   =================================================================================================

   public static int getSubsystemDiskCount(INaviObject	subsystem) 
   {   
      // Counts devices with DeviceType 0 across every cabinet of the subsystem, using the same
      // cabinet-to-device walk as getSubsystemDisks. Any exception discards the partial count and
      // returns 0, including one from a single device or from a null subsystem.
      int           cabCount = 0;
      int           deviceCount = 0;   
      int           diskCount = 0;
      String[]  arrayCab                = new String[] { "Name" };
      String[]  arrayDevice                = new String[] { "DeviceType" };
      INaviObject   cab = null;
      INaviObject   device = null;
      INaviValue[]  aryCabVal             = null;
      INaviValue[]  aryDevVal             = null;
      INaviObject[]  aryCabObj            = null;
      INaviObject[]  aryDevObj            = null;
   
      try 
      { 
    	 /**********************************************************
    	  *                    GET CABINETS
    	  *********************************************************/
         aryCabVal = subsystem.associators("EV_HasCabinet", "", arrayCab);
         aryCabObj = CIMAPI.NaviValuesToNaviObjects(aryCabVal);
         if (null != aryCabObj)
         {   
	         for (cabCount = 0; cabCount < aryCabObj.length; cabCount++)         
	         {  
	        	/**********************************************************
		    	 *                    GET DEVICES
		    	 *********************************************************/
	        	int	type;
	        	cab = aryCabObj[cabCount];
	        	if (null != cab)
	        	{
	        		// Only DeviceType is fetched for each device, because it is the one value this
	        		// loop reads.
	        		aryDevVal = cab.associators("EV_HasDevice", "EV_DiskDevice", arrayDevice);
	        		aryDevObj = CIMAPI.NaviValuesToNaviObjects(aryDevVal);
	        		if (null != aryDevObj)
	        		{
	        			for (deviceCount = 0; deviceCount < aryDevObj.length; deviceCount++)         
	        			{
	        				device = aryDevObj[deviceCount];
	        				if (null != device)
	        				{
	        					type= device.getPropertyByName("DeviceType").getValue().getAsInt();
	        					// device type 0 is a disk
	        					if (0 == type)
	        					{
	        						diskCount++;
	        					}
	        				}
	        			}
	        		}
	        	}
	         }   
         }

       } catch (Exception ex) {
          System.err.println("Exception caught in DiskHelperClass.getSubsystemDiskCount(...)");
          diskCount = 0;
       }
       
       return diskCount;
   }
   
//   =================================================================================================

   public static Vector getSubsystemDisks(INaviObject	subsystem) 
   {   
      // Returns a raw Vector of the devices with DeviceType 0, each refreshed before it is added.
      // Unlike getSubsystemDiskCount, a device whose DeviceType cannot be read is skipped and the
      // walk goes on. Failures in the association calls themselves are not caught here and reach
      // the caller.
      int           cabCount = 0;
      int           deviceCount = 0;   
      String[]  arrayCab                = new String[] { "Name" };
      String[]  arrayDevice                = new String[] { "DeviceType" };
      INaviObject   cab = null;
      INaviObject   device = null;
      INaviValue[]  aryDevVal             = null;
      INaviValue[]  aryCabVal             = null;
      INaviObject[]  aryCabObj            = null;
      INaviObject[]  aryDevObj            = null;
      Vector        diskVec = new Vector();
   
      aryCabVal = subsystem.associators("EV_HasCabinet", "", arrayCab);
      aryCabObj = CIMAPI.NaviValuesToNaviObjects(aryCabVal);
      if (null != aryCabObj)
      {   
	      for (cabCount = 0; cabCount < aryCabObj.length; cabCount++)         
	      {  
	    	 /**********************************************************
	    	  *                    GET DEVICES
	    	  *********************************************************/
	         cab = aryCabObj[cabCount];
	         if (null != cab)
	         {
		         aryDevVal = cab.associators("EV_HasDevice", "EV_DiskDevice", arrayDevice);
		         aryDevObj = CIMAPI.NaviValuesToNaviObjects(aryDevVal);
		         if (null != aryDevObj)
		         {
		        	 int type = 0xc;
		        	 for (deviceCount = 0; deviceCount < aryDevObj.length; deviceCount++)         
		        	 {
		        		 device = aryDevObj[deviceCount];
		        		 if (null != device)
		        		 {
		        			 int	 typeInt		= 0xc;
		        			 try
		        			 {
		        				 typeInt		= device.getPropertyByName("DeviceType").getValue().getAsInt();
		        			 } catch (Exception ex) {
		        				 continue;
		        			 }
		        			 // device type 0 is a disk
		        			 if (0 == typeInt)
		        			 {
		        				 // Refreshes each disk that is kept, because the association
		        				 // fetched only DeviceType.
		        				 device.refreshProperties(null);
		        				 diskVec.add(device); 
		        			 }
		        		 }
		        	 }
		         }
	         }
	      }   
      }
       
      return diskVec;
   }
   
//   =================================================================================================
   
   public static String getDiskLUNIDsAsString(INaviObject disk)
   {
      if (disk == null)
         return _rscMgr.getString("JNFX_STR_NA");
      
      int       numLUNs    = 0;
      int[]     diskLUNs   = null;
      StringBuffer   luns  = null;
      
      luns = new StringBuffer(); 
      
     
      // The output is comma-joined with no spaces, e.g. IDs {3, 7, 12} give "3,7,12". A null or
      // empty ID list gives the N/A text.
      diskLUNs = getDiskLUNIDs(disk);
      if (diskLUNs != null)
      {
         for (int ictr = 0; ictr < diskLUNs.length; ictr++)
         {
            luns.append(Integer.toString(diskLUNs[ictr]));
            if (ictr < (diskLUNs.length)-1)
               luns.append(',');
         }
      } 
      
      if (luns.length() == 0)
         luns.append(_rscMgr.getString("JNFX_STR_NA"));
      
   
      return luns.toString();
   }
   
   /**
    * Calls GetAllLUNIDs on the disk and converts each element with getAsInt. Returns null for a
    * null disk, a null result, a result that is not an array, or any element that fails to
    * convert. An empty server array gives an empty int array, and getLUN treats null and empty
    * alike.
    */
   public static int[] getDiskLUNIDs(INaviObject disk)
   {
      INaviValue  rval              = null;
      INaviValue[]    rvals          = null;
      int[]         diskLUNs         = null;
      
      if (disk != null)   
      {
         rval = disk.executeMethod("GetAllLUNIDs", new INaviActualParameter[0],
                            new ParamArrayList());
         if (rval != null)
         {
             
            try { rvals = rval.getAsArray(); } catch (Exception ex)
            {
               rvals = null;
            }
         }
                   
         if (rvals != null)
         {
            diskLUNs = new int[rvals.length];
            for (int ictr = 0; ictr < rvals.length; ictr++)
            {
               try {diskLUNs[ictr] = rvals[ictr].getAsInt();} catch( Exception ex)
               {
                  // One bad element discards the whole list rather than returning the IDs read so
                  // far.
                  return null;
               }
            }
         }   
      }
      
      return diskLUNs;
   }
   
   /**
    * Uses the same conversion as getDiskLUNIDs, but the IDs come from the AllInternalLUNIDs
    * property instead of a method call, and each failure is logged.
    */
   public static int[] getDiskInternalLUNIDs(INaviObject disk)
   {
      INaviValue[]    rvals    = null;
      int[]         diskLUNs = null;
      
      if (disk != null)   
      {
         try {rvals = disk.getPropertyByName("AllInternalLUNIDs").getValue().getAsArray();} catch (Exception ex)
	 	  	{
		 	 	rvals = null;
		 	 	JNfxLog.handleException(ex, "DiskHelper.getDiskInternalLUNIDs()");
		 	}
                   
         if (rvals != null)
         {
            diskLUNs = new int[rvals.length];
            for (int ictr = 0; ictr < rvals.length; ictr++)
            {
               try {diskLUNs[ictr] = rvals[ictr].getAsInt();} catch( Exception ex)
               {
            	   JNfxLog.handleException(ex, "DiskHelper.getDiskInternalLUNIDs()");
                  return null;
               }
            }
         }   
      }
      
      return diskLUNs;
   }
   
   public static boolean isCopying(INaviObject  disk)
   {
      boolean  bCopying = false;
      // Any failure, including a null disk, reads as not copying.
      try {bCopying = disk.getPropertyByName("IsDiskProactiveSparing").getValue().getAsBool();} catch(Exception ex) {	bCopying = false; }
      return  bCopying; 
   }
   
   public static boolean isProactiveSparingSupported(INaviObject  disk)
   {
      boolean  bProactiveSparingSupported = false;
      // Any failure, including a null disk, reads as not supported.
      try {bProactiveSparingSupported = disk.getPropertyByName("IsProactiveSparingSupported").getValue().getAsBool();} catch(Exception ex) {	bProactiveSparingSupported = false; }
      return  bProactiveSparingSupported; 
   }
   
   public static int getPercentComplete(INaviObject disk)
   {
      int percentComplete = 0;
      // A failed read reports 0, and ProactiveDiskState then shows "0" as the percent.
      try {percentComplete = disk.getPropertyByName("ProactivePercentComplete").getValue().getAsInt();} catch (Exception ex) { percentComplete = 0;}
      return percentComplete;
   }
   
   public static String ProactiveDiskState(INaviObject disk)
   {
      String  proactiveState  = null;      
      // Fills a two-placeholder pattern with a state label and the percent complete.
      String  percentage      = _rscMgr.getString("PROACTTIVE_STATE");
      // The percent is passed as a String, so MessageFormat inserts it as it is, with no number
      // formatting.
      String  percentCompleted  = Integer.toString(DiskHelperClass.getPercentComplete(disk));
      String  proactiveStatePattern = _rscMgr.getString("PROACTIVE_STATE_FORMAT");
      
      MessageFormat  messageFormat = new MessageFormat(proactiveStatePattern);
      Object    arrayObjs[]   = new Object[2];
      arrayObjs[0] = percentage;
      arrayObjs[1] = percentCompleted;
      proactiveState = messageFormat.format(arrayObjs);         
      return proactiveState;
   }
   
   /**
    * isBigNLSASDriveinList
    * 
    * isBigNLSASDriveinList is a static method used to determine if any drive in 
    * the disk device list is an NL-SAS drive.
    * 
    * @param subsystem
    * @param drives
    * @return - true if one or more NL-SAS drives are found in the list of drives specified
    */
   static public boolean isBigNLSASDriveinList(JEV_SPSubsystem subsystem, JEV_DiskDevice[] drives )
   {
      // A null subsystem gives false before any version check.
      if(subsystem == null)
         return false;
      
      // Below CIMOM 7.31.0 the answer is always false, whatever the drives are.
      if (_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "7.31.0"))
      {
         long nlsas = 0;
         
         for (int i = 0; i < drives.length; i++)
         {
            // Returns at the first match. drives must be non-null once the version check passes.
            if (isBigNLSASDrive(drives[i]))
               return true;
         }
      }
      
      return false;
   }
   
   /**
    * isBigNLSASDrive
    * 
    * isBigNLSASDrive is a static method used to determine if a specified drive is an NL-SAS drive.
    * 
    * @param drive
    * @return - true if this drive is an NL-SAS drive OR false if it is not.
    */
   static public boolean isBigNLSASDrive(JEV_DiskDevice drive)
   {
      try 
      {
         // Only the DriveType codes 10 and 2 count. Any other code, or a failure to read it, gives
         // false, and the failure is logged through the core logger named after this class.
         long driveType = drive.DriveType(); 
         
         if (driveType == 10 || driveType == 2)
            return true;
         
      }
      catch(Exception ex)
      {
         FxCoreLogManager.getInstance();
         FxCoreLogManager.getCoreLogger("com.emc.navisphere.gui.plugins.manager.misc.DiskHelperClass").exception( ex.getMessage(), ex);
         
      }
      
      return false;
   }
   
   /**
    * isNLSASDriveValidForRAIDConfig
    * 
    * isNLSASDriveValidForRAIDConfig is a static method used to determine if the
    * specified drives may be used with the given RAID type.
    * 
    * @param subsystem
    * @param raidType
    * @param drives
    * @return - false if the RAID type is not allowed and one or more NL-SAS drives are
    *           found in the list of drives specified, true otherwise
    */
   static public boolean isNLSASDriveValidForRAIDConfig(JEV_SPSubsystem subsystem, String raidType, JEV_DiskDevice[] drives )
   {
      // subsystem is dereferenced here without a null check, so callers must pass one; the null
      // check inside isBigNLSASDriveinList is never reached first.
      if(_versionManager.IsCimomAtLeastVersion(subsystem.getNaviObject(), "7.31.0") == true)
      {
         if(raidType != null)
         {
            // A raidType whose enum value is 11 or 6 returns true at once, without looking at the
            // drives. Any other value, or a null raidType, leads to the drive scan, which gives
            // false if a matching drive is present. Below 7.31.0 everything is allowed.
            long raidEnum = JNfxConversions.getRAIDTypeEnumValue(raidType);
            if(raidEnum == 11 || raidEnum == 6)
               return true;
         }
            
         if(isBigNLSASDriveinList(subsystem, drives))
            return false;
      }
      
      return true;
   }
}
