/*
 * Serves a fixed, in-memory catalog for three hardware series. The constructor fills lookup maps
 * keyed by series name (release model number, minor numbers, distribution types) and a list of
 * HwModel objects. The getters read those maps, and the HwModel overloads look up by the object's
 * model field. Every download-list request ends in _createTreeData, which builds a new tree of
 * tools and software bundles whose bundle branches depend only on the parsed minor release.
 */
package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import java.util.ArrayList;
import java.util.HashMap;

class CatalogDemo implements ICatalog
{
	/**
	 * These series names are the keys of every map filled in the constructor, so a lookup succeeds
	 * only with one of these exact strings.
	 */
	static final String cx700 = "CX700 Series";

	static final String cx600 = "CX600 Series";

	static final String cx500 = "CX500 Series";

	/**
	 * Ordered CX700, CX600, CX500, the reverse of the order in which the constructor adds models
	 * to hwModelsList.
	 */
	static final String[] hwModels =
	{ cx700, cx600, cx500 };

	ArrayList<HwModel> hwModelsList = new ArrayList<HwModel>();

	HashMap<String, String> hwReleaseNumbers = new HashMap<String, String>();

	static final String[] majorNumbers =
	{ "16", "17", "18", "19", "20" };

	/**
	 * Maps a series name to the minor release numbers it supports, and getReleaseMinorNumbers
	 * reads it.
	 */
	HashMap<String, String[]> majorNumbersMap = new HashMap<String, String[]>();

	HashMap<String, String[]> DistributionTypesMap = new HashMap<String, String[]>();

	public CatalogDemo()
	{
		hwReleaseNumbers.put(cx700, "700");
		hwReleaseNumbers.put(cx600, "600");
		hwReleaseNumbers.put(cx500, "500");

		majorNumbersMap.put(cx700, new String[]
		{"19", "20"});
		majorNumbersMap.put(cx600, new String[]
		{"18", "19", "20"});
		majorNumbersMap.put(cx500, new String[]
		{"16", "17", "18", "19", "20"});

		DistributionTypesMap.put(cx700, new String[]
		{"5", "6"});
		DistributionTypesMap.put(cx600, new String[]
		{"5"});
		DistributionTypesMap.put(cx500, new String[]
		{"5", "6"});

		// need to populate hwModelsList with valid HwModel objects (containing the domain-like string AND the hardware model string)
		HwModel hwModel;
		// Each HwModel gets the series name, its release model number (cx500 gets "500") and an
		// empty third argument.
		hwModel = new HwModel(CatalogDemo.cx500, hwReleaseNumbers.get(cx500), "");
		hwModelsList.add(hwModel);
		hwModel = new HwModel(CatalogDemo.cx600, hwReleaseNumbers.get(cx600), "");
		hwModelsList.add(hwModel);
		hwModel = new HwModel(CatalogDemo.cx700, hwReleaseNumbers.get(cx700), "");
		hwModelsList.add(hwModel);
	}

	public String[] getHwModelsAsStringArray()
	{
		// Returns the shared static array itself, so a caller that changes an element changes it
		// for every instance.
		return hwModels;
	}

	/**
	 * return list of objects containing both domain-like string AND hardware model string
	 */
	public HwModel[] getHwModels()
	{
		// toArray fills a new array on each call, so callers cannot alter hwModelsList through the
		// result.
		HwModel[] result = hwModelsList.toArray(new HwModel[0]);
		return result;
	}

	public String getReleaseMajorNumber(String hwModel)
	{
		// Returns "2" for any argument, including null.
		return "2";
	}

	public String getReleaseMajorNumber(HwModel hwModel)
	{
		return "2";
	}

	public String[] getReleaseMinorNumbers(String hwModel)
	{
		// Returns null for a name that is not one of the three series, such as "CX400"; for
		// "CX600" it gives {"18", "19", "20"}.
		return majorNumbersMap.get(hwModel);
	}

