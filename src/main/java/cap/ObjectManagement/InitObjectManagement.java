/*
 * Registers the Init object type, which claims no files and offers no browser filters. Its
 * constructor and JarManager are created lazily on first request. The report manager holds one
 * added page, InitReportPage, so opening an Init object shows only that warning page.
 */
package cap.ObjectManagement;

import com.emc.clariion.capdata.JarManager;
import com.emc.clariion.svcframework.ObjectBroker.IConstructObject;
import com.emc.clariion.svcframework.ObjectBroker.IObjectManagement;
import com.emc.clariion.svcframework.ReportManager.ReportManager;
import com.emc.clariion.svcframework.ReportManager.ReportProperties;

import java.io.File;
import java.util.ArrayList;

public class InitObjectManagement implements IObjectManagement {

	private InitObjectConstructor _constructor;
	private JarManager _jarManager;

	@Override
	public String GetObjectClassName() {
		return InitObject.class.getName();
	}

	@Override
	public ArrayList getBrowserFilters() {
		ArrayList l = new ArrayList();
		return l;
	}

	@Override
	public boolean relatedObject(File xmlCollectionFile) {
		// Never claims a file, so the broker does not choose this type from file input.
		return false;
	}

	@Override
	public boolean relatedObjects(File[] xmlCollectionFiles) {
		return false;
	}

	@Override
	public IConstructObject getConstructor() {
		if (_constructor == null) {
			_constructor = new InitObjectConstructor();
		}
		return _constructor;
	}

	@Override
	public ReportManager getReportManager() {
		if (this._jarManager == null) {
			// ReportProperties gets an empty base path and null style, XPath and root node; the
			// only added page supplies its own HTML.
			ReportProperties config = new ReportProperties("", null, null,
					null);
			// Use the JarManager
			this._jarManager = new JarManager(false, config);
			this._jarManager.addReport(new InitReportPage());
		}
		return this._jarManager.getReportManager();
	}
}
