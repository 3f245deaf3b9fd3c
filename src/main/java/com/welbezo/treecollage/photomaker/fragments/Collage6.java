/*
 * Shows five photos in a collage layout and lets the user replace any one of them. The host must
 * call setBitmaps before the view is built, because onCreateView is the only place the bitmaps
 * reach the slot views. Tapping a slot records its number (1 to 5), hands that number to the
 * hosting ApplicationActivity through changeBitmap, and then opens a one-photo picker whose result
 * goes to the activity.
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

public class Collage6 extends Fragment {

    TouchImageView i1,i2,i3,i4,i5;
    /**
     * These are read only in onCreateView, so a setBitmaps call after the view exists changes the
     * fields but not the images on screen.
     */
    Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5;
    /**
     * Holds the number of the last tapped slot, from 1 to 5, or 0 before any tap.
     */
    int no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_collage6, container, false);
        // Slot n is the view with id c6in and shows bitmapn, so c6i1 shows bitmap1 and c6i5 shows
        // bitmap5.
        i1 = v.findViewById(R.id.c6i1);
        i1.setImageBitmap(bitmap1);
        i2 = v.findViewById(R.id.c6i2);
        i2.setImageBitmap(bitmap2);
        i3 = v.findViewById(R.id.c6i3);
        i3.setImageBitmap(bitmap3);
        i4 = v.findViewById(R.id.c6i4);
        i4.setImageBitmap(bitmap4);
        i5 = v.findViewById(R.id.c6i5);
        i5.setImageBitmap(bitmap5);
        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity gets the slot number before the picker starts, so it already has it
                // when the picked photo returns; the cast throws if the host is not an
                // ApplicationActivity.
                no = 1;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                // The picker allows exactly one photo, offers the camera and GIFs, and skips
                // preview; it is started from the activity with request code 233, so the activity
                // receives the result.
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
                // This is the same flow as slot 1, but for slot 2.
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
                // This is the same flow as slot 1, but for slot 3.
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
                // This is the same flow as slot 1, but for slot 4.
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
                // This is the same flow as slot 1, but for slot 5.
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
     * Only stores the five references, in slot order; nothing is drawn until onCreateView runs.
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
