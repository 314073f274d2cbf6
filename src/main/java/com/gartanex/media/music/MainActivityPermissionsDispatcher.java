/*
 * Gates MainActivity.doInformaActivity behind the WRITE_EXTERNAL_STORAGE runtime permission. If
 * the permission is already held, it runs the action immediately. Otherwise it asks the system
 * with request code 0, and MainActivity.onRequestPermissionsResult forwards the reply back here.
 */
package com.gartanex.media.music;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class MainActivityPermissionsDispatcher {
  private static final int REQUEST_DOINFORMAACTIVITY = 0;

  private static final String[] PERMISSION_DOINFORMAACTIVITY = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private MainActivityPermissionsDispatcher() {
  }

  static void doInformaActivityWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOINFORMAACTIVITY)) {
      target.doInformaActivity();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_DOINFORMAACTIVITY, REQUEST_DOINFORMAACTIVITY);
    }
  }

  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOINFORMAACTIVITY:
      // The action runs only when PermissionUtils verifies the grant results. A denial, or any
      // other request code, ends here without navigating.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.doInformaActivity();
      }
      break;
      default:
      break;
    }
  }
}
