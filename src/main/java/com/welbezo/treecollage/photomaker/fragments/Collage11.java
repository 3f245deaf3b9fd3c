/*
 * Drives a six-cell collage, fragment_collage11, whose TouchImageView cells show bitmaps handed in
 * through setBitmaps. onCreateView binds the cells and reads the stored bitmaps a single time, so
 * setBitmaps has to be called before the view is created. Each cell's click handler writes its
 * slot number, 1 to 6, passes it to the host ApplicationActivity through changeBitmap and then
 * starts a one-photo picker. The picker is started from the activity, so the chosen photo goes
 * back to the activity and not to this fragment.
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

public class Collage11 extends Fragment {

    /**
     * Six cells in slot order; each new inflation replaces these references.
     */
    TouchImageView i1, i2, i3, i4, i5, i6;
    /**
     * Bitmaps for slots 1 to 6, null until setBitmaps assigns them, and not kept in arguments or
     * saved state across recreation.
     */
    Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6;

    /**
     * Slot of the most recently tapped cell, between 1 and 6; it stays 0 until the first tap.
     */
    int no;

    /**
     * The framework uses this public no-argument constructor when it recreates the fragment, and
     * that new instance has all six bitmap fields null.
     */
    public Collage11(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_collage11, container, false);

        // Every id must resolve to a TouchImageView inside fragment_collage11, otherwise the typed
        // assignment throws ClassCastException.
        i1 = v.findViewById(R.id.c11i1);
        i2 = v.findViewById(R.id.c11i2);
        i3 = v.findViewById(R.id.c11i3);
        i4 = v.findViewById(R.id.c11i4);
        i5 = v.findViewById(R.id.c11i5);
        i6 = v.findViewById(R.id.c11i6);

        // Bitmaps are copied into the cells only at this point, so replacing them later through
        // setBitmaps has no visible effect until the layout is inflated again.
        i1.setImageBitmap(bitmap1);
        i2.setImageBitmap(bitmap2);
        i3.setImageBitmap(bitmap3);
        i4.setImageBitmap(bitmap4);
        i5.setImageBitmap(bitmap5);
        i6.setImageBitmap(bitmap6);

        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cell 1 is slot 1. Casting requires the host activity to be an
                // ApplicationActivity, and changeBitmap runs before the picker starts, so the slot
                // is known ahead of the result.
                no = 1;

                ((ApplicationActivity) getActivity()).changeBitmap(no);

                // Allows a single photo, shows the camera and GIFs, and skips preview. Starting it
                // from the activity routes request code 233 to the activity's onActivityResult,
                // not to this fragment.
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
            public void onClick(View view) {
                no = 2;

                ((ApplicationActivity) getActivity()).changeBitmap(no);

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
            public void onClick(View view) {
                no = 3;
                ((ApplicationActivity) getActivity()).changeBitmap(no);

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
            public void onClick(View view) {
                no = 4;
                ((ApplicationActivity) getActivity()).changeBitmap(no);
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
            public void onClick(View view) {
                no = 5;
                ((ApplicationActivity) getActivity()).changeBitmap(no);

                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);

            }
        });

        // The sixth cell follows the same pattern as the others and is the only one that sets slot
        // 6.
        i6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                no = 6;
                ((ApplicationActivity) getActivity()).changeBitmap(no);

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
     * Saves the six references in slot order b1 to b6; nothing is copied and no existing view is
     * updated.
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
