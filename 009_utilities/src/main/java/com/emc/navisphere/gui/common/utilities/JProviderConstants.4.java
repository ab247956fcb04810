package com.emc.navisphere.gui.common.utilities;

/**
 * Holds int codes that the properties from RES_DEVICE_STATE_QUERY and RES_DEVICE_FAULT_CODE are
 * compared against by value. Each group keeps its own numbering, so the same number means
 * different things in different groups; for example, 1 is FAULTED as a fault code but DONE as a
 * boot state.
 */
public class JProviderConstants
{

    //////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // 	Properties ID constants
    //	The following properties are results of the RES_DEVICE_STATE_QUERY
    //  command with the exception of the faultCode property which is result
    //  of the RES_DEVICE_FAULT_CODE command.
    //
    //////////////////////////////////////////////////////////////////////////////////////////////////
    // Valid Fault Codes
    // These constants define the device fault code values.
    private static final int  EV_DEVICE_FAULT_CODE_NOT_SUPPORTED =   -1;  // faultCode property is not supported
    /**
     * Fault codes and boot fault detail codes are separate sets of numbers; a fault code of 1 here
     * is unrelated to detail code 1 (IO_0).
     */
    private static final int  EV_DEVICE_FAULT_NO_FAULT           =    0;  // no fault is reported
    private static final int  EV_DEVICE_FAULT_FAULTED            =    1;  // device is faulted
    private static final int  EV_DEVICE_FAULT_DISK_REMOVED       =    2;  // drive reported as removed
    private static final int  EV_DEVICE_FAULT_CODE_MAX           =   -1;  // This should always be last faultCode value

    /**
     * In this and most groups below, -1 means the value could not be read and 0 is a real reported
     * state, so the two must be checked separately.
     */
    private static final int  EV_SPSUBDEVICE_STATE_INVALID      = -1; // initial value, default value in case of some problems retrieving the status of the SPSubDevices
    private static final int  EV_SPSUBDEVICE_OK                 =  0; // all DIMMs are ok
    private static final int  EV_SPSUBDEVICE_FAULT              =  1; // generic fault
    private static final int  EV_SPSUBDEVICE_DIMMS             =  2; // all DIMMs are faulted
    /**
     * Single-DIMM codes are the DIMM index plus 3, so DIMM 5 maps to 8. The pair codes that follow
     * run 11 to 14 for the pairs (0,1), (2,3), (4,5) and (6,7).
     */
    private static final int  EV_SPSUBDEVICE_DIMM_0            =  3; // DIMM  0 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_1            =  4; // DIMM  1 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_2            =  5; // DIMM  2 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_3            =  6; // DIMM  3 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_4            =  7; // DIMM  4 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_5            =  8; // DIMM  5 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_6            =  9; // DIMM  6 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_7            =  10; // DIMM  7 is faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_0_1          =  11; // DIMM 0 and 1 are faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_2_3          =  12; // DIMM 2 and 3 are faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_4_5          =  13; // DIMM 4 and 5 are faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_DIMM_6_7          =  14; // DIMM 6 and 7 are faulted, all others are OK
    private static final int  EV_SPSUBDEVICE_BLADE            =  15; // bladeState is faulted, all others are ok
    private static final int  EV_SPSUBDEVICE_SW_FAULT           =  16; // sw faulted
    private static final int  EV_SPSUBDEVICE_DIMM_NA           =  17; // DIMMs status is not available
    /**
     * Unlike the power-status and module-substate groups, MAX here equals the last defined value
     * (DIMM_NA, 17), so a range check against it must be inclusive (<=).
     */
    private static final int  EV_SPSUBDEVICE_MAX			    =  17; // this should always be updated when new SPSubDevices values are added

    
    /**
     * UNKNOWN (0) is a value actually reported, meaning not available or not applicable, while
     * INVALID (-1) means the query itself failed.
     */
    private static final int  EV_SP_BOOT_STATE_INVALID     = -1; // initial value, default value in case of some problems querying bootState
    private static final int  EV_SP_BOOT_STATE_UNKNOWN          = 0; // the state of the SP is not available or it is not applicable
    private static final int  EV_SP_BOOT_STATE_DONE		        = 1; // booting is complete
    private static final int  EV_SP_BOOT_STATE_DEGRADED	        = 2; // degraded state, i.e., one device is faulted, not both, etc
    private static final int  EV_SP_BOOT_STATE_BOOTING	        = 3; // currently booting
    private static final int  EV_SP_BOOT_STATE_FAILED		    = 4; // both devices or part of a quad of devices are faulted
    private static final int  EV_SP_BOOT_STATE_HUNG		        = 5; // experienced a hung event
    private static final int  EV_SP_BOOT_STATE_DUMPING	        = 6; // experienced a failure and now dumping state
    private static final int  EV_SP_BOOT_STATE_SW_LOADING	    = 7; // loading SW
    private static final int  EV_SP_BOOT_STATE_OK             = 8; // SP is ok
    private static final int  EV_SP_BOOT_STATE_REMOVED        = 9; // SP is removed
    private static final int  EV_SP_BOOT_STATE_POWERED_OFF    = 10; // SP is powered-off
    /**
     * MAX equals the last state (POWERED_OFF, 10) and is inclusive. A new boot state takes 11, and
     * MAX must be raised with it.
     */
    private static final int  EV_SP_BOOT_STATE_MAX            =  10; // this should always be updated when new boot state values are added

