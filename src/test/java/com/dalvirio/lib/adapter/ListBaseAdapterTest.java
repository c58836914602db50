/*
 * Checks under Robolectric that a ListBaseAdapter subclass feeds a ListView: rows come from
 * createItemView, their text is set through ViewHolderHelper.findView, and a later setItems(null)
 * leaves the earlier items in place.
 */
package com.dalvirio.lib.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ListBaseAdapterTest {

    @Test
    public void listViewShowsItemsThroughViewHolderHelper() {
        ListBaseAdapter<String> adapter = new ListBaseAdapter<String>() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses convertView when the ListView hands back a recycled row.
                View view = convertView != null ? convertView
                        : createItemView(parent.getContext(), android.R.layout.simple_list_item_1);
                TextView text = ViewHolderHelper.findView(view, android.R.id.text1);
                text.setText(items.get(position));
                return view;
            }
        };
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(adapter);
        adapter.setItems(Arrays.asList("a", "b"));
        // Passing null must not clear the list; the assertions below still expect the two rows "a"
        // and "b".
        adapter.setItems(null);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        assertEquals("b", ((TextView) row).getText().toString());
        // The row's tag is expected to be the SparseArray that findView fills.
        assertTrue(row.getTag() instanceof SparseArray);
        // In simple_list_item_1 the root is text1 itself, so findView must return the row.
        assertSame(row, ViewHolderHelper.findView(row, android.R.id.text1));
    }
}
