/*
 * Extends the notification message the app sees with the fields the push service uses: a message
 * id, a target type and its content, three picture URLs, and whether a big picture may show on
 * mobile data. Getters and setters hold them, and the clear methods null the cover and pure
 * picture URLs.
 */
package com.vivo.push.model;

/**
 * A notification as the push service sends it: what the app sees of it, and its target and pictures.
 */
public class InsideNotificationItem extends UPSNotificationMessage {
    private long msgId;
    private int targetType;
    private String tragetContent;
    private String iconUrl;
    private String coverUrl;
    private String purePicUrl;
    /**
     * Defaults to false, so big pictures aren't allowed on mobile data until set.
     */
    private boolean showBigPicOnMobileNet;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTragetContent() {
        return tragetContent;
    }

    public void setTragetContent(String tragetContent) {
        this.tragetContent = tragetContent;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * After this, getCoverUrl returns null just as if it had never been set.
     */
    public void clearCoverUrl() {
        coverUrl = null;
    }

    public String getPurePicUrl() {
        return purePicUrl;
    }

    public void setPurePicUrl(String purePicUrl) {
        this.purePicUrl = purePicUrl;
    }

    public void clearPurePicUrl() {
        purePicUrl = null;
    }

    public boolean isShowBigPicOnMobileNet() {
        return showBigPicOnMobileNet;
    }

    public void setShowBigPicOnMobileNet(boolean showBigPicOnMobileNet) {
        this.showBigPicOnMobileNet = showBigPicOnMobileNet;
    }
}
