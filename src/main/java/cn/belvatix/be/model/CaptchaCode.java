/*
 * Packs a captcha image for transport: getCaptchaCode Base64-encodes the image bytes and stores
 * the result together with the verification session and the image format.
 */
package cn.belvatix.be.model;

import sun.misc.BASE64Encoder;

public class CaptchaCode {
    //base64串
    private String captcha;
    //验证会话
    private String verifySession;
    /**
     * 验证码格式
     */
    private String format;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getVerifySession() {
        return verifySession;
    }

    public void setVerifySession(String verifySession) {
        this.verifySession = verifySession;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * The encoder breaks its output into lines of 76 characters, and trim() removes only leading
     * and trailing whitespace, so line breaks inside a long encoding stay in captcha; sessionId
     * and imagSuffix are stored as passed.
     */
    public static CaptchaCode getCaptchaCode(byte[] byteArray, String sessionId, String imagSuffix) {
        CaptchaCode captchaCode = new CaptchaCode();
        captchaCode.setCaptcha(new BASE64Encoder().encode(byteArray).trim());
        captchaCode.setFormat(imagSuffix);
        captchaCode.setVerifySession(sessionId);
        return captchaCode;
    }

    @Override
    public String toString() {
        return "CaptchaCode{" +
                "captcha='" + captcha + '\'' +
                ", verifySession='" + verifySession + '\'' +
                ", format='" + format + '\'' +
                '}';
    }
}
