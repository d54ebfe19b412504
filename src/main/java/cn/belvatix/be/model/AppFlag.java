/*
 * Enumerates product identities, each with a distinct single-bit int code and a display name.
 * fromValue maps a stored code back to its constant and falls back to INVALID when nothing
 * matches.
 */
package cn.belvatix.be.model;

/**
 * 通用产品标识
 */
public enum AppFlag {
    INVALID(0x00000000, "Invalid"),       //无效
    FEMOMETER(0X00000001, "Femometer"),      //基础温度计
    BON_BABY(0X00000002, "BonBaby"),        //小宝宝
    PANAX(0X00000004, "大家医馆"),            //大家医馆
    WEB(0X00000008, "官网"),                 //官网
    MORE_HEALTH_DOCTOR(0X00000010, "MoreHealth"),//Morehealth：0X00000010
    FASTING(0X00000020, "InFasting"),          //InFasting: 0X00000020
    MOTIVATION(0X00000040, "Motivation"),       //Motivation: 0X00000040
    FACE_YOGA(0X00000080, "FaceYoga"),          //FaceYoga: 0X00000080
    LANDADOR(0X00000100, "LandadorExercise"),           //LandadorExercise: 0X00000100
    BREATHE(0X00000200, "BreatheExercise"),        //BreatheExercise:0X00000200
    MENOPAUSE(0X00000400, "Menopause"),        //绝经期
    PAIRED(0X00000800, "Paired"),              //伴侶
    THERAPY(0X00001000, "Therapy"),            //认知
    PERFECT_POSTURE(0X00002000, "PerfectPosture"),    //完美体态
    WEB2(0X00004000, "OfficialWebsite");           //官网

    private final int value;
    private final String name;

    AppFlag(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Matches exact codes only, so a combined mask such as 0x3 returns INVALID; value is unboxed
     * for the comparison, so passing null throws NullPointerException.
     */
    public static AppFlag fromValue(Integer value) {
        for (AppFlag e : values()) {
            if (e.getValue() == value) {
                return e;
            }
        }
        return INVALID;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the display name given in the constructor, which can differ from the constant's
     * name(); for PANAX it is a non-English label.
     */
    public String getName() {
        return name;
    }
}
