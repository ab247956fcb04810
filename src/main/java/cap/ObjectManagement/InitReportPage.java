/*
 * Report page titled "Warning" that returns fixed HTML. The page gives a service-only notice, a
 * warranty disclaimer and a note that a command-line interface must be installed.
 */
package cap.ObjectManagement;

import com.emc.clariion.svcframework.ReportManager.HtmlReportPage;

public class InitReportPage extends HtmlReportPage {

	public InitReportPage() {
		super("Warning");
	}

	public String getHtml() {
		return "<html><body><br><br>" +
				"<center><h2>CLARiiON Array Properties Software (CAP) is a Service-only tool and is not meant for general distribution." +
				"<br>If you are not an authorized EMC Service Provider, then please exit this tool.</h2><br><br><small>EMC PROVIDES THIS SOFTWARE ON AN AS IS, WHERE IS BASIS, AND MAKES NO OTHER EXPRESS WARRANTIES," +
				" WRITTEN OR ORAL. ALL OTHER WARRANTIES ARE SPECIFICALLY EXCLUDED, INCLUDING, BUT NOT LIMITED TO, THE IMPLIED WARRANTY OF MERCHANTABILITY," +
				"FITNESS FOR A PARTICULAR PURPOSE OR NON-INFRINGEMENT, AND ANY WARRANTY ARISING BY STATUTE, OPERATION OF LAW, COURSE OF DEALING OR PERFORMANCE, OR USAGE OF TRADE." +
				"<br><br><br>Navisphere Command Line Interface needs to be installed in order for CAP to operate.</small></body></html>"		;
	}

	/**
	 * Fixed unique name "empty" for this page.
	 */
	public String getUniqueReportName() {
		return "empty";
	}
}