	public String[] getReleaseMinorNumbers(HwModel hwModel)
	{
		return majorNumbersMap.get(hwModel.model);
	}

	public String[] getReleaseDistributionTypes(String hwModel)
	{
		// Follows the same null-on-unknown rule; for CX600 the only type is "5".
		return DistributionTypesMap.get(hwModel);
	}

	public String[] getReleaseDistributionTypes(HwModel hwModel)
	{
		return DistributionTypesMap.get(hwModel.model);
	}

	public String getReleaseModelNumber(String hwModel)
	{
		// Unknown names map to "" rather than null, unlike the other lookups.
		String result = hwReleaseNumbers.get(hwModel);
		if (result != null)
			return result;
		return "";
	}

	public CatalogNode getDownloadList(String hwModel, String minor, String type, boolean getFileListOnly, int retries, boolean searchCatalog)
	{
		// Only minor shapes the result, because _createTreeData ignores its model argument, and
		// type, the flags and retries are never read.
		return _createTreeData(hwModel, minor);
	}

	public CatalogNode getDownloadList(HwModel hwModel, String minor, String type, boolean getFileListOnly, int retries, boolean searchCatalog)
	{
		return _createTreeData(hwModel.model, minor);
	}

	public CatalogNode getDownloadList(String hwModel, String minor, String type, boolean getFileListOnly, int retries, boolean searchCatalog, boolean getFamilyList)
	{
		return _createTreeData(hwModel, minor);
	}

	public CatalogNode getDownloadList(HwModel model, String minor, String type, boolean getFileListOnly, int retries, boolean searchCatalog, boolean getFamilyList)
	{
		return _createTreeData(model.model, minor);
	}

	public SwRelease getLatestBuildSoftware(HwModel hwModel, String platform)
	{
		return null;
	}

	public SwRelease getLatestReleaseSoftware(HwModel hwModel)
	{
		return null;
	}

	private int _searchList(String[] list, String s)
	{

		for (int i = 0; i < list.length; i++)
		{
			if (list[i].equals(s))
				return i;
		}
		return -1;
	}

