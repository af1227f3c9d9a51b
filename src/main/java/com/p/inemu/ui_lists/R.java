package com.p.inemu.ui_lists;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int columnWidth = 2130903324;
        public static final int isMultipleSelect = 2130903601;
        public static final int multipleSelectedItems = 2130903869;
        public static final int scrollPriority = 2130903987;
        public static final int selectedItem = 2130903994;
        public static final int simpleTextItems = 2130904020;
        public static final int textStyle = 2130904185;
    }

    public static final class drawable {
        private drawable() {}

        public static final int round_check_24 = 2131165552;
    }

    public static final class id {
        private id() {}

        public static final int card = 2131296427;
        public static final int check = 2131296449;
        public static final int checkImage = 2131296450;
        public static final int horizontal = 2131296664;
        public static final int itemText = 2131296697;
        public static final int valuePicker = 2131297127;
        public static final int valueText = 2131297128;
        public static final int vertical = 2131297132;
    }

    public static final class layout {
        private layout() {}

        public static final int scroll_picker = 2131493032;
        public static final int scroll_picker_item = 2131493033;
        public static final int simple_text_select_item = 2131493037;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FitGridLayout = { 0x7f03011c };
        public static final int FitGridLayout_columnWidth = 0;

        public static final int[] RecyclerViewScrollPriority = { 0x7f0303b3 };
        public static final int RecyclerViewScrollPriority_scrollPriority = 0;

        public static final int[] SelectListView = { 0x7f030231, 0x7f03033d, 0x7f0303ba, 0x7f0303d4, 0x7f030479 };
        public static final int SelectListView_isMultipleSelect = 0;
        public static final int SelectListView_multipleSelectedItems = 1;
        public static final int SelectListView_selectedItem = 2;
        public static final int SelectListView_simpleTextItems = 3;
        public static final int SelectListView_textStyle = 4;
    }
}