    /**
     * Detail code 0 is a real fault (CPU), not "no fault", so a zero here must not be read as a
     * clean result.
     */
    private static final int  EV_SP_BOOT_FAULT_INVALID          = -1; // initial value, default value in case of some problems retrieving the status of bootedFaultDetail property
    private static final int  EV_SP_BOOT_FAULT_CPU 		        = 0; // fault detected on one of the CPUs
    private static final int  EV_SP_BOOT_FAULT_IO_0	            = 1; // fault detected on one I/O Modules in slot 0
    private static final int  EV_SP_BOOT_FAULT_IO_1	            = 2; // fault detected on one I/O Modules in slot 1
    private static final int  EV_SP_BOOT_FAULT_ANNEX	        = 3; // fault detected on one I/O Modules in slot 2,3,4,5
    private static final int  EV_SP_BOOT_FAULT_CPU_IO_0 	    = 4; // fault detected on CPU and I/O Module in slot 0
    private static final int  EV_SP_BOOT_FAULT_CPU_IO_1 	    = 5; // fault detected on CPU and I/O Module in slot 1
    private static final int  EV_SP_BOOT_FAULT_CPU_ANNEX	    = 6; // fault detected on CPU and I/O Module in slot 2,3,4,5
    private static final int  EV_SP_BOOT_FAULT_CPU_DIMMS	    = 7; // fault detected on CPU and DIMMs
    private static final int  EV_SP_BOOT_FAULT_DIMMS		    = 8; // multiple DIMMs have reported errors during time of Fault
    /**
     * Single-DIMM detail codes are the DIMM index plus 9, so DIMM 3 maps to 12. Pairs 0_1 through
     * 6_7 take 17 to 20; the other pairings and the quads appear later, at 110 to 115.
     */
    private static final int  EV_SP_BOOT_FAULT_DIMM_0  		    = 9; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_1    		= 10; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_2    		= 11; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_3    		= 12; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_4    	    = 13; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_5    		= 14; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_6    		= 15; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_7    	    = 16; // a single Dimm has reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_0_1  	    = 17; // two Dimms [0 & 1] have reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_2_3    		= 18; // two Dimms have reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_4_5   		= 19; // two Dimms have reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_DIMM_6_7  		= 20; // two Dimms have reported errors during time of Fault
    private static final int  EV_SP_BOOT_FAULT_VRM_0		    = 21; // fault in VRM 0
    private static final int  EV_SP_BOOT_FAULT_VRM_1		    = 22; // fault in VRM 1
    private static final int  EV_SP_BOOT_FAULT_MGMT  		    = 23; // management module fault
    private static final int  EV_SP_BOOT_FAULT_ANNEX_MIDFUSE    = 24; // fault in annex card midfuse
    private static final int  EV_SP_BOOT_FAULT_CANT_ISOLATE     = 25; // can not isolate fault
    private static final int  EV_SP_BOOT_FAULT_ENCL   		    = 26; // encl may be faulted
    private static final int  EV_SP_BOOT_FAULT_SFP   		    = 27; // if sfp error detected
    
