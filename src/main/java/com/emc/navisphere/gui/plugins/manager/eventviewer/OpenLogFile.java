package com.emc.navisphere.gui.plugins.manager.eventviewer;

import java.io.File;

///////////////////////////////////////////////////////////////////////////////
//Class Name :  OpenLogFile
//Superclass :  EventViewer
//Description:  The same EventViewer is used for viewing saved log files,
//              this class is created as a child for differentiation.
///////////////////////////////////////////////////////////////////////////////

public class OpenLogFile extends EventViewer {
  /**
   * Constructor, creates an instance of EventViewer designed to open
   * an event log file.
   *
   * @param   logFile The file containing the event log to be viewed.
   */
  public OpenLogFile(File logFile) {
    // Passing the file selects file mode, so the title becomes the file name and event retrieval
    // is not checked.
    super(logFile);
  }
}
