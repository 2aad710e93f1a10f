/*
 * A Parcelable record for one wall or chat item: sender and recipient ids, message text, date,
 * file and image fields, the item's image list, and like, comment, flag and view counts. Values
 * come in through the nineteen-argument constructor or the setters, and getters read them back.
 * writeToParcel and the Parcel constructor move every field across a Parcel in one fixed order, so
 * an item can travel between Android components and be rebuilt by CREATOR.
 */
package com.garvavel.elearning.uipckg.ui.wall.walladapters;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.garvavel.elearning.uipckg.ui.wall.pojo.ItemImage;

import java.util.ArrayList;

public class chatAdapter implements Parcelable {
    /**
     * like_array and flag_reason are kept as plain strings; nothing here parses them.
     */
    String fileUrl, flag_reason,like_array;
    String NameSender;
    String senderImagePath;
    String myImage;
    String Message;
    String date;
    String FromId;
    String Toid;
    String file_type;
    int chat_id;
    /**
     * Integer counters and 0/1-style state values, stored exactly as the caller gives them with no
     * range checks.
     */
    int total_items,maximum_item,is_liked,total_like,comments_count,is_flagged,post_views_count;
    /**
     * The public constructor never sets this, so it stays null until setImg is called or the item
     * is rebuilt from a Parcel.
     */
    Bitmap img;
    /**
     * Holds the caller's list itself: the constructor and setmPathitems assign the reference, so
     * later changes to that list show up here.
     */
    ArrayList<ItemImage> mPathitems;

    public String getFile_type() {
        return file_type;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public int getChat_id() {
        return chat_id;
    }

    public void setChat_id(int chat_id) {
        this.chat_id = chat_id;
    }

    public int getPost_views_count() {
        return post_views_count;
    }

    public void setPost_views_count(int post_views_count) {
        this.post_views_count = post_views_count;
    }

    public ArrayList<ItemImage> getmPathitems() {
        return mPathitems;
    }

    public void setmPathitems(ArrayList<ItemImage> mPathitems) {
        this.mPathitems = mPathitems;
    }

    public int getMaximum_item() {
        return maximum_item;
    }

    public void setMaximum_item(int maximum_item) {
        this.maximum_item = maximum_item;
    }

    public int getTotal_items() {
        return total_items;
    }

    public String getLike_array() {
        return like_array;
    }

    public void setLike_array(String like_array) {
        this.like_array = like_array;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setTotal_items(int total_items) {
        this.total_items = total_items;
    }

    /**
     * The argument order differs from the Parcel order, and senderName fills NameSender. myImage
     * and img are not among the arguments and start as null.
     */
    public chatAdapter(String message, String date, String fromId, String toid,
                       String senderName, String fileUrl, String senderImagePath,
                       int chat_id, String file_type,
                       ArrayList<ItemImage> mPathitems, int maximum_item, int total_items,
                       int is_liked, String like_array,int total_like,int comments_count,int is_flagged,String flag_reason,int post_views_count){
        Message = message;
        this.date = date;
        FromId = fromId;
        this.Toid = toid;
        this.NameSender = senderName;
        this.fileUrl = fileUrl;
        this.senderImagePath = senderImagePath;
        this.chat_id = chat_id;
        this.file_type = file_type;
        this.mPathitems = mPathitems;
        this.maximum_item = maximum_item;
        this.total_items = total_items;
        this.is_liked = is_liked;
        this.like_array = like_array;
        this.total_like = total_like;
        this.comments_count = comments_count;
        this.is_flagged = is_flagged;
        this.flag_reason = flag_reason;
        this.post_views_count = post_views_count;
    }

    public int getTotal_like() {
        return total_like;
    }

    public void setTotal_like(int total_like) {
        this.total_like = total_like;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to either order
     * must be made in both, or every later value is read into the wrong field.
     */
    protected chatAdapter(Parcel in) {
        Message = in.readString();
        date = in.readString();
        FromId = in.readString();
        Toid = in.readString();
        fileUrl = in.readString();
        NameSender = in.readString();
        senderImagePath = in.readString();
        myImage = in.readString();
        // Bitmap's class loader lets the Parcel rebuild the image. A null written by
        // writeParcelable comes back as null.
        img = in.readParcelable(Bitmap.class.getClassLoader());
        chat_id=in.readInt();
        file_type=in.readString();
        maximum_item=in.readInt();
        total_items=in.readInt();
        is_liked=in.readInt();
        total_like=in.readInt();
        like_array=in.readString();
        comments_count=in.readInt();
        is_flagged=in.readInt();
        flag_reason=in.readString();
        post_views_count=in.readInt();
        // ItemImage.CREATOR rebuilds each entry. This read must stay last, to match writeTypedList
        // at the end of writeToParcel.
        mPathitems=in.createTypedArrayList(ItemImage.CREATOR);
    }

    /**
     * Android looks up this static CREATOR to rebuild items from a Parcel. newArray only allocates
     * an empty array of the given size.
     */
    public static final Creator<chatAdapter> CREATOR = new Creator<chatAdapter>() {
        @Override
        public chatAdapter createFromParcel(Parcel in) {
            return new chatAdapter(in);
        }

        @Override
        public chatAdapter[] newArray(int size) {
            return new chatAdapter[size];
        }
    };

    public String getSenderImagePath() {
        return senderImagePath;
    }

    public void setSenderImagePath(String senderImagePath) {
        this.senderImagePath = senderImagePath;
    }

    public Bitmap getImg() {
        return img;
    }

    public void setImg(Bitmap image) {
        this.img = image;
    }

    public String getMyImage() {
        return myImage;
    }

    public void setMyImage(String myImage) {
        this.myImage = myImage;
    }

    public String getNameSender() {
        return NameSender;
    }

    public void setNameSender(String senderName) {
        this.NameSender = senderName;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        this.Message = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFromId() {
        return FromId;
    }

    public void setFromId(String fromId) {
        FromId = fromId;
    }

    public String getToid() {
        return Toid;
    }

    public void setToid(String toid) {
        Toid = toid;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public int getIs_flagged() {
        return is_flagged;
    }

    public void setIs_flagged(int is_flagged) {
        this.is_flagged = is_flagged;
    }

    public String getFlag_reason() {
        return flag_reason;
    }

    public void setFlag_reason(String flag_reason) {
        this.flag_reason = flag_reason;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeString(date);
        dest.writeString(FromId);
        dest.writeString(Toid);
        dest.writeString(fileUrl);
        dest.writeString(NameSender);
        dest.writeString(senderImagePath);
        dest.writeString(myImage);
        // The caller's flags are passed on unchanged to the bitmap's own writeToParcel.
        dest.writeParcelable(img, flags);
        dest.writeInt(chat_id);
        dest.writeString(file_type);
        dest.writeInt(maximum_item);
        dest.writeInt(total_items);
        dest.writeInt(is_liked);
        dest.writeInt(total_like);
        dest.writeString(like_array);
        dest.writeInt(comments_count);
        dest.writeInt(is_flagged);
        dest.writeString(flag_reason);
        dest.writeInt(post_views_count);
        dest.writeTypedList(mPathitems);
    }
}
