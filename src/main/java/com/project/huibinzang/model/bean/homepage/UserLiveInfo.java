/*
 * Parcelable bean carrying a user's live-room data between Android components: ids, token, like
 * count, two flags, a UserInfo and a play URL. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, because a Parcel is read back sequentially. CREATOR
 * calls that constructor to rebuild instances.
 */
package com.project.huibinzang.model.bean.homepage;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.UserInfo;

public class UserLiveInfo implements Parcelable {

    private String id;
    private String liveId;
    private int accountId;
    private String token;
    private int likeCount;
    private String roomId;
    private boolean isPublish;


    private boolean isConcern;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isConcern() {
        return isConcern;
    }

    public void setConcern(boolean concern) {
        isConcern = concern;
    }

    public boolean isPublish() {
        return isPublish;
    }

    public void setPublish(boolean publish) {
        isPublish = publish;
    }

    public int getAccountId() {
        return accountId;
    }

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * Package-private, unlike the other fields; it travels as a nested Parcelable, so UserInfo's
     * class loader is passed when it is read back.
     */
    UserInfo userInfo;

    public UserLiveInfo(){
        
    }

    /**
     * Reads in the order writeToParcel writes: id, liveId, accountId, token, likeCount, roomId,
     * two flag bytes, userInfo, playUrl. A new field must go at the same place in both methods, or
     * every later field reads the wrong data.
     */
    public UserLiveInfo(Parcel in) {
        id = in.readString();
        liveId = in.readString();
        accountId = in.readInt();
        token = in.readString();
        likeCount = in.readInt();
        roomId = in.readString();
        // Each boolean travels as one byte: true is written as 1, false as 0, and any nonzero byte
        // reads back as true.
        isPublish = in.readByte() != 0;
        isConcern = in.readByte() != 0;
        userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        playUrl = in.readString();
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(liveId);
        dest.writeInt(accountId);
        dest.writeString(token);
        dest.writeInt(likeCount);
        dest.writeString(roomId);
        dest.writeByte((byte) (isPublish ? 1 : 0));
        dest.writeByte((byte) (isConcern ? 1 : 0));
        dest.writeParcelable(userInfo, flags);
        dest.writeString(playUrl);
    }

    @Override
    public int describeContents() {
        // 0 declares that the flattened data holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * playUrl is written to and read from the Parcel last, after userInfo.
     */
    private String playUrl;

    /**
     * Android uses this static field to rebuild instances; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<UserLiveInfo> CREATOR = new Creator<UserLiveInfo>() {
        @Override
        public UserLiveInfo createFromParcel(Parcel in) {
            return new UserLiveInfo(in);
        }

        @Override
        public UserLiveInfo[] newArray(int size) {
            return new UserLiveInfo[size];
        }
    };
}
