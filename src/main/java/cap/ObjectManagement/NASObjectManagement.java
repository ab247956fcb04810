/*
 * Registers the NAS object type, which claims files by a name pattern and offers no browser
 * filters. The constructor and report manager are created lazily on first request. Report
 * templates are read from a NAStemplates directory under the install location, while the default
 * style sheet comes from the jar. The NAS namespace prefix is declared so the "NAS:Report" root
 * can be used, and "Stations" is the default report.
 */
package cap.ObjectManagement;

import com.emc.clariion.capdata.JarManager;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IObjectManagement;
import com.emc.clariion.svcframework.ReportManager.IReportManagerConstructor;
import com.emc.clariion.svcframework.ReportManager.ReportManager;
import com.emc.clariion.svcframework.ReportManager.ReportProperties;
import com.emc.clariion.utility.DefaultPaths;
import com.emc.clariion.utility.Logger;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NASObjectManagement implements IObjectManagement {
	private final String _standardReport = "Stations";
	private final String _rootXPath = "NAS:Report";
	private final String _rootNode = "NAS:Report";
	private final boolean _createViewAll = true;
	private final String _templateDir = "NAStemplates";
	private NASObjectConstructor _constructor;
	private IReportManagerConstructor _reportManager;
	/**
	 * The leading space lets this string follow other attributes directly; it binds the NAS prefix
	 * used by _rootXPath and _rootNode.
	 */
	private final String _namespace = " xmlns:NAS=\"urn:EMC:CelerraSYR\"";
	public NASObjectManagement(){
	}

	public String GetObjectClassName() {
		return NASObject.class.getName();
	}
	@Override
	public ArrayList getBrowserFilters() {
		ArrayList l = new ArrayList();
		return l;
	}

	/**
	 * Case-insensitive: the name must contain "RSC_" and end in "xml". For example,
	 * "box1_RSC_0001.xml" matches.
	 */
	public static final Pattern NASFilePattern = Pattern.compile(
				"\\A.*RSC_.*.xml\\Z", Pattern.CASE_INSENSITIVE);

	@Override
	public boolean relatedObject(File xmlCollectionFile) {

		Matcher match= NASFilePattern.matcher(xmlCollectionFile.getName());
		return match.find();
	}

	@Override
	public IConstructObject getConstructor() {
		if(_constructor==null){
			_constructor = new NASObjectConstructor();
		}
		return _constructor;
	}

	@Override
	public ReportManager getReportManager() {
		if (_reportManager == null) {
			// The on-disk template directory is looked up under the "CapInstall" default path; its
			// absolute path becomes the report base directory.
			File templateDir = DefaultPaths.find("CapInstall",this._templateDir);
			File stylePath = new File(templateDir,"styleDefault.xsl");
			try {
				// stylePath is only logged; the style sheet actually configured is the jar copy
				// loaded on the next statement.
				Logger.report(stylePath.toURI().toURL().toExternalForm());
			} catch (MalformedURLException me) {
				Logger.report(me);
			}
			URL url = ZipProcess.getJarResource("resources/NAStemplates/styleDefault.xsl");
			ReportProperties config = new ReportProperties(
					(templateDir.getAbsolutePath()), url.toExternalForm(),
					this._rootXPath,this._rootNode);
			config.setProperty("resourceDir",
					this._templateDir);
			config.setProperty("XMLNamespace",_namespace);
			// Use the JarManager
			_reportManager = new JarManager(true,config);
			ReportManager mgr = _reportManager.getReportManager();
			mgr.setDefaultReportName(_standardReport);
		}
		return _reportManager.getReportManager();
	}
	@Override
	public boolean relatedObjects(File[] xmlCollectionFiles) {
		// Every name must match the pattern; one miss returns false, and an empty array returns
		// true.
		for(int i=0;i<xmlCollectionFiles.length;i++){
			Matcher match= NASFilePattern.matcher(xmlCollectionFiles[i].getName());
			if(!match.find()){
				return false;
			}
		}
		return true;
	}

}
