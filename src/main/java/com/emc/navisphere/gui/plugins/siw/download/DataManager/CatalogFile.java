package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import com.emc.navisphere.gui.plugins.siw.odfu.fwRevisions.DiskFirmwareFileHelper;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Represents an file in the ICatalog. It can be downloaded.
 */
public class CatalogFile
{
	/**
	 * Text fields default to "", so getters return "" rather than null for anything a constructor
	 * left unset.
	 */
	String name = "";

	String urlString = "";

	String title = "";

	String description = "";

	String revision = "";

	String productType = "";

	String entitlementLevel = "";

	String language = "";

	String author = "";

	String creationDate = "";

	String fileType = "";

	Node applicableNode = null;

	private List<FirmwareRevInfo> _fwRevs = new ArrayList<FirmwareRevInfo>();

	private String _pkgName = "";

	/**
	 * Used whenever a constructor does not take a recommendation.
	 */
	String recommendation = "OPTIONAL";

	long size = 0;

	int checksum = 0;

	ArrayList fileAssociations = null;

	// details of the catalog file
	ArrayList detailFiles = null;

	// links to the release notes
	CatalogFile releaseNote = null;

	// differentiate html files
	final String HTML = "html";

	public CatalogFile(String name)
	{
		this.name = name;
	}

	public CatalogFile(String name, String url)
	{
		this.name = name;
		this.urlString = url;
	}

	public CatalogFile(String title, String revision, String name, String url)
	{
		this.title = title;
		this.revision = revision;
		this.name = name;
		this.urlString = url;
	}

	public CatalogFile(String title, String revision, String name, String url, String description)
	{
		this.title = title;
		this.revision = revision;
		this.name = name;
		this.urlString = url;
		this.description = description;
	}

	public CatalogFile(String title, String revision, String name, String url, String description,
			String recommendation, long size)
	{
		this.title = title;
		this.revision = revision;
		this.name = name;
		this.urlString = url;
		this.description = description;
		this.recommendation = recommendation;
		this.size = size;
	}

	public CatalogFile(String title, String revision, String name, String url, String description,
			String recommendation, long size, String fileType)
	{

		// fileType stays "" when null is passed. Every constructor thus leaves it non-null, which
		// isHtmlFile relies on.
		this(title, revision, name, url, description, recommendation, size);

		// null handling
		if (fileType != null)
		{
			this.fileType = fileType;
		}
	}

	/**
	 * Delegates to the eight-argument constructor and stores the applicable node.
	 * 
	 * @param title
	 * @param revision
	 * @param name
	 * @param url
	 * @param description
	 * @param recommendation
	 * @param size
	 * @param fileType
	 * @param applicableNode
	 */
	public CatalogFile(String title, String revision, String name, String url, String description,
			String recommendation, long size, String fileType, Node applicableNode)
	{

		this(title, revision, name, url, description, recommendation, size, fileType);
		this.applicableNode = applicableNode;
	}

	public Node getApplicableNode()
	{
		return applicableNode;
	}

	public String getName()
	{
		return this.name;
	}

	public String getTitle()
	{
		// Files built with only a name, or a name and URL, report their name as the title.
		if (this.title.equals(""))
		{
			return this.name;
		}
		else
		{
			return this.title;
		}

	}

	public String getDescription()
	{
		return this.description;
	}

	public String getRevision()
	{
		return this.revision;
	}

	public String getProductType()
	{
		return this.productType;
	}

	public String getUrlString()
	{
		return this.urlString;
	}

	public long getSize()
	{
		return this.size;
	}

	public String getCreationDate()
	{
		return this.creationDate;
	}

	public String getType()
	{
		return this.fileType;
	}

	public String getEntitlementLevel()
	{
		return this.entitlementLevel;
	}

	public String getLanguage()
	{
		return this.language;
	}

	public String getAuthor()
	{
		return this.author;
	}

	public int getChecksum()
	{
		return this.checksum;
	}

	public FileAssociation[] getFileAssociations()
	{
		// Null, not an empty array, until the first association is added. Otherwise returns a new
		// copy.
		if (fileAssociations != null)
		{
			return (FileAssociation[]) fileAssociations.toArray(new FileAssociation[0]);
		}
		return null;
	}

	public void addFileAssociation(FileAssociation fa)
	{
		if (fileAssociations == null)
		{
			fileAssociations = new ArrayList();
		}
		fileAssociations.add(fa);
	}

	/**
	 * get details for the CatalogFile
	 * @return CatalogFile[]
	 */
	public CatalogFile[] getDetailFiles()
	{
		// Null, not an empty array, until the first detail is added. Otherwise returns a new copy.
		if (detailFiles != null)
		{
			return (CatalogFile[]) detailFiles.toArray(new CatalogFile[0]);
		}
		return null;
	}

	/**
	 * Add details for the CatalogFile
	 * @param f Detail
	 */

