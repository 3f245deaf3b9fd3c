/*
 * Shows a collage of six slots and lets a tap on any slot swap in a new photo. setBitmaps merely
 * stores six images. onCreateView inflates the layout, gets the six TouchImageView slots and puts
 * the stored images in them, so setBitmaps has to run before the view is created. Each tap tells
 * the host ApplicationActivity its slot number through changeBitmap and then opens a one-photo
 * picker whose result goes to that activity.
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

public class Collage18 extends Fragment {

    TouchImageView i1, i2, i3, i4, i5, i6;

    Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6;
    /**
     * Most recently tapped slot, 1 to 6. It is stored just before it is passed to changeBitmap.
     */
    int no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The fragment manager attaches the view, so attachToRoot stays false. container is passed
        // only to give the root its layout parameters.
        View v = inflater.inflate(R.layout.fragment_collage18, container, false);
        i1 = v.findViewById(R.id.c18i1);
        i2 = v.findViewById(R.id.c18i2);
        i3 = v.findViewById(R.id.c18i3);
        i4 = v.findViewById(R.id.c18i4);
        i5 = v.findViewById(R.id.c18i5);
        i6 = v.findViewById(R.id.c18i6);

        // Stored images are applied only here. A setBitmaps call after the view exists is
        // invisible until the view is created again.
        i1.setImageBitmap(bitmap1);
        i2.setImageBitmap(bitmap2);
        i3.setImageBitmap(bitmap3);
        i4.setImageBitmap(bitmap4);
        i5.setImageBitmap(bitmap5);
        i6.setImageBitmap(bitmap6);
        i1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tells the host the slot before the picker opens. A host other than
                // ApplicationActivity makes the cast throw ClassCastException.
                no = 1;
                ((ApplicationActivity)getActivity()).changeBitmap(no);
                // Allows one photo, shows camera and GIFs and turns preview off. It is started
                // from the activity with request code 233, so that activity, not this fragment,
                // receives the result.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);
            }
        });
        // The remaining handlers follow the same steps with slot numbers 2 to 6.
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
     * Stores the images by slot, b1 for slot 1 through b6 for slot 6, without updating views. It
     * must be called before the view is built.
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
