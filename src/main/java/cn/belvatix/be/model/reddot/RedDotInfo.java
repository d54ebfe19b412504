/*
 * Acts as the top-level container for red-dot state and holds twelve independent sections. Two of
 * them, CurrentCycleRedDot and ConceptionGuidanceRedDot, are themselves groups of finer red dots.
 * The other ten are used without an import, so they resolve to types in this same package. Callers
 * fill it through the setters in any order and read each section back through its getter; nothing
 * here computes, validates or combines values. Printing one instance prints the whole nested tree.
 */
package cn.belvatix.be.model.reddot;

/**
 * Holds only references, so sharing one child object between two RedDotInfo instances links them.
 * A setter call replaces the reference and leaves the previous child untouched.
 */
public class RedDotInfo{
    private CurrentCycleRedDot currentCycleRedDot;//当前周期
    private ConceptionGuidanceRedDot conceptionGuidanceRedDot;//受孕指导
    private ConceptionPredictionRedDot conceptionPredictionRedDot;//受孕预测
    private SexScoringRedDot sexScoringRedDot;//性爱描写评分
    private BBTMeasurementScoringRedDot bbtMeasurementScoringRedDot;//BBT测量评分
    private CMRecordingScoringRedDot cmRecordingScoringRedDot;//CM记录评分
    private LHTestResultScoringRedDot lhTestResultScoringRedDot;//L结果评分
    private SymptomForecastRedDot symptomForecastRedDot;//症状预测
    private PMSRedDot pmsRedDot;// PMS
    private PeriodStatisticsRedDot periodStatisticsRedDot;// 周期统计
    private GalleryRedDot galleryRedDot;//相册
    private DeviceActivityRedDot deviceActivityRedDot;// 设备页面的活动红点

    /**
     * Each getter returns null until its matching setter has run. No field has an initializer and
     * the class declares no constructor, so Java's implicit no-argument constructor leaves every
     * field null.
     */
    public CurrentCycleRedDot getCurrentCycleRedDot() {
        return currentCycleRedDot;
    }

    /**
     * Setters accept null, which clears that section, and nothing checks the argument.
     */
    public void setCurrentCycleRedDot(CurrentCycleRedDot currentCycleRedDot) {
        this.currentCycleRedDot = currentCycleRedDot;
    }

    public ConceptionGuidanceRedDot getConceptionGuidanceRedDot() {
        return conceptionGuidanceRedDot;
    }

    public void setConceptionGuidanceRedDot(ConceptionGuidanceRedDot conceptionGuidanceRedDot) {
        this.conceptionGuidanceRedDot = conceptionGuidanceRedDot;
    }

    public ConceptionPredictionRedDot getConceptionPredictionRedDot() {
        return conceptionPredictionRedDot;
    }

    public void setConceptionPredictionRedDot(ConceptionPredictionRedDot conceptionPredictionRedDot) {
        this.conceptionPredictionRedDot = conceptionPredictionRedDot;
    }

    public SexScoringRedDot getSexScoringRedDot() {
        return sexScoringRedDot;
    }

    public void setSexScoringRedDot(SexScoringRedDot sexScoringRedDot) {
        this.sexScoringRedDot = sexScoringRedDot;
    }

    public BBTMeasurementScoringRedDot getBbtMeasurementScoringRedDot() {
        return bbtMeasurementScoringRedDot;
    }

    public void setBbtMeasurementScoringRedDot(BBTMeasurementScoringRedDot bbtMeasurementScoringRedDot) {
        this.bbtMeasurementScoringRedDot = bbtMeasurementScoringRedDot;
    }

    public CMRecordingScoringRedDot getCmRecordingScoringRedDot() {
        return cmRecordingScoringRedDot;
    }

    public void setCmRecordingScoringRedDot(CMRecordingScoringRedDot cmRecordingScoringRedDot) {
        this.cmRecordingScoringRedDot = cmRecordingScoringRedDot;
    }

    public LHTestResultScoringRedDot getLhTestResultScoringRedDot() {
        return lhTestResultScoringRedDot;
    }

    public void setLhTestResultScoringRedDot(LHTestResultScoringRedDot lhTestResultScoringRedDot) {
        this.lhTestResultScoringRedDot = lhTestResultScoringRedDot;
    }

    public SymptomForecastRedDot getSymptomForecastRedDot() {
        return symptomForecastRedDot;
    }

    public void setSymptomForecastRedDot(SymptomForecastRedDot symptomForecastRedDot) {
        this.symptomForecastRedDot = symptomForecastRedDot;
    }

    public PMSRedDot getPmsRedDot() {
        return pmsRedDot;
    }

    public void setPmsRedDot(PMSRedDot pmsRedDot) {
        this.pmsRedDot = pmsRedDot;
    }

    public PeriodStatisticsRedDot getPeriodStatisticsRedDot() {
        return periodStatisticsRedDot;
    }

    public void setPeriodStatisticsRedDot(PeriodStatisticsRedDot periodStatisticsRedDot) {
        this.periodStatisticsRedDot = periodStatisticsRedDot;
    }

    public GalleryRedDot getGalleryRedDot() {
        return galleryRedDot;
    }

    public void setGalleryRedDot(GalleryRedDot galleryRedDot) {
        this.galleryRedDot = galleryRedDot;
    }

    public DeviceActivityRedDot getDeviceActivityRedDot() {
        return deviceActivityRedDot;
    }

    /**
     * This is the last accessor pair. Adding a new section means adding a field, a getter and
     * setter, and a line in toString so the printed form stays complete.
     */
    public void setDeviceActivityRedDot(DeviceActivityRedDot deviceActivityRedDot) {
        this.deviceActivityRedDot = deviceActivityRedDot;
    }

    /**
     * Concatenates the fields in declaration order, so each nested holder adds its own toString
     * output. For example, CurrentCycleRedDot contributes its six children. Any unset field
     * appears as null.
     */
    @Override
    public String toString() {
        return "RedDotInfo{" +
                "currentCycleRedDot=" + currentCycleRedDot +
                ", conceptionGuidanceRedDot=" + conceptionGuidanceRedDot +
                ", conceptionPredictionRedDot=" + conceptionPredictionRedDot +
                ", sexScoringRedDot=" + sexScoringRedDot +
                ", bbtMeasurementScoringRedDot=" + bbtMeasurementScoringRedDot +
                ", cmRecordingScoringRedDot=" + cmRecordingScoringRedDot +
                ", lhTestResultScoringRedDot=" + lhTestResultScoringRedDot +
                ", symptomForecastRedDot=" + symptomForecastRedDot +
                ", pmsRedDot=" + pmsRedDot +
                ", periodStatisticsRedDot=" + periodStatisticsRedDot +
                ", galleryRedDot=" + galleryRedDot +
                ", deviceActivityRedDot=" + deviceActivityRedDot +
                '}';
    }
}