	public void addDetailFile(CatalogFile f)
	{
		if (detailFiles == null)
		{
			detailFiles = new ArrayList();
		}
		detailFiles.add(f);
	}

	public String getRecommendation()
	{
		return recommendation;
	}

	public boolean isHtmlFile()
	{
		return fileType.equalsIgnoreCase(HTML);
	}

	/**
	 * Gets the release notes of the catalog file
	 * @return CatalogFile
	 */
	public CatalogFile getReleaseNotes()
	{
		return releaseNote;
	}

	public void setReleaseNotes(CatalogFile file)
	{
		releaseNote = file;
	}

	/**
	 * Checks if the CatalogFile has release notes
	 * @return boolean
	 */
	public boolean hasReleaseNotes()
	{
		if (releaseNote == null)
		{
			return false;
		}

		return true;
	}

	/**
	 * Adds firmware details to this catalog file.
	 * @param fwInfo The firmware revision info
	 */
	public void addFirmwareRevInfo(FirmwareRevInfo fwInfo)
	{
		// Null entries are dropped silently, so the list never holds null.
		if (fwInfo == null)
		{
			return;
		}

		_fwRevs.add(fwInfo);
	}

	/**
	 * Gets the firmware revision infos
	 * @return The backing list
	 */
	public List<FirmwareRevInfo> getFirmwareRevInfos()
	{
		// Returns the live list, so caller changes alter this file's revisions.
		return _fwRevs;
	}

	/**
	 * Gets the package name
	 * @return EMPTY_STRING or package name
	 */
	public String getPackageName()
	{
		return _pkgName;
	}

	/**
	 * Sets the package name
	 * @param packageName The packagename
	 */
	public void setPackageName(String packageName)
	{
		// Null is stored as "", so getPackageName never returns null.
		if (packageName == null)
		{
			packageName = "";
		}

		_pkgName = packageName;
	}

	/**
	 * Holds firmware position and revision.
	 */
	public static class FirmwareRevInfo
	{
		/**
		 * toString writes this separator and buildInstanceFromMessage splits on it, so both must
		 * use the same value.
		 */
		private static final String DELIMITER = "#";

		private String _tla;
		private String _revision;

		/**
		 * Ctor
		 * @param fwName The tla name
		 * @param fwRev The tla revision
		 */
		public FirmwareRevInfo(String fwName, String fwRev)
		{
			_tla = fwName;
			_revision = fwRev;
		}

		/**
		 * Gets the revision
		 * @return The revision
		 */
		public String getRevision()
		{
			return _revision;
		}

		/**
		 * Gets tla
		 * @return The tla
		 */
		public String getTLA()
		{
			return _tla;
		}

		@Override
		public boolean equals(Object obj)
		{
			if (this == obj)
			{
				return true;
			}
			if (obj == null)
			{
				return false;
			}

			if (getClass() != obj.getClass())
			{
				return false;
			}

			FirmwareRevInfo other = (FirmwareRevInfo) obj;
			// Equality on the TLA goes through the helper, not String.equals. hashCode hashes the
			// normalized TLA to match, so a change to one needs the same change to the other, or
			// hash-based lookups break.
			if (!DiskFirmwareFileHelper.areTlasEqual(_tla, other._tla))
			{
				return false;
			}
			if (_revision == null)
			{
				if (other._revision != null)
				{
					return false;
				}
			}
			else if (!_revision.equals(other._revision))
			{
				return false;
			}
			return true;
		}

		@Override
		public int hashCode()
		{
			final int prime = 31;
			int result = 1;

			// Hash the normalized TLA to stay consistent with equals()
			String normalizedTla = DiskFirmwareFileHelper.getNormalizedTla(_tla);

			result = prime * result + ((normalizedTla == null) ? 0 : normalizedTla.hashCode());

			result = prime * result + ((_revision == null) ? 0 : _revision.hashCode());

			return result;
		}

		@Override
		public String toString()
		{
			StringBuilder builder = new StringBuilder();
			// A null field is written as "". The result may then not parse back: "A#" splits to
			// one part, and buildInstanceFromMessage returns null.
			builder.append(_tla == null ? "" : _tla).append(DELIMITER);
			builder.append(_revision == null ? "" : _revision);

			return builder.toString();
		}

		/**
		 * Build FW info obj from message
		 * @param msg
		 * @return
		 */
		public static FirmwareRevInfo buildInstanceFromMessage(String msg)
		{
			FirmwareRevInfo result = null;
			if (msg == null)
			{
				return result;
			}

			// Parts beyond the second are ignored, so "A#B#C" gives TLA "A" and revision "B". "#B"
			// has an empty first part and yields null.
			String[] parts = msg.split(DELIMITER);
			if ((parts.length < 2) || parts[0].isEmpty() || parts[1].isEmpty())
			{
				return result;
			}

			result = new FirmwareRevInfo(parts[0], parts[1]);

			return result;
		}

	}// end static class

}
