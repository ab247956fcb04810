/*
 * Shows a help dialog that renders the port list. A SimpleReport built from two XSL stylesheets
 * and a top template wraps an editor pane as its viewport and is given the application's port list
 * XML as its object. The URL the report then yields is loaded into that pane, and setup or
 * rendering failures are logged rather than thrown.
 */
package cap;

import com.emc.clariion.svcframework.ObjectBroker.GenericObject;
import com.emc.clariion.svcframework.ReportManager.SimpleReport;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.ResourceLocator;

import java.awt.AWTEvent;
import java.awt.Container;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;

public class CAP_PortUsage extends JDialog {

  private static final String REPORTNAME = "Port List";
  private static final String XSL_FILE = "/resources/help/portList.xsl";
  private static final String STYLE_XSL = "/resources/help/styleDefault.xsl";
  private static final String TOPTEMPLATE = "GeneratePortList";
  private static final String DATA = "help/portList.xml";

  private JEditorPane _displayPane = new JEditorPane();

  private SimpleReport _report = new SimpleReport(REPORTNAME, XSL_FILE, STYLE_XSL , TOPTEMPLATE);


  public CAP_PortUsage(final Frame parent) {
    super(parent);



    // Window events are enabled for this dialog's own event processing, independent of any
    // registered listeners.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      jbInit();
    } catch(final Exception ex){
      Logger.report(ex);
    }

  }

  private void jbInit() {



    this.setTitle("Port Usage");

    final Container content = this.getContentPane();

    content.add(_report);

    // set up our edit pane as the view port
    _report.setViewportView(_displayPane);



    final URL data = ResourceLocator.getApplicationResourceUrl(DATA);


    // setObject runs before getURL, so the URL is requested only once the report holds the XML
    // data resolved just above.
    _report.setObject(new GenericObject(null, data));
    final URL url = _report.getURL();

    try {
      _displayPane.setPage(url);

    }catch (final Exception e1) {
        Logger.report(e1);
        Logger.report("Error rendering report");
    }


  }


}
