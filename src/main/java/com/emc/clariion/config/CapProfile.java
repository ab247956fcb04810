/*
 * Holds one capture profile on top of the inherited SpCollectParams settings and round-trips it
 * through an XML file. saveProfile lets the superclass's toElement build the root element, then
 * appends one child per own field: the address lists as address children and the nine operation
 * flags as attributes of one operations element. loadProfile lets populate read the root, then
 * matches the children back into the fields by name. A lazily built shared default profile seeds
 * new profiles through the copy constructor.
 */
package com.emc.clariion.config;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A capture profile: the SpCollectParams of an array plus what a capture collects (spcollects,
 * the CLI script, switches, hosts, the NAS system), the host and switch address lists and the NAS
 * access. Profiles are kept by Profiles and saved as XML in ~/emc/capProfiles/&lt;name&gt;.cap.
 */
public class CapProfile extends SpCollectParams {
	/**
	 * Array family codes kept in the array type field and saved as their integer value; the series
	 * code 2 is the default.
	 */
	public final static int ARRAY_FC4500 = 0;
	public final static int ARRAY_FC4700 = 1;
	public final static int ARRAY_CXSERIES = 2;

	/**
	 * Element names of the profile XML; loadProfile matches children by these exact strings, so
	 * renaming one makes files already written lose that field on load.
	 */
	private final static String PROFILE_ARRAY_TYPE = "arrayType";
	private final static String PROFILE_NAVIALL_PATH = "naviAllPath";
	private final static String PROFILE_SWITCHES = "switches";
	private final static String PROFILE_EXCLUDED_SWITCHES = "excludedSwitches";
	private final static String PROFILE_HOSTS = "hosts";
	private final static String PROFILE_EXCLUDED_HOSTS = "excludedHosts";
	private final static String PROFILE_ADDRESS = "address";
	private final static String PROFILE_OPERATIONS = "operations";
	private final static String PROFILE_CELERRA_IP = "celerraIp";
	private final static String PROFILE_CELERRA_USERNAME = "celerraUsername";
	private final static String PROFILE_CELERRA_PASSWORD = "celerraPassword";
	private final static String PROFILE_CELERRA_CLIPATH = "celerraCliPath";

	/**
	 * Bit order of the operations element.
	 */
	private final static String[] OPERATIONS = { "collectSpc", "collectNaviAll", "collectSwitches", "collectHosts",
		"collectCelerra", "updateSpc", "updateXml", "initFromProfile", "limitControl" };
	/**
	 * Indexes into the flag array and into OPERATIONS; each must equal the position of its name
	 * there, e.g. LIMIT_CONTROL 8 is the ninth name.
	 */
	private final static int COLLECT_SPC = 0;
	private final static int COLLECT_NAVIALL = 1;
	private final static int COLLECT_SWITCHES = 2;
	private final static int COLLECT_HOSTS = 3;
	private final static int COLLECT_CELERRA = 4;
	private final static int UPDATE_SPC = 5;
	private final static int UPDATE_XML = 6;
	private final static int INIT_FROM_PROFILE = 7;
	private final static int LIMIT_CONTROL = 8;

	/**
	 * Created on the first getDefaultProfile call and shared afterwards; profiles made through
	 * Instance or the capture constructor start as copies of it.
	 */
	private static CapProfile _defaultProfile = null;

	private int _arrayType = ARRAY_CXSERIES;
	private String _naviAllPath = "";
	private Vector _switches = new Vector();
	private Vector _excludedSwitches = new Vector();
	private Vector _hosts = new Vector();
	private Vector _excludedHosts = new Vector();
	private boolean[] _operations = new boolean[OPERATIONS.length];
	private String _celerraIp = "";
	private String _celerraUsername = "";
	private String _celerraPwd = "";
	private String _celerraCliPath = "";

	public CapProfile() {
		super();
		// Collecting SP data is the only operation switched on in a new profile; every other flag
		// starts false.
		_operations[COLLECT_SPC] = true;
	}

