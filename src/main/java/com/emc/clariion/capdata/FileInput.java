/*
 * Adapts a path and an open BufferedReader to IInputInterface, forwarding readLine and close to
 * the reader.
 */
package com.emc.clariion.capdata;

import com.emc.clariion.utility.IInputInterface;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * Simple file input stream
 */
public class FileInput implements IInputInterface {

    String path;
    BufferedReader br = null;

    public FileInput(String path, BufferedReader br) {
        this.path = path;
        this.br = br;
    }

    /**
     * Keeps the text after the last backslash, so C:\data\cap.txt gives cap.txt. With no
     * backslash, lastIndexOf gives -1 and the whole path is returned.
     */
    public String getSimpleName() {
        String simpleName = getName();
        int i = simpleName.lastIndexOf('\\');
        return simpleName.substring(i + 1);
    }

    public String getName() {
        return path;
    }

    public String readLine() throws IOException {
        return br.readLine();
    }

    public void close() throws IOException {
        br.close();
    }

}
