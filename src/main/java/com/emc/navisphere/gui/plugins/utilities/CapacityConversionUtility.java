package com.emc.navisphere.gui.plugins.utilities;

/**
 * A central location to convert between disparate units of storage capacity.
 * 
 * The Storage system uses 512 Byte blocks as the basis for all capacity calculations
 * 
 * This class converts between some of the common conversions used
 *
 */

public class CapacityConversionUtility
{
	 
	/*
	 * For performance considerations, all base conversions are done against
	 * a constant block size denoted by SIZE_OF_BLOCKS. As a disk array can
	 * be formatted to a non-default block size, you should be aware that this
	 * could be off in some conversions but they should be off by a relatively
	 * small amount. 
	 */
	
	/*
	 * The number of bytes in a Kb expressed as a long
	 */
	 public static long ONE_KB = (long)1024;
	 
	 /*
	  * The number of bytes assumed in a block.  Default is 512
	  */
	 public static long SIZE_OF_BLOCKS = (long) 512;
	 
	 /*
	  * Given megabytes as an argument, return the number of blocks
	  */
	 public static long convertMBtoBlocks(long MB)
	{ 
		// ONE_KB / SIZE_OF_BLOCKS gives 2 blocks per KB, so 1 MB is 2 * 1024 = 2048 blocks. The
		// division is integer: a block size above 1024 makes the factor 0. Both fields are public
		// and not final, so changing them affects every conversion.
		return ((ONE_KB / SIZE_OF_BLOCKS)*1024L *MB);
	}

	 /*
	  * Given gigabytes as an argument, return the number of blocks
	  */
	 public static long convertGBtoBlocks(long GB)
	 {
	 	return (convertMBtoBlocks(GB*1024L));
	 }
	
	 /*
	  * Given terabytes as an argument, return the number of blocks
	  */
	 public static long convertTBtoBlocks(long TB)
	 {
		 // Example: 1 TB is 1024 * 1024 * 2048 = 2147483648 blocks. Large inputs overflow long
		 // without an error.
		 return (convertGBtoBlocks(TB*1024L));	
	 }
	 
	 /*
	  * Given blocks as an argument, return the number of megabytes
	  */
	 public static double convertBlockstoMB(long theBlocks)
	 {
		 // The first division is integer, so an odd block count loses half a KB. Example: 3073
		 // blocks gives 1536 / 1024.0 = 1.5 MB.
		 return(((theBlocks / (ONE_KB / SIZE_OF_BLOCKS)) / 1024.0));
	 }
	 
	 /*
	  * Given blocks as an argument, return the number of gigabytes
	  */
	 public static double convertBlockstoGB(long theBlocks)
	 {
		 return(convertBlockstoMB(theBlocks) / 1024.0);
	 }
	 
	 /*
	  * Given blocks as an argument, return the number of terabytes
	  */
	 public static double convertBlockstoTB(long theBlocks)
	 {
		 return(convertBlockstoGB(theBlocks) / 1024.0);
	 }
}
