/*
 * Collects the six red-dot holders for the current cycle into one bean that has no logic beyond
 * accessors and a text form. Setters store the given reference as is, with no null check or copy,
 * and getters return that same reference. A change made through a returned child object is
 * therefore seen by everyone holding this bean. No field depends on another, so the setters may be
 * called in any order, and a child left unset stays null.
 */
package cn.belvatix.be.model.reddot;

import cn.belvatix.be.model.reddot.currentcycle.AnalysisOfOvulationSymptomsRedDot;
import cn.belvatix.be.model.reddot.currentcycle.CMInterpretationRedDot;
import cn.belvatix.be.model.reddot.currentcycle.HormoneRedDot;
import cn.belvatix.be.model.reddot.currentcycle.LHTestInterpretationRedDot;
import cn.belvatix.be.model.reddot.currentcycle.RecentBBTCurveRedDot;
import cn.belvatix.be.model.reddot.currentcycle.RecentCalendarRedDot;

/**
 * RedDotInfo holds one instance of this class as its currentCycleRedDot field.
 */
public class CurrentCycleRedDot{
    private RecentCalendarRedDot recentCalendarRedDot;      //最近日历
    private RecentBBTCurveRedDot recentBBTCurveRedDot; //最近体温值
    private LHTestInterpretationRedDot lhTestInterpretationRedDot;//lh试纸检测
    private CMInterpretationRedDot cmInterpretationRedDot;//清稀卡片
    private AnalysisOfOvulationSymptomsRedDot analysisOfOvulationSymptomsRedDot;//排卵症状
    private HormoneRedDot hormoneRedDot; //激素卡片

    /**
     * Getters do no lazy creation, so callers must expect null for any section whose setter was
     * never called.
     */
    public RecentCalendarRedDot getRecentCalendarRedDot() {
        return recentCalendarRedDot;
    }

    public void setRecentCalendarRedDot(RecentCalendarRedDot recentCalendarRedDot) {
        this.recentCalendarRedDot = recentCalendarRedDot;
    }

    public RecentBBTCurveRedDot getRecentBBTCurveRedDot() {
        return recentBBTCurveRedDot;
    }

    public void setRecentBBTCurveRedDot(RecentBBTCurveRedDot recentBBTCurveRedDot) {
        this.recentBBTCurveRedDot = recentBBTCurveRedDot;
    }

    public LHTestInterpretationRedDot getLhTestInterpretationRedDot() {
        return lhTestInterpretationRedDot;
    }

    public void setLhTestInterpretationRedDot(LHTestInterpretationRedDot lhTestInterpretationRedDot) {
        this.lhTestInterpretationRedDot = lhTestInterpretationRedDot;
    }

    public CMInterpretationRedDot getCmInterpretationRedDot() {
        return cmInterpretationRedDot;
    }

    public void setCmInterpretationRedDot(CMInterpretationRedDot cmInterpretationRedDot) {
        this.cmInterpretationRedDot = cmInterpretationRedDot;
    }

    public AnalysisOfOvulationSymptomsRedDot getAnalysisOfOvulationSymptomsRedDot() {
        return analysisOfOvulationSymptomsRedDot;
    }

    public void setAnalysisOfOvulationSymptomsRedDot(AnalysisOfOvulationSymptomsRedDot analysisOfOvulationSymptomsRedDot) {
        this.analysisOfOvulationSymptomsRedDot = analysisOfOvulationSymptomsRedDot;
    }

    public HormoneRedDot getHormoneRedDot() {
        return hormoneRedDot;
    }

    public void setHormoneRedDot(HormoneRedDot hormoneRedDot) {
        this.hormoneRedDot = hormoneRedDot;
    }

    /**
     * Lists the six fields in declaration order and calls each child's toString through string
     * concatenation. A child that was never set prints as null rather than throwing.
     */
    @Override
    public String toString() {
        return "CurrentCycleRedDot{" +
                "recentCalendarRedDot=" + recentCalendarRedDot +
                ", recentBBTCurveRedDot=" + recentBBTCurveRedDot +
                ", lhTestInterpretationRedDot=" + lhTestInterpretationRedDot +
                ", cmInterpretationRedDot=" + cmInterpretationRedDot +
                ", analysisOfOvulationSymptomsRedDot=" + analysisOfOvulationSymptomsRedDot +
                ", hormoneRedDot=" + hormoneRedDot +
                '}';
    }
}
