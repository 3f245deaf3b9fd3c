package com.welbezo.treecollage.photomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class ApplicationActivityTest {

    static final int[] COLLAGES = {1, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void everyCollageShowsItsSlotsWithThePhotoOfEachSlot() throws Exception {
        ApplicationActivity activity = start();
        choose(activity, 11);
        for (int k = 1; k <= 6; k++) {
            pick(activity, slots(activity).get(k - 1), photo(folder, 10 * k, 20));
        }
        for (int n : COLLAGES) {
            choose(activity, n);
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertEquals("Collage" + n, shown.getClass().getSimpleName());
            List<TouchImageView> slots = slots(activity);
            assertEquals(n <= 10 ? 5 : 6, slots.size());
            for (int k = 1; k <= slots.size(); k++) {
                TouchImageView slot = slots.get(k - 1);
                assertEquals(activity.getResources().getIdentifier("c" + n + "i" + k, "id",
                        activity.getPackageName()), slot.getId());
                assertEquals("collage " + n + " slot " + k, 10 * k, shown(slot).getWidth());
            }
        }
    }

    @Test
    public void aPickFillsTheTappedSlotOnlyAndACancelledPickChangesNothing() throws Exception {
        ApplicationActivity activity = start();
        tap(slots(activity).get(2));
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(233, request.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(photo(folder, 30, 20)));
        idle();
        Bitmap picked = shown(slots(activity).get(2));
        assertEquals(30, picked.getWidth());
        assertShows(activity, null, null, picked, null, null);

        tap(slots(activity).get(0));
        request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED,
                new Intent().setData(photo(folder, 10, 20)));
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(folder.getRoot(), "gone.png"))));
        idle();
        assertShows(activity, null, null, picked, null, null);
    }

    private static void assertShows(ApplicationActivity activity, Bitmap... photos) {
        List<TouchImageView> slots = slots(activity);
        for (int k = 0; k < photos.length; k++) {
            assertSame("slot " + (k + 1), photos[k], shown(slots.get(k)));
        }
    }

    static ApplicationActivity start() {
        ApplicationActivity activity = Robolectric.buildActivity(ApplicationActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Chooses the collage from the options menu, as a user does. */
    static void choose(ApplicationActivity activity, int collage) {
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        MenuItem item = null;
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals(String.valueOf(collage))) {
                item = menu.getItem(i);
            }
        }
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        idle();
    }

    /** Taps the slot, then answers the picker that the tap opened with the photo. */
    static void pick(ApplicationActivity activity, TouchImageView slot, Uri photo) {
        tap(slot);
        IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();
    }

    /** The slots of the collage on screen, in slot order. */
    static List<TouchImageView> slots(ApplicationActivity activity) {
        List<TouchImageView> slots = new ArrayList<>();
        collect(activity.findViewById(R.id.container), slots);
        slots.sort((a, b) -> activity.getResources().getResourceEntryName(a.getId())
                .compareTo(activity.getResources().getResourceEntryName(b.getId())));
        return slots;
    }

    private static void collect(View view, List<TouchImageView> slots) {
        if (view instanceof TouchImageView) {
            slots.add((TouchImageView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), slots);
            }
        }
    }

    static Bitmap shown(TouchImageView slot) {
        return slot.getDrawable() == null ? null : ((BitmapDrawable) slot.getDrawable()).getBitmap();
    }

    static void tap(View view) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_UP, 10, 10);
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A PNG file of the given size. */
    static Uri photo(TemporaryFolder folder, int width, int height) throws Exception {
        File file = folder.newFile();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file);
    }
}
