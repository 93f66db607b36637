/*
 * Each constant carries a fixed int code that getCode or the public field returns. The codes rise
 * in declaration order and no two constants share one.
 */
package selviria.ad.type;

public enum AdSourceType {

    /**
     * The codes are not the same as ordinal(): they have gaps, so GDT_Splash has ordinal 2 but
     * code 3, and the codes jump from 38 to 90.
     */
    Link_Ad(0),
    GDT_Template(1),
    GDT_Splash(3),
    GDT_Reward_Video(4),
    TT_Splash(5),
    TT_Reward_Video(6),
    TT_Template(7),
    KS_Ad(9),
    KS_Reward_Video(10),
    KS_Template(11),
    ZK_Reward_Video(14),
    TT_FullScreen_Video(17),
    GDT_Interstitial_AD(18),
    TT_BANNER_AD(22),
    TT_INTERSTITIAL_AD(23),
    GDT_BANNER_AD(24),
    LINK_ICON_AD(25),
    KS_SPLASH_AD(31),
    GDT_SELF_RENDER(32),
    Link_INTERSTITIAL_Ad(33),
    Link_Big_Image_Ad(34),
    GDT_SELF_RENDER_NEW(37),
    KS_SELF_RENDER_NEW(38),
    BAIDU_SPLASH_AD(90),
    BAIDU_FEED_AD(91),
    BAIDU_INTERSTITIAL_AD(92),
    BAIDU_INTERSTITIAL_AD_2(93),
    BAIDU_EXPRESS_INTERSTITIAL_AD(94),
    BAIDU_REWARD_VIDEO_AD(95),
    KS_SPLASH_AD_NEW(120),
    KS_INTERSTITIAL(121),
    KS_AD_NEW(122),
    KS_REWARD_VIDEO_NEW(123),
    KS_TEMPLATE_NEW(124),
    KS_SELF_RENDER_NEW_2(125),
    KS_DRAW_TYPE(126),
    GDT_SPLASH_TYPE(130),
    GDT_TEMPLATE_TYPE(131),
    GDT_REWARD_TYPE(132),
    GDT_BANNER_TYPE(133),
    GDT_INTERSTITIAL_TYPE(134),
    GDT_INTERSTITIAL_V2_TYPE(135),
    TT_SPLASH_TYPE(140),
    TT_REWARD_TYPE(141),
    TT_TEMPLATE_TYPE(142),
    TT_BANNER_TYPE(143),
    TT_FULLSCREEN_TYPE(144),
    TT_INTERSTITIAL_TYPE(145),
    TT_INTERSTITIAL_V2_TYPE(146),
    TT_DRAW_TYPE(147),
    DSP_FEED(201),
    DSP_INTER(202),
    DSP_VIDEO(203),
    UM_FEED_TYPE(231),
    UM_INTERSTITIAL_TYPE(232),
    UM_SPLASH_TYPE(233),
    UM_NOTIFICATION_TYPE(234),;

    /**
     * Each constant sets this in its constructor and it can't be reassigned, so the code stays
     * stable even if constants are reordered.
     */
    public final int code;

    AdSourceType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
