/*
 * Groups four red-dot holders for conception guidance into one bean. Callers fill it through the
 * setters in any order and read it back through the getters, and RedDotInfo keeps one instance as
 * its conceptionGuidanceRedDot field.
 */
package cn.belvatix.be.model.reddot;

import cn.belvatix.be.model.reddot.conception.guidance.HCGTestRedDot;
import cn.belvatix.be.model.reddot.conception.guidance.LHTestRedDot;
import cn.belvatix.be.model.reddot.conception.guidance.PhysicalSymptomsRedDot;
import cn.belvatix.be.model.reddot.conception.guidance.SexRedDot;

public class ConceptionGuidanceRedDot{
    /**
     * Every field starts null and stays null until its setter runs. Getters return the stored
     * reference itself, not a copy.
     */
    private SexRedDot sexRedDot; //描写
    private LHTestRedDot lhTestRedDot;   //手机检测
    private HCGTestRedDot hcgTestRedDot;//手机检测
    private PhysicalSymptomsRedDot physicalSymptomsRedDot;//身体症状

    public SexRedDot getSexRedDot() {
        return sexRedDot;
    }

    public void setSexRedDot(SexRedDot sexRedDot) {
        this.sexRedDot = sexRedDot;
    }

    public LHTestRedDot getLhTestRedDot() {
        return lhTestRedDot;
    }

    public void setLhTestRedDot(LHTestRedDot lhTestRedDot) {
        this.lhTestRedDot = lhTestRedDot;
    }

    public HCGTestRedDot getHcgTestRedDot() {
        return hcgTestRedDot;
    }

    public void setHcgTestRedDot(HCGTestRedDot hcgTestRedDot) {
        this.hcgTestRedDot = hcgTestRedDot;
    }

    public PhysicalSymptomsRedDot getPhysicalSymptomsRedDot() {
        return physicalSymptomsRedDot;
    }

    public void setPhysicalSymptomsRedDot(PhysicalSymptomsRedDot physicalSymptomsRedDot) {
        this.physicalSymptomsRedDot = physicalSymptomsRedDot;
    }

    /**
     * Builds the text by string concatenation, so each child's own toString supplies its part and
     * a child that was never set prints as null.
     */
    @Override
    public String toString() {
        return "ConceptionGuidanceRedDot{" +
                "sexRedDot=" + sexRedDot +
                ", lhTestRedDot=" + lhTestRedDot +
                ", hcgTestRedDot=" + hcgTestRedDot +
                ", physicalSymptomsRedDot=" + physicalSymptomsRedDot +
                '}';
    }
}
