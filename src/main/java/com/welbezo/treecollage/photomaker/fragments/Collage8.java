/*
 * Fills the five views of the fragment_collage8 layout with bitmaps handed in earlier and turns
 * each view into a button for picking a replacement photo. setBitmaps stores the images, and
 * onCreateView looks up all five views, shows the images and attaches the listeners. On a tap, the
 * slot number goes into no and then to ApplicationActivity.changeBitmap, after which the photo
 * picker opens for a single image that the activity receives.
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

public class Collage8 extends Fragment {

    TouchImageView i1,i2,i3,i4,i5;
    /**
     * These must be set through setBitmaps before onCreateView, because that is the only point
     * where they are copied into the views.
     */
    Bitmap bitmap1,bitmap2,bitmap3,bitmap4,bitmap5;
    /**
     * Set to 1 through 5 by the listener of the tapped slot, and 0 until the first tap.
     */
    int no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false leaves attaching to the fragment manager, which adds
        // the returned view.
        View v = inflater.inflate(R.layout.fragment_collage8, container, false);
        // All five views are looked up before any bitmap is set; the result is the same as binding
        // each one as it is found.
        i1 = v.findViewById(R.id.c8i1);
        i2 = v.findViewById(R.id.c8i2);
        i3 = v.findViewById(R.id.c8i3);
        i4 = v.findViewById(R.id.c8i4);
        i5 = v.findViewById(R.id.c8i5);
        // The nth view gets the nth bitmap, so view c8i1 shows bitmap1.
        i1.setImageBitmap(bitmap1);
        i2.setImageBitmap(bitmap2);
        i3.setImageBitmap(bitmap3);
        i4.setImageBitmap(bitmap4);
        i5.setImageBitmap(bitmap5);
        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changeBitmap runs before the picker is launched, so the activity knows which
                // slot to fill when the photo arrives; a host other than ApplicationActivity would
                // make this cast throw.
                no = 1;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                // The picker is limited to one photo, with camera and GIF choices and preview
                // turned off; because it is launched from the activity with code 233, the activity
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
                // Identical to slot 1 except that the number is 2.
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
                // Identical to slot 1 except that the number is 3.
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
                // Identical to slot 1 except that the number is 4.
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
                // Identical to slot 1 except that the number is 5.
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
     * Stores b1 to b5 for slots 1 to 5; calling this after the view exists leaves the displayed
     * images unchanged.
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
