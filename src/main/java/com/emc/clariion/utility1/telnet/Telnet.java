package com.emc.clariion.utility1.telnet;

import com.emc.clariion.utility.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Telnet connection (RFC 854) feeding an emulator. A reader thread passes the
 * received data to the emulator and answers the option negotiation: the host may
 * echo and suppress go-ahead; every other option is refused.
 */
public class Telnet
  implements Runnable
{
  private static final int IAC = 255;
  private static final int DONT = 254;
  private static final int DO = 253;
  private static final int WONT = 252;
  private static final int WILL = 251;
  private static final int SB = 250;
  private static final int SE = 240;
  private static final int ECHO = 1;
  private static final int SGA = 3;
  
  private static final int CONNECT_TIMEOUT = 30000;
  
  private AEmulator emu;
  
  private String ip = "";
  
  private Socket socket;
  
  private OutputStream out;
  
  public Telnet(AEmulator emu)
  {
    this.emu = emu;
    emu.telnet = this;
  }
  
  public String getIP()
  {
    return ip;
  }
  
  /**
   * Opens the connection and starts reading from it. A failure is reported and
   * the emulator is told that the connection closed.
   */
  public void connect(String ip, int port)
  {
    this.ip = ip;
    try {
      socket = new Socket();
      socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT);
      out = socket.getOutputStream();
      Thread reader = new Thread(this, "Telnet " + ip);
      reader.setDaemon(true);
      reader.start();
    } catch (IOException e) {
      Logger.report("Telnet connection to " + ip + ":" + port + " failed: " + e.getMessage());
      disconnect();
      emu.connectionClosed();
    }
  }
  
  public synchronized void disconnect()
  {
    try {
      if (socket != null) {
        socket.close();
      }
    } catch (IOException e) {
      // already closed
    }
  }
  
  /**
   * Sends the text as ISO-8859-1 bytes.
   */
  public synchronized void send(String s)
  {
    try {
      if (out != null) {
        out.write(s.getBytes("ISO-8859-1"));
        out.flush();
      }
    } catch (IOException e) {
      Logger.report("Telnet send to " + ip + " failed: " + e.getMessage());
    }
  }
  
  private synchronized void command(int verb, int option)
    throws IOException
  {
    out.write(new byte[] { (byte)IAC, (byte)verb, (byte)option });
    out.flush();
  }
  
  /**
   * Reads until the connection closes.
   */
  public void run()
  {
    try {
      InputStream in = socket.getInputStream();
      int b;
      while ((b = in.read()) != -1) {
        if (b != IAC) {
          emu.receive((char)b);
          continue;
        }
        int verb = in.read();
        if (verb == IAC) {
          emu.receive((char)IAC);
        } else if (verb == WILL) {
          int option = in.read();
          command((option == ECHO || option == SGA) ? DO : DONT, option);
        } else if (verb == DO) {
          int option = in.read();
          command(option == SGA ? WILL : WONT, option);
        } else if (verb == WONT || verb == DONT) {
          in.read();
        } else if (verb == SB) {
          // skip the subnegotiation up to IAC SE
          int prev = 0;
          while ((b = in.read()) != -1 && !(prev == IAC && b == SE)) {
            prev = b;
          }
        }
      }
    } catch (IOException e) {
      // closed by disconnect() or by the host
    }
    disconnect();
    emu.connectionClosed();
  }
}
