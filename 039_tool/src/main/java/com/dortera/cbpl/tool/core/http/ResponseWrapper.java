package com.dortera.cbpl.tool.core.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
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

    /**
     * One writer over the buffer, flushed when the data is read.
     */
    private PrintWriter writer;

    @Override
    public PrintWriter getWriter() throws UnsupportedEncodingException {
        // Text is encoded in the response's character encoding, the one its bytes go out with.
        if (writer == null) {
            writer = new PrintWriter(new OutputStreamWriter(outputStream, getCharacterEncoding()));
        }
        return writer;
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
            if (writer != null) {
                writer.flush();
            }
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outputStream.toByteArray();
    }

    @SneakyThrows
    public String getResponseString() {
        // Text written through the writer is decoded in the response's character encoding, the
        // one the writer encoded it in; bytes written to the output stream are taken as UTF-8.
        return new String(getResponseData(), writer != null ? getCharacterEncoding() : StandardCharsets.UTF_8.name());
    }
}