    /**
     * Codes 28 through 36 are not defined, and this block starts at 37. A received value in that
     * gap matches none of these constants.
     */
    private static final int  EV_SP_BOOT_FAULT_DEGRADED		    = 37; // Degraded FRUs; Blade only
    private static final int  EV_SP_BOOT_FAULT_CMI_PATH		    = 38; // Can not talk to remote FRU; Blade only
    private static final int  EV_SP_BOOT_FAULT_ILL_CONFIG		= 39; // Illegal configuration; Blade only
    private static final int  EV_SP_BOOT_FAULT_SW_IMAGE		    = 40; // SW image in incomplete state; Blade only
    private static final int  EV_SP_BOOT_FAULT_DISK_ACCESS		= 41; // Disk access failure; Blade only
    private static final int  EV_SP_BOOT_FAULT_BLADE_FUP		= 42; // Blade firmware update; Blade only
    
    private static final int  EV_SP_BOOT_FAULT_SW_PANIC			= 43; // All panics at SW level
    private static final int  EV_SP_BOOT_FAULT_APP_RUNNING		= 44; // application running
    private static final int  EV_SP_BOOT_FAULT_OS_RUNNING		= 45; // Booted to OS
    private static final int  EV_SP_BOOT_FAULT_REMOTE_FRU_FUP	= 46; // remote FRU firmware update
    private static final int  EV_SP_BOOT_FAULT_BLADE_SERVICED	= 47; // blade serviced
    
