/*
 * Registers the Cap object type with the service framework. It names CapObject as the managed
 * class, supplies file-browser filters, and decides which files belong to this type. It hands out
 * a single CapObjectConstructor and lazily builds a jar-backed report manager. Construction also
 * subscribes an analysis listener. For every CapObject analysed, that listener stamps the Cap with
 * the tool and XML versions and then runs issue analysis.
 */
package cap.ObjectManagement;

import cap.CAP_AboutFrame;

import com.emc.clariion.capdata.Cap;
import com.emc.clariion.capdata.CapIssues;
import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.capdata.JarManager;
import com.emc.clariion.capdata.ZipProcess;
import com.emc.clariion.svcframework.Framework;
import com.emc.clariion.svcframework.ObjectBroker.BrowserFilter;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IObjectManagement;
import com.emc.clariion.svcframework.ReportManager.IReportManagerConstructor;
import com.emc.clariion.svcframework.ReportManager.ReportManager;
import com.emc.clariion.svcframework.ReportManager.ReportProperties;
import com.emc.clariion.svcframework.events.AnalysisEvent;
import com.emc.clariion.svcframework.events.IAnalysisListener;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.swing.filechooser.FileFilter;

public class CapObjectManagement implements IObjectManagement {

	private final String _standardReport = "Issues";
	/**
	 * XPath and root node given to ReportProperties when the report manager is built.
	 */
	private final String _rootXPath = "xsl:stylesheet/data:data/Cap";
	private final String _rootNode = "Cap";
	/**
	 * Passed to JarManager as its view-all flag.
	 */
	private final boolean _createViewAll = true;
	private final String _templateDir = "templates";
	private CapObjectConstructor _constructor;

	private  IReportManagerConstructor _reportManager;

	public CapObjectManagement() {
		// Removing before adding keeps this same listener object from being registered twice.
		Framework.getInstance().getEventProcessing().removeAnalysisListener(getCapAnalysisListenerInstance());
		Framework.getInstance().getEventProcessing().addAnalysisListener(getCapAnalysisListenerInstance());
		this._constructor = new CapObjectConstructor();
	}

	@Override
	public String GetObjectClassName() {
		return CapObject.class.getName();
	}

	@Override
	public ArrayList getBrowserFilters() {
		ArrayList l = new ArrayList();
		// These raw pattern strings feed the combined SPCollect/Cap XML filter, which is built
		// without a constructor, unlike the others.
		String [] capFilesPattern = {ZipProcess.spcPattern.pattern(),ZipProcess.capXmlFilePattern.pattern()};
		// The remaining filters pair getConstructor() with a case-insensitive copy of each
		// ZipProcess pattern.
		l.add(new BrowserFilter(getConstructor(), new Pattern[]{Pattern
				.compile(ZipProcess.getAllFilePattern.pattern(),
						Pattern.CASE_INSENSITIVE)}, "GetAll files (SP[AB]*Getall*.txt)", "getall"));
		l.add(new BrowserFilter(getConstructor(), new Pattern[]{Pattern
				.compile(ZipProcess.naviAllFilePattern.pattern(),
						Pattern.CASE_INSENSITIVE)}, "NaviAll script output files(ReportClariion*.txt)", "naviall"));
		l.add(new BrowserFilter(capFilesPattern, "SPCollect Zips/Cap XML Reports (*.zip,*.xml)", "capfiles"));
		l.add(new BrowserFilter(getConstructor(), new Pattern[]{Pattern
				.compile(ZipProcess.switchPattern.pattern(),
						Pattern.CASE_INSENSITIVE)}, 
						"Switch*.txt", "Switch Collect Files"));

		return l;
	}

	@Override
	public boolean relatedObject(File xmlCollectionFile) {
		File [] temp = new File[1];
		temp[0]= xmlCollectionFile;
	// Delegates to relatedObjects with a one-element array.
	return relatedObjects(temp);
	}
	
	@Override
	public boolean relatedObjects(File [] xmlCollectionFiles) {
		for(int i=0;i<xmlCollectionFiles.length;i++){
			// Files already recognised as SPCollect, Cap XML, HCK or EIP pass directly. Any other
			// file must be accepted by at least one browser filter, or the whole set is rejected.
			// An empty array returns true.
			if(!ZipProcess.isSpCollect(xmlCollectionFiles[i]) && !ZipProcess.isCapXmlFile(xmlCollectionFiles[i]) && !ZipProcess.isHCKFile(xmlCollectionFiles[i]) && !ZipProcess.isEnhancedInstallFile(xmlCollectionFiles[i])){
				boolean isRelated = false;
				// getBrowserFilters builds a fresh list, with newly compiled patterns, for each
				// file that needs the check.
				Iterator iter = getBrowserFilters().iterator();
				//Check against all filters
				while(iter.hasNext()){
					// Relies on every BrowserFilter being a Swing FileFilter.
					if(((FileFilter) iter.next()).accept(xmlCollectionFiles[i])){
						isRelated=true;
						break;
					}
				}
				if(!isRelated){
					return false;
				}
			}
		}
		return true;	
	}
	

	@Override
	public IConstructObject getConstructor() {
		return _constructor;
	}

	@Override
	public ReportManager getReportManager() {

		// Built on the first call only; later calls reuse the same JarManager.
		if (_reportManager == null) {
			// The default style sheet's parent URL serves as the base location for templates.
			URL url = ZipProcess
					.getJarResource("resources/templates/styleDefault.xsl");
			ReportProperties config = new ReportProperties(
					(ZipProcess.getURLParent(url)), url.toExternalForm(),
					this._rootXPath, this._rootNode);
			config.setProperty("resourceDir",
					this._templateDir);
			// Use the JarManager
			_reportManager = new JarManager(CapObjectManagement.this._createViewAll,
					config);
			// CapLunReportPage is added on top of whatever reports JarManager provides.
			_reportManager.addReport(new CapLunReportPage());
			ReportManager mgr = _reportManager.getReportManager();
			// The report named by _standardReport ("Issues") becomes the default.
			mgr.setDefaultReportName(CapObjectManagement.this._standardReport);
		}
		return _reportManager.getReportManager();
	}

	// Analysis start

	private IAnalysisListener capAnalysisListenerInstance = new IAnalysisListener() {
		// Non-Cap objects are ignored. The creator and XML version are set on the Cap before
		// Analyze_Issues runs.
		public void objectAnalysis(AnalysisEvent event) {
			if (event.getObject() instanceof CapObject) {
				Cap c = ((CapObject) event.getObject()).getCap();
				c.setCreatedBy(CAP_AboutFrame.getCapVersion());
				c.setXmlVersion(CAP_AboutFrame.getCapXmlVersion());
				CapIssues.Analyze_Issues((CapObject) event.getObject());
			}
		}
		};

		/**
		 * Returns the listener field, building an equivalent listener only if the field is null.
		 */
		private IAnalysisListener getCapAnalysisListenerInstance() {
			if (this.capAnalysisListenerInstance == null) {
				this.capAnalysisListenerInstance = new IAnalysisListener() {
					public void objectAnalysis(AnalysisEvent event) {
						if (event.getObject() instanceof CapObject) {
							Cap c = ((CapObject) event.getObject()).getCap();
							c.setCreatedBy(CAP_AboutFrame.getCapVersion());
							c.setXmlVersion(CAP_AboutFrame.getCapXmlVersion());
							CapIssues.Analyze_Issues((CapObject) event.getObject());
						}
					}
					};
			}
			return this.capAnalysisListenerInstance;
		}

}
