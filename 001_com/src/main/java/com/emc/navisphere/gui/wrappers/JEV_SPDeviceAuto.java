/*
 * Wraps one SP device object from the commapi interfaces and turns its named properties, remote
 * methods and associations into typed Java calls. Every member goes through the _naviObject
 * inherited from JEV_Device. Property accessors call testProperty with a name, look up the
 * property under that same name and convert its value. Method wrappers pack arguments into Param
 * objects, call executeMethod under the remote method's name, convert the returned INaviValue and,
 * in the Change methods, copy named output parameters back into caller arrays. Association methods
 * call associators and wrap each result through a per-type factory. Conversion failures are logged
 * through JNfxLog and rethrown unchanged.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Declares no fields of its own, so all state lives in JEV_Device and is reached through
 * _naviObject. Nothing is cached here: each accessor or method call repeats its lookup or remote
 * call instead of reusing an earlier result.
 */
public class JEV_SPDeviceAuto extends JEV_Device
{

	/**
	 * Each of the four constructors passes its arguments unchanged to the matching JEV_Device
	 * constructor and does nothing else. Any handling of a null naviObject, of the autofetched
	 * flag or of the properties list therefore happens in the superclass, not here.
	 */
	public   JEV_SPDeviceAuto (INaviObject naviObject){
		super(naviObject);
	}

	public   JEV_SPDeviceAuto (INaviObject naviObject, boolean autofetched){
		super(naviObject,autofetched);
	}

	public   JEV_SPDeviceAuto (INaviObject naviObject, String[] properties){
		super(naviObject, properties);
	}

	public   JEV_SPDeviceAuto (INaviObject naviObject, boolean autofetched, String[] properties){
		super(naviObject,autofetched, properties);
	}

	//
	// Property Accessors
	//

	public long AutoTrespass() throws Exception{
		// AutoTrespass is the pattern for every property accessor below. The string "AutoTrespass"
		// appears three times: for testProperty, for getPropertyByName and in the log text. All
		// three must change together if the property is renamed. The starting 0 is never returned,
		// because the try block either overwrites res or the catch rethrows.
		long res = 0;

		// testProperty runs before the try and outside it. Any exception it raises therefore
		// reaches the caller without the error log written by the catch below. It receives exactly
		// the name that is looked up on the next lines.
		testProperty("AutoTrespass");

		INaviProperty property = null;
		try {

			// The property is looked up by its exact name on the wrapped object each time the
			// accessor runs. This class stores nothing, so two calls make two lookups.
			property = _naviObject.getPropertyByName("AutoTrespass");

			// If the lookup yields null, this dereference throws a NullPointerException. The catch
			// below logs and rethrows it like any other failure, so the caller sees an exception
			// rather than a default value.
			INaviValue value = property.getValue();

			// getAsUInt is the converter used by the count and size accessors. The boolean,
			// String, int and double accessors further down differ from this template only in
			// their converter and the placeholder value they start with.
			res = value.getAsUInt();
		} catch (Exception ex) {
			// The message always names EV_SPDevice and uses "EV_SPDevice" as the tag, whichever
			// accessor failed. Only the property name inside the text tells the failing accessors
			// apart in the log.
			JNfxLog.ERROR("Exception detected obtaining property AutoTrespass in class EV_SPDevice", "EV_SPDevice");
			// The rethrow keeps the original exception object, so its type and stack trace are
			// unchanged. Callers learn about a failure only through this exception, never through
			// a sentinel return value.
			throw ex;
		}

		// This line is reached only when getAsUInt returned normally, so the value returned is
		// always the converted property value.
		return res;
	}

