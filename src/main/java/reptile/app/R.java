package reptile.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050000;
        public static final int white=0x7f050001;
    }
    public static final class drawable {
        public static final int alien=0x7f020000;
        public static final int alien1=0x7f020001;
        public static final int alien2=0x7f020002;
        public static final int alien3=0x7f020003;
        public static final int alien4=0x7f020004;
        public static final int alien5=0x7f020005;
        public static final int alien_down=0x7f020006;
        public static final int alien_over=0x7f020007;
        public static final int alien_up=0x7f020008;
        public static final int annulla_down=0x7f020009;
        public static final int annulla_up=0x7f02000a;
        public static final int anulla=0x7f02000b;
        public static final int bg_02=0x7f02000c;
        public static final int camera=0x7f02000d;
        public static final int camera_down=0x7f02000e;
        public static final int camera_up=0x7f02000f;
        public static final int help_down=0x7f020010;
        public static final int help_up=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int icon=0x7f020013;
        public static final int mag_sfondo=0x7f020014;
        public static final int ok=0x7f020015;
        public static final int ok_down=0x7f020016;
        public static final int ok_up=0x7f020017;
        public static final int question=0x7f020018;
        public static final int reptoid=0x7f020019;
        public static final int round_button_white=0x7f02001a;
    }
    public static final class id {
        public static final int abduction=0x7f060006;
        public static final int ad=0x7f060001;
        public static final int adView=0x7f060000;
        public static final int alienb=0x7f06000a;
        public static final int anulla=0x7f060019;
        public static final int cuore=0x7f06000e;
        public static final int description=0x7f060004;
        public static final int ike=0x7f060008;
        public static final int imageView1=0x7f060009;
        public static final int linearLayout1=0x7f060013;
        public static final int ok=0x7f06001a;
        public static final int preview=0x7f060012;
        public static final int quest=0x7f06000d;
        public static final int result=0x7f06000f;
        public static final int result2=0x7f060011;
        public static final int scatta=0x7f060014;
        public static final int scelta=0x7f060016;
        public static final int scrollView1=0x7f060002;
        public static final int tabduction=0x7f060005;
        public static final int tableLayout1=0x7f060017;
        public static final int tableRow1=0x7f060018;
        public static final int textView1=0x7f06000b;
        public static final int textView2=0x7f06000c;
        public static final int tike=0x7f060007;
        public static final int titolo=0x7f060003;
        public static final int titolo2=0x7f060010;
        public static final int visual=0x7f060015;
    }
    public static final class layout {
        public static final int description=0x7f030000;
        public static final int main=0x7f030001;
        public static final int resultc=0x7f030002;
        public static final int takephoto=0x7f030003;
        public static final int visualizza=0x7f030004;
    }
    public static final class string {
        public static final int Reptilians=0x7f04000d;
        public static final int abduction=0x7f04000c;
        public static final int among=0x7f040007;
        public static final int app_name=0x7f040001;
        public static final int definition=0x7f04000a;
        public static final int determine=0x7f040002;
        public static final int elaborate=0x7f040004;
        public static final int hello=0x7f040000;
        public static final int ike=0x7f04000b;
        public static final int isface=0x7f040009;
        public static final int noface=0x7f040003;
        public static final int result=0x7f040006;
        public static final int sorry=0x7f040005;
        public static final int tabduction=0x7f04000e;
        public static final int takea=0x7f04000f;
        public static final int tempv=0x7f040011;
        public static final int tike=0x7f040010;
        public static final int titolo=0x7f040008;
    }
}
