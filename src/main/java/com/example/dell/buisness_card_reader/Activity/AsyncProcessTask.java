/*
 * Uploads a card photo to the OCR service on a background thread and stores the recognised text
 * for Scan_Result_act. doInBackground POSTs the raw image bytes and copies a 200 reply into a
 * file. It returns whether every step succeeded, and onPostExecute hands that flag back to the
 * activity on the main thread.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Context;
import android.os.AsyncTask;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the card image to the OCR service and writes the recognised text into the app-private
 * file that Scan_Result_act.updateResults reads. The service's address is the system property
 * "ocr.url".
 */
public class AsyncProcessTask extends AsyncTask<String, Void, Boolean> {
    /**
     * The same activity supplies the timeout, opens the result file and receives updateResults.
     */
    private final Scan_Result_act activity;

    public AsyncProcessTask(Scan_Result_act activity) {
        this.activity = activity;
    }

    /**
     * args[0] is the image's path, args[1] the bare name of the result file.
     */
    @Override
    protected Boolean doInBackground(String... args) {
        try {
            // Without the "ocr.url" property, the upload goes to port 8080 on the device's own
            // loopback address.
            HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("ocr.url", "http://127.0.0.1:8080/ocr")).openConnection();
            // One activity.timeout value, in milliseconds as HttpURLConnection expects, bounds
            // both the connect and each read.
            connection.setConnectTimeout(activity.timeout);
            connection.setReadTimeout(activity.timeout);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setDoOutput(true);
            // Both streams close before the status is read, so the whole image is sent first.
            try (InputStream image = new FileInputStream(args[0]); OutputStream body = connection.getOutputStream()) {
                copy(image, body);
            }
            // Any status other than 200, including other 2xx codes, counts as failure and leaves
            // the result file untouched.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            // MODE_PRIVATE replaces any earlier content, so a new scan never appends to the
            // previous text.
            try (InputStream text = connection.getInputStream(); OutputStream result = activity.openFileOutput(args[1], Context.MODE_PRIVATE)) {
                copy(text, result);
            }
            return true;
        } catch (IOException e) {
            // Every I/O failure, from connecting to writing the file, ends as false; a failure in
            // the middle of the copy can leave a partly written file.
            e.printStackTrace();
            return false;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // read returns -1 only at end of stream, and only the n bytes actually read are written.
        // For example, a 20000-byte image goes out as 8192, 8192 and 3616 bytes.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        activity.updateResults(result);
    }
}