	/**
	 * Copy constructor; the address lists are copied, not shared.
	 */
	public CapProfile(CapProfile profile) {
		super(profile);
		_arrayType = profile._arrayType;
		_naviAllPath = profile._naviAllPath;
		_switches = new Vector(profile._switches);
		_excludedSwitches = new Vector(profile._excludedSwitches);
		_hosts = new Vector(profile._hosts);
		_excludedHosts = new Vector(profile._excludedHosts);
		// The flag array is cloned so that toggling an operation on the copy leaves the source
		// unchanged; the strings are immutable and can be shared.
		_operations = profile._operations.clone();
		_celerraIp = profile._celerraIp;
		_celerraUsername = profile._celerraUsername;
		_celerraPwd = profile._celerraPwd;
		_celerraCliPath = profile._celerraCliPath;
	}

	/**
	 * A profile for the array of a capture: the default settings, named by Cap.genName(), with the
	 * SP addresses of the capture. It is not added to Profiles.
	 */
	public CapProfile(CapObject capObject) {
		// Starts from a copy of the default, so the shared default itself is never renamed or
		// given these addresses.
		this(getDefaultProfile());
		Cap cap = capObject.getCap();
		setName(cap.genName());
		// A missing SP keeps the default profile's address for that SP.
		if (cap.getSpA() != null)
			setSpAIp(cap.getSpA().getIpAddr());
		if (cap.getSpB() != null)
			setSpBIp(cap.getSpB().getIpAddr());
	}

	/**
	 * The shared "Default" profile. Its output path is the archive path; a profile named after an
	 * array gets a folder of its serial number there (Profiles.getNamedProfile).
	 */
	public static synchronized CapProfile getDefaultProfile() {
		// Synchronized, so two threads racing on first use still get one shared instance.
		if (_defaultProfile == null) {
			_defaultProfile = new CapProfile();
			_defaultProfile.setName(DEFAULT_PROFILE);
			_defaultProfile.setOutputPath(CAP_Settings.getArchivePath());
		}
		return _defaultProfile;
	}

	/**
	 * A new, unnamed profile with the default profile's settings.
	 */
	public static CapProfile Instance() {
		// Copies the default so edits to the new profile never reach the shared instance.
		CapProfile profile = new CapProfile(getDefaultProfile());
		profile.setName(UNKNOWN_PROFILE);
		return profile;
	}

	@Override
	public Object clone() {
		// Uses the copy constructor, so the clone gets its own address lists and flag array.
		return new CapProfile(this);
	}

	/**
	 * Renames the profile and stores it in Profiles (and its file). An unknown or default name is
	 * refused with false.
	 */
	public boolean saveAs(String name) {
		if (isUnknown(name))
			return false;
		// Renaming comes first so the profile handed to Profiles already carries the new name.
		setName(name);
		Profiles.addCapProfile(this);
		return true;
	}

	/**
	 * Compares the inherited parameters through equalsParams, then each own field; Vector.equals
	 * is order sensitive, so the same addresses in another order count as different.
	 */
	public boolean equalsProfile(CapProfile p) {
		if (p == null || !equalsParams(p))
			return false;
		if (_arrayType != p._arrayType || !_naviAllPath.equals(p._naviAllPath))
			return false;
		if (!_switches.equals(p._switches) || !_excludedSwitches.equals(p._excludedSwitches))
			return false;
		if (!_hosts.equals(p._hosts) || !_excludedHosts.equals(p._excludedHosts))
			return false;
		// Both arrays always have OPERATIONS.length entries, because loading fills slots rather
		// than replacing the array, so indexing p's array cannot overrun.
		for (int i = 0; i < _operations.length; i++)
			if (_operations[i] != p._operations[i])
				return false;
		return _celerraIp.equals(p._celerraIp) && _celerraUsername.equals(p._celerraUsername)
			&& _celerraPwd.equals(p._celerraPwd) && _celerraCliPath.equals(p._celerraCliPath);
	}

