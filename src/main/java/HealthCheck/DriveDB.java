package HealthCheck;

import com.emc.clariion.capdata.ICapDiskData;
import com.emc.clariion.framework.ObjectBroker.bean.DomUtility;
import com.emc.clariion.svcframework.ObjectBroker.bean.ClassNodeTranslation;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.ResourceLocator;

import java.util.HashMap;

import org.xml.sax.InputSource;

/**
 * Drive attributes by part number, read once from the disk reference file the capture parser
 * also uses (configData/diskReference.xml). find_tla looks a drive up by its TLA part number,
 * find_dg by its CLARiiON (PN) part number. Both return null for an unknown number, or for
 * every number when the file cannot be read.
 */
public class DriveDB extends DomUtility
{
	private static final String CONFIG_FILE = "configData/diskReference.xml";

	private static DriveDB _instance = null;

	private HashMap _tla = new HashMap();
	private HashMap _dg = new HashMap();

	/**
	 * One reference entry, with the numeric fields read from their leading digits
	 * ("4Gb" gives 4, "15000 rpm" gives 15000); a field without digits gives 0.
	 */
	public static class DriveEntry
	{
		private ICapDiskData _data;

		public DriveEntry(ICapDiskData data) { _data = data; }

		/**
		 * The drive type, with "Fibre Channel" shortened to "FC".
		 */
		public String getInterface()
		{
			String t = _data.getDriveType();
			if (t == null) return "";
			return t.startsWith("Fibre") ? "FC" : t;
		}
		public int getInterfaceSpeed() { return leadingNumber(_data.getBusSpeed()); }
		public String getType() { return (_data.getMFGModel() == null) ? "" : _data.getMFGModel(); }
		public int getCapacity() { return leadingNumber(_data.getNativeCapacity()); }
		public int getRotationSpeed() { return leadingNumber(_data.getRotationalSpeed()); }
	}

	private static int leadingNumber(String s)
	{
		if (s == null) return 0;
		s = s.trim();
		int i = 0;
		while (i < s.length() && Character.isDigit(s.charAt(i))) i++;
		return (i == 0) ? 0 : Integer.parseInt(s.substring(0, i));
	}

	private DriveDB()
	{
		InputSource source = ResourceLocator.getApplicationResourceInputSource(DriveDB.class, CONFIG_FILE);
		if (source == null) {
			Logger.report("DriveDB: Unable to access " + CONFIG_FILE);
			return;
		}
		load(source);
		addProxyAccess(new ClassNodeTranslation(getRoot(), "Disk", ICapDiskData.class.getName()));
		try {
			_tla = getHashMap(getRoot(), ICapDiskData.class.getMethod("getTLA", (Class[]) null));
			_dg = getHashMap(getRoot(), ICapDiskData.class.getMethod("getPN", (Class[]) null));
		} catch (NoSuchMethodException nme) {
			Logger.report(nme);
		}
	}

	private static synchronized DriveDB instance()
	{
		if (_instance == null) _instance = new DriveDB();
		return _instance;
	}

	private static DriveEntry entry(Object data)
	{
		return (data == null) ? null : new DriveEntry((ICapDiskData) data);
	}

	public static DriveEntry find_tla(String tla)
	{
		return entry(instance()._tla.get(tla));
	}

	public static DriveEntry find_dg(String dg)
	{
		return entry(instance()._dg.get(dg));
	}
}
