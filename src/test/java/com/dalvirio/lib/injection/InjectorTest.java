/*
 * Tests Injector under Robolectric. Annotated fields receive views, resources, preferences and
 * nested instances, and methods carrying an EventBinding-marked annotation become listeners.
 * InjectActivity calls Injector.inject(this) and is checked once built; PrefHandler is injected
 * against a PreferenceActivity. ViewHandler is injected against a hand-built view tree to show how
 * parentId narrows both view lookups and event targets.
 */
package com.dalvirio.lib.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvirio.lib.annotation.ContentView;
import com.dalvirio.lib.annotation.InstanceInject;
import com.dalvirio.lib.annotation.PreferenceInject;
import com.dalvirio.lib.annotation.ResourceInject;
import com.dalvirio.lib.annotation.ViewInject;
import com.dalvirio.lib.annotation.event.EventBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InjectorTest {

    /**
     * A click annotation defined for these tests: EventBinding gives the listener type, the setter
     * name and the callback to bind, and value and parentId mirror ViewInject.
     */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @EventBinding(listenerType = View.OnClickListener.class, listenerSetter = "setOnClickListener", methodName = "onClick")
    public @interface OnClick {
        int[] value();

        int[] parentId() default {};
    }

    @ContentView(android.R.layout.simple_list_item_1)
    public static class InjectActivity extends Activity {
        @ViewInject(android.R.id.text1) TextView text;
        /**
         * Expected to hold the text that android.R.string.ok resolves to.
         */
        @ResourceInject(type = ResourceResolver.ResourceType.STRING, id = android.R.string.ok) String ok;
        /**
         * Part and its nested Leaf are created and injected against the same activity, so their
         * text fields must point at the activity's text1.
         */
        @InstanceInject Part part;
        int clicks;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Injector.inject(this);
        }

        /**
         * A private method with a View parameter is still bound; each click on text1 adds one to
         * clicks.
         */
        @OnClick(android.R.id.text1)
        private void onTextClick(View view) {
            clicks++;
        }
    }

    public static class Part {
        @ViewInject(android.R.id.text1) TextView text;
        @InstanceInject Leaf leaf;
    }

    public static class Leaf {
        @ViewInject(android.R.id.text1) TextView text;
    }

    public static class PrefActivity extends PreferenceActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
            CheckBoxPreference sound = new CheckBoxPreference(this);
            sound.setKey("sound");
            screen.addPreference(sound);
            setPreferenceScreen(screen);
        }
    }

    static class PrefHandler {
        @PreferenceInject("sound") Preference sound;
    }

    static class ViewHandler {
        /**
         * Looked up only inside the view with id empty, so of the two text1 views only the second
         * is found.
         */
        @ViewInject(value = android.R.id.text1, parentId = android.R.id.empty) TextView inEmpty;
        /**
         * No view has id title, so the field stays null instead of falling back to a search of the
         * whole tree.
         */
        @ViewInject(value = android.R.id.text1, parentId = android.R.id.title) TextView noParent;
        int hits;

        // value {text1, text2} with parentId {empty}: text1 inside "empty", text2 anywhere
        @OnClick(value = {android.R.id.text1, android.R.id.text2}, parentId = {android.R.id.empty})
        void hit() {
            // hit takes no View argument, so a bound method may leave it out.
            hits++;
        }
    }

    @Test
    public void injectsActivityFieldsEventsAndPreferences() {
        InjectActivity activity = Robolectric.buildActivity(InjectActivity.class).setup().get();
        assertSame(activity.findViewById(android.R.id.text1), activity.text);
        assertEquals(activity.getString(android.R.string.ok), activity.ok);
        assertSame(activity.text, activity.part.text);
        assertSame(activity.text, activity.part.leaf.text);
        activity.text.performClick();
        assertEquals(1, activity.clicks);

        PrefActivity prefActivity = Robolectric.buildActivity(PrefActivity.class).setup().get();
        PrefHandler handler = new PrefHandler();
        // The two-argument form takes the PreferenceActivity as its source, and @PreferenceInject
        // finds the preference by key.
        Injector.inject(handler, prefActivity);
        assertSame(prefActivity.findPreference("sound"), handler.sound);
    }

    @Test
    public void parentIdScopesViewsAndEventsOfAHandler() {
        LinearLayout root = new LinearLayout(RuntimeEnvironment.getApplication());
        TextView[] texts = new TextView[3];
        // Builds two groups with ids list and empty, each holding a text1, plus a text2 placed
        // directly under root.
        int[] groupIds = {android.R.id.list, android.R.id.empty};
        for (int i = 0; i < 2; i++) {
            LinearLayout group = new LinearLayout(root.getContext());
            group.setId(groupIds[i]);
            texts[i] = new TextView(root.getContext());
            texts[i].setId(android.R.id.text1);
            group.addView(texts[i]);
            root.addView(group);
        }
        texts[2] = new TextView(root.getContext());
        texts[2].setId(android.R.id.text2);
        root.addView(texts[2]);

        ViewHandler handler = new ViewHandler();
        Injector.inject(handler, root);
        assertSame(texts[1], handler.inEmpty);
        assertNull(handler.noParent);

        for (TextView text : texts) {
            text.performClick();
        }
        // texts[0] sits in list, not in empty, so it is not bound; the text1 in empty and the
        // text2 give two hits.
        assertEquals(2, handler.hits);
    }
}