	/**
	 * Writes the profile as a CaptureParams XML document. Failures are logged.
	 */
	public void saveProfile(File file) {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// toElement must create the document's root element, since every later field is
			// appended to getDocumentElement.
			toElement(doc, null);
			Element root = doc.getDocumentElement();
			_addText(doc, root, PROFILE_ARRAY_TYPE, Integer.toString(_arrayType));
			_addText(doc, root, PROFILE_NAVIALL_PATH, _naviAllPath);
			_addList(doc, root, PROFILE_SWITCHES, _switches);
			_addList(doc, root, PROFILE_EXCLUDED_SWITCHES, _excludedSwitches);
			_addList(doc, root, PROFILE_HOSTS, _hosts);
			_addList(doc, root, PROFILE_EXCLUDED_HOSTS, _excludedHosts);
			// Flags are written as attributes named after the OPERATIONS entries, e.g.
			// collectSpc="true" limitControl="false".
			Element ops = doc.createElement(PROFILE_OPERATIONS);
			for (int i = 0; i < OPERATIONS.length; i++)
				ops.setAttribute(OPERATIONS[i], Boolean.toString(_operations[i]));
			root.appendChild(ops);
			_addText(doc, root, PROFILE_CELERRA_IP, _celerraIp);
			_addText(doc, root, PROFILE_CELERRA_USERNAME, _celerraUsername);
			_addText(doc, root, PROFILE_CELERRA_PASSWORD, _celerraPwd);
			_addText(doc, root, PROFILE_CELERRA_CLIPATH, _celerraCliPath);

			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			// Opening the stream creates or truncates the file before its permissions are changed.
			OutputStream os = new FileOutputStream(file);
			try {
				// Clears read permission for everyone, then grants it back to the owner only,
				// before any content is written.
				file.setReadable(false, false);
				file.setReadable(true, true);
				t.transform(new DOMSource(doc), new StreamResult(os));
			} finally {
				// Closing in finally releases the file handle even when transform fails; the outer
				// catch then logs the failure.
				os.close();
			}
		} catch (Exception e) {
			Logger.report("Unable to save profile " + file.getAbsolutePath());
			Logger.report(e);
		}
	}

	/**
	 * Reads a file written by saveProfile. A file that is not a profile leaves the profile as it
	 * was, and the error is logged.
	 */
	public void loadProfile(File file) {
		try {
			// The whole file is parsed first, so a malformed file throws before any field is
			// touched.
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
			Element root = doc.getDocumentElement();
			// populate reads the inherited parameters from the root; the loop below handles only
			// this class's elements and skips unknown ones.
			populate(root);
			NodeList children = root.getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				if (child.getNodeType() != Node.ELEMENT_NODE)
					continue;
				String name = child.getNodeName();
				String text = child.getTextContent();
				if (name.equals(PROFILE_ARRAY_TYPE))
					_arrayType = Integer.parseInt(text.trim());
				else if (name.equals(PROFILE_NAVIALL_PATH))
					_naviAllPath = text;
				else if (name.equals(PROFILE_SWITCHES))
					_switches = _readList(child);
				else if (name.equals(PROFILE_EXCLUDED_SWITCHES))
					_excludedSwitches = _readList(child);
				else if (name.equals(PROFILE_HOSTS))
					_hosts = _readList(child);
				else if (name.equals(PROFILE_EXCLUDED_HOSTS))
					_excludedHosts = _readList(child);
				else if (name.equals(PROFILE_OPERATIONS)) {
					// getAttribute returns an empty string for a missing attribute, which reads as
					// false, so a file lacking a flag turns that operation off.
					for (int j = 0; j < OPERATIONS.length; j++)
						_operations[j] = "true".equalsIgnoreCase(((Element) child).getAttribute(OPERATIONS[j]));
				}
				else if (name.equals(PROFILE_CELERRA_IP))
					_celerraIp = text;
				else if (name.equals(PROFILE_CELERRA_USERNAME))
					_celerraUsername = text;
				else if (name.equals(PROFILE_CELERRA_PASSWORD))
					_celerraPwd = text;
				else if (name.equals(PROFILE_CELERRA_CLIPATH))
					_celerraCliPath = text;
			}
		} catch (Exception e) {
			Logger.report("Unable to load profile " + file.getAbsolutePath());
			Logger.report(e);
		}
	}

	/**
	 * A null value is written as an empty element, so loading gives back an empty string rather
	 * than null.
	 */
	private static void _addText(Document doc, Element parent, String name, String value) {
		Element e = doc.createElement(name);
		e.appendChild(doc.createTextNode(value == null ? "" : value));
		parent.appendChild(e);
	}

	private static void _addList(Document doc, Element parent, String name, Vector list) {
		Element e = doc.createElement(name);
		// Entries are written through String.valueOf, so a non-string entry comes back as its
		// string form after loading.
		for (int i = 0; i < list.size(); i++)
			_addText(doc, e, PROFILE_ADDRESS, String.valueOf(list.get(i)));
		parent.appendChild(e);
	}

	private static Vector _readList(Node node) {
		Vector list = new Vector();
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			// Only address children are kept; whitespace text nodes from indenting are named #text
			// and fail this test.
			if (children.item(i).getNodeName().equals(PROFILE_ADDRESS))
				list.add(children.item(i).getTextContent());
		}
		return list;
	}

	public int getArrayType() { return _arrayType; }
	public void setArrayType(int arrayType) { _arrayType = arrayType; }
	/**
	 * Setters store an empty string for null, so equalsProfile and saveProfile never meet a null
	 * string field.
	 */
	public void setNaviAllPath(String naviAllPath) { _naviAllPath = (naviAllPath == null) ? "" : naviAllPath; }

	public Vector getSwitches() { return _switches; }
	/**
	 * The setters copy the given list while the getters return the live one, so edits through a
	 * getter change this profile directly.
	 */
	public void setSwitchIpAddresses(Vector switches) { _switches = new Vector(switches); }
	public Vector getExcludedSwitches() { return _excludedSwitches; }
	public void setExcludedSwitchIpAddresses(Vector switches) { _excludedSwitches = new Vector(switches); }
	public Vector getHostIpAddresses() { return _hosts; }
	public void setHostIpAddresses(Vector hosts) { _hosts = new Vector(hosts); }
	public Vector getExcludedHostsIpAddresses() { return _excludedHosts; }
	public void setExcludedHostIpAddresses(Vector hosts) { _excludedHosts = new Vector(hosts); }

	public boolean isCollectSpc() { return _operations[COLLECT_SPC]; }
	public void setCollectSpc(boolean b) { _operations[COLLECT_SPC] = b; }
	public void setCollectNaviAll(boolean b) { _operations[COLLECT_NAVIALL] = b; }
	public boolean isCollectSwitches() { return _operations[COLLECT_SWITCHES]; }
	public void setCollectSwitches(boolean b) { _operations[COLLECT_SWITCHES] = b; }
	public boolean isCollectHosts() { return _operations[COLLECT_HOSTS]; }
	public void setCollectHosts(boolean b) { _operations[COLLECT_HOSTS] = b; }
	public boolean isCollectCelerra() { return _operations[COLLECT_CELERRA]; }
	public void setCollectCelerra(boolean b) { _operations[COLLECT_CELERRA] = b; }
	public boolean isUpdateSpc() { return _operations[UPDATE_SPC]; }
	public void setUpdateSpc(boolean b) { _operations[UPDATE_SPC] = b; }
	public boolean isUpdateXml() { return _operations[UPDATE_XML]; }
	public void setUpdateXml(boolean b) { _operations[UPDATE_XML] = b; }
	public void setInitFromProfile(boolean b) { _operations[INIT_FROM_PROFILE] = b; }
	public boolean isLimitControl() { return _operations[LIMIT_CONTROL]; }
	public void setLimitControl(boolean b) { _operations[LIMIT_CONTROL] = b; }

	public String getCelerraIp() { return _celerraIp; }
	public void setCelerraIp(String ip) { _celerraIp = (ip == null) ? "" : ip; }
	public String getCelerraUsername() { return _celerraUsername; }
	public void setCelerraUsername(String user) { _celerraUsername = (user == null) ? "" : user; }
	public String getCelerraPwd() { return _celerraPwd; }
	public void setCelerraPwd(String pwd) { _celerraPwd = (pwd == null) ? "" : pwd; }
	public String getCelerraCliPath() { return _celerraCliPath; }
	public void setCelerraCliPath(String path) { _celerraCliPath = (path == null) ? "" : path; }
}
