/*
 * Image captcha answer: id later sent as img_id, plus base64 text.
 */
package com.norvarel.open.biz.login.model;

public class ImageCaptchaModel {
    public int id;
    public String base64;
}
