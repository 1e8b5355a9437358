/*
 * Opens the camera as soon as it starts and saves the returned bitmap as card.jpg in internal
 * storage. It then starts Scan_Result_act with that path and the name of the result file. The
 * activity has no layout and finishes after any camera result, so leaving the camera skips past
 * it.
 */
package com.example.dell.buisness_card_reader.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Takes a photo of a card and hands it to Scan_Result_act, which reads it through the OCR.
 */
public class Scan_act extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches the camera's reply against.
     */
    private int REQUEST_CAMERA = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            // Without EXTRA_OUTPUT, the "data" extra of ACTION_IMAGE_CAPTURE holds a small
            // thumbnail bitmap, not the full-size photo.
            Bitmap bm = (Bitmap) data.getExtras().get("data");
            File image = new File(getFilesDir(), "card.jpg");
            try (FileOutputStream out = new FileOutputStream(image)) {
                // 100 is the highest JPEG quality setting.
                bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Intent results = new Intent(Scan_act.this, Scan_Result_act.class);
            results.putExtra("IMAGE_PATH", image.getPath());
            // A bare file name; AsyncProcessTask resolves it through openFileOutput in the app's
            // files directory.
            results.putExtra("RESULT_PATH", "result.txt");
            startActivity(results);
        }
        // Runs for cancelled and unmatched results too, so this screen never stays open.
        finish();
    }
}