    /**
     * Codes 48 through 51 are not defined. From here on, POST, BIOS and DIAG variants of the same
     * hardware combination get separate values, for example CPU and IO0 is 53 under POST and 59
     * under BIOS.
     */
    private static final int EV_SP_BOOT_FAULT_POST_BLADE = 52; // Blade fault
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_0 = 53; // CPU Card and IO0
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_1 = 54; // CPU Card and IO1
    private static final int EV_SP_BOOT_FAULT_POST_CPU_ANNEX = 55; // CPU Card and Annex Card
    private static final int EV_SP_BOOT_FAULT_POST_CPU_DIMMS = 56; // CPU Card and DIMMs
    private static final int EV_SP_BOOT_FAULT_POST_CPU = 57; // CPU Card
    private static final int EV_SP_BOOT_FAULT_POST_COMPLETE = 58; // POST Complete
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_0 = 59; // CPU Card and IO0
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_1 = 60; // CPU Card and IO1
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_ANNEX = 61; // CPU Card and Annex Card
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_DIMMS = 62; // CPU Card and DIMMs
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU = 63; // CPU Card
    private static final int EV_SP_BOOT_FAULT_DIAG_IO_2 = 64; // Loading Diag and IO2
    private static final int EV_SP_BOOT_FAULT_DIAG_IO_3 = 65; // Loading Diag and IO3
    private static final int EV_SP_BOOT_FAULT_DIAG_IO_4 = 66; // Loading Diag and IO4
    private static final int EV_SP_BOOT_FAULT_DIAG_IO_5 = 67; // Loading Diag and IO5
    private static final int EV_SP_BOOT_FAULT_DIAG_DW_IO_0 = 68; // Loading Diag and IO0 in Double Wide
    private static final int EV_SP_BOOT_FAULT_DIAG_DW_IO_1 = 69; // Loading Diag and IO1 in Double Wide
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_2 = 70; // CPU Card and IO2
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_3 = 71; // CPU Card and IO3
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_4 = 72; // CPU Card and IO4
    private static final int EV_SP_BOOT_FAULT_POST_CPU_IO_5 = 73; // CPU Card and IO5
    private static final int EV_SP_BOOT_FAULT_POST_CPU_DW_IO_0 = 74; // CPU Card and IO0 in Double Wide
    private static final int EV_SP_BOOT_FAULT_POST_CPU_DW_IO_1 = 75; // CPU Card and IO1 in Double Wide
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_2 = 76; // CPU Card and IO2
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_3 = 77; // CPU Card and IO3
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_4 = 78; // CPU Card and IO4
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_IO_5 = 79; // CPU Card and IO5
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_DW_IO_0 = 80; // CPU Card and IO0 in Double Wide
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_DW_IO_1 = 81; // CPU Card and IO1 in Double Wide
    private static final int EV_SP_BOOT_FAULT_POST_ANNEX_IO_4 = 82; // Annex Card and IO4
    private static final int EV_SP_BOOT_FAULT_POST_ANNEX_IO_5 = 83; // Annex Card and IO5
    private static final int EV_SP_BOOT_FAULT_POST_ANNEX_IO_4_5 = 84; // Annex Card and IO4, IO5
    private static final int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_4 = 85; // CPU Card and Annex Card and IO4
    private static final int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_5 = 86; // CPU Card and Annex Card and IO5
    private static final int EV_SP_BOOT_FAULT_POST_CPU_ANNEX_IO_4_5 = 87; // CPU Card and Annex Card and IO4,IO5
    private static final int EV_SP_BOOT_FAULT_POST_CPU_MGMT_A = 88; // CPU Card and MGMT_A
    private static final int EV_SP_BOOT_FAULT_POST_CPU_MGMT_B = 89; // CPU Card and MGMT_B
    private static final int EV_SP_BOOT_FAULT_POST_CPU_MGMT_A_B = 90; // CPU Card and MGMT_A,MGMT_B
    private static final int EV_SP_BOOT_FAULT_DIAG_FLASH = 91; // Loading Diag and FLASH image
    private static final int EV_SP_BOOT_FAULT_POST_FLASH = 92; // FLASH image
    private static final int EV_SP_BOOT_FAULT_BIOS_FLASH = 93; // FLASH image
    private static final int EV_SP_BOOT_FAULT_POST_FLASH_CPU = 94; // FLASH image and CPU Card
    private static final int EV_SP_BOOT_FAULT_POST_ALL_CPU = 95; // All CPUs
    private static final int EV_SP_BOOT_FAULT_DIAG_UDOC = 96; // Loading Diag and USB DOC image
    private static final int EV_SP_BOOT_FAULT_POST_UDOC = 97; // USB DOC image
    private static final int EV_SP_BOOT_FAULT_BIOS_UDOC = 98; // USB DOC image
    private static final int EV_SP_BOOT_FAULT_POST_CPU_VRM_0 = 99; // CPU Card or VRM_0
    private static final int EV_SP_BOOT_FAULT_POST_CPU_VRM_1 = 100; // CPU Card or VRM_1
    private static final int EV_SP_BOOT_FAULT_POST_CPU_VRM_0_2 = 101; // CPU Card or VRM_0_2
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_TO_FLASH = 102; // CPU Card access to Flash failure
    private static final int EV_SP_BOOT_FAULT_DIAG_INCORRECT_CPU = 103; // Incorrect CPU card type
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_IO_2 = 104; // Loading Diag, CPU Card and IO2
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_IO_3 = 105; // Loading Diag, CPU Card and IO3
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_IO_4 = 106; // Loading Diag, CPU Card and IO4
    private static final int EV_SP_BOOT_FAULT_DIAG_CPU_IO_5 = 107; // Loading Diag, CPU Card and IO5
    private static final int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_4 = 108; //IOM 4 on Annex Card
    private static final int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_5 = 109; //IOM 5 on Annex Card
    private static final int EV_SP_BOOT_FAULT_DIMM_0_2 = 110; // Dimm 0 & 2 has reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_1_3 = 111; // Dimm 1 & 3 has reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_4_6 = 112; // Dimm 4 & 6 has reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_5_7 = 113; // Dimm 5 & 7 has reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_0_1_2_3 = 114; // Dimm 0 1 2 3 have reported errors
    private static final int EV_SP_BOOT_FAULT_DIMM_4_5_6_7 = 115; // Dimm 4 5 6 7 have reported errors
    private static final int EV_SP_BOOT_FAULT_MRC = 116; // MRC Memory Training failure
    private static final int EV_SP_BOOT_FAULT_CPU_ANNEX_IOM_4_5 = 117; //IOM 4 & 5 on Annex Card
    /**
     * The USB and boot-path stage codes share the fault-detail numbering even though their names
     * lack FAULT. They must stay distinct from every other value in this range.
     */
    private static final int EV_SP_BOOT_USB_START = 118; // USB DOC boot in progress
    private static final int EV_SP_BOOT_USB_POST = 119; // USB DOC POST completed successfully
    private static final int EV_SP_BOOT_USB_ENGINUITY = 120; // USB DOC Enginuity stage completed successfully
    private static final int EV_SP_BOOT_USB_END = 121; // USB DOC Complete
    private static final int EV_SP_BOOT_USB_FAIL_POST = 122; // USB DOC POST failure
    private static final int EV_SP_BOOT_USB_FAIL_ENGINUITY = 123; // USB DOC Enginuity stage failure
    private static final int EV_SP_BOOT_STAGE_BOOT_PATH = 124; // Boot path selection
    private static final int EV_SP_BOOT_FAULT_MEM_CONFIG = 125; // Memory configuration failure
    

