package com.emc.navisphere.gui.plugins.eventmonitor.misc;

/**
 * ResponseData class defines data members used in Response Definition/Modification.
 */

public class ResponseData
{
  /**
   * Values for type. All fields are public and start as null, 0 or false, and nothing here ties
   * the filled-in groups to the value of type.
   */
  static final int TYPE_CLARIIPHONE_MODEM = 1;
  static final int TYPE_CLARIIPHONE_EMAIL = 2;

  public int type; //clariphone via modem: 1 clariiphone via email:2

  //response name
  public String name;

  //clariicall
  public boolean clar_connectionDisabled;
  public boolean clar_useModem;

  //clariicall - ciao parms
  public int clar_siteID;
  public String clar_to;
  public String clar_from;
  public String clar_SMTPServer;
  public String clar_firstName;
  public String clar_lastName;
  public String clar_phoneNumber;

  //clariicall - email parms
  public String email_from;
  public String email_sendTo;
  public String email_CC;
  public String email_subject;
  public boolean email_tempFile;
  public String email_mailServer;

  //clariicall - pager parms
  public boolean pager_useModem;
  public String pager_phoneNumber;
  public String pager_callbackNumber;
  public String pager_port;
  public String pager_dialCommand;
  public String pager_messageDelay;
  public String pager_from;
  public String pager_sendTo;
  public String pager_subject;
  public boolean pager_tempFile;
  public String pager_mailServer;

  //snmp
  public String SNMP_openViewHost;
  public String SNMP_community;


  //custom
  public String custom_commandLine;
  public String custom_path;
  public String custom_message;
}
