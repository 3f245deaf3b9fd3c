/*
 * Lays out a six-cell collage, fragment_collage12, each TouchImageView cell showing one of the
 * bitmaps stored by setBitmaps. onCreateView finds the cells and reads those stored bitmaps once,
 * which is why setBitmaps must be called before the view exists. Tapping a cell records its slot,
 * 1 to 6, hands it to the host ApplicationActivity through changeBitmap and then opens a one-photo
 * picker. Because that picker is launched from the activity, its result is delivered there rather
 * than to this fragment.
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

public class Collage12 extends Fragment {

    /**
     * Cell views for slots 1 to 6, refreshed on each inflation of the layout.
     */
    TouchImageView i1, i2, i3, i4, i5, i6;
    /**
     * These start null and are filled only by setBitmaps; since they are not saved, a recreated
     * fragment loses them.
     */
    Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6;
    /**
     * Holds the slot of the latest tapped cell, 1 to 6, and is 0 until one is tapped.
     */
    int no;

    /**
     * Empty public constructor required so the framework can rebuild the fragment, which then has
     * no bitmaps set.
     */
    public Collage12(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_collage12, container, false);

        // Each of these ids must be a TouchImageView in fragment_collage12, or the assignment
        // throws ClassCastException.
        i1 = v.findViewById(R.id.c12i1);
        i2 = v.findViewById(R.id.c12i2);
        i3 = v.findViewById(R.id.c12i3);
        i4 = v.findViewById(R.id.c12i4);
        i5 = v.findViewById(R.id.c12i5);
        i6 = v.findViewById(R.id.c12i6);

        // This is the only place the bitmaps reach the cells, so a setBitmaps call made after the
        // view is created shows nothing new until the next inflation.
        i1.setImageBitmap(bitmap1);
        i2.setImageBitmap(bitmap2);
        i3.setImageBitmap(bitmap3);
        i4.setImageBitmap(bitmap4);
        i5.setImageBitmap(bitmap5);
        i6.setImageBitmap(bitmap6);

        i1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 1 for the first cell. The cast needs an ApplicationActivity host, and the
                // slot is passed before the picker opens so it is in place when the photo returns.
                no = 1;

                ((ApplicationActivity) getActivity()).changeBitmap(no);

                // One photo at most, with the camera and GIFs available and no preview. Request
                // code 233 goes to the activity's onActivityResult because the activity, not this
                // fragment, starts the picker.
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

        i6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slot 6 is the largest value set in this layout.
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
     * Assigns the six references, b1 to cell 1 through b6 to cell 6, without copying them and
     * without touching a view already displayed.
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
