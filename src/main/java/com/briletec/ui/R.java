package com.briletec.ui;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int actionView = 2130968615;
        public static final int axis = 2130968674;
        public static final int cardBackgroundColor = 2130968792;
        public static final int fromDegrees = 2130969315;
        public static final int hasError = 2130969335;
        public static final int isToolbarPinned = 2130969427;
        public static final int leftBottomRadius = 2130969557;
        public static final int leftTopRadius = 2130969563;
        public static final int pivotX = 2130969962;
        public static final int pivotY = 2130969963;
        public static final int progressColor = 2130970014;
        public static final int rightBottomRadius = 2130970060;
        public static final int rightTopRadius = 2130970065;
        public static final int swipeView = 2130970341;
        public static final int toDegrees = 2130970520;
        public static final int totalRadius = 2130970533;
        public static final int transitionId = 2130970559;
        public static final int vertexStyle = 2130970579;

        private attr() {
        }
    }

    public static final class id {
        public static final int coordinator = 2131362495;
        public static final int navigation = 2131363601;
        public static final int np_from = 2131363653;
        public static final int np_to = 2131363654;
        public static final int sharp = 2131364341;
        public static final int soft = 2131364375;
        public static final int x = 2131365206;
        public static final int y = 2131365209;
        public static final int z = 2131365211;

        private id() {
        }
    }

    public static final class layout {
        public static final int dialog_interval = 2131558502;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951699;
        public static final int floating_button_scrolling_view_behavior = 2131952879;
        public static final int list_of_progress_view_insets = 2131953091;
        public static final int open = 2131953580;
        public static final int set_interval = 2131954242;
        public static final int settings = 2131954243;
        public static final int tag_button_progress_padding = 2131954596;
        public static final int tag_button_progress_size_change_callback = 2131954597;
        public static final int tag_button_progress_watcher = 2131954598;
        public static final int tag_button_text = 2131954599;
        public static final int view_click_tag = 2131954711;
        public static final int view_group_click_tag = 2131954712;
        public static final int view_offset_helper_tag = 2131954713;
        public static final int wrong_interval_values = 2131954732;

        private string() {
        }
    }

    public static final class style {
        public static final int Dialog = 2132017478;
        public static final int Dialog_NoShadow = 2132017479;

        private style() {
        }
    }

    public static final class styleable {
        public static final int AsymmetricCardView_cardBackgroundColor = 0;
        public static final int AsymmetricCardView_hasError = 1;
        public static final int AsymmetricCardView_leftBottomRadius = 2;
        public static final int AsymmetricCardView_leftTopRadius = 3;
        public static final int AsymmetricCardView_rightBottomRadius = 4;
        public static final int AsymmetricCardView_rightTopRadius = 5;
        public static final int AsymmetricCardView_totalRadius = 6;
        public static final int AsymmetricCardView_vertexStyle = 7;
        public static final int[] AsymmetricCardView = new int[]{2130968792, 2130969335, 2130969557, 2130969563, 2130970060, 2130970065, 2130970533, 2130970579};
        public static final int CollapsingToolbarEx_isToolbarPinned = 0;
        public static final int CollapsingToolbarEx_transitionId = 1;
        public static final int[] CollapsingToolbarEx = new int[]{2130969427, 2130970559};
        public static final int ProgressView_progressColor = 0;
        public static final int[] ProgressView = new int[]{2130970014};
        public static final int Rotate3dAnimation_axis = 0;
        public static final int Rotate3dAnimation_fromDegrees = 1;
        public static final int Rotate3dAnimation_pivotX = 2;
        public static final int Rotate3dAnimation_pivotY = 3;
        public static final int Rotate3dAnimation_toDegrees = 4;
        public static final int[] Rotate3dAnimation = new int[]{2130968674, 2130969315, 2130969962, 2130969963, 2130970520};
        public static final int SwipeLayout_actionView = 0;
        public static final int SwipeLayout_bottomEdgeSwipeOffset = 1;
        public static final int SwipeLayout_clickToClose = 2;
        public static final int SwipeLayout_drag_edge = 3;
        public static final int SwipeLayout_leftEdgeSwipeOffset = 4;
        public static final int SwipeLayout_rightEdgeSwipeOffset = 5;
        public static final int SwipeLayout_show_mode = 6;
        public static final int SwipeLayout_swipeView = 7;
        public static final int SwipeLayout_topEdgeSwipeOffset = 8;
        public static final int[] SwipeLayout = new int[]{2130968615, 2130968741, 2130968919, 2130969136, 2130969558, 2130970061, 2130970158, 2130970341, 2130970530};

        private styleable() {
        }
    }
}
