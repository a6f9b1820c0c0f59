/*
 * Defines event value classes. Those with no fields signal by their type alone: login, course
 * added, navigation, tab clicks, video completion and update cancel. The others carry a video id,
 * an update message, download progress, or a homework id and type. No class shares state or checks
 * its values, so nulls pass through unchanged.
 */
package com.calvenix.common_library.utils;

public class EventUtils {


    //登陆成功
    public static class LoginSuccess {
    }

    //添加课程成功
    public static class AddCourseSuccess {
    }

    //跳转到首页
    public static class JumpToHome {
    }

    //跳转到学习文件
    public static class JumpStudyFile {
    }

    //播放视频结束
    public static class VideoPlayFinish {
        /**
         * Holds whatever the constructor or setter last received; nothing validates it.
         */
        private String tcId;

        public VideoPlayFinish(String tcId) {
            this.tcId = tcId;
        }

        public String getTcId() {
            return tcId;
        }

        public void setTcId(String tcId) {
            this.tcId = tcId;
        }
    }

    /**
     * Unlike VideoPlayFinish it carries no id, so a receiver learns only that some playback ended.
     */
    public static class VideoPlayCompletion {
    }


    //-------------------------------首页升级提示-------------------------------------


    //不升级
    public static class CancelUpdate {

    }

    //更新提示
    public static class onHomeShowUpdateMessage {
        private String message;

        /**
         * The message is fixed at construction because there is no setter; onShowUpdateMessage has
         * the same shape, and only the class tells the two apart.
         */
        public onHomeShowUpdateMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    //显示更新提示
    public static class onShowUpdateMessage {
        private String message;

        public onShowUpdateMessage(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    //首页点击更新
    public static class onClickHomeUpdate {
        /**
         * downSize and allSize are stored as given; percent is a separate String that the
         * constructor neither derives from them nor checks against them.
         */
        private long downSize;
        private long allSize;
        private String percent;

        public onClickHomeUpdate(long downSize, long allSize, String percent) {
            this.downSize = downSize;
            this.allSize = allSize;
            this.percent = percent;
        }


        public long getDownSize() {
            return downSize;
        }

        public long getAllSize() {
            return allSize;
        }

        public String getPercent() {
            return percent;
        }
    }

    //设置界面点击更新
    public static class onClickSettingUpdate {


        /**
         * Same fields as onClickHomeUpdate; the separate type is what distinguishes progress for
         * the settings screen from progress for the home screen.
         */
        private long downSize;
        private long allSize;
        private String percent;

        public onClickSettingUpdate(long downSize, long allSize, String percent) {
            this.downSize = downSize;
            this.allSize = allSize;
            this.percent = percent;
        }

        public long getDownSize() {
            return downSize;
        }

        public long getAllSize() {
            return allSize;
        }

        public String getPercent() {
            return percent;
        }


    }


    //-------------------------------主页-------------------------------------

    //添加作业
    public static class AddHomeWorkSuccess {
        /**
         * Both fields have setters, so unlike the update events these values can change after
         * construction.
         */
        private String hId;
        private String type;

        public AddHomeWorkSuccess(String hId, String type) {
            this.hId = hId;
            this.type = type;
        }

        public String gethId() {
            return hId;
        }

        public void sethId(String hId) {
            this.hId = hId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    //修改作业
    public static class EditHomeWorkSuccess {
        /**
         * Same shape as AddHomeWorkSuccess; only the class distinguishes an edit from an add.
         */
        private String hId;
        private String type;

        public EditHomeWorkSuccess(String hId, String type) {
            this.hId = hId;
            this.type = type;
        }

        public String gethId() {
            return hId;
        }

        public void sethId(String hId) {
            this.hId = hId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    //首页点击tab
    public static class ClickTabHome {
    }

    //学习文件点击tab
    public static class ClickTabStudyFile {
    }

    //我的课程点击tab
    public static class ClickTabMyCourse {
    }

    //我的作业点击tab
    public static class ClickTabMyWork {
    }

    //我的点击tab
    public static class ClickTabMine {
    }

}
