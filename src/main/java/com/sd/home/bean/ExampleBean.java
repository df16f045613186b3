package com.sd.home.bean;

/**
 * Four corner drawable ids, kept as strings in public mutable fields.
 */
public class ExampleBean {
    public String drawableTopLeftId;
    public String drawableTopRightId;
    public String drawableBottomLeftId;
    public String drawableBottomRightId;

    public ExampleBean(String drawableTopLeftId, String drawableTopRightId, String drawableBottomLeftId, String drawableBottomRightId) {
        this.drawableTopLeftId = drawableTopLeftId;
        this.drawableTopRightId = drawableTopRightId;
        this.drawableBottomLeftId = drawableBottomLeftId;
        this.drawableBottomRightId = drawableBottomRightId;
    }


}
