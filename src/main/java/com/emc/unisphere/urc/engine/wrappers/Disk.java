/*
 * Adds derived disk facts on top of DiskAuto's raw property readers: unbound state, a
 * bank-and-slot label, capacity in gigabytes, vault and drive-class checks, and a localized name
 * for the numeric drive type. The nested DriveType constants are compared against the parsed Type
 * property.
 */
package com.emc.unisphere.urc.engine.wrappers;

import com.emc.unisphere.urc.engine.i18n.IURCRscBundle;
import com.emc.unisphere.urc.engine.i18n.URCRscBundleManager;
import com.emc.unisphere.urc.engine.variable.valueObject.PlainValueObject;

public class Disk extends DiskAuto {
	public static final int DISK_STATUS_EMPTY =	0;
	public static final int DISK_STATUS_REMOVED = 1;
	public static final int DISK_STATUS_UNKNOWN = 15;
	private static final int DISK_STATUS_UNBOUND	= 4;
	
	/**
	 * Each code is the previous one plus one, giving FIBRE_CHANNEL 0 through SAS_FLASH_4 13 and
	 * MAX 14. Inserting a constant in the middle shifts every later code and breaks matches
	 * against Type.
	 */
	public static final class DriveType {
		public static final int DRIVE_TYPE_INVALID = -1;
		public static final int DRIVE_TYPE_FIBRE_CHANNEL = 0;
		public static final int DRIVE_TYPE_SERIAL_ATA	= (DRIVE_TYPE_FIBRE_CHANNEL + 1);
		public static final int DRIVE_TYPE_SERIAL_ATA2	= (DRIVE_TYPE_SERIAL_ATA + 1);
		public static final int DRIVE_TYPE_UNKNOWN	= (DRIVE_TYPE_SERIAL_ATA2 + 1);
		public static final int DRIVE_TYPE_NORTHSTAR_SATA = (DRIVE_TYPE_UNKNOWN + 1);
		public static final int DRIVE_TYPE_SAS = (DRIVE_TYPE_NORTHSTAR_SATA + 1);
		public static final int DRIVE_TYPE_FC_SSD = (DRIVE_TYPE_SAS + 1);
		public static final int DRIVE_TYPE_SATA2_SSD = (DRIVE_TYPE_FC_SSD + 1);
		public static final int DRIVE_TYPE_SATA_FLASH = (DRIVE_TYPE_SATA2_SSD + 1);
		public static final int DRIVE_TYPE_SAS_FLASH = (DRIVE_TYPE_SATA_FLASH + 1);
		public static final int DRIVE_TYPE_NL_SAS = (DRIVE_TYPE_SAS_FLASH + 1);
	    public static final int DRIVE_TYPE_SAS_FLASH_2 = (DRIVE_TYPE_NL_SAS + 1);
	    public static final int DRIVE_TYPE_SAS_FLASH_3 = (DRIVE_TYPE_SAS_FLASH_2 + 1);
	    public static final int DRIVE_TYPE_SAS_FLASH_4 = (DRIVE_TYPE_SAS_FLASH_3 + 1);
		public static final int DRIVE_TYPE_MAX = DRIVE_TYPE_SAS_FLASH_4+ 1;
		}
	
	public Disk(PlainValueObject obj) {
		super(obj);
	}
	
	public boolean isUnboundDisk() {
		return DiskState() == DISK_STATUS_UNBOUND;
	}

	public String getBankSlotString() {
		int bank = Bank(); 
		int slot = Slot();
		
		// With no bank the label is just the slot, for example "7". Otherwise the bank is turned
		// into a letter by adding it to 65 ('A'), so bank 1 slot 5 gives "B5".
		if(bank == DISK_NO_BANK) {
			return String.valueOf(slot);
		} else {
			return String.format("%c", (65 + bank)) + String.valueOf(slot);
		}
	}
	
	public int CapacityInGBs() {
		// Integer division truncates: 1500 MB gives 1 GB, and anything under 1024 MB gives 0.
		return CapacityInMBs()/1024;
	}
	
