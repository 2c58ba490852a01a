package com.dortera.cbpl.tool.core.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Http响应包装器，将响应内容缓存以便读取。
 * </p>
 *
 */
public class ResponseWrapper extends HttpServletResponseWrapper {

    private static final Logger logger = LoggerFactory.getLogger(ResponseWrapper.class);

    /**
     * Output written through this wrapper lands only in this buffer, not in the wrapped response.
     */
    private final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    public ResponseWrapper(HttpServletResponse response) {
        super(response);
    }

    @Override
    public PrintWriter getWriter() {
        // Each call creates a new writer over the same buffer. Text is encoded in the platform
        // default charset and reaches the buffer only once that writer is flushed.
        return new PrintWriter(outputStream);
    }

    @Override
    public ServletOutputStream getOutputStream() {
        return new ServletOutputStream() {
            @Override
            public boolean isReady() {
                return false;
            }

            @Override
            public void setWriteListener(WriteListener writeListener) {
            }

            @Override
            public void write(int b) {
                outputStream.write(b);
            }
        };
    }

    public byte[] getResponseData() {
        try {
            // This flushes only the byte buffer, not any writer handed out by getWriter.
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toByteArray();
    }

    @SneakyThrows
    public String getResponseString() {
        // The bytes are decoded as UTF-8, whatever character encoding the response declares.
        return new String(getResponseData(), StandardCharsets.UTF_8);
    }
}
