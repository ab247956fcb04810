/*
 * Serves as a screenless terminal for a telnet emulator: characters the emulator receives arrive
 * through receive, are appended to an output file and gathered into a current line, and each
 * finished line is passed to the monitor through setLine. A line is finished on LF, or as soon as
 * the text so far ends in ':', '>' or '#', so login and command prompts reach the monitor even
 * though no newline follows them. Construction registers this terminal with the emulator before
 * opening the file. When the connection closes, the monitor is stopped and the file closed.
 */
package com.emc.clariion.collectors.switchTelnet;

import com.emc.clariion.utility1.telnet.AEmulator;
import com.emc.clariion.utility1.telnet.AMapper;
import com.emc.clariion.utility1.telnet.ATerminal;
import com.emc.clariion.utility1.telnet.ATranslator;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

// The null terminal has no screen. It writes all data received by the emulator to an output file
// and hands each completed line to the monitor. Most ATerminal methods do nothing.
public class NullTerminal implements ATerminal {
    AEmulator emu = null;
    AMapper map = null;
    ATranslator tran = null;
    TelnetMonitor monitor = null;
    BufferedWriter out = null;
    /**
     * Characters received since the last line end; emptied after each hand-off to the monitor.
     */
    String curLine = "";

    /**
     * setEmulator runs first and reads fields of the emulator; if the file cannot be opened the
     * error is printed and out stays null, so later write exceptions are caught and printed only
     * while the monitor is running.
     */
    public NullTerminal(TelnetMonitor mon, String outFile, AEmulator emul) {
        setEmulator(emul);
        try {
            setOutputFile(outFile);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        this.monitor = mon;
    }

    /**
     * Any file already open is closed first; the append flag is false, so an existing file is
     * truncated.
     */
    public void setOutputFile(String outFile) throws IOException {
        if (out != null) {
            closeOutputFile();
        }
        out = new BufferedWriter(new FileWriter(new File(outFile), false));
    }

    public void closeOutputFile() throws IOException {
        if (out != null) {
            out.close();
        }
    }

    /**
     * Example: receiving 'l','o','g','i','n',':' builds "login:" and the colon triggers lineFeed,
     * so the monitor sees "login:" at once; text such as "a:b" is likewise split after the colon.
     */
    public void addChar(char c) {
        curLine += c;
        try {
            out.write(c);
        } catch (IOException ex) {
            if (this.monitor.isRunning()) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            if (this.monitor.isRunning()) {
                ex.printStackTrace();
            }
        }
        // Prompts have no line ending, so end the line on typical prompt characters.
        if (curLine.endsWith(":") || curLine.endsWith(">") || curLine.endsWith("#")) {
            lineFeed();
        }
    }

    public void lineFeed() {
        try {
            out.flush();
        } catch (IOException ex) {
            if (this.monitor.isRunning()) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            if (this.monitor.isRunning()) {
                ex.printStackTrace();
            }
        }
        // The buffer is flushed before this call so the file already holds the line when the
        // monitor reacts to it; the line passed has no line ending.
        monitor.setLine(curLine);
        curLine = "";
    }

    /**
     * Setting emul.term makes the emulator deliver its received characters and control codes to
     * this terminal.
     */
    public void setEmulator(AEmulator emul) {
        emu = emul;
        map = emul.map;
        tran = emul.tran;
        if (emul != null) {
            emul.term = this;
        }
    }

    /**
     * The line goes to the monitor before the newline is written, so the newline lands in the file
     * but never in curLine.
     */
    public void LF() {
        lineFeed();
        try {
            out.newLine();
        } catch (IOException ex) {
            if (this.monitor.isRunning()) {
                ex.printStackTrace();
            }
            } catch (Exception ex) {
                if (this.monitor.isRunning()) {
                ex.printStackTrace();
            }
        }
    }

    public void CR() {
    }

    public void BS() {
    }

    public void HT() {
    }

    public int getNumRows() {
        return 0;
    }

    public int getNumCols() {
        return 0;
    }

    public int getCursorRow() {
        return 0;
    }

    public int getCursorCol() {
        return 0;
    }

    public void setCursorPos(int row, int col) {
    }

    public void setCursorVisible(boolean on) {
    }

    public boolean getCursorVisible() {
        return false;
    }

    public int getAreaTop() {
        return 0;
    }

    public int getAreaBottom() {
        return 0;
    }

    public int getAreaLeft() {
        return 0;
    }

    public int getAreaRight() {
        return 0;
    }

    public void resetArea() {
    }

    public void setArea(int top, int bottom) {
    }

    public void setArea(int top, int bottom, int left, int right) {
    }

    public short getStyle() {
        return 0;
    }

    public void setStyle(int newStyle) {
    }

    public short getForeColor() {
        return 0;
    }

    public short getBackColor() {
        return 0;
    }

    public void setForeColor(int color) {
    }

    public void setBackColor(int color) {
    }

    public void setChars(int destRow, int destCol, char c, int count) {
    }

    public void delChars(int destRow, int destCol, char c, int count) {
    }

    public void insChars(int destRow, int destCol, char c, int count) {
    }

    public void clearEOL(char c, int count) {
    }

    public void clearBOL(char c, int count) {
    }

    public void clearLine(char c, int count) {
    }

    public void clearEOD(char c, int count) {
    }

    public void clearBOD(char c, int count) {
    }

    public void clearAll(char c, int count) {
    }

    public void rollRegion(int top, int bottom, int dif) {
    }

    public void rollScreen(int dif) {
    }

    public void receive(char c) {
        addChar(c);
    }

    /**
     * Each copy goes through addChar on its own, so any copy can end a line.
     */
    public void receive(char c, int count) {
        for (int i = 0; i < count; i++) {
            addChar(c);
        }
    }

    public void send(char c) {
        emu.send(c);
    }

    /**
     * The monitor is stopped before the file is closed; a close failure is printed only if the
     * monitor still reports running.
     */
    public void connectionClosed() {
         monitor.stopMonitor();
      try{
         closeOutputFile();
    } catch (IOException ex) {
            if (this.monitor.isRunning()) {
                ex.printStackTrace();
            }
    }
    } 
}
