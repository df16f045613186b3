/*
 * Persists an order through LitePal, which maps these fields to table columns. The three static
 * save methods fill the descriptive fields on a caller-made bean. They then set a generated order
 * number and the user uuid read from SPUtils under "user_uuid", reset the stored id and save
 * asynchronously. The result is reported to the given SaveCallback.
 */
package com.sd.home.bean;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.litepal.crud.LitePalSupport;
import org.litepal.crud.callback.SaveCallback;

public class OrderBean extends LitePalSupport {

    /**
     * 订单编号
     */
    private String orderNum;
    /**
     * 订单类型
     */
    private int type = 1;

    /**
     * 预计服务时间
     */
    private String playOrderTime;

    private String imgSrc;

    /**
     * 分类类型名
     */
    private String typeName;

    /**
     * 服务名
     */
    private String name;

    /**
     * 用户 uuid
     */
    private String uuid;


    /**
     * The only constructor, so the type passed here always replaces the field's default of 1.
     */
    public OrderBean(int type) {
        this.type = type;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getName() {
        return name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getPlayOrderTime() {
        return playOrderTime;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPlayOrderTime(String playOrderTime) {
        this.playOrderTime = playOrderTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    // two random digits followed by the current timestamp
    private static String orderNum() {
        // Math.random() is under 1, so each digit is 0 to 9. Example: digits 4 and 7 with
        // timestamp 123456789 give "47123456789".
        int firstDigit = (int) (Math.random() * 10);
        int secondDigit = (int) (Math.random() * 10);
        long timeStamp = System.currentTimeMillis();
        return String.valueOf(firstDigit) + String.valueOf(secondDigit) + String.valueOf(timeStamp);
    }

    /**
     * Builds an order from a ClassifyRightBean: its image source, titleName as the type name and
     * its name. The planned time is the current time.
     */
    public static void saveOrder(ClassifyRightBean classifyRightBean, OrderBean bean, SaveCallback callback){
        bean.setImgSrc(classifyRightBean.getImgsrc());
        bean.setTypeName(classifyRightBean.getTitleName());
        bean.setName(classifyRightBean.getName());
        // The planned time is the moment of saving, formatted as "yyyy/MM/dd HH:mm:ss".
        bean.setPlayOrderTime(TimeUtils.date2String(TimeUtils.millis2Date(System.currentTimeMillis()),"yyyy/MM/dd HH:mm:ss"));
        // Reads the uuid stored in the default SPUtils instance; the saved order carries whatever
        // that lookup returns.
        bean.setUuid(SPUtils.getInstance().getString("user_uuid"));
        bean.setOrderNum(OrderBean.orderNum());
        // An id of 0 makes LitePal treat the bean as unsaved, so saveAsync inserts a new row even
        // when the same bean was saved before.
        bean.assignBaseObjId(0);
        bean.saveAsync().listen(callback);

    }

    /**
     * Fills a fixed type name and service name, and takes the planned time from the caller instead
     * of the clock.
     */
    public static void saveOtherOrder(OrderBean bean, String planOrderTime, SaveCallback callback){
        bean.setTypeName("售后服务");
        bean.setName("申请售后");
        bean.setPlayOrderTime(planOrderTime);
        bean.setUuid(SPUtils.getInstance().getString("user_uuid"));
        bean.setOrderNum(OrderBean.orderNum());
        bean.assignBaseObjId(0);
        bean.saveAsync().listen(callback);

    }

    /**
     * The type argument only chooses the service name; it is not written to the bean's type field.
     */
    public static void saveProspectOrder(OrderBean bean, int type, String playOrderTime, SaveCallback callback){
        bean.setTypeName("预约上门");
        // 0 selects the first fixed name; any other value selects the second.
        bean.setName(type == 0?"房屋勘测-上门报价":"预约上门服务");
        bean.setPlayOrderTime(playOrderTime);
        bean.setUuid(SPUtils.getInstance().getString("user_uuid"));
        bean.setOrderNum(OrderBean.orderNum());
        bean.assignBaseObjId(0);
        bean.saveAsync().listen(callback);
    }

}