	/**
	 * Reads the "NumberOfEventsInLog" property as an unsigned count through the same read, convert
	 * and rethrow steps as AutoTrespass. SetMaximumNumberOfEventsStorable further down is a
	 * separate remote method, and nothing in this class links the two.
	 */
	public long NumberOfEventsInLog() throws Exception{
		long res = 0;

		testProperty("NumberOfEventsInLog");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfEventsInLog");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfEventsInLog in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "PageSize" without any index. GetPageSize(long index) further down instead executes a
	 * remote method of the same stem and sends an index. The two paths are independent, and
	 * neither calls the other.
	 */
	public long PageSize() throws Exception{
		long res = 0;

		testProperty("PageSize");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("PageSize");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property PageSize in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * This no-argument form reads the property through getAsBool. The overload
	 * IsWriteCacheMirrored(long index) shares the Java name but executes a remote method, so Java
	 * chooses between them purely by whether an index is passed.
	 */
	public boolean IsWriteCacheMirrored() throws Exception{
		boolean res = false;

		testProperty("IsWriteCacheMirrored");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsWriteCacheMirrored");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsWriteCacheMirrored in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "HighWaterMark" as an unsigned value. GetHighWaterMark(long index) is the indexed
	 * remote-method form. A failure here, including one from the conversion, is logged under this
	 * property's name and rethrown.
	 */
	public long HighWaterMark() throws Exception{
		long res = 0;

		testProperty("HighWaterMark");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("HighWaterMark");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property HighWaterMark in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "LowWaterMark" the same way as HighWaterMark. The two values come from separate
	 * lookups, and this class never compares them with each other or checks their order.
	 */
	public long LowWaterMark() throws Exception{
		long res = 0;

		testProperty("LowWaterMark");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("LowWaterMark");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property LowWaterMark in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Boolean accessor whose false start value is only a placeholder, because getAsBool either
	 * supplies the result or the catch rethrows. The overload that takes an index runs the remote
	 * method of the same name instead.
	 */
	public boolean IsVaultFaultOverrideSupported() throws Exception{
		boolean res = false;

		testProperty("IsVaultFaultOverrideSupported");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsVaultFaultOverrideSupported");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideSupported in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads the Enabled flag through its own lookup, apart from the Supported flag above. The code
	 * makes no link between them, so a caller needing both makes two calls, and each can fail on
	 * its own.
	 */
	public boolean IsVaultFaultOverrideEnabled() throws Exception{
		boolean res = false;

		testProperty("IsVaultFaultOverrideEnabled");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsVaultFaultOverrideEnabled");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsVaultFaultOverrideEnabled in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Boolean read of the property named exactly "IsGWCASupported". The index-taking overload of
	 * the same Java name executes the remote method rather than reading the property.
	 */
	public boolean IsGWCASupported() throws Exception{
		boolean res = false;

		testProperty("IsGWCASupported");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsGWCASupported");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsGWCASupported in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Related to IsGWCASupported only by name. Each is an independent lookup, so one can return
	 * normally while the other throws.
	 */
	public boolean IsGWCAEnabled() throws Exception{
		boolean res = false;

		testProperty("IsGWCAEnabled");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsGWCAEnabled");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsGWCAEnabled in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Returns the ratio as the whole number getAsUInt yields. No scaling or division happens in
	 * this class. GetReadCacheHitRatio(long index) is the indexed remote-method form.
	 */
	public long ReadCacheHitRatio() throws Exception{
		long res = 0;

		testProperty("ReadCacheHitRatio");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("ReadCacheHitRatio");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property ReadCacheHitRatio in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Same steps as ReadCacheHitRatio for the write side. The value is returned as delivered, with
	 * no range check.
	 */
	public long WriteCacheHitRatio() throws Exception{
		long res = 0;

		testProperty("WriteCacheHitRatio");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("WriteCacheHitRatio");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheHitRatio in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Unsigned count read from "NumberOfWritePages". GetNumberOfWritePages(long index) is the
	 * indexed form, reached through executeMethod rather than a property lookup.
	 */
	public long NumberOfWritePages() throws Exception{
		long res = 0;

		testProperty("NumberOfWritePages");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfWritePages");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfWritePages in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "NumberOfPeerWritePages" through its own lookup. It is not derived from
	 * NumberOfWritePages or any other accessor here.
	 */
	public long NumberOfPeerWritePages() throws Exception{
		long res = 0;

		testProperty("NumberOfPeerWritePages");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfPeerWritePages");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfPeerWritePages in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "NumberOfUnassignedPages". This class does no arithmetic with the page counts, so any
	 * relation between them is left to the caller.
	 */
	public long NumberOfUnassignedPages() throws Exception{
		long res = 0;

		testProperty("NumberOfUnassignedPages");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfUnassignedPages");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfUnassignedPages in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Returned as delivered. Nothing here checks that the percentage lies between 0 and 100.
	 */
	public long PercentDirtyPages() throws Exception{
		long res = 0;

		testProperty("PercentDirtyPages");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("PercentDirtyPages");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property PercentDirtyPages in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Like PercentDirtyPages, the value is passed through unchanged with no range check.
	 * GetPercentPagesOwned(long index) is the indexed method form.
	 */
	public long PercentPagesOwned() throws Exception{
		long res = 0;

		testProperty("PercentPagesOwned");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("PercentPagesOwned");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property PercentPagesOwned in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Unsigned counter read under the name "HighWaterMarkFlushOnCount". The indexed method form
	 * prefixes the name with Get and sends the index as "index".
	 */
	public long HighWaterMarkFlushOnCount() throws Exception{
		long res = 0;

		testProperty("HighWaterMarkFlushOnCount");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("HighWaterMarkFlushOnCount");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property HighWaterMarkFlushOnCount in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "IdleFlushOnCount" through the standard pattern. The starting 0 is a placeholder that
	 * is never returned.
	 */
	public long IdleFlushOnCount() throws Exception{
		long res = 0;

		testProperty("IdleFlushOnCount");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IdleFlushOnCount");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IdleFlushOnCount in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "LowWaterMarkFlushOffCount". Note the Off in this name, against the On in the two
	 * counters above; the string must stay exactly as written because the lookup is by name.
	 */
	public long LowWaterMarkFlushOffCount() throws Exception{
		long res = 0;

		testProperty("LowWaterMarkFlushOffCount");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("LowWaterMarkFlushOffCount");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property LowWaterMarkFlushOffCount in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "WriteCacheFlushCount" as an unsigned count. GetWriteCacheFlushCount(long index) is
	 * the separate indexed form.
	 */
	public long WriteCacheFlushCount() throws Exception{
		long res = 0;

		testProperty("WriteCacheFlushCount");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("WriteCacheFlushCount");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheFlushCount in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * The property name "WriteCacheBlocksFlushes" is used as written, in testProperty, in the
	 * lookup and in the log text.
	 */
	public long WriteCacheBlocksFlushes() throws Exception{
		long res = 0;

		testProperty("WriteCacheBlocksFlushes");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("WriteCacheBlocksFlushes");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheBlocksFlushes in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Read without an index. GetWriteCacheMaxSize(long index) and
	 * GetMaximumWriteCacheSize(boolean) are two further remote methods, and this class relates
	 * none of the three.
	 */
	public long WriteCacheMaxSize() throws Exception{
		long res = 0;

		testProperty("WriteCacheMaxSize");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("WriteCacheMaxSize");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheMaxSize in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "WriteCacheMaxSizeBase" through its own lookup, independent of WriteCacheMaxSize
	 * above.
	 */
	public long WriteCacheMaxSizeBase() throws Exception{
		long res = 0;

		testProperty("WriteCacheMaxSizeBase");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("WriteCacheMaxSizeBase");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheMaxSizeBase in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Unsigned read of "MaxRequests". Any failure is logged with that name and rethrown.
	 */
	public long MaxRequests() throws Exception{
		long res = 0;

		testProperty("MaxRequests");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("MaxRequests");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property MaxRequests in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * The result is a long filled from getAsUInt, so this accessor cannot return a fractional
	 * average. Any fraction would have to come from another source.
	 */
	public long AverageRequests() throws Exception{
		long res = 0;

		testProperty("AverageRequests");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("AverageRequests");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property AverageRequests in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "HardErrors" as an unsigned count through the standard read and rethrow steps.
	 */
	public long HardErrors() throws Exception{
		long res = 0;

		testProperty("HardErrors");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("HardErrors");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property HardErrors in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * A read-only view. This class changes cache sizes only through remote methods such as
	 * ChangeReadCacheValue and SetReadCacheSizeInMB. Because nothing is cached, every call
	 * performs a fresh lookup.
	 */
	public long ReadCacheSize() throws Exception{
		long res = 0;

		testProperty("ReadCacheSize");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("ReadCacheSize");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property ReadCacheSize in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Write-side counterpart of ReadCacheSize. The write size is changed elsewhere only through
	 * ChangeWriteCacheValue, ChangeK10WriteCacheValue or SetWriteCacheSizeInMB.
	 */
	public long WriteCacheSize() throws Exception{
		long res = 0;

		testProperty("WriteCacheSize");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("WriteCacheSize");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheSize in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * The property is spelled "Raid3Size", while the Change methods use the parameter names
	 * "R3Size" and "RAID3Size". Each string is matched by name, so none of them may be normalised
	 * to another.
	 */
	public long Raid3Size() throws Exception{
		long res = 0;

		testProperty("Raid3Size");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("Raid3Size");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property Raid3Size in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "ExtendedSize". The Change methods use the same string as an in/out parameter name,
	 * but this accessor reads the property, not a method output.
	 */
	public long ExtendedSize() throws Exception{
		long res = 0;

		testProperty("ExtendedSize");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("ExtendedSize");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property ExtendedSize in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "Hi5CacheSize". The K10 Change methods send and receive a parameter with the same name
	 * through their own arrays.
	 */
	public long Hi5CacheSize() throws Exception{
		long res = 0;

		testProperty("Hi5CacheSize");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("Hi5CacheSize");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property Hi5CacheSize in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "Hi5CacheNeeded" through its own lookup. It is not compared with Hi5CacheSize anywhere
	 * in this class.
	 */
	public long Hi5CacheNeeded() throws Exception{
		long res = 0;

		testProperty("Hi5CacheNeeded");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("Hi5CacheNeeded");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property Hi5CacheNeeded in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Boolean read through getAsBool. GetReadCacheEnable(long index) is the indexed remote-method
	 * form.
	 */
	public boolean ReadCacheEnable() throws Exception{
		boolean res = false;

		testProperty("ReadCacheEnable");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("ReadCacheEnable");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property ReadCacheEnable in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Numeric state read through getAsUInt. ReadCacheStateAsString below fetches a separate
	 * property, so the number and the text come from two lookups.
	 */
	public long ReadCacheState() throws Exception{
		long res = 0;

		testProperty("ReadCacheState");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("ReadCacheState");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property ReadCacheState in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Boolean read of "WriteCacheEnable". The indexed form is GetWriteCacheEnable(long index).
	 */
	public boolean WriteCacheEnable() throws Exception{
		boolean res = false;

		testProperty("WriteCacheEnable");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("WriteCacheEnable");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheEnable in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Numeric state as an unsigned value. The text form comes from WriteCacheStateAsString through
	 * a separate lookup.
	 */
	public long WriteCacheState() throws Exception{
		long res = 0;

		testProperty("WriteCacheState");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("WriteCacheState");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheState in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * The "unavailable" start value is never returned from this accessor, because getAsString
	 * either supplies res or the catch rethrows. That literal becomes a real result only in
	 * GetReadCacheStateAsString(long) when the remote method returns no value.
	 */
	public String ReadCacheStateAsString() throws Exception{
		String res = "unavailable";

		testProperty("ReadCacheStateAsString");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("ReadCacheStateAsString");

			INaviValue value = property.getValue();

			res = value.getAsString();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property ReadCacheStateAsString in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Same string pattern as ReadCacheStateAsString. Its "unavailable" default is likewise a
	 * placeholder that is overwritten or abandoned by a rethrow.
	 */
	public String WriteCacheStateAsString() throws Exception{
		String res = "unavailable";

		testProperty("WriteCacheStateAsString");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("WriteCacheStateAsString");

			INaviValue value = property.getValue();

			res = value.getAsString();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property WriteCacheStateAsString in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Numeric model value via getAsUInt. The text form is read from a separate property by
	 * ModelNumberString.
	 */
	public long ModelNumber() throws Exception{
		long res = 0;

		testProperty("ModelNumber");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("ModelNumber");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property ModelNumber in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * String read of "ModelNumberString". It is an independent lookup and is not formatted from
	 * ModelNumber.
	 */
	public String ModelNumberString() throws Exception{
		String res = "unavailable";

		testProperty("ModelNumberString");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("ModelNumberString");

			INaviValue value = property.getValue();

			res = value.getAsString();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property ModelNumberString in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "Signature" as an unsigned value and returns it unchanged. This class never compares
	 * it with PeerSignature.
	 */
	public long Signature() throws Exception{
		long res = 0;

		testProperty("Signature");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("Signature");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property Signature in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "PeerSignature" through its own lookup, so comparing it with Signature takes two
	 * calls, each of which may throw.
	 */
	public long PeerSignature() throws Exception{
		long res = 0;

		testProperty("PeerSignature");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("PeerSignature");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property PeerSignature in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Boolean read of "IsStatisticsLoggingEnabled". The placeholder false is never returned.
	 */
	public boolean IsStatisticsLoggingEnabled() throws Exception{
		boolean res = false;

		testProperty("IsStatisticsLoggingEnabled");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsStatisticsLoggingEnabled");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsStatisticsLoggingEnabled in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * First of six firmware revision parts, each a separate property and a separate call. Building
	 * a dotted version, for example major 5 and minor 26 into "5.26", is left to the caller.
	 */
	public long FirmwareMajorRevision() throws Exception{
		long res = 0;

		testProperty("FirmwareMajorRevision");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FirmwareMajorRevision");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FirmwareMajorRevision in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Minor part of the firmware revision, read on its own. A failure here does not affect parts
	 * that were already read.
	 */
	public long FirmwareMinorRevision() throws Exception{
		long res = 0;

		testProperty("FirmwareMinorRevision");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FirmwareMinorRevision");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FirmwareMinorRevision in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Hardware part of the firmware revision, read as an unsigned value.
	 */
	public long FirmwareHardwareRevision() throws Exception{
		long res = 0;

		testProperty("FirmwareHardwareRevision");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FirmwareHardwareRevision");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FirmwareHardwareRevision in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Software part of the firmware revision. It has the same read, convert and rethrow steps as
	 * the others.
	 */
	public long FirmwareSoftwareRevision() throws Exception{
		long res = 0;

		testProperty("FirmwareSoftwareRevision");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FirmwareSoftwareRevision");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FirmwareSoftwareRevision in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Distribution part of the firmware revision, read under the name
	 * "FirmwareDistributionRevision".
	 */
	public long FirmwareDistributionRevision() throws Exception{
		long res = 0;

		testProperty("FirmwareDistributionRevision");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FirmwareDistributionRevision");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FirmwareDistributionRevision in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Build part, the last of the six firmware revision accessors.
	 */
	public long FirmwareBuildRevision() throws Exception{
		long res = 0;

		testProperty("FirmwareBuildRevision");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FirmwareBuildRevision");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FirmwareBuildRevision in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * First of three PROM revision parts, each fetched by its own property lookup.
	 */
	public long PromMajorRevision() throws Exception{
		long res = 0;

		testProperty("PromMajorRevision");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("PromMajorRevision");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property PromMajorRevision in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Minor PROM revision read through getAsUInt.
	 */
	public long PromMinorRevision() throws Exception{
		long res = 0;

		testProperty("PromMinorRevision");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("PromMinorRevision");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property PromMinorRevision in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Build PROM revision, the last of the three PROM accessors.
	 */
	public long PromBuildRevision() throws Exception{
		long res = 0;

		testProperty("PromBuildRevision");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("PromBuildRevision");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property PromBuildRevision in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * One of only three accessors that convert through getAsInt and return int rather than long.
	 * The value is therefore a signed 32-bit number.
	 */
	public int HostInterfaceOptions() throws Exception{
		int res = 0;

		testProperty("HostInterfaceOptions");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("HostInterfaceOptions");

			INaviValue value = property.getValue();

			res = value.getAsInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property HostInterfaceOptions in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "SystemType" through getAsInt, so a caller comparing it must use int values, not the
	 * long used by the count accessors.
	 */
	public int SystemType() throws Exception{
		int res = 0;

		testProperty("SystemType");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SystemType");

			INaviValue value = property.getValue();

			res = value.getAsInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SystemType in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * int accessor like HostInterfaceOptions. The two are separate properties with separate
	 * lookups.
	 */
	public int HostInterfaceSetting() throws Exception{
		int res = 0;

		testProperty("HostInterfaceSetting");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("HostInterfaceSetting");

			INaviValue value = property.getValue();

			res = value.getAsInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property HostInterfaceSetting in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * String read of "SpSerialNumber". Its "unavailable" start value is never returned.
	 */
	public String SpSerialNumber() throws Exception{
		String res = "unavailable";

		testProperty("SpSerialNumber");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SpSerialNumber");

			INaviValue value = property.getValue();

			res = value.getAsString();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SpSerialNumber in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * String read of "SpPartNumber" through getAsString, with the same log and rethrow path.
	 */
	public String SpPartNumber() throws Exception{
		String res = "unavailable";

		testProperty("SpPartNumber");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SpPartNumber");

			INaviValue value = property.getValue();

			res = value.getAsString();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SpPartNumber in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Unsigned count of front-end chips, read through the standard pattern.
	 */
	public long NumberOfFrontEndChips() throws Exception{
		long res = 0;

		testProperty("NumberOfFrontEndChips");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfFrontEndChips");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfFrontEndChips in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Property form, read without an index. GetFrontEndID(long index) executes a remote method
	 * with an index instead.
	 */
	public long FrontEndID() throws Exception{
		long res = 0;

		testProperty("FrontEndID");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FrontEndID");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FrontEndID in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Front-end idle tick counter. The indexed form GetFrontEndIdleTicks(long index) is a separate
	 * remote method.
	 */
	public long FrontEndIdleTicks() throws Exception{
		long res = 0;

		testProperty("FrontEndIdleTicks");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FrontEndIdleTicks");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FrontEndIdleTicks in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Busy counterpart of FrontEndIdleTicks. The code never combines idle and busy values, so any
	 * utilisation figure is the caller's to compute.
	 */
	public long FrontEndBusyTicks() throws Exception{
		long res = 0;

		testProperty("FrontEndBusyTicks");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FrontEndBusyTicks");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FrontEndBusyTicks in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Unsigned count read of "NumberOfBackEndChips".
	 */
	public long NumberOfBackEndChips() throws Exception{
		long res = 0;

		testProperty("NumberOfBackEndChips");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfBackEndChips");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfBackEndChips in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Buses 0 to 4 each have their own accessor and property name. There is no indexed form for
	 * back-end ticks, so the bus is chosen by which method is called.
	 */
	public long BackEndIdleTicksBus0() throws Exception{
		long res = 0;

		testProperty("BackEndIdleTicksBus0");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndIdleTicksBus0");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndIdleTicksBus0 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Idle ticks for bus 1, read on its own under the property name "BackEndIdleTicksBus1".
	 */
	public long BackEndIdleTicksBus1() throws Exception{
		long res = 0;

		testProperty("BackEndIdleTicksBus1");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndIdleTicksBus1");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndIdleTicksBus1 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Idle ticks for bus 2. Its name string must stay paired with the bus number in the method
	 * name.
	 */
	public long BackEndIdleTicksBus2() throws Exception{
		long res = 0;

		testProperty("BackEndIdleTicksBus2");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndIdleTicksBus2");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndIdleTicksBus2 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Idle ticks for bus 3, with the same read and rethrow steps.
	 */
	public long BackEndIdleTicksBus3() throws Exception{
		long res = 0;

		testProperty("BackEndIdleTicksBus3");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndIdleTicksBus3");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndIdleTicksBus3 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Idle ticks for bus 4, the highest bus with its own accessor in this class.
	 */
	public long BackEndIdleTicksBus4() throws Exception{
		long res = 0;

		testProperty("BackEndIdleTicksBus4");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndIdleTicksBus4");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndIdleTicksBus4 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Busy ticks for bus 0. It matches BackEndIdleTicksBus0 only by name, and the two are separate
	 * lookups.
	 */
	public long BackEndBusyTicksBus0() throws Exception{
		long res = 0;

		testProperty("BackEndBusyTicksBus0");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndBusyTicksBus0");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndBusyTicksBus0 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Busy ticks for bus 1, read under "BackEndBusyTicksBus1".
	 */
	public long BackEndBusyTicksBus1() throws Exception{
		long res = 0;

		testProperty("BackEndBusyTicksBus1");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndBusyTicksBus1");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndBusyTicksBus1 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Busy ticks for bus 2.
	 */
	public long BackEndBusyTicksBus2() throws Exception{
		long res = 0;

		testProperty("BackEndBusyTicksBus2");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndBusyTicksBus2");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndBusyTicksBus2 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Busy ticks for bus 3.
	 */
	public long BackEndBusyTicksBus3() throws Exception{
		long res = 0;

		testProperty("BackEndBusyTicksBus3");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndBusyTicksBus3");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndBusyTicksBus3 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Busy ticks for bus 4, the last of the ten per-bus accessors.
	 */
	public long BackEndBusyTicksBus4() throws Exception{
		long res = 0;

		testProperty("BackEndBusyTicksBus4");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BackEndBusyTicksBus4");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BackEndBusyTicksBus4 in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Device-level idle ticks, independent of the front-end and back-end counters.
	 */
	public long SPIdleTicks() throws Exception{
		long res = 0;

		testProperty("SPIdleTicks");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SPIdleTicks");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SPIdleTicks in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Device-level busy ticks. Like every tick accessor, it returns the raw counter without
	 * scaling.
	 */
	public long SPBusyTicks() throws Exception{
		long res = 0;

		testProperty("SPBusyTicks");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SPBusyTicks");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SPBusyTicks in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Front-end read counter read as an unsigned value.
	 */
	public long FrontEndReadCount() throws Exception{
		long res = 0;

		testProperty("FrontEndReadCount");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FrontEndReadCount");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FrontEndReadCount in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Front-end write counter, read separately from the read counter.
	 */
	public long FrontEndWriteCount() throws Exception{
		long res = 0;

		testProperty("FrontEndWriteCount");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FrontEndWriteCount");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FrontEndWriteCount in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Counts blocks read rather than requests. It comes from its own property, not from
	 * FrontEndReadCount.
	 */
	public long FrontEndBlocksRead() throws Exception{
		long res = 0;

		testProperty("FrontEndBlocksRead");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FrontEndBlocksRead");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FrontEndBlocksRead in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Blocks-written counter, the write counterpart of FrontEndBlocksRead.
	 */
	public long FrontEndBlocksWritten() throws Exception{
		long res = 0;

		testProperty("FrontEndBlocksWritten");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FrontEndBlocksWritten");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FrontEndBlocksWritten in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Raw sum read from "SumQueueLengths". Dividing it by an arrival count is not done here.
	 */
	public long SumQueueLengths() throws Exception{
		long res = 0;

		testProperty("SumQueueLengths");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SumQueueLengths");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SumQueueLengths in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "ArrivalsToNonZeroQueue". This class does not pair it with SumQueueLengths, so both
	 * raw values reach the caller.
	 */
	public long ArrivalsToNonZeroQueue() throws Exception{
		long res = 0;

		testProperty("ArrivalsToNonZeroQueue");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("ArrivalsToNonZeroQueue");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property ArrivalsToNonZeroQueue in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * The only accessor that converts through getAsDouble, so its result is a double. The 0 start
	 * value is again only a placeholder.
	 */
	public double PerformanceTime() throws Exception{
		double res = 0;

		testProperty("PerformanceTime");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("PerformanceTime");

			INaviValue value = property.getValue();

			res = value.getAsDouble();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property PerformanceTime in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Unsigned count read of "NumberOfBanks".
	 */
	public long NumberOfBanks() throws Exception{
		long res = 0;

		testProperty("NumberOfBanks");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfBanks");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfBanks in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "TotalMemory" unchanged. Units are whatever the property holds, since nothing here
	 * converts them.
	 */
	public long TotalMemory() throws Exception{
		long res = 0;

		testProperty("TotalMemory");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("TotalMemory");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property TotalMemory in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "FreeMemory" through its own lookup. It is not computed from TotalMemory.
	 */
	public long FreeMemory() throws Exception{
		long res = 0;

		testProperty("FreeMemory");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("FreeMemory");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property FreeMemory in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Reads "TotalUserMemory", a third memory figure independent of the two above.
	 */
	public long TotalUserMemory() throws Exception{
		long res = 0;

		testProperty("TotalUserMemory");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("TotalUserMemory");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property TotalUserMemory in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Percentage returned as delivered, with no range check.
	 */
	public long IOSizeInPercent() throws Exception{
		long res = 0;

		testProperty("IOSizeInPercent");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IOSizeInPercent");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IOSizeInPercent in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Read-only view of "SystemTime". SetSystemTime(long) sends a NewTime value through a remote
	 * method, and the two use the same long type.
	 */
	public long SystemTime() throws Exception{
		long res = 0;

		testProperty("SystemTime");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SystemTime");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SystemTime in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Count of write caches. EV_HasWriteCache returns the associated objects themselves rather
	 * than a count.
	 */
	public long NumberOfWriteCaches() throws Exception{
		long res = 0;

		testProperty("NumberOfWriteCaches");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfWriteCaches");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfWriteCaches in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Count of read caches. The associated objects are reachable through EV_HasReadCache.
	 */
	public long NumberOfReadCaches() throws Exception{
		long res = 0;

		testProperty("NumberOfReadCaches");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfReadCaches");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfReadCaches in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Count of R3 partitions. EV_HasR3Partition returns the objects.
	 */
	public long NumberOfR3Partitions() throws Exception{
		long res = 0;

		testProperty("NumberOfR3Partitions");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfR3Partitions");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfR3Partitions in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Count of extended partitions. EV_HasExtendedPartition returns them as JEV_MemoryPartition
	 * wrappers.
	 */
	public long NumberOfExtendedPartitions() throws Exception{
		long res = 0;

		testProperty("NumberOfExtendedPartitions");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfExtendedPartitions");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfExtendedPartitions in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Count read of "NumberOfHi5Caches".
	 */
	public long NumberOfHi5Caches() throws Exception{
		long res = 0;

		testProperty("NumberOfHi5Caches");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfHi5Caches");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfHi5Caches in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Count of Flare partitions. EV_HasFlarePartition returns the matching objects.
	 */
	public long NumberOfFlarePartitions() throws Exception{
		long res = 0;

		testProperty("NumberOfFlarePartitions");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfFlarePartitions");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfFlarePartitions in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Boolean read of "IsManaged" through getAsBool.
	 */
	public boolean IsManaged() throws Exception{
		boolean res = false;

		testProperty("IsManaged");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsManaged");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsManaged in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Boolean read of "IsDegradedMode". It is a separate property from IsFlareInDegradedMode
	 * below.
	 */
	public boolean IsDegradedMode() throws Exception{
		boolean res = false;

		testProperty("IsDegradedMode");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsDegradedMode");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsDegradedMode in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Unsigned count of LUNs for which this device is the default owner.
	 */
	public long NumberOfLUNsAsDefaultOwner() throws Exception{
		long res = 0;

		testProperty("NumberOfLUNsAsDefaultOwner");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfLUNsAsDefaultOwner");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNsAsDefaultOwner in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Total LUN count read as one property. It is not computed from the concrete or thin counts
	 * that follow.
	 */
	public long NumberOfLUNs() throws Exception{
		long res = 0;

		testProperty("NumberOfLUNs");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfLUNs");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNs in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Count of concrete LUs. GetCurrentlyOwnedConcreteLUs and EV_HasCurrentlyOwnedConcreteLUs
	 * return the objects instead.
	 */
	public long NumberOfConcreteLUs() throws Exception{
		long res = 0;

		testProperty("NumberOfConcreteLUs");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfConcreteLUs");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfConcreteLUs in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Count of thin LUs, the thin counterpart of NumberOfConcreteLUs.
	 */
	public long NumberOfThinLUs() throws Exception{
		long res = 0;

		testProperty("NumberOfThinLUs");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NumberOfThinLUs");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NumberOfThinLUs in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Boolean read distinct from IsDegradedMode. Both must be called to learn both flags.
	 */
	public boolean IsFlareInDegradedMode() throws Exception{
		boolean res = false;

		testProperty("IsFlareInDegradedMode");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsFlareInDegradedMode");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsFlareInDegradedMode in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Boolean flag for the peer. PeerSPBootFaultCode is read separately, and nothing here reads
	 * the code only when the flag is set.
	 */
	public boolean IsPeerSPNotBootable() throws Exception{
		boolean res = false;

		testProperty("IsPeerSPNotBootable");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsPeerSPNotBootable");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsPeerSPNotBootable in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Unsigned fault code for the peer, returned as a raw number without interpretation.
	 */
	public long PeerSPBootFaultCode() throws Exception{
		long res = 0;

		testProperty("PeerSPBootFaultCode");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("PeerSPBootFaultCode");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property PeerSPBootFaultCode in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Local counterpart of IsPeerSPNotBootable, read through its own lookup.
	 */
	public boolean IsSPNotBootable() throws Exception{
		boolean res = false;

		testProperty("IsSPNotBootable");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IsSPNotBootable");

			INaviValue value = property.getValue();

			res = value.getAsBool();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IsSPNotBootable in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Raw local boot fault code, returned without decoding.
	 */
	public long SPBootFaultCode() throws Exception{
		long res = 0;

		testProperty("SPBootFaultCode");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SPBootFaultCode");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SPBootFaultCode in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Unsigned count read of "TotalNumberofCPUs". Note the lowercase "of" in the property name,
	 * which must be kept as written.
	 */
	public long TotalNumberofCPUs() throws Exception{
		long res = 0;

		testProperty("TotalNumberofCPUs");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("TotalNumberofCPUs");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property TotalNumberofCPUs in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Property form with no CPU argument. GetBusyTicksPerCPU(long CPUid) instead executes a remote
	 * method with the id sent as "cpuid".
	 */
	public long BusyTicksPerCPU() throws Exception{
		long res = 0;

		testProperty("BusyTicksPerCPU");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("BusyTicksPerCPU");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property BusyTicksPerCPU in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Property form of idle ticks. The per-CPU method variant is GetIdleTicksPerCPU(long CPUid).
	 */
	public long IdleTicksPerCPU() throws Exception{
		long res = 0;

		testProperty("IdleTicksPerCPU");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("IdleTicksPerCPU");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property IdleTicksPerCPU in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Combined arrival counter. The SPA and SPB variants below are read as separate properties,
	 * not summed here.
	 */
	public long NonZeroReqCntArrivals() throws Exception{
		long res = 0;

		testProperty("NonZeroReqCntArrivals");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NonZeroReqCntArrivals");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivals in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * SPA variant of the arrival counter, read on its own.
	 */
	public long NonZeroReqCntArrivalsSPA() throws Exception{
		long res = 0;

		testProperty("NonZeroReqCntArrivalsSPA");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NonZeroReqCntArrivalsSPA");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivalsSPA in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * SPB variant of the arrival counter.
	 */
	public long NonZeroReqCntArrivalsSPB() throws Exception{
		long res = 0;

		testProperty("NonZeroReqCntArrivalsSPB");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("NonZeroReqCntArrivalsSPB");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property NonZeroReqCntArrivalsSPB in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * Combined outstanding-request sum, read as its own property rather than derived from the SPA
	 * and SPB values.
	 */
	public long SumOutstandingReqs() throws Exception{
		long res = 0;

		testProperty("SumOutstandingReqs");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SumOutstandingReqs");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqs in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * SPA variant of the outstanding-request sum.
	 */
	public long SumOutstandingReqsSPA() throws Exception{
		long res = 0;

		testProperty("SumOutstandingReqsSPA");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SumOutstandingReqsSPA");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqsSPA in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}

	/**
	 * SPB variant, the last property accessor before the remote-method wrappers.
	 */
	public long SumOutstandingReqsSPB() throws Exception{
		long res = 0;

		testProperty("SumOutstandingReqsSPB");

		INaviProperty property = null;
		try {

			property = _naviObject.getPropertyByName("SumOutstandingReqsSPB");

			INaviValue value = property.getValue();

			res = value.getAsUInt();
		} catch (Exception ex) {
			JNfxLog.ERROR("Exception detected obtaining property SumOutstandingReqsSPB in class EV_SPDevice", "EV_SPDevice");
			throw ex;
		}

		return res;
	}


	//
	// Method definitions
	//

	public void InitializeLocation(long devicePrefix, long deviceSuffix, long busID) throws Exception { 

		// Initialize inputs 
        Param param1 = new Param("devicePrefix", devicePrefix);

        // InitializeLocation sends its three arguments as named Params devicePrefix, deviceSuffix
        // and busID. Each Param carries its name next to its value.
        Param param2 = new Param("deviceSuffix", deviceSuffix);

        Param param3 = new Param("busID", busID);

        // The array order follows the Java argument order: prefix, suffix, bus.
        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        // The returned value is not kept, so the only sign of failure is an exception from
        // executeMethod. It propagates without a log entry because no try surrounds this call.
        _naviObject.executeMethod("InitializeLocation", inputParams, outputParamList);

	}


	/**
	 * GetPageSize is the pattern for the indexed getters: the index goes out as the single
	 * parameter "index", and a null return leaves result at 0. For example, if the remote side
	 * returns no value for index 3, the caller gets 0, which looks the same as a real page size of
	 * 0.
	 */
	public long GetPageSize(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        // executeMethod sits outside the try, so a failure of the call itself propagates unlogged.
        // Only a failure converting the returned value is logged below.
        INaviValue methodReturn = _naviObject.executeMethod("GetPageSize", inputParams, outputParamList);

        // The null check is what turns an empty return into the default 0 rather than a
        // NullPointerException.
        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              // Logged with the method name as the tag, then rethrown as the same exception
              // object.
              JNfxLog.ERROR("Exception generated in method GetPageSizeobtaining return result", "GetPageSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed overload of IsWriteCacheMirrored. It runs the remote method of that name, and a null
	 * return yields false, so "no value" and "not mirrored" look the same to the caller.
	 */
	public boolean IsWriteCacheMirrored(long index) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("IsWriteCacheMirrored", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method IsWriteCacheMirroredobtaining return result", "IsWriteCacheMirrored");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed form of HighWaterMark. It sends "index" and returns 0 when the remote method yields
	 * no value.
	 */
	public long GetHighWaterMark(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetHighWaterMark", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetHighWaterMarkobtaining return result", "GetHighWaterMark");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed form of LowWaterMark. A null return gives 0, and a conversion failure is logged and
	 * rethrown.
	 */
	public long GetLowWaterMark(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetLowWaterMark", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetLowWaterMarkobtaining return result", "GetLowWaterMark");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Remote-method form of IsVaultFaultOverrideSupported. A null return gives false.
	 */
	public boolean IsVaultFaultOverrideSupported(long index) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("IsVaultFaultOverrideSupported", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method IsVaultFaultOverrideSupportedobtaining return result", "IsVaultFaultOverrideSupported");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Remote-method form of IsVaultFaultOverrideEnabled, with false when nothing is returned.
	 */
	public boolean IsVaultFaultOverrideEnabled(long index) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("IsVaultFaultOverrideEnabled", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method IsVaultFaultOverrideEnabledobtaining return result", "IsVaultFaultOverrideEnabled");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed IsGWCASupported. getAsBool converts a non-null return, and false stands in for a
	 * null one.
	 */
	public boolean IsGWCASupported(long index) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("IsGWCASupported", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method IsGWCASupportedobtaining return result", "IsGWCASupported");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed IsGWCAEnabled, built the same way as IsGWCASupported(long).
	 */
	public boolean IsGWCAEnabled(long index) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("IsGWCAEnabled", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method IsGWCAEnabledobtaining return result", "IsGWCAEnabled");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed read-cache hit ratio, returned as the whole number getAsUInt gives, or 0 on a null
	 * return.
	 */
	public long GetReadCacheHitRatio(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetReadCacheHitRatio", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetReadCacheHitRatioobtaining return result", "GetReadCacheHitRatio");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed write-cache hit ratio. Only the remote method name differs from
	 * GetReadCacheHitRatio.
	 */
	public long GetWriteCacheHitRatio(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetWriteCacheHitRatio", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetWriteCacheHitRatioobtaining return result", "GetWriteCacheHitRatio");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed write-page count. The index is passed through unchecked, so any range rule is left
	 * to the remote side.
	 */
	public long GetNumberOfWritePages(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetNumberOfWritePages", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetNumberOfWritePagesobtaining return result", "GetNumberOfWritePages");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed peer write-page count, sent and converted like the other indexed getters.
	 */
	public long GetNumberOfPeerWritePages(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetNumberOfPeerWritePages", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetNumberOfPeerWritePagesobtaining return result", "GetNumberOfPeerWritePages");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed unassigned-page count, with 0 for a null return.
	 */
	public long GetNumberOfUnassignedPages(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetNumberOfUnassignedPages", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetNumberOfUnassignedPagesobtaining return result", "GetNumberOfUnassignedPages");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed dirty-page percentage. No range check is applied to the returned value.
	 */
	public long GetPercentDirtyPages(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetPercentDirtyPages", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetPercentDirtyPagesobtaining return result", "GetPercentDirtyPages");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed owned-page percentage, converted through getAsUInt.
	 */
	public long GetPercentPagesOwned(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetPercentPagesOwned", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetPercentPagesOwnedobtaining return result", "GetPercentPagesOwned");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed form of HighWaterMarkFlushOnCount, with the remote name prefixed by Get.
	 */
	public long GetHighWaterMarkFlushOnCount(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetHighWaterMarkFlushOnCount", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetHighWaterMarkFlushOnCountobtaining return result", "GetHighWaterMarkFlushOnCount");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed form of IdleFlushOnCount.
	 */
	public long GetIdleFlushOnCount(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetIdleFlushOnCount", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetIdleFlushOnCountobtaining return result", "GetIdleFlushOnCount");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed form of LowWaterMarkFlushOffCount.
	 */
	public long GetLowWaterMarkFlushOffCount(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetLowWaterMarkFlushOffCount", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetLowWaterMarkFlushOffCountobtaining return result", "GetLowWaterMarkFlushOffCount");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed write-cache flush count.
	 */
	public long GetWriteCacheFlushCount(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetWriteCacheFlushCount", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetWriteCacheFlushCountobtaining return result", "GetWriteCacheFlushCount");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed form of WriteCacheBlocksFlushes.
	 */
	public long GetWriteCacheBlocksFlushes(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetWriteCacheBlocksFlushes", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetWriteCacheBlocksFlushesobtaining return result", "GetWriteCacheBlocksFlushes");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed write-cache maximum size. This is distinct from GetMaximumWriteCacheSize, which
	 * takes a boolean rather than an index.
	 */
	public long GetWriteCacheMaxSize(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetWriteCacheMaxSize", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetWriteCacheMaxSizeobtaining return result", "GetWriteCacheMaxSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed form of WriteCacheMaxSizeBase.
	 */
	public long GetWriteCacheMaxSizeBase(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetWriteCacheMaxSizeBase", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetWriteCacheMaxSizeBaseobtaining return result", "GetWriteCacheMaxSizeBase");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed read-cache size, returning 0 when the remote method returns nothing.
	 */
	public long GetReadCacheSize(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetReadCacheSize", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetReadCacheSizeobtaining return result", "GetReadCacheSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed write-cache size.
	 */
	public long GetWriteCacheSize(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetWriteCacheSize", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetWriteCacheSizeobtaining return result", "GetWriteCacheSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed RAID3 size. The remote name uses "Raid3" spelling, unlike GetMaximumRAID3Size.
	 */
	public long GetRaid3Size(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetRaid3Size", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetRaid3Sizeobtaining return result", "GetRaid3Size");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed extended size, distinct from GetMaximumFlareExtendedSize.
	 */
	public long GetExtendedSize(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetExtendedSize", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetExtendedSizeobtaining return result", "GetExtendedSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed Hi5 cache size.
	 */
	public long GetHi5CacheSize(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetHi5CacheSize", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetHi5CacheSizeobtaining return result", "GetHi5CacheSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed form of Hi5CacheNeeded.
	 */
	public long GetHi5CacheNeeded(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetHi5CacheNeeded", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetHi5CacheNeededobtaining return result", "GetHi5CacheNeeded");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed read-cache enable flag. A null return gives false.
	 */
	public boolean GetReadCacheEnable(long index) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetReadCacheEnable", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetReadCacheEnableobtaining return result", "GetReadCacheEnable");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed numeric read-cache state, with 0 on a null return.
	 */
	public long GetReadCacheState(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetReadCacheState", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetReadCacheStateobtaining return result", "GetReadCacheState");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed write-cache enable flag.
	 */
	public boolean GetWriteCacheEnable(long index) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetWriteCacheEnable", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetWriteCacheEnableobtaining return result", "GetWriteCacheEnable");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed numeric write-cache state.
	 */
	public long GetWriteCacheState(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetWriteCacheState", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetWriteCacheStateobtaining return result", "GetWriteCacheState");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * One of only two indexed getters whose default is the string "unavailable". It reaches the
	 * caller whenever the remote method returns null; otherwise getAsString supplies the text.
	 */
	public String GetReadCacheStateAsString(long index) throws Exception { 

		String result = "unavailable";

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetReadCacheStateAsString", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsString();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetReadCacheStateAsStringobtaining return result", "GetReadCacheStateAsString");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * String form for the write-cache state. It returns "unavailable" when the remote method
	 * yields no value.
	 */
	public String GetWriteCacheStateAsString(long index) throws Exception { 

		String result = "unavailable";

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetWriteCacheStateAsString", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsString();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetWriteCacheStateAsStringobtaining return result", "GetWriteCacheStateAsString");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed front-end id, the remote counterpart of the FrontEndID property.
	 */
	public long GetFrontEndID(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetFrontEndID", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetFrontEndIDobtaining return result", "GetFrontEndID");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed front-end idle ticks.
	 */
	public long GetFrontEndIdleTicks(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetFrontEndIdleTicks", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetFrontEndIdleTicksobtaining return result", "GetFrontEndIdleTicks");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Indexed front-end busy ticks, the last getter taking an index.
	 */
	public long GetFrontEndBusyTicks(long index) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("index", index);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetFrontEndBusyTicks", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetFrontEndBusyTicksobtaining return result", "GetFrontEndBusyTicks");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * The flag is sent under the parameter name "ForAllSPs", with a capital F, not under the Java
	 * argument name. A null return gives 0.
	 */
	public long GetMaximumReadCacheSize(boolean forAllSPs) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("ForAllSPs", forAllSPs);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetMaximumReadCacheSize", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetMaximumReadCacheSizeobtaining return result", "GetMaximumReadCacheSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Boolean-argument query like GetMaximumReadCacheSize, for the write cache.
	 */
	public long GetMaximumWriteCacheSize(boolean forAllSPs) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("ForAllSPs", forAllSPs);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetMaximumWriteCacheSize", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetMaximumWriteCacheSizeobtaining return result", "GetMaximumWriteCacheSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Maximum RAID3 size query. The remote name is spelled "GetMaximumRAID3Size".
	 */
	public long GetMaximumRAID3Size(boolean forAllSPs) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("ForAllSPs", forAllSPs);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetMaximumRAID3Size", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetMaximumRAID3Sizeobtaining return result", "GetMaximumRAID3Size");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Maximum Flare extended size query. It sends "ForAllSPs" and returns 0 on a null return.
	 */
	public long GetMaximumFlareExtendedSize(boolean forAllSPs) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("ForAllSPs", forAllSPs);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetMaximumFlareExtendedSize", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetMaximumFlareExtendedSizeobtaining return result", "GetMaximumFlareExtendedSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Each long[] acts as a one-slot in/out cell. Slot 0 is sent as input, then replaced by the
	 * output parameter of the same name. Every array must be non-null with at least one element;
	 * otherwise the Param lines throw before any remote call. The returned boolean comes from the
	 * method's return value alone.
	 */
	public boolean ChangeReadCacheValue(long NewReadCacheSize, long[] /* OUT */ WriteCacheSize, long[] /* OUT */ R3Size, long[] /* OUT */ ExtendedSize) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("NewReadCacheSize", NewReadCacheSize);

        // The caller's current value in slot 0 is sent as input, so a caller should fill it before
        // the call. If no matching output comes back, the slot keeps this value.
        Param param2 = new Param("WriteCacheSize", WriteCacheSize[0]);

        Param param3 = new Param("R3Size", R3Size[0]);

        Param param4 = new Param("ExtendedSize", ExtendedSize[0]);

        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
            , param4 
        };

		// Initialize output params 
		INaviActualParameter[] outputParams = null;
		// This list is passed to executeMethod and read after the call for named output values.
		ParamArrayList outputParamList = new ParamArrayList();

        // executeMethod is outside any try here, so a call failure propagates unlogged and leaves
        // all caller arrays as they were.
        INaviValue methodReturn = _naviObject.executeMethod("ChangeReadCacheValue", inputParams, outputParamList);

        // The return value is converted before any output is read. If that conversion throws, no
        // slot is updated and the arrays still hold the values that were sent.
        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ChangeReadCacheValueobtaining return result", "ChangeReadCacheValue");
              throw ex;
		    }
		}

        // Get parameters
        outputParams = (INaviActualParameter[])outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);

        // Outputs are applied in list order. A name that appears twice is applied twice and the
        // last one wins. Names matching none of the three checks are ignored.
        for(int i = 0; i < outputParams.length; i++) {

            // Note: not all of these will have a value, just obtain the
            //   ones which do.

            if(outputParams[i] == null)
            {
				// A null entry is skipped, so it changes no slot and does not stop the loop.
				continue;
			}

            // WriteCacheSize
            if (outputParams[i].getName().compareTo("WriteCacheSize") == 0) {
              try {
                // An array-valued output contributes only its element 0. An empty array throws at
                // the index and is handled by the catch below.
                if (outputParams[i].getValue().getType().isArray()) {
        				WriteCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  WriteCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  // The slot is zeroed before the rethrow, so a caller catching the exception
                  // finds 0 there. Slots matched earlier in the loop keep their new values. For
                  // example, outputs [R3Size=64, WriteCacheSize=bad] leave R3Size[0]=64 and
                  // WriteCacheSize[0]=0.
                  JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
                  WriteCacheSize[0] = 0;
                  throw ex;
              }
            }

            // R3Size
            if (outputParams[i].getName().compareTo("R3Size") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				// Same element-0 rule as WriteCacheSize, applied to the output named
        				// "R3Size".
        				R3Size[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  R3Size[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeReadCacheValue", "ChangeReadCacheValue");
                  R3Size[0] = 0;
                  throw ex;
              }
            }

            // ExtendedSize
            if (outputParams[i].getName().compareTo("ExtendedSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				// ExtendedSize is matched by exact, case-sensitive comparison through
        				// compareTo, then filled from element 0 or the scalar value.
        				ExtendedSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ExtendedSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeReadCacheValue", "ChangeReadCacheValue");
                  ExtendedSize[0] = 0;
                  throw ex;
              }
            }
        }
		// If the output loop throws, this line is not reached, and the boolean already converted
		// is lost to the caller.
		return result;

	}


	/**
	 * K10 variant of ChangeReadCacheValue with a fifth in/out cell, Hi5CacheSize. It has the same
	 * preconditions: every array non-null and at least one element long before the call.
	 */
	public boolean ChangeK10ReadCacheValue(long NewReadCacheSize, long[] /* OUT */ WriteCacheSize, long[] /* OUT */ R3Size, long[] /* OUT */ ExtendedSize, long[] /* OUT */ Hi5CacheSize) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("NewReadCacheSize", NewReadCacheSize);

        Param param2 = new Param("WriteCacheSize", WriteCacheSize[0]);

        Param param3 = new Param("R3Size", R3Size[0]);

        Param param4 = new Param("ExtendedSize", ExtendedSize[0]);

        // Hi5CacheSize[0] is sent as the fifth input, after the three size cells.
        Param param5 = new Param("Hi5CacheSize", Hi5CacheSize[0]);

        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
            , param4 
            , param5 
        };

		// Initialize output params 
		INaviActualParameter[] outputParams = null;
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ChangeK10ReadCacheValue", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ChangeK10ReadCacheValueobtaining return result", "ChangeK10ReadCacheValue");
              throw ex;
		    }
		}

        // Get parameters
        outputParams = (INaviActualParameter[])outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);

        // Four names are checked per output. An output is not stopped after its first match, but
        // the names differ, so at most one branch applies to each entry.
        for(int i = 0; i < outputParams.length; i++) {

            // Note: not all of these will have a value, just obtain the
            //   ones which do.

            if(outputParams[i] == null)
            {
				continue;
			}

            // WriteCacheSize
            if (outputParams[i].getName().compareTo("WriteCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				WriteCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  WriteCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
                  WriteCacheSize[0] = 0;
                  throw ex;
              }
            }

            // R3Size
            if (outputParams[i].getName().compareTo("R3Size") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				R3Size[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  R3Size[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
                  R3Size[0] = 0;
                  throw ex;
              }
            }

            // ExtendedSize
            if (outputParams[i].getName().compareTo("ExtendedSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				ExtendedSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ExtendedSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
                  ExtendedSize[0] = 0;
                  throw ex;
              }
            }

            // Hi5CacheSize
            if (outputParams[i].getName().compareTo("Hi5CacheSize") == 0) {
              // The Hi5CacheSize branch follows the same array-or-scalar extraction and the same
              // zero-then-rethrow failure rule as the others.
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				Hi5CacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  Hi5CacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method ChangeK10ReadCacheValue", "ChangeK10ReadCacheValue");
                  Hi5CacheSize[0] = 0;
                  throw ex;
              }
            }
        }
		// True or false comes only from the remote return. A null return leaves it false even when
		// output slots were updated.
		return result;

	}


	/**
	 * Write-cache counterpart: it sends NewWriteCacheSize plus current ReadCacheSize, R3Size and
	 * ExtendedSize cells, and refreshes those three from outputs of the same names.
	 */
	public boolean ChangeWriteCacheValue(long NewWriteCacheSize, long[] /* OUT */ ReadCacheSize, long[] /* OUT */ R3Size, long[] /* OUT */ ExtendedSize) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("NewWriteCacheSize", NewWriteCacheSize);

        // ReadCacheSize takes the second input position here, where ChangeReadCacheValue sends
        // WriteCacheSize.
        Param param2 = new Param("ReadCacheSize", ReadCacheSize[0]);

        Param param3 = new Param("R3Size", R3Size[0]);

        Param param4 = new Param("ExtendedSize", ExtendedSize[0]);

        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
            , param4 
        };

		// Initialize output params 
		INaviActualParameter[] outputParams = null;
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ChangeWriteCacheValue", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ChangeWriteCacheValueobtaining return result", "ChangeWriteCacheValue");
              throw ex;
		    }
		}

        // Get parameters
        outputParams = (INaviActualParameter[])outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);

        for(int i = 0; i < outputParams.length; i++) {

            // Note: not all of these will have a value, just obtain the
            //   ones which do.

            if(outputParams[i] == null)
            {
				continue;
			}

            // ReadCacheSize
            if (outputParams[i].getName().compareTo("ReadCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				// For an array output only element 0 is used, so any further elements are
        				// ignored.
        				ReadCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ReadCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
                  ReadCacheSize[0] = 0;
                  throw ex;
              }
            }

            // R3Size
            if (outputParams[i].getName().compareTo("R3Size") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				R3Size[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  R3Size[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
                  R3Size[0] = 0;
                  throw ex;
              }
            }

            // ExtendedSize
            if (outputParams[i].getName().compareTo("ExtendedSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				ExtendedSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ExtendedSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeWriteCacheValue", "ChangeWriteCacheValue");
                  ExtendedSize[0] = 0;
                  throw ex;
              }
            }
        }
		// Slots whose names never appear among the outputs still hold what the caller sent in.
		return result;

	}


	/**
	 * K10 write-cache variant. It adds Hi5CacheSize as a fifth in/out cell beside ReadCacheSize,
	 * R3Size and ExtendedSize.
	 */
	public boolean ChangeK10WriteCacheValue(long NewWriteCacheSize, long[] /* OUT */ ReadCacheSize, long[] /* OUT */ R3Size, long[] /* OUT */ ExtendedSize, long[] /* OUT */ Hi5CacheSize) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("NewWriteCacheSize", NewWriteCacheSize);

        Param param2 = new Param("ReadCacheSize", ReadCacheSize[0]);

        Param param3 = new Param("R3Size", R3Size[0]);

        Param param4 = new Param("ExtendedSize", ExtendedSize[0]);

        Param param5 = new Param("Hi5CacheSize", Hi5CacheSize[0]);

        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
            , param4 
            , param5 
        };

		// Initialize output params 
		INaviActualParameter[] outputParams = null;
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ChangeK10WriteCacheValue", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ChangeK10WriteCacheValueobtaining return result", "ChangeK10WriteCacheValue");
              throw ex;
		    }
		}

        // Get parameters
        outputParams = (INaviActualParameter[])outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);

        for(int i = 0; i < outputParams.length; i++) {

            // Note: not all of these will have a value, just obtain the
            //   ones which do.

            if(outputParams[i] == null)
            {
				continue;
			}

            // ReadCacheSize
            if (outputParams[i].getName().compareTo("ReadCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				// A ReadCacheSize output overwrites the caller's slot. On failure the slot
        				// becomes 0 before the exception leaves.
        				ReadCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ReadCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
                  ReadCacheSize[0] = 0;
                  throw ex;
              }
            }

            // R3Size
            if (outputParams[i].getName().compareTo("R3Size") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				R3Size[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  R3Size[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter R3Size in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
                  R3Size[0] = 0;
                  throw ex;
              }
            }

            // ExtendedSize
            if (outputParams[i].getName().compareTo("ExtendedSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				ExtendedSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ExtendedSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
                  ExtendedSize[0] = 0;
                  throw ex;
              }
            }

            // Hi5CacheSize
            if (outputParams[i].getName().compareTo("Hi5CacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				// The Hi5CacheSize output is handled last in each pass but is matched
        				// independently of the other names.
        				Hi5CacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  Hi5CacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method ChangeK10WriteCacheValue", "ChangeK10WriteCacheValue");
                  Hi5CacheSize[0] = 0;
                  throw ex;
              }
            }
        }
		// The result is false when the remote return is null, whatever happened to the cells.
		return result;

	}


	/**
	 * The RAID3 change sends NewRAID3Size with the current ReadCacheSize, WriteCacheSize and
	 * ExtendedSize. Unlike the cache-change methods, it has no R3Size cell, since the RAID3 size
	 * is the value being set.
	 */
	public boolean ChangeRAID3Value(long NewRAID3Size, long[] /* OUT */ ReadCacheSize, long[] /* OUT */ WriteCacheSize, long[] /* OUT */ ExtendedSize) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("NewRAID3Size", NewRAID3Size);

        // The cells arrive in read, write, extended order, and the output loop checks them in the
        // same order.
        Param param2 = new Param("ReadCacheSize", ReadCacheSize[0]);

        Param param3 = new Param("WriteCacheSize", WriteCacheSize[0]);

        Param param4 = new Param("ExtendedSize", ExtendedSize[0]);

        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
            , param4 
        };

		// Initialize output params 
		INaviActualParameter[] outputParams = null;
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ChangeRAID3Value", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ChangeRAID3Valueobtaining return result", "ChangeRAID3Value");
              throw ex;
		    }
		}

        // Get parameters
        outputParams = (INaviActualParameter[])outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);

        for(int i = 0; i < outputParams.length; i++) {

            // Note: not all of these will have a value, just obtain the
            //   ones which do.

            if(outputParams[i] == null)
            {
				continue;
			}

            // ReadCacheSize
            if (outputParams[i].getName().compareTo("ReadCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				ReadCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ReadCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
                  ReadCacheSize[0] = 0;
                  throw ex;
              }
            }

            // WriteCacheSize
            if (outputParams[i].getName().compareTo("WriteCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				// WriteCacheSize is refreshed here from the output of that exact name,
        				// using element 0 when it is an array.
        				WriteCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  WriteCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeRAID3Value", "ChangeRAID3Value");
                  WriteCacheSize[0] = 0;
                  throw ex;
              }
            }

            // ExtendedSize
            if (outputParams[i].getName().compareTo("ExtendedSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				ExtendedSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ExtendedSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeRAID3Value", "ChangeRAID3Value");
                  ExtendedSize[0] = 0;
                  throw ex;
              }
            }
        }
		// The boolean result and the cell contents are independent. Check both when the new layout
		// matters.
		return result;

	}


	/**
	 * The extended-memory change uses the name "RAID3Size" for its third cell where the
	 * cache-change methods use "R3Size". The strings must stay as written, because both input and
	 * output matching use them.
	 */
	public boolean ChangeExtendedMemoryValue(long NewExtendedSize, long[] /* OUT */ ReadCacheSize, long[] /* OUT */ WriteCacheSize, long[] /* OUT */ RAID3Size) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("NewExtendedSize", NewExtendedSize);

        Param param2 = new Param("ReadCacheSize", ReadCacheSize[0]);

        Param param3 = new Param("WriteCacheSize", WriteCacheSize[0]);

        // The RAID3 cell is sent under "RAID3Size", and the loop below looks for the same string.
        Param param4 = new Param("RAID3Size", RAID3Size[0]);

        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
            , param4 
        };

		// Initialize output params 
		INaviActualParameter[] outputParams = null;
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ChangeExtendedMemoryValue", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ChangeExtendedMemoryValueobtaining return result", "ChangeExtendedMemoryValue");
              throw ex;
		    }
		}

        // Get parameters
        outputParams = (INaviActualParameter[])outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);

        for(int i = 0; i < outputParams.length; i++) {

            // Note: not all of these will have a value, just obtain the
            //   ones which do.

            if(outputParams[i] == null)
            {
				continue;
			}

            // ReadCacheSize
            if (outputParams[i].getName().compareTo("ReadCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				ReadCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ReadCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
                  ReadCacheSize[0] = 0;
                  throw ex;
              }
            }

            // WriteCacheSize
            if (outputParams[i].getName().compareTo("WriteCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				WriteCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  WriteCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
                  WriteCacheSize[0] = 0;
                  throw ex;
              }
            }

            // RAID3Size
            if (outputParams[i].getName().compareTo("RAID3Size") == 0) {
              // Matches "RAID3Size" exactly. An output named "R3Size" would not update this cell.
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				RAID3Size[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  RAID3Size[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method ChangeExtendedMemoryValue", "ChangeExtendedMemoryValue");
                  RAID3Size[0] = 0;
                  throw ex;
              }
            }
        }
		// Returns the remote boolean only. A conversion failure in the loop throws before this
		// line.
		return result;

	}


	/**
	 * K10 extended-memory variant with five cells: ReadCacheSize, WriteCacheSize, RAID3Size and
	 * Hi5CacheSize, plus the new extended size as a plain input.
	 */
	public boolean ChangeK10ExtendedMemoryValue(long NewExtendedSize, long[] /* OUT */ ReadCacheSize, long[] /* OUT */ WriteCacheSize, long[] /* OUT */ RAID3Size, long[] /* OUT */ Hi5CacheSize) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("NewExtendedSize", NewExtendedSize);

        Param param2 = new Param("ReadCacheSize", ReadCacheSize[0]);

        Param param3 = new Param("WriteCacheSize", WriteCacheSize[0]);

        Param param4 = new Param("RAID3Size", RAID3Size[0]);

        // Hi5CacheSize[0] is the fifth input, so this array also needs at least one element.
        Param param5 = new Param("Hi5CacheSize", Hi5CacheSize[0]);

        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
            , param4 
            , param5 
        };

		// Initialize output params 
		INaviActualParameter[] outputParams = null;
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ChangeK10ExtendedMemoryValue", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ChangeK10ExtendedMemoryValueobtaining return result", "ChangeK10ExtendedMemoryValue");
              throw ex;
		    }
		}

        // Get parameters
        outputParams = (INaviActualParameter[])outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);

        for(int i = 0; i < outputParams.length; i++) {

            // Note: not all of these will have a value, just obtain the
            //   ones which do.

            if(outputParams[i] == null)
            {
				continue;
			}

            // ReadCacheSize
            if (outputParams[i].getName().compareTo("ReadCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				ReadCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ReadCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
                  ReadCacheSize[0] = 0;
                  throw ex;
              }
            }

            // WriteCacheSize
            if (outputParams[i].getName().compareTo("WriteCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				WriteCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  WriteCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
                  WriteCacheSize[0] = 0;
                  throw ex;
              }
            }

            // RAID3Size
            if (outputParams[i].getName().compareTo("RAID3Size") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				// Same "RAID3Size" spelling as ChangeExtendedMemoryValue, distinct from
        				// "R3Size".
        				RAID3Size[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  RAID3Size[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter RAID3Size in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
                  RAID3Size[0] = 0;
                  throw ex;
              }
            }

            // Hi5CacheSize
            if (outputParams[i].getName().compareTo("Hi5CacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				Hi5CacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  Hi5CacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter Hi5CacheSize in method ChangeK10ExtendedMemoryValue", "ChangeK10ExtendedMemoryValue");
                  Hi5CacheSize[0] = 0;
                  throw ex;
              }
            }
        }
		// The result is false on a null remote return.
		return result;

	}


	/**
	 * Sets a new Hi5 cache size and refreshes ReadCacheSize, WriteCacheSize and ExtendedSize from
	 * outputs. It has no RAID3 cell, unlike the other K10 methods.
	 */
	public boolean ChangeK10Hi5CacheValue(long NewHi5CacheSize, long[] /* OUT */ ReadCacheSize, long[] /* OUT */ WriteCacheSize, long[] /* OUT */ ExtendedSize) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("NewHi5CacheSize", NewHi5CacheSize);

        Param param2 = new Param("ReadCacheSize", ReadCacheSize[0]);

        Param param3 = new Param("WriteCacheSize", WriteCacheSize[0]);

        Param param4 = new Param("ExtendedSize", ExtendedSize[0]);

        // Four inputs: the new Hi5 size first, then the three current cell values.
        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
            , param4 
        };

		// Initialize output params 
		INaviActualParameter[] outputParams = null;
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ChangeK10Hi5CacheValue", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ChangeK10Hi5CacheValueobtaining return result", "ChangeK10Hi5CacheValue");
              throw ex;
		    }
		}

        // Get parameters
        outputParams = (INaviActualParameter[])outputParamList.toArray(new INaviActualParameter[outputParamList.size()]);

        for(int i = 0; i < outputParams.length; i++) {

            // Note: not all of these will have a value, just obtain the
            //   ones which do.

            if(outputParams[i] == null)
            {
				continue;
			}

            // ReadCacheSize
            if (outputParams[i].getName().compareTo("ReadCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				ReadCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ReadCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ReadCacheSize in method ChangeK10Hi5CacheValue", "ChangeK10Hi5CacheValue");
                  ReadCacheSize[0] = 0;
                  throw ex;
              }
            }

            // WriteCacheSize
            if (outputParams[i].getName().compareTo("WriteCacheSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				WriteCacheSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  WriteCacheSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter WriteCacheSize in method ChangeK10Hi5CacheValue", "ChangeK10Hi5CacheValue");
                  WriteCacheSize[0] = 0;
                  throw ex;
              }
            }

            // ExtendedSize
            if (outputParams[i].getName().compareTo("ExtendedSize") == 0) {
              try {
                if (outputParams[i].getValue().getType().isArray()) {
        				// ExtendedSize is filled from element 0 or the scalar, or zeroed and
        				// rethrown on failure.
        				ExtendedSize[0] = outputParams[i].getValue().getAsArray()[0].getAsUInt();
                } else {
                  ExtendedSize[0] = outputParams[i].getValue().getAsUInt();
                }
              } catch (Exception ex) {
                  JNfxLog.ERROR("Exception retrieving output parameter ExtendedSize in method ChangeK10Hi5CacheValue", "ChangeK10Hi5CacheValue");
                  ExtendedSize[0] = 0;
                  throw ex;
              }
            }
        }
		// Returns only what the remote method reported.
		return result;

	}


	/**
	 * The Set*SizeInMB methods send one "SizeInMB" value and return a JEV_ERROR, or null when the
	 * remote method returns nothing. For example, an empty return gives null, so callers must
	 * null-check before reading the error object.
	 */
	public JEV_ERROR SetRAID3SizeInMB(long SizeInMB) throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        Param param1 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("SetRAID3SizeInMB", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              // The raw value is passed with the class name "EV_ERROR" to
              // WrapperUtility.CopyObjectFromValue, and the result is wrapped by JEV_ERRORFactory
              // with the flag true.
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method SetRAID3SizeInMBobtaining return result", "SetRAID3SizeInMB");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Same single-parameter pattern for the write cache. A null return gives a null JEV_ERROR.
	 */
	public JEV_ERROR SetWriteCacheSizeInMB(long SizeInMB) throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        Param param1 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("SetWriteCacheSizeInMB", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method SetWriteCacheSizeInMBobtaining return result", "SetWriteCacheSizeInMB");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Read-cache variant. The size is sent as given, with no range check in this class.
	 */
	public JEV_ERROR SetReadCacheSizeInMB(long SizeInMB) throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        Param param1 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("SetReadCacheSizeInMB", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method SetReadCacheSizeInMBobtaining return result", "SetReadCacheSizeInMB");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Extended-size variant of the Set*SizeInMB pattern.
	 */
	public JEV_ERROR SetExtendedSizeInMB(long SizeInMB) throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        Param param1 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("SetExtendedSizeInMB", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method SetExtendedSizeInMBobtaining return result", "SetExtendedSizeInMB");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Hi5 cache variant. A failure converting the return is logged under "SetHi5CacheSizeInMB" and
	 * rethrown.
	 */
	public JEV_ERROR SetHi5CacheSizeInMB(long SizeInMB) throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        Param param1 = new Param("SizeInMB", SizeInMB);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("SetHi5CacheSizeInMB", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method SetHi5CacheSizeInMBobtaining return result", "SetHi5CacheSizeInMB");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Sends all eight sizes in one call, in the order listed. Read cache and extended sizes are
	 * given separately for SPA and SPB, while page, RAID3, write-cache and Hi5 sizes are single
	 * values.
	 */
	public JEV_ERROR SetMemoryPartitions(long PgSize, long Raid3MBSize, long WriteCacheMBSize, long ReadCacheMBSizeSPA, long ReadCacheMBSizeSPB, long ExtendedMBSizeSPA, long ExtendedMBSizeSPB, long Hi5CacheMBSize) throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        Param param1 = new Param("PgSize", PgSize);

        Param param2 = new Param("Raid3MBSize", Raid3MBSize);

        Param param3 = new Param("WriteCacheMBSize", WriteCacheMBSize);

        Param param4 = new Param("ReadCacheMBSizeSPA", ReadCacheMBSizeSPA);

        Param param5 = new Param("ReadCacheMBSizeSPB", ReadCacheMBSizeSPB);

        Param param6 = new Param("ExtendedMBSizeSPA", ExtendedMBSizeSPA);

        Param param7 = new Param("ExtendedMBSizeSPB", ExtendedMBSizeSPB);

        Param param8 = new Param("Hi5CacheMBSize", Hi5CacheMBSize);

        // The array order must match the Param order above. Each Param also carries its own name.
        INaviActualParameter[] inputParams = 
        {
              param1 
            , param2 
            , param3 
            , param4 
            , param5 
            , param6 
            , param7 
            , param8 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("SetMemoryPartitions", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method SetMemoryPartitionsobtaining return result", "SetMemoryPartitions");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Sends NewTime unchanged. SystemTime reads the current value as a property.
	 */
	public JEV_ERROR SetSystemTime(long NewTime) throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        Param param1 = new Param("NewTime", NewTime);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("SetSystemTime", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method SetSystemTimeobtaining return result", "SetSystemTime");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * No inputs: the array is empty, not null. The JEV_ERROR result is null when nothing is
	 * returned.
	 */
	public JEV_ERROR TrespassDefaultLuns() throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("TrespassDefaultLuns", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method TrespassDefaultLunsobtaining return result", "TrespassDefaultLuns");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Same empty-input shape as TrespassDefaultLuns, under the remote name "TrespassAllLuns".
	 */
	public JEV_ERROR TrespassAllLuns() throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("TrespassAllLuns", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method TrespassAllLunsobtaining return result", "TrespassAllLuns");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * The flag is sent under the parameter name "RebootPeerSP". That is separate from the
	 * no-argument RebootPeerSP() method below, which sends no parameters.
	 */
	public JEV_ERROR RebootSP(boolean RebootPeerSP) throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        Param param1 = new Param("RebootPeerSP", RebootPeerSP);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("RebootSP", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method RebootSPobtaining return result", "RebootSP");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Empty-input remote call. Its result is wrapped as JEV_ERROR, or null.
	 */
	public JEV_ERROR RebootPeerSP() throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("RebootPeerSP", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method RebootPeerSPobtaining return result", "RebootPeerSP");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * The argument is sent as "whichSP", with a lowercase w, although the Java parameter is
	 * WhichSP. The value passes through unchecked.
	 */
	public JEV_ERROR ResetAndHoldSP(long WhichSP) throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        Param param1 = new Param("whichSP", WhichSP);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ResetAndHoldSP", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ResetAndHoldSPobtaining return result", "ResetAndHoldSP");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * The argument is identified by the instance name of its navi object, sent as "RightHandSide".
	 * A null argument throws a NullPointerException before the remote call, outside the try, so
	 * nothing is logged.
	 */
	public boolean UpdateSPDevice(JEV_SPDevice RightHandSide) throws Exception { 

		boolean result = false;

        // Initialize inputs 
        Param param1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] inputParams = {param1};

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("UpdateSPDevice", inputParams, outputParamList);

        if (methodReturn != null) {
            try {
                result = methodReturn.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceobtaining return result", "UpdateSPDevice");
                throw ex;
            }
        }

        return result;

	}


	/**
	 * Same instance-name passing as UpdateSPDevice, but it takes a JEV_EventLog and calls
	 * "UpdateSPDeviceA".
	 */
	public boolean UpdateSPDeviceA(JEV_EventLog RightHandSide) throws Exception { 

		boolean result = false;

        // Initialize inputs 
        Param param1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] inputParams = {param1};

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("UpdateSPDeviceA", inputParams, outputParamList);

        if (methodReturn != null) {
            try {
                result = methodReturn.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceAobtaining return result", "UpdateSPDeviceA");
                throw ex;
            }
        }

        return result;

	}


	/**
	 * Takes a JEV_WriteCache and calls "UpdateSPDeviceB". Only the argument's instance name is
	 * sent.
	 */
	public boolean UpdateSPDeviceB(JEV_WriteCache RightHandSide) throws Exception { 

		boolean result = false;

        // Initialize inputs 
        Param param1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] inputParams = {param1};

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("UpdateSPDeviceB", inputParams, outputParamList);

        if (methodReturn != null) {
            try {
                result = methodReturn.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceBobtaining return result", "UpdateSPDeviceB");
                throw ex;
            }
        }

        return result;

	}


	/**
	 * Takes a JEV_ReadCache and calls "UpdateSPDeviceC". A null return gives false.
	 */
	public boolean UpdateSPDeviceC(JEV_ReadCache RightHandSide) throws Exception { 

		boolean result = false;

        // Initialize inputs 
        Param param1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] inputParams = {param1};

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("UpdateSPDeviceC", inputParams, outputParamList);

        if (methodReturn != null) {
            try {
                result = methodReturn.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceCobtaining return result", "UpdateSPDeviceC");
                throw ex;
            }
        }

        return result;

	}


	/**
	 * Takes a JEV_R3Partition and calls "UpdateSPDeviceD".
	 */
	public boolean UpdateSPDeviceD(JEV_R3Partition RightHandSide) throws Exception { 

		boolean result = false;

        // Initialize inputs 
        Param param1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] inputParams = {param1};

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("UpdateSPDeviceD", inputParams, outputParamList);

        if (methodReturn != null) {
            try {
                result = methodReturn.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceDobtaining return result", "UpdateSPDeviceD");
                throw ex;
            }
        }

        return result;

	}


	/**
	 * Takes a JEV_MemoryPartition and calls "UpdateSPDeviceE", the last of the five update
	 * variants.
	 */
	public boolean UpdateSPDeviceE(JEV_MemoryPartition RightHandSide) throws Exception { 

		boolean result = false;

        // Initialize inputs 
        Param param1 = new Param("RightHandSide", RightHandSide.getNaviObject().getInstanceName());

        INaviActualParameter[] inputParams = {param1};

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("UpdateSPDeviceE", inputParams, outputParamList);

        if (methodReturn != null) {
            try {
                result = methodReturn.getAsBool();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method UpdateSPDeviceEobtaining return result", "UpdateSPDeviceE");
                throw ex;
            }
        }

        return result;

	}


	/**
	 * Wraps the returned object straight from getAsObject, without the CopyObjectFromValue step
	 * used for JEV_ERROR results. A null return gives null.
	 */
	public JEV_SPSubsystem GetSPSubsystem() throws Exception { 

		JEV_SPSubsystem result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetSPSubsystem", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_SPSubsystemFactory.Create(methodReturn.getAsObject(), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetSPSubsystemobtaining return result", "GetSPSubsystem");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Sends the percentage as "Percent" and leaves the conversion to the remote method. A null
	 * return gives 0, and the percentage is not checked here.
	 */
	public long ConvertPercentageToPageSize(long percent) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("Percent", percent);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ConvertPercentageToPageSize", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ConvertPercentageToPageSizeobtaining return result", "ConvertPercentageToPageSize");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Sends "MaximumEvents". The result is false both on failure reported by the remote side and
	 * on a null return.
	 */
	public boolean SetMaximumNumberOfEventsStorable(long MaximumEvents) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("MaximumEvents", MaximumEvents);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("SetMaximumNumberOfEventsStorable", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method SetMaximumNumberOfEventsStorableobtaining return result", "SetMaximumNumberOfEventsStorable");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Sends "NumberOfEvents" and returns the remote boolean, or false when nothing comes back.
	 */
	public boolean SetNumberOfEventsToSendOverNet(long NumberOfEvents) throws Exception { 

		boolean result = false;

		// Initialize inputs 
        Param param1 = new Param("NumberOfEvents", NumberOfEvents);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("SetNumberOfEventsToSendOverNet", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsBool();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method SetNumberOfEventsToSendOverNetobtaining return result", "SetNumberOfEventsToSendOverNet");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * A null return gives null, but an empty array gives a zero-length JEV_LUN array.
	 * EV_HasCurrentlyOwnedLUNs returns null in both cases. Any failure inside the try discards the
	 * partly filled array, because the exception is rethrown.
	 */
	public JEV_LUN[] GetCurrentlyOwnedLUNs() throws Exception { 

		JEV_LUN[] result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetCurrentlyOwnedLUNs", inputParams, outputParamList);

        if (methodReturn != null) {

          try {

              // WARNING: The following logic assumes you are returning INaviValue[].
			  INaviValue[] naviValues = (INaviValue[]) methodReturn.getAsArray();

              // The output length follows the returned array, so an empty remote array yields an
              // empty result with no factory calls.
              int returnTypeLength = naviValues.length;

			  result = new JEV_LUN[returnTypeLength];

              for (int i = 0; i < returnTypeLength; i++) {

                    // NOTE: The following line of code will need to be updated for retrieving
                    //       return types of strings, booleans, etc. which
                    //       do not support getAsObject.

                    INaviObject obj = naviValues[i].getAsObject();

                    // The flag true is passed to the factory, as for the other method-returned
                    // objects. The association methods pass their properties list instead.
                    result[i] = JEV_LUNFactory.Create(obj, true);

              }

          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedLUNsobtaining return result", "GetCurrentlyOwnedLUNs");
              throw ex;
          }

		}

		return result;

	}


	/**
	 * Public-LUN variant with the same null-versus-empty behaviour as GetCurrentlyOwnedLUNs.
	 */
	public JEV_LUN[] GetCurrentlyOwnedPublicLUNs() throws Exception { 

		JEV_LUN[] result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetCurrentlyOwnedPublicLUNs", inputParams, outputParamList);

        if (methodReturn != null) {

          try {

              // WARNING: The following logic assumes you are returning INaviValue[].
			  INaviValue[] naviValues = (INaviValue[]) methodReturn.getAsArray();

              // If the cast to INaviValue[] fails, the ClassCastException is caught below, logged
              // and rethrown.
              int returnTypeLength = naviValues.length;

			  result = new JEV_LUN[returnTypeLength];

              for (int i = 0; i < returnTypeLength; i++) {

                    // NOTE: The following line of code will need to be updated for retrieving
                    //       return types of strings, booleans, etc. which
                    //       do not support getAsObject.

                    INaviObject obj = naviValues[i].getAsObject();

                    result[i] = JEV_LUNFactory.Create(obj, true);

              }

          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedPublicLUNsobtaining return result", "GetCurrentlyOwnedPublicLUNs");
              throw ex;
          }

		}

		return result;

	}


	/**
	 * Private-LUN variant. A null element in the returned array throws at getAsObject and ends the
	 * whole call.
	 */
	public JEV_LUN[] GetCurrentlyOwnedPrivateLUNs() throws Exception { 

		JEV_LUN[] result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetCurrentlyOwnedPrivateLUNs", inputParams, outputParamList);

        if (methodReturn != null) {

          try {

              // WARNING: The following logic assumes you are returning INaviValue[].
			  INaviValue[] naviValues = (INaviValue[]) methodReturn.getAsArray();

              int returnTypeLength = naviValues.length;

			  result = new JEV_LUN[returnTypeLength];

              for (int i = 0; i < returnTypeLength; i++) {

                    // NOTE: The following line of code will need to be updated for retrieving
                    //       return types of strings, booleans, etc. which
                    //       do not support getAsObject.

                    INaviObject obj = naviValues[i].getAsObject();

                    result[i] = JEV_LUNFactory.Create(obj, true);

              }

          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedPrivateLUNsobtaining return result", "GetCurrentlyOwnedPrivateLUNs");
              throw ex;
          }

		}

		return result;

	}


	/**
	 * Concrete-LU variant, wrapped through JEV_ConcreteLUFactory.
	 */
	public JEV_ConcreteLU[] GetCurrentlyOwnedConcreteLUs() throws Exception { 

		JEV_ConcreteLU[] result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetCurrentlyOwnedConcreteLUs", inputParams, outputParamList);

        if (methodReturn != null) {

          try {

              // WARNING: The following logic assumes you are returning INaviValue[].
			  INaviValue[] naviValues = (INaviValue[]) methodReturn.getAsArray();

              int returnTypeLength = naviValues.length;

			  result = new JEV_ConcreteLU[returnTypeLength];

              for (int i = 0; i < returnTypeLength; i++) {

                    // NOTE: The following line of code will need to be updated for retrieving
                    //       return types of strings, booleans, etc. which
                    //       do not support getAsObject.

                    INaviObject obj = naviValues[i].getAsObject();

                    result[i] = JEV_ConcreteLUFactory.Create(obj, true);

              }

          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedConcreteLUsobtaining return result", "GetCurrentlyOwnedConcreteLUs");
              throw ex;
          }

		}

		return result;

	}


	/**
	 * Thin-LU variant, wrapped through JEV_ThinLUFactory. An empty remote array gives a
	 * zero-length result.
	 */
	public JEV_ThinLU[] GetCurrentlyOwnedThinLUs() throws Exception { 

		JEV_ThinLU[] result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetCurrentlyOwnedThinLUs", inputParams, outputParamList);

        if (methodReturn != null) {

          try {

              // WARNING: The following logic assumes you are returning INaviValue[].
			  INaviValue[] naviValues = (INaviValue[]) methodReturn.getAsArray();

              int returnTypeLength = naviValues.length;

			  result = new JEV_ThinLU[returnTypeLength];

              for (int i = 0; i < returnTypeLength; i++) {

                    // NOTE: The following line of code will need to be updated for retrieving
                    //       return types of strings, booleans, etc. which
                    //       do not support getAsObject.

                    INaviObject obj = naviValues[i].getAsObject();

                    result[i] = JEV_ThinLUFactory.Create(obj, true);

              }

          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetCurrentlyOwnedThinLUsobtaining return result", "GetCurrentlyOwnedThinLUs");
              throw ex;
          }

		}

		return result;

	}


	/**
	 * Sends the key as "aaoKey" and discards the return value. Only an exception from
	 * executeMethod reports failure.
	 */
	public void SetAAOKey(String aaoKey) throws Exception { 

		// Initialize inputs 
        Param param1 = new Param("aaoKey", aaoKey);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        _naviObject.executeMethod("SetAAOKey", inputParams, outputParamList);

	}


	/**
	 * Empty-input call whose result is wrapped as JEV_ERROR, or null when nothing comes back.
	 */
	public JEV_ERROR ShutdownSP() throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ShutdownSP", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ShutdownSPobtaining return result", "ShutdownSP");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Peer counterpart of ShutdownSP, built the same way under the remote name "ShutdownPeerSP".
	 */
	public JEV_ERROR ShutdownPeerSP() throws Exception { 

		JEV_ERROR result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("ShutdownPeerSP", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_ERRORFactory.Create(WrapperUtility.CopyObjectFromValue(methodReturn, "EV_ERROR"), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method ShutdownPeerSPobtaining return result", "ShutdownPeerSP");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Wraps a single returned object through JEV_CMISPPerformanceFactory. A null return gives
	 * null.
	 */
	public JEV_CMISPPerformance GetCmiLocalSpPerformanceAt() throws Exception { 

		JEV_CMISPPerformance result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetCmiLocalSpPerformanceAt", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
              result = JEV_CMISPPerformanceFactory.Create(methodReturn.getAsObject(), true);
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetCmiLocalSpPerformanceAtobtaining return result", "GetCmiLocalSpPerformanceAt");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * List form of GetCmiLocalSpPerformanceAt. It returns null on a null return and a zero-length
	 * array on an empty one.
	 */
	public JEV_CMISPPerformance[] GetCmiSpPerformanceList() throws Exception { 

		JEV_CMISPPerformance[] result = null;

		// Initialize inputs 
        INaviActualParameter[] inputParams = 
        {
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetCmiSpPerformanceList", inputParams, outputParamList);

        if (methodReturn != null) {

          try {

              // WARNING: The following logic assumes you are returning INaviValue[].
			  INaviValue[] naviValues = (INaviValue[]) methodReturn.getAsArray();

              int returnTypeLength = naviValues.length;

			  result = new JEV_CMISPPerformance[returnTypeLength];

              for (int i = 0; i < returnTypeLength; i++) {

                    // NOTE: The following line of code will need to be updated for retrieving
                    //       return types of strings, booleans, etc. which
                    //       do not support getAsObject.

                    INaviObject obj = naviValues[i].getAsObject();

                    result[i] = JEV_CMISPPerformanceFactory.Create(obj, true);

              }

          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetCmiSpPerformanceListobtaining return result", "GetCmiSpPerformanceList");
              throw ex;
          }

		}

		return result;

	}


	/**
	 * The id is sent as "cpuid", all lowercase. The BusyTicksPerCPU property takes no id.
	 */
	public long GetBusyTicksPerCPU(long CPUid) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("cpuid", CPUid);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetBusyTicksPerCPU", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetBusyTicksPerCPUobtaining return result", "GetBusyTicksPerCPU");
              throw ex;
          }
		}
		return result;

	}


	/**
	 * Idle-tick counterpart of GetBusyTicksPerCPU, also sending "cpuid".
	 */
	public long GetIdleTicksPerCPU(long CPUid) throws Exception { 

		long result = 0;

		// Initialize inputs 
        Param param1 = new Param("cpuid", CPUid);

        INaviActualParameter[] inputParams = 
        {
              param1 
        };

		// Initialize output params 
		ParamArrayList outputParamList = new ParamArrayList();

        INaviValue methodReturn = _naviObject.executeMethod("GetIdleTicksPerCPU", inputParams, outputParamList);

        if (methodReturn != null) {
          try {
		      result = methodReturn.getAsUInt();
          } catch (Exception ex) {
              JNfxLog.ERROR("Exception generated in method GetIdleTicksPerCPUobtaining return result", "GetIdleTicksPerCPU");
              throw ex;
          }
		}
		return result;

	}



	//
	// Association methods
	//

    public JEV_EventLog[] EV_HasEventLog (String[] properties) 
    {
    	// EV_HasEventLog is the pattern for the association methods: query associators by
    	// association name and result class, convert with CIMAPI.NaviValuesToNaviObjects, and wrap
    	// each object. A null or empty result gives null, never a zero-length array. No checked
    	// exceptions are declared.
    	JEV_EventLog[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasEventLog",
														 "EV_EventLog",
														 properties));

	    // This check is why callers get null rather than an empty array when no associated objects
	    // exist. For example, no event logs gives null, not new JEV_EventLog[0].
	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_EventLog[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		// The same properties list passed to associators is passed to the factory for
	    		// every wrapped object.
	    		result[x] = JEV_EventLogFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Association "EV_HasSPSubsystem" with result class "EV_SPSubsystem". GetSPSubsystem reaches a
     * subsystem through a remote method instead.
     */
    public JEV_SPSubsystem[] EV_HasSPSubsystem (String[] properties) 
    {
    	JEV_SPSubsystem[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPSubsystem",
														 "EV_SPSubsystem",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_SPSubsystem[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_SPSubsystemFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Write-cache association. It returns null when nothing is associated.
     */
    public JEV_WriteCache[] EV_HasWriteCache (String[] properties) 
    {
    	JEV_WriteCache[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasWriteCache",
														 "EV_WriteCache",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_WriteCache[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_WriteCacheFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Read-cache association, wrapped through JEV_ReadCacheFactory.
     */
    public JEV_ReadCache[] EV_HasReadCache (String[] properties) 
    {
    	JEV_ReadCache[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasReadCache",
														 "EV_ReadCache",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_ReadCache[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_ReadCacheFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * R3 partition association, with the usual null-on-empty rule.
     */
    public JEV_R3Partition[] EV_HasR3Partition (String[] properties) 
    {
    	JEV_R3Partition[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasR3Partition",
														 "EV_R3Partition",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_R3Partition[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_R3PartitionFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Returns JEV_MemoryPartition, the same type as EV_HasFlarePartition. Only the association
     * name "EV_HasExtendedPartition" tells the two apart.
     */
    public JEV_MemoryPartition[] EV_HasExtendedPartition (String[] properties) 
    {
    	JEV_MemoryPartition[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasExtendedPartition",
														 "EV_MemoryPartition",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_MemoryPartition[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_MemoryPartitionFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Flare-partition association, also yielding JEV_MemoryPartition wrappers.
     */
    public JEV_MemoryPartition[] EV_HasFlarePartition (String[] properties) 
    {
    	JEV_MemoryPartition[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFlarePartition",
														 "EV_MemoryPartition",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_MemoryPartition[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_MemoryPartitionFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Returns JEV_SPDevice wrappers for the peer through the "EV_HasPeerSP" association.
     */
    public JEV_SPDevice[] EV_HasPeerSP (String[] properties) 
    {
    	JEV_SPDevice[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasPeerSP",
														 "EV_SPDevice",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_SPDevice[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_SPDeviceFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Association form of GetCurrentlyOwnedLUNs. It returns null, not an empty array, when none
     * are found.
     */
    public JEV_LUN[] EV_HasCurrentlyOwnedLUNs (String[] properties) 
    {
    	JEV_LUN[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCurrentlyOwnedLUNs",
														 "EV_LUN",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_LUN[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_LUNFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Public-LUN association with the null-on-empty rule.
     */
    public JEV_LUN[] EV_HasCurrentlyOwnedPublicLUNs (String[] properties) 
    {
    	JEV_LUN[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCurrentlyOwnedPublicLUNs",
														 "EV_LUN",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_LUN[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_LUNFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Private-LUN association, wrapped through JEV_LUNFactory with the properties list.
     */
    public JEV_LUN[] EV_HasCurrentlyOwnedPrivateLUNs (String[] properties) 
    {
    	JEV_LUN[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCurrentlyOwnedPrivateLUNs",
														 "EV_LUN",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_LUN[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_LUNFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Concrete-LU association, the association form of GetCurrentlyOwnedConcreteLUs.
     */
    public JEV_ConcreteLU[] EV_HasCurrentlyOwnedConcreteLUs (String[] properties) 
    {
    	JEV_ConcreteLU[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCurrentlyOwnedConcreteLUs",
														 "EV_ConcreteLU",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_ConcreteLU[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_ConcreteLUFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Thin-LU association. It returns null when there are no results.
     */
    public JEV_ThinLU[] EV_HasCurrentlyOwnedThinLUs (String[] properties) 
    {
    	JEV_ThinLU[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCurrentlyOwnedThinLUs",
														 "EV_ThinLU",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_ThinLU[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_ThinLUFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * SP port association, wrapped through JEV_SPPortFactory.
     */
    public JEV_SPPort[] EV_HasSPPorts (String[] properties) 
    {
    	JEV_SPPort[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPPorts",
														 "EV_SPPort",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_SPPort[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_SPPortFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * SP net-admin association with result class "EV_SPNetAdmin".
     */
    public JEV_SPNetAdmin[] EV_HasSPNetAdmin (String[] properties) 
    {
    	JEV_SPNetAdmin[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSPNetAdmin",
														 "EV_SPNetAdmin",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_SPNetAdmin[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_SPNetAdminFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Association form of GetCmiLocalSpPerformanceAt, returning an array rather than a single
     * object.
     */
    public JEV_CMISPPerformance[] EV_HasCmiLocalSpPerformance (String[] properties) 
    {
    	JEV_CMISPPerformance[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCmiLocalSpPerformance",
														 "EV_CMISPPerformance",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_CMISPPerformance[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_CMISPPerformanceFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Association form of GetCmiSpPerformanceList. It returns null on an empty result, where the
     * method form returns a zero-length array.
     */
    public JEV_CMISPPerformance[] EV_HasCmiSpPerformanceList (String[] properties) 
    {
    	JEV_CMISPPerformance[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCmiSpPerformanceList",
														 "EV_CMISPPerformance",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JEV_CMISPPerformance[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JEV_CMISPPerformanceFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * The association name "NaviConnection_SPiSCSIAdminHas_EV_SPDevice" and the result class
     * "NaviConnection_SPiSCSIAdmin" are passed as written.
     */
    public JNaviConnection_SPiSCSIAdmin[] NaviConnection_SPiSCSIAdminHas_EV_SPDevice (String[] properties) 
    {
    	JNaviConnection_SPiSCSIAdmin[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviConnection_SPiSCSIAdminHas_EV_SPDevice",
														 "NaviConnection_SPiSCSIAdmin",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JNaviConnection_SPiSCSIAdmin[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JNaviConnection_SPiSCSIAdminFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Copy-descriptor association, wrapped through JNaviSC_SCCopyDescriptorFactory.
     */
    public JNaviSC_SCCopyDescriptor[] NaviSC_SPDeviceHasCopyDescriptor (String[] properties) 
    {
    	JNaviSC_SCCopyDescriptor[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSC_SPDeviceHasCopyDescriptor",
														 "NaviSC_SCCopyDescriptor",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JNaviSC_SCCopyDescriptor[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JNaviSC_SCCopyDescriptorFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

    /**
     * Last association, with result class "NaviNetwork_SPNetAdmin". It returns null when nothing
     * is associated.
     */
    public JNaviNetwork_SPNetAdmin[] NaviNetwork_SPNetAdminHas_EV_SPDevice (String[] properties) 
    {
    	JNaviNetwork_SPNetAdmin[] result = null;

	    INaviObject socResult[] = 
				CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviNetwork_SPNetAdminHas_EV_SPDevice",
														 "NaviNetwork_SPNetAdmin",
														 properties));

	    if (socResult != null && socResult.length != 0)
	    {
	      	int numberOfReferences = socResult.length;
	  		result = new JNaviNetwork_SPNetAdmin[numberOfReferences];
	
	    	for (int x = 0;x < numberOfReferences;x++)
	    	{
	    		result[x] = JNaviNetwork_SPNetAdminFactory.Create(socResult[x], properties);
	    	}
		}
		return result;
    }

}
