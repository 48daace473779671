/*
 * Wraps a single ArticleCommentBean so it can be passed as one Parcelable.
 */
package com.belvodex.ths.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentSingleResponse implements Parcelable {
    public CommentResponse.ArticleCommentBean articleComment;

    protected CommentSingleResponse(Parcel in) {
        // readParcelable uses this class loader to find the bean's CREATOR from the class name
        // that writeParcelable records. A null bean round-trips as null.
        articleComment = in.readParcelable(CommentResponse.ArticleCommentBean.class.getClassLoader());
    }

    public static final Creator<CommentSingleResponse> CREATOR = new Creator<CommentSingleResponse>() {
        @Override
        public CommentSingleResponse createFromParcel(Parcel in) {
            return new CommentSingleResponse(in);
        }

        @Override
        public CommentSingleResponse[] newArray(int size) {
            return new CommentSingleResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(articleComment, flags);
    }
}
