/*
 * Exercises three RecyclerView adapters under Robolectric: SingleDelegateRecyclerAdapter with
 * headers, footers and click listeners, LayoutIdRecyclerAdapter, and MultiItemRecyclerAdapter
 * choosing a delegate per item in a grid. Each test builds a RecyclerView through recycler, which
 * measures and lays it out so that children exist, and then checks the children's texts. After
 * items change, the tests call layout again because new rows are only bound on the next layout
 * pass.
 */
package com.dalvirio.lib.adapter.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvirio.lib.adapter.recycler.base.ItemViewDelegate;
import com.dalvirio.lib.adapter.recycler.base.ViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecyclerAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Lays the view out at 480 by 1600 pixels so RecyclerView binds its rows and getChildAt can
     * reach them.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }

    /**
     * Finds the TextView with that id inside the child at that index, for rows whose root is not
     * the TextView itself.
     */
    private static String text(RecyclerView rv, int child, int id) {
        return ((TextView) rv.getChildAt(child).findViewById(id)).getText().toString();
    }

    /**
     * The adapter is attached before the first layout, so any items it already holds are shown at
     * once.
     */
    private RecyclerView recycler(RecyclerView.LayoutManager manager, RecyclerView.Adapter adapter) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        layout(rv);
        return rv;
    }

    private TextView textView(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }

    @Test
    public void showsItemsHeadersFootersAndReportsClicksLessHeaders() {
        // convert writes the item followed by its position, and the expected "b1" shows that
        // position is the data index, not the adapter position 2 that follows the header.
        SingleDelegateRecyclerAdapter<String> adapter = new SingleDelegateRecyclerAdapter<String>(context,
                android.R.layout.simple_list_item_1, new ArrayList<>(Arrays.asList("a", "b"))) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                ((TextView) holder.getView(android.R.id.text1)).setText(item + position);
            }
        };
        adapter.addHeaderView(textView("header"));
        adapter.addFooterView(textView("footer"));
        final List<String> events = new ArrayList<>();
        adapter.setOnItemClickListener((view, holder, position) -> events.add("click " + position));
        adapter.setOnItemLongClickListener((view, holder, position) -> events.add("long " + position));
        RecyclerView rv = recycler(new LinearLayoutManager(context), adapter);

        // Appends "c" after the two existing items; the layout below binds the new row.
        adapter.addItems(Arrays.asList("c"), true);
        layout(rv);
        // One header, three items and one footer give five children.
        assertEquals(5, rv.getChildCount());
        String[] shown = {"header", "a0", "b1", "c2", "footer"};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], ((TextView) rv.getChildAt(i)).getText().toString());
        }
        // Child 2 shows "b1", data index 1, so the click is reported as 1; child 3 shows "c2", so
        // its long click is reported as 2.
        rv.getChildAt(2).performClick();
        // performLongClick returns true only if a long-click listener handled the event.
        assertTrue(rv.getChildAt(3).performLongClick());
        // A click on the header must add no event, so the listeners fire only for data rows.
        rv.getChildAt(0).performClick();
        assertEquals(Arrays.asList("click 1", "long 2"), events);
    }

    @Test
    public void layoutIdAndSingleDelegateAdaptersInflateAndFillRows() {
        LayoutIdRecyclerAdapter<String> byLayoutId = new LayoutIdRecyclerAdapter<String>() {
            @Override
            public int getLayoutId(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) ((ViewHolder) holder).getView(android.R.id.text1)).setText(items.get(position));
            }
        };
        final List<Integer> clicked = new ArrayList<>();
        byLayoutId.setOnItemClickListener((view, holder, position) -> clicked.add(position));
        RecyclerView rv = recycler(new LinearLayoutManager(context), byLayoutId);   // no items yet
        assertEquals(0, rv.getChildCount());
        // Items arrive after the adapter is attached; without another layout pass no children
        // would appear.
        byLayoutId.setItems(Arrays.asList("x", "y"), true);
        layout(rv);
        assertEquals("y", text(rv, 1, android.R.id.text1));
        rv.getChildAt(1).performClick();
        // The position is 1, the same as the row index, since this adapter has no headers.
        assertEquals(Arrays.asList(1), clicked);

        // This constructor takes no item list, so the adapter starts empty, as the next assertion
        // checks.
        SingleDelegateRecyclerAdapter<String> single = new SingleDelegateRecyclerAdapter<String>(context,
                android.R.layout.simple_list_item_2) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                ((TextView) holder.getView(android.R.id.text1)).setText(item);
                ((TextView) holder.getView(android.R.id.text2)).setText("#" + position);
            }
        };
        RecyclerView rv2 = recycler(new LinearLayoutManager(context), single);
        assertEquals(0, rv2.getChildCount());
        single.setItems(Arrays.asList("p", "q"), true);
        layout(rv2);
        assertEquals("q", text(rv2, 1, android.R.id.text1));
        // text2 carries the position that was passed to convert.
        assertEquals("#1", text(rv2, 1, android.R.id.text2));
    }

    @Test
    public void multiItemAdapterPicksDelegatesAndSpansHeadersInAGrid() {
        // Strings and an Integer are mixed; each item goes to the delegate whose isForViewType
        // accepts it.
        MultiItemRecyclerAdapter<Object> adapter = new MultiItemRecyclerAdapter<>(context,
                new ArrayList<Object>(Arrays.asList("a", 7, "b")));
        adapter.addItemDelegate(new ItemViewDelegate<Object>() {
            public int getLayoutId() {
                return android.R.layout.simple_list_item_1;
            }

            public void convert(ViewHolder holder, Object item, int position) {
                ((TextView) holder.getView(android.R.id.text1)).setText((String) item);
            }

            public boolean isForViewType(Object item, int position) {
                return item instanceof String;
            }
        }).addItemDelegate(new ItemViewDelegate<Object>() {
            public int getLayoutId() {
                return android.R.layout.simple_list_item_2;
            }

            public void convert(ViewHolder holder, Object item, int position) {
                ((TextView) holder.getView(android.R.id.text2)).setText("n" + item + "@" + position);
            }

            public boolean isForViewType(Object item, int position) {
                return item instanceof Integer;
            }
        });
        adapter.addHeaderView(textView("header"));
        adapter.addFooterView(textView("footer"));
        // Two columns: headers and footers are expected to span both, and each item takes one.
        GridLayoutManager grid = new GridLayoutManager(context, 2);
        RecyclerView rv = recycler(grid, adapter);

        assertEquals(5, rv.getChildCount());
        assertEquals("a", text(rv, 1, android.R.id.text1));
        // The Integer 7 at data index 1 goes to the second delegate, which writes "n" + 7 + "@" +
        // 1 into text2.
        assertEquals("n7@1", text(rv, 2, android.R.id.text2));
        assertEquals("b", text(rv, 3, android.R.id.text1));
        assertEquals("footer", ((TextView) rv.getChildAt(4)).getText().toString());
        // Span sizes by adapter position: header 2, three items 1 each, footer 2.
        int[] spans = {2, 1, 1, 1, 2};
        for (int i = 0; i < spans.length; i++) {
            assertEquals(spans[i], grid.getSpanSizeLookup().getSpanSize(i));
        }
        // The full-width header is 480 pixels wide, and an item cell is half of that, 240.
        assertEquals(480, rv.getChildAt(0).getWidth());
        assertEquals(240, rv.getChildAt(1).getWidth());
    }
}
