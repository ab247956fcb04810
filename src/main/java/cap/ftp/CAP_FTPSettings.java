package cap.ftp;

import com.emc.clariion.config.CAP_Settings;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.swing.DefaultComboBoxModel;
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
 * The FTP sites CAP forwards files to and monitors, kept in capFtpSites.xml in the user's home
 * directory (one ftpsite element per FTPSiteInfo).
 */
public class CAP_FTPSettings {
	public static final String UNIX_STYLE_SEPARATOR = "/";
	public static final char UNIX_STYLE_SEPARATOR_IN_CHAR = '/';
	public static final char WINDOW_STYLE_SEPARATOR_IN_CHAR = '\\';
	/**
	 * Characters not allowed in a Windows file name, refused in directory names.
	 */
	public static final String WINDOW_STYLE_ASTERIK = "*";
	public static final String WINDOW_STYLE_COLON = ":";
	public static final String WINDOW_STYLE_EXCLAMATORY = "?";
	public static final String WINDOW_STYLE_PIPE = "|";
	public static final String WINDOW_STYLE_QUOTES = "\"";
	public static final String WINDOW_STYLE_LESS_THAN = "<";
	public static final String WINDOW_STYLE_GREATER_THAN = ">";

	private static final String SETTINGS_FILE = "capFtpSites.xml";
	private static final String ROOT = "ftpsites";

	private static ArrayList<FTPSiteInfo> _sites = new ArrayList<FTPSiteInfo>();

	private static File _settingsFile() {
		return new File(System.getProperty("user.home"), SETTINGS_FILE);
	}

	/**
	 * Replaces the site list with the saved one. A missing file leaves an empty list.
	 */
	public static synchronized void loadSettings() {
		ArrayList<FTPSiteInfo> sites = new ArrayList<FTPSiteInfo>();
		File file = _settingsFile();
		if (file.exists()) {
			try {
				Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
				NodeList list = doc.getDocumentElement().getChildNodes();
				for (int i = 0; i < list.getLength(); i++) {
					Node node = list.item(i);
					if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals("ftpsite")) {
						// populate compares names by identity; the parser's names are interned.
						FTPSiteInfo site = new FTPSiteInfo();
						site.populate((Element) node);
						sites.add(site);
					}
				}
			} catch (Exception e) {
				Logger.report("Unable to read " + file.getAbsolutePath());
				Logger.report(e);
			}
		}
		// The corporate repository (SYR) is always a destination, whether or not the file names it.
		boolean syr = false;
		for (int i = 0; i < sites.size(); i++)
			syr |= sites.get(i).isSYR();
		if (!syr) {
			FTPSiteInfo site = new FTPSiteInfo();
			site.setSiteName(FTPSiteInfo.SYR);
			sites.add(site);
		}
		_sites = sites;
	}

	public static synchronized void saveSettings() {
		File file = _settingsFile();
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = doc.createElement(ROOT);
			doc.appendChild(root);
			for (int i = 0; i < _sites.size(); i++)
				_sites.get(i).toElement(doc, root);
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			OutputStream os = new FileOutputStream(file);
			try {
				t.transform(new DOMSource(doc), new StreamResult(os));
			} finally {
				os.close();
			}
		} catch (Exception e) {
			Logger.report("Unable to save " + file.getAbsolutePath());
			Logger.report(e);
		}
	}

	/**
	 * The site of that name, ignoring case, or null.
	 */
	public static synchronized FTPSiteInfo getFTPSiteByName(String name) {
		if (name == null)
			return null;
		for (int i = 0; i < _sites.size(); i++) {
			if (name.equalsIgnoreCase(_sites.get(i).getSiteName()))
				return _sites.get(i);
		}
		return null;
	}

	/**
	 * A copy of the site list, in saved order.
	 */
	public static synchronized ArrayList getFTPDestList() {
		return new ArrayList<FTPSiteInfo>(_sites);
	}

	public static synchronized void setFTPDestList(ArrayList sites) {
		ArrayList<FTPSiteInfo> list = new ArrayList<FTPSiteInfo>();
		for (int i = 0; i < sites.size(); i++)
			list.add((FTPSiteInfo) sites.get(i));
		_sites = list;
	}

	public static synchronized DefaultComboBoxModel getFTPDestModel() {
		return new DefaultComboBoxModel(_sites.toArray());
	}

	/**
	 * All sites except the SYR one.
	 */
	public static synchronized DefaultComboBoxModel getFTPDestNoSYRModel() {
		DefaultComboBoxModel model = new DefaultComboBoxModel();
		for (int i = 0; i < _sites.size(); i++) {
			if (!_sites.get(i).isSYR())
				model.addElement(_sites.get(i));
		}
		return model;
	}

	public static synchronized ArrayList getFTPDestNamesListNoSYR() {
		ArrayList<String> names = new ArrayList<String>();
		for (int i = 0; i < _sites.size(); i++) {
			if (!_sites.get(i).isSYR())
				names.add(_sites.get(i).getSiteName());
		}
		return names;
	}

	/**
	 * The site named by CAP_Settings.getCorpRepository(), or null.
	 */
	public static FTPSiteInfo getCorpRepositorySiteInfo() {
		return getFTPSiteByName(CAP_Settings.getCorpRepository());
	}

	/**
	 * The site named by CAP_Settings.getDefaultDestination(), or null.
	 */
	public static FTPSiteInfo getDefaultFTPSiteInfo() {
		return getFTPSiteByName(CAP_Settings.getDefaultDestination());
	}
}
