/*
 * Renders a six-slot collage and lets the user replace any slot's photo with a tap. setBitmaps
 * only saves six images. onCreateView inflates the layout, resolves the six TouchImageView slots
 * and loads the saved images, which means setBitmaps must be called beforehand. A tap hands its
 * slot number to the host ApplicationActivity through changeBitmap, then starts a single-photo
 * picker that reports back to that activity.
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

public class Collage17 extends Fragment {

    TouchImageView i1, i2, i3, i4, i5, i6;

    Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6;
    /**
     * Slot number of the last tap, in the range 1 to 6. It is assigned immediately before
     * changeBitmap gets it.
     */
    int no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment manager, not inflate, attaches this view to container. Passing container
        // lets the root's layout parameters resolve.
        View v = inflater.inflate(R.layout.fragment_collage17, container, false);
        i1 = v.findViewById(R.id.c17i1);
        i2 = v.findViewById(R.id.c17i2);
        i3 = v.findViewById(R.id.c17i3);
        i4 = v.findViewById(R.id.c17i4);
        i5 = v.findViewById(R.id.c17i5);
        i6 = v.findViewById(R.id.c17i6);

        // These fields are consulted only at this point, so images set after the view exists stay
        // hidden until it is recreated.
        i1.setImageBitmap(bitmap1);
        i2.setImageBitmap(bitmap2);
        i3.setImageBitmap(bitmap3);
        i4.setImageBitmap(bitmap4);
        i5.setImageBitmap(bitmap5);
        i6.setImageBitmap(bitmap6);
        i1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The host learns the slot first. The cast throws ClassCastException if the host
                // is not an ApplicationActivity.
                no = 1;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                // Requests a single photo with camera and GIFs enabled and preview disabled. Since
                // the activity starts it with request code 233, the activity gets the result, not
                // this fragment.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);
            }
        });
        // The handlers from here on are identical apart from the slot number, 2 through 6.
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
     * Saves the images in slot order, b1 to slot 1 and b6 to slot 6, and does not draw them.
     * Invoke before the view is created.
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
