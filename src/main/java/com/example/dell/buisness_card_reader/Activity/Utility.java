package com.example.dell.buisness_card_reader.Activity;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class Utility {
    /**
     * Registration_act.onRequestPermissionsResult resumes the chosen photo action on this code.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    /**
     * True when the photo choices may run now; otherwise asks for the storage and camera
     * permissions and answers false.
     */
    public static boolean checkPermission(final Context context) {
        // All three must be held. If any is missing, all three are asked for again.
        String[] permissions = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA};
        if (Registration_act.hasPermissions(context, permissions)) {
            return true;
        }
        // context must be an Activity or this cast throws. The answer comes later in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions((Activity) context, permissions, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
        return false;
    }
}
