package com.tortato.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

/**
 * multipart/form-data body built from the fields and files of a RequestParams. Parts are written
 * into a buffer as they are added, so the entity can be written out any number of times.
 */
class MultipartEntity implements HttpEntity {

    private static final String APPLICATION_OCTET_STREAM = "application/octet-stream";
    private static final String CRLF = "\r\n";
    private static final String CHARSET = "UTF-8";

    private final String boundary;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    /**
     * The parts themselves are added by RequestParams.toEntity, text fields first, then files.
     */
    public MultipartEntity(RequestParams params) {
        // 30 random characters from the same safe set RequestParams uses.
        StringBuilder buf = new StringBuilder();
        // The boundary must not occur inside any part; 30 random characters make a clash unlikely.
        Random rand = new Random();
        for (int i = 0; i < 30; i++) {
            buf.append(RequestParams.SAFE_CHARS[rand.nextInt(RequestParams.SAFE_CHARS.length)]);
        }
        this.boundary = buf.toString();
    }

    /**
     * Text parts carry no Content-Type line and never write the closing boundary. Example: name
     * "a", value "b" adds 34 + 42 + 2 + 1 + 2 = 81 bytes; non-ASCII values count as multi-byte
     * UTF-8.
     */
    public void addTextPart(String name, String value) {
        try {
            writeString("--" + boundary + CRLF);
            writeString("Content-Disposition: form-data; name=\"" + name + "\"" + CRLF);
            writeString(CRLF);
            writeString(value);
            writeString(CRLF);
        } catch (IOException e) {
            // Errors are only logged; a part may remain half-written in the buffer.
            e.printStackTrace();
        }
    }

    public void addFilePart(String name, String fileName, InputStream stream, boolean isLast) {
        addFilePart(name, fileName, stream, APPLICATION_OCTET_STREAM, isLast);
    }

    /**
     * Copies the whole stream into the body and closes it. The closing boundary follows only the
     * part added with isLast true.
     */
    public void addFilePart(String name, String fileName, InputStream stream, String contentType, boolean isLast) {
        try {
            writeString("--" + boundary + CRLF);
            writeString("Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"" + CRLF);
            writeString("Content-Type: " + contentType + CRLF);
            writeString(CRLF);
            // The whole file is copied into memory, which is what makes the length exact and the
            // body repeatable.
            byte[] tmp = new byte[4096];
            int l;
            while ((l = stream.read(tmp)) != -1) {
                out.write(tmp, 0, l);
            }
            writeString(CRLF);
            if (isLast) {
                writeString("--" + boundary + "--" + CRLF);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed even when reading fails, so callers must not use it afterwards.
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void writeString(String s) throws IOException {
        out.write(s.getBytes(CHARSET));
    }

    @Override
    public boolean isRepeatable() {
        // The body lives in memory, so it can be sent again, e.g. on a retry.
        return true;
    }

    @Override
    public boolean isChunked() {
        return false;
    }

    @Override
    public long getContentLength() {
        // Exact byte count of everything added so far; parts added later change it.
        return out.size();
    }

    @Override
    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }

    @Override
    public Header getContentEncoding() {
        // No Content-Encoding header is sent.
        return null;
    }

    @Override
    public InputStream getContent() throws IOException, UnsupportedOperationException {
        // A fresh stream over a copy of the buffer on every call.
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream outstream) throws IOException {
        out.writeTo(outstream);
    }

    @Override
    public boolean isStreaming() {
        return false;
    }

    /**
     * Nothing to release; the buffer is owned by this entity.
     */
    @Override
    public void consumeContent() throws IOException {
    }
}
