/*
 * Holds the int resource identifiers that the library's code refers to, grouped into nested
 * classes by kind: view ids, layouts, dimensions, attributes and styleable data. The constants
 * carry no logic of their own.
 */
package com.dalvirio.lib;

public final class ResourceIds {


    public static final class Id {

        /**
         * Fields assigned in the static block below, rather than at declaration, are not
         * compile-time constants. Java therefore does not inline them into other classes, and they
         * cannot be used as case labels in a switch; the fields with initializers can.
         */
        public static final int listview_load;

        public static final int item_touch_helper_previous_elevation = 2131231015;

        public static final int listview_load_pb;
        public static final int listview_load_tv;
        public static final int load_data_ll = 2131231104;
        public static final int load_data_pb = 2131231105;
        public static final int load_data_tv = 2131231106;

        static {
            listview_load = 2131231063;
            listview_load_pb = 2131231064;
            listview_load_tv = 2131231065;
        }
    }

    public static final class Layout {

        public static final int dalvirio_xz_listview_load;
        public static final int dalvirio_xz_rv_load_data = 2131427525;

        static {
            dalvirio_xz_listview_load = 2131427524;
        }
    }

    public static final class Dimen {

        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099827;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131099828;
        public static final int item_touch_helper_swipe_escape_velocity = 2131099829;
    }

    /**
     * Each RecyclerView_* value is an index into the RecyclerView array, not an attribute itself.
     * For example, RecyclerView_layoutManager is 7, and element 7 of that array equals
     * Attr.layoutManager; index 0 holds android.R.attr.orientation, which matches
     * RecyclerView_android_orientation.
     */
    public static final class Styleable {
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;

        /**
         * Attributes that can be used with a RecyclerView.
         */
        public static final int[] RecyclerView = {android.R.attr.orientation, android.R.attr.descendantFocusability, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903354, 2130903503, 2130903535, 2130903570};
    }

    /**
     * These values also appear as elements 7 to 10 of Styleable.RecyclerView, so the two places
     * must stay equal for the Styleable indexes to keep matching.
     */
    public static final class Attr {
        public static final int layoutManager = 2130903354;
        public static final int reverseLayout = 2130903503;
        public static final int spanCount = 2130903535;
        public static final int stackFromEnd = 2130903570;

    }
}
