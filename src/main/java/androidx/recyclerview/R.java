package androidx.recyclerview;

public final class R {
    public static final class attr {
        public static int fastScrollEnabled = 0x7f0401e4;
        public static int fastScrollHorizontalThumbDrawable = 0x7f0401e5;
        public static int fastScrollHorizontalTrackDrawable = 0x7f0401e6;
        public static int fastScrollVerticalThumbDrawable = 0x7f0401e7;
        public static int fastScrollVerticalTrackDrawable = 0x7f0401e8;
        public static int layoutManager = 0x7f040293;
        public static int recyclerViewStyle = 0x7f0403cb;
        public static int reverseLayout = 0x7f0403d7;
        public static int spanCount = 0x7f040423;
        public static int stackFromEnd = 0x7f04042e;

        private attr() {
        }
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 0x7f0700b3;
        public static int fastscroll_margin = 0x7f0700b4;
        public static int fastscroll_minimum_range = 0x7f0700b5;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700bd;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0700be;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f0700bf;

        private dimen() {
        }
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 0x7f0a012c;

        private id() {
        }
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 0x00000001;
        public static int RecyclerView_android_descendantFocusability = 0x00000002;
        public static int RecyclerView_android_orientation = 0x00000000;
        public static int RecyclerView_fastScrollEnabled = 0x00000003;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 0x00000004;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 0x00000005;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 0x00000006;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 0x00000007;
        public static int RecyclerView_layoutManager = 0x00000008;
        public static int RecyclerView_reverseLayout = 0x00000009;
        public static int RecyclerView_spanCount = 0x0000000a;
        public static int RecyclerView_stackFromEnd = 0x0000000b;
        public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064, 2130969235, 2130969559, 2130969635, 2130969646};

        private styleable() {
        }
    }

    private R() {
    }
}