    /**
     * This value is set far from the contiguous run that ends at 125. New detail codes belong
     * after 125, not at 255.
     */
    private static final int EV_SP_BOOT_FAULT_BIOS_CPU_ONLY        = 255; // fault detected just on CPU
    /**
     * MAX shares the value 255 with BIOS_CPU_ONLY and is inclusive. The numbering has gaps at 28
     * to 36, 48 to 51 and 126 to 254, so being within 0..MAX does not mean a value matches a
     * defined constant.
     */
    private static final int EV_SP_BOOT_FAULT_MAX                  = 255; // this should always be updated when new fault detail values are added
    
    
    /**
     * UNKNOWN (0) is a transport value actually reported, while UNSUPPORTED is set apart at 255.
     * New transport types fit between MIXED (5) and 255.
     */
    private static final int  EV_DEVICE_TRANSPORT_TYPE_INVALID = -1;  // initial value, default value in case of some problems retrieving the transport type
    private static final int  EV_DEVICE_TRANSPORT_TYPE_UNKNOWN = 0;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_FIBRECHANNEL = 1;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_ISCSI = 2;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_SAS = 3;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_FCOE = 4;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_MIXED = 5;
    private static final int  EV_DEVICE_TRANSPORT_TYPE_UNSUPPORTED = 255;
    /**
     * MAX here is one past the largest value (UNSUPPORTED is 255, MAX is 256), so a valid code is
     * strictly below MAX. Other groups in this class use an inclusive MAX instead.
     */
    private static final int  EV_DEVICE_TRANSPORT_TYPE_MAX = 256; // this should always be updated when new values are added

    private static final int  EV_DEVICE_POWER_STATUS_INVALID = -1;  // initial value, default value in case of some problems retrieving the power state
    private static final int  EV_DEVICE_POWER_STATUS_NA = 0;        // means power status is Not Applicable
    private static final int  EV_DEVICE_POWER_STATUS_ON = 1;        // device is on
    private static final int  EV_DEVICE_POWER_STATUS_OFF = 2;       // device is off
    private static final int  EV_DEVICE_POWER_STATUS_FAILED = 3;    // device has failed
    /**
     * MAX is one past FAILED (3), so a valid power status satisfies INVALID < status < MAX. A new
     * status takes the value 4 and MAX moves to 5.
     */
    private static final int  EV_DEVICE_POWER_STATUS_MAX = 4;        // this should always be updated when new powerStatus values are added

