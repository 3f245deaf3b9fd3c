/*
 * Stand-in for the PhotoPicker library, which no package registry reachable here serves. It has
 * only the members that the collages call, and hands the pick to the platform's own picker
 * (ACTION_GET_CONTENT for image/*, which takes GIFs too); the chosen photo's Uri comes back to the
 * activity's onActivityResult as data.getData(). The platform picker has no switch for a camera or
 * a preview step, so those options are taken and left unused.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private int photoCount;

        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            return this;
        }

        public Builder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            if (photoCount > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
