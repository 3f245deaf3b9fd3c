/*
 * Shows the five-cell fragment_collage10 layout, filling each TouchImageView cell from a bitmap
 * stored earlier by setBitmaps. The bitmaps are bound only when the view is inflated, so they must
 * be set beforehand. A tap on any cell sends that cell's slot number, 1 to 5, to the host
 * ApplicationActivity via changeBitmap and then launches a single-photo picker that reports back
 * to the activity.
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

public class Collage10 extends Fragment {

    /**
     * Cells in slot order, looked up again each time the layout is inflated.
     */
    TouchImageView i1, i2, i3, i4, i5;
    /**
     * Held only in memory and null until setBitmaps is called; a fragment rebuilt by the framework
     * has none of them.
     */
    Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5;
    /**
     * Last tapped slot number, 1 to 5, or 0 before any tap.
     */
    int no;
    /**
     * A public empty constructor lets the framework re-instantiate the fragment.
     */
    public Collage10(){


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_collage10, container, false);

        // The ids must name TouchImageView widgets in fragment_collage10; any other view type
        // makes this assignment throw ClassCastException.
        i1 = v.findViewById(R.id.c10i1);
        i2 = v.findViewById(R.id.c10i2);
        i3 = v.findViewById(R.id.c10i3);
        i4 = v.findViewById(R.id.c10i4);
        i5 = v.findViewById(R.id.c10i5);

        // This one-time binding means bitmaps passed in after the view exists are not displayed
        // until the next inflation.
        i1.setImageBitmap(bitmap1);
        i2.setImageBitmap(bitmap2);
        i3.setImageBitmap(bitmap3);
        i4.setImageBitmap(bitmap4);
        i5.setImageBitmap(bitmap5);

        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host must be an ApplicationActivity for this cast to work. It learns the
                // slot before the picker starts, so the number is already set when a chosen photo
                // comes back.
                no = 1;

                ((ApplicationActivity) getActivity()).changeBitmap(no);

                // Limited to one photo, with camera and GIF entries shown and no preview step.
                // Because the activity starts it, request code 233 is delivered to the activity's
                // onActivityResult rather than to this fragment.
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
                // The last cell uses slot 5, the top of this layout's range.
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
        return v;
    }

    /**
     * Only keeps the five references, b1 for cell 1 through b5 for cell 5; it neither copies them
     * nor refreshes a view already on screen.
     */
    public void setBitmaps(Bitmap b1, Bitmap b2, Bitmap b3, Bitmap b4, Bitmap b5){
        bitmap1 = b1;
        bitmap2 = b2;
        bitmap3 = b3;
        bitmap4 = b4;
        bitmap5 = b5;
    }

}
