package com.emc.navisphere.gui.plugins.siw.download.DownloadDialog;

import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogFile;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.CatalogNode;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;

/**
 * This class controls the contents of the tree displaying the choices of files
 * to download. The layout of files to download comes from the catalog (catalog
 * tree nodes and catalog files). The tree also displays the status of files
 * selected to download or in the middle of a download.
 * 
 * <em>This class is not intended to be instantiated outside this package.</em>
 */
class SourceTreeHelper {
  /**
   * Used for determing status of catalog files.
   */
  private DownloadDialog _downloadDialog;

  /**
   * Orders files by their name.
   */
  private Comparator _fileByNameComparator = new Comparator() {
    // Compares by name only, case-sensitively; the directory part of the path is ignored.
    public int compare(Object a, Object b) {
      File af = (File) a;
      File bf = (File) b;
      return af.getName().compareTo(bf.getName());
    }
  };

  /**
   * Constructor
   */
  public SourceTreeHelper(DownloadDialog downloadDialog) {
    this._downloadDialog = downloadDialog;
  }
  
  /*
   * Utility methods for this class.
   */

  /**
   * Updates the status of downloadable files in the tree.
   */
  public void updateStatus(CatalogNode rootNode) {                        
    File[] files = _downloadDialog.dataMgr.getRepositoryFileList();
    if ((files != null) && (files.length > 0)) {
      // Sorted in place with the same comparator that _updateDownloadableStatus uses for its
      // binary search; a different order would make that search miss files.
      Arrays.sort(files, _fileByNameComparator);
    }
    
    // files may be null or empty here; each node then falls through to the active-download check.
    _updateStatus(rootNode, files);
  }
  
  /**
   * Updates the status of downloadable files in the tree, relative to the given
   * node.
   */
  private void _updateStatus(CatalogNode currentNode, File[] files) {
    if (currentNode == null) {
      return;
    }
    
    Object userObject = currentNode.getUserObject();
    if ((userObject != null) && (userObject instanceof Downloadable)) {
      _updateDownloadableStatus((Downloadable) userObject, files);
    }

    // check if children need to be visited
    if (currentNode.getChildCount() > 0) {
      for (Enumeration children = currentNode.children(); children.hasMoreElements();) {
        CatalogNode child = (CatalogNode) children.nextElement();
        _updateStatus(child, files);
      }      
    }
  }

  /**
   * Links the downloadable to its file in the sorted repository file list or,
   * failing that, to the file container of an active download of the same
   * file name.
   */
  private void _updateDownloadableStatus(Downloadable downloadable, File[] files) {
    String filename = downloadable.getFilename();

    if ((files != null) && (files.length > 0)) {
      // in the files directory?
      File dummyFile = new File(filename);
      // The throwaway File only carries the name for the comparator. A negative index means no
      // file of that name; with duplicate names any one of them may be returned.
      int index = Arrays.binarySearch(files, dummyFile, _fileByNameComparator);
      if (index >= 0) {
        // A file already in the repository takes precedence over an active download of the same
        // name.
        downloadable.setFile(files[index]);
        return;
      }
    }

    // in download list?
    for (int i = 0; i < DownloadDialog.filesInDownload.size(); i++) {
      Downloadable compare = DownloadDialog.filesInDownload.get(i);
      String name = compare.getFilename();
      if (downloadable.getFilename().equals(name) && (compare.isActive())) {
        JNfxFileContainer fileContainer = compare.getFileContainer();
        downloadable.setFileContainer(fileContainer);
        return;
      }
    }
  }

  /**
   * Replaces each CatalogFile user object with a Downloadable for the given model. Nodes already
   * holding a Downloadable are left alone, so a second call does not wrap twice. Status updates
   * and tree lookups only see Downloadable user objects, so this must run before them.
   */
  public static void wrapCatalogNodes(CatalogNode currentNode, HwModel hwModel) {
    if (currentNode == null) {
      return;
    }
    
    Object userObject = currentNode.getUserObject();
    if ((userObject != null) && (userObject instanceof CatalogFile)) {
      CatalogFile catalogFile = (CatalogFile) userObject;
      currentNode.setUserObject(new Downloadable(catalogFile, hwModel));
    }

    // check if children need to be visited
    if (currentNode.getChildCount() > 0) {
      for (Enumeration children = currentNode.children(); children.hasMoreElements();) {
        CatalogNode child = (CatalogNode) children.nextElement();
        wrapCatalogNodes(child, hwModel);
      }      
    }
  }  
}
