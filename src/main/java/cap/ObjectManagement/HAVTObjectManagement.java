/*
 * Registers the HAVT object type, which claims files only by name pattern and offers no browser
 * filters. The constructor and the report manager are both created lazily on first request. The
 * report manager uses jar-embedded templates from the HAVTtemplates resource directory, with XML
 * includes and template invocation turned on.
 */
package cap.ObjectManagement;

import com.emc.clariion.capdata.JarManager;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IObjectManagement;
import com.emc.clariion.svcframework.ReportManager.IReportManagerConstructor;
import com.emc.clariion.svcframework.ReportManager.ReportManager;
import com.emc.clariion.svcframework.ReportManager.ReportProperties;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HAVTObjectManagement implements IObjectManagement {
	private final String _standardReport = "Issues";
	private final String _rootXPath = "/";
	private final String _rootNode = "/";
	private final String _templateDir = "HAVTtemplates";
	private final String _styleFileName = "complete_Utils.xsl";
	private final String _styleTemplate = "generateHAVTStyle";
	private final boolean _createViewAll = false;
	private  IReportManagerConstructor _reportManager;
	private IConstructObject constructor;
	
	public HAVTObjectManagement(){
	}

	public String GetObjectClassName() {
		return HAVTObject.class.getName();
	}
	@Override
	public ArrayList getBrowserFilters() {
		ArrayList l = new ArrayList();
		return l;
	}
	/**
	 * Case-insensitive: the name must contain "HAV" and end in "xml". For example,
	 * "array_HAV01.xml" and "hav.XML" both match.
	 */
	public static final Pattern HAVTFilePattern = Pattern.compile(
				"\\A.*HAV.*.xml\\Z", Pattern.CASE_INSENSITIVE);
	@Override
	public boolean relatedObject(File xmlCollectionFile) {
		Matcher match= HAVTFilePattern.matcher(xmlCollectionFile.getName());
		// find() with \A and \Z anchors tests the whole file name.
		return match.find();
	}

	@Override
	public IConstructObject getConstructor() {
		// Created once on first request, then shared.
		if(constructor==null){
			constructor = new HAVTObjectConstructor();
		}
		return constructor;
	}

	@Override
	public ReportManager getReportManager() {
		if (_reportManager == null) {
			// The base location is the parent of the shared default style sheet in the jar.
			URL url = ZipProcess.getJarResource("resources/templates/styleDefault.xsl");
			ReportProperties config = new ReportProperties(
					(ZipProcess.getURLParent(url)), url.toExternalForm(),
					this._rootXPath, this._rootNode);
			config.setProperty("resourceDir",
					this._templateDir);
			// These two properties are set only for HAVT reports; the Cap and NAS managers do not
			// set them.
			config.setProperty("AllowXMLIncludes","yes");
			config.setProperty("INVOKETEMPLATE","CALL");
			// Use the JarManager
			_reportManager = new JarManager(false,config);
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
			Matcher match= HAVTFilePattern.matcher(xmlCollectionFiles[i].getName());
			if(!match.find()){
				return false;
			}
		}
		return true;
	}

}
