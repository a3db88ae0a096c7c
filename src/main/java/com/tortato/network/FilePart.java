/*
 * One file to upload; a null name is sent as "nofilename".
 */
package com.tortato.network;

import java.io.InputStream;

class FilePart {

    public String contentType;
    public String fileName;
    public InputStream stream;

    public String getFileName() {
        return fileName != null ? fileName : "nofilename";
    }
}
