/*
 * Shows a six-slot collage and lets the user replace the photo in any slot by tapping it.
 * setBitmaps only stores six images. onCreateView inflates the layout, binds the six
 * TouchImageView slots and loads the stored images into them, so setBitmaps must run before the
 * view is created. A tap reports its slot number to the host ApplicationActivity through
 * changeBitmap, then opens a one-photo picker whose result returns to that activity.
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

public class Collage14 extends Fragment {

    TouchImageView i1, i2, i3, i4, i5, i6;

    Bitmap bitmap1, bitmap2, bitmap3, bitmap4, bitmap5, bitmap6;
    /**
     * Number of the slot tapped last, 1 to 6. It is written just before it is passed to
     * changeBitmap.
     */
    int no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Passing container still gives the layout root its parameters.
        View v = inflater.inflate(R.layout.fragment_collage14, container, false);
        i1 = v.findViewById(R.id.c14i1);
        i2 = v.findViewById(R.id.c14i2);
        i3 = v.findViewById(R.id.c14i3);
        i4 = v.findViewById(R.id.c14i4);
        i5 = v.findViewById(R.id.c14i5);
        i6 = v.findViewById(R.id.c14i6);

        // The bitmap fields are read only here, so a later setBitmaps call changes nothing on
        // screen until the view is created again.
        i1.setImageBitmap(bitmap1);
        i2.setImageBitmap(bitmap2);
        i3.setImageBitmap(bitmap3);
        i4.setImageBitmap(bitmap4);
        i5.setImageBitmap(bitmap5);
        i6.setImageBitmap(bitmap6);
        i1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The slot number reaches the host before the picker starts. The cast requires the
                // host to be an ApplicationActivity, otherwise the tap throws ClassCastException.
                no = 1;
               ((ApplicationActivity)getActivity()).changeBitmap(no);
                // Asks for exactly one image, with camera and GIFs allowed and preview off.
                // Starting from the activity with request code 233 sends the result to the
                // activity, not to this fragment.
                PhotoPicker.builder()
                        .setPhotoCount(1)
                        .setShowCamera(true)
                        .setShowGif(true)
                        .setPreviewEnabled(false)
                        .start(getActivity(), 233);

            }
        });
        // The other handlers differ only in the slot number they report, 2 through 6 in view
        // order.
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
     * Stores the images in slot order, b1 for slot 1 through b6 for slot 6, without drawing them.
     * Call it before the view is created.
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
