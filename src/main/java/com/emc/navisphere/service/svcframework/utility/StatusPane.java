/*
 * Shows status lines in a scrolling list and lets callers append, replace or save them to a text
 * file. After construction, each model change except save goes through SwingUtilities.invokeLater,
 * so callers on any thread queue the work for the event thread. The pane passes itself to
 * Logger.registerStatusPane when built, and its list model scrolls to the newest line on each
 * append.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class StatusPane extends JScrollPane {
  /**
   * Replaced only through setModel; elements are expected to be Strings, because save casts each
   * one.
   */
  private DefaultListModel model = new StatusListModel();

  private JList list = new JList(model);

  public StatusPane() {
    this.getViewport().add(list, null);
    
    list.setDragEnabled(true);
    
    Logger.registerStatusPane(this);
  }

  JList getList() {
    return list;
  }
  public DefaultListModel getModel() {
    return model;
  }

  public void setModel(DefaultListModel listModel) {
    final DefaultListModel tempModel = listModel;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Assigned on the event thread, so getModel keeps returning the old model until this
        // queued task runs.
        model = tempModel;
        list.setModel(tempModel);
      }
    });
  }

  public void save(File destinationFile) {
    File f = null;

    // A directory target gets "capStatus.txt" inside it; a file target needs an existing parent
    // directory, otherwise nothing is written.
    if (destinationFile.isDirectory() ) {
      if (!destinationFile.exists()) {
        Logger.report("StatusPane.save: " + destinationFile.getAbsolutePath() + " doesn't exist");
        Logger.report("StatusPane.save: Unable to save status to file");
        return;
      }
      f = new File(destinationFile, "capStatus.txt");
    }
    else {
      if (destinationFile.getParentFile() != null && !destinationFile.getParentFile().exists()) {
        Logger.report("StatusPane.save: attempting to create " + destinationFile.getAbsolutePath());
        Logger.report("StatusPane.save: " + destinationFile.getParentFile().getAbsolutePath() + " doesn't exist");
        Logger.report("StatusPane.save: Unable to save status to file");
        return;
      }
      f = destinationFile;
    }
    
    BufferedWriter writer = null;
    try {
      // Passing true opens the file for appending, so repeated saves add to the earlier content.
      writer = new BufferedWriter(new FileWriter(f, true));
      int size = model.size();
      for (int i=0; i<size; i++) {
        writer.write((String)model.get(i));
        writer.newLine();
      }
      writer.close();
    }
    catch (IOException e) {
      Logger.report(e);
    }
    finally {
      if (writer != null) {
        try {
          writer.close();
        }
        catch (IOException e) {
          Logger.report(e);
        }
      }
    }
  }

  public void report(String str) {
    // This runnable assignment allows this to safely be called from both
    // the Swing Dispatcher as well as non-Swing threads
    final String s = str;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        model.addElement(s);    
      }
    });
  }
  
  public void report(Exception e) {
    // The model is updated on the Swing event thread
    final Exception ex = e;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // The exception's text is added before its frames, all in one queued task, so the lines
        // stay together.
        model.addElement(ex.toString());
        StackTraceElement[] e1 = ex.getStackTrace();
        for (int i=0; i<e1.length; i++) {
          model.addElement("\tat " + e1[i]);
        }
      }
    });
  }

  public void report(Throwable t) {
    final Throwable th = t;
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        model.addElement(th.toString());
        StackTraceElement[] thArray = th.getStackTrace();
        for (int i=0; i<thArray.length; i++) {
          model.addElement("\tat " + thArray[i]);
        }
      }
    });
  }

  public void setLines(Vector lines) {
    final Vector v = lines;
    
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        // Clearing and refilling run in one queued task, so reports queued after setLines appear
        // after the new lines.
        model.clear();
        int size = v.size();
        for (int i=0; i<size; i++) {
          model.addElement(v.get(i));
        }
      }
    });
  }

  
  public class StatusListModel extends DefaultListModel {
    public void addElement(Object obj) {
      super.addElement(obj);
      // Scrolls so the row just added is visible; this runs for each add, including those from
      // setLines.
      list.ensureIndexIsVisible(getSize() - 1);
    }
  }
}
