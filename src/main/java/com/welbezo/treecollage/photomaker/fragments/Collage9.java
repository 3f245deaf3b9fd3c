/*
 * Presents five photos in the fragment_collage9 arrangement, each of which can be tapped to choose
 * a new picture. The host fills the five bitmaps through setBitmaps, and onCreateView then binds
 * them to the slot views and attaches the listeners. A tap sets no to that slot's number, reports
 * it to ApplicationActivity through changeBitmap, and opens a one-photo picker whose result is
 * delivered to the activity.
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

public class Collage9 extends Fragment {

    TouchImageView i1,i2,i3,i4,i5;
    /**
     * These are only read while the view is being built, so setting them afterwards has no visible
     * effect until onCreateView runs again.
     */
    Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5;
    /**
     * Stores the most recently tapped slot, 1 to 5, and starts at 0.
     */
    int no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment manager adds the returned view, which is why it is not attached to the
        // container here.
        View v = inflater.inflate(R.layout.fragment_collage9, container, false);
        // View c9in displays bitmapn for n from 1 to 5.
        i1 = v.findViewById(R.id.c9i1);
        i1.setImageBitmap(bitmap1);
        i2 = v.findViewById(R.id.c9i2);
        i2.setImageBitmap(bitmap2);
        i3 = v.findViewById(R.id.c9i3);
        i3.setImageBitmap(bitmap3);
        i4 = v.findViewById(R.id.c9i4);
        i4.setImageBitmap(bitmap4);
        i5 = v.findViewById(R.id.c9i5);
        i5.setImageBitmap(bitmap5);
        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting the slot before launching the picker means the activity already has
                // the number when the picked photo comes back; the cast needs an
                // ApplicationActivity as host.
                no = 1;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                // The picker returns one photo, with camera and GIF options and no preview; it
                // starts from the activity with request code 233, so the activity receives the
                // result.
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
                // Slot 2 reuses slot 1's steps with its own number.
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
                // Slot 3 reuses slot 1's steps with its own number.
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
                // Slot 4 reuses slot 1's steps with its own number.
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
                // Slot 5 reuses slot 1's steps with its own number.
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
     * Keeps the five bitmaps for slots 1 to 5 in argument order; it must run before onCreateView
     * for them to appear.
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
