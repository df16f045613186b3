/*
 * Holds one user's profile and keeps it in the app's preferences through SPUtils: save writes the
 * whole object as Gson JSON under user_info and the uuid and id under their own keys, getUserInfo
 * rebuilds the object from that JSON, and deleteUserInfo removes the id and the JSON. The login
 * checks getUserData and isLogin read only user_id, so a stored id is what marks a signed-in user.
 * save must run before getUserInfo can return a filled-in user.
 */
package com.sd.home.request.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

public class UserBean {
    private String head;
    private int id;

    /**
     * Prints every field except followCount and fansCount.
     */
    @Override
    public String toString() {
        return "UserBean{" +
                "head='" + head + '\'' +
                ", id=" + id +
                ", nickName='" + nickName + '\'' +
                ", password='" + password + '\'' +
                ", phone='" + phone + '\'' +
                ", project=" + project +
                ", projectKey='" + projectKey + '\'' +
                ", signature='" + signature + '\'' +
                ", talkCount=" + talkCount +
                ", type=" + type +
                ", uuid='" + uuid + '\'' +
                '}';
    }

    private String nickName;
    private String password;
    private String phone;
    /**
     * Typed as Object, so when getUserInfo reads it back Gson fills it with whatever generic
     * structure the JSON holds, such as a map for a JSON object.
     */
    private Object project;
    private String projectKey;
    private String signature;
    private int talkCount;
    private int type;
    private String uuid;
    private int followCount;
    private int fansCount;

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Object getProject() {
        return project;
    }

    public void setProject(Object project) {
        this.project = project;
    }

    public String getProjectKey() {
        return projectKey;
    }

    public void setProjectKey(String projectKey) {
        this.projectKey = projectKey;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getTalkCount() {
        return talkCount;
    }

    public void setTalkCount(int talkCount) {
        this.talkCount = talkCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * user_id is written as text by string concatenation, so id 42 is stored as "42", the form
     * that getUserData and isLogin compare against the empty string.
     */
    public static void save(UserBean userBean){
        SPUtils.getInstance().put("user_info", GsonUtils.toJson(userBean));
        SPUtils.getInstance().put("user_uuid",userBean.getUuid());
        SPUtils.getInstance().put("user_id",userBean.getId()+"");
    }

    /**
     * Parses the JSON that save last wrote; fields missing from that JSON keep their Java defaults
     * of 0 or null.
     */
    public static UserBean getUserInfo(){
        return GsonUtils.fromJson(SPUtils.getInstance().getString("user_info"),UserBean.class);
    }

    /**
     * Returns true when no user id is stored, because a missing key reads as the empty default, so
     * true means no user is signed in.
     */
    public static boolean getUserData(){
        return SPUtils.getInstance().getString("user_id","").equals("");
    }
    /**
     * Removing user_id alone makes getUserData and isLogin report no login; user_uuid stays in
     * storage.
     */
    public static void deleteUserInfo(){
        SPUtils.getInstance().remove("user_id");
        SPUtils.getInstance().remove("user_info");
    }
    /**
     * Same test as getUserData: true means no user id is stored. The message goes to ToastUtils.showShort before
     * returning, and callers stop on true.
     */
    public static boolean  isLogin(){
        String userId = SPUtils.getInstance().getString("user_id");
        if(userId.equals("")){
            ToastUtils.showShort("请先登录");
            return true;
        }
        return false;
    }
}
