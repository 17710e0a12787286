/*
 * Sends a list of tile lines to the server's /tiles endpoint as one gzip-compressed POST body. It
 * runs on whatever thread executes this Runnable.
 */
package com.branelia.sgqlz.uc.config;

import com.branelia.sgqlz.uc.core.GameContext;
import com.branelia.sgqlz.uc.net.HttpClient2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.zip.GZIPOutputStream;

final class TileUploadTask implements Runnable {
    final TileUploader uploader;
    List tileLines;

    TileUploadTask(TileUploader uploader, List list) {
        this.uploader = uploader;
        this.tileLines = list;
    }

    @Override
    public void run() {
        try {
            GZIPOutputStream localGZIPOutputStream;
            HttpClient2.getInstance();
            HttpURLConnection localHttpURLConnection = HttpClient2.openPostConnection(String.valueOf(GameContext.serverUrl) + "/tiles");

            ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
            // Each line is UTF-8 encoded and followed by CRLF, and everything is compressed in
            // memory before the connection's output stream is touched.
            localGZIPOutputStream = new GZIPOutputStream(localByteArrayOutputStream);
            for (String linetemp : (List<String>) tileLines) {
                localGZIPOutputStream.write(linetemp.getBytes("UTF-8"));
                localGZIPOutputStream.write("\r\n".getBytes("UTF-8"));
            }

            // The gzip stream must be finished and closed before toByteArray is called, or
            // buffered data and the trailer would be missing from the body.
            localGZIPOutputStream.finish();
            localGZIPOutputStream.flush();
            localGZIPOutputStream.close();
            OutputStream localOutputStream = localHttpURLConnection
                    .getOutputStream();
            localOutputStream.write(localByteArrayOutputStream.toByteArray());
            localOutputStream.flush();
            localOutputStream.close();
            // Any status other than 200 becomes an IOException, which, like every I/O failure
            // here, is only printed.
            int rspCode = localHttpURLConnection.getResponseCode();
            if (rspCode != 200)
                throw new IOException("http error,response code:" + rspCode);
            localHttpURLConnection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
