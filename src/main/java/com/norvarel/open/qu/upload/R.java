package com.norvarel.open.qu.upload;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int q_placeHolderResourceId = 0x7f030181;
    }

    public static final class color {
        private color() {
        }

        public static final int q_upload_black = 0x7f0500c4;
        public static final int q_upload_white = 0x7f0500c5;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int q_upload_text_l_16dp = 0x7f0600d0;
    }

    public static final class id {
        private id() {
        }

        public static final int aip_view_top_bar = 0x7f080020;
        public static final int aip_viewpager = 0x7f080021;
        public static final int ll_download_fail = 0x7f0801a5;
        public static final int ll_loading = 0x7f0801a6;
        public static final int photoIm = 0x7f0801c7;
        public static final int progressBar = 0x7f0801ca;
        public static final int status_bar = 0x7f080222;
        public static final int text_title = 0x7f080235;
    }

    public static final class layout {
        private layout() {
        }

        public static final int q_activity_image_pages = 0x7f0b00a3;
        public static final int q_activity_qweb_picture = 0x7f0b00a4;
        public static final int q_content_qweb_picture = 0x7f0b00a8;
        public static final int q_fragment_photo_view = 0x7f0b00ab;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int q_arrow_back_light = 0x7f0c000a;
        public static final int q_bg_download_fail = 0x7f0c000b;
    }

    public static final class string {
        private string() {
        }

        public static final int q_upload_app_name = 0x7f0d0136;
        public static final int q_upload_appbar_scrolling_view_behavior = 0x7f0d0137;
        public static final int q_upload_black_color = 0x7f0d0138;
    }

    public static final class style {
        private style() {
        }

        public static final int Q_Upload_TitleBar = 0x7f0e00de;
        public static final int Q_Upload_TitleBarImageViewer = 0x7f0e00df;
        public static final int Q_Upload_TitleText = 0x7f0e00e0;
        public static final int Q_Upload_WrapContent = 0x7f0e00e1;
    }
}
