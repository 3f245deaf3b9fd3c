/*
 * Builds a five-slot photo collage from the fragment_collage7 layout and lets each slot be swapped
 * for a new picture. setBitmaps supplies the images up front, and onCreateView places them in the
 * slot views and wires a click listener to each one. A click writes the slot's number into no,
 * reports it to the hosting ApplicationActivity with changeBitmap, and opens the single-photo
 * picker; the chosen image returns to the activity, not to this fragment.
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

public class Collage7 extends Fragment {

    TouchImageView i1,i2,i3,i4,i5;
    /**
     * Each bitmap is shown only when onCreateView runs; a value set after that stays off screen
     * until the view is rebuilt.
     */
    Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5;
    /**
     * Holds the slot that was tapped most recently, from 1 to 5, or 0 if no slot has been tapped.
     */
    int no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment manager attaches the
        // returned view.
        View v = inflater.inflate(R.layout.fragment_collage7, container, false);
        // IDs c7i1 to c7i5 map in order to bitmap1 to bitmap5, so the nth view shows the nth
        // bitmap given to setBitmaps.
        i1 = v.findViewById(R.id.c7i1);
        i1.setImageBitmap(bitmap1);
        i2 = v.findViewById(R.id.c7i2);
        i2.setImageBitmap(bitmap2);
        i3 = v.findViewById(R.id.c7i3);
        i3.setImageBitmap(bitmap3);
        i4 = v.findViewById(R.id.c7i4);
        i4.setImageBitmap(bitmap4);
        i5 = v.findViewById(R.id.c7i5);
        i5.setImageBitmap(bitmap5);
        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slot number is reported before the picker opens, so the activity holds it by
                // the time a photo comes back; hosting this fragment outside ApplicationActivity
                // makes the cast fail.
                no = 1;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                // The picker takes one photo, allows the camera and GIFs, and has no preview;
                // request code 233 with getActivity() routes the result to the activity.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);
            }
        });
        i2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Slot 2 follows the same steps as slot 1.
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
                // Slot 3 follows the same steps as slot 1.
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
                // Slot 4 follows the same steps as slot 1.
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
                // Slot 5 follows the same steps as slot 1.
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
        return v;
    }

    /**
     * The arguments go to slots 1 to 5 in order; call this before the view is created so they are
     * displayed.
     */
    public void setBitmaps(Bitmap b1, Bitmap b2, Bitmap b3, Bitmap b4, Bitmap b5)
    {
        this.bitmap1 = b1;
        this.bitmap2 = b2;
        this.bitmap3 = b3;
        this.bitmap4 = b4;
        this.bitmap5 = b5;
    }
}