	public boolean isVaultDrive() {
		String isVaultDriveStr = getPropertyByName("IsVaultDrive");
		// An explicit IsVaultDrive property wins. Boolean.parseBoolean treats any text other than
		// "true", in any case, as false.
		if(isVaultDriveStr != null && isVaultDriveStr.trim().length() != 0) {
			return Boolean.parseBoolean(isVaultDriveStr.trim());			
		} else {
			// Fallback rule: bus 0, enclosure 0, slots 0 to 3, and bank 0 when a bank is present.
			// So bus 0 enclosure 0 slot 2 counts with no bank but not in bank 1.
			boolean isVaultDrive = (Bus() == 0) && (Enclosure() == 0)&& (Slot() >= 0) && (Slot() <= 3);
			
			if(Bank() != DISK_NO_BANK) {
				isVaultDrive = isVaultDrive && (Bank() == 0);
			}
			
			return isVaultDrive;
		}
	}
	
	public boolean isNLSasDrive() {
		return Type() == DriveType.DRIVE_TYPE_NL_SAS;
	}
	
	public boolean isJClassDrive() {
	    // The match is case-sensitive and needs the leading space, so "NEO" at the very start of
	    // the product string does not count.
	    return Product().contains(" NEO");
	}

	public String getDriveTypeAsString() {
		return getDriveTypeAsString(Type());
	}
	
	public static String getDriveTypeAsString(int driveType) {
		IURCRscBundle stringTableBundle = URCRscBundleManager.getBundle("com.emc.unisphere.urc.engine.resources.URCEngine");

		if (driveType == DriveType.DRIVE_TYPE_FIBRE_CHANNEL) {
			return stringTableBundle.getString("DRIVE_TYPE_FIBRE_CHANNEL");
		} else if (driveType == DriveType.DRIVE_TYPE_SERIAL_ATA) {
			return stringTableBundle.getString("DRIVE_TYPE_SERIAL_ATA");
		} else if (driveType == DriveType.DRIVE_TYPE_SERIAL_ATA2) {
			return stringTableBundle.getString("DRIVE_TYPE_SERIAL_ATA2");
		} else if (driveType == DriveType.DRIVE_TYPE_NORTHSTAR_SATA) {
			return stringTableBundle.getString("DRIVE_TYPE_NORTHSTAR_SATA");
		} else if (driveType == DriveType.DRIVE_TYPE_SAS) {
			return stringTableBundle.getString("DRIVE_TYPE_SAS");
		} else if (driveType == DriveType.DRIVE_TYPE_FC_SSD) {
			return stringTableBundle.getString("DRIVE_TYPE_FC_SSD");
		} else if (driveType == DriveType.DRIVE_TYPE_SATA2_SSD) {
			return stringTableBundle.getString("DRIVE_TYPE_SATA2_SSD");
		} else if (driveType == DriveType.DRIVE_TYPE_SATA_FLASH) {
			return stringTableBundle.getString("DRIVE_TYPE_SATA_FLASH");
		} else if (driveType == DriveType.DRIVE_TYPE_SAS_FLASH) {
			return stringTableBundle.getString("DRIVE_TYPE_SAS_FLASH");
		} else if (driveType == DriveType.DRIVE_TYPE_NL_SAS) {
			return stringTableBundle.getString("DRIVE_TYPE_NL_SAS");
		} else if (driveType == DriveType.DRIVE_TYPE_SAS_FLASH_2) {
		    return stringTableBundle.getString("DRIVE_TYPE_SAS_FLASH_2");
		} else if (driveType == DriveType.DRIVE_TYPE_SAS_FLASH_3) {
		    return stringTableBundle.getString("DRIVE_TYPE_SAS_FLASH_3");
		} else if (driveType == DriveType.DRIVE_TYPE_SAS_FLASH_4) {
		    return stringTableBundle.getString("DRIVE_TYPE_SAS_FLASH_4");
		} else {
			// DRIVE_TYPE_UNKNOWN, DRIVE_TYPE_INVALID and any code without a branch above all end
			// here.
			return stringTableBundle.getString("DRIVE_TYPE_UNKNOWN");
		}
	}
}
