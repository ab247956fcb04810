/*
 * Drives a console run against the PowerlinkServices singleton: log in, check each URL against its
 * expected size, start one download per URL into a fixed local directory, then poll and print
 * progress. The constructor runs these steps in that order, and the later steps read the ps field
 * that login sets and the fcs array that download fills.
 */
package com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices;

import com.emc.navisphere.service.svccommon.networkclient.JNfxFileContainer;

public class Invoker {
  PowerlinkServices ps;
  JNfxFileContainer[] fcs;
  String username = "USERNAME";
  String passwd = "PASSWORD";
  String[] urls = {
  "https://portal-test1.example/downloads/training/Storage_platform_121704.zip?appName=COLU",
  "https://portal-test2.example/downloads/software/CX500-Bundle-02.19.500.5.019.pbu"
  };
  String[] fileNames = {"Legacy","CX500-Bundle-02.19.500.5.019.pbu"};
  /**
   * urls, fileNames and size are read by the same index, so all three must keep the same length;
   * size holds the expected size passed with each URL to checkDownload.
   */
  int[] size = {123456,86790863};

  public Invoker(String username,String passwd){
    
    this.username = username;
    this.passwd = passwd;
    
    try{
      // Login 
      System.out.println("Logging in");
      login();
      
      // Check the download before downloading
      System.out.println("Checking downloads");
      checkDownload();
      
      //Download files
      System.out.println("Downloading");
      download();
      
      System.out.println("Download status");
      showDownloadStatus();
      
    }catch (Exception e){

      e.printStackTrace();
      System.err.println(e);
    }
  }

  public void login(){
    try{
      ps = PowerlinkServices.getInstance();
      ps.login(username,passwd);
      
    }catch (Exception e){
      System.err.println(e);
      // A failed login ends the JVM with exit status 1.
      System.exit(1);
    }
  }
  
  public void checkDownload(){

    for(int i=0; i < urls.length; i++){
      try{
        System.out.print(urls[i]);
        
        // Only a result of 0 counts as valid; any other result or an exception marks the URL
        // in-valid, and the loop moves on to the next one.
        if(ps.checkDownload(urls[i], size[i]) == 0){
          System.out.println(" is valid");
        }else{
          System.err.println(" is in-valid");
        }
        
      }catch (Exception e){
        System.err.println(" is in-valid");
        e.printStackTrace();
        System.err.println(e);
      }
    }
  }

  public void download(){
    fcs = new JNfxFileContainer[urls.length];
    // Each file goes to this directory plus its name, for example c:\temp\Legacy for index 0.
    String directory = "c:\\temp\\";
    for(int i=0; i<urls.length; ++i){
      try{
        // If this constructor throws, fcs[i] stays null and the status loop skips it; if
        // startDownload throws, the container is still kept.
        fcs[i] = new JNfxFileContainer(directory+fileNames[i], urls[i], 0);
        ps.startDownload(fcs[i]);
      }catch (Exception e){
        e.printStackTrace();
        System.err.println(e);
      }
    }
  }

  public void showDownloadStatus(){
    try{
      for(int i=0; i < urls.length; ++i){
        // Print the progress while this file has status 1
        while(fcs[i] != null && fcs[i].getStatus() == 0x00000001) {
          // Each pass prints the downloaded size of every non-null container, not just the one
          // being waited on.
          for(int j=0; j<urls.length; ++j){
            if(fcs[j] != null){
              System.out.println(fileNames[j]+" " +fcs[j].getDownloadedSize());
            }
          }
          System.out.println("Grrrrrrrrr .... ");
          // Files are waited on in array order, polling every three seconds; the method ends once
          // each status, in turn, is no longer 1.
          Thread.sleep(3000);
        }
      }
      return;
    }catch (Exception e){
      e.printStackTrace();
      System.err.println(e);
    }
  }

  public static void main(String[] args){
    // Empty strings replace the field defaults for both the username and the password.
    new Invoker("","");
  }
}
