package cn.belvatix.be.model.bodystatus;

/**
 * Base of the JSON bodies kept in BodyStatus.detail.
 */
public class BodyStatusDetail {
}