    // It is used for powerSupplySubState and FanSubState detail properties for the result
    // of RES_DEVICE_STATE_QUERY command
    private static final int EV_MODULE_SUBSTATE_INVALID = -1; // initial value, default value in case of some problems retrieving the status of a module
    /**
     * GOOD is 5, not 0, so a zero substate reads as not present rather than healthy.
     */
    private static final int EV_MODULE_SUBSTATE_NOT_PRESENT = 0; // device is not applicable
    private static final int EV_MODULE_SUBSTATE_MISSING = 1;// device is reported as not present
    private static final int EV_MODULE_SUBSTATE_PROM_READ_ERROR = 2; // device fails to read internal PROM
    private static final int EV_MODULE_SUBSTATE_INCORRECT_DEVICE = 3; // present device in slot is incorrect and does not correspond to this slot
    private static final int EV_MODULE_SUBSTATE_UNSUPPORTED_DEVICE = 4; // device is not supported
    private static final int EV_MODULE_SUBSTATE_GOOD = 5; // device appears to be good
    private static final int EV_MODULE_SUBSTATE_POWERED_OFF = 6; // device is present but is reported as being powered off
    private static final int EV_MODULE_SUBSTATE_POWERUP_FAILED = 7; // device is present but failed to power up
    private static final int EV_MODULE_SUBSTATE_POST_BIOS_FAILED = 8; // the initialization of the device is incomplete
    /**
     * This substate has no description here; it sits between POST_BIOS_FAILED and
     * INTERNAL_FAN_FAULTED, and the values on either side of it must not shift.
     */
    private static final int EV_MODULE_SUBSTATE_UNSUPPORTED_NOT_COMMITTED = 9;
    private static final int EV_MODULE_SUBSTATE_INTERNAL_FAN_FAULTED = 10; // an internal fan has faulted
    private static final int EV_MODULE_SUBSTATE_EXCEED_MAX_LIMITS = 11; // Device exceeds max limits => unsupported config
    /**
     * MAX is one past EXCEED_MAX_LIMITS (11), so valid substates run from 0 to MAX - 1. A new
     * substate takes 12 and MAX moves to 13.
     */
    private static final int EV_MODULE_SUBSTATE_MAX = 12;
    
    // these constants indicate the power supply type for the current enclosure
    private static final int EV_POWER_SUPPLY_TYPE_NONE = 0x0;
    private static final int EV_POWER_SUPPLY_TYPE_OCTANE = 0x1;
    private static final int EV_POWER_SUPPLY_TYPE_BLASTOFF = 0x2;
    private static final int EV_POWER_SUPPLY_TYPE_OPTIMUS = 0x3;
    private static final int EV_POWER_SUPPLY_TYPE_OTHER = 0xff;
    
    // these constants are used to distinguish between power supply vendors installed on the current enclosure
    private static final int EV_AC_ACBEL_OCTANE = 0x0b00_2900;
    /**
     * These vendor codes differ from one another only in the second-lowest byte, so each must be
     * compared whole rather than by prefix.
     */
    private static final int EV_AC_ACBEL_BLASTOFF = 0x0b00_2a00;
    private static final int EV_AC_ACBEL_OPTIMUS = 0x0b00_3100;
    private static final int EV_AC_FLEXPOWER_BLASTOFF = 0x0b00_3400;
    private static final int EV_AC_FLEXPOWER_OPTIMUS = 0x0b00_3600;

    /* San slic Types  */
    private static final int EV_SLIC_TYPE_INVALID = -1;
    /**
     * UNKNOWN is 0 and has no bits set, so a mask test never matches it; compare it with ==.
     */
    private static final int EV_SLIC_TYPE_UNKNOWN = 0;

    /**
     * Each SLIC type from here to UNSUPPORTED is a distinct single bit, so types can be OR'ed into
     * one mask and tested with AND. For example, FC_4G | FC_8G = 0x5. Any new type needs a bit not
     * already taken; 0x4000 through 0x20000000 are still free.
     */
    private static final int EV_SLIC_TYPE_FC_4G = 0x00000001;
    private static final int EV_SLIC_TYPE_ISCSI_1G = 0x00000002;
    private static final int EV_SLIC_TYPE_FC_8G = 0x00000004;
    private static final int EV_SLIC_TYPE_ISCSI_10G = 0x00000008;
    private static final int EV_SLIC_TYPE_SAS = 0x00000010;
    private static final int EV_SLIC_TYPE_FCOE = 0x00000020;
    private static final int EV_SLIC_TYPE_4PORT_ISCSI_1G= 0x00000040;
    private static final int EV_SLIC_TYPE_6G_SAS_1= 0x00000080;
    private static final int EV_SLIC_TYPE_6G_SAS_2= 0x00000100;

