/*
 * Holds the release name and four file names read from the attributes release, configFile,
 * metaDataFile, metaDataSANFile and metaDataREGFile of one XML element. The constructor passes ""
 * as the fallback for each attribute, and every field also starts as "". The setters can change
 * the values afterwards, and the getters return them as stored.
 */
package com.emc.navisphere.service.svccommon.utils;

import com.emc.core.xml.FxXMLLoader;

import org.w3c.dom.Node;

public class ReleaseModel {
  /**
   * These fields start as "", so the getters do not return null when the values come only from the
   * constructor.
   */
  private String _release = "";
  private String _configFile = "";
  private String _metaDataFile = "";
   private String _metaDataSANFile = "";
   private String _metaDataREGFile = "";
  private static final String RELEASE = "release";
  private static final String CONFIG_FILE = "configFile";
  private static final String META_DATA_FILE = "metaDataFile";
  private static final String META_DATA_SAN_FILE = "metaDataSANFile";
  private static final String META_DATA_REG_FILE = "metaDataREGFile";


  public ReleaseModel(Node sNode) {
    // The attribute names come from the constants above, and each lookup passes "" as its third
    // argument.
    setRelease(com.emc.core.xml.FxXMLLoader.getAttributeValueAsString(sNode, RELEASE, ""));
    setConfigFile(com.emc.core.xml.FxXMLLoader.getAttributeValueAsString(sNode, CONFIG_FILE, ""));
    setMetaDataFile(com.emc.core.xml.FxXMLLoader.getAttributeValueAsString(sNode, META_DATA_FILE, ""));
    setMetaDataSANFile(com.emc.core.xml.FxXMLLoader.getAttributeValueAsString(sNode, META_DATA_SAN_FILE, ""));
    setMetaDataREGFile(com.emc.core.xml.FxXMLLoader.getAttributeValueAsString(sNode, META_DATA_REG_FILE, ""));
   }


  public void setRelease(String sRel) {
    _release = sRel;
  }

  public void setConfigFile(String sCfg) {
    _configFile = sCfg;
  }

  public void setMetaDataFile(String sFile) {
    _metaDataFile = sFile;
  }
  
   public void setMetaDataSANFile(String sFile) {
    _metaDataSANFile = sFile;
   }
   public void setMetaDataREGFile(String sFile) {
    _metaDataREGFile = sFile;
   }
   
  public String getRelease() {
    return _release;
  }

  public String getConfigFile() {
    return _configFile;
  }

  public String getMetaDataFile() {
    return _metaDataFile;
  }
  
  public String getMetaDataSANFile() {
    return _metaDataSANFile;
  }
  
  public String getMetaDataREGFile() {
    return _metaDataREGFile;
  }
}
