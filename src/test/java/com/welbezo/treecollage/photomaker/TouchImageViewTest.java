package com.welbezo.treecollage.photomaker;

import static com.welbezo.treecollage.photomaker.ApplicationActivityTest.photo;
import static com.welbezo.treecollage.photomaker.ApplicationActivityTest.pick;
import static com.welbezo.treecollage.photomaker.ApplicationActivityTest.slots;
import static com.welbezo.treecollage.photomaker.ApplicationActivityTest.start;
import static com.welbezo.treecollage.photomaker.ApplicationActivityTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Matrix;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A slot of Collage1 as the app shows it, holding a 40 x 20 photo. */
@RunWith(RobolectricTestRunner.class)
public class TouchImageViewTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ApplicationActivity activity;

    private TouchImageView slotWithPhoto() throws Exception {
        activity = start();
        pick(activity, slots(activity).get(0), photo(folder, 40, 20));
        return slots(activity).get(0);
    }

    @Test
    public void aDragMovesThePhotoByTheDragAndOnlyATapOpensThePicker() throws Exception {
        TouchImageView slot = slotWithPhoto();
        float[] before = values(slot.getImageMatrix());
        touch(slot, MotionEvent.ACTION_DOWN, 50, 50);
        touch(slot, MotionEvent.ACTION_MOVE, 65, 60);
        touch(slot, MotionEvent.ACTION_MOVE, 80, 70);
        touch(slot, MotionEvent.ACTION_UP, 80, 70);
        float[] after = values(slot.getImageMatrix());
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, after[Matrix.MTRANS_Y], 0.01f);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        // A tap may shake a little within the touch slop.
        touch(slot, MotionEvent.ACTION_DOWN, 50, 50);
        touch(slot, MotionEvent.ACTION_MOVE, 52, 51);
        touch(slot, MotionEvent.ACTION_UP, 52, 51);
        assertEquals(after[Matrix.MTRANS_X], values(slot.getImageMatrix())[Matrix.MTRANS_X], 0.01f);
        assertEquals(233, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aPhotoFillsItsSlotCentreCroppedAndAPinchZoomsItAboutThePinchCentre() throws Exception {
        TouchImageView slot = slotWithPhoto();
        int width = slot.getWidth();
        int height = slot.getHeight();
        assertTrue(width > 0 && height > 0);
        float scale = Math.max(width / 40f, height / 20f);
        assertEquals(scale, values(slot.getImageMatrix())[Matrix.MSCALE_X], 0.001f);
        assertEquals(scale, values(slot.getImageMatrix())[Matrix.MSCALE_Y], 0.001f);
        float[] centre = {20, 10};
        slot.getImageMatrix().mapPoints(centre);
        assertEquals(width / 2f, centre[0], 0.01f);
        assertEquals(height / 2f, centre[1], 0.01f);

        float focusX = width / 4f;
        float focusY = height / 4f;
        Matrix inverse = new Matrix();
        slot.getImageMatrix().invert(inverse);
        float[] underFocus = {focusX, focusY};
        inverse.mapPoints(underFocus);
        pinch(slot, focusX, focusY, 200, 300);
        assertTrue(values(slot.getImageMatrix())[Matrix.MSCALE_X] > scale * 1.2f);
        slot.getImageMatrix().mapPoints(underFocus);
        assertEquals(focusX, underFocus[0], 0.01f);
        assertEquals(focusY, underFocus[1], 0.01f);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    private static float[] values(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** Two fingers on either side of the focus, spreading from one span to the other. */
    private static void pinch(View view, float focusX, float focusY, float fromSpan, float toSpan) {
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        send(view, MotionEvent.ACTION_DOWN, 1, focusX, focusY, fromSpan);
        send(view, MotionEvent.ACTION_POINTER_DOWN | second, 2, focusX, focusY, fromSpan);
        for (int step = 1; step <= 5; step++) {
            send(view, MotionEvent.ACTION_MOVE, 2, focusX, focusY,
                    fromSpan + (toSpan - fromSpan) * step / 5);
        }
        send(view, MotionEvent.ACTION_POINTER_UP | second, 2, focusX, focusY, toSpan);
        send(view, MotionEvent.ACTION_UP, 1, focusX, focusY, toSpan);
    }

    private static void send(View view, int action, int pointers, float focusX, float focusY,
                             float span) {
        PointerProperties[] properties = new PointerProperties[pointers];
        PointerCoords[] coords = new PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new PointerCoords();
            coords[i].x = focusX + (i == 0 ? -span / 2 : span / 2);
            coords[i].y = focusY;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, pointers, properties, coords, 0, 0, 1, 1,
                0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
