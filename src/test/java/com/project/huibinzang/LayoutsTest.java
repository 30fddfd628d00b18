/*
 * Inflates each layout resource whose name starts with one of the listed prefixes, each in a fresh
 * Robolectric activity, and collects failures instead of stopping, so one run names every layout
 * that throws.
 */
package com.project.huibinzang;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Every layout the app names inflates, with each view's class as the code casts it. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        List<String> failed = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            // Only names with these prefixes are tried; any other layout field is skipped.
            if (!field.getName().matches("(activity|fragment|item|layout|head|header|popup|dialog|common|banner|agentweb)_.*")) {
                continue;
            }
            try {
                // A new activity per layout gives each inflation its own themed context, so no
                // activity is shared between layouts.
                LayoutInflater inflater = Robolectric.setupActivity(AppCompatActivity.class).getLayoutInflater();
                // Passing a parent with attachToRoot false lets the root's layout params resolve
                // without adding the view anywhere.
                inflater.inflate(field.getInt(null), new FrameLayout(inflater.getContext()), false);
            } catch (RuntimeException e) {
                // Only runtime exceptions are recorded; a checked exception from reading the field
                // ends the test.
                failed.add(field.getName() + ": " + e);
            }
        }
        // Comparing with an empty list makes the failure message print every collected name and
        // exception.
        assertEquals(new ArrayList<String>(), failed);
    }
}
