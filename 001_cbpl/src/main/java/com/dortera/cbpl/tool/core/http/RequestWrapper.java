/*
 * Buffers the servlet request body into a byte array at construction, so filters and handlers can
 * read it as often as they like. Each getInputStream call returns a fresh stream over the same
 * bytes, and getReader and getBodyString decode them as UTF-8 whatever encoding the request
 * declares. The wrapper must be built before anything else consumes the original stream.
 */
package com.dortera.cbpl.tool.core.http;

import org.springframework.util.StreamUtils;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Request whose body is read once in the constructor and can then be read again.
 */
public class RequestWrapper extends HttpServletRequestWrapper {

    /**
     * Read once in the constructor and shared by every stream and reader handed out afterwards.
     */
    private final byte[] body;

    public RequestWrapper(HttpServletRequest request) {
        super(request);
        byte[] read;
        try {
            read = StreamUtils.copyToByteArray(request.getInputStream());
        } catch (IOException | IllegalStateException e) {
            // If the stream cannot be read, or the original request already used getReader
            // (IllegalStateException), the body becomes empty and the request carries on.
            read = new byte[0];
        }
        this.body = read;
    }

    public String getBodyString() {
        return new String(body, StandardCharsets.UTF_8);
    }

    @Override
    public ServletInputStream getInputStream() {
        ByteArrayInputStream in = new ByteArrayInputStream(body);
        return new ServletInputStream() {
            @Override
            public boolean isFinished() {
                // Finished once every buffered byte is consumed; an empty body is finished at
                // once.
                return in.available() == 0;
            }

            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public void setReadListener(ReadListener listener) {
                // Listener-based async reading is not supported here; isReady always answers true
                // because the bytes are already in memory.
                throw new UnsupportedOperationException();
            }

            @Override
            public int read() {
                return in.read();
            }
        };
    }

    @Override
    public BufferedReader getReader() {
        return new BufferedReader(new InputStreamReader(getInputStream(), StandardCharsets.UTF_8));
    }
}
