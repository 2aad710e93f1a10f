/*
 * Integer tags, one for each named server action, kept together as public static fields so
 * different callers use the same numbers. Every value in the class is distinct, so a number maps
 * back to exactly one name. The fields are plain ints rather than constants.
 */
package com.garvavel.elearning.utils;

public class ResponseCodes {
    public static int Add_ATTACH = 31;
    public static int UPDATE_ATTACH = 32;
    public static int DELETE_ATTACH = 33;
    public static int FETCH_CONTACT = 34;
    public static int ADD_CONTACT = 35;
    public static int EDIT_CONTACT = 36;
    public static int DELETE_CONTACT = 37;
    public static int FETCH_EDUCATION = 38;
    public static int ADD_EDUCATION = 39;
    public static int UPDATE_EDUCATION = 40;
    public static int DELETE_EDUCATION = 41;
    public static int FETCH_EXP = 42;
    public static int ADD_EXP = 43;
    public static int UPD_EXP = 44;
    public static int DEL_EXP = 45;
    public static int UPDATE_PIC = 46;
    public static int BASIC_INFO = 47;
    public static int INVESTDATA = 48;
    public static int GETDATA = 49;
    public static int GETTRAININGQUIZ = 50;
    public static int SUBMIT_ASSESSMENT = 52;
    public static int SUBMIT_BANK_DETAIL = 53;
    public static int FETCH_BANK_DETAIL = 54;
    public static int SUBMIT_ASSET = 55;
    public static int FETCH_ASSET = 56;
    public static int FETCH_BANK_DETAILS = 57;
    public static int UPDATEOPTON = 58;
    public static int ELDETAILS = 59;
    public static int BULKOP = 60;
    public static int INVEST_IMG_DEL = 61;
    public static int FETCH_FILES = 62;
    public static int FETCH_WALL_POST = 63;
    public static int LIKE_POST = 64;
    public static int FETCH_COMMENTS = 65;
    public static int ADD_POST = 66;
    public static int FLAG_POST = 67;
    public static int MUTE_UNMUTE = 68;
    public static int SUBMITQUIZ = 69;
    public static int FETCH_MEDICLAIMDATA = 70;

    /**
     * This second group uses lower numbers (15 to 30) than the group above (31 to 70), and the
     * last field, 84, lies outside both ranges. Declaration order has no effect; only the values
     * matter.
     */
    public static int LOGIN = 26;
    public static int RESET_PASS = 28;
    public static int HOLIDAY = 29;
    public static int UPLOAD_ATTACH = 30;
    public static int FETCH_REASON = 27;
    public static int FETCH_ENTITELMENT = 15;
    public static int FETCH_LEAVE_BALANCE = 16;
    public static int FETCH_LEAVE_RECENT = 17;
    public static int FETCH_LEAVE_APPLY = 18;
    public static int FETCH_LEAVE_CHANGE_STATUS = 20;
    public static int FETCH_DATE_ON_SERVER = 21;
    public static int CALCULATE_LEAVE_DAYS = 22;
    public static int DELETE_STCK_IMG_ID = 84;
}