    private static final int EV_SLIC_TYPE_ISCSI_COPPER= 0x00000200;
    private static final int EV_SLIC_TYPE_ISCSI_10G_V2= 0x00000400;

    private static final int EV_SLIC_TYPE_6G_SAS_3= 0x00000800;
    private static final int EV_SLIC_TYPE_FC_16G = 0x00001000;
    private static final int EV_SLIC_TYPE_4_PORT_ISCSI_10G = 0x00002000;

    /**
     * NA sits on bit 30, well above the other flags, so it never collides with a real SLIC type
     * bit.
     */
    private static final int EV_SLIC_TYPE_NA = 0x40000000; // module doesn't have a SLIC, i.e. NAS io module

    /**
     * As an int, 0x80000000 is Integer.MIN_VALUE and therefore negative. A check such as "type <
     * 0" catches this as well as INVALID, and an ordered comparison places it below every other
     * SLIC type.
     */
    private static final int EV_SLIC_TYPE_UNSUPPORTED = 0x80000000;

    // the following constants should always be updated every time new IO Module/ Berg boards added to the list of supported modules
    private static final int HW_IOMOD_TYPE_INVALID                  = -1;
    /**
     * NO_IOMODULE is 0 and INVALID is -1. Every real module type below has its low byte equal to 0
     * and is a multiple of 0x100.
     */
    private static final int HW_IOMOD_TYPE_NO_IOMODULE              = 0x0;
    private static final int HW_IOMOD_TYPE_FCC_QE4_4PORT            = 0x5000100; // IOModule(Rev A):4 FCC ports + RJ45
    private static final int HW_IOMOD_TYPE_ISCSI_2PORT              = 0x5000200; // IOModule(Rev A):2 ISCSI ports + RJ45
    private static final int HW_IOMOD_TYPE_NAS_2PORT_CU             = 0x5000300; // IOModule(Rev A):2 NAS ports
    private static final int HW_IOMOD_TYPE_NAS_CU_OPT               = 0x5000400; // IOModule(Rev B & Opt):2 NAS ports
    private static final int HW_IOMOD_TYPE_SIB_DOUBLEWIDE           = 0x5000500; // for both type Rev A & B Types
    private static final int HW_IOMOD_TYPE_FICON_FCC_4PORT          = 0x5000600; // IOModule(Rev A):4 FICON_FCC ports + RJ45
    private static final int HW_IOMOD_TYPE_GBE_PSEC_2PORT           = 0x5000700; // IOModule(Rev A):2 GBE ports + RJ45
    private static final int HW_IOMOD_TYPE_SAS_4PORT                = 0x5000800;
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPTICAL   = 0x5000900;
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_COPPER    = 0x5000A00;
    private static final int HW_IOMOD_TYPE_ETH_10GB_OPTICAL         = 0x5000B00;
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_1PORT = 0x5000C00; // IOModule 1 Port
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT = 0x5000D00; // IOModule 2 Port
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_CU_1PORT  = 0x5000E00; // IOModule 1 Ports, Cu
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_CU_2PORT  = 0x5000F00; // IOModule 2 Ports, Cu
    private static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT        = 0x5001000; // IOModule(Rev A) w/ PMC:4 FCC ports + RJ45
    private static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT_QSFP   = 0x5001100; // IOModule(Rev A) w/ PMC:4 FCC ports with QSFP support.
    private static final int HW_IOMOD_TYPE_FCC_PMC_QE4_4PORT_QSFP_PLUS  = 0x5001200; // IOModule(Rev A) w/ PMC:4 FCC ports with QSFP plus support.
    private static final int HW_IOMOD_TYPE_FICON_FCC_2PORT          = 0x5001300;    // IOModule:2 FICON/FCC ports.
    private static final int HW_IOMOD_TYPE_FCC_QE8_4PORT            = 0x5001400;    // IOModule:4 FCC_QE8 ports.
    private static final int HW_IOMOD_TYPE_FCC_QE8_4PORT_PLUS       = 0x5001500;    // IOModule:4 FCC_QE8 ports, plus variant.
    private static final int HW_IOMOD_TYPE_FICON_FCC_4PORT_8GB      = 0x5001600;    // IOModule:4 FICON/FCC 8GB ports.
    private static final int HW_IOMOD_TYPE_CACHECARD_BASEBOARD_NO_MEMORY = 0x5001700;// cache card baseboard without memory
    private static final int HW_IOMOD_TYPE_CACHECARD_1GB_WITHOUT_BBU = 0x5001800; // 1GB cache card without BBU
    private static final int HW_IOMOD_TYPE_CACHECARD_1GB_WITH_BBU   = 0x5001900; // 1GB cache card with BBU
    private static final int HW_IOMOD_TYPE_CACHECARD_2GB_WITHOUT_BBU= 0x5001A00; // 2GB cache card without BBU
    private static final int HW_IOMOD_TYPE_CACHECARD_2GB_WITH_BBU   = 0x5001B00; // 2GB cache card with BBU
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_1PORT_REV_B = 0x5001C00; // IOModule Rev B 1 Port
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_REV_B = 0x5001D00; // IOModule Rev B 2 Ports
    private static final int HW_IOMOD_TYPE_ETH_10GB_FCOE_2PORT      = 0x5001E00; // FCOE IOModule 2 Ports
    private static final int HW_IOMOD_TYPE_FCC_QE8_4PORT_REV_C      = 0x5001F00; // IOModule(Rev C):4 FCC_QE8 ports
    private static final int HW_IOMOD_TYPE_ETH_1GB_ISCSI_4PORT      = 0x5002000; // 1GB ISCSI IOModule 4 Ports
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_REV_B1 = 0x5002100; // IOModule Rev B1 2 Ports
    private static final int HW_IOMOD_TYPE_ERUPTION_COPPER_2PORT = 0x5002400; // Eruption I/O Module
    private static final int HW_IOMOD_TYPE_HYPERNOVA = 0x5002500;
    /**
     * The listing order of module types does not follow numeric order: COLDFRONT (0x5002900) comes
     * before POSEIDONII (0x5002800). Code that walks these values must not assume they ascend in
     * declaration order.
     */
    private static final int HW_IOMOD_TYPE_COLDFRONT = 0x5002900;
    private static final int HW_IOMOD_TYPE_ETH_10GB_ISCSI_OPT_2PORT_POSEIDONII = 0x5002800; // Poseidon II I/O Module
    private static final int HW_IOMOD_TYPE_ERUPTION_COPPER_2PORT_REV_B = 0x5002B00;
    private static final int HW_IOMOD_TYPE_ELNINO = 0x5002E00;
    private static final int HW_IOMOD_TYPE_ERUPTION_2PORT_REV_C_84823 = 0x5003000;      // Eruption II
    private static final int HW_IOMOD_TYPE_ERUPTION_2PORT_REV_C_84833 = 0x5003100;      // Eruption II
    private static final int HW_IOMOD_TYPE_MOONLITE = 0x5004100;                        //Moonlite module
    private static final int HW_IOMOD_TYPE_ERUPTION_REV_D           = 0x5004300;        // Eruption I/O Module Rev D
    private static final int HW_IOMOD_TYPE_ELNINO_REV_B       = 0x5004400;
    private static final int HW_IOMOD_TYPE_VORTEX = 0x5004600;
    private static final int HW_IOMOD_TYPE_MAELSTROM = 0x5006500;
    /**
     * From here the values leave the 0x50000xx range, and the Berg board entries below use yet
     * another range. A check based on the 0x5000000 prefix alone would miss these types.
     */
    private static final int HW_IOMOD_TYPE_GROWLER = 0x10000500;

    private static final int HW_IOMOD_TYPE_GROWLER_DVT = 0x10000700;

    private static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS              = 0x1a000800; // 6G SAS Berg Board
    private static final int HW_IOMOD_TYPE_IRONHIDE_6G_SAS_REV_B        = 0x1a000900; // rev B 6G SAS Berg Board.
    
}
