/*
 * Presents a six-slot collage whose slots are filled from images handed in earlier, and lets a tap
 * on any slot replace its photo. setBitmaps only keeps six references. onCreateView inflates the
 * layout, finds the six TouchImageView slots and shows the kept images, so the images must be set
 * first to appear. Each tap passes its slot number to the host ApplicationActivity via
 * changeBitmap, then launches a single-photo picker answered to that activity.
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

public class Collage15 extends Fragment {

    TouchImageView i1, i2, i3, i4, i5, i6;

    Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6;
    /**
     * Slot chosen by the latest tap, from 1 to 6. It is set right before being handed to
     * changeBitmap.
     */
    int no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view is not attached here: the fragment manager adds it to container. The container
        // is still passed so the root's layout parameters apply.
        View v = inflater.inflate(R.layout.fragment_collage15, container, false);
        i1 = v.findViewById(R.id.c15i1);
        i2 = v.findViewById(R.id.c15i2);
        i3 = v.findViewById(R.id.c15i3);
        i4 = v.findViewById(R.id.c15i4);
        i5 = v.findViewById(R.id.c15i5);
        i6 = v.findViewById(R.id.c15i6);

        // Only this step reads the stored bitmaps. Setting them after the view exists has no
        // visible effect until onCreateView runs again.
        i1.setImageBitmap(bitmap1);
        i2.setImageBitmap(bitmap2);
        i3.setImageBitmap(bitmap3);
        i4.setImageBitmap(bitmap4);
        i5.setImageBitmap(bitmap5);
        i6.setImageBitmap(bitmap6);
        i1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The slot number goes to the host first. The cast means any host other than
                // ApplicationActivity makes the tap throw ClassCastException.
                no = 1;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                // Limits the picker to one photo, shows camera and GIFs and skips preview. Because
                // the activity starts it with request code 233, the activity, not this fragment,
                // receives the result.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);

            }
        });
        // Every remaining handler repeats this pattern with its own slot number, 2 up to 6.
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
     * Keeps the six images in slot order, b1 for slot 1 and b6 for slot 6, and draws nothing. Call
     * before the fragment's view is built.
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
