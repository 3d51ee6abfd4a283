package org.miririx.urmicott;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int category_bg = 2131230850;
        public static int ic_launcher_background = 2131230947;
        public static int ic_launcher_foreground = 2131230948;
        public static int round_bg = 2131231030;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_foreground = 2131755009;
        public static int ic_launcher_round = 2131755010;

        private mipmap() {
        }
    }

    public static final class color {
        public static int black = 2131099681;
        public static int colorBackground = 2131099696;
        public static int colorOnBackground = 2131099697;
        public static int colorOnPrimary = 2131099698;
        public static int colorOnSecondary = 2131099699;
        public static int colorPrimary = 2131099700;
        public static int colorPrimaryVariant = 2131099701;
        public static int colorSecondary = 2131099702;
        public static int colorSecondaryVariant = 2131099703;
        public static int white = 2131100437;

        private color() {
        }
    }

    public static final class string {
        public static int advertise = 2131886107;
        public static int advertise_title = 2131886108;
        public static int app_name = 2131886110;
        public static int decline = 2131886129;
        public static int error = 2131886131;
        public static int error_massage = 2131886134;
        public static int i_agree = 2131886191;
        public static int main_url = 2131886210;
        public static int retry = 2131886302;
        public static int user_agreement = 2131886310;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_MiririxOtt = 2131951736;
        public static int Theme_MiririxOtt = 2131952277;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int network_security_config = 2132082690;

        private xml() {
        }
    }

    public static final class menu {
        public static int menu_main = 2131689472;

        private menu() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int advertise = 2131558429;
        public static int category_item = 2131558430;
        public static int channel_list_activity = 2131558431;
        public static int channel_list_main_activity = 2131558432;
        public static int content_main = 2131558433;
        public static int landing = 2131558462;
        public static int single_channel = 2131558523;
        public static int slider_image = 2131558524;
        public static int video_player = 2131558526;

        private layout() {
        }
    }

    public static final class id {
        public static int action_advertise = 2131361844;
        public static int advertise_list = 2131361865;
        public static int appBarLayout = 2131361875;
        public static int brightness_bar = 2131361896;
        public static int category_item = 2131361902;
        public static int category_title = 2131361903;
        public static int category_title_horizontal_RecyclerView = 2131361904;
        public static int category_title_recyclerView = 2131361905;
        public static int channel_image = 2131361914;
        public static int channel_image_back = 2131361915;
        public static int countdown_text = 2131361936;
        public static int fullscreen_image = 2131362059;
        public static int imageView = 2131362083;
        public static int player_container = 2131362217;
        public static int player_view = 2131362218;
        public static int recyclerview_category = 2131362228;
        public static int recyclerview_vertical_Category = 2131362229;
        public static int slider = 2131362271;
        public static int toolbar = 2131362373;
        public static int volume_bar = 2131362370;

        private id() {
        }
    }
}