	private CatalogNode _createTreeData(String hwModel, String minorRelease)
	{
		// Throws NumberFormatException when minorRelease is null or not an integer, before any
		// node is built.
		int minor = Integer.parseInt(minorRelease);

		// The root has no user object, and its children are the Tools branch and then the Software
		// Bundles branch.
		CatalogNode node = new CatalogNode();

		// Navisphere Server Utility
		CatalogNode node1 = new CatalogNode("Tools");
		node.add(node1);
		CatalogNode node2 = new CatalogNode("Navisphere Server Utility");
		node1.add(node2);

		node2.add(new CatalogNode(new CatalogFile("6.17.0.4.81 (Windows)")));
		node2.add(new CatalogNode(new CatalogFile("6.17.0.4.81 (Linux)")));
		node2.add(new CatalogNode(new CatalogFile("6.17.0.4.81 (HP/UX)")));

		CatalogNode nodeSoft = new CatalogNode("Software Bundles");
		node.add(nodeSoft);

		// These checks add up rather than exclude each other, so lower minors get more bundles: 19
		// passes the 20 and 19 tests and gets R20 then R19, 18 gets R20, R19 and R18, and 21 gets
		// an empty Software Bundles node.
		if (minor <= 20)
		{ // Adds nodes from 2.20 up to the system minor
			CatalogNode nodeR = new CatalogNode("R20");
			nodeSoft.add(nodeR);
			CatalogNode node5 = new CatalogNode("2.20.700.5.018 (Recommended)");
			nodeR.add(node5);
			node5.add(new CatalogNode(new CatalogFile("Bundle", "2.20.700.5.018")));
			node5.add(new CatalogNode(new CatalogFile("Release Notes", "2.20.700.5.018")));

			CatalogNode node6 = new CatalogNode("2.20.700.5.016");
			nodeR.add(node6);
			node6.add(new CatalogNode(new CatalogFile("Bundle", "2.20.700.5.016")));
			node6.add(new CatalogNode(new CatalogFile("Release Notes", "2.20.700.5.016")));
		}

		if (minor <= 19)
		{ // Adds nodes from 2.19 up to the system minor
			CatalogNode nodeR = new CatalogNode("R19");
			nodeSoft.add(nodeR);
			CatalogNode node7 = new CatalogNode("2.19.700.5.010");
			nodeR.add(node7);
			node7.add(new CatalogNode(new CatalogFile("Bundle", "2.19.700.5.010")));
			node7.add(new CatalogNode(new CatalogFile("Release Notes", "2.19.700.5.010")));
		}

		if (minor <= 18)
		{ // Adds nodes from 2.18 up to the system minor
			CatalogNode nodeR = new CatalogNode("R18");
			nodeSoft.add(nodeR);
			CatalogNode node8 = new CatalogNode("2.18.700.5.020");
			nodeR.add(node8);
			node8.add(new CatalogNode(new CatalogFile("Bundle", "2.18.700.5.020")));
			node8.add(new CatalogNode(new CatalogFile("Release Notes", "2.18.700.5.020")));

			// sample files with title, revision, file name and download url
			CatalogFile cf1 = new CatalogFile("FAMib_2.1.0.0.1.zip", "2.18.700.5.020",
					"FAMib_2.1.0.0.1.zip",
					"https://catalog-test.example/nsepn/webapps/roxzgbdsy56838933pfyqcdhjv94124/km/live1/en_US/Web_Assets/Integrations/ESDS/MirrorView/FAMib_2.1.0.0.1.zip?mtcs=ZXZlbnRUeXBlPUttQ2xpY2tDb250ZW50RXZlbnQsZG9jdW1lbnRJZD0wOTAxNDA2NzgwMDI4NzU1LGRvY3VtZW50VHlwZT16aXAsbmF2ZU5vZGU9MGIwMTQwNjc4MDAxMWZlMQ__");
			node8.add(new CatalogNode(cf1));

			CatalogFile cf2 = new CatalogFile("j2eesdk-1_4_02_2005Q2-windows.exe", "2.18.700.5.020",
					"j2eesdk-1_4_02_2005Q2-windows.exe",
					"http://203.0.113.10/ECom/EComTicketServlet/BEGIN39AF151EE65BC54490026F7DF4AFA276/-2147483648/1087727091/1/620966/620954/1087727091/2ts+/westCoastFSEND/j2eesdk-1_4_02_2005Q2-oth-JPR/j2eesdk-1_4_02_2005Q2-oth-JPR:4/j2eesdk-1_4_02_2005Q2-windows.exe");
			node8.add(new CatalogNode(cf2));

			CatalogFile cf3 = new CatalogFile("ArgoUML-0.18.1.zip (argouml.tigris.org)", "2.18.700.5.020",
					"ArgoUML-0.18.1.zip",
					"http://argouml.tigris.org/files/documents/4/0/argouml-0.18.1/ArgoUML-0.18.1.zip");
			node8.add(new CatalogNode(cf3));

			CatalogFile cf4 = new CatalogFile("ArgoUML-0.18.1.zip (mirror_host)", "2.18.700.5.020",
					"ArgoUML-0.18.1.zip",
					"http://10.5.2.121/jdoe/downloads/ArgoUML-0.18.1.zip");
			node8.add(new CatalogNode(cf4));

		}

		return node;
	}

	public CatalogNode getDownloadList(Filter f)
	{
		// The filter's minor string goes through the same Integer.parseInt, so it must be numeric.
		return _createTreeData(f.getHwModel().getModel(), f.getMinor());
	}

	public CatalogNode getHotFixDownloadList(Filter f)
	{
		// Hotfix requests get exactly the same tree as regular download requests.
		return _createTreeData(f.getHwModel().getModel(), f.getMinor());
	}

	public CatalogNode getDiskFirmwareDownloadList() throws CatalogException
	{
		return null;
	}
}
