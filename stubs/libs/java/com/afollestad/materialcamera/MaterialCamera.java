// Stand-in for afollestad's material-camera com.afollestad.materialcamera.MaterialCamera: the
// builder a Fragment starts the camera with. A camera is a device, so this plain stand-in hands
// the shot to the system camera (MediaStore.ACTION_IMAGE_CAPTURE) for the fragment's
// onActivityResult, asking it to save the picture in saveDir.
package com.afollestad.materialcamera;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

public class MaterialCamera {

    private final Fragment fragment;
    private File saveDir;
    private boolean defaultToFrontFacing;

    public MaterialCamera(Fragment fragment) {
        this.fragment = fragment;
    }

    public MaterialCamera saveDir(File dir) {
        saveDir = dir;
        return this;
    }

    /** Kept for the library's builder; the system camera shows its own hints. */
    public MaterialCamera showPortraitWarning(boolean show) {
        return this;
    }

    /** Kept for the library's builder; the system camera offers its own retake. */
    public MaterialCamera allowRetry(boolean allow) {
        return this;
    }

    public MaterialCamera defaultToFrontFacing(boolean front) {
        defaultToFrontFacing = front;
        return this;
    }

    /** A still picture instead of a video; the system camera's image capture is always one. */
    public MaterialCamera stillShot() {
        return this;
    }

    public void start(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (saveDir != null) {
            saveDir.mkdirs();
            File picture = new File(saveDir, "IMG_" + System.currentTimeMillis() + ".jpg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture));
        }
        if (defaultToFrontFacing) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
        }
        fragment.startActivityForResult(intent, requestCode);
    }
}
