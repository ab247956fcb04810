/*
 * Defines one-bit long constants, bits 0 to 62, to use as message IDs within a category that
 * subclasses name. The dispatcher ANDs a subscriber's ID mask with a message's ID and delivers
 * only when the result is above zero, so IDs can be combined into masks with bitwise OR.
 */
package com.emc.core.services.messageservice;

/**
 * This is a basic bit mask class that can identify 63 messages with each category. 
 * 
 *
 */
public abstract class FxAbstractMessageMap {
	
	
	/**
	 * This mask represents all message types therefore any messages
	 * 
	 */
	public static final long ALL_IDS_MASK =  ~0;
	
	/**
	 * For example, a mask of MESSAGE1 | MESSAGE3 is 5; a MESSAGE3 message (ID 4) gives 5 & 4 = 4
	 * and is delivered, while a MESSAGE2 message (ID 2) gives 0 and is skipped.
	 */
	protected static final long MESSAGE1 = 1;
	protected static final long MESSAGE2 = 1 << 1;
	protected static final long MESSAGE3 = 1 << 2;
	protected static final long MESSAGE4 = 1 << 3;
	protected static final long MESSAGE5 = 1 << 4;
	protected static final long MESSAGE6 = 1 << 5;
	protected static final long MESSAGE7 = 1 << 6;
	protected static final long MESSAGE8 = 1 << 7;
	protected static final long MESSAGE9 = 1 << 8;
	protected static final long MESSAGE10 = 1 << 9;
	protected static final long MESSAGE11 = 1 << 10;
	protected static final long MESSAGE12 = 1 << 11;
	protected static final long MESSAGE13 = 1 << 12;
	protected static final long MESSAGE14 = 1 << 13;
	protected static final long MESSAGE15 = 1 << 14;
	protected static final long MESSAGE16 = 1 << 15;
	protected static final long MESSAGE17 = 1 << 16;
	protected static final long MESSAGE18 = 1 << 17;
	protected static final long MESSAGE19 = 1 << 18;
	protected static final long MESSAGE20 = 1 << 19;
	protected static final long MESSAGE21 = 1 << 20;
	protected static final long MESSAGE22 = 1 << 21;
	protected static final long MESSAGE23 = 1 << 22;
	protected static final long MESSAGE24 = 1 << 23;
	protected static final long MESSAGE25 = 1 << 24;
	protected static final long MESSAGE26 = 1 << 25;
	protected static final long MESSAGE27 = 1 << 26;
	protected static final long MESSAGE28 = 1 << 27;
	protected static final long MESSAGE29 = 1 << 28;
	protected static final long MESSAGE30 = 1 << 29;
	protected static final long MESSAGE31 = 1 << 30;
	/**
	 * The shift must be done on a long: the int 1 << 31 is negative, and widening it to long would
	 * set the top 33 bits, so the ID would match nearly every mask.
	 */
	protected static final long MESSAGE32 = 1l << 31;
	
	/**
	 * An int shift uses only the low five bits of its count, so 1 << 32 on an int would yield 1;
	 * from here on only long shifts give distinct bits.
	 */
	protected static final long MESSAGE33 = 1l << 32;
	protected static final long MESSAGE34 = 1l << 33;
	protected static final long MESSAGE35 = 1l << 34;
	protected static final long MESSAGE36 = 1l << 35;
	protected static final long MESSAGE37 = 1l << 36;
	protected static final long MESSAGE38 = 1l << 37;
	protected static final long MESSAGE39 = 1l << 38;
	protected static final long MESSAGE40 = 1l << 39;
	protected static final long MESSAGE41 = 1l << 40;
	protected static final long MESSAGE42 = 1l << 41;
	protected static final long MESSAGE43 = 1l << 42;
	protected static final long MESSAGE44 = 1l << 43;
	protected static final long MESSAGE45 = 1l << 44;
	protected static final long MESSAGE46 = 1l << 45;
	protected static final long MESSAGE47 = 1l << 46;
	protected static final long MESSAGE48 = 1l << 47;
	protected static final long MESSAGE49 = 1l << 48;
	protected static final long MESSAGE50 = 1l << 49;
	protected static final long MESSAGE51 = 1l << 50;
	protected static final long MESSAGE52 = 1l << 51;
	protected static final long MESSAGE53 = 1l << 52;
	protected static final long MESSAGE54 = 1l << 53;
	protected static final long MESSAGE55 = 1l << 54;
	protected static final long MESSAGE56 = 1l << 55;
	protected static final long MESSAGE57 = 1l << 56;
	protected static final long MESSAGE58 = 1l << 57;
	protected static final long MESSAGE59 = 1l << 58;
	protected static final long MESSAGE60 = 1l << 59;
	protected static final long MESSAGE61 = 1l << 60;
	protected static final long MESSAGE62 = 1l << 61;
	/**
	 * Bit 63 is left unused: a long with that bit set is negative, which FxMessage rejects as an
	 * ID, and a match on that bit alone would make the dispatcher's AND negative rather than above
	 * zero.
	 */
	protected static final long MESSAGE63 = 1l << 62;
	
	
	
	/**
	 * Subclasses return the category string their IDs belong to, since IDs are only unique within
	 * one category.
	 */
	public abstract String getCategory();
	

}
