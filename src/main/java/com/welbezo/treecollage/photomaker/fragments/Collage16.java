/*
 * Displays a collage of six slots and lets the user swap the photo in any slot by tapping it.
 * setBitmaps just records six images. onCreateView inflates the layout, looks up the six
 * TouchImageView slots and assigns those images, so setBitmaps has to come first. A tap sends its
 * slot number to the host ApplicationActivity through changeBitmap and then opens a one-image
 * picker whose result goes back to that activity.
 */
package com.welbezo.treecollage.photomaker.fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbezo.treecollage.photomaker.ApplicationActivity;
import com.welbezo.treecollage.photomaker.R;
import com.welbezo.treecollage.photomaker.TouchImageView;

import me.iwf.photopicker.PhotoPicker;

public class Collage16 extends Fragment {

    TouchImageView i1, i2, i3, i4, i5, i6;

    Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6;
    /**
     * Holds the number of the most recently tapped slot, 1 to 6, set just before changeBitmap
     * receives it.
     */
    int no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With attachToRoot false, the fragment manager attaches the view to container. Passing
        // container only supplies layout parameters for the root.
        View v = inflater.inflate(R.layout.fragment_collage16, container, false);
        i1 = v.findViewById(R.id.c16i1);
        i2 = v.findViewById(R.id.c16i2);
        i3 = v.findViewById(R.id.c16i3);
        i4 = v.findViewById(R.id.c16i4);
        i5 = v.findViewById(R.id.c16i5);
        i6 = v.findViewById(R.id.c16i6);

        // The images are applied here and nowhere else, so setBitmaps after view creation shows
        // nothing new until the view is rebuilt.
        i1.setImageBitmap(bitmap1);
        i2.setImageBitmap(bitmap2);
        i3.setImageBitmap(bitmap3);
        i4.setImageBitmap(bitmap4);
        i5.setImageBitmap(bitmap5);
        i6.setImageBitmap(bitmap6);
        i1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports the slot before opening the picker. The cast requires an
                // ApplicationActivity host, and any other host makes the tap throw
                // ClassCastException.
                no = 1;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                // One photo at most, with camera and GIFs on and preview off. The picker is
                // started from the activity with request code 233, so the result arrives at the
                // activity rather than at this fragment.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);
            }
        });
        // This and the later handlers match the first one except for the slot number, which runs
        // from 2 to 6.
        i2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               no = 2;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);

            }
        });
        i3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                no = 3;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);

            }
        });
        i4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               no = 4;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);

            }
        });
        i5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                no = 5;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);
            }
        });
        i6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                no = 6;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);
            }
        });

        return v;
    }

    /**
     * Records the images in slot order, b1 for slot 1 through b6 for slot 6, without touching the
     * views. It must be called before the view is created.
     */
    public void setBitmaps(Bitmap b1, Bitmap b2, Bitmap b3, Bitmap b4, Bitmap b5, Bitmap b6){
        bitmap1 = b1;
        bitmap2 = b2;
        bitmap3 = b3;
        bitmap4 = b4;
        bitmap5 = b5;
        bitmap6 = b6;

    }

}
